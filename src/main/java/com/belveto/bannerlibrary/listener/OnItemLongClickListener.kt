package com.belveto.bannerlibrary.listener

import android.view.View

/**
 *  item长按点击监听
 **/
interface OnItemLongClickListener {
    /**
     * 长按item的处理事件
     *
     * @param view     被点击的view
     * @param position item的position
     */
    fun onItemLongClick(view: View, position: Int)
}
