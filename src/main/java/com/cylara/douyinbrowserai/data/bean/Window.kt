/*
 * A LitePal-mapped row; imgPath stays null until a screenshot path is assigned.
 */
package com.cylara.douyinbrowserai.data.bean

import org.litepal.crud.LitePalSupport

/** A browser window: the page it shows and the screenshot of it. */
class Window(
    var time: Long = 0,
    var name: String = "",
    var url: String = "",
) : LitePalSupport() {
    var imgPath: String? = null
}
