/*
 * Mutable holder of an integer res and a string dec; as a plain class it compares by identity.
 */
package com.hh.cmzq.entity

class UniversalEntity(var res: Int, var dec: String) {
}
