package com.cylara.douyinbrowserai.module.addurl

import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.data.bean.Window
import com.cylara.douyinbrowserai.databinding.FragmentAddUrlBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.litepal.LitePal

class AddUrlActivityTest : AppTest() {

    @Test
    fun launcherShowsStartPageTabsAndSavesTheDefaultWindow() {
        val activity = launch().get() as AddUrlActivity
        settle(500)
        val binding: FragmentAddUrlBinding = activity.n()
        val tabs = (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("微博热搜", "抖音", "今日头条", "bilibili"), tabs)
        val windows = LitePal.findAll(Window::class.java)
        assertEquals(listOf("首页"), windows.map { it.name })
        assertEquals(1, activity.t().windowCount.value)
    }
}
