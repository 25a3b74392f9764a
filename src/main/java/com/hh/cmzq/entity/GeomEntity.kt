/*
 * Serializable geometry holding a type string and Double coordinates nested three lists deep.
 */
package com.hh.cmzq.entity

import java.io.Serializable

data class GeomEntity(val coordinates: List<List<List<Double>>>, val type: String) :
        Serializable
