package com.hh.cmzq.base

/**
 * 接口类型的model
 */
interface IModel
