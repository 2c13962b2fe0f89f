/*
 * Checks the start page's more menu, its AI entry and its exit flow. tap opens the menu through
 * bound view 10, clicks an entry in the newest dialog and asserts that the menu closed. started()
 * takes the next recorded activity start, so each check sees only what the entry just tapped
 * started. Entries open collect or history pages by index, a content picker or the mine page, or
 * else they show a toast.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.content.Intent
import android.view.View
import com.bytedance.sdk.pai.PAISdk
import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.bound
import com.cylara.douyinbrowserai.clickInDialog
import com.cylara.douyinbrowserai.followPage
import com.cylara.douyinbrowserai.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.cylara.douyinbrowserai.module.mine.MineFragment
import com.welsalia.base.util.FragmentPageActivity
import com.zalratro.module.ai_bot.AiBotFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MoreMenuTest : AppTest() {
    /**
     * A getter, so each use reads the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Taps the entry of the start page's more menu and checks that the menu closed. */
    private fun tap(start: AddUrlActivity, entry: Int) {
        bound(start.mViewBinding, 10).performClick()
        val menu = ShadowDialog.getLatestDialog()
        menu.findViewById<View>(entry).performClick()
        assertFalse(menu.isShowing)
    }

    private fun started(): Intent? = app.nextStartedActivity

    @Test
    fun everyEntryDoesItsJobAndClosesTheMenu() {
        val start = launch().get() as AddUrlActivity
        tap(start, R.id.dialogTv1)
        // The !! fails if the entry started nothing.
        var page = started()!!
        assertEquals(listOf(CollectHistoryTabFragment::class.java.name, 0),
            listOf(page.getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT), page.getIntExtra("index", -1)))
        tap(start, R.id.dialogTv2)
        page = started()!!
        assertEquals(listOf(CollectHistoryTabFragment::class.java.name, 1),
            listOf(page.getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT), page.getIntExtra("index", -1)))
        tap(start, R.id.dialogLl3)
        // With ?. a missing start fails the equals instead of throwing.
        assertEquals(Intent.ACTION_GET_CONTENT, started()?.action)
        tap(start, R.id.dialogTv4)
        assertEquals(MineFragment::class.java.name, started()?.getStringExtra(FragmentPageActivity.EXTRA_FRAGMENT))
        tap(start, R.id.dialogTv5)
        assertEquals("首页无法收藏", ShadowToast.getTextOfLatestToast())
        tap(start, R.id.dialogTv6)
        assertEquals("无可刷新页面", ShadowToast.getTextOfLatestToast())
        // Reset so the seventh entry's toast is checked on its own, not mistaken for the fifth
        // entry's identical text.
        ShadowToast.reset()
        tap(start, R.id.dialogTv7)
        assertEquals("首页无法收藏", ShadowToast.getTextOfLatestToast())
        tap(start, R.id.backCancle)
        // The cancel entry starts nothing.
        assertNull(started())

        // With checkActivities(true), a start whose intent no activity resolves fails, so the
        // picker entry must fall back to its toast.
        app.checkActivities(true)
        tap(start, R.id.dialogLl3)
        assertEquals("没有找到下载管理器", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aiEntryOpensTheBotPageWhetherOrNotTheSdkHadStarted() {
        val start = launch().get() as AddUrlActivity
        // Sets the SDK's private static started flag to false, so the first tap meets an SDK that
        // has not started.
        PAISdk::class.java.getDeclaredField("started").apply { isAccessible = true }.set(null, false)
        // Two taps: the first with the flag cleared, the second after the first tap, and both must
        // open AiBotFragment.
        repeat(2) {
            bound(start.mViewBinding, 11).performClick()
            assertTrue(followPage() is AiBotFragment)
        }
        // After the taps the SDK reports a successful start.
        assertTrue(PAISdk.isStartSuccess())
    }

    @Test
    fun exitAsksFirstThenFinishesEveryActivity() {
        val start = launch().get() as AddUrlActivity
        // Bound view 12 opens the mine page, a second activity that exit must also finish.
        bound(start.mViewBinding, 12).performClick()
        val mine = followPage().requireActivity()
        tap(start, R.id.dialogTv8)
        assertEquals("确认退出吗?", texts(ShadowDialog.getLatestDialog().window!!.decorView).first())
        // Tapping exit only shows the question, and nothing finishes before it is confirmed.
        assertFalse(start.isFinishing || mine.isFinishing)

        // Confirming with dialogOk finishes both activities.
        clickInDialog(R.id.dialogOk)
        assertTrue(start.isFinishing && mine.isFinishing)
    }
}
