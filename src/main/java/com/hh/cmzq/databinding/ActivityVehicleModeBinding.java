/*
 * Holds references to the eighteen required child views of the activity_vehicle_mode layout under
 * a RelativeLayout root, among them a map, a toolbar, text views, image buttons and grouping
 * layouts. Either inflate overload inflates the layout and passes its root to bind, and bind can
 * also wrap a tree the caller already has. bind looks up each child in turn, tracking the current
 * ID, and leaves the labelled block at the first one not found. The binding is therefore built
 * only when every field can be filled, and each public field is non-null afterwards.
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

public final class ActivityVehicleModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idLlBottomShow;

  @NonNull
  public final MapView idMapView;

  @NonNull
  public final TextView idTvDj;

  @NonNull
  public final TextView idTvKf;

  @NonNull
  public final LinearLayout mLinearLayout1;

  @NonNull
  public final LinearLayout mLlLocationEnd;

  @NonNull
  public final LinearLayout mLlLocationStart;

  @NonNull
  public final LinearLayout mLlLocationSuspended;

  @NonNull
  public final RelativeLayout mRlLocation;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final TextView mTvArea;

  /**
   * Typed ImageButton despite the Tv prefix, so the layout element with this ID must be an
   * ImageButton, and TextView methods are not available on it.
   */
  @NonNull
  public final ImageButton mTvCalculator;

  @NonNull
  public final TextView mTvLandSave;

  @NonNull
  public final TextView mTvLength;

  /**
   * Also an ImageButton, not a TextView, as the type shows.
   */
  @NonNull
  public final ImageButton mTvLocation;

  @NonNull
  public final TextView mTvSetWork;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvZj;

  /**
   * Private; only bind calls it, after checking every argument, and the arguments are matched by
   * position.
   */
  private ActivityVehicleModeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idLlBottomShow, @NonNull MapView idMapView, @NonNull TextView idTvDj,
      @NonNull TextView idTvKf, @NonNull LinearLayout mLinearLayout1,
      @NonNull LinearLayout mLlLocationEnd, @NonNull LinearLayout mLlLocationStart,
      @NonNull LinearLayout mLlLocationSuspended, @NonNull RelativeLayout mRlLocation,
      @NonNull Toolbar mToolbar, @NonNull TextView mTvArea, @NonNull ImageButton mTvCalculator,
      @NonNull TextView mTvLandSave, @NonNull TextView mTvLength, @NonNull ImageButton mTvLocation,
      @NonNull TextView mTvSetWork, @NonNull TextView mTvTitle, @NonNull TextView mTvZj) {
    this.rootView = rootView;
    this.idLlBottomShow = idLlBottomShow;
    this.idMapView = idMapView;
    this.idTvDj = idTvDj;
    this.idTvKf = idTvKf;
    this.mLinearLayout1 = mLinearLayout1;
    this.mLlLocationEnd = mLlLocationEnd;
    this.mLlLocationStart = mLlLocationStart;
    this.mLlLocationSuspended = mLlLocationSuspended;
    this.mRlLocation = mRlLocation;
    this.mToolbar = mToolbar;
    this.mTvArea = mTvArea;
    this.mTvCalculator = mTvCalculator;
    this.mTvLandSave = mTvLandSave;
    this.mTvLength = mTvLength;
    this.mTvLocation = mTvLocation;
    this.mTvSetWork = mTvSetWork;
    this.mTvTitle = mTvTitle;
    this.mTvZj = mTvZj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's own layout_ attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with attachToParent true it
    // is added to parent below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the field list; the first missing ID in this order is the one
      // reported, even if later ones are missing too.
      id = R.id.id_ll_bottom_show;
      LinearLayout idLlBottomShow = rootView.findViewById(id);
      if (idLlBottomShow == null) {
        break missingId;
      }

      id = R.id.id_map_view;
      MapView idMapView = rootView.findViewById(id);
      if (idMapView == null) {
        break missingId;
      }

      id = R.id.id_tv_dj;
      TextView idTvDj = rootView.findViewById(id);
      if (idTvDj == null) {
        break missingId;
      }

      id = R.id.id_tv_kf;
      TextView idTvKf = rootView.findViewById(id);
      if (idTvKf == null) {
        break missingId;
      }

      id = R.id.mLinearLayout1;
      LinearLayout mLinearLayout1 = rootView.findViewById(id);
      if (mLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.mLlLocationEnd;
      LinearLayout mLlLocationEnd = rootView.findViewById(id);
      if (mLlLocationEnd == null) {
        break missingId;
      }

      id = R.id.mLlLocationStart;
      LinearLayout mLlLocationStart = rootView.findViewById(id);
      if (mLlLocationStart == null) {
        break missingId;
      }

      id = R.id.mLlLocationSuspended;
      LinearLayout mLlLocationSuspended = rootView.findViewById(id);
      if (mLlLocationSuspended == null) {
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

      id = R.id.mTvArea;
      TextView mTvArea = rootView.findViewById(id);
      if (mTvArea == null) {
        break missingId;
      }

      id = R.id.mTvCalculator;
      // findViewById infers ImageButton from the variable type; a view with this ID of an
      // unrelated class throws ClassCastException here instead of breaking.
      ImageButton mTvCalculator = rootView.findViewById(id);
      if (mTvCalculator == null) {
        break missingId;
      }

      id = R.id.mTvLandSave;
      TextView mTvLandSave = rootView.findViewById(id);
      if (mTvLandSave == null) {
        break missingId;
      }

      id = R.id.mTvLength;
      TextView mTvLength = rootView.findViewById(id);
      if (mTvLength == null) {
        break missingId;
      }

      id = R.id.mTvLocation;
      ImageButton mTvLocation = rootView.findViewById(id);
      if (mTvLocation == null) {
        break missingId;
      }

      id = R.id.mTvSetWork;
      TextView mTvSetWork = rootView.findViewById(id);
      if (mTvSetWork == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvZj;
      TextView mTvZj = rootView.findViewById(id);
      if (mTvZj == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the nineteen arguments bind by position, so two
      // same-typed views swapped here would compile but reach the wrong widgets.
      return new ActivityVehicleModeBinding((RelativeLayout) rootView, idLlBottomShow, idMapView,
          idTvDj, idTvKf, mLinearLayout1, mLlLocationEnd, mLlLocationStart, mLlLocationSuspended,
          mRlLocation, mToolbar, mTvArea, mTvCalculator, mTvLandSave, mTvLength, mTvLocation,
          mTvSetWork, mTvTitle, mTvZj);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a readable
    // package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
