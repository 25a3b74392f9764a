/*
 * Serializable geometry with a type and coordinates two lists deep; coordinates is a var and can
 * be replaced.
 */
package com.hh.cmzq.entity

import java.io.Serializable

data class LineGeomEntity(
        var coordinates: List<List<Double>>,
        val type: String
) : Serializable {
}
