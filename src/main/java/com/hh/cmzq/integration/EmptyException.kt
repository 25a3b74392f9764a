/*
 * IOException for absent data, with a fixed default message when none is given.
 */
package com.hh.cmzq.integration

import java.io.IOException

class EmptyException(message: String = "暂无数据") : IOException(message)
