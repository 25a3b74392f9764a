/*
 * Binds the dialog_set_homework layout: a LinearLayout root holding two EditTexts, idEtDj and
 * idEtKf, and three TextViews, tvCancel, tvSubmit and tvTitle. inflate produces the tree, and bind
 * checks each of the five IDs in that order. It throws a NullPointerException built from the first
 * missing ID's resource name, so every returned binding has all fields resolved. The binding holds
 * view references only; reading or validating the EditText contents is left to callers.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class DialogSetHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idEtDj;

  @NonNull
  public final EditText idEtKf;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogSetHomeworkBinding(@NonNull LinearLayout rootView, @NonNull EditText idEtDj,
      @NonNull EditText idEtKf, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idEtDj = idEtDj;
    this.idEtKf = idEtKf;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetHomeworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_et_dj;
      // Requires the view at id_et_dj to be an EditText or a subclass; the assignment casts the
      // generic findViewById result, so a plain TextView there would throw ClassCastException, not
      // the missing-view error.
      EditText idEtDj = rootView.findViewById(id);
      if (idEtDj == null) {
        break missingId;
      }

      id = R.id.id_et_kf;
      EditText idEtKf = rootView.findViewById(id);
      if (idEtKf == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups succeed, so a wrong root type
      // surfaces after the ID checks.
      return new DialogSetHomeworkBinding((LinearLayout) rootView, idEtDj, idEtKf, tvCancel,
          tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
