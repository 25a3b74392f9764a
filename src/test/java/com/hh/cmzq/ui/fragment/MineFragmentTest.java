/*
 * Checks the "mine" tab. The nickname loads after login and starts with 微信用户. Picking the third
 * unit switches to square metres, and that choice survives a fresh application onCreate with a
 * stored index of 3. The phone entry fires ACTION_DIAL, and the settings entry opens SetActivity.
 */
package com.hh.cmzq.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.MainActivity;
import com.hh.cmzq.R;
import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.map.constant.MeasureUnitEnum;
import com.hh.cmzq.map.constant.SpConstant;
import com.hh.cmzq.ui.activity.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MineFragmentTest extends AppTest {

    @Test
    public void profileUnitChoiceAndLinks() throws Exception {
        logIn("mine-code");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.mRbMine).performClick();
        TextView name = (TextView) shownView(R.id.mTvNikeName);
        await(() -> name.getText().toString().startsWith("微信用户"));

        shownView(R.id.mLlUnitSelector).performClick();
        RecyclerView units = (RecyclerView) shownView(R.id.recyclerView);
        await(() -> units.findViewHolderForAdapterPosition(2) != null);
        // Adapter position 2 is stored as check index 3 (asserted below), so the two are not
        // counted the same way.
        units.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("平方米", ((TextView) shownView(R.id.mTvMineUnit)).getText().toString());
        assertEquals(MeasureUnitEnum.SQUARE_METER, MapConstant.getMeasureUnitEnum());
        // The unit is set back to MU in memory before onCreate runs again. Reading SQUARE_METER
        // afterwards shows the unit is reloaded from storage at startup.
        MapConstant.setMeasureUnitEnum(MeasureUnitEnum.MU);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(MeasureUnitEnum.SQUARE_METER, MapConstant.getMeasureUnitEnum());
        assertEquals(3, SpConstant.getCheckUnitIndex());

        shownView(R.id.mTvCallPhone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        shownView(R.id.mTvMineSet).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().equals(SetActivity.class.getName()));
        // The unit lives in static MapConstant state, so it is put back to MU for the tests that
        // follow.
        MapConstant.setMeasureUnitEnum(MeasureUnitEnum.MU);
    }
}
