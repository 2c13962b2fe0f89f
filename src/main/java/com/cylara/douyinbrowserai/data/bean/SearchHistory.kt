/*
 * A LitePal-mapped row. collectStatus is declared in the body, so it starts false and is set after
 * construction.
 */
package com.cylara.douyinbrowserai.data.bean

import org.litepal.crud.LitePalSupport

/** A page opened in the browser: a history row, and a favourite once collectStatus is set. */
class SearchHistory(
    var name: String? = null,
    var url: String? = null,
    var time: Long = 0,
) : LitePalSupport() {
    var collectStatus: Boolean = false
}
