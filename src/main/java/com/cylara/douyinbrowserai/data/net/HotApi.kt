package com.cylara.douyinbrowserai.data.net

import retrofit2.http.GET
import retrofit2.http.Query

import com.cylara.douyinbrowserai.data.bean.hot.Data

/**
 * Served as plain JSON in its envelope, so it is built without the AES interceptor.
 */
interface HotApi {
    /**
     * platformType 1..4 picks one hot-search tab's list; without it every platform's entries come.
     */
    @GET("app-centre/app/hot/list")
    suspend fun getHotData(@Query("platformType") platformType: Int? = null): HttpOuterResult<List<Data>>
}
