/*
 * Tests the browser page. openPage calls openWeb from the start page, takes the intent it queued,
 * and builds a FragmentPageActivity from that intent, so the fragment runs inside a set-up
 * activity. The tests drive the WebView through Robolectric's shadow (last loaded URL, pushed
 * history entries, goBack count). They also use the more-menu and share dialogs, the clipboard and
 * the SearchHistory table.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.data.bean.SearchHistory
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding
import com.cylara.douyinbrowserai.databinding.DialogShareLayoutBinding
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.welsalia.base.util.FragmentPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OpenWebFragmentTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens a page in the browser from the start page, as the nav grid and the search page do. */
    private fun openPage(title: String, url: String): Pair<FragmentPageActivity, OpenWebFragment> {
        val start = launch().get()
        OpenWebFragment.openWeb(start, title, url)
        // Robolectric only records the started intent and does not launch it, so the page is built
        // from that intent by hand.
        val intent = shadowOf(app).nextStartedActivity
        // setup() takes the activity through create, start and resume before the fragment is read.
        val page = Robolectric.buildActivity(FragmentPageActivity::class.java, intent).setup().get()
        settle(200)
        return page to page.supportFragmentManager.fragments.single() as OpenWebFragment
    }

    private fun openMoreMenu(fragment: OpenWebFragment): DialogMoreLayoutBinding {
        // Returns the binding of the dialog that the "更多" tap showed.
        tap(fragment.mViewBinding.root, "更多")
        return latestDialogBinding()
    }

    @Test
    fun pageLoadsWithItsTitleAndIsRecordedInHistory() {
        // A URL on the test server; the shadow's lastLoadedUrl shows it reached loadUrl unchanged.
        val url = server.url + "browser/page"
        val (_, fragment) = openPage("Kotlin", url)
        assertEquals(url, shadowOf(fragment.mViewBinding.webview).lastLoadedUrl)
        assertEquals("Kotlin", fragment.mViewBinding.searchEditText.text.toString())
        // Opening the page records exactly one history row, named with the title.
        assertEquals(listOf("Kotlin" to url), LitePal.findAll(SearchHistory::class.java).map { it.name to it.url })
    }

    @Test
    fun searchLoadsTheAddressAndBackWalksHistoryThenLeaves() {
        val (page, fragment) = openPage("a", "https://a.example/")
        fragment.mViewBinding.searchEditText.setText("https://b.example/")
        // A full address typed in the box is loaded as it is, not sent to the search engine.
        fragment.onSearchClick()
        val webview = shadowOf(fragment.mViewBinding.webview)
        assertEquals("https://b.example/", webview.lastLoadedUrl)
        // Two entries pushed onto the shadow's history give the WebView a page to go back to.
        webview.pushEntryToHistory("https://a.example/")
        webview.pushEntryToHistory("https://b.example/")
        // With history present, navigateBack calls goBack once and leaves the page open.
        fragment.navigateBack()
        assertEquals(1, webview.goBackInvocations)
        assertTrue(!page.isFinishing)
        fragment.mViewBinding.webview.clearHistory()
        // With the history cleared, navigateBack finishes the activity instead.
        fragment.navigateBack()
        assertTrue(page.isFinishing)
    }

    @Test
    fun favouriteMarksTheRowCollected() {
        val (_, fragment) = openPage("收藏页", "https://fav.example/")
        // dialogTv5 collects the page: a toast, and the single row for this page now has
        // collectStatus true.
        openMoreMenu(fragment).dialogTv5.performClick()
        assertEquals("已添加收藏", ShadowToast.getTextOfLatestToast())
        assertTrue(LitePal.findAll(SearchHistory::class.java).single().collectStatus)
    }

    @Test
    fun shareSheetCopiesTheLinkAndReportsAMissingApp() {
        val (_, fragment) = openPage("分享页", "https://share.example/")
        openMoreMenu(fragment).dialogTv7.performClick()
        settle(100)
        // dialogShareQq finds no matching app installed, so it only shows the toast.
        latestDialogBinding<DialogShareLayoutBinding>().dialogShareQq.performClick()
        assertEquals("未安装对应的应用", ShadowToast.getTextOfLatestToast())
        // A second share sheet is opened for the copy entry.
        openMoreMenu(fragment).dialogTv7.performClick()
        settle(100)
        latestDialogBinding<DialogShareLayoutBinding>().dialogShareCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the page URL in the first item of the primary clip.
        assertEquals("https://share.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制链接地址", ShadowToast.getTextOfLatestToast())
    }


    @Test
    fun homeButtonReturnsToTheStartPage() {
        val (_, fragment) = openPage("home", "https://home.example/")
        tap(fragment.mViewBinding.root, "首页")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AddUrlActivity::class.java.name, intent.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TOP is set on the intent for AddUrlActivity, and
        // MyApplication.addUrlOpened becomes true.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(true, MyApplication.addUrlOpened.value)
    }
}
