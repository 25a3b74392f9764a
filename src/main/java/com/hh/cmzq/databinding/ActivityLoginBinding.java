/*
 * Binds the activity_login layout, a RelativeLayout root with two image views, mIvIcon and
 * mIvWxLogin. inflate creates the tree and always ends in bind. bind finds both images by ID in
 * that order and returns a holder of final fields, or throws naming the first one absent.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mIvIcon;

    @NonNull
    public final ImageView mIvWxLogin;

    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvIcon,
            @NonNull ImageView mIvWxLogin) {
        this.rootView = rootView;
        this.mIvIcon = mIvIcon;
        this.mIvWxLogin = mIvWxLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the RelativeLayout itself comes back; the optional attach
        // follows, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If neither image exists, the exception names mIvIcon, since the search stops at the first
     * miss.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.mIvIcon;
            ImageView mIvIcon = rootView.findViewById(R.id.mIvIcon);
            if (mIvIcon == null) {
                break missingId;
            }

            id = R.id.mIvWxLogin;
            ImageView mIvWxLogin = rootView.findViewById(R.id.mIvWxLogin);
            if (mIvWxLogin == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new ActivityLoginBinding((RelativeLayout) rootView, mIvIcon, mIvWxLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
