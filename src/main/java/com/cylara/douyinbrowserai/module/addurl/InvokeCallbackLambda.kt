/*
 * Adapts a no-argument callback to a Float-taking function and ignores the percent.
 */
package com.cylara.douyinbrowserai.module.addurl

class InvokeCallbackLambda(private val call: () -> Unit) : Function1<Float, Unit> {

    override fun invoke(percent: Float) {
        call()
    }
}
