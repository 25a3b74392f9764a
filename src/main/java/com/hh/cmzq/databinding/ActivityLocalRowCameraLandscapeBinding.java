/*
 * Binds the activity_local_row_camera_landscape layout, whose root is a LinearLayout, to a
 * CameraTouchView, five image views, a linear layout and a StrokeTextView. The inflate overloads
 * create the tree and hand it to bind. bind looks up eight children by ID in declaration order and
 * throws, naming the first one that is absent; otherwise it returns a holder whose public final
 * fields point into that tree. Its fields, IDs and lookup order match the portrait camera binding,
 * though the two classes share no common type beyond ViewBinding.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;
import com.hh.cmzq.camera.CameraTouchView;
import com.hh.cmzq.camera.StrokeTextView;

public final class ActivityLocalRowCameraLandscapeBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CameraTouchView cameraTouchView;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivPhotoBack;

    @NonNull
    public final ImageView ivTakePhoto;

    @NonNull
    public final ImageView ivTouch;

    @NonNull
    public final ImageView ivWatermark;

    @NonNull
    public final LinearLayout llPrepare;

    @NonNull
    public final StrokeTextView tvWatermark;

    /**
     * Private, so every instance comes from bind after all eight lookups have succeeded.
     */
    private ActivityLocalRowCameraLandscapeBinding(@NonNull LinearLayout rootView,
            @NonNull CameraTouchView cameraTouchView, @NonNull ImageView ivLight, @NonNull ImageView ivPhotoBack,
            @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTouch, @NonNull ImageView ivWatermark,
            @NonNull LinearLayout llPrepare, @NonNull StrokeTextView tvWatermark) {
        this.rootView = rootView;
        this.cameraTouchView = cameraTouchView;
        this.ivLight = ivLight;
        this.ivPhotoBack = ivPhotoBack;
        this.ivTakePhoto = ivTakePhoto;
        this.ivTouch = ivTouch;
        this.ivWatermark = ivWatermark;
        this.llPrepare = llPrepare;
        this.tvWatermark = tvWatermark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalRowCameraLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalRowCameraLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the LinearLayout itself; with true it
        // would return parent, and bind would then receive parent as its root.
        View root = inflater.inflate(R.layout.activity_local_row_camera_landscape, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalRowCameraLandscapeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.cameraTouchView;
            // A view under this ID that is not a CameraTouchView fails with ClassCastException at
            // this assignment rather than at the null check.
            CameraTouchView cameraTouchView = rootView.findViewById(R.id.cameraTouchView);
            if (cameraTouchView == null) {
                break missingId;
            }

            id = R.id.iv_light;
            ImageView ivLight = rootView.findViewById(R.id.iv_light);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.iv_photo_back;
            ImageView ivPhotoBack = rootView.findViewById(R.id.iv_photo_back);
            if (ivPhotoBack == null) {
                break missingId;
            }

            id = R.id.iv_take_photo;
            ImageView ivTakePhoto = rootView.findViewById(R.id.iv_take_photo);
            if (ivTakePhoto == null) {
                break missingId;
            }

            id = R.id.iv_touch;
            ImageView ivTouch = rootView.findViewById(R.id.iv_touch);
            if (ivTouch == null) {
                break missingId;
            }

            id = R.id.iv_watermark;
            ImageView ivWatermark = rootView.findViewById(R.id.iv_watermark);
            if (ivWatermark == null) {
                break missingId;
            }

            id = R.id.ll_prepare;
            LinearLayout llPrepare = rootView.findViewById(R.id.ll_prepare);
            if (llPrepare == null) {
                break missingId;
            }

            id = R.id.tv_watermark;
            StrokeTextView tvWatermark = rootView.findViewById(R.id.tv_watermark);
            if (tvWatermark == null) {
                break missingId;
            }

            // All eight views are present here; the cast also requires the root itself to be a
            // LinearLayout.
            return new ActivityLocalRowCameraLandscapeBinding((LinearLayout) rootView, cameraTouchView, ivLight,
                    ivPhotoBack, ivTakePhoto, ivTouch, ivWatermark, llPrepare, tvWatermark);
        }
        // Example: if iv_touch is missing, the four lookups before it succeed and id is left at
        // R.id.iv_touch, so the message names that ID; ivWatermark, llPrepare and tvWatermark are
        // never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
