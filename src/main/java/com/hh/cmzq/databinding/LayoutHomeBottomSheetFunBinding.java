/*
 * Inflates or adopts the layout_home_bottom_sheet_fun layout and exposes its root LinearLayout
 * together with a LinearLayout idTvSearchHome, an ImageButton ivLocation and a RecyclerView
 * rcvFun. Both inflate overloads go through bind, which resolves the three children in that order
 * and builds the holder only when each one exists. The first missing one is reported by name in a
 * NullPointerException.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class LayoutHomeBottomSheetFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idTvSearchHome;

  @NonNull
  public final ImageButton ivLocation;

  @NonNull
  public final RecyclerView rcvFun;

  private LayoutHomeBottomSheetFunBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idTvSearchHome, @NonNull ImageButton ivLocation,
      @NonNull RecyclerView rcvFun) {
    this.rootView = rootView;
    this.idTvSearchHome = idTvSearchHome;
    this.ivLocation = ivLocation;
    this.rcvFun = rcvFun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomSheetFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomSheetFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root, which is what bind expects. The parent, if
    // given, still supplies layout params, and addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_bottom_sheet_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomSheetFunBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The view with id id_tv_search_home is typed as a LinearLayout here, so the layout must
      // declare it as one or the assignment fails with ClassCastException.
      id = R.id.id_tv_search_home;
      LinearLayout idTvSearchHome = rootView.findViewById(id);
      if (idTvSearchHome == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageButton ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rcvFun;
      RecyclerView rcvFun = rootView.findViewById(id);
      if (rcvFun == null) {
        break missingId;
      }

      return new LayoutHomeBottomSheetFunBinding((LinearLayout) rootView, idTvSearchHome, ivLocation, rcvFun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
