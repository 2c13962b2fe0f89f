/*
 * Keeps the selected city as a process-wide singleton, with Moshi and the Application taken lazily
 * from the Koin global context.
 */
package com.cylara.douyinbrowserai.module.weather

import android.app.Application
import com.cylara.douyinbrowserai.data.bean.PcaCode
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import org.koin.core.context.GlobalContext
import prefs.PrefsStore
import kotlin.reflect.typeOf

object CurrentCity {

    val cityList: ArrayList<PcaCode> = ArrayList()

    val pcaCodeAdapter by lazy {
        GlobalContext.get().get<Moshi>().adapter<PcaCode>(typeOf<PcaCode>())
    }
    val application: Application by lazy {
        GlobalContext.get().get<Application>()
    }
    /** 当前城市（从 PrefsStore 同步读取） */
    var selectedCity: PcaCode = run {
        val json = PrefsStore.getString(application, "city", null)
        json?.let { pcaCodeAdapter.fromJson(it) }
    } ?: PcaCode("110000", "北京")  // 默认北京
}
