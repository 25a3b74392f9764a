/*
 * Binds the dialog_loading layout, whose RelativeLayout root is exposed twice, through getRoot and
 * as dialogView, with a single ProgressBar child. bind needs only one ID lookup, so mProgressBar
 * is the only view it can report as missing.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by ID: bind assigns the root itself, so dialogView and getRoot always return the
   * same view.
   */
  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final ProgressBar mProgressBar;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dialogView,
      @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      // No lookup is needed because the root is the view itself; if the root is not a
      // RelativeLayout, this cast throws ClassCastException before the one on the next line.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      return new DialogLoadingBinding((RelativeLayout) rootView, dialogView, mProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
