/*
 * Shows a centred agreement popup with agree and decline buttons, plus two links to the policy
 * texts, and forwards each of them to one ItemClickListener method. Decline dismisses the popup
 * before it notifies onLeftItemClick. Agree and both links leave the popup showing, so closing it
 * after agreement is up to the caller. The listener is looked up on each tap and never
 * null-checked, so it must be set before the popup is shown.
 */
package com.hh.cmzq.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.hh.cmzq.R;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyPolicyDialog extends BasePopupWindow {
    private final Context mContext;
    private ItemClickListener mOnItemClickListener;


    public PrivacyPolicyDialog(Context context) {
        super(context);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        setPriority(Priority.HIGH);
        setContentView(R.layout.dialog_privacy_agreement);
        initView();
    }

    private void initView() {
        TextView id_btn_agree = findViewById(R.id.id_btn_agree);
        TextView id_btn_not_agree = findViewById(R.id.id_btn_not_agree);
        TextView mTvPrivacyPolicy = findViewById(R.id.mTvPrivacyPolicy);
        TextView mTvUserAgreement = findViewById(R.id.mTvUserAgreement);
        id_btn_agree.setOnClickListener(view -> mOnItemClickListener.onItemClick());
        id_btn_not_agree.setOnClickListener(view -> {
            // Dismiss is called first, so onLeftItemClick runs while the popup is already closing.
            dismiss();
            mOnItemClickListener.onLeftItemClick();
        });
        // The two link handlers don't dismiss, so the popup is still showing when the listener
        // returns.
        mTvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onPrivacyPolicyItemClick();
            }
        });

        mTvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onUserAgreementItemClick();
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick();

        void onLeftItemClick();

        void onUserAgreementItemClick();

        void onPrivacyPolicyItemClick();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return null;
    }
}
