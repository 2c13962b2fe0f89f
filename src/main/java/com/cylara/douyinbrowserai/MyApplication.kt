/*
 * Application entry point. onCreate starts LitePal's database, then Koin with appModule, then
 * RuntimeInitTask, in that order so both the database and the dependency graph are ready before
 * RuntimeInitTask runs. appModule builds the shared Moshi instance, the two network APIs and
 * WeatherVm as singletons, and gives each screen its own ViewModel resolved through Koin. The
 * companion holds LiveData that several screens share.
 */
package com.cylara.douyinbrowserai

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.download.RuntimeInitTask
import com.cylara.douyinbrowserai.data.net.HotApi
import com.cylara.douyinbrowserai.data.net.MainApiService
import com.cylara.douyinbrowserai.data.net.WebApi
import com.cylara.douyinbrowserai.data.net.WebDataRetrofitServiceProvider
import com.cylara.douyinbrowserai.module.addurl.AddUrlViewModel
import com.cylara.douyinbrowserai.module.home_page.HomePageViewModel
import com.cylara.douyinbrowserai.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListViewModel
import com.cylara.douyinbrowserai.module.home_page.search_history_list.SearchHistoryListViewModel
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebViewModel
import com.cylara.douyinbrowserai.module.weather.WeatherVm
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.common.AhzyApplication
import network.RetrofitServiceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.litepal.LitePal

class MyApplication : AhzyApplication() {

    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
        // startKoin may run only once per process, and a second call throws, so it belongs here in
        // onCreate.
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
        RuntimeInitTask.start(this)
    }

    /**
     * Though written after onCreate, this property is initialised when the object is constructed,
     * so appModule is ready when onCreate reads it.
     */
    private val appModule = module {
        // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection,
        // honouring constructor defaults and nullability.
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        single { WebDataRetrofitServiceProvider().getWebApi() }
        // HotApi uses RetrofitServiceProvider's client rather than
        // WebDataRetrofitServiceProvider's, so hot data and web data travel through separately
        // built clients.
        single { RetrofitServiceProvider().genRetrofitClient().create(HotApi::class.java) }
        // Each get() is resolved by the expected parameter type from the definitions in this
        // module.
        single { WeatherVm(get()) }
        viewModel { AddUrlViewModel(get(), get()) }
        viewModel { HomePageViewModel(get(), get(), get()) }
        viewModel { SearchHistoryListViewModel(get(), get()) }
        viewModel { CollectHistoryListViewModel(get()) }
        // Needs the Bundle passed as a Koin parameter at the injection site; the two get() calls
        // resolve the other arguments by type.
        viewModel { (input: Bundle?) -> OpenWebViewModel(get(), input, get()) }
    }

    /**
     * These live in a companion object, so they outlast every activity and reset only when the
     * process restarts.
     */
    companion object {
        /** The position, in the saved Window rows, of the window being shown. */
        val currentWindowIndex = MutableLiveData(0)

        /** Whether the home page opens with its window overlay shown (its initial windowStatus). */
        var initialWindowStatus = false

        /** Traceless (无痕) browsing. */
        val isWUHeng = MutableLiveData(false)

        /** Set when the browser's home button returns to the start page. */
        val addUrlOpened = MutableLiveData(false)
    }
}
