/*
 * Inflates or adopts the public_layout_toolbar layout, whose root is a Toolbar containing an
 * ImageView, two RelativeLayouts and two TextViews. Both inflate overloads end in bind, which
 * finds the five children by id and throws, naming the first one absent. The root Toolbar is
 * exposed twice, through getRoot and through the public toolbar field.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class PublicLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView publicIvBack;

  @NonNull
  public final RelativeLayout publicRlBack;

  @NonNull
  public final RelativeLayout publicRlRight;

  @NonNull
  public final TextView publicToolbarTitle;

  @NonNull
  public final TextView publicTvRight;

  @NonNull
  public final Toolbar toolbar;

  private PublicLayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView publicIvBack,
      @NonNull RelativeLayout publicRlBack, @NonNull RelativeLayout publicRlRight,
      @NonNull TextView publicToolbarTitle, @NonNull TextView publicTvRight,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.publicIvBack = publicIvBack;
    this.publicRlBack = publicRlBack;
    this.publicRlRight = publicRlRight;
    this.publicToolbarTitle = publicToolbarTitle;
    this.publicTvRight = publicTvRight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the toolbar detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the Toolbar itself instead of the parent, which bind needs for its
    // cast. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.public_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.public_iv_back;
      ImageView publicIvBack = rootView.findViewById(id);
      if (publicIvBack == null) {
        break missingId;
      }

      id = R.id.public_rl_back;
      RelativeLayout publicRlBack = rootView.findViewById(id);
      if (publicRlBack == null) {
        break missingId;
      }

      id = R.id.public_rl_right;
      RelativeLayout publicRlRight = rootView.findViewById(id);
      if (publicRlRight == null) {
        break missingId;
      }

      id = R.id.public_toolbar_title;
      TextView publicToolbarTitle = rootView.findViewById(id);
      if (publicToolbarTitle == null) {
        break missingId;
      }

      id = R.id.public_tv_right;
      TextView publicTvRight = rootView.findViewById(id);
      if (publicTvRight == null) {
        break missingId;
      }

      // No lookup is done for toolbar: it is the root view itself, so it cannot be missing, and
      // the cast requires the root to be a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      // The Toolbar is passed twice, so rootView and toolbar refer to the same object.
      return new PublicLayoutToolbarBinding((Toolbar) rootView, publicIvBack, publicRlBack,
          publicRlRight, publicToolbarTitle, publicTvRight, toolbar);
    }
    // Only the five child lookups can reach this point, so the reported id is always one of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
