// Stand-in for the AI-bot chat SDK (a vendor service no registry serves; not rebuilt): it starts at once when asked.
package com.bytedance.sdk.pai

object PAISdk {
    private var started = false

    @JvmStatic
    fun isStartSuccess(): Boolean = started

    @JvmStatic
    fun start(callback: () -> Unit) {
        started = true
        callback()
    }
}
