package com.galnonor.ltech.islamickotha.pyay_fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Page for index 4 of PrayTime's list, shown like sunrise.
 */
public class sunset extends sunrise {

    public static Fragment newInstance(Context context) {
        return new sunset();
    }

    @Override
    int index() {
        return 4;
    }
}
