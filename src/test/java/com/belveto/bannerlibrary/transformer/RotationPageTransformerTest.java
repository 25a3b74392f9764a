/*
 * Checks that RotationPageTransformer moves a page only along its pager's axis: along X at
 * position 0.5 when horizontal, along Y at -0.5 when vertical, with the other translation zero.
 */
package com.belveto.bannerlibrary.transformer;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.hh.cmzq.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RotationPageTransformerTest extends AppTest {
    @Test
    public void pagesMoveOnlyAlongThePagersAxis() {
        // This View is never laid out, so its width and height are zero. The expected 175 and 250
        // therefore cannot come from the page's size.
        View page = new View(RuntimeEnvironment.getApplication());
        new RotationPageTransformer(ViewPager2.ORIENTATION_HORIZONTAL).transformPage(page, 0.5f);
        assertEquals(175, page.getTranslationX(), 0);
        assertEquals(0, page.getTranslationY(), 0);
        // The same view is reused, so this also checks that the vertical pass resets the X offset
        // left by the horizontal one.
        new RotationPageTransformer(ViewPager2.ORIENTATION_VERTICAL).transformPage(page, -0.5f);
        assertEquals(0, page.getTranslationX(), 0);
        assertEquals(250, page.getTranslationY(), 0);
    }
}
