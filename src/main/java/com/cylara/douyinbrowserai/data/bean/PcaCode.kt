package com.cylara.douyinbrowserai.data.bean

/** A province, city or area: its 6-digit area code, name and the areas under it. */
data class PcaCode(
    val code: String,
    val name: String,
    val children: List<PcaCode>? = null
)
