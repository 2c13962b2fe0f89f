package com.cylara.douyinbrowserai.data.bean

/** One life index (clothing, sport, UV...): its name, level and advice. */
data class Live(
    val name: String? = null,
    val category: String? = null,
    val text: String? = null
)
