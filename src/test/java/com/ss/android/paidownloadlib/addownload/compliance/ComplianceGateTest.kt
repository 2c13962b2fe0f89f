package com.ss.android.paidownloadlib.addownload.compliance

import ad.download.util.ConfigProvider
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import api.NetworkProvider
import app.download.DownloadHandlerManager
import app.download.RuntimeFlags
import app.download.RuntimeInitTask
import app.download2.ClientDownloadHandler
import app.download2.DownloadGlobals
import app.download2.ServiceLocator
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
import java.util.concurrent.atomic.AtomicInteger

/** A download click through the compliance gate, against the stand-in server's compliance API. */
@RunWith(RobolectricTestRunner::class)
class ComplianceGateTest {
    private val server = StandInServer(File("stubs/server-data")).start()
    private val app = RuntimeEnvironment.getApplication()
    private val posts = AtomicInteger()
    private val started = ArrayList<Long>()
    private val ads = ArrayList<Long>()

    @Before
    fun start() {
        // What an earlier test in this JVM left: the library's context, its once-flag, the manager's last click, the caches.
        DownloadGlobals.appContext = null
        RuntimeFlags.initialized.set(false)
        RuntimeInitTask.start(app)
        ComplianceManager.InstanceHolder.INSTANCE.lastClickTime = 0
        OriginUrlCache.instance = null
        ComplianceInfoCache.getInstance().clear()
        DownloadHandlerManager.getInstance().handlers.clear()
        ConfigProvider.getGlobalSettings().put("compliance_info_url", server.url + "compliance/app_info")
        // The library's own POST provider, counted on its way.
        val own = ServiceLocator.get(NetworkProvider::class.java)
        ServiceLocator.register(NetworkProvider::class.java, NetworkProvider { url, body, callback ->
            posts.incrementAndGet()
            own.postBody(url, body, callback)
        })
    }

    @After
    fun stop() {
        stopKoin()
        ConfigProvider.getGlobalSettings().remove("compliance_info_url")
        DownloadGlobals.monitor = null
        ads.forEach { DownloadModelCache.INSTANCE.models.remove(it); DownloadModelCache.INSTANCE.taskMap.remove(it) }
        // The next start registers the library's own providers again.
        RuntimeFlags.initialized.set(false)
        server.stop()
    }

    /** An ad bound to a handler under its url; the handler records its start. */
    private fun ad(id: Long, packageName: String, url: String = "https://dl.example.com/$packageName.apk"): DownloadTask {
        val model = BookingDownloadTask().apply { this.id = id; downloadUrl = url; this.packageName = packageName; complianceData = "{}" }
        val task = DownloadTask().apply { this.model = model }
        ads += id
        DownloadModelCache.INSTANCE.models[id] = model
        DownloadModelCache.INSTANCE.taskMap[id] = task
        val handler = object : ClientDownloadHandler() {
            override fun start(byUser: Boolean, force: Boolean) {
                started += id
            }
        }
        handler.createTaskForContext(app).createTask(0, model)
        DownloadHandlerManager.getInstance().handlers[url] = handler
        return task
    }

    private fun click(task: DownloadTask) =
        DownloadHandlerManager.getInstance().performAction(task.model.downloadUrl, task.model.id, 1, null, AdDownloadModel(), null)

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun nextDialog() = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AppInfoDialogActivity::class.java.name }

    private fun awaitDialog(): Intent? {
        var dialog: Intent? = null
        settle { nextDialog().also { dialog = it } != null }
        return dialog
    }

    @Test
    fun aSecondClickWithin500msIsDroppedALaterOneIsNot() {
        val task = ad(1, "com.example.game")
        click(task)
        click(task)
        assertNotNull(awaitDialog())
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, posts.get())
        assertNull(nextDialog())

        ComplianceManager.InstanceHolder.INSTANCE.lastClickTime -= 500
        click(task)
        settle { posts.get() == 2 }
        assertEquals(2, posts.get())
    }

    @Test
    fun completeInfoOpensTheDialogAndItsButtonStartsTheDownload() {
        val task = ad(2, "com.example.game")
        click(task)
        val intent = awaitDialog()
        assertTrue(started.isEmpty())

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
        assertEquals(intent!!.getLongExtra("app_info_id", 0), description.getLongExtra("app_info_id", -1))

        dialog.findViewById<TextView>(R.id.appDownload).performClick()
        assertEquals(listOf(2L), started)
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun incompleteInfoShowsTheToastAndNoDialog() {
        click(ad(3, "com.example.notes"))
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("获取应用信息不全，暂时无法下载", ShadowToast.getTextOfLatestToast())
        assertNull(nextDialog())
        assertTrue(started.isEmpty())
    }

    @Test
    fun aTemporaryUrlReKeysTheHandlerAndSurvivesARestart() {
        val origin = "https://dl.example.com/reader.apk"
        val task = ad(4, "com.example.reader", origin)
        val handler = DownloadHandlerManager.getInstance().handlers[origin]
        click(task)
        settle { task.model.downloadUrl != origin }
        val temporary = task.model.downloadUrl
        assertTrue(temporary, temporary.startsWith("$origin?expires="))
        assertSame(handler, DownloadHandlerManager.getInstance().findHandler(temporary))
        assertFalse(DownloadHandlerManager.getInstance().handlers.containsKey(origin))
        // Each start reads the pair back from sp_origin_url.
        repeat(2) {
            OriginUrlCache.instance = null
            assertEquals(temporary, DownloadHandlerManager.normalizeUrl(origin))
            assertEquals(origin, OriginUrlCache.getInstance().findUrlKey(temporary))
        }
    }

    @Test
    fun aMarketLinkIsNotDownloaded() {
        ad(5, "com.example.game", "market://details?id=com.example.game")
        ComplianceManager.startDownload(5)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(started.isEmpty())
        assertEquals("获取应用信息不全，暂时无法下载", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRequestNamesTheSendersVersionWhenTheHostInfoIsThere() {
        val task = ad(6, "com.example.game")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 7
        DownloadGlobals.monitor = null
        assertEquals("0", JSONObject(String(ComplianceManager.buildRequestBody(task, true, 0))).getString("sender_version"))
        DownloadGlobals.monitor = AppInfo("1", "release")
        assertEquals("7", JSONObject(String(ComplianceManager.buildRequestBody(task, true, 0))).getString("sender_version"))
    }
}
