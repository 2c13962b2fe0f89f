/*
 * Sends download SDK tracking events to one of two sinks, chosen by constructor flags: the
 * RuntimeEventService looked up in RuntimeRegistry, or DownloadGlobals.eventListener injected at
 * initialization. runtimeEnabledDownload decides the path for user events, and runtimeEnabledAd
 * decides it for ad events. On the runtime path, user events are tagged with enable_ad_runtime and
 * some click events are dropped. When the service or listener is null, the event is not sent and
 * no error is raised.
 */
package ad.provider

import app.download2.DownloadGlobals
import downloadevent.AdEventModel
import downloadprovider.EventProvider
import ad.download.util.DownloadAdUtils
import ad.download.util.ReportUtils
import org.json.JSONObject
import runtime.RuntimeRegistry
import runtimeservice.RuntimeEventService

/**
 * 上报埋点能力
 */
class AdEventProvider(private val runtimeEnabledDownload: Boolean, private val runtimeEnabledAd: Boolean) : EventProvider {
    override fun sendUserEvent(msg: String, userExtraData: JSONObject) {
        if (runtimeEnabledDownload) {
            ReportUtils.logEvent("AdEventProviderImpl","sendUserEvent","采用Runtime的能力,发送下载SDK的用户侧埋点");
            // 注入下载SDK开关
            DownloadAdUtils.putOptSafely(userExtraData, "enable_ad_runtime", 1);
            // 执行Runtime的能力
            RuntimeRegistry.runtimeContext.services.get(RuntimeEventService::class.java, null)?.onEventV3(userEvent(msg, userExtraData))
        } else {
            ReportUtils.logEvent("AdEventProviderImpl","sendUserEvent","未采用Runtime能力,使用初始化注入的能力,发送下载SDK的用户侧埋点");
            // 读取全局配置
            DownloadGlobals.settings
            DownloadGlobals.eventListener?.onEventV3(userEvent(msg, userExtraData))
        }
    }

    override fun onEvent(adEvent: AdEventModel) {
        if (runtimeEnabledAd) {
            ReportUtils.logEvent("AdEventProviderImpl","onEvent","采用Runtime的能力,发送下载SDK的广告埋点");
            // On the runtime path, ad events labelled click are not forwarded at all. Every other
            // event first has its extra fields merged into ad_extra_data.
            if (!adEvent.label.equals("click")) {
                val extra = adEvent.extra
                if (extra != null) {
                    val jsonObject = adEvent.extJson
                    val oldTrackExtra = jsonObject.opt("ad_extra_data")
                    // ad_extra_data may be a JSONObject, a JSON string or absent, and a string
                    // that is not valid JSON makes the JSONObject constructor throw. Keys from
                    // extra overwrite keys with the same name. Example: ad_extra_data "{\"a\":1}"
                    // and extra {b:2} are stored as the string {"a":1,"b":2}.
                    val newTrackExtra =
                        when (oldTrackExtra) {
                            is JSONObject -> {
                                oldTrackExtra
                            }
                            is String -> {
                                JSONObject(oldTrackExtra)
                            }
                            else -> {
                                JSONObject()
                            }
                        }
                    val iterator: Iterator<String> = extra.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = extra.opt(key)
                        newTrackExtra.put(key, value)
                    }
                    // The merged data is written back as a string even when it was read as a
                    // JSONObject.
                    jsonObject.put(
                        "ad_extra_data", newTrackExtra.toString()
                    )
                }
                // 通过 runtime 执行 Runtime的能力
                RuntimeRegistry.runtimeContext.services.get(RuntimeEventService::class.java, null)?.onEvent(adEvent)
            }
            // 读取全局配置
            DownloadGlobals.settings
        } else {
            ReportUtils.logEvent("AdEventProviderImpl","onEvent","未采用Runtime能力,使用初始化注入的能力,发送下载SDK的广告侧埋点");
            // 读取全局配置
            DownloadGlobals.settings
            DownloadGlobals.eventListener?.onEvent(adEvent)
        }
    }

    override fun onEventV3(adEvent: AdEventModel) {
        if (runtimeEnabledAd) {
            ReportUtils.logEvent("AdEventProviderImpl","onEventV3","采用Runtime的能力,发送下载SDK的v3广告埋点");
            // Non-ad events always pass, and ad events pass unless they are labelled click. For
            // example, isAd=true with label click is dropped, while isAd=false with label click is
            // sent.
            if (!adEvent.isAd || !adEvent.label.equals("click")) {
                // 读取全局配置
                DownloadGlobals.settings
                // 通过 runtime 执行 Runtime的能力
                RuntimeRegistry.runtimeContext.services.get(RuntimeEventService::class.java, null)?.onEventV3(adEvent)
            }
            // 读取全局配置
            DownloadGlobals.settings
        } else {
            ReportUtils.logEvent("AdEventProviderImpl","onEventV3","未采用Runtime能力,使用初始化注入的能力,发送下载SDK的v3广告侧埋点");
            // 读取全局配置
            DownloadGlobals.settings
            DownloadGlobals.eventListener?.onEventV3(adEvent)
        }
    }

    // A user-side event: its name and its data.
    private fun userEvent(msg: String, data: JSONObject) = AdEventModel().apply { label = msg; extJson = data }
}
