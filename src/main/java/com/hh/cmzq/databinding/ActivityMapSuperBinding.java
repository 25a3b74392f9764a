/*
 * Wraps the activity_map_super layout, whose RelativeLayout root must contain a view with ID
 * id_map_view; inflate builds the tree and bind looks up that single MapView, throwing
 * NullPointerException if it is absent.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;
import com.hh.cmzq.map.widget.MapView;

public final class ActivityMapSuperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView idMapView;

  private ActivityMapSuperBinding(@NonNull RelativeLayout rootView, @NonNull MapView idMapView) {
    this.rootView = rootView;
    this.idMapView = idMapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not parent; attaching,
    // if asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSuperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_map_view;
      MapView idMapView = rootView.findViewById(id);
      if (idMapView == null) {
        break missingId;
      }

      // Casting requires the bound root to be a RelativeLayout.
      return new ActivityMapSuperBinding((RelativeLayout) rootView, idMapView);
    }
    // Reachable only after the lookup above failed, so id is id_map_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
