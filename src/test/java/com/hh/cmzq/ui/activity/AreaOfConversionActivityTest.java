/*
 * Types areas into the unit converter and checks the six-decimal result shown for each unit. It
 * also covers an input that is not a number and the reset button.
 */
package com.hh.cmzq.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AreaOfConversionActivityTest extends AppTest {

    @Test
    public void convertsTheTypedAreaIntoEveryUnit() {
        AreaOfConversionActivity activity = Robolectric.buildActivity(AreaOfConversionActivity.class).setup().get();
        Spinner unit = activity.findViewById(R.id.mSpUnit);
        EditText area = activity.findViewById(R.id.mEtArea);
        unit.setSelection(3);
        // Waits until the spinner shows a selected view before anything is typed.
        await(() -> unit.getSelectedView() != null);
        area.setText("2");
        // With unit index 3, an input of 2 gives 30 mu, 10 of the big unit (3 mu each) and 20001
        // square metres, which is 30 × 666.7.
        assertEquals("30.000000", text(activity, R.id.mTvMu));
        assertEquals("10.000000", text(activity, R.id.mTvBigMu));
        assertEquals("2.000000", text(activity, R.id.mTvHectare));
        assertEquals("20001.000000", text(activity, R.id.mTvSquare));

        // A lone dot is not a number and leaves the last results in place.
        area.setText(".");
        assertEquals("30.000000", text(activity, R.id.mTvMu));

        unit.setSelection(2);
        area.setText("666.7");
        await(() -> true);
        // Index 2 with 666.7 gives exactly 1 mu, in line with 666.7 square metres to the mu.
        assertEquals("1.000000", text(activity, R.id.mTvMu));

        activity.findViewById(R.id.mTvReset).performClick();
        assertEquals("", area.getText().toString());
        assertEquals("0.000000", text(activity, R.id.mTvSquare));
    }

    private static String text(AreaOfConversionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
