/*
 * Wraps a message, an integer code and a payload whose type T the caller chooses.
 */
package com.hh.cmzq.entity

class BaseRequestEntity<T>(val message: String, val code: Int, val content: T)
