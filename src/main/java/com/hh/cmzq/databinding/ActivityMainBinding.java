/*
 * Holds direct references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on a tree inflated elsewhere; it looks up each required child by
 * ID and passes them all to the private constructor. A binding is produced only when all twelve
 * child views are found, so no public field is ever null, and getRoot returns the top-level
 * CoordinatorLayout.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;
import com.hh.cmzq.map.widget.MapView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout idLlBtnList;

  @NonNull
  public final MapView idMapView;

  @NonNull
  public final FrameLayout mHomeFrame;

  @NonNull
  public final RadioButton mRbHome;

  @NonNull
  public final RadioButton mRbLand;

  @NonNull
  public final RadioButton mRbMine;

  @NonNull
  public final RadioButton mRbTool;

  @NonNull
  public final RadioGroup mRgBottom;

  @NonNull
  public final TextView mTvHomeLayer;

  @NonNull
  public final TextView mTvHomeShare;

  @NonNull
  public final TextView mTvHomeShow;

  @NonNull
  public final NestedScrollView nsvBottomFun;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before calling here.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout idLlBtnList, @NonNull MapView idMapView,
      @NonNull FrameLayout mHomeFrame, @NonNull RadioButton mRbHome, @NonNull RadioButton mRbLand,
      @NonNull RadioButton mRbMine, @NonNull RadioButton mRbTool, @NonNull RadioGroup mRgBottom,
      @NonNull TextView mTvHomeLayer, @NonNull TextView mTvHomeShare, @NonNull TextView mTvHomeShow,
      @NonNull NestedScrollView nsvBottomFun) {
    this.rootView = rootView;
    this.idLlBtnList = idLlBtnList;
    this.idMapView = idMapView;
    this.mHomeFrame = mHomeFrame;
    this.mRbHome = mRbHome;
    this.mRbLand = mRbLand;
    this.mRbMine = mRbMine;
    this.mRbTool = mRbTool;
    this.mRgBottom = mRgBottom;
    this.mTvHomeLayer = mTvHomeLayer;
    this.mTvHomeShare = mTvHomeShare;
    this.mTvHomeShow = mTvHomeShow;
    this.nsvBottomFun = nsvBottomFun;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no parent to resolve against, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the inflated layout root itself
    // rather than parent; the parent only supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; reaching the
    // return inside means all twelve views exist.
    missingId: {
      id = R.id.id_ll_btn_list;
      // findViewById searches rootView and all its descendants; a view with this ID but of a
      // different class fails the assignment with ClassCastException rather than breaking.
      LinearLayout idLlBtnList = rootView.findViewById(id);
      if (idLlBtnList == null) {
        break missingId;
      }

      id = R.id.id_map_view;
      MapView idMapView = rootView.findViewById(id);
      if (idMapView == null) {
        break missingId;
      }

      id = R.id.mHomeFrame;
      FrameLayout mHomeFrame = rootView.findViewById(id);
      if (mHomeFrame == null) {
        break missingId;
      }

      id = R.id.mRbHome;
      RadioButton mRbHome = rootView.findViewById(id);
      if (mRbHome == null) {
        break missingId;
      }

      id = R.id.mRbLand;
      RadioButton mRbLand = rootView.findViewById(id);
      if (mRbLand == null) {
        break missingId;
      }

      id = R.id.mRbMine;
      RadioButton mRbMine = rootView.findViewById(id);
      if (mRbMine == null) {
        break missingId;
      }

      id = R.id.mRbTool;
      RadioButton mRbTool = rootView.findViewById(id);
      if (mRbTool == null) {
        break missingId;
      }

      id = R.id.mRgBottom;
      RadioGroup mRgBottom = rootView.findViewById(id);
      if (mRgBottom == null) {
        break missingId;
      }

      id = R.id.mTvHomeLayer;
      TextView mTvHomeLayer = rootView.findViewById(id);
      if (mTvHomeLayer == null) {
        break missingId;
      }

      id = R.id.mTvHomeShare;
      TextView mTvHomeShare = rootView.findViewById(id);
      if (mTvHomeShare == null) {
        break missingId;
      }

      id = R.id.mTvHomeShow;
      TextView mTvHomeShow = rootView.findViewById(id);
      if (mTvHomeShow == null) {
        break missingId;
      }

      id = R.id.nsvBottomFun;
      NestedScrollView nsvBottomFun = rootView.findViewById(id);
      if (nsvBottomFun == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a CoordinatorLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityMainBinding((CoordinatorLayout) rootView, idLlBtnList, idMapView,
          mHomeFrame, mRbHome, mRbLand, mRbMine, mRbTool, mRgBottom, mTvHomeLayer, mTvHomeShare,
          mTvHomeShow, nsvBottomFun);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, for
    // example ending in id/id_map_view when the map view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a mismatch between layout and binding fail at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
