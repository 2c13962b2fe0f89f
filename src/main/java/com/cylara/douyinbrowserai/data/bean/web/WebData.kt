/*
 * nav may be null as well as empty, and callers must handle both.
 */
package com.cylara.douyinbrowserai.data.bean.web

/** The nav_data response: its data holds every nav site. */
data class WebData(val data: Data) {
    data class Data(val nav: List<Nav>?)
}
