/*
 * Binds the layout_focus_marker layout, which is inflated straight into a required parent, and
 * keeps references to its ImageView fill and FrameLayout focusMarkerContainer. Because the
 * inflated views become children of the parent, the parent itself serves as the binding's root and
 * as the view searched by bind.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class LayoutFocusMarkerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fill;

  @NonNull
  public final FrameLayout focusMarkerContainer;

  private LayoutFocusMarkerBinding(@NonNull View rootView, @NonNull ImageView fill,
      @NonNull FrameLayout focusMarkerContainer) {
    this.rootView = rootView;
    this.fill = fill;
    this.focusMarkerContainer = focusMarkerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so
    // there is no separate root to bind and no detached variant of this method.
    inflater.inflate(R.layout.layout_focus_marker, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFocusMarkerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      ImageView fill = rootView.findViewById(R.id.fill);
      if (fill == null) {
        // Here id is assigned only after a failed lookup, so on the error path it names the view
        // that was not found.
        id = R.id.fill;
        break missingId;
      }
      FrameLayout focusMarkerContainer = rootView.findViewById(R.id.focusMarkerContainer);
      if (focusMarkerContainer == null) {
        id = R.id.focusMarkerContainer;
        break missingId;
      }
      return new LayoutFocusMarkerBinding(rootView, fill, focusMarkerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
