/*
 * Tests the settings page, opened from binding view 12 of the start page. Row 0 chooses the search
 * engine, and the choice is then followed through a search. Row 1 switches MyApplication.isWUHeng,
 * which the row text, a sheet dialog and the start page's more menu all reflect.
 */
package com.cylara.douyinbrowserai.module.mine

import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.bound
import com.cylara.douyinbrowserai.clickInDialog
import com.cylara.douyinbrowserai.followPage
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity
import com.cylara.douyinbrowserai.module.home_page.search_history_list.SearchHistoryListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MineFragmentTest : AppTest() {

    private fun openMine(start: AddUrlActivity): MineFragment {
        bound(start.mViewBinding, 12).performClick()
        return (followPage() as MineFragment).also { settle(100) }
    }

    /**
     * Rows are children of mineItems by position: 0 is the engine row and 1 is the traceless row.
     */
    private fun row(mine: MineFragment, index: Int) = mine.mViewBinding.mineItems.getChildAt(index)

    @Test
    fun choosingBingMakesTheNextSearchGoToBing() {
        val start = launch().get() as AddUrlActivity
        val mine = openMine(start)
        row(mine, 0).performClick()
        clickInDialog(R.id.engineBing)
        settle(100)
        // The row shows its title followed by the current choice.
        assertEquals(listOf("搜索引擎", "必应"), texts(row(mine, 0)))

        start.mViewBinding.button.performClick()
        val search = followPage() as SearchHistoryListFragment
        settle(100)
        search.mViewBinding.searchEditText.setText("kotlin")
        // Binding view 2 of the search page sends the typed text, the click path rather than the
        // IME action.
        bound(search.mViewBinding, 2).performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // This engine puts the keyword after q=, so "kotlin" gives …/search?q=kotlin.
        assertEquals("https://www.bing.com/search?q=kotlin", web.getStringExtra("url"))
    }

    @Test
    fun tracelessRowSwitchesTheFlagShownInTheMoreMenuAndItsSheetOpensAndCloses() {
        val start = launch().get() as AddUrlActivity
        val mine = openMine(start)
        // The first click switches the flag on and shows a sheet dialog.
        row(mine, 1).performClick()
        settle(100)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing && MyApplication.isWUHeng.value == true)
        assertEquals(listOf("无痕模式", "已开启"), texts(row(mine, 1)))
        clickInDialog(R.id.closeSet)
        assertFalse(sheet.isShowing)

        // The start page's more menu shows the flag's state; backCancle closes that menu.
        bound(start.mViewBinding, 10).performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("无痕模式已开启"))
        clickInDialog(R.id.backCancle)

        // Clicking the row again switches the flag to false and the row to "已关闭".
        row(mine, 1).performClick()
        settle(100)
        assertEquals(false, MyApplication.isWUHeng.value)
        assertEquals(listOf("无痕模式", "已关闭"), texts(row(mine, 1)))
    }
}
