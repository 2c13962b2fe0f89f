/*
 * Supplies the Retrofit weather client: the shared provider builds the client, and this subclass
 * adds an AES interceptor with the default config, then a logging interceptor set to level NONE.
 * OkHttp runs application interceptors in the order they are added.
 */
package com.cylara.douyinbrowserai.data.net

import android.app.Application

import com.welsalia.base.net.interceptor.HttpLoggingInterceptor
import com.welsalia.common.AhzyApplication

import network.AesConfig
import network.RetrofitServiceProvider

import okhttp3.OkHttpClient

import org.koin.java.KoinJavaComponent

class MainApiService : RetrofitServiceProvider() {

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AESInterceptor(AesConfig.DEFAULT))
        val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.a_2.a)
        // Resolves the injected application; HTTP logging stays off
        KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication
        interceptor.c = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(interceptor)
    }

    /**
     * Passes no base URL, so the client uses whatever default the provider applies, unlike
     * WebDataRetrofitServiceProvider.
     */
    fun getService(): WeatherApi {
        return genRetrofitClient().create(WeatherApi::class.java)
    }

}
