package com.hh.cmzq.camera;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores clicks coming sooner than MIN_INTERVAL after the last one.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    /**
     * Starting at -MIN_INTERVAL lets the first click through. elapsedRealtime ignores wall-clock
     * changes.
     */
    private long mLastClick = -MIN_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // E.g. clicks at 1000 and 1400 ms: the second is dropped and does not restart the wait.
        if (now - mLastClick >= MIN_INTERVAL) {
            mLastClick = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
