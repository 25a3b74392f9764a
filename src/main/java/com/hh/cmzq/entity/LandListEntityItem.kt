/*
 * Serializable land record whose coordinates arrive as one string; check is its only var, and
 * because data-class equality and hashCode include it, toggling check changes both.
 */
package com.hh.cmzq.entity

import java.io.Serializable

data class LandListEntityItem(val area: Double, val coordinates: String, val createTime: String,
                              val id: Int, val perimeter: Double, val title: String, val type: String,
                              val userId: Int, val wide: String, var check: Boolean) : Serializable
