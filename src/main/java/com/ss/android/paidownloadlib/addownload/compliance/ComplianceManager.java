/*
 * Runs the compliance step that sits between a download click and the download itself.
 * interceptClick asks shouldRequestComplianceInfo whether the ad needs compliance info. If it
 * does, handleClick debounces the click, records its time and queues a ComplianceRequestTask on
 * the CPU pool. onComplianceInfoLoaded takes a loaded ComplianceInfo and then does one of four
 * things: it swaps in a temporary URL and rebinds the handler, shows the app info dialog, starts
 * the download through startDownload, or falls back to handleJumpBackUrl or a toast. The context,
 * click times and last click live in instance fields, which are shared by callers of
 * InstanceHolder.INSTANCE.
 */
package com.ss.android.paidownloadlib.addownload.compliance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.paidownloadlib.activity.AppInfoDialogActivity;
import com.ss.android.paidownloadlib.activity.TTDelegateActivity;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.download.stats.Analytics;

import ad.download.util.ConfigProvider;
import ad.download.util.DownloadAdUtils;
import ad.download.util.ReportUtils;

import app.download.DownloadHandlerManager;
import app.download.ThreadPoolManager;

import downloadprovider.AppInfoService;
import service.ConfigService;
import api.NetworkProvider;
import downloadprovider.HostUiProvider;

import app.download2.AppInfoHelper;
import app.download2.ClientDownloadHandler;
import app.download2.ComplianceChecker;
import app.download2.DownloadGlobals;
import app.download2.ServiceLocator;

import market.MarketLinkChecker;
import rules.ApkUrlRules;
import request.ComplianceRequestTask;
import event.ComplianceEventTracker;
import storage.DownloadDatabaseHolder;
import cc.BookingDownloadTask;
import model.DownloadTask;
import debug.ComplianceDebugLogger;
import style.DetailStyleConfig;
import style.DetailStyleProvider;
import api.ActionParams;
import api.ActionRequest;
import api.DownloadInfo;
import model.ComplianceStrategy;
import model.DeeplinkInfo;

public final class ComplianceManager {

    /**
     * Epoch millis of the last click that handleClick accepted. Filtered clicks leave it
     * unchanged, so a burst of fast taps is measured from its first accepted tap.
     */
    public long lastClickTime = 0;

    /**
     * Context of the latest check or click. The dialogs launch from it, falling back to the
     * application context when the referent has been collected.
     */
    public WeakReference<Context> contextRef;

    /**
     * Click time per download URL. handleClick puts it, and getElapsedSinceClick reads and removes
     * it.
     */
    public final HashMap<String, Long> clickTimes = new HashMap<>();

    /**
     * Set together with lastUrl by handleJumpBackUrl; -1 until then.
     */
    public long lastAdId = -1;

    /**
     * Set by DescriptionClickListener to the activity that showed the description.
     */
    public SoftReference<Activity> activityRef;

    public String lastUrl;

    public final AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * Looks the task up by id and marks both the cached DownloadInfo (when it is a
     * BookingDownloadTask) and the stored task's model with the APK MIME type. It then starts the
     * handler registered under the model's download URL. A missing task ends silently, and a
     * missing handler is only tracked and logged.
     */
    public static void startDownload(long id) {
        DownloadTask downloadTask
                = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadTask(id);
        if (downloadTask == null) {
            return;
        }
        DownloadInfo downloadInfo
                = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadInfo(downloadTask.model.id);
        DownloadTask storedTask
                = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadTask(downloadTask.model.id);
        if (downloadInfo instanceof BookingDownloadTask) {
            ((BookingDownloadTask) downloadInfo).mimeType = "application/vnd.android.package-archive";
        }
        if (storedTask != null) {
            storedTask.model.mimeType = "application/vnd.android.package-archive";
        }
        String url = downloadTask.model == null ? null : downloadTask.model.downloadUrl;
        // With the config value at its default of 1, a non-empty URL that MarketLinkChecker
        // accepts stops the download with the incomplete-info toast, before any handler is looked
        // up.
        if (ConfigProvider.forTask(downloadTask).getInt("stop_download_when_url_is_market_link", 1) == 1 && !TextUtils.isEmpty(url) && MarketLinkChecker.isMarketLink(Uri.parse(url))) {
            ComplianceEventTracker.trackEvent(113, id);
            showIncompleteInfoToast();
            return;
        }
        ClientDownloadHandler downloadHandler
                = DownloadHandlerManager.getInstance().findHandler(url);
        if (downloadHandler != null) {
            downloadHandler.start(true, true);
        } else {
            ComplianceEventTracker.trackEvent(112, id);
            ComplianceDebugLogger.debug("startDownload handler null");
        }
    }

