/*
 * Immutable value class of four string fields; the data class compares all four for equality.
 */
package com.hh.cmzq.entity

data class InfoResponseEntity(val userId: String, val uuid: String, val nikeName: String, val iconPath: String)
