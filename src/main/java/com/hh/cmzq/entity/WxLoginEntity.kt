/*
 * Mutable holder pairing a userId with an authorization string; as a plain class it has no
 * generated equals.
 */
package com.hh.cmzq.entity

class WxLoginEntity(var userId: String, var authorization: String) {
}
