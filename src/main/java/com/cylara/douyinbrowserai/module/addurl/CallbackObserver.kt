/*
 * Wraps a callback as a lifecycle Observer that passes every changed value to it, whatever the
 * type.
 */
package com.cylara.douyinbrowserai.module.addurl

import androidx.lifecycle.Observer

class CallbackObserver<T>(private val type: Int, val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        when (type) {
            0 -> callback(value)
            else -> callback(value)
        }
    }
}
