/*
 * Presses the calculator's keys by id and checks the expression line and the result line. It
 * covers operator precedence, an operator pressed first, delete, clear, the memory key and
 * malformed input.
 */
package com.hh.cmzq.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CalculatorActivityTest extends AppTest {
    /**
     * A fresh activity is built before each test, so no expression carries over from one to the
     * next.
     */
    private CalculatorActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    private void press(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void evaluatesMultiplicativeOperatorsBeforeAdditive() {
        press(R.id.view_2, R.id.add_view, R.id.view_3, R.id.mul_view, R.id.view_4, R.id.sub_view,
                R.id.view_9, R.id.div_view, R.id.view_2, R.id.add_view, R.id.view_7, R.id.mod_view, R.id.view_4,
                R.id.equal_view);
        assertEquals("2+3*4-9÷2+7%4", text(R.id.processTextView));
        // Multiplication, division and % bind first: 2 + 12 − 4.5 + 3 = 12.5, with 7 % 4 being the
        // remainder 3.
        assertEquals("12.5", text(R.id.resultTextView));
    }

    @Test
    public void operatorFirstStartsFromTheShownZero() {
        press(R.id.sub_view, R.id.view_5, R.id.equal_view);
        assertEquals("-5", text(R.id.resultTextView));
    }

    @Test
    public void deleteClearAndMemoryKeys() {
        // Delete drops the "+" and the second dot is ignored, giving 8*3.5 = 28. M moves that
        // result into the expression, so ÷8 then gives 3.5.
        press(R.id.view_8, R.id.add_view, R.id.del_view, R.id.mul_view, R.id.view_3, R.id.dot_view, R.id.dot_view,
                R.id.view_5, R.id.equal_view);
        assertEquals("8*3.5", text(R.id.processTextView));
        assertEquals("28", text(R.id.resultTextView));
        press(R.id.view_M);
        assertEquals("28", text(R.id.processTextView));
        press(R.id.div_view, R.id.view_8, R.id.equal_view);
        assertEquals("3.5", text(R.id.resultTextView));
        press(R.id.ac_view);
        assertEquals("0", text(R.id.processTextView));
        press(R.id.view_7, R.id.equal_view);
        assertEquals("7", text(R.id.resultTextView));
    }

    @Test
    public void emptyInputADotAfterAnOperatorAndANegativeMemory() {
        // Delete on an empty expression changes nothing, and the dot after "*" starts "0.", so
        // 0+4*0. evaluates to 0. After that, −6 recalled by M plus 2 gives −4.
        press(R.id.del_view, R.id.add_view, R.id.view_4, R.id.mul_view, R.id.dot_view, R.id.equal_view);
        assertEquals("0+4*0.", text(R.id.processTextView));
        assertEquals("0", text(R.id.resultTextView));
        press(R.id.ac_view, R.id.sub_view, R.id.view_6, R.id.equal_view, R.id.view_M, R.id.add_view, R.id.view_2,
                R.id.equal_view);
        assertEquals("-4", text(R.id.resultTextView));
    }
}
