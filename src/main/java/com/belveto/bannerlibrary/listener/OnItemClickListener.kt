package com.belveto.bannerlibrary.listener

import android.view.View

/**
 *  轮播图item点击监听
 **/
interface OnItemClickListener {
    /**
     * item 点击事件
     *
     * @param view     被点击的view
     * @param position item的position
     */
    fun onItemClick(view: View, position: Int)
}
