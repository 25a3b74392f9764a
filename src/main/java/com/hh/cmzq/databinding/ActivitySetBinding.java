/*
 * Gives typed access to the views of the activity_set layout: a toolbar, a title, four further
 * text views and a LinearLayout, all under a RelativeLayout root. Both inflate overloads delegate
 * to bind after inflating, and bind can also wrap an existing tree. bind looks up the seven
 * children in a fixed order and constructs the binding only if all are present. Otherwise it
 * throws NullPointerException with the resource name of the first missing ID, so every public
 * field of an instance is non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mLlLoginOut;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final TextView mTvIndividuation;

  @NonNull
  public final TextView mTvPermissions;

  @NonNull
  public final TextView mTvPrivacyPolicy;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUserAgreement;

  private ActivitySetBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mLlLoginOut,
      @NonNull Toolbar mToolbar, @NonNull TextView mTvIndividuation,
      @NonNull TextView mTvPermissions, @NonNull TextView mTvPrivacyPolicy,
      @NonNull TextView mTvTitle, @NonNull TextView mTvUserAgreement) {
    this.rootView = rootView;
    this.mLlLoginOut = mLlLoginOut;
    this.mToolbar = mToolbar;
    this.mTvIndividuation = mTvIndividuation;
    this.mTvPermissions = mTvPermissions;
    this.mTvPrivacyPolicy = mTvPrivacyPolicy;
    this.mTvTitle = mTvTitle;
    this.mTvUserAgreement = mTvUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is what gets bound; adding it to parent is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order; if several views are missing, only the first one reached
      // here is reported.
      id = R.id.mLlLoginOut;
      LinearLayout mLlLoginOut = rootView.findViewById(id);
      if (mLlLoginOut == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mTvIndividuation;
      TextView mTvIndividuation = rootView.findViewById(id);
      if (mTvIndividuation == null) {
        break missingId;
      }

      id = R.id.mTvPermissions;
      TextView mTvPermissions = rootView.findViewById(id);
      if (mTvPermissions == null) {
        break missingId;
      }

      id = R.id.mTvPrivacyPolicy;
      TextView mTvPrivacyPolicy = rootView.findViewById(id);
      if (mTvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUserAgreement;
      TextView mTvUserAgreement = rootView.findViewById(id);
      if (mTvUserAgreement == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and arguments are positional, so swapping two of the
      // TextViews would still compile but bind the wrong views.
      return new ActivitySetBinding((RelativeLayout) rootView, mLlLoginOut, mToolbar,
          mTvIndividuation, mTvPermissions, mTvPrivacyPolicy, mTvTitle, mTvUserAgreement);
    }
    // getResourceName yields the package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
