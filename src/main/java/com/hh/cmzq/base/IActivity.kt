/*
 * Callbacks a screen supplies: its layout id, view setup and data loading.
 */
package com.hh.cmzq.base

interface IActivity {

    /**
     * 布局id
     */
    fun getLayoutId(): Int

    /**
     * 初始化view
     */
    fun initView()

    /**
     * 初始化数据，viewmodel
     */
    fun initData()
}
