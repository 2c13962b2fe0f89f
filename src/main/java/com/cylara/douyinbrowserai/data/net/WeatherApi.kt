/*
 * Declares Retrofit suspend endpoints for weather data, each keyed by an area code sent as the
 * adCode query parameter.
 */
package com.cylara.douyinbrowserai.data.net

import retrofit2.http.GET
import retrofit2.http.Query

import com.cylara.douyinbrowserai.data.bean.Air
import com.cylara.douyinbrowserai.data.bean.Day30
import com.cylara.douyinbrowserai.data.bean.Hour24
import com.cylara.douyinbrowserai.data.bean.Live
import com.cylara.douyinbrowserai.data.bean.WeatherIndex

interface WeatherApi {
    @GET("app-centre/app/weather/indices/weather")
    suspend fun getWeatherIndex(@Query("adCode") adCode: String): WeatherIndex

    @GET("app-centre/app/weather/hour")
    suspend fun listHour(@Query("adCode") adCode: String): MutableList<Hour24>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths of the other endpoints.
     */
    @GET("/app-centre/app/weather/day/thirty/not")
    suspend fun listDay30(@Query("adCode")adCode: String): MutableList<Day30>

    /**
     * The fifteen-day list reuses the Day30 item type.
     */
    @GET("app-centre/app/weather/day/fifteen")
    suspend fun listDay15(@Query("adCode") adCode: String): MutableList<Day30>

    @GET("app-centre/app/weather/air")
    suspend fun getAir(@Query("adCode") adCode: String): Air

    @GET("app-centre/app/weather/indices/life")
    suspend fun listLive(@Query("adCode") adCode: String): MutableList<Live>
}
