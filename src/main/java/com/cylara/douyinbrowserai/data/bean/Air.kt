package com.cylara.douyinbrowserai.data.bean

/** Air quality of the city: index, its level and particulate readings. */
data class Air(
    val aqi: Int = 0,
    val category: String? = null,
    val pm25: Int = 0,
    val pm10: Int = 0
)
