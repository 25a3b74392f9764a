// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions: asks the activity for runtime permissions
// through a headless fragment and emits whether all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;
    private boolean logging;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }

    /** Emits true at once if all are granted already, else asks and emits whether all were granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            log("request " + Arrays.toString(permissions) + ", not granted yet: " + missing);
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            headless().ask(missing.toArray(new String[0]), granted -> {
                log("granted all: " + granted);
                emitter.onNext(granted);
                emitter.onComplete();
            });
        });
    }

    private PermissionsFragment headless() {
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    /** Headless fragment that asks for permissions and receives the answer. */
    public static class PermissionsFragment extends Fragment {
        private final Map<Integer, Consumer<Boolean>> pending = new HashMap<>();
        private int nextCode = 1;

        void ask(String[] permissions, Consumer<Boolean> result) {
            // Each call takes a new request code and keeps its own callback until that code's
            // answer arrives, whereas the library's fragment uses one fixed request code and
            // tracks pending requests per permission through subjects.
            int code = nextCode++;
            pending.put(code, result);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Consumer<Boolean> result = pending.remove(requestCode);
            if (result == null) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            try {
                result.accept(all);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
