/*
 * Computes a zakat total from six amount boxes when the calculate button is pressed. onCreateView
 * inflates the layout, binds the boxes, the result view and the scroll view, and attaches a click
 * listener that scrolls to the top and then runs calculation. calculation turns each non-empty box
 * into its charge and sums them. On success it writes the total into textView2 and restyles it; on
 * bad input it writes a message and returns early.
 */
package com.galnonor.ltech.islamickotha.zakat;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;

public class Tab1 extends Fragment {
    /**
     * Input boxes read in order by calculation; each feeds the value field with the same suffix.
     */
    EditText editbox_01, editbox_02, editbox_03, editbox_04, editbox_05, editbox_06;

    TextView textView2;
    Button calculate;
    ScrollView scrollView1;

    /**
     * Per-box charges from the latest run; they are read only inside calculation, after its reset.
     */
    double value_01 = 0;
    double value_02 = 0;
    double value_03 = 0;
    double value_04 = 0;
    double value_05 = 0;
    double value_06 = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.zakat_tab_1, container, false);
        editbox_01 = (EditText) v.findViewById(R.id.editbox_01);
        editbox_02 = (EditText) v.findViewById(R.id.editbox_02);
        editbox_03 = (EditText) v.findViewById(R.id.editbox_03);
        editbox_04 = (EditText) v.findViewById(R.id.editbox_04);
        editbox_05 = (EditText) v.findViewById(R.id.editbox_05);
        editbox_06 = (EditText) v.findViewById(R.id.editbox_06);
        textView2 = (TextView) v.findViewById(R.id.textView2);
        scrollView1 = (ScrollView) v.findViewById(R.id.scrollView1);

        calculate = (Button) v.findViewById(R.id.calculate);



        // The listener uses the fields bound above, so calculation runs only after onCreateView
        // has assigned them.
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scroll happens before calculating, so it takes place even when the input is
                // rejected.
                scrollView1.fullScroll(ScrollView.FOCUS_UP);
                calculation ();
            }
        });








        return v;
    }

    protected void calculation () {

        // empty fields count as zero, so earlier results must not carry over
        value_01 = 0;
        value_02 = 0;
        value_03 = 0;
        value_04 = 0;
        value_05 = 0;
        value_06 = 0;

        // Boxes 1, 2, 5 and 6 are charged 2.5%, box 3 10% and box 4 20%; e.g. 1000 in box 4 gives
        // 200.0. Non-numeric text makes parseDouble throw NumberFormatException, caught below.
        try {
        // The trimmed length check skips blank or whitespace-only text, leaving that value at
        // zero; the text is then read and trimmed again for parsing.
        if (editbox_01.getText().toString().trim().length()>0)
            value_01 = (Double.parseDouble(editbox_01.getText().
                toString().trim())/100) * (2.5);

        if (editbox_02.getText().toString().trim().length()>0)
            value_02 = (Double.parseDouble(editbox_02.getText().
                toString().trim())/100) * (2.5);

        if (editbox_03.getText().toString().trim().length()>0)
            value_03 = (Double.parseDouble(editbox_03.getText().
                toString().trim())/100) * (10);

        if (editbox_04.getText().toString().trim().length()>0)
            value_04 = (Double.parseDouble(editbox_04.getText().
                toString().trim())/100) * (20);

        if (editbox_05.getText().toString().trim().length()>0)
            value_05 = (Double.parseDouble(editbox_05.getText().
                toString().trim())/100) * (2.5);

        if (editbox_06.getText().toString().trim().length()>0)
            value_06 = (Double.parseDouble(editbox_06.getText().
                toString().trim())/100) * (2.5);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as a lone ".", gives no total.
            textView2.setText("সঠিক পরিমাণ লিখুন");
            // Returning skips the sum and the styling below, so the message keeps whatever colour
            // and background textView2 already had.
            return;
        }

        // For example, 1000 in box 1 and 1000 in box 3 gives 25.0 + 100.0 = 125.0.
        double result = value_01 + value_02 + value_03 + value_04 + value_05 + value_06;
        // Double.toString switches to E notation from 10^7 up, so a total from 10,000,000 up is
        // printed as a rounded long instead, e.g. 12000000.4 shows as 12000000.
        if (result >= 10000000){
            // Math.round rounds halves upward, e.g. 12000000.5 becomes 12000001.
            long x = Math.round(result);
            textView2.setText("মোট যাকাতের পরিমাণ : " + x  + " টাকা" );

        }else {
            // Below the threshold the raw double is printed, so a whole total still shows a
            // trailing .0, as in 125.0.
            textView2.setText("মোট যাকাতের পরিমাণ : " + result  + " টাকা" );
        }

        textView2.setTextColor( Color.parseColor("#0a761e"));
        // setTextSize with a bare number uses scaled pixels (sp).
        textView2.setTextSize(15);
        textView2.setBackgroundColor(Color.BLACK);

    }
}
