// Stand-in for the maker's context holder (com.rainy.utils, not served): the application context, set at start.
package com.rainy.utils

import android.content.Context

object AppContextHolder {
    lateinit var context: Context
}
