/*
 * Shows a centred, high-priority confirm and cancel popup whose message text is set once, from the
 * string given at construction. Taps on the two buttons are forwarded to the ItemClickListener;
 * neither button dismisses the popup itself. The click handlers call the listener without a null
 * check, so it has to be set before the user can tap.
 */
package com.hh.cmzq.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;

import com.hh.cmzq.R;

import razerdp.basepopup.BasePopupWindow;

public class CustomDialog extends BasePopupWindow {
    private final Context mContext;
    private ItemClickListener mOnItemClickListener;
    private String message;


    public CustomDialog(Context context, String message) {
        super(context);
        mContext = context;
        // Stored before setContentView and initView run, because initView reads it to fill
        // mTvMessage.
        this.message = message;
        setPopupGravity(Gravity.CENTER);
        setPriority(Priority.HIGH);
        setContentView(R.layout.dialog_custom);
        initView();
    }

    private void initView() {
        TextView mTvMessage = findViewById(R.id.mTvMessage);
        mTvMessage.setText(message);
        TextView mTvConfirm = findViewById(R.id.mTvConfirm);
        TextView mTvCancel = findViewById(R.id.mTvCancel);
        mTvCancel.setOnClickListener(view -> mOnItemClickListener.onCancelItemClick());
        mTvConfirm.setOnClickListener(view -> mOnItemClickListener.onConfirmItemClick());
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onCancelItemClick();

        void onConfirmItemClick();
    }

    /**
     * Both overrides return null instead of building a show or dismiss animation.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return null;
    }
}
