package com.cylara.douyinbrowserai.data.net

import android.app.Application
import backend.StandInServer
import com.welsalia.common.AhzyApplication
import kotlinx.coroutines.runBlocking
import network.AesConfig
import network.RetrofitServiceProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

/** The start page's three APIs against the stand-in server, pointed at by app.server.url. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AhzyApplication::class)
class StartPageApiTest {
    private val server = StandInServer(File("stubs/server-data")).start()

    @Before
    fun setUp() {
        System.setProperty(RetrofitServiceProvider.SERVER_URL, server.url)
        val app = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<Application> { app } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(RetrofitServiceProvider.SERVER_URL)
        server.stop()
    }

    @Test
    fun weatherHoursComeThroughAesAndTheEnvelope() = runBlocking {
        val api = MainApiService().getService()
        val hours = api.listHour("110000")
        assertEquals(24, hours.size)
        assertEquals(hours[0].temp + "°", hours[0].tempEx1)
        // an unknown adCode is the envelope's error, not an empty bean
        assertThrows(IOException::class.java) { runBlocking { api.listHour("990000") } }
        Unit
    }

    @Test
    fun navDataIsDecryptedFromTheEncryptedBody() = runBlocking {
        val nav = WebDataRetrofitServiceProvider().getWebApi().getWebData().data.nav!!
        assertTrue(nav.count { it.category_id == 3 } > 15)
        assertTrue(nav.all { it.name != null && it.url != null })
    }

    @Test
    fun hotListComesPerPlatformAndWhole() = runBlocking {
        val api = RetrofitServiceProvider().genRetrofitClient().create(HotApi::class.java)
        val all = api.getHotData().data!!.map { it.title }
        val weibo = api.getHotData(1).data!!.map { it.title }
        val bili = api.getHotData(4).data!!.map { it.title }
        assertEquals(40, all.size)
        assertEquals(10, weibo.size)
        assertTrue(all.containsAll(weibo + bili) && weibo.none { it in bili })
    }

    @Test
    fun theWireCarriesOnlyCiphertext() {
        val client = OkHttpClient()
        val plain = Request.Builder().url(server.url + "app-centre/app/weather/hour?adCode=110000").build()
        assertEquals(400, client.newCall(plain).execute().use { it.code })
        val wire = client.newCall(Request.Builder().url(server.url + "browser/nav_data").build()).execute().body!!.string()
        assertFalse(wire.contains("\"nav\"") || wire.contains("百度"))
        assertTrue(AesConfig.DEFAULT.decrypt(wire).contains("百度"))
        assertThrows(GeneralSecurityException::class.java) { AesConfig("another-key-16-b").decrypt(wire) }
    }
}
