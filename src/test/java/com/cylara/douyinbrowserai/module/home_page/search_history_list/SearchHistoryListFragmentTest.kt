/*
 * Tests the search page that the start page's search box opens. search types a keyword, fires the
 * IME search action and returns the next started intent, or null when none was started. The tests
 * check the browser intent's extras, the toast for an empty box, the grid of hot suggestions, and
 * the result code set by back.
 */
package com.cylara.douyinbrowserai.module.home_page.search_history_list

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.welsalia.base.util.FragmentPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SearchHistoryListFragmentTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The search page as the start page's search box opens it. */
    private fun open(): Pair<FragmentActivity, SearchHistoryListFragment> {
        val start = launch().get() as AddUrlActivity
        start.mViewBinding.button.performClick()
        val page = follow() as FragmentActivity
        // single() fails unless the page hosts exactly this one fragment.
        return page to page.supportFragmentManager.fragments.single() as SearchHistoryListFragment
    }

    /** Types the keyword and presses enter; returns the browser page the program starts, if any. */
    private fun search(fragment: SearchHistoryListFragment, keyword: String) =
        fragment.mViewBinding.searchEditText.run {
            setText(keyword)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }.let { shadowOf(app).nextStartedActivity }

    @Test
    fun searchingOpensTheBrowserOnTheDefaultEngine() {
        val (_, fragment) = open()
        search(fragment, "kotlin").run {
            assertEquals(OpenWebFragment::class.java.name, getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT))
            assertEquals("kotlin", getStringExtra("name"))
            // The default engine puts the keyword after wd=, so "kotlin" gives …/s?wd=kotlin.
            assertEquals("https://www.baidu.com/s?wd=kotlin", getStringExtra("url"))
        }
    }

    @Test
    fun searchingWithAnEmptyBoxOnlyShowsTheToast() {
        val (page, _) = open()
        // the page's own 搜索 button, before anything was typed
        views(page.window.decorView).filterIsInstance<TextView>().single { it.text == "搜索" }.performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        // An empty box stops at the toast: no activity is started, so the queue is empty.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun hotSuggestionsShowTenInThreeColumnsAndOpen() {
        val (_, fragment) = open()
        val list = fragment.mViewBinding.recyclerView
        // Waits until the grid has laid out a row before counting or clicking.
        settle { list.childCount > 0 }
        // Ten suggestions in three columns make four grid rows, with one item in the last.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        // Child 0 is the first suggestion, and its title becomes the browser's name extra.
        list.getChildAt(0).performClick()
        assertEquals("寒潮来袭多地降温", shadowOf(app).nextStartedActivity.getStringExtra("name"))
    }

    @Test
    fun backClosesThePageWithResultCode() {
        val (page, _) = open()
        // Back through the dispatcher sets SearchHistoryListFragment.RESULT_CODE as the activity
        // result and finishes the page.
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        assertEquals(SearchHistoryListFragment.RESULT_CODE, shadowOf(page).resultCode)
    }
}
