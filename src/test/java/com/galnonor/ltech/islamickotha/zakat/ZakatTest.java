/*
 * Fills the six amount boxes of ZakatActivity, presses calculate and compares the result text. The
 * expected results give each box its own rate: 2.5% for boxes 1, 2, 5 and 6, 10% for box 3 and 20%
 * for box 4. Empty boxes count as zero and unparsable input shows an error message.
 */
package com.galnonor.ltech.islamickotha.zakat;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZakatTest {
    /**
     * The order here matches the argument order of total.
     */
    private static final int[] BOXES = {R.id.editbox_01, R.id.editbox_02, R.id.editbox_03,
            R.id.editbox_04, R.id.editbox_05, R.id.editbox_06};
    private ZakatActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(ZakatActivity.class).setup().get();
    }

    /**
     * Writes the given amounts into the boxes in order and blanks every box past the last amount,
     * so earlier input never carries over.
     */
    private String total(String... amounts) {
        for (int i = 0; i < BOXES.length; i++) {
            ((EditText) activity.findViewById(BOXES[i])).setText(i < amounts.length ? amounts[i] : "");
        }
        activity.findViewById(R.id.calculate).performClick();
        return ((TextView) activity.findViewById(R.id.textView2)).getText().toString();
    }

    @Test
    public void totalsTypedAmountsWithEmptyFieldsAsZero() {
        // Box 1 gives 1000 × 2.5% = 25 and box 5 gives 200 × 2.5% = 5, for a total of 30.0.
        assertEquals("মোট যাকাতের পরিমাণ : 30.0 টাকা", total("1000", "", "", "", "200"));
        assertEquals("মোট যাকাতের পরিমাণ : 0.0 টাকা", total());
        // A lone "." is not a number, so the whole calculation gives the error text instead of a
        // total.
        assertEquals("সঠিক পরিমাণ লিখুন", total("1000", "."));
    }

    @Test
    public void eachBoxHasItsRateAndLargeTotalsAreRounded() {
        String[] expected = {"25.0", "25.0", "100.0", "200.0", "25.0", "25.0"};
        for (int i = 0; i < BOXES.length; i++) {
            String[] amounts = new String[i + 1];
            Arrays.fill(amounts, "");
            amounts[i] = "1000";
            assertEquals("box " + (i + 1), "মোট যাকাতের পরিমাণ : " + expected[i] + " টাকা", total(amounts));
        }
        // Totals of ten million are expected without a decimal: 60000002 × 20% = 12000000.4 is
        // shown as 12000000.
        assertEquals("মোট যাকাতের পরিমাণ : 12000000 টাকা", total("", "", "", "60000002"));
        assertEquals("মোট যাকাতের পরিমাণ : 10000000 টাকা", total("", "", "", "50000000"));
    }
}
