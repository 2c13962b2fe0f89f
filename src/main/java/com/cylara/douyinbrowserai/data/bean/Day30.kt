package com.cylara.douyinbrowserai.data.bean

/** One day of the 15- and 30-day forecasts. */
data class Day30(
    val date: String? = null,
    val week: String? = null,
    val maxTemp: String? = null,
    val minTemp: String? = null,
    val textDay: String? = null
)
