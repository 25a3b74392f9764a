/*
 * Named integer status codes to compare against response codes.
 */
package com.hh.cmzq.http

object HttpStatusConstants {
    const val SUCCESS = 0
    const val FILE = 1
    const val LOGIN_TIME_OUT = 2
}
