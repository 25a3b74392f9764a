/*
 * Checks the tool tab grid. The first five entries each start their own screen, in order, and the
 * sixth opens the camera only after its permissions are granted. A denial is given as the result
 * of the permission-request intent, after which nothing is started. A grant goes straight to
 * onRequestPermissionsResult and leads to CameraActivity.
 */
package com.hh.cmzq.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.MainActivity;
import com.hh.cmzq.R;
import com.hh.cmzq.camera.CameraActivity;
import com.hh.cmzq.ui.activity.AreaOfConversionActivity;
import com.hh.cmzq.ui.activity.CalculatorActivity;
import com.hh.cmzq.ui.activity.DrawLandActivity;
import com.hh.cmzq.ui.activity.DrawLandByLocationActivity;
import com.hh.cmzq.ui.activity.VehicleModeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ToolFragmentTest extends AppTest {

    @Test
    public void eachEntryOpensItsScreenAndTheCameraAfterItsPermissions() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.mRbTool).performClick();
        RecyclerView grid = (RecyclerView) shownView(R.id.mRvTool);
        // A holder at position 5 means all six entries are bound.
        await(() -> grid.findViewHolderForAdapterPosition(5) != null);
        Class<?>[] screens = {DrawLandByLocationActivity.class, DrawLandActivity.class, VehicleModeActivity.class,
                AreaOfConversionActivity.class, CalculatorActivity.class};
        // Each call to getNextStartedActivity pops an intent, so every pass of the loop sees only
        // the screen started by its own click.
        for (int i = 0; i < screens.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.id_img_operation).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.id_img_operation).performClick();
        await(() -> true);
        // Denied, as the system answers: the camera stays closed.
        Intent asked = shadowOf(main).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // One PERMISSION_DENIED for each name, so the results line up with the names.
        int[] denied = new int[names.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));
        await(() -> true);
        // peek leaves the queue as it is; null means the camera was not started.
        assertNull(shadowOf(main).peekNextStartedActivity());

        grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.id_img_operation).performClick();
        await(() -> true);
        // On the second try the requested permissions are read from the shadow and all of them are
        // granted through the activity's callback.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // The test waits until a screen has been started, then checks that it is the camera.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
