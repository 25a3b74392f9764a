/*
 * Declares an empty public class with no fields or methods.
 */
package com.hh.cmzq.map.module;

public class MapFactory {

}
