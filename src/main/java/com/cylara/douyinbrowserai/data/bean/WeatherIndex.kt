package com.cylara.douyinbrowserai.data.bean

/** The weather now. */
data class WeatherIndex(
    val temp: String? = null,
    val text: String? = null,
    val humidity: String? = null,
    val windDir: String? = null,
    val windScale: String? = null
)
