/*
 * Inflates or adopts the fragment_tool layout and holds its root LinearLayout plus the
 * RecyclerView mRvTool. Both inflate overloads delegate to bind, which requires mRvTool to be
 * present under the root and otherwise throws, naming its id.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvTool;

  private FragmentToolBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRvTool) {
    this.rootView = rootView;
    this.mRvTool = mRvTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root, not the parent. When
    // attachToParent is true, parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mRvTool;
      RecyclerView mRvTool = rootView.findViewById(id);
      if (mRvTool == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or the cast throws ClassCastException.
      return new FragmentToolBinding((LinearLayout) rootView, mRvTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
