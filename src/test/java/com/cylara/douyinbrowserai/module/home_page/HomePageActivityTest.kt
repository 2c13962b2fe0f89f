/*
 * Tests the home page that the start page's window list opens. Each test starts from openHomePage,
 * which clicks the start page's "窗口" button and then the list's "+ 新窗口" entry, and works on the
 * HomePageActivity that follows. The assertions read the LitePal Window table, the app-wide
 * MyApplication.currentWindowIndex, the intents Robolectric records for started activities, toasts
 * and dialogs. PageTest resets the index to 0 before each test, so the expected index 1 after a
 * new window relies on that reset.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.content.Intent
import android.view.View
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.data.bean.Window
import com.cylara.douyinbrowserai.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.cylara.douyinbrowserai.module.home_page.search_history_list.SearchHistoryListFragment
import com.cylara.douyinbrowserai.module.home_page.window_list.WindowListFragment
import com.welsalia.base.util.FragmentPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class HomePageActivityTest : PageTest() {

    /** The start page's windows button, then the window list's new window: the home page. */
    private fun openHomePage(): HomePageActivity {
        val start = launch().get()
        // Gives the freshly launched start page time to settle before its view tree is searched
        // for a label.
        settle(500)
        click(start.window.decorView, "窗口")
        click(follow().window.decorView, "+ 新窗口")
        return follow() as HomePageActivity
    }

    @Test
    fun newWindowOpensHomePageAsCurrentWindow() {
        val home = openHomePage()
        // Two rows are named "首页": the start page's window, saved when its windows button was
        // clicked, and the new one. That puts the new window at index 1, which is the index
        // checked next.
        assertEquals(listOf("首页", "首页"), LitePal.findAll(Window::class.java).map { it.name })
        assertEquals(1, MyApplication.currentWindowIndex.value)
        assertEquals(View.VISIBLE, home.mViewBinding.flAll.visibility)
    }

    @Test
    fun searchHidesWindowOverlayAndOpensSearchPage() {
        val home = openHomePage()
        // Setting windowStatus to true hides flAll (checked next). The search button must bring
        // the overlay back to VISIBLE before the search page opens.
        home.mViewModel.windowStatus.value = true
        settle(100)
        assertEquals(View.GONE, home.mViewBinding.flAll.visibility)
        home.mViewBinding.button.performClick()
        settle(100)
        assertEquals(View.VISIBLE, home.mViewBinding.flAll.visibility)
        // nextStartedActivity takes the intent off Robolectric's queue, so each read in a test
        // gets a different started activity.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SearchHistoryListFragment::class.java.name, opened.getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT))
    }

    @Test
    fun screenshotSavesWindowPictureAndOpensWindowList() {
        val home = openHomePage()
        click(home.window.decorView, "窗口")
        // Peeks so the intent stays queued for the nextStartedActivity read on the next line. The
        // screenshot has been saved by the time the list is started.
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WindowListFragment::class.java.name, opened.getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT))
        // Row 1 is the window that the new-window click created and made current. Its picture must
        // sit under filesDir/windows and be a JPEG.
        val window = LitePal.findAll(Window::class.java)[1]
        assertTrue(window.imgPath!!.startsWith(app.filesDir.path + "/windows/"))
        assertTrue(isJpeg(window.imgPath!!))
    }

    @Test
    fun aScreenshotThatCannotBeSavedGoesToTheErrorHandler() {
        val home = openHomePage()
        File(app.filesDir, "windows").deleteRecursively()
        // A plain file named windows takes the folder's place, so saving the screenshot fails. The
        // page must show the toast, clear isSaving and stay open.
        File(app.filesDir, "windows").writeText("not a folder")
        click(home.window.decorView, "窗口")
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("截图保存失败", ShadowToast.getTextOfLatestToast())
        assertEquals(false, home.mViewModel.isSaving.value)
        assertTrue(!home.isFinishing)
    }

    @Test
    fun moreMenuEntries() {
        val home = openHomePage()
        // Each entry is reached through a fresh "更多" dialog, taken as the latest dialog
        // ShadowDialog has seen.
        fun menu(entry: String) {
            click(home.window.decorView, "更多")
            click(ShadowDialog.getLatestDialog().window!!.decorView, entry)
            settle(100)
        }
        menu("收藏")
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(CollectHistoryTabFragment::class.java.name, tab.getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT))
        // The favourites tab opens at index 0. The default of -1 makes a missing extra fail the
        // check.
        assertEquals(0, tab.getIntExtra("index", -1))
        menu("下载")
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(app).nextStartedActivity.action)
        menu("添加收藏")
        // On the home page, "添加收藏" only shows this toast.
        assertEquals("首页无法收藏", ShadowToast.getTextOfLatestToast())
        menu("退出")
        // Exit asks first; the activity finishes only after "确定" in the confirmation dialog.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        settle(100)
        assertTrue(home.isFinishing)
    }
}
