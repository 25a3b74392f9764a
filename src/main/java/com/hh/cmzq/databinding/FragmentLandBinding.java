/*
 * Inflates or adopts the fragment_land layout and holds typed references to its root LinearLayout,
 * a LinearLayout mLlBottom and a RecyclerView mRvLand. Both inflate overloads end in bind, which
 * looks up each child by id and builds the holder only when both are found; otherwise it throws,
 * naming the missing id.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class FragmentLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlBottom;

  @NonNull
  public final RecyclerView mRvLand;

  private FragmentLandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLlBottom,
      @NonNull RecyclerView mRvLand) {
    this.rootView = rootView;
    this.mLlBottom = mLlBottom;
    this.mRvLand = mRvLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and it returns the
    // new root rather than the parent. Attaching is then done by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mLlBottom;
      LinearLayout mLlBottom = rootView.findViewById(id);
      if (mLlBottom == null) {
        break missingId;
      }

      id = R.id.mRvLand;
      RecyclerView mRvLand = rootView.findViewById(id);
      if (mRvLand == null) {
        break missingId;
      }

      return new FragmentLandBinding((LinearLayout) rootView, mLlBottom, mRvLand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
