/*
 * Holds typed references to the views of the activity_area_of_conversion layout: a root
 * LinearLayout, the id_rl_unit row, the mSpUnit spinner, the mEtArea input, a toolbar, and the
 * text views mTvSquare, mTvMu, mTvBigMu, mTvHectare, mTvReset and mTvTitle. The one-argument
 * inflate forwards to the three-argument form with no parent, which inflates the layout and passes
 * its root to bind. bind resolves the ten child ids one by one and builds the binding only when
 * every one was found.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class ActivityAreaOfConversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idRlUnit;

  @NonNull
  public final EditText mEtArea;

  @NonNull
  public final Spinner mSpUnit;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final TextView mTvBigMu;

  @NonNull
  public final TextView mTvHectare;

  @NonNull
  public final TextView mTvMu;

  @NonNull
  public final TextView mTvReset;

  @NonNull
  public final TextView mTvSquare;

  @NonNull
  public final TextView mTvTitle;

  private ActivityAreaOfConversionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idRlUnit, @NonNull EditText mEtArea, @NonNull Spinner mSpUnit,
      @NonNull Toolbar mToolbar, @NonNull TextView mTvBigMu, @NonNull TextView mTvHectare,
      @NonNull TextView mTvMu, @NonNull TextView mTvReset, @NonNull TextView mTvSquare,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.idRlUnit = idRlUnit;
    this.mEtArea = mEtArea;
    this.mSpUnit = mSpUnit;
    this.mToolbar = mToolbar;
    this.mTvBigMu = mTvBigMu;
    this.mTvHectare = mTvHectare;
    this.mTvMu = mTvMu;
    this.mTvReset = mTvReset;
    this.mTvSquare = mTvSquare;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaOfConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent, and the caller
    // must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaOfConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the inflated root
    // rather than the parent, and bind can search that root for the child ids.
    View root = inflater.inflate(R.layout.activity_area_of_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaOfConversionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first missing one is
      // reported, starting with id_rl_unit.
      id = R.id.id_rl_unit;
      RelativeLayout idRlUnit = rootView.findViewById(id);
      if (idRlUnit == null) {
        break missingId;
      }

      id = R.id.mEtArea;
      EditText mEtArea = rootView.findViewById(id);
      if (mEtArea == null) {
        break missingId;
      }

      id = R.id.mSpUnit;
      Spinner mSpUnit = rootView.findViewById(id);
      if (mSpUnit == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mTvBigMu;
      TextView mTvBigMu = rootView.findViewById(id);
      if (mTvBigMu == null) {
        break missingId;
      }

      id = R.id.mTvHectare;
      TextView mTvHectare = rootView.findViewById(id);
      if (mTvHectare == null) {
        break missingId;
      }

      id = R.id.mTvMu;
      TextView mTvMu = rootView.findViewById(id);
      if (mTvMu == null) {
        break missingId;
      }

      id = R.id.mTvReset;
      TextView mTvReset = rootView.findViewById(id);
      if (mTvReset == null) {
        break missingId;
      }

      id = R.id.mTvSquare;
      TextView mTvSquare = rootView.findViewById(id);
      if (mTvSquare == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // raises ClassCastException here instead of the missing-view error.
      return new ActivityAreaOfConversionBinding((LinearLayout) rootView, idRlUnit, mEtArea,
          mSpUnit, mToolbar, mTvBigMu, mTvHectare, mTvMu, mTvReset, mTvSquare, mTvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.hh.cmzq:id/mEtArea, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
