/*
 * Binds the dialog_layer layout, a LinearLayout with four TextViews: ivClose, mTvGdLayer,
 * mTvTdtLayer and tvTitle. Control runs from inflate to bind, which looks up each ID in turn. On
 * the first null it jumps out of the labeled block to report that ID's name; otherwise it returns
 * a binding whose fields point into the inflated tree.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class DialogLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView mTvGdLayer;

  @NonNull
  public final TextView mTvTdtLayer;

  @NonNull
  public final TextView tvTitle;

  private DialogLayerBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull TextView mTvGdLayer, @NonNull TextView mTvTdtLayer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mTvGdLayer = mTvGdLayer;
    this.mTvTdtLayer = mTvTdtLayer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, which calls parent.addView and so needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mTvGdLayer;
      TextView mTvGdLayer = rootView.findViewById(id);
      if (mTvGdLayer == null) {
        break missingId;
      }

      id = R.id.mTvTdtLayer;
      TextView mTvTdtLayer = rootView.findViewById(id);
      if (mTvTdtLayer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list; the four TextViews
      // share one type, so swapping two would still compile and bind the wrong views.
      return new DialogLayerBinding((LinearLayout) rootView, ivClose, mTvGdLayer, mTvTdtLayer,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
