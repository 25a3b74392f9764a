/*
 * Binds each MeasureUnitEnum into a BaseQuickAdapter row. The unit's own string goes into the name
 * view. A fixed description string resource, chosen by the enum constant, goes into the content
 * view.
 */
package com.hh.cmzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hh.cmzq.R;
import com.hh.cmzq.map.constant.MeasureUnitEnum;

import java.util.List;

public class CustomSelectTypeAdapter extends BaseQuickAdapter<MeasureUnitEnum, BaseViewHolder> {

    public CustomSelectTypeAdapter(int layoutId, List<MeasureUnitEnum> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeasureUnitEnum item) {
        helper.setText(R.id.tv_name, item.getUnitStr());
        // Only SQUARE_METER, BIG_MU and HECTARE get a description, and any other constant sets no
        // text on tv_content during this bind.
        switch (item) {
            case SQUARE_METER:
                helper.setText(R.id.tv_content, getContext().getString(R.string.txt_square_meter_con));
                break;
            case BIG_MU:
                helper.setText(R.id.tv_content, getContext().getString(R.string.txt_big_mu_con));
                break;
            case HECTARE:
                helper.setText(R.id.tv_content, getContext().getString(R.string.txt_hectare_con));
                break;
        }
    }
}
