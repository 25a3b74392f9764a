/*
 * Collects two decimal numbers, a working width and a unit price, in a centred popup and passes
 * them to an optional confirm listener. Submit checks both fields against the same pattern. On the
 * first bad field it shows a toast and keeps the popup open. Otherwise it parses both texts as
 * doubles, calls the listener if one is set, then dismisses. Cancel only dismisses.
 */
package com.hh.cmzq.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.EditText;

import com.hh.cmzq.R;
import com.hh.cmzq.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class SetHomeworkDialog extends BasePopupWindow {
    private final Context mContext;
    private EditText etKf;
    private EditText etDj;
    /**
     * Optional: while it is null, a valid submit still dismisses without reporting the values.
     */
    OnConfirmListener listener;

    public SetHomeworkDialog(Context context) {
        super(context);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        setPriority(Priority.HIGH);
        setContentView(R.layout.dialog_set_homework);
        initView();
    }

    private void initView() {
        etKf = findViewById(R.id.id_et_kf);
        etDj = findViewById(R.id.id_et_dj);

        findViewById(R.id.tv_cancel).setOnClickListener(
                view -> {
                    dismiss();
                }
        );

        findViewById(R.id.tv_submit).setOnClickListener(
                view -> {
                    // Empty or non-number text is refused; width is tested first, so with both
                    // fields refused only the width message is shown.
                    if (!etKf.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                        ToastUtil.showToast("请输入当前作业宽幅");
                        return;
                    } else if (!etDj.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                        ToastUtil.showToast("请输入当前作业单价");
                        return;
                    }

                    if (listener != null) {
                        // Every text that passed the pattern parses as a double, for example "12."
                        // gives 12.0 and ".5" gives 0.5; the fields are read again here, not
                        // reused from the check.
                        listener.onClickConfirm(Double.parseDouble(etKf.getText().toString()),
                                Double.parseDouble(etDj.getText().toString()));
                    }
                    dismiss();
                }
        );
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener{
        void onClickConfirm(double kf, double dj);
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
