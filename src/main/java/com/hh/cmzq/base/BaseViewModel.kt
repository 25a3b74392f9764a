/*
 * Base ViewModel holding page and list state fields, both starting at 0, that logs its class name
 * when cleared.
 */
package com.hh.cmzq.base

import androidx.lifecycle.ViewModel
import unnamed.LogUtils

/**
 * 基类，提供通用观察者
 * 页面状态，列表状态
 */
abstract class BaseViewModel : ViewModel() {

    val pageState: ObservableItemField<Int> = ObservableItemField<Int>()
    val listState = ObservableItemField<Int>()

    init {
        pageState.set(0)
        listState.set(0)
    }

    override fun onCleared() {
        super.onCleared()
        LogUtils.i("${this.javaClass.simpleName}:onCleared()")
    }

}
