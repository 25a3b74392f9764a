/*
 * Binds the adapter_map_check_view layout, whose root must be a LinearLayout, to typed fields for
 * an ImageView, a RelativeLayout and a TextView. inflate builds the view tree and hands it to
 * bind. bind looks up the three children in a fixed order and throws on the first one absent;
 * otherwise it wraps them with the root in a new instance.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class AdapterMapCheckViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImgMap;

  @NonNull
  public final RelativeLayout idRlCheckedState;

  @NonNull
  public final TextView idTvMapName;

  private AdapterMapCheckViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImgMap,
      @NonNull RelativeLayout idRlCheckedState, @NonNull TextView idTvMapName) {
    this.rootView = rootView;
    this.idImgMap = idImgMap;
    this.idRlCheckedState = idRlCheckedState;
    this.idTvMapName = idTvMapName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMapCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMapCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when parent is given, so the result is the layout's
    // own root rather than parent; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_map_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMapCheckViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so if both id_rl_checked_state
    // and id_tv_map_name are missing, only id_rl_checked_state is reported.
    missingId: {
      id = R.id.id_img_map;
      ImageView idImgMap = rootView.findViewById(id);
      if (idImgMap == null) {
        break missingId;
      }

      id = R.id.id_rl_checked_state;
      RelativeLayout idRlCheckedState = rootView.findViewById(id);
      if (idRlCheckedState == null) {
        break missingId;
      }

      id = R.id.id_tv_map_name;
      TextView idTvMapName = rootView.findViewById(id);
      if (idTvMapName == null) {
        break missingId;
      }

      return new AdapterMapCheckViewBinding((LinearLayout) rootView, idImgMap, idRlCheckedState,
          idTvMapName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
