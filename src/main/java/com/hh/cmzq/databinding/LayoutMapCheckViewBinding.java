/*
 * Inflates or adopts the layout_map_check_view layout and keeps typed handles to its root
 * LinearLayout, the CheckBox idCbMap, the LinearLayout idLlMapCheckBg and the RecyclerView
 * idRcvMap. Every construction path ends in bind, so a holder only exists once all three children
 * have been found under the root.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class LayoutMapCheckViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox idCbMap;

  @NonNull
  public final LinearLayout idLlMapCheckBg;

  @NonNull
  public final RecyclerView idRcvMap;

  private LayoutMapCheckViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox idCbMap,
      @NonNull LinearLayout idLlMapCheckBg, @NonNull RecyclerView idRcvMap) {
    this.rootView = rootView;
    this.idCbMap = idCbMap;
    this.idLlMapCheckBg = idLlMapCheckBg;
    this.idRcvMap = idRcvMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapCheckViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order checkbox, background layout, list. With the first two present and
      // id_rcv_map absent, id ends as R.id.id_rcv_map and that name is thrown.
      id = R.id.id_cb_map;
      CheckBox idCbMap = rootView.findViewById(id);
      if (idCbMap == null) {
        break missingId;
      }

      id = R.id.id_ll_map_check_bg;
      LinearLayout idLlMapCheckBg = rootView.findViewById(id);
      if (idLlMapCheckBg == null) {
        break missingId;
      }

      id = R.id.id_rcv_map;
      RecyclerView idRcvMap = rootView.findViewById(id);
      if (idRcvMap == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a LinearLayout.
      return new LayoutMapCheckViewBinding((LinearLayout) rootView, idCbMap, idLlMapCheckBg,
          idRcvMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
