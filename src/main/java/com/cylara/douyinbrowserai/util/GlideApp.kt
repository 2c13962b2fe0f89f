/*
 * Forwards to Glide.with(view), so each request follows the lifecycle of the fragment or activity
 * that holds the view.
 */
package com.cylara.douyinbrowserai.util

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide's entry for the app's module (the generated API, written out). */
object GlideApp {
    fun with(view: View): RequestManager = Glide.with(view)
}
