/*
 * Binds the views of the activity_draw_land_by_location layout to typed fields: a map view, a
 * toolbar, several linear and relative layouts, text views and image buttons. Callers either
 * inflate the layout through one of the inflate overloads, which pass the new tree on to bind, or
 * hand an already inflated tree straight to bind. bind looks up fourteen child views by ID in a
 * fixed order. It throws at the first one that is absent; otherwise it builds one holder of final
 * fields, and getRoot exposes the top RelativeLayout.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;
import com.hh.cmzq.map.widget.MapView;

public final class ActivityDrawLandByLocationBinding implements ViewBinding {
    /**
     * The layout's top view, reachable only through getRoot, unlike the public child fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from a lookup in bind that was
     * checked for null, so callers can use the fields without null checks.
     */
    @NonNull
    public final MapView idMapView;

    @NonNull
    public final LinearLayout mLinearLayout;

    @NonNull
    public final LinearLayout mLinearLayout1;

    @NonNull
    public final LinearLayout mLlLocationEnd;

    @NonNull
    public final LinearLayout mLlLocationStart;

    @NonNull
    public final LinearLayout mLlLocationSuspended;

    @NonNull
    public final RelativeLayout mRlLocation;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final TextView mTvArea;

    @NonNull
    public final ImageButton mTvCalculator;

    @NonNull
    public final TextView mTvLandSave;

    @NonNull
    public final ImageButton mTvLocation;

    @NonNull
    public final TextView mTvPerimeter;

    @NonNull
    public final TextView mTvTitle;

    /**
     * Private so instances come only from bind, which has confirmed that every argument was found
     * before it gets here.
     */
    private ActivityDrawLandByLocationBinding(@NonNull RelativeLayout rootView, @NonNull MapView idMapView,
            @NonNull LinearLayout mLinearLayout, @NonNull LinearLayout mLinearLayout1,
            @NonNull LinearLayout mLlLocationEnd, @NonNull LinearLayout mLlLocationStart,
            @NonNull LinearLayout mLlLocationSuspended, @NonNull RelativeLayout mRlLocation,
            @NonNull Toolbar mToolbar, @NonNull TextView mTvArea, @NonNull ImageButton mTvCalculator,
            @NonNull TextView mTvLandSave, @NonNull ImageButton mTvLocation, @NonNull TextView mTvPerimeter,
            @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.idMapView = idMapView;
        this.mLinearLayout = mLinearLayout;
        this.mLinearLayout1 = mLinearLayout1;
        this.mLlLocationEnd = mLlLocationEnd;
        this.mLlLocationStart = mLlLocationStart;
        this.mLlLocationSuspended = mLlLocationSuspended;
        this.mRlLocation = mRlLocation;
        this.mToolbar = mToolbar;
        this.mTvArea = mTvArea;
        this.mTvCalculator = mTvCalculator;
        this.mTvLandSave = mTvLandSave;
        this.mTvLocation = mTvLocation;
        this.mTvPerimeter = mTvPerimeter;
        this.mTvTitle = mTvTitle;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, so adding it to a window or
     * container shows the tree that the fields point into.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add it.
     */
    @NonNull
    public static ActivityDrawLandByLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawLandByLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // parameters. Attaching happens separately below, which keeps the returned view the
        // inflated root rather than parent.
        View root = inflater.inflate(R.layout.activity_draw_land_by_location, parent, false);
        // If attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these IDs, whether it was inflated here or elsewhere;
     * each lookup searches rootView and all of its descendants.
     */
    @NonNull
    public static ActivityDrawLandByLocationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // The labeled block acts as a forward jump: each failed lookup breaks out to the error
        // code after it, and only a run where all fourteen lookups succeed reaches the return
        // inside.
        missingId: {
            id = R.id.id_map_view;
            // findViewById's generic result is cast to MapView on assignment, so a view with this
            // ID but another class throws ClassCastException instead of reaching the null check.
            MapView idMapView = rootView.findViewById(R.id.id_map_view);
            if (idMapView == null) {
                break missingId;
            }

            id = R.id.mLinearLayout;
            LinearLayout mLinearLayout = rootView.findViewById(R.id.mLinearLayout);
            if (mLinearLayout == null) {
                break missingId;
            }

            id = R.id.mLinearLayout1;
            LinearLayout mLinearLayout1 = rootView.findViewById(R.id.mLinearLayout1);
            if (mLinearLayout1 == null) {
                break missingId;
            }

            id = R.id.mLlLocationEnd;
            LinearLayout mLlLocationEnd = rootView.findViewById(R.id.mLlLocationEnd);
            if (mLlLocationEnd == null) {
                break missingId;
            }

            id = R.id.mLlLocationStart;
            LinearLayout mLlLocationStart = rootView.findViewById(R.id.mLlLocationStart);
            if (mLlLocationStart == null) {
                break missingId;
            }

            id = R.id.mLlLocationSuspended;
            LinearLayout mLlLocationSuspended = rootView.findViewById(R.id.mLlLocationSuspended);
            if (mLlLocationSuspended == null) {
                break missingId;
            }

            id = R.id.mRlLocation;
            RelativeLayout mRlLocation = rootView.findViewById(R.id.mRlLocation);
            if (mRlLocation == null) {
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

            id = R.id.mTvCalculator;
            ImageButton mTvCalculator = rootView.findViewById(R.id.mTvCalculator);
            if (mTvCalculator == null) {
                break missingId;
            }

            id = R.id.mTvLandSave;
            TextView mTvLandSave = rootView.findViewById(R.id.mTvLandSave);
            if (mTvLandSave == null) {
                break missingId;
            }

            id = R.id.mTvLocation;
            ImageButton mTvLocation = rootView.findViewById(R.id.mTvLocation);
            if (mTvLocation == null) {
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

            // The cast assumes the root is a RelativeLayout; a rootView of another class throws
            // ClassCastException here even when every child was found.
            return new ActivityDrawLandByLocationBinding((RelativeLayout) rootView, idMapView, mLinearLayout,
                    mLinearLayout1, mLlLocationEnd, mLlLocationStart, mLlLocationSuspended, mRlLocation, mToolbar,
                    mTvArea, mTvCalculator, mTvLandSave, mTvLocation, mTvPerimeter, mTvTitle);
        }
        // Example: if mLinearLayout1 is missing, id still holds R.id.mLinearLayout1 from the step
        // before the break, and getResourceName turns it into a name of the form
        // package:id/mLinearLayout1 for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
