/*
 * Tests download clicks on ad models through ComplianceManager, against the test server's
 * compliance endpoint. A click opens AppInfoDialogActivity (caught as a started intent), shows a
 * toast when the info is incomplete, or is dropped if it comes within 500 ms of the last one. The
 * library keeps its state in statics, so start() resets it and points compliance_info_url at the
 * server, and stop() undoes the settings and removes the cached models of the ads bound here. This
 * class has no base test class, so it has its own settle, which idles the main looper for up to
 * five seconds.
 */
package com.ss.android.paidownloadlib.addownload.compliance

import ad.download.util.ConfigProvider
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import api.DownloadInfo
import app.download.DownloadHandlerManager
import app.download.RuntimeFlags
import app.download.RuntimeInitTask
import app.download2.ClientDownloadHandler
import app.download2.DownloadGlobals
import backend.StandInServer
import cc.AdDownloadModel
import cc.BookingDownloadTask
import com.cylara.douyinbrowserai.R
import com.ss.android.paidownloadlib.activity.AppInfoDialogActivity
import model.DownloadTask
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.DownloadDatabaseHolder.DownloadModelCache
import td.AppInfo
import java.io.File

/** A download click through the compliance gate, against the stand-in server's compliance API. */
@RunWith(RobolectricTestRunner::class)
class ComplianceGateTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, started here
     * and stopped in stop().
     */
    private val server = StandInServer(File("stubs/server-data")).start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The ids of the ads bound in this test, so stop() removes only their entries from the shared
     * DownloadModelCache.
     */
    private val ads = ArrayList<Long>()

    @Before
    fun start() {
        // What an earlier test in this JVM left: the library's context, its once-flag, the manager's last click, the caches.
        DownloadGlobals.appContext = null
        RuntimeFlags.initialized.set(false)
        // The flag is cleared first so that RuntimeInitTask.start initialises again with this
        // test's application.
        RuntimeInitTask.start(app)
        // A zero time keeps this test's first click from being treated as within 500 ms of an
        // earlier click.
        ComplianceManager.InstanceHolder.INSTANCE.lastClickTime = 0
        OriginUrlCache.instance = null
        ComplianceInfoCache.getInstance().clear()
        DownloadHandlerManager.getInstance().handlers.clear()
        ConfigProvider.getGlobalSettings().put("compliance_info_url", server.url + "compliance/app_info")
    }

    @After
    fun stop() {
        stopKoin()
        ConfigProvider.getGlobalSettings().remove("compliance_info_url")
        DownloadGlobals.hostAppInfo = null
        // Removes each bound ad from both the models and taskMap caches.
        ads.forEach { DownloadModelCache.INSTANCE.models.remove(it); DownloadModelCache.INSTANCE.taskMap.remove(it) }
        // The next start registers the library's own providers again.
        RuntimeFlags.initialized.set(false)
        server.stop()
    }

    /** A download ad of the app, bound as the host binds it. */
    private fun ad(id: Long, packageName: String, url: String = server.url + "files/$packageName.apk"): BookingDownloadTask {
        val model = BookingDownloadTask().apply { this.id = id; downloadUrl = url; this.packageName = packageName; complianceData = "{}" }
        ads += id
        // bind takes the id as an Int, so the ids used here stay small.
        DownloadHandlerManager.getInstance().bind(app, id.toInt(), null, model)
        return model
    }

    /**
     * Sends the ad's current downloadUrl, so once a click has re-keyed the ad, later clicks use
     * the temporary URL.
     */
    private fun click(ad: BookingDownloadTask) =
        DownloadHandlerManager.getInstance().performAction(ad.downloadUrl, ad.id, 1, null, AdDownloadModel(), null)

    /** Whether the engine has the ad's download. */
    private fun downloading(ad: BookingDownloadTask) = DownloadHandlerManager.getInstance().findHandler(ad.downloadUrl).currentDownload() != null

    /**
     * Idles the main looper, checks done and sleeps 20 ms, for up to 5000 ms. On timeout it
     * returns quietly and leaves the failure to the next assertion.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * The read removes the next started intent from the queue; takeIf returns null for any other
     * activity, and that intent is dropped.
     */
    private fun nextDialog() = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AppInfoDialogActivity::class.java.name }

    private fun awaitDialog(): Intent? {
        var dialog: Intent? = null
        // also stores each intent that is read while the loop tests it for null.
        settle { nextDialog().also { dialog = it } != null }
        return dialog
    }

    @Test
    fun aSecondClickWithin500msIsDroppedALaterOneIsNot() {
        val ad = ad(1, "com.example.game")
        click(ad)
        // Two clicks in a row: only one dialog appears.
        click(ad)
        assertNotNull(awaitDialog())
        // Even after 300 ms the second click has started no dialog and no download.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextDialog())
        assertFalse(downloading(ad))

        // Moving lastClickTime back 500 ms makes the next click count as a later one, with no
        // wait.
        ComplianceManager.InstanceHolder.INSTANCE.lastClickTime -= 500
        click(ad)
        assertNotNull(awaitDialog())
    }

    @Test
    fun completeInfoOpensTheDialogAndItsButtonStartsTheDownload() {
        val ad = ad(2, "com.example.game")
        click(ad)
        val intent = awaitDialog()
        // The dialog by itself starts no download.
        assertFalse(downloading(ad))

        val dialog = Robolectric.buildActivity(AppInfoDialogActivity::class.java, intent).setup().get()
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        assertEquals("星河跑酷", text(R.id.appName))
        assertEquals("开发者：星河互娱科技有限公司", text(R.id.appDeveloper))
        assertEquals("版本：3.2.1", text(R.id.appVersion))
        assertEquals("应用权限：存储、网络、设备信息", text(R.id.appPermission))
        // The description link opens the app's description page for the same info.
        dialog.findViewById<TextView>(R.id.appDescription).performClick()
        val description = shadowOf(dialog).nextStartedActivity
        assertEquals(AppDescriptionInfoActivity::class.java.name, description.component!!.className)
        // The description page gets the same app_info_id. Different defaults on the two reads make
        // a missing extra fail the check.
        assertEquals(intent!!.getLongExtra("app_info_id", 0), description.getLongExtra("app_info_id", -1))

        dialog.findViewById<TextView>(R.id.appDownload).performClick()
        // The download button starts the download and closes the dialog.
        assertTrue(downloading(ad))
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun incompleteInfoShowsTheToastAndNoDialog() {
        val ad = ad(3, "com.example.notes")
        click(ad)
        settle { ShadowToast.getTextOfLatestToast() != null }
        // The server's info for this package is incomplete, so the click ends in the toast.
        assertEquals("获取应用信息不全，暂时无法下载", ShadowToast.getTextOfLatestToast())
        assertNull(nextDialog())
        assertFalse(downloading(ad))
    }

    @Test
    fun aTemporaryUrlReKeysTheHandlerAndSurvivesARestart() {
        val origin = server.url + "files/reader.apk"
        val ad = ad(4, "com.example.reader", origin)
        val handler = DownloadHandlerManager.getInstance().handlers[origin]
        click(ad)
        // The click swaps ad.downloadUrl for a temporary URL from the server; this waits until it
        // has changed.
        settle { ad.downloadUrl != origin }
        val temporary = ad.downloadUrl
        // The temporary URL is the origin with an expires query added.
        assertTrue(temporary, temporary.startsWith("$origin?expires="))
        // The same handler is now found under the temporary URL, and the origin key is gone.
        assertSame(handler, DownloadHandlerManager.getInstance().findHandler(temporary))
        assertFalse(DownloadHandlerManager.getInstance().handlers.containsKey(origin))
        // Each start reads the pair back from sp_origin_url.
        repeat(2) {
            OriginUrlCache.instance = null
            // normalizeUrl maps the origin to the stored temporary URL, and findUrlKey maps it
            // back.
            assertEquals(temporary, DownloadHandlerManager.normalizeUrl(origin))
            assertEquals(origin, OriginUrlCache.getInstance().findUrlKey(temporary))
        }
        // The host's own model of the origin url binds as well.
        val own = object : DownloadInfo by (BookingDownloadTask().apply { id = 4; downloadUrl = origin }) {}
        DownloadHandlerManager.getInstance().bind(app, 4, null, own)
        assertSame(own, (DownloadHandlerManager.getInstance().handlers[origin] as ClientDownloadHandler).model)
    }

    @Test
    fun aMarketLinkIsNotDownloaded() {
        // A market: link still gets the dialog, but its download button only shows the
        // incomplete-info toast.
        val ad = ad(5, "com.example.game", "market://details?id=com.example.game")
        click(ad)
        val dialog = Robolectric.buildActivity(AppInfoDialogActivity::class.java, awaitDialog()).setup().get()
        dialog.findViewById<TextView>(R.id.appDownload).performClick()
        // Idling runs work posted to the main looper before the download and the toast are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(downloading(ad))
        assertEquals("获取应用信息不全，暂时无法下载", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRequestNamesTheSendersVersionWhenTheHostInfoIsThere() {
        val task = DownloadTask().apply { model = BookingDownloadTask().apply { id = 6; downloadUrl = server.url + "files/game.apk"; packageName = "com.example.game" } }
        // Gives the app's package info versionCode 7 in Robolectric's package manager.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 7
        DownloadGlobals.hostAppInfo = null
        // Without hostAppInfo, sender_version is "0". With it set, sender_version is the package's
        // versionCode, "7".
        assertEquals("0", JSONObject(String(ComplianceManager.buildRequestBody(task, true, 0))).getString("sender_version"))
        DownloadGlobals.hostAppInfo = AppInfo("1", "release")
        assertEquals("7", JSONObject(String(ComplianceManager.buildRequestBody(task, true, 0))).getString("sender_version"))
    }
}
