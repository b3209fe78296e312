package com.galnonor.ltech.islamickotha.customlistviewvolley;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows images by URL in list rows.
 */
public class ImageLoader {

    public ImageLoader(Context context) {
    }

    public void DisplayImage(String url, ImageView imageView) {
    }
}
