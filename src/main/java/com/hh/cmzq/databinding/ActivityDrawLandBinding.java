/*
 * Exposes the views of the activity_draw_land layout as typed fields: a RelativeLayout root
 * holding the custom MapView, a toolbar with mTvTitle, mLinearLayout, the mRlLocation container,
 * the ImageButtons mTvCalculator and mTvLocation, and the text views mTvLandAdd, mTvLandDelete,
 * mTvLandReset and mTvComplete. inflate produces the tree and bind resolves all eleven children by
 * id. A layout edit that drops or renames any of these ids therefore fails at bind time, with the
 * missing id in the message.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;
import com.hh.cmzq.map.widget.MapView;

public final class ActivityDrawLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as com.hh.cmzq.map.widget.MapView, so the element at id_map_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MapView idMapView;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final RelativeLayout mRlLocation;

  @NonNull
  public final Toolbar mToolbar;

  /**
   * mTvCalculator and mTvLocation are both ImageButtons, so the layout elements with those ids
   * must be ImageButtons or subclasses for bind to succeed.
   */
  @NonNull
  public final ImageButton mTvCalculator;

  @NonNull
  public final TextView mTvComplete;

  @NonNull
  public final TextView mTvLandAdd;

  @NonNull
  public final TextView mTvLandDelete;

  @NonNull
  public final TextView mTvLandReset;

  @NonNull
  public final ImageButton mTvLocation;

  @NonNull
  public final TextView mTvTitle;

  private ActivityDrawLandBinding(@NonNull RelativeLayout rootView, @NonNull MapView idMapView,
      @NonNull LinearLayout mLinearLayout, @NonNull RelativeLayout mRlLocation,
      @NonNull Toolbar mToolbar, @NonNull ImageButton mTvCalculator, @NonNull TextView mTvComplete,
      @NonNull TextView mTvLandAdd, @NonNull TextView mTvLandDelete,
      @NonNull TextView mTvLandReset, @NonNull ImageButton mTvLocation,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.idMapView = idMapView;
    this.mLinearLayout = mLinearLayout;
    this.mRlLocation = mRlLocation;
    this.mToolbar = mToolbar;
    this.mTvCalculator = mTvCalculator;
    this.mTvComplete = mTvComplete;
    this.mTvLandAdd = mTvLandAdd;
    this.mTvLandDelete = mTvLandDelete;
    this.mTvLandReset = mTvLandReset;
    this.mTvLocation = mTvLocation;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root view, not the parent, is returned and searched by
    // bind.
    View root = inflater.inflate(R.layout.activity_draw_land, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawLandBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow the field order, starting with id_map_view; the first absent id ends the block
    // and is the only one reported.
    missingId: {
      id = R.id.id_map_view;
      MapView idMapView = rootView.findViewById(id);
      if (idMapView == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = rootView.findViewById(id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mRlLocation;
      RelativeLayout mRlLocation = rootView.findViewById(id);
      if (mRlLocation == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mTvCalculator;
      ImageButton mTvCalculator = rootView.findViewById(id);
      if (mTvCalculator == null) {
        break missingId;
      }

      id = R.id.mTvComplete;
      TextView mTvComplete = rootView.findViewById(id);
      if (mTvComplete == null) {
        break missingId;
      }

      id = R.id.mTvLandAdd;
      TextView mTvLandAdd = rootView.findViewById(id);
      if (mTvLandAdd == null) {
        break missingId;
      }

      id = R.id.mTvLandDelete;
      TextView mTvLandDelete = rootView.findViewById(id);
      if (mTvLandDelete == null) {
        break missingId;
      }

      id = R.id.mTvLandReset;
      TextView mTvLandReset = rootView.findViewById(id);
      if (mTvLandReset == null) {
        break missingId;
      }

      id = R.id.mTvLocation;
      ImageButton mTvLocation = rootView.findViewById(id);
      if (mTvLocation == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast ties the binding to a RelativeLayout root, so changing the layout's root element
      // also means changing this cast, the rootView field and getRoot().
      return new ActivityDrawLandBinding((RelativeLayout) rootView, idMapView, mLinearLayout,
          mRlLocation, mToolbar, mTvCalculator, mTvComplete, mTvLandAdd, mTvLandDelete,
          mTvLandReset, mTvLocation, mTvTitle);
    }
    // The resource name, such as com.hh.cmzq:id/mTvLandReset, is joined to the fixed prefix with
    // concat to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
