/*
 * Holds a single binding id constant, _all, with the value zero.
 */
package com.hh.cmzq;

public class BR {
  public static final int _all = 0;
}
