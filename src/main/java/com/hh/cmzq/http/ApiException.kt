/*
 * Base IOException for API failures; it carries only a message.
 */
package com.hh.cmzq.http

import java.io.IOException

open class ApiException(message: String) : IOException(message)
