/*
 * Inflates or adopts the fragment_mine layout and keeps typed references to its root LinearLayout
 * and eight child views: one ImageView, two LinearLayouts and five TextViews. Inflation always
 * goes through bind, which looks the children up by id in a fixed order and constructs the holder
 * only when every lookup succeeds. The fields are final and set once, so a holder stays tied to
 * the view tree it was built from.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvHead;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final LinearLayout mLlUnitSelector;

  @NonNull
  public final TextView mTvAboutUs;

  @NonNull
  public final TextView mTvCallPhone;

  @NonNull
  public final TextView mTvMineSet;

  @NonNull
  public final TextView mTvMineUnit;

  @NonNull
  public final TextView mTvNikeName;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvHead,
      @NonNull LinearLayout mLinearLayout, @NonNull LinearLayout mLlUnitSelector,
      @NonNull TextView mTvAboutUs, @NonNull TextView mTvCallPhone, @NonNull TextView mTvMineSet,
      @NonNull TextView mTvMineUnit, @NonNull TextView mTvNikeName) {
    this.rootView = rootView;
    this.mIvHead = mIvHead;
    this.mLinearLayout = mLinearLayout;
    this.mLlUnitSelector = mLlUnitSelector;
    this.mTvAboutUs = mTvAboutUs;
    this.mTvCallPhone = mTvCallPhone;
    this.mTvMineSet = mTvMineSet;
    this.mTvMineUnit = mTvMineUnit;
    this.mTvNikeName = mTvNikeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is created detached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, while the
    // parent still provides layout params. The manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup skip straight to the error path, with id still
    // holding the id just searched. For example, if mTvAboutUs is absent, the first three lookups
    // succeed, id is left as R.id.mTvAboutUs, and that name appears in the exception.
    missingId: {
      id = R.id.mIvHead;
      ImageView mIvHead = rootView.findViewById(id);
      if (mIvHead == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = rootView.findViewById(id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mLlUnitSelector;
      LinearLayout mLlUnitSelector = rootView.findViewById(id);
      if (mLlUnitSelector == null) {
        break missingId;
      }

      id = R.id.mTvAboutUs;
      TextView mTvAboutUs = rootView.findViewById(id);
      if (mTvAboutUs == null) {
        break missingId;
      }

      id = R.id.mTvCallPhone;
      TextView mTvCallPhone = rootView.findViewById(id);
      if (mTvCallPhone == null) {
        break missingId;
      }

      id = R.id.mTvMineSet;
      TextView mTvMineSet = rootView.findViewById(id);
      if (mTvMineSet == null) {
        break missingId;
      }

      id = R.id.mTvMineUnit;
      TextView mTvMineUnit = rootView.findViewById(id);
      if (mTvMineUnit == null) {
        break missingId;
      }

      id = R.id.mTvNikeName;
      TextView mTvNikeName = rootView.findViewById(id);
      if (mTvNikeName == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, mIvHead, mLinearLayout,
          mLlUnitSelector, mTvAboutUs, mTvCallPhone, mTvMineSet, mTvMineUnit, mTvNikeName);
    }
    // Turns the numeric id into its resource name, so the message shows the layout's id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
