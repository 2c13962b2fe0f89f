/*
 * minTemp and maxTemp are declared in the body, so they are mutable and left out of equals,
 * hashCode, copy and toString.
 */
package com.cylara.douyinbrowserai.data.bean

/**
 * One hour of the 24-hour forecast. temp is a numeric string; minTemp and maxTemp are filled in by
 * the client from the whole list.
 */
data class Hour24(
    val time: String? = null,
    val temp: String,
    val tempEx1: String? = null,
    val textEx: String? = null
) {
    var minTemp: String? = null
    var maxTemp: String? = null
}