    /**
     * Posts to the main handler so any thread can call it. The UI provider is fetched on the
     * caller's thread, and nothing is shown when none is registered.
     */
    public static void showToast(final String message) {
        final HostUiProvider toast = ServiceLocator.get(HostUiProvider.class);
        DownloadHandlerManager.getInstance().mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (toast != null) {
                    toast.showToast(6, DownloadGlobals.getContext(), null, message, 0);
                }
            }
        });
    }

    /**
     * Builds the JSON request body as bytes in the platform default charset. Every body carries
     * download_url, package_name and call_scene. A feed ad request adds the sender package and
     * version, the detail style if configured, and store when it is positive. Other requests add
     * id, compliance_data and web_url. An exception while filling the object is tracked, and the
     * partly filled object is still returned.
     */
    public static byte[] buildRequestBody(DownloadTask modelTask, boolean isFeedAdRequest, int store) {
        JSONObject object = new JSONObject();
        api.ConfigProvider hostInfoService = ServiceLocator.get(api.ConfigProvider.class);
        String senderVersion;
        // The sending app's version is reported when host info is present.
        if (hostInfoService != null && hostInfoService.getAppInfo() != null) {
            senderVersion = String.valueOf(DownloadAdUtils.getVersionCode(DownloadGlobals.getContext(), DownloadGlobals.getContext().getPackageName()));
        } else {
            senderVersion = "0";
        }
        try {
            // findUrlKey searches OriginUrlCache values, so a task whose URL was replaced by a
            // temporary one reports its original. For example, after saveOriginUrl(A, B), a task
            // now at B sends A.
            String originUrl = OriginUrlCache.getInstance().findUrlKey(modelTask.model.downloadUrl);
            object.put("download_url",
                        TextUtils.isEmpty(originUrl)
                                ? modelTask.model.downloadUrl : originUrl);
            object.put("package_name", modelTask.model.packageName);
            object.put("call_scene", modelTask.model.callScene);
            if (isFeedAdRequest) {
                object.put("sender_package_name", DownloadGlobals.getContext().getPackageName());
                object.put("sender_version", senderVersion);
                DetailStyleConfig styleConfig = DetailStyleProvider.INSTANCE.getStyleConfig();
                if (styleConfig != null) {
                    object.put("detail_style", styleConfig.style);
                }
                if (store > 0) {
                    object.put("store", store);
                }
            } else {
                object.put("id", String.valueOf(modelTask.model.id));
                object.put("compliance_data", modelTask.model.getComplianceData());
                // A missing deeplink or an empty web_url only raises a warning. The body is still
                // built, with web_url absent or empty.
                if (modelTask.model.deeplinkInfo != null) {
                    if (TextUtils.isEmpty(modelTask.model.deeplinkInfo.url)) {
                        ComplianceDebugLogger.log("web_url is null", true, true);
                        ComplianceEventTracker.trackWarning(202, modelTask.model.id);
                    }
                    object.put("web_url", modelTask.model.deeplinkInfo.url);
                } else {
                    ComplianceDebugLogger.log("deeplink is null", true, true);
                    ComplianceEventTracker.trackWarning(201, modelTask.model.id);
                }
            }
        } catch (Exception e) {
            ComplianceEventTracker.trackEvent(101, modelTask.model.id);
        }
        return object.toString().getBytes();
    }

    /**
     * Takes the ad_lp_not_response_toast config text when a ConfigService exists, and keeps the
     * built-in text as the default for a missing key.
     */
    public static void showIncompleteInfoToast() {
        final ConfigService service = ServiceLocator.get(ConfigService.class);
        String toast = "获取应用信息不全，暂时无法下载";
        if (service != null) {
            toast = service.getConfig().optString("ad_lp_not_response_toast", toast);
        }
        showToast(toast);
    }

    public static final int DEFAULT_TYPE = 0;

    /**
     * Returns the millis since handleClick recorded a click for this task's URL, or -1 when none
     * or 0 is recorded. The entry is removed on read, so a second call for the same click returns
     * -1. For example, a click at 1000 read at 1350 gives 350, then -1.
     */
    public final long getElapsedSinceClick(@NonNull DownloadTask downloadTask) {

        String url = downloadTask.model.downloadUrl;
        Long clickTime = clickTimes.get(url);
        if (clickTime == null || clickTime == 0) {
            return -1L;
        } else {
            clickTimes.remove(url);
            return System.currentTimeMillis() - clickTime;
        }
    }

    /**
     * Without a NetworkProvider no request can be sent, so only the incomplete-info toast appears.
     * Stores the context for the dialogs that follow.
     */
    public final void handleClick(final Context context, @NonNull final DownloadTask downloadTask) {
        contextRef = new WeakReference<>(context);
        final NetworkProvider networkProvider = ServiceLocator.get(NetworkProvider.class);
        if (networkProvider == null) {
            ComplianceDebugLogger.log("未获取到网络能力", true, true);
            showIncompleteInfoToast();
            return;
        }
        final ConfigService configService = ServiceLocator.get(ConfigService.class);
        long interceptTime = 500L;
        if (configService != null) {
            interceptTime = configService.getConfig().optLong("intercept_mistake_click", 500L);
        }
        long currentTime = System.currentTimeMillis();
        // A click closer than intercept_mistake_click millis (500 by default) to the last accepted
        // one is only tracked as a warning. For example, with one accepted at 10,000, a click at
        // 10,300 is dropped, while one at 10,600 is accepted and becomes the new mark.
        boolean isAccidental = currentTime - lastClickTime < interceptTime;
        if (!isAccidental) {
            this.lastClickTime = currentTime;
        }
        if (isAccidental) {
            ComplianceEventTracker.trackWarning(205, downloadTask.model.id);
        } else {
            // The click time is stored per URL before the request task is queued, so
            // getElapsedSinceClick can find it afterwards.
            clickTimes.put(downloadTask.model.downloadUrl, System.currentTimeMillis());
            ThreadPoolManager.InstanceHolder.INSTANCE
                    .executeCpu(new ComplianceRequestTask(this, downloadTask, networkProvider), false);
        }
    }

    /**
     * The gate of a handler's download click. When the download needs compliance info, the click's
     * record is made and kept (ComplianceChecker.keepTask), the click goes to handleClick and true is
     * returned; startDownload starts the handler afterwards. False lets the download start at once.
     * The ad models name no strategy, so the default one applies.
     */
    public final boolean interceptClick(ClientDownloadHandler handler) {
        if (!shouldRequestComplianceInfo(handler.context, handler.model, handler.request, new ComplianceStrategy())) {
            return false;
        }
        handleClick(handler.context, handler.complianceChecker.keepTask(handler.params));
        return true;
    }

    /** 弹出应用详情 */
    public final void showInfoDialog(final DownloadTask downloadTask, JSONObject pkg) {
        // The same URL key is both the ComplianceDialogCache record key and the app_info_id extra,
        // which keeps the two matched.
        long key = ComplianceInfoCache.urlToKey(downloadTask.model.downloadUrl);
        ComplianceDialogCache.getInstance().record(key, downloadTask.model.id, downloadTask.model.versionCode);
        // With a stored reference, AppInfoDialogActivity starts from that context or from the
        // application context. NEW_TASK is added only for a non-Activity context, as Android
        // requires for starts outside an activity. With no reference at all, TTDelegateActivity
        // starts from the application context with NEW_TASK and CLEAR_TOP.
        WeakReference<Context> ref = this.contextRef;
        if (ref != null) {
            Context context = ref.get();
            long id = downloadTask.model.id;
            if (context == null) {
                context = DownloadGlobals.getContext();
            }
            Intent intent = new Intent(context, AppInfoDialogActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("type", 14);
            intent.putExtra("app_pkg_info", pkg.toString());
            intent.putExtra("feed_compliance_cid", id);
            intent.putExtra("app_info_id", key);
            context.startActivity(intent);
        } else {
            long id = downloadTask.model.id;
            Intent intent = new Intent(DownloadGlobals.getContext(), TTDelegateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", 14);
            intent.putExtra("app_pkg_info", pkg.toString());
            intent.putExtra("feed_compliance_cid", id);
            intent.putExtra("app_info_id", key);
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    /**
     * Returns false for null input, for a download with empty compliance data that is neither
     * direct nor of positive total size, and for a non-APK URL matching an ApkUrlRules pattern
     * while not_apk_should_request is 0. After these exclusions, a true from
     * ComplianceChecker.check forces a request. Otherwise the request is made when it is valid,
     * unless strategy type 1 has ad_lp_should_request_info set to 0.
     */
    public final boolean shouldRequestComplianceInfo(Context context, DownloadInfo info, ActionRequest request, ComplianceStrategy strategy) {
        // The context is stored even when false is returned, so later dialogs launch from the most
        // recent caller.
        this.contextRef = new WeakReference<>(context);
        if (info == null || request == null) {
            return false;
        }
        boolean isDirectDownload = info.isDirectDownload();
        if (TextUtils.isEmpty(info.getComplianceData()) && !isDirectDownload && info.getTotalBytes() <= 0) {
            return false;
        }
        String lastPathSegment = null;
        String url = info.getDownloadUrl();
        // A URL with no last path segment counts as an APK. Uri's last segment excludes the query,
        // so .../app.apk?x=1 gives app.apk and counts as an APK, while .../get?id=5 gives get and
        // goes on to the pattern check.
        boolean isApk = true;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty((lastPathSegment = Uri.parse(url).getLastPathSegment()))) {
            isApk = lastPathSegment.endsWith(".apk");
        }
        if (!isApk && info.getDownloadUrl() != null) {
            int should = ConfigProvider.forTask(info).getInt("not_apk_should_request", 0);
            if (should == 0) {
                for (String pattern : ApkUrlRules.PATTERNS) {
                    // matches() requires the whole URL to fit the pattern. A pattern that fails to
                    // compile is logged and skipped, and the loop moves on to the next one.
                    try {
                        boolean matches = Pattern.compile(pattern).matcher(info.getDownloadUrl()).matches();
                        if (matches) {// 在黑名单，不处理
                            return false;
                        }
                    } catch (Exception e) {
                        ReportUtils.logDebugEvent("i", "shouldRequestComplianceInfo", "判断是否是apk失败:" + e.getMessage());
                    }
                }
            }
        }
        // This is checked only after the exclusions, so an excluded download never requests even
        // when the checker would demand it.
        if (ComplianceChecker.check(request, strategy)) {
            return true;
        }
        boolean shouldRequest = true;
        if (strategy.type == 1) {
            if (ConfigProvider.forTask(info).getInt("ad_lp_should_request_info", 1) == 0) {
                shouldRequest = false;
                ReportUtils.logEvent("i", "shouldRequestComplianceInfo", "形式合规，且请求合规信息开关关闭，豁免不出六要素弹窗");
            }
        }
        return shouldRequest && request.isValid();
    }

    /** 合规信息返回后，弹出应用信息 或者 开始下载 */
    public final void onComplianceInfoLoaded(@NonNull final DownloadTask downloadTask, final ComplianceInfo info) {
        if (info.resultCode != 1) { // 合规信息错误回调
            ComplianceEventTracker.trackEvent(102, downloadTask.model.id);
            // handleJumpBackUrl returns true only when it redirected; the server's toast appears
            // otherwise.
            if (!handleJumpBackUrl(downloadTask, info)) {
                showToast(info.toast);
            }
        } else { // 合规信息有效
            boolean isTempUrl = info.status == 1;
            if (isTempUrl) {
                if (TextUtils.isEmpty(info.downloadUrl)) {
                    showToast(info.toast);
                    ComplianceEventTracker.trackEvent(104, downloadTask.model.id);
                    return;
                } else {
                    // 临时链接的处理
                    DownloadInfo downloadInfo
                            = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadInfo(downloadTask.model.id);
                    String originUrl = downloadInfo.getDownloadUrl();
                    // The entry under the old URL is dropped here. The new info is saved under the
                    // new URL only after a handler is rebound, keeping the cache in step with the
                    // URL the handler uses.
                    ComplianceInfoCache.getInstance().removeByUrl(originUrl);
                    boolean updated = false;
                    if (downloadInfo instanceof BookingDownloadTask) {
                        ((BookingDownloadTask) downloadInfo).downloadUrl = info.downloadUrl;
                        // The old URL maps to the new one. When the old URL is itself a value,
                        // meaning it was an earlier replacement, its own key is remapped as well.
                        // For example, with A→B stored and a new URL C, this saves B→C, finds A
                        // for B, and saves A→C.
                        OriginUrlCache.getInstance().saveOriginUrl(originUrl, info.downloadUrl);
                        if (!TextUtils.isEmpty(OriginUrlCache.getInstance().findUrlKey(originUrl))) {
                            String realOriginUrl = OriginUrlCache.getInstance().findUrlKey(originUrl);
                            OriginUrlCache.getInstance().saveOriginUrl(realOriginUrl, info.downloadUrl);
                        }
                        // startDownload and later handler lookups use this model URL, so it must
                        // match the handler map key set below.
                        downloadTask.model.downloadUrl = info.downloadUrl;
                        // 更新信息
                        DownloadHandlerManager handlerManager = DownloadHandlerManager.getInstance();
                        // Handlers are looked up by URL, so the map entry must move to the new
                        // URL. An existing handler under the old URL is removed, given a task
                        // built from the updated info and re-registered under the new URL. A
                        // handler already under the new URL is accepted as is. Otherwise a handler
                        // is created for the new URL and given the stored action params and
                        // request.
                        if (!TextUtils.isEmpty(originUrl)) {
                            ClientDownloadHandler downloadHandler = DownloadHandlerManager.getInstance().findHandler(originUrl);
                            ConcurrentHashMap handlers = handlerManager.handlers;
                            if (downloadHandler != null && handlers.containsKey(originUrl)) {
                                handlers.remove(originUrl);
                                downloadHandler.createTask(0, downloadInfo);
                                handlers.put(downloadInfo.getDownloadUrl(), downloadHandler);
                                updated = true;
                            } else if (
                                    DownloadHandlerManager.getInstance().findHandler(downloadInfo.getDownloadUrl()) != null
                                            && handlers.containsKey(downloadInfo.getDownloadUrl())) {
                                updated = true;
                            } else {
                                // 生成新的
                                ActionRequest actionRequest = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getActionRequest(downloadInfo.getId());
                                ActionParams actionParams = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getActionParams(downloadInfo.getId());
                                handlerManager.createHandler(DownloadGlobals.getContext(), 0, null, downloadInfo);
                                ClientDownloadHandler newHandler = DownloadHandlerManager.getInstance().findHandler(downloadInfo.getDownloadUrl());
                                if (newHandler != null) {
                                    newHandler.findTask(downloadInfo.getId());
                                    newHandler.createTask(0, downloadInfo);
                                    newHandler.setActionParams(actionParams);
                                    newHandler.setActionRequest(actionRequest);
                                    updated = true;
                                }
                            }
                        }
                        if (updated) {
                            ComplianceInfoCache.getInstance().saveInfo(info.downloadUrl, info);
                        }
                    }
                    // Without a rebound handler, which includes the case where the cached info is
                    // not a BookingDownloadTask, the flow ends with the incomplete-info toast.
                    if (!updated) {
                        showIncompleteInfoToast();
                        ComplianceEventTracker.trackEvent(111, downloadTask.model.id);
                        return;
                    }
                }
            }
            long id = downloadTask.model.id;
            final ComplianceInfo.ComplianceContent content = info.content;
            // The dialog content needs the app name, privacy URL and permission URL, and missing
            // any of them ends with the server's toast. Missing developer, version name, items or
            // function URL only raises a warning, and the flow goes on.
            boolean configEmpty = content == null
                    || TextUtils.isEmpty(content.appName)
                    || TextUtils.isEmpty(content.privacyUrl)
                    || TextUtils.isEmpty(content.permissionUrl);
            if (!configEmpty) {
                if (TextUtils.isEmpty(content.developer)
                        || TextUtils.isEmpty(content.versionName)
                        || content.items == null || content.items.isEmpty()
                        || TextUtils.isEmpty(content.functionUrl)) {
                    ComplianceEventTracker.trackWarning(204, id);
                }
            }
            if (configEmpty) {
                showToast(info.toast);
                ComplianceEventTracker.trackEvent(106, downloadTask.model.id);
                return;
            }
            // When showDialog is set, the dialog record is stored first, with the content's appId
            // as its third value, and the dialog of type 10 opens keyed by the URL key, using the
            // same context fallback as showInfoDialog. When it is not set, the download starts at
            // once.
            if (info.showDialog) {
                ComplianceDialogCache.getInstance().record(ComplianceInfoCache.urlToKey(downloadTask.model.downloadUrl), downloadTask.model.id, info.content.appId);
                Analytics.sendEvent(downloadTask, "lp_app_dialog_try_show", null);
                long urlKey = ComplianceInfoCache.urlToKey(downloadTask.model.downloadUrl);
                WeakReference<Context> ref = this.contextRef;
                if (ref != null) {
                    Context context = ref.get();
                    if (context == null) {
                        context = DownloadGlobals.getContext();
                    }
                    Intent intent = new Intent(context, AppInfoDialogActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("type", 10);
                    intent.putExtra("app_info_id", urlKey);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(DownloadGlobals.getContext(), TTDelegateActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("type", 10);
                    intent.putExtra("app_info_id", urlKey);
                    DownloadGlobals.getContext().startActivity(intent);
                }
            } else {
                startDownload(downloadTask.model.id);
            }
            ComplianceEventTracker.trackEvent(-2, downloadTask.model.id);
        }
    }

    /**
     * Acts only when jumpBackUrl is non-empty, jump_back_web_url is 1 and resultCode is 0. It then
     * points the stored deeplink (created if absent) and the task model's deeplink at that URL. It
     * resumes the URL's handler, or, with no handler, notifies AppInfoService and sends
     * download_start. It returns true only when the stored info is a BookingDownloadTask, and a
     * true result suppresses the failure toast in onComplianceInfoLoaded.
     */
    public final boolean handleJumpBackUrl(DownloadTask task, ComplianceInfo info) {
        if (task != null && info != null && !TextUtils.isEmpty(info.jumpBackUrl)) {
            int jumpWebUrl = ConfigProvider.forTask(task).getInt("jump_back_web_url", 0);
            if (jumpWebUrl != 1) {
                return false;
            } else if (info.resultCode != 0) {
                return false;
            } else {
                // These are set before the BookingDownloadTask check, so they change even when
                // false is returned below.
                lastUrl = task.model.downloadUrl;
                lastAdId = task.model.id;
                DownloadInfo downloadInfo = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadInfo(task.model.id);
                DeeplinkInfo deeplinkInfo = downloadInfo.getDeeplinkInfo();
                if (deeplinkInfo != null) {
                    deeplinkInfo.url = info.jumpBackUrl;
                } else {
                    deeplinkInfo = new DeeplinkInfo();
                    deeplinkInfo.url = info.jumpBackUrl;
                    if (downloadInfo instanceof BookingDownloadTask) {
                        ((BookingDownloadTask) downloadInfo).deeplinkInfo = deeplinkInfo;
                    }
                }
                if (downloadInfo instanceof BookingDownloadTask) {
                    ((BookingDownloadTask) downloadInfo).deeplinkInfo = deeplinkInfo;
                    if (task.model.deeplinkInfo != null) {
                        task.model.deeplinkInfo.url = info.jumpBackUrl;
                    }
                    ClientDownloadHandler downloadHandler = DownloadHandlerManager.getInstance().findHandler(task.model.downloadUrl);
                    if (downloadHandler == null) {
                        final AppInfoService appInfoService = ServiceLocator.get(AppInfoService.class);
                        if (appInfoService != null) {
                            DownloadGlobals.getContext();
                            appInfoService.onItemClick();
                        }
                        if (TextUtils.isEmpty(task.model.downloadUrl)) {
                            AppInfoHelper.clearAppInfo();
                        }
                        Analytics.sendEvent(task, "download_start", null);
                    } else {
                        downloadHandler.resume();
                    }
                    ComplianceEventTracker.trackEvent(-3, task.model.id);
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * The JVM initializes this holder on first access to INSTANCE, which gives lazy, lock-free
     * creation of the shared manager.
     */
    public static final class InstanceHolder {

        public static final ComplianceManager INSTANCE = new ComplianceManager();
    }

}
