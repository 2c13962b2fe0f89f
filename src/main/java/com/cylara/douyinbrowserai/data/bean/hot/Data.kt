package com.cylara.douyinbrowserai.data.bean.hot

/** One hot-search entry. */
data class Data(
    val title: String?,
    val url: String?
)
