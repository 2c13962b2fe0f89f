/*
 * Sends tagged debug log lines through a LogReporter, but only when the channel equals
 * "local_test". Each logging call first fills the reporter and appInfo fields from the
 * ServiceLocator if they are still null, then checks the channel, then builds a tag-prefixed line
 * and reports it. Both fields are public, so values assigned before the first call are kept.
 */
package ad.download.util

import android.text.TextUtils
import app.download2.DownloadGlobals
import app.download2.ServiceLocator
import td.AppInfo
import app.download.RuntimeFlags
import api.ConfigProvider
import sdkservice.LogReporter

/**
 * 用于日志埋点，仅供测试使用
 */
object ReportUtils {

    @JvmField
    var reporter: LogReporter? = null
    @JvmField
    var appInfo: AppInfo? = null

    @JvmStatic
    fun buildTag(tagbase: String?, subtag: String?, prefix: String?, message: String?): String {
        // Example: ("PermissionUtils", "x", _, "m") gives "sdk:PermissionUtils.x:m"; an empty
        // subtag gives "sdk:PermissionUtils:m"; an empty tagbase gives "m" even when a subtag is
        // set.
        val pref = when {
            !tagbase.isNullOrEmpty() && !subtag.isNullOrEmpty() -> String.format("sdk:%s.%s:", tagbase, subtag)
            !tagbase.isNullOrEmpty() -> String.format("sdk:%s:", tagbase)
            else -> ""
        }
        // A null message is appended as the text "null".
        return pref + message
    }

    private fun isLocalTest(): Boolean {
        // The channel is read from appInfo when the local test flag is set, and from the monitor
        // otherwise.
        return if (RuntimeFlags.localTestEnabled.get()) {
            TextUtils.equals(appInfo?.channel, "local_test")
        } else {
            TextUtils.equals(DownloadGlobals.hostAppInfo?.channel, "local_test")
        }
    }

    @JvmStatic
    fun initServices() {
        // The lookup is retried on every call until a service is found.
        if (reporter == null) {
            reporter = ServiceLocator.get(LogReporter::class.java)
        }
        if (appInfo == null) {
            appInfo = ServiceLocator.get(ConfigProvider::class.java)?.appInfo
        }
    }

    @JvmStatic
    fun logEvent(tagbase: String?, subtag: String?, message: String) {
        initServices()
        // Outside the local test channel the call returns before any tag is built.
        if (!isLocalTest()) return
        val tag = buildTag(tagbase, subtag, null, message)
        // With no reporter registered, the line is silently dropped.
        reporter?.report(tag)
    }

    @JvmStatic
    fun logDebugEvent(tagbase: String?, subtag: String?, message: String?) {
        initServices()
        // Same flow as logEvent, but the message may be null.
        if (!isLocalTest()) return
        val tag = buildTag(tagbase, subtag, null, message)
        reporter?.report(tag)
    }
}
