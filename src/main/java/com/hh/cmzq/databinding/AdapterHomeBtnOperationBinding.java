/*
 * Binds the adapter_home_btn_operation layout, a LinearLayout holding an ImageView and a TextView,
 * so callers can reach both without repeated lookups. inflate passes the root to bind, which
 * requires both IDs and otherwise throws NullPointerException naming the first missing one.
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

public final class AdapterHomeBtnOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImgOperation;

  @NonNull
  public final TextView idTvHomeOperationName;

  private AdapterHomeBtnOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImgOperation, @NonNull TextView idTvHomeOperationName) {
    this.rootView = rootView;
    this.idImgOperation = idImgOperation;
    this.idTvHomeOperationName = idTvHomeOperationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeBtnOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeBtnOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToRoot false gives the root layout parameters from that parent
    // but keeps it detached; it is added below only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_btn_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeBtnOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names id_img_operation.
      id = R.id.id_img_operation;
      ImageView idImgOperation = rootView.findViewById(id);
      if (idImgOperation == null) {
        break missingId;
      }

      id = R.id.id_tv_home_operation_name;
      TextView idTvHomeOperationName = rootView.findViewById(id);
      if (idTvHomeOperationName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterHomeBtnOperationBinding((LinearLayout) rootView, idImgOperation,
          idTvHomeOperationName);
    }
    // id holds whichever of the two IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
