/*
 * Binds the activity_splash layout, whose RelativeLayout root must hold a FrameLayout with ID
 * mFrameAd; inflate builds the tree and hands it to bind, which returns a binding or throws
 * NullPointerException naming mFrameAd.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mFrameAd;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mFrameAd) {
    this.rootView = rootView;
    this.mFrameAd = mFrameAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterwards, so
    // parent must then not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mFrameAd;
      FrameLayout mFrameAd = rootView.findViewById(id);
      if (mFrameAd == null) {
        break missingId;
      }

      // Reached only once mFrameAd was found; the root must be a RelativeLayout or this cast
      // fails.
      return new ActivitySplashBinding((RelativeLayout) rootView, mFrameAd);
    }
    // id can only be mFrameAd here, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
