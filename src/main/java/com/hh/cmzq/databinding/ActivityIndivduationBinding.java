/*
 * Binds the activity_indivduation layout, whose root is a LinearLayout, to a checkbox, a toolbar
 * and a title text view. The inflate overloads create the view tree and pass it to bind. bind
 * looks up the three children by ID in that order and either returns the holder or throws, naming
 * the first one missing.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class ActivityIndivduationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox mCbRecommend;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final TextView mTvTitle;

    private ActivityIndivduationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox mCbRecommend,
            @NonNull Toolbar mToolbar, @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.mCbRecommend = mCbRecommend;
        this.mToolbar = mToolbar;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIndivduationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIndivduationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the next step, so the value returned is the inflated LinearLayout
        // and not parent.
        View root = inflater.inflate(R.layout.activity_indivduation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups happen in a fixed order, so if both mToolbar and mTvTitle are absent, the exception
     * names only mToolbar.
     */
    @NonNull
    public static ActivityIndivduationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.mCbRecommend;
            CheckBox mCbRecommend = rootView.findViewById(R.id.mCbRecommend);
            if (mCbRecommend == null) {
                break missingId;
            }

            id = R.id.mToolbar;
            Toolbar mToolbar = rootView.findViewById(R.id.mToolbar);
            if (mToolbar == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = rootView.findViewById(R.id.mTvTitle);
            if (mTvTitle == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityIndivduationBinding((LinearLayout) rootView, mCbRecommend, mToolbar, mTvTitle);
        }
        // getResourceName converts the numeric ID back to its package:type/entry name so the
        // message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
