/*
 * Opens NamajActivity and checks its title and the first and eleventh rows of the step list, each
 * row being a TextView.
 */
package com.galnonor.ltech.islamickotha.namajshikha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamajActivityTest {

    @Test
    public void showsTheGuideStepsInOrder() {
        NamajActivity activity = Robolectric.buildActivity(NamajActivity.class).setup().get();

        assertEquals("ইসলামিক কথা", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.gridView1);
        assertTrue(list.getAdapter().getCount() >= 10);
        // A null convertView makes the adapter build a fresh row.
        TextView first = (TextView) list.getAdapter().getView(0, null, list);
        assertTrue(first.getText().toString(), first.getText().toString().startsWith("১. ওযু করে"));
        // Position 10 is the eleventh step, the one expected to hold the closing salutation.
        TextView last = (TextView) list.getAdapter().getView(10, null, list);
        assertTrue(last.getText().toString(), last.getText().toString().contains("আসসালামু আলাইকুম"));
    }
}
