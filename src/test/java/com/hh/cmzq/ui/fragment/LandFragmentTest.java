/*
 * Checks the land tab. Two saved strips are listed newest first, each with its title, area and
 * perimeter text. Tapping a row opens LandDetailsActivity with that plot as "data". Ticking the
 * older row and tapping the bottom bar deletes that plot on the server, leaving one. save stores a
 * 10 m wide LineString strip of type "3" under the given title.
 */
package com.hh.cmzq.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.MainActivity;
import com.hh.cmzq.R;
import com.hh.cmzq.entity.LandListEntityItem;
import com.hh.cmzq.ui.activity.LandDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import unnamed.RetrofitManager;

public class LandFragmentTest extends AppTest {

    private static void save(String title) {
        savePlot(title, "3", "{\"type\":\"LineString\",\"coordinates\":[[120,30],[120.001,30]]}", "10");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOpensAndDeletesSavedLands() throws Exception {
        logIn("land-code");
        save("东地");
        save("西地");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.mRbLand).performClick();
        RecyclerView list = (RecyclerView) shownView(R.id.mRvLand);
        // Position 1 only has a view holder once both saved plots are bound, so the test waits for
        // it.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // 西地 was saved last and shows up at position 0.
        assertEquals("西地", text(newest, R.id.mTvLayerName));
        // Area is shown in 亩 and perimeter in 米, each with one decimal.
        assertEquals("面积：15.0亩", text(newest, R.id.mTvLayerArea));
        assertEquals("周长：400.0米", text(newest, R.id.mTvLayerPerimeter));

        newest.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(LandDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("西地", ((LandListEntityItem) details.getSerializableExtra("data")).getTitle());

        // Row 1 is the older plot, 东地, and it is the one ticked for deletion.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mCbCheck).performClick();
        main.findViewById(R.id.mLlBottom).performClick();
        // The test waits for the list to shrink, then checks the server's copy as well.
        await(() -> list.getAdapter().getItemCount() == 1);
        List<LandListEntityItem> left = RetrofitManager.INSTANCE.getService().obtainRecord().blockingFirst().getContent();
        assertEquals(1, left.size());
        assertEquals("西地", left.get(0).getTitle());
    }
}
