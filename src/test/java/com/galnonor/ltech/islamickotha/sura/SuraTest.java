/*
 * Loads the sura list with its background work run in place, and checks the count and the last
 * row's label. It taps the first and the last rows, and opens each started intent as its sura_page
 * subclass. There it checks the Arabic name and some verse text, then presses the home menu item.
 */
package com.galnonor.ltech.islamickotha.sura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;

import java.text.Normalizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SuraTest {

    /**
     * Checks that the intent targets the expected class, builds that page with the intent, and
     * reads its name and text. It then presses the action bar home item and expects the page to
     * finish, returning the NFC-normalized text for the caller's checks.
     */
    private static String open(Intent intent, Class<? extends sura_page> expected, String name) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        sura_page page = Robolectric.buildActivity(expected, intent).setup().get();
        assertEquals(name, ((TextView) page.findViewById(R.id.sura_name)).getText().toString());
        // NFC: the source orders some Arabic marks (shadda, fatha) otherwise than the literals here
        String text = Normalizer.normalize(((TextView) page.findViewById(R.id.sura_text)).getText(), Normalizer.Form.NFC);
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
        return text;
    }

    @Test
    public void listsFifteenSurasAndATapOpensThatSuraWithItsVerses() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        sura_activity activity = Robolectric.buildActivity(sura_activity.class).setup().get();
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) activity.findViewById(R.id.gridView1);
        assertEquals(15, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(14, null, list).findViewById(R.id.arbi);
        // The expected label carries two leading spaces and a star before the sura name.
        assertEquals("  ★ সূরা নাস", row.getText().toString());

        // performItemClick runs the list's item listener with no view and with id equal to the
        // position; getNextStartedActivity then removes the resulting intent from the queue.
        list.performItemClick(null, 0, 0);
        String fatiha = open(shadowOf(activity).getNextStartedActivity(), sura_01.class, "الفاتحة");
        assertTrue(fatiha, fatiha.contains("ٱلۡحَمۡدُ لِلَّهِ رَبِّ ٱلۡعَٰلَمِينَ"));
        // Translated verses carry their number in parentheses as a prefix.
        assertTrue(fatiha, fatiha.contains("(7) সে সমস্ত লোকের পথ"));

        list.performItemClick(null, 14, 14);
        String nas = open(shadowOf(activity).getNextStartedActivity(), sura_15.class, "الناس");
        assertTrue(nas, nas.contains("قُلۡ أَعُوذُ بِرَبِّ ٱلنَّاسِ"));
        assertTrue(nas, nas.contains("(6) জ্বিনের মধ্য থেকে অথবা মানুষের মধ্য থেকে।"));
        // By the end the list activity itself is expected to be finishing.
        assertTrue(activity.isFinishing());
    }
}
