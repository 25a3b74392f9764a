/*
 * Binds the dialog_privacy_agreement layout, a LinearLayout root with six TextViews held as
 * idBtnAgree, idBtnNotAgree, idTvContent, idTvTitle, mTvPrivacyPolicy and mTvUserAgreement. Both
 * inflate overloads end in bind, which searches the tree under the root for each ID in that order.
 * It breaks to the error path on the first null and otherwise calls the private constructor. A
 * returned binding therefore has all six fields set and non-null, so callers need no null checks
 * of their own.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idBtnAgree;

  @NonNull
  public final TextView idBtnNotAgree;

  @NonNull
  public final TextView idTvContent;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final TextView mTvPrivacyPolicy;

  @NonNull
  public final TextView mTvUserAgreement;

  private DialogPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idBtnAgree, @NonNull TextView idBtnNotAgree, @NonNull TextView idTvContent,
      @NonNull TextView idTvTitle, @NonNull TextView mTvPrivacyPolicy,
      @NonNull TextView mTvUserAgreement) {
    this.rootView = rootView;
    this.idBtnAgree = idBtnAgree;
    this.idBtnNotAgree = idBtnNotAgree;
    this.idTvContent = idTvContent;
    this.idTvTitle = idTvTitle;
    this.mTvPrivacyPolicy = mTvPrivacyPolicy;
    this.mTvUserAgreement = mTvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the new root is neither attached
    // nor given layout params from a container; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_btn_agree;
      TextView idBtnAgree = rootView.findViewById(id);
      if (idBtnAgree == null) {
        break missingId;
      }

      id = R.id.id_btn_not_agree;
      TextView idBtnNotAgree = rootView.findViewById(id);
      if (idBtnNotAgree == null) {
        break missingId;
      }

      id = R.id.id_tv_content;
      TextView idTvContent = rootView.findViewById(id);
      if (idTvContent == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      TextView idTvTitle = rootView.findViewById(id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvPrivacyPolicy;
      TextView mTvPrivacyPolicy = rootView.findViewById(id);
      if (mTvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mTvUserAgreement;
      TextView mTvUserAgreement = rootView.findViewById(id);
      if (mTvUserAgreement == null) {
        break missingId;
      }

      return new DialogPrivacyAgreementBinding((LinearLayout) rootView, idBtnAgree, idBtnNotAgree,
          idTvContent, idTvTitle, mTvPrivacyPolicy, mTvUserAgreement);
    }
    // If all six IDs were missing, only id_btn_agree would be named here, since the checks stop at
    // the first failure; once it is present, the next missing ID is reported on the following
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
