/*
 * Builds the Retrofit client for WebApi against a fixed base URL, adding only a standard OkHttp
 * logging interceptor whose level is NONE, so no request or response is logged.
 */
package com.cylara.douyinbrowserai.data.net

import android.app.Application

import com.welsalia.common.AhzyApplication

import network.RetrofitServiceProvider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.java.KoinJavaComponent

class WebDataRetrofitServiceProvider : RetrofitServiceProvider() {

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        val interceptor = HttpLoggingInterceptor()
        // Resolves the injected application; HTTP logging stays off
        KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(interceptor)
    }

    fun getWebApi(): WebApi {

        // The base URL ends with a slash, which Retrofit requires when endpoint paths are
        // relative.
        return genRetrofitClient("https://app.webnav.example/").create(WebApi::class.java)
    }


}
