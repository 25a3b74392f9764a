package com.hh.cmzq.http

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Request fields gathered with put and sent as one JSON body.
 */
class RequestParams {
    /**
     * Insertion order is the JSON field order. Putting a key again replaces its value in place.
     */
    private val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): RequestParams {
        params[key] = value
        return this
    }

    val body: RequestBody
        get() = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
}
