/*
 * Adapts a Kotlin lambda into a LiveData Observer, passing each emitted value straight to it.
 */
package com.cylara.douyinbrowserai.module.home_page.search_history_list

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val handler: (T) -> Unit) : Observer<T> {
    override fun onChanged(data: T) {
        handler.invoke(data)
    }
}
