/*
 * Binds the dialog_custom_select_type layout, exposing a RecyclerView together with two TextViews
 * held as ivClose and tvTitle. inflate creates the tree, and bind resolves each child by ID under
 * the root in a fixed order. On the first missing view it fails fast with a NullPointerException
 * that names the ID; on success the LinearLayout root and children are stored in final fields.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class DialogCustomSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource chosen here fixes which IDs bind can find; bind on any other tree
    // succeeds only if that tree has all three IDs and a LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_custom_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs such as iv_close and tv_title also appear in other layouts, but findViewById searches
      // only this root and its descendants, so a view with the same ID in another inflated tree is
      // never picked up.
      id = R.id.iv_close;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustomSelectTypeBinding((LinearLayout) rootView, ivClose, recyclerView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
