/*
 * Declares the Retrofit endpoints as RxJava Observables, so each subscription to a returned
 * Observable issues one HTTP request. Most replies are typed as BaseRequestEntity, whose message
 * HttpException uses as its exception text.
 */
package com.hh.cmzq.http

import com.hh.cmzq.entity.BaseRequestEntity
import com.hh.cmzq.entity.InfoResponseEntity
import com.hh.cmzq.entity.LandListEntityItem
import com.hh.cmzq.entity.WxLoginEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @GET("/api/cm/user/getInfo")
    fun getInfo(): Observable<BaseRequestEntity<InfoResponseEntity>>

    @POST("/api/cm/wx/login")
    fun wxLogin(@Body body: RequestBody): Observable<BaseRequestEntity<WxLoginEntity>>

    @POST("/api/cm/plot/saveRecord")
    fun saveRecord(@Body body: RequestBody): Observable<BaseRequestEntity<Any>>
    @GET("/api/cm/plot/obtainRecord")
    fun obtainRecord(): Observable<BaseRequestEntity<List<LandListEntityItem>>>

    /**
     * plotId is sent as a URL query parameter, because this DELETE call has no body.
     */
    @DELETE("/api/cm/plot/delRecord")
    fun delRecord(@Query("plotId") plotId: String): Observable<BaseRequestEntity<Any>>
    /**
     * Unlike the other endpoints, this reply is not typed as BaseRequestEntity, so callers receive
     * the deserialized value untyped.
     */
    @GET("/api/cm/plot/recordDetail")
    fun recordDetail(@Query("record") record: String): Observable<Any>
}
