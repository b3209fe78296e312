/*
 * Opens the names list with AsyncTask work forced onto the calling thread, then idles the main
 * looper so the posted results reach the list. It then checks that there are 99 rows and reads the
 * number and three labelled lines of the first row and the last row.
 */
package com.galnonor.ltech.islamickotha.name;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class NameOfAllahTest {

    /**
     * Assumes the view with the given id inside the row is a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThe99NumberedNamesWithTheirThreeLines() {
        // Runs each AsyncTask's background work at once on the calling thread, so only the posted
        // result still waits for the looper idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        nameofallah activity = Robolectric.buildActivity(nameofallah.class).setup().get();
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) activity.findViewById(R.id.gridView1);
        ListAdapter adapter = list.getAdapter();
        assertEquals(99, adapter.getCount());

        View first = adapter.getView(0, null, list);
        // Row numbers are expected as two digits, with a leading zero below ten.
        assertEquals("01", text(first, R.id.iconId));
        // Each line is a label followed by a non-breaking space, an ordinary space and then the
        // value.
        assertEquals("আরবি উচ্চারণঃ\u00a0 الرَّحْمَنُ", text(first, R.id.arbi));
        assertEquals("বাংলা উচ্চারণঃ\u00a0 আর-রাহমান", text(first, R.id.bangla));
        assertEquals("অর্থঃ\u00a0 পরম দয়ালু", text(first, R.id.onubad));

        // Position 98 is the 99th and last name.
        View last = adapter.getView(98, null, list);
        assertEquals("99", text(last, R.id.iconId));
        assertEquals("বাংলা উচ্চারণঃ\u00a0 আস-সাবূর", text(last, R.id.bangla));
    }
}
