/*
 * Tests the window list and the windows buttons that open it. The start page's and the browser's
 * "窗口" buttons save a JPEG screenshot under filesDir/windows into a Window row and then start
 * WindowListFragment. The tests tap rows to switch the app-wide currentWindowIndex and close rows
 * to delete both the row and its picture. They then check the window count that the start page and
 * the browser show. Rows saved directly with Window(2, …).save() give the list a second window
 * without going through the browser.
 */
package com.cylara.douyinbrowserai.module.home_page.window_list

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.bean.Window
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity
import com.cylara.douyinbrowserai.module.home_page.PageTest
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.welsalia.base.util.FragmentPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class WindowListFragmentTest : PageTest() {

    private fun windowList(activity: Activity): WindowListFragment {
        // single() requires the list to be the page's only fragment. The settle lets rows fill
        // before they are read.
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.single() as WindowListFragment
        settle(500)
        return fragment
    }

    private fun items(list: WindowListFragment): RecyclerView = list.mViewBinding.recyclerView

    @Test
    fun startPageWindowsButtonSavesJpegAndListShowsIt() {
        val start = launch().get()
        settle(500)
        click(start.window.decorView, "窗口")
        // The list was started after the screenshot, so exactly one Window row exists: the start
        // page's.
        val list = windowList(follow())
        val window = LitePal.findAll(Window::class.java).single()
        assertEquals("首页", window.name)
        assertTrue(window.imgPath!!.startsWith(File(app.filesDir, "windows").path))
        assertTrue(isJpeg(window.imgPath!!))
        val item = items(list).getChildAt(0)
        assertTrue(texts(item).contains("首页"))
        // The row's second child is the picture view.
        val picture = (item as ViewGroup).getChildAt(1) as ImageView
        // Waits with the longer setting until the saved picture has been set as the drawable.
        settle(2000) { picture.drawable != null }
        assertNotNull(picture.drawable)
    }

    @Test
    fun browserWindowsButtonGivesCurrentWindowThePage() {
        val start = launch().get()
        settle(500)
        // Opens the browser on the test server's URL, so the window can record that page.
        OpenWebFragment.openWeb(start, "Stand-in", server.url)
        val browser = follow()
        settle(300)
        // Each round presses the browser's windows button, which saves a screenshot for the
        // current window and opens the list.
        repeat(2) {
            click(browser.window.decorView, "窗口")
            windowList(follow())
        }
        // currentWindowIndex picks the row the browser wrote into; its name and url come from the
        // opened page.
        val window = LitePal.findAll(Window::class.java)[MyApplication.currentWindowIndex.value!!]
        assertEquals("Stand-in", window.name)
        assertEquals(server.url, window.url)
        assertTrue(isJpeg(window.imgPath!!))
        // The second screenshot replaced the window's picture.
        assertEquals(listOf(File(window.imgPath!!).name), File(app.filesDir, "windows").list()!!.toList())
    }

    @Test
    fun tappingWindowMakesItCurrentAndOpensItsPage() {
        launch()
        settle(500)
        // Saved before the list page is built, so the list shows the start window at position 0
        // and this one at position 1.
        Window(2, "Stand-in", server.url).save()
        // The list page is built straight from an intent whose EXTRA_FRAGMENT names
        // WindowListFragment.
        val list = windowList(Robolectric.buildActivity(FragmentPageActivity::class.java,
            Intent(app, FragmentPageActivity::class.java).putExtra(FragmentPageActivity.EXTRA_FRAGMENT, WindowListFragment::class.java.name)).setup().get())
        // Tapping row 1 makes it current and starts the browser with the row's url.
        items(list).getChildAt(1).performClick()
        assertEquals(1, MyApplication.currentWindowIndex.value)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OpenWebFragment::class.java.name, opened.getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT))
        assertEquals(server.url, opened.getStringExtra("url"))
        // Tapping row 0 switches back and starts AddUrlActivity instead of the browser.
        items(list).getChildAt(0).performClick()
        assertEquals(0, MyApplication.currentWindowIndex.value)
        assertEquals(AddUrlActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun closingWindowDeletesRowAndFileAndCountsFollow() {
        val start = launch()
        settle(500)
        Window(2, "Stand-in", server.url).save()
        // Clicking the windows button saves a picture for row 0, the start window. Row 1 keeps the
        // name saved above.
        click(start.get().window.decorView, "窗口")
        val list = windowList(follow())
        val picture = LitePal.findAll(Window::class.java)[0].imgPath!!
        // Marking row 1 as current before closing row 0 shows the index shift down: 1 becomes 0.
        MyApplication.currentWindowIndex.value = 1
        items(list).getChildAt(0).findViewById<View>(R.id.tvClose).performClick()
        settle(300)
        // Closing deletes the picture file and the row, and the adapter shrinks to one item.
        assertFalse(File(picture).exists())
        assertEquals(listOf("Stand-in"), LitePal.findAll(Window::class.java).map { it.name })
        assertEquals(0, MyApplication.currentWindowIndex.value)
        assertEquals(1, items(list).adapter!!.itemCount)
        // The start page's windowCount is checked after a pause and resume of that page.
        start.pause().resume()
        assertEquals(1, (start.get() as AddUrlActivity).mViewModel.windowCount.value)
        OpenWebFragment.openWeb(start.get(), "Stand-in", server.url)
        val browser = follow()
        settle(300)
        // The browser opened afterwards shows the count "1" among its texts.
        assertTrue(texts(browser.window.decorView).contains("1"))
    }

    @Test
    fun closingEveryWindowLeavesAStartWindowForTheBrowserAndTheStartPage() {
        val start = launch().get()
        settle(500)
        click(start.window.decorView, "窗口")
        val list = windowList(follow())
        // Closes the only window in the list.
        items(list).getChildAt(0).findViewById<View>(R.id.tvClose).performClick()
        settle(300)
        // Even after every window is closed, one "首页" row remains. Both the browser's list and the
        // start page's list then show one item.
        assertEquals(listOf("首页"), LitePal.findAll(Window::class.java).map { it.name })
        OpenWebFragment.openWeb(start, "Stand-in", server.url)
        click(follow().window.decorView, "窗口")
        assertEquals(1, items(windowList(follow())).adapter!!.itemCount)
        click(start.window.decorView, "窗口")
        assertEquals(1, items(windowList(follow())).adapter!!.itemCount)
    }
}
