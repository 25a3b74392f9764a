/*
 * Empty class whose only content is an annotation suppressing unused and null warnings.
 */
package com.hh.cmzq;

@SuppressWarnings({"unused", "null"})
public class DataBindingTriggerClass {
}
