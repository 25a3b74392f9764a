/*
 * Shows a bottom share sheet that slides in from and out to the bottom edge, with a cancel action
 * and two share targets. Each target reports a fixed integer to the ShareListener, 0 for mWx and 1
 * for mWxPyq, then dismisses. Cancel dismisses without telling the listener.
 */
package com.hh.cmzq.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;

import com.hh.cmzq.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ShareDialog extends BasePopupWindow {
    private ShareListener mShareClickListener;


    public ShareDialog(Context context) {
        super(context);
        // The content is set before initView, since the findViewById calls there need the inflated
        // layout.
        setContentView(R.layout.dialog_layout_share);
        setPopupGravity(Gravity.BOTTOM);
        setPriority(Priority.HIGH);
        initView();
    }

    private void initView() {

        TextView mTvShareCancel = findViewById(R.id.mTvShareCancel);
        TextView mWx = findViewById(R.id.mImageViewWx);
        TextView mWxPyq = findViewById(R.id.mImageViewWxPyq);

        mTvShareCancel.setOnClickListener(v->{
            dismiss();
        });

        mWx.setOnClickListener(v -> {
            // The listener is called before dismiss and without a null check, so
            // setOnShareClickListener must be called before either target can be tapped.
            mShareClickListener.shareType(0);
            dismiss();
        });

        mWxPyq.setOnClickListener(v -> {
            mShareClickListener.shareType(1);
            dismiss();
        });
    }

    public void setOnShareClickListener(ShareListener listener) {
        mShareClickListener = listener;
    }

    public interface ShareListener {
        void shareType(int item);
    }

    /**
     * Slides the content up from the bottom edge when shown; the dismiss animation below moves it
     * back down.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }
}
