/*
 * Binds the camera_focus_view layout, a RelativeLayout holding a CameraView and a
 * FocusMarkerLayout, so callers get both views as fields after one inflate or bind call. bind
 * finds each child by ID beneath the given root. It throws a NullPointerException naming the first
 * missing ID, and otherwise builds the binding with final fields.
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
import com.hh.cmzq.camera.CameraView;
import com.hh.cmzq.camera.FocusMarkerLayout;

public final class CameraFocusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FocusMarkerLayout markerLayout;

  private CameraFocusViewBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull FocusMarkerLayout markerLayout) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.markerLayout = markerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFocusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFocusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_focus_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFocusViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraView;
      // findViewById is generic, so this assignment casts the found view to CameraView; a view
      // with this ID but another class fails with ClassCastException rather than the missing-view
      // error.
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.markerLayout;
      FocusMarkerLayout markerLayout = rootView.findViewById(id);
      if (markerLayout == null) {
        break missingId;
      }

      // The root itself is not looked up by ID; it is cast directly, so it must be the
      // RelativeLayout the layout declares.
      return new CameraFocusViewBinding((RelativeLayout) rootView, cameraView, markerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
