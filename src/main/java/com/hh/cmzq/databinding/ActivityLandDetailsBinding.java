/*
 * Binds the activity_land_details layout, with a RelativeLayout root, to a map view, a linear
 * layout, a toolbar and three text views. Inflation goes through the inflate overloads, which
 * always finish in bind. bind looks up the six children in a fixed order and returns a holder of
 * final fields, or throws on the first absent view. It has the same shape as the
 * draw-land-by-location binding, but without the location layouts, the image buttons or the save
 * text.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;
import com.hh.cmzq.map.widget.MapView;

public final class ActivityLandDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found in bind under the ID id_map_view; assigned once and never null after construction.
     */
    @NonNull
    public final MapView idMapView;

    @NonNull
    public final LinearLayout mLinearLayout;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final TextView mTvArea;

    @NonNull
    public final TextView mTvPerimeter;

    @NonNull
    public final TextView mTvTitle;

    private ActivityLandDetailsBinding(@NonNull RelativeLayout rootView, @NonNull MapView idMapView,
            @NonNull LinearLayout mLinearLayout, @NonNull Toolbar mToolbar, @NonNull TextView mTvArea,
            @NonNull TextView mTvPerimeter, @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.idMapView = idMapView;
        this.mLinearLayout = mLinearLayout;
        this.mToolbar = mToolbar;
        this.mTvArea = mTvArea;
        this.mTvPerimeter = mTvPerimeter;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the caller places getRoot in the
     * window or a container.
     */
    @NonNull
    public static ActivityLandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLandDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent without adding it; attaching here would make inflate return
        // parent instead of the root.
        View root = inflater.inflate(R.layout.activity_land_details, parent, false);
        // A true attachToParent with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a tree that holds every ID except mTvArea passes the first three lookups, sets id
     * to R.id.mTvArea and breaks out, so the exception names mTvArea; mTvPerimeter and mTvTitle
     * are never searched for.
     */
    @NonNull
    public static ActivityLandDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.id_map_view;
            MapView idMapView = rootView.findViewById(R.id.id_map_view);
            if (idMapView == null) {
                break missingId;
            }

            id = R.id.mLinearLayout;
            LinearLayout mLinearLayout = rootView.findViewById(R.id.mLinearLayout);
            if (mLinearLayout == null) {
                break missingId;
            }

            id = R.id.mToolbar;
            Toolbar mToolbar = rootView.findViewById(R.id.mToolbar);
            if (mToolbar == null) {
                break missingId;
            }

            id = R.id.mTvArea;
            TextView mTvArea = rootView.findViewById(R.id.mTvArea);
            if (mTvArea == null) {
                break missingId;
            }

            id = R.id.mTvPerimeter;
            TextView mTvPerimeter = rootView.findViewById(R.id.mTvPerimeter);
            if (mTvPerimeter == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = rootView.findViewById(R.id.mTvTitle);
            if (mTvTitle == null) {
                break missingId;
            }

            return new ActivityLandDetailsBinding((RelativeLayout) rootView, idMapView, mLinearLayout, mToolbar,
                    mTvArea, mTvPerimeter, mTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
