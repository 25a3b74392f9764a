/*
 * Shows a bottom-anchored, high-priority popup with two layer choices and a close control. Each
 * layer choice forwards its tap to the ItemClickListener and leaves the popup open. Only the close
 * view dismisses it here.
 */
package com.hh.cmzq.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;

import com.hh.cmzq.R;

import razerdp.basepopup.BasePopupWindow;

public class LayerDialog extends BasePopupWindow {
    private final Context mContext;
    private ItemClickListener mOnItemClickListener;


    public LayerDialog(Context context) {
        super(context);
        mContext = context;
        setPriority(Priority.HIGH);
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_layer);
        initView();
    }

    private void initView() {
        TextView mTvTdtLayer = findViewById(R.id.mTvTdtLayer);
        TextView mTvGdLayer = findViewById(R.id.mTvGdLayer);
        // The listener is read on each tap, not when the handler is attached, so
        // setOnItemClickListener may come after construction but must come before any tap.
        mTvTdtLayer.setOnClickListener(view -> mOnItemClickListener.onTdtItemClick());
        mTvGdLayer.setOnClickListener(view -> mOnItemClickListener.onGdItemClick());
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onTdtItemClick();

        void onGdItemClick();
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
