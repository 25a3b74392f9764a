/*
 * Wraps a failed response entity and uses its message as the exception text.
 */
package com.hh.cmzq.http

import com.hh.cmzq.entity.BaseRequestEntity

class HttpException(val baseRequestEntity: BaseRequestEntity<Any>) :
    ApiException(baseRequestEntity.message)
