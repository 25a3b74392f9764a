/*
 * Checks that BaseActivity turns a toolbar found in a subclass's layout into the support action
 * bar, using a bare subclass whose layout holds nothing but the shared toolbar.
 */
package com.hh.cmzq.base;

import static org.junit.Assert.assertNotNull;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BaseActivityTest extends AppTest {
    /** A screen whose layout is the shared toolbar. */
    public static class ToolbarScreen extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.public_layout_toolbar;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    /**
     * setup drives the whole create-to-resume lifecycle before the action bar is read.
     */
    @Test
    public void aToolbarInTheLayoutBecomesTheActionBar() {
        ToolbarScreen screen = Robolectric.buildActivity(ToolbarScreen.class).setup().get();
        assertNotNull(screen.getSupportActionBar());
    }
}
