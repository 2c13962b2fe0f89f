// Stand-in for the maker's coroutine task (com.welsalia.base, not served): runs a block on a background dispatcher
// and hands its result to onSuccess (d), or its failure or the success callback's to onError (c), on the main thread.
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Coroutine<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

    init {
        scope.launch(Dispatchers.Main) {
            // A failure of the block or of the success callback goes to the error callback.
            runCatching { withContext(Dispatchers.IO) { block() }.also { success?.invoke(this, it) } }
                .onFailure { error?.invoke(this, it) }
        }
    }

    fun onSuccess(handler: suspend CoroutineScope.(T) -> Unit) = apply { success = handler }

    fun onError(handler: suspend CoroutineScope.(Throwable) -> Unit) = apply { error = handler }

    fun d(handler: suspend CoroutineScope.(T) -> Unit) = onSuccess(handler)

    fun c(handler: suspend CoroutineScope.(Throwable) -> Unit) = onError(handler)
}
