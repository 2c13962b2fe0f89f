/*
 * Tests the city picker. The start page shows a city and a temperature, and tapping the city opens
 * the province and city list. Picking a province and then a city closes the picker and updates the
 * start page once the new weather arrives. cityAfterRestart checks that the choice was saved by
 * reading it through a freshly loaded copy of CurrentCity.
 */
package com.cylara.douyinbrowserai.module.weather

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.data.bean.PcaCode
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class WeatherAllCityFragmentTest : AppTest() {
    /**
     * CurrentCity.selectedCity outlives one test. It is captured here and restored after each
     * test, so later tests start from the same city.
     */
    private val before = CurrentCity.selectedCity

    @After
    fun restoreCity() {
        CurrentCity.selectedCity = before
    }

    private fun tap(list: RecyclerView, name: String) {
        // row is a lambda, so each call reads the children laid out at that moment, after the list
        // changes from provinces to cities.
        val row = { (0 until list.childCount).map { list.getChildAt(it) as TextView }.firstOrNull { it.text == name } }
        settle { row() != null }
        row()!!.performClick()
    }

    /**
     * A restart: the program starts again (Koin with its Application and Moshi) over the storage the running
     * program saved to, and loads a fresh copy of CurrentCity, which reads prefs "city".
     */
    private fun cityAfterRestart(): PcaCode {
        val saved = CurrentCity.application
        stopKoin()
        // Koin is started again with the saved Application and a Moshi single, as the fresh
        // CurrentCity needs.
        startKoin { androidContext(saved); modules(module { single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() } }) }
        val name = CurrentCity::class.java.name
        val parent = CurrentCity::class.java.classLoader!!
        // The loader defines only CurrentCity itself from its class bytes and hands every other
        // class to the parent. The copy therefore runs its initialisation again and reads the
        // stored city, not the value held in memory.
        val fresh = object : ClassLoader(parent) {
            override fun loadClass(n: String, resolve: Boolean): Class<*> = if (n != name) super.loadClass(n, resolve)
            else findLoadedClass(n) ?: parent.getResourceAsStream(n.replace('.', '/') + ".class")!!.readBytes()
                .let { defineClass(n, it, 0, it.size) }
        }.loadClass(name)
        // A Kotlin object exposes its instance as the static INSTANCE field. Reflection is used
        // because the fresh class is not the one this test was compiled against.
        return fresh.getMethod("getSelectedCity").invoke(fresh.getField("INSTANCE").get(null)) as PcaCode
    }

    @Test
    fun pickingAProvinceThenACityShowsItsWeatherAndSurvivesARestart() {
        val start = launch().get() as AddUrlActivity
        val city = boundView(start.mViewBinding, 2)
        val temp = boundView(start.mViewBinding, 1)
        // Waits for the first city to show before tapping it.
        settle { city.text == "北京" }
        city.performClick()
        val page = follow() as FragmentActivity
        val list = (page.supportFragmentManager.fragments.single() as WeatherAllCityFragment).binding().recyclerViewCity
        tap(list, "广东")
        tap(list, "珠海")
        assertTrue(page.isFinishing)
        // 珠海's hours run 21±4° on the stand-in server, 北京's 4±6°.
        settle { city.text == "珠海" && temp.text.removeSuffix("°").toString().toInt() >= 17 }
        assertEquals("珠海", city.text)
        assertTrue(temp.text.toString(), temp.text.removeSuffix("°").toString().toInt() in 17..25)
        // After the restart, the stored city must be the picked one, code and name.
        assertEquals(PcaCode("440400", "珠海"), cityAfterRestart())
    }
}
