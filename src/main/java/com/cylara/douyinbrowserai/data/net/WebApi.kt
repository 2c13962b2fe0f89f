/*
 * Declares the single navigation-data endpoint, whose response is marked with the Encrypted
 * annotation.
 */
package com.cylara.douyinbrowserai.data.net

import retrofit2.http.GET

import com.cylara.douyinbrowserai.data.bean.web.WebData

interface WebApi {

    @GET("browser/nav_data")
    @com.welsalia.base.net.convert.Encrypted
    suspend fun getWebData(): WebData
}
