/*
 * Lists MeasureUnitEnum values in a bottom popup titled by the caller and reports the one tapped.
 * The constructor inflates the layout, then initView finds the title, close control and
 * RecyclerView, and initAdapter binds the list through CustomSelectTypeAdapter. That order matters
 * because initAdapter uses the RecyclerView that initView found. A tap passes the item and its
 * position to the optional listener, then dismisses whether or not a listener is set.
 */
package com.hh.cmzq.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.cmzq.R;
import com.hh.cmzq.adapter.CustomSelectTypeAdapter;
import com.hh.cmzq.map.constant.MeasureUnitEnum;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class UnitSelectDialog extends BasePopupWindow {
    private final Context mContext;
    /**
     * The same list is handed to the adapter and indexed by the click position, so the rows shown
     * and the items reported come from one list.
     */
    private final List<MeasureUnitEnum> mData;
    private ItemClickListener mOnItemClickListener;
    private final String mTitle;

    private RecyclerView mRecyclerView;

    public UnitSelectDialog(Context context, List<MeasureUnitEnum> data, String title) {
        super(context);
        mContext = context;
        mData = data;
        mTitle = title;
        setPopupGravity(Gravity.BOTTOM);
        setPriority(Priority.HIGH);
        setContentView(R.layout.dialog_custom_select_type);
        initView();
        // Must run after initView, which assigns mRecyclerView; called earlier, setLayoutManager
        // would hit a null field.
        initAdapter();
    }

    private void initView() {
        TextView title = findViewById(R.id.tv_title);
        TextView ivClose = findViewById(R.id.iv_close);
        mRecyclerView = findViewById(R.id.recyclerView);
        title.setText(mTitle);
        ivClose.setOnClickListener(v -> dismiss());
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 创建Adapter，并指定数据集
        CustomSelectTypeAdapter mAdapter = new CustomSelectTypeAdapter(R.layout.item_custom_select_type, mData);
        // 设置Adapter
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, a tap still closes the popup without reporting anything.
            if (null != mOnItemClickListener) {
                // The position indexes mData directly: tapping the third row gives position 2, and
                // mData.get(2) is reported with index 2.
                mOnItemClickListener.onItemClick(mData.get(position), position);
            }
            dismiss();
        });

    }

    /**
     * Slides the list up from the bottom edge when shown; the dismiss animation below moves it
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

    /**
     * Replaces any earlier listener; it may be set after construction because it is read on each
     * tap.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(MeasureUnitEnum unitEnum, int index);
    }
}
