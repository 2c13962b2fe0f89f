/*
 * Calls the weather API's hourly list against the server data, once for an adCode that returns
 * data and once for one that yields the envelope's error.
 */
package com.cylara.douyinbrowserai.data.net

import com.cylara.douyinbrowserai.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

/** The weather API's AES envelope: its data on success, its error as an exception. */
class StartPageApiTest : AppTest() {

    @Test
    fun weatherHoursComeThroughAesAndAnEnvelopeErrorIsThrown() = runBlocking {
        val api = MainApiService().getService()
        val hours = api.listHour("110000")
        // 24 hourly entries for adCode 110000, and tempEx1 is temp with a degree sign added.
        assertEquals(24, hours.size)
        assertEquals(hours[0].temp + "°", hours[0].tempEx1)
        // an unknown adCode is the envelope's error, not an empty bean
        assertThrows(IOException::class.java) { runBlocking { api.listHour("990000") } }
        // runBlocking returns its last value, and without Unit the test method would return the
        // exception from assertThrows instead of Unit.
        Unit
    }
}
