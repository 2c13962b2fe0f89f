/*
 * Walks the full hot-search page opened from the start page: ranks and their colours, switching
 * platform, opening an item in the browser, and closing with the back button, which must clear the
 * selected state of the start page's entry.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.welsalia.base.util.FragmentPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AllHotSearchActivityTest : AppTest() {

    @Test
    fun allHotListsRankedItemsSwitchesPlatformsOpensOneAndClearsTheSelectionOnClose() {
        val start = launch().get() as AddUrlActivity
        // Bound view 5 of the start page opens this page and stays selected while the page is
        // open.
        val allHot = boundView(start.mViewBinding, 5)
        allHot.performClick()
        assertTrue(allHot.isSelected)
        val page = follow() as AllHotSearchActivity
        val rows = page.binding.rvHot
        // each row: its rank, then its title
        val cells = { (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }
            .map { (it.getChildAt(0) as TextView) to (it.getChildAt(1) as TextView) } }
        // Rows appear only after the list loads, so this waits for at least four.
        settle { cells().size >= 4 }
        assertEquals(listOf("1", "2", "3", "4"), cells().take(4).map { it.first.text.toString() })
        val colours = cells().take(4).map { it.first.currentTextColor }
        // Each of the top three ranks has its own colour, none of them #BFBFBF, and the fourth
        // rank uses #BFBFBF.
        assertEquals(3, colours.take(3).toSet().size)
        assertFalse(Color.parseColor("#BFBFBF") in colours.take(3))
        assertEquals(Color.parseColor("#BFBFBF"), colours[3])
        assertEquals("寒潮来袭多地降温", cells()[0].second.text)

        // single throws unless exactly one TextView carries this platform label.
        views(page.binding.root).filterIsInstance<TextView>().single { it.text == "抖音" }.performClick()
        // Waits until the other platform's list has replaced the first title.
        settle { cells().firstOrNull()?.second?.text == "冬日穿搭合集" }
        assertEquals("冬日穿搭合集", cells()[0].second.text)

        rows.getChildAt(0).performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OpenWebFragment::class.java.name, web.getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT))
        assertEquals("冬日穿搭合集", web.getStringExtra("name"))

        tap(page.binding.root, "后退")
        assertTrue(page.isFinishing)
        // Closing the page is what deselects the start page's entry.
        assertFalse(allHot.isSelected)
    }
}
