/*
 * Tests the favourites and history lists. Pages opened through OpenWebFragment.openWeb become
 * SearchHistory rows. openList reaches the tab through the start page's more menu and picks the
 * child list by its "type" argument. The tests then compare the list's rows, and the results of
 * tapping, renaming and deleting them, with the adapter contents and the LitePal table.
 */
package com.cylara.douyinbrowserai.module.home_page.collect_history_tab

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.bound
import com.cylara.douyinbrowserai.clickInDialog
import com.cylara.douyinbrowserai.data.bean.SearchHistory
import com.cylara.douyinbrowserai.followPage
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity
import com.cylara.douyinbrowserai.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListFragment
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CollectHistoryTabFragmentTest : AppTest() {

    /**
     * Starts the browser page and returns its fragment after a short settle. Each visit records
     * one SearchHistory row.
     */
    private fun visit(start: AddUrlActivity, name: String, url: String): OpenWebFragment {
        OpenWebFragment.openWeb(start, name, url)
        return (followPage() as OpenWebFragment).also { settle(200) }
    }

    /** Opens favourites (dialogTv1) or history (dialogTv2) from the start page's more menu. */
    private fun openList(start: AddUrlActivity, entry: Int): CollectHistoryListFragment {
        // Binding view 10 of the start page opens the more menu, and clickInDialog then picks
        // dialogTv1 or dialogTv2 from it.
        bound(start.mViewBinding, 10).performClick()
        clickInDialog(entry)
        val tab = followPage() as CollectHistoryTabFragment
        settle(300)
        // Favourites are type 0 and history is type 1; for example, dialogTv2 gives 1. single()
        // fails if the tab holds no list or two lists of that type.
        val type = if (entry == R.id.dialogTv1) 0 else 1
        return tab.childFragmentManager.fragments.filterIsInstance<CollectHistoryListFragment>()
            .single { it.requireArguments().getInt("type") == type }
    }

    /**
     * Reads the adapter's current list, so the names come in display order.
     */
    private fun names(list: CollectHistoryListFragment) = list.adapter.currentList.map { (it as SearchHistory).name }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! then
     * fails the test.
     */
    private fun row(list: CollectHistoryListFragment, position: Int): View =
        list.mViewBinding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aPageSearchedFromTheBrowsersBoxIsItsOwnRowAndTheOneCollectedAndARowOpensInTheBrowser() {
        val start = launch().get() as AddUrlActivity
        val web = visit(start, "A", "https://a.example/")
        web.mViewBinding.searchEditText.setText("B")
        // Searching "B" from the browser's own box loads a search URL and records a new row named
        // B; it does not rename row A.
        web.mViewBinding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        bound(web.mViewBinding, 10).performClick()
        // dialogTv5 in the browser's more menu collects the page now shown, which is B.
        clickInDialog(R.id.dialogTv5)

        val favourites = openList(start, R.id.dialogTv1)
        assertEquals(listOf("B"), names(favourites))
        // History lists the newest visit first, B then A, while favourites hold only B.
        assertEquals(listOf("B", "A"), names(openList(start, R.id.dialogTv2)))
        // In stored order, the table holds A uncollected and then B, collected, with the default
        // engine's search URL for the keyword.
        assertEquals(listOf(Triple("A", "https://a.example/", false), Triple("B", "https://www.baidu.com/s?wd=B", true)),
            LitePal.findAll(SearchHistory::class.java).map { Triple(it.name, it.url, it.collectStatus) })

        // Tapping a favourite row starts the browser with that row's url as the extra.
        row(favourites, 0).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://www.baidu.com/s?wd=B", opened.getStringExtra("url"))
    }

    @Test
    fun renameKeepsAnEmptyNameAndTakesTheNewUrl() {
        val start = launch().get() as AddUrlActivity
        visit(start, "A", "https://a.example/")
        val history = openList(start, R.id.dialogTv2)
        // itemMore opens the row's menu, and dialogRename opens the dialog with the name and URL
        // fields.
        row(history, 0).findViewById<View>(R.id.itemMore).performClick()
        clickInDialog(R.id.dialogRename)
        val rename = ShadowDialog.getLatestDialog()
        // Only the URL field is changed. The saved name stays "A" while the URL takes the typed
        // value.
        rename.findViewById<EditText>(R.id.dialogEtUrl).setText("https://c.example/")
        clickInDialog(R.id.dialogNotarize)
        settle(200)

        assertFalse(rename.isShowing)
        val saved = LitePal.findAll(SearchHistory::class.java).single()
        assertEquals(listOf("A", "https://c.example/"), listOf(saved.name, saved.url))
        // The visible row shows the same name and URL, so the list refreshes after the save.
        assertEquals(listOf("A", "https://c.example/"), texts(row(history, 0)))
    }

    @Test
    fun deleteAsksFirstAndRemovesTheRowAfterOk() {
        val start = launch().get() as AddUrlActivity
        visit(start, "A", "https://a.example/")
        visit(start, "B", "https://b.example/")
        val history = openList(start, R.id.dialogTv2)
        // Row 0 is B, the newest visit, so deleting it should leave only A.
        row(history, 0).findViewById<View>(R.id.itemMore).performClick()
        clickInDialog(R.id.dialogDelete)
        // The first text in the dialog is the confirmation question. Nothing is removed until
        // dialogOk is clicked.
        assertEquals("确认删除吗?", texts(ShadowDialog.getLatestDialog().window!!.decorView).first())

        clickInDialog(R.id.dialogOk)
        settle(300)
        assertEquals(listOf("A"), names(history))
        assertEquals(listOf("A"), LitePal.findAll(SearchHistory::class.java).map { it.name })
    }
}
