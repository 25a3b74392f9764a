/*
 * Adds to BaseViewModel an abstract model property that each subclass must supply.
 */
package com.hh.cmzq.base

/**
 * viewmodel中带model的实现类
 */
abstract class BaseVMModel<M : BaseModel>  : BaseViewModel() {

    abstract var mModel : M

}
