/*
 * Retrofit endpoints for the tracking backend. showAd and clickAd both POST a caller-built JSON
 * body to the same ad report path. open POSTs with no body and returns the switch settings that
 * TrackManager reads.
 */
package com.calsalix.lib_track;

import com.calsalix.lib_track.bean.BaseTrackResponse;
import com.calsalix.lib_track.bean.SwitchBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AdService {
    @Headers("Content-Type: application/json")
    @POST("/api/dataplatform/appReport/ad")
    Call<BaseTrackResponse<String>> showAd(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("/api/dataplatform/appReport/ad")
    Call<BaseTrackResponse<String>> clickAd(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("/api/dataplatform/appReport/open")
    Call<BaseTrackResponse<SwitchBean>> open();
}
