/*
 * Wraps one inflated adapter_land_list_item view tree, whose root must be a RelativeLayout, and
 * exposes its six child views as final fields so callers skip repeated lookups. Both inflate
 * overloads end in bind, which resolves each child by ID under the root. It then either builds the
 * instance through the private constructor or throws, naming the first ID it could not find. The
 * fields are set once and never reassigned, so one instance stays tied to one view tree.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class AdapterLandListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox mCbCheck;

  @NonNull
  public final TextView mTvLayerArea;

  @NonNull
  public final ImageView mTvLayerIcon;

  @NonNull
  public final TextView mTvLayerName;

  @NonNull
  public final TextView mTvLayerPerimeter;

  @NonNull
  public final TextView mTvLayerTime;

  private AdapterLandListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox mCbCheck,
      @NonNull TextView mTvLayerArea, @NonNull ImageView mTvLayerIcon,
      @NonNull TextView mTvLayerName, @NonNull TextView mTvLayerPerimeter,
      @NonNull TextView mTvLayerTime) {
    this.rootView = rootView;
    this.mCbCheck = mCbCheck;
    this.mTvLayerArea = mTvLayerArea;
    this.mTvLayerIcon = mTvLayerIcon;
    this.mTvLayerName = mTvLayerName;
    this.mTvLayerPerimeter = mTvLayerPerimeter;
    this.mTvLayerTime = mTvLayerTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // without adding the view; the manual addView then attaches it only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_land_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLandListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after it can name that view; the success path returns from inside and
    // never reaches it.
    missingId: {
      id = R.id.mCbCheck;
      CheckBox mCbCheck = rootView.findViewById(id);
      if (mCbCheck == null) {
        break missingId;
      }

      id = R.id.mTvLayerArea;
      TextView mTvLayerArea = rootView.findViewById(id);
      if (mTvLayerArea == null) {
        break missingId;
      }

      id = R.id.mTvLayerIcon;
      ImageView mTvLayerIcon = rootView.findViewById(id);
      if (mTvLayerIcon == null) {
        break missingId;
      }

      id = R.id.mTvLayerName;
      TextView mTvLayerName = rootView.findViewById(id);
      if (mTvLayerName == null) {
        break missingId;
      }

      id = R.id.mTvLayerPerimeter;
      TextView mTvLayerPerimeter = rootView.findViewById(id);
      if (mTvLayerPerimeter == null) {
        break missingId;
      }

      id = R.id.mTvLayerTime;
      TextView mTvLayerTime = rootView.findViewById(id);
      if (mTvLayerTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new AdapterLandListItemBinding((RelativeLayout) rootView, mCbCheck, mTvLayerArea,
          mTvLayerIcon, mTvLayerName, mTvLayerPerimeter, mTvLayerTime);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, for example
    // one ending in id/mTvLayerArea when that view is absent, and concat appends it to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
