package com.hh.cmzq.base

/**
 * model的基类
 */
open class BaseModel : IModel
