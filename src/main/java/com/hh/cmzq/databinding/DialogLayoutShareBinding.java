/*
 * Binds the dialog_layout_share layout, whose LinearLayout root is reached both through getRoot
 * and as the public field rootView. Alongside it are a RelativeLayout, a second LinearLayout and
 * three TextViews. bind looks up the five child views by ID and reuses the cast root for the
 * rootView field instead of doing a lookup; if any child is absent it throws, naming the first
 * missing ID. Because rootLayout and rootView are the same object, changes made through either
 * reach the same view.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class DialogLayoutShareBinding implements ViewBinding {
  /**
   * Private holder returned by getRoot; bind passes the one cast root for both this and the public
   * rootView field, so they always hold the same view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView mImageViewWx;

  @NonNull
  public final TextView mImageViewWxPyq;

  @NonNull
  public final TextView mTvShareCancel;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareBottom;

  private DialogLayoutShareBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView mImageViewWx,
      @NonNull TextView mImageViewWxPyq, @NonNull TextView mTvShareCancel,
      @NonNull LinearLayout rootView, @NonNull LinearLayout shareBottom) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.mImageViewWx = mImageViewWx;
    this.mImageViewWxPyq = mImageViewWxPyq;
    this.mTvShareCancel = mTvShareCancel;
    this.rootView = rootView;
    this.shareBottom = shareBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run bottom_layout, mImageViewWx, mImageViewWxPyq, mTvShareCancel, then
      // share_bottom; the root cast between them needs no ID, so it can fail only by
      // ClassCastException, never through the missing-view path.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mImageViewWx;
      TextView mImageViewWx = rootView.findViewById(id);
      if (mImageViewWx == null) {
        break missingId;
      }

      id = R.id.mImageViewWxPyq;
      TextView mImageViewWxPyq = rootView.findViewById(id);
      if (mImageViewWxPyq == null) {
        break missingId;
      }

      id = R.id.mTvShareCancel;
      TextView mTvShareCancel = rootView.findViewById(id);
      if (mTvShareCancel == null) {
        break missingId;
      }

      // The root layout doubles as the public rootView field.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.share_bottom;
      LinearLayout shareBottom = rootView.findViewById(id);
      if (shareBottom == null) {
        break missingId;
      }

      return new DialogLayoutShareBinding(rootView_, bottomLayout, mImageViewWx,
          mImageViewWxPyq, mTvShareCancel, rootView_, shareBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
