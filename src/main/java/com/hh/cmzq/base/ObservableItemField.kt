/*
 * MutableLiveData with get and set wrappers. Because set calls setValue, it must run on the main
 * thread.
 */
package com.hh.cmzq.base

import androidx.lifecycle.MutableLiveData

/**
 * Item字段，自带刷新数据的
 */
class ObservableItemField<T> : MutableLiveData<T>() {

     fun set(value: T?) {
        setValue(value)
    }


    fun get(): T? {
        return getValue()
    }

}
