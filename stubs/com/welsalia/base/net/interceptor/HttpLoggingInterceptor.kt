// Stand-in for the maker's HTTP logger (com.welsalia.base.net.interceptor), not served: logs calls at level c.
package com.welsalia.base.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class HttpLoggingInterceptor(private val logger: a_2) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    /** The logger's output. */
    fun interface a_2 {
        fun log(message: String)

        companion object {
            @JvmField
            val a = a_2 { Log.d("OkHttp", it) }
        }
    }

    /** The level; NONE logs nothing. */
    @JvmField
    var c = Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (c == Level.NONE) return chain.proceed(request)
        logger.log("--> ${request.method} ${request.url}")
        if (c != Level.BASIC) request.headers.forEach { (name, value) -> logger.log("$name: $value") }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        logger.log("<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000}ms)")
        if (c != Level.BASIC) response.headers.forEach { (name, value) -> logger.log("$name: $value") }
        if (c == Level.BODY) logger.log(response.peekBody(Long.MAX_VALUE).string())
        return response
    }
}
