/*
 * Gives the app's view models a public launch that hands the block to the base class's c and
 * returns its Coroutine unchanged.
 */
package com.cylara.douyinbrowserai.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope

/** The app's view-model base: launch(block) runs a block in the background, with onSuccess / onError. */
open class MYBaseViewModel(app: Application) : BaseViewModel(app) {

    fun <T> launch(block: suspend CoroutineScope.() -> T): Coroutine<T> = c(block)
}
