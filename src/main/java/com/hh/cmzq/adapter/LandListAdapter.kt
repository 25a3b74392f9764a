/*
 * Binds each LandListEntityItem to one adapter_land_list_item row, with a check box for its check
 * flag and text views for area in mu, perimeter in metres, creation time and title.
 */
package com.hh.cmzq.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hh.cmzq.R
import com.hh.cmzq.entity.LandListEntityItem

class LandListAdapter : BaseQuickAdapter<LandListEntityItem, BaseViewHolder>(R.layout.adapter_land_list_item) {
    override fun convert(holder: BaseViewHolder, item: LandListEntityItem) {
        val mCbCheck: CheckBox = holder.getView(R.id.mCbCheck)
        // A null check counts as unchecked, because only an exact true ticks the box.
        mCbCheck.isChecked = item.check == true
        holder.setText(R.id.mTvLayerArea, String.format("面积：%s亩", item.area))
        holder.setText(R.id.mTvLayerPerimeter, String.format("周长：%s米", item.perimeter))
        holder.setText(R.id.mTvLayerTime, String.format("时间：%s", item.createTime))
        holder.setText(R.id.mTvLayerName, item.title )
    }
}
