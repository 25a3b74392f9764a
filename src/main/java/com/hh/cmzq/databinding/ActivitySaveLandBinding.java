/*
 * Binds the activity_save_land layout, exposing its Toolbar and title TextView under a
 * LinearLayout root. Inflating passes the new root to bind, which checks mToolbar and then
 * mTvTitle and throws NullPointerException naming the first ID not found.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class ActivitySaveLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final TextView mTvTitle;

  private ActivitySaveLandBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mToolbar,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mToolbar = mToolbar;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true the root is added
    // to it afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_save_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveLandBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error message after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.mToolbar;
      Toolbar mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivitySaveLandBinding((LinearLayout) rootView, mToolbar, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
