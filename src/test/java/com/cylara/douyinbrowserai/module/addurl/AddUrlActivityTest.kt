/*
 * Drives the launcher AddUrlActivity against the server data. The tests cover its hot-search tabs,
 * the default window saved in LitePal, the entrance scale animation, the weather header and the
 * nav grid. They also cover the four hot lists, the browser pages that taps open, and the empty
 * grid when the server is down. Each test launches through start() and then waits with settle for
 * background loads before it reads the view model or the views.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.net.Uri
import android.os.Looper
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.welsalia.base.util.FragmentPageActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.data.bean.Window
import com.cylara.douyinbrowserai.data.bean.web.Nav
import com.cylara.douyinbrowserai.databinding.FragmentAddUrlBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.litepal.LitePal
import java.time.Duration

class AddUrlActivityTest : AppTest() {

    private fun start(): Pair<AddUrlActivity, FragmentAddUrlBinding> {
        // The cast fails if the manifest's launcher is any other activity.
        val activity = launch().get() as AddUrlActivity
        return activity to activity.mViewBinding
    }

    @Test
    fun launcherShowsStartPageTabsAndSavesTheDefaultWindow() {
        val (activity, binding) = start()
        // Has no condition, so it idles for the whole 300 ms.
        settle(300)
        val tabs = (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("微博热搜", "抖音", "今日头条", "bilibili"), tabs)
        // Exactly one saved Window shows that the launch stored the default window once.
        assertEquals(listOf("首页"), LitePal.findAll(Window::class.java).map { it.name })
        assertEquals(1, activity.mViewModel.windowCount.value)
    }

    @Test
    fun thePageFlickersBackAndRestsAtFullSizeWhenShown() {
        ShadowChoreographer.setPaused(true) // frames run only as the test moves the clock on
        val (_, binding) = start()
        // Each step moves the clock 10 ms and runs the frames then due, so frames(500) is 50
        // steps.
        val frames = { ms: Int -> repeat(ms / 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) } }
        frames(500)
        // At 500 ms the page is still scaled down, and after 1100 ms in all it rests at exactly 1.
        assertTrue(binding.flAll.scaleX < 1f)
        frames(600)
        assertEquals(1f, binding.flAll.scaleX)
    }

    @Test
    fun weatherHeaderShowsTheDefaultCitysHour() {
        val (_, binding) = start()
        // Waits until both the city name and some text ending in a degree sign are shown.
        settle { texts(binding.root).contains("北京") && texts(binding.root).any { it.endsWith("°") } }
        val shown = texts(binding.root)
        // The regex takes a whole-number temperature, negative included, followed by a degree
        // sign; the shown list serves as the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("北京")) && shown.any { it.matches(Regex("-?\\d+°")) })
    }

    @Test
    fun navGridShowsCategoryThreeAtMostFifteen() {
        val (activity, binding) = start()
        // Waits for both the view model's list and items in the grid's adapter.
        settle { activity.mViewModel.navList.value != null && binding.recyclerView.adapter?.itemCount ?: 0 > 0 }
        val shown = activity.mViewModel.navList.value!!
        assertEquals(15, shown.size)
        // Exactly 15 items, all of category 3.
        assertTrue(shown.all { it.category_id == 3 })
        assertEquals(15, binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun eachHotTabListsItsPlatformsItems() {
        val (activity, binding) = start()
        val lists = (0 until 4).map { tab ->
            binding.viewPager.setCurrentItem(tab, false)
            val fragment = activity.tabs.value[tab].fragment as HotSearchFragment
            // A tab's list loads only once its fragment is added, so the wait is made for each
            // tab.
            settle { fragment.isAdded && fragment.adapter.value.itemCount > 0 }
            fragment.adapter.value.currentList.map { (it as Nav).name }
        }
        assertTrue(lists.all { it.size == 10 })
        // 40 distinct names across 4 tabs of 10 items means no two tabs share an item.
        assertEquals(40, lists.flatten().toSet().size)
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun tappingANavItemOrAHotItemOpensTheBrowser() {
        val (activity, binding) = start()
        settle { binding.recyclerView.adapter?.itemCount ?: 0 > 0 && binding.recyclerView.childCount > 0 }
        val nav = activity.mViewModel.navList.value!![0]
        binding.recyclerView.getChildAt(0).performClick()
        val navPage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(nav.name, navPage.getStringExtra("name"))
        // The expected URL carries the nav item's url as a Uri.encode-d search query.
        assertEquals("https://www.baidu.com/s?wd=" + Uri.encode(nav.url), navPage.getStringExtra("url"))

        val fragment = activity.tabs.value[0].fragment as HotSearchFragment
        settle { fragment.adapter.value.itemCount > 0 && fragment.binding().rvHot.childCount > 0 }
        val hot = fragment.adapter.value.currentList[0]
        fragment.binding().rvHot.getChildAt(0).performClick()
        val hotPage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OpenWebFragment::class.java.name, hotPage.getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT))
        assertEquals(hot.url, hotPage.getStringExtra("url"))
    }

    @Test
    fun withTheServerStoppedTheNavGridIsEmpty() {
        // Stopped before the launch so every request fails, yet navList must become an empty list
        // rather than stay null.
        server.stop()
        val (activity, binding) = start()
        settle { activity.mViewModel.navList.value != null }
        assertEquals(emptyList<Nav>(), activity.mViewModel.navList.value)
        assertEquals(0, binding.recyclerView.adapter!!.itemCount)
    }
}
