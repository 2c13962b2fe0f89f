/*
 * Keeps one process-wide registry of download handlers, keyed by task key or download url, and
 * routes bind and action calls to them. bind finds or derives a task key for the model. It then
 * reuses a stored handler, takes one from the idle pool, or builds a new one, and stores it under
 * the task key or the url. transferListeners then copies the listeners of a handler stored under a
 * replaced url onto the new url's handler. performAction and findHandler resolve a key through the
 * same task key registry and origin url cache before reading the handlers map, so actions only
 * reach handlers that bind stored earlier.
 */
package app.download;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import ad.download.util.DownloadAdUtils;
import ad.download.util.HookGuard;
import ad.download.util.HookRunnable;
import ad.download.util.ReportUtils;
import cc.AdDownloadModel;
import cc.BookingDownloadTask;
import app.download2.AppInfoHelper;
import app.download2.ClientDownloadHandler;
import app.download2.DownloadGlobals;
import app.download2.DownloadUrlRegistry;
import app.download2.RetainCallbacks;
import app.download2.ServiceLocator;
import tracker.DownloadEngine;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceManager;
import com.ss.android.paidownloadlib.addownload.compliance.OriginUrlCache;
import com.ss.android.socialbase.paidownloader.k.c;
import device.DeviceInfo;
import api.ActionParams;
import api.ActionRequest;
import api.DownloadInfo;
import api.DownloadStatusListener;
import cg.HashUtils;
import storage.DownloadDatabaseHolder;
import model.DownloadTask;
import service.ConfigService;
import sdkservice.LogReporter;
import taskconfig.TaskConfig;

public final class DownloadHandlerManager {

    /**
     * Written only inside the class lock in getInstance; it is volatile so that the unlocked null
     * check sees a fully built manager.
     */
    public static volatile DownloadHandlerManager instance = null;
    /**
     * Pool of spare handlers. bind takes from the front of it under the manager's lock before
     * building a new one; nothing in this class adds to it.
     */
    public final CopyOnWriteArrayList<RetainCallbacks> idleHandlers;
    /**
     * Bound handlers, keyed by task key when one is in use and otherwise by the model's download
     * url. transferListeners removes the entry stored under a replaced origin url.
     */
    public final ConcurrentHashMap<String, RetainCallbacks> handlers;
    public final CopyOnWriteArrayList<Object> listeners;
    /**
     * Bound to the main looper; InstallDetector posts install notifications through it so that
     * listeners run on the main thread.
     */
    public final Handler mainHandler;
    public long lastUpdateTime;

    public DownloadHandlerManager() {
        this.idleHandlers = new CopyOnWriteArrayList<>();
        this.handlers = new ConcurrentHashMap<>();
        this.listeners = new CopyOnWriteArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns null for a null model or an empty url. Otherwise it returns the model's own url, not
     * the mapped one. When h_2 maps the url, a BookingDownloadTask keeps the mapped url in its
     * originUrl; any other model is left as it is.
     */
    public static String normalizeModelUrl(DownloadInfo downloadInfo) {
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.getDownloadUrl())) {
            return null;
        }
        String originUrl = OriginUrlCache.getInstance().getOriginUrl(downloadInfo.getDownloadUrl());
        if (!TextUtils.isEmpty(originUrl) && downloadInfo instanceof BookingDownloadTask) {
            BookingDownloadTask task = (BookingDownloadTask) downloadInfo;
            task.originUrl = originUrl;
        }
        return downloadInfo.getDownloadUrl();
    }

    /**
     * Tries keys in order: the taskKey of the cached model for the url, then the task key
     * registered for the url, then the url mapped back through the origin cache, then the raw url.
     * A cached booking model with a task key decides alone, with no fallback. Returns null for an
     * empty map or key, for no match, or for a match that is not a ClientDownloadHandler.
     */
    public final ClientDownloadHandler findHandler(String key) {
        RetainCallbacks handler;
        DownloadInfo model;
        ConcurrentHashMap<String, RetainCallbacks> handlerMap = this.handlers;
        if (handlerMap != null && handlerMap.size() != 0 && !TextUtils.isEmpty(key)) {
            model = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.findModelByUrl(key);
            if (model != null && (model instanceof BookingDownloadTask) && !TextUtils.isEmpty(((BookingDownloadTask) model).taskKey)) {
                handler = handlerMap.get(((BookingDownloadTask) model).taskKey);
            } else {
                DownloadUrlRegistry registry = DownloadUrlRegistry.SingletonHolder.INSTANCE;
                if (!TextUtils.isEmpty(registry.getTaskKey(key))) {
                    handler = handlerMap.get(registry.getTaskKey(key));
                } else {
                    // normalizeUrl gives the origin url when the cache holds one, so a handler
                    // stored under the origin url is found before one stored under the given url.
                    handler = handlerMap.get(normalizeUrl(key));
                    if (handler == null) {
                        handler = handlerMap.get(key);
                    }
                }
            }
            if (handler instanceof ClientDownloadHandler) {
                return (ClientDownloadHandler) handler;
            }
        }
        return null;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static DownloadHandlerManager getInstance() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each building a manager.
        if (instance == null) {
            synchronized (DownloadHandlerManager.class) {
                if (instance == null) {
                    instance = new DownloadHandlerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a url back to its cached origin url. The input comes back unchanged when no mapping
     * exists, and null or empty input gives null.
     */
    public static String normalizeUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String originUrl = OriginUrlCache.getInstance().getOriginUrl(str);
        return !TextUtils.isEmpty(originUrl) ? originUrl : str;
    }

    /**
     * Attaches the listener under listenerKey, and the model, to a handler, then copies listeners
     * for a replaced url. The key is chosen in this order: a task key hashed from the booking
     * model's extra, a task key already registered for the url, a task key saved with an
     * order-download task, and lastly the download url.
     */
    public final void bind(Context context, int listenerKey, DownloadStatusListener listener,
                           DownloadInfo downloadInfo) {
        // normalizeModelUrl also copies a cached origin url onto booking models, so this check has
        // that side effect before any binding.
        if (downloadInfo == null || TextUtils.isEmpty(normalizeModelUrl(downloadInfo))) {
            return;
        }
        DownloadAdUtils.buildModelJson(null, null, downloadInfo);
        ReportUtils.logEvent("q", "bind",
                "\u4f20\u5165\u7684DownloadModel\u4fe1\u606f\u4e3a:" + DownloadAdUtils.buildModelJson(null, null, downloadInfo));
        // 1 when the handler is looked up and stored by task key instead of download url
        int useTaskKey = 0;
        String taskKey = "";
        if (downloadInfo instanceof BookingDownloadTask) {

            BookingDownloadTask bookingDownloadTask = (BookingDownloadTask) downloadInfo;
            // A type of -1 or a missing extra means no task key can be derived, and the url-based
            // paths below are used.
            if (bookingDownloadTask.taskKeyType != -1 && bookingDownloadTask.taskKeyExtra != null) {
                String extractDownloadValue = DownloadUrlRegistry.parseDownloadObj(bookingDownloadTask.taskKeyType, bookingDownloadTask.taskKeyExtra);
                if (!TextUtils.isEmpty(extractDownloadValue)) {
                    // The key hashes the parsed value with the type appended. For example, a
                    // parsed value abc with type 2 hashes the string abc2, so the same value under
                    // another type gives a different key.
                    taskKey = HashUtils.hash(new StringBuilder(extractDownloadValue).append(bookingDownloadTask.taskKeyType).toString());
                } else {
                    // An empty parsed value leaves taskKey null and useTaskKey at 0, so the url
                    // paths below run.
                    taskKey = null;
                }
                if (taskKey != null && !TextUtils.isEmpty(taskKey)) {
                    bookingDownloadTask.taskKey = taskKey;
                    useTaskKey = 1;
                }
            }
        }
        RetainCallbacks existingHandler = null;
        String downloadUrl = normalizeModelUrl(downloadInfo);
        if (useTaskKey == 1) {
            ReportUtils.logEvent("q", "bind",
                    "\u4f7f\u7528\u4e86taskkey\u6267\u884c\u4e86bind\u903b\u8f91\uff0c\u4f20\u5165\u7684taskkey\u4e3a:" + taskKey);
            existingHandler = this.handlers.get(taskKey);
            DownloadUrlRegistry registry = DownloadUrlRegistry.SingletonHolder.INSTANCE;
            // Registering the url against the task key lets later url-based lookups in findHandler
            // and performAction reach this handler.
            registry.addDownloadUrlToTaskKey(taskKey, downloadInfo.getDownloadUrl());
        } else {
            DownloadUrlRegistry registry = DownloadUrlRegistry.SingletonHolder.INSTANCE;
            // On this path useTaskKey stays 0 and taskKey stays empty. If nothing is stored under
            // the registered key, a new handler is created and stored under the download url.
            if (!TextUtils.isEmpty(registry.getTaskKey(downloadUrl))) {
                ReportUtils.logEvent("q", "bind",
                        "\u4f7f\u7528downloadUrl\u7ed1\u5b9a\uff0c\u4f46\u662f\u4e4b\u524d\u5df2\u7ecf\u6709\u8be5downloadUrl\u5bf9\u5e94\u7684taskkey\u4e86\uff0c\u56e0\u6b64\u7528taskkey\u83b7\u53d6handler");
                existingHandler = this.handlers.get(registry.getTaskKey(downloadUrl));
                if (downloadInfo instanceof BookingDownloadTask) {
                    ((BookingDownloadTask) downloadInfo).taskKey = registry.getTaskKey(downloadUrl);
                }
            } else if (DownloadUrlRegistry.isTaskKeyEnabledForOrderDownload(downloadInfo)) {
                ReportUtils.logEvent("q", "bind",
                        "\u9884\u7ea6\u4e0b\u8f7d\u573a\u666f\u7684\u7ad9\u5185\u4fe1\u8be6\u60c5\u9875,\u9700\u8981\u4f7f\u7528taskkey\u7684\u80fd\u529b");
                // The stored task's taskKey is reused so that the lookup targets the handler bound
                // earlier for that task.
                DownloadTask task = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.findTaskByKey(downloadInfo.getLookupKey());
                if (task != null && (downloadInfo instanceof BookingDownloadTask)) {
                    taskKey = task.model.taskKey;
                    ReportUtils.logEvent("q", "bind",
                            "\u80fd\u591f\u83b7\u53d6\u5230NativeDownloadModel\u4fdd\u5b58\u7684taskKey\u4fe1\u606f\u4e3a" + taskKey);
                    existingHandler = this.handlers.get(taskKey);
                    registry.addDownloadUrlToTaskKey(taskKey, downloadUrl);

                    ((BookingDownloadTask) downloadInfo).taskKey = taskKey;
                    useTaskKey = 1;
                } else {
                    // Without a stored task, existingHandler stays null and a new handler is
                    // stored under the download url.
                    useTaskKey = 0;
                }

            } else {
                ReportUtils.logEvent("q", "bind", "\u666e\u901a\u573a\u666f\uff0c\u4f7f\u7528downloadUrl\u7ed1\u5b9a");
                existingHandler = this.handlers.get(downloadUrl);
            }
        }

        // A handler already bound for this key just gains the new listener and model. This path
        // returns before the handler count is logged.
        if (existingHandler != null) {
            ClientDownloadHandler boundTask = existingHandler.createTaskForContext(context);
            boundTask.createTaskFromInfo(listenerKey, listener);
            boundTask.createTask(0, downloadInfo);
            boundTask.applyBinding();
            transferListeners(downloadInfo);
            return;
        } else if (this.idleHandlers.isEmpty()) {
            if (useTaskKey == 1 && !TextUtils.isEmpty(taskKey)) {
                createHandlerWithTaskKey(context, listenerKey, listener, downloadInfo, taskKey);
            } else {
                createHandler(context, listenerKey, listener, downloadInfo);
            }
        } else if (useTaskKey == 1 && !TextUtils.isEmpty(taskKey)) {
            // The pool is checked again inside the lock because another thread may have taken the
            // last idle handler after the isEmpty check.
            synchronized (this) {
                if (this.idleHandlers.size() > 0) {
                    // Idle handlers are taken from the front of the pool, and the removed object
                    // is what gets stored in the map below.
                    RetainCallbacks idleHandler = this.idleHandlers.remove(0);
                    ClientDownloadHandler boundTask = idleHandler.createTaskForContext(context);
                    boundTask.createTaskFromInfo(listenerKey, listener);
                    boundTask.createTask(0, downloadInfo);
                    boundTask.setTaskKey(taskKey);
                    boundTask.applyBinding();
                    this.handlers.put(taskKey, idleHandler);

                    DownloadUrlRegistry registry = DownloadUrlRegistry.SingletonHolder.INSTANCE;
                    registry.addDownloadUrlToTaskKey(taskKey, downloadInfo.getDownloadUrl());
                } else {
                    createHandlerWithTaskKey(context, listenerKey, listener, downloadInfo, taskKey);
                }
            }
        } else {
            synchronized (this) {
                if (this.idleHandlers.size() > 0) {
                    RetainCallbacks idleHandler = this.idleHandlers.remove(0);
                    ClientDownloadHandler boundTask = idleHandler.createTaskForContext(context);
                    boundTask.createTaskFromInfo(listenerKey, listener);
                    boundTask.createTask(0, downloadInfo);
                    boundTask.applyBinding();
                    // Stored under the model's download url, the same value normalizeModelUrl
                    // returned, so later url lookups find it.
                    this.handlers.put(downloadInfo.getDownloadUrl(), idleHandler);
                } else {
                    createHandler(context, listenerKey, listener, downloadInfo);
                }
            }
        }
        // Runs after a new or pooled handler has been stored, so that handlers for both the old
        // and the new url can be present for the listener copy.
        transferListeners(downloadInfo);
        ReportUtils.logEvent("q", "bind",
                "\u5f53\u524d\u6b63\u5728\u4f7f\u7528\u7684handler\u6570\u91cf\u4e3a:" + this.handlers.size());
    }

    /**
     * Runs actionType on the task with the given id in the handler found for key, after setting
     * the params and request and clearing the pending callback and extra. A task-key model whose
     * key has no http scheme is looked up directly by task key. Every other call first resolves
     * key through the origin cache and the task key registry. A missing handler is only logged.
     */
    public final void performAction(String key, long id, int actionType, ActionParams actionParams, ActionRequest actionRequest, @Nullable JSONObject extra) {
        if ((actionRequest instanceof AdDownloadModel) && ((AdDownloadModel) actionRequest).enableTaskKey) {
            // a key without a scheme is treated as a task key
            if (!(key.contains("https") || key.contains("http"))) {
                ReportUtils.initServices();
                if (ReportUtils.reporter != null) {
                    String reportMessage = ReportUtils.buildTag("q", "action", null,
                            "\u6267\u884caction\u65b9\u6cd5\u4e14\u4f7f\u7528\u4e86taskkey");
                    LogReporter reporter = ReportUtils.reporter;
                    if (reporter != null) {
                        reporter.report(reportMessage);
                    }
                }

                // The direct task key lookup does no url normalization, so the key must be exactly
                // the one the handler was stored under.
                RetainCallbacks handler = this.handlers.get(key);
                if (handler != null) {
                    // The model comes from the download cache by the handler's getLastTime value.
                    // It feeds the log line and the joint-operation check.
                    DownloadInfo model = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadInfo(handler.getLastTime());
                    // When the stored handler's tag differs from the key, the call returns with no
                    // action and no log.
                    if (TextUtils.equals(key, handler.getTag())) {
                        DownloadAdUtils.buildModelJson(actionRequest, actionParams, model);
                        ReportUtils.logEvent("q", "action", "\u4f7f\u7528taskkey,\u4f20\u5165\u7684\u6570\u636e\u4e3a:" +
                                DownloadAdUtils.buildModelJson(actionRequest, actionParams, model));
                        ClientDownloadHandler task = handler.findTask(id);
                        task.setActionParams(actionParams);
                        task.setActionRequest(actionRequest);
                        task.pendingCallback = null;
                        task.pendingExtra = null;
                        task.doAction(actionType);
                        // extra reaches the handler's config only when it is non-null and the
                        // cached model is a joint operation; otherwise it is dropped.
                        if (!(extra == null || !AppInfoHelper.isJointOperation(model))) {
                            ReportUtils.logEvent("q", "action", "\u8054\u8fd0\u573a\u666f\uff0c\u4e1a\u52a1\u65b9\u8bbe\u7f6e\u4e86extra\u4fe1\u606f");
                            handler.updateConfig(extra);
                            return;
                        }
                        return;
                    }
                    return;
                }
                ReportUtils.logEvent("q", "action",
                        "\u4f60\u5728\u4f7f\u7528\u4e86taskkey\u80fd\u529b\u540e,\u6ca1\u6709\u83b7\u53d6\u5230\u5bf9\u5e94\u7684DownloadHandler,\u65e0\u6cd5\u4e0b\u8f7d,\u53ef\u4ee5\u67e5\u770b\u6587\u6863:https://docs.vendor-help.example/docx/download-handler,\u5982\u679c\u8fd8\u6709\u7591\u95ee\u627e@support.sample");
                return;
            }
        }
        ReportUtils.initServices();
        if (ReportUtils.reporter != null) {
            String reportMessage = ReportUtils.buildTag("q", "action", null,
                    "\u6267\u884caction\u65b9\u6cd5\u4e14\u6ca1\u6709\u4f7f\u7528taskkey\u80fd\u529b");
            LogReporter reporter = ReportUtils.reporter;
            if (reporter != null) {
                reporter.report(reportMessage);
            }
        }
        // An empty key maps to null here, and the call returns without logging a missing handler.
        String normalizeUrl = normalizeUrl(key);
        if (TextUtils.isEmpty(normalizeUrl)) {
            return;
        }
        RetainCallbacks retainCallbacks = null;
        DownloadUrlRegistry registry = DownloadUrlRegistry.SingletonHolder.INSTANCE;
        // Lookup order: the task key registered for the url, then a task key the registry can
        // derive for an order-download url, then the url itself.
        if (!TextUtils.isEmpty(registry.getTaskKey(normalizeUrl))) {
            ReportUtils.logEvent("q", "action",
                    "\u5f53\u524d\u7684\u4e0b\u8f7d\u94fe\u63a5\u53ef\u4ee5\u68c0\u7d22\u5230\u76f8\u5e94\u7684taskkey\u4e3a" + registry.getTaskKey(normalizeUrl));
            retainCallbacks = this.handlers.get(registry.getTaskKey(normalizeUrl));
        } else if (!TextUtils.isEmpty(registry.findTaskKeyForUrl(normalizeUrl))) {
            ReportUtils.logEvent("q", "action",
                    "\u7528\u5f53\u524d\u7684\u4e0b\u8f7d\u94fe\u63a5,\u53ef\u4ee5\u751f\u6210\u76f8\u5e94\u7684\u9884\u7ea6\u4e0b\u8f7d\u573a\u666f\u7684taskkey");
            retainCallbacks = this.handlers.get(registry.findTaskKeyForUrl(normalizeUrl));
        } else {
            retainCallbacks = this.handlers.get(normalizeUrl);
        }

        if (retainCallbacks != null) {
            DownloadInfo model = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadInfo(retainCallbacks.getLastTime());
            DownloadAdUtils.buildModelJson(actionRequest, actionParams, model);
            ReportUtils.logEvent("q", "action",
                    "\u4f20\u5165\u7684\u6570\u636e\u4e3a:" + DownloadAdUtils.buildModelJson(actionRequest, actionParams, model));
            ClientDownloadHandler task = retainCallbacks.findTask(id);
            task.setActionParams(actionParams);
            task.setActionRequest(actionRequest);
            task.pendingCallback = null;
            task.pendingExtra = null;
            task.doAction(actionType);
            if (!(extra == null || !AppInfoHelper.isJointOperation(model))) {
                ReportUtils.logEvent("q", "action", "\u8054\u8fd0\u573a\u666f\uff0c\u4e1a\u52a1\u65b9\u8bbe\u7f6e\u4e86extra\u4fe1\u606f");
                retainCallbacks.updateConfig(extra);
            }
            // Only this url path runs the hook check, and only after a handler was found; the
            // task-key path has already returned.
            ConfigService service = ServiceLocator.get(ConfigService.class);
            if (service != null && service.getConfig().optInt("is_opt_hook", 0) == 1) {
                service = ServiceLocator.get(ConfigService.class);
                // hookChecked is set before the config test, so only the first call that reaches
                // here evaluates it, and HookRunnable is scheduled at most once per process.
                if (!HookGuard.hookChecked) {
                    HookGuard.hookChecked = true;
                    // Scheduling needs hook set to 1, plus either is_opt_hook not equal to 1 on
                    // this read or SDK level 26 or lower on a device matched by one of the
                    // DeviceInfo checks. The runnable then runs 10000 ms later.
                    if ((service != null && service.getConfig().optInt("hook", 0) == 1) && (service.getConfig().optInt("is_opt_hook", 0) != 1 || (Build.VERSION.SDK_INT <= 26 && (DeviceInfo.isRom("VIVO") || DeviceInfo.isCustomRom() || DeviceInfo.isLegacyRom())))) {
                        ThreadPoolManager.InstanceHolder.INSTANCE.scheduleDelayed(new HookRunnable(), 10000L);
                    }
                }
            }
            return;
        }
        // Reached only when the url resolved but no handler is stored under any of the three keys.
        ReportUtils.logEvent("q", "action",
                "\u4f60\u5728\u666e\u901a\u7684\u573a\u666f\u4e0b,\u6ca1\u6709\u83b7\u53d6\u5230\u5bf9\u5e94\u7684DownloadHandler,\u65e0\u6cd5\u4e0b\u8f7d,\u53ef\u4ee5\u67e5\u770b\u6587\u6863:https://docs.vendor-help.example/docx/download-handler,\u5982\u679c\u8fd8\u6709\u7591\u95ee\u627e@support.sample");
    }

    /**
     * Builds a fresh handler bound to the listener and model, tags it with taskKey, and stores it
     * under that key. It also registers the model's url against the key so url lookups resolve
     * through the registry. bind calls it both outside and inside the manager's lock.
     */
    public final void createHandlerWithTaskKey(Context context, int listenerKey, DownloadStatusListener listener, DownloadInfo downloadInfo, String taskKey) {
        if (downloadInfo == null) {
            return;
        }
        ClientDownloadHandler requestHandler = new ClientDownloadHandler();
        requestHandler.createTaskForContext(context);
        requestHandler.createTaskFromInfo(listenerKey, listener);
        requestHandler.createTask(0, downloadInfo);
        requestHandler.setTaskKey(taskKey);
        requestHandler.applyBinding();
        this.handlers.put(taskKey, requestHandler);

        DownloadUrlRegistry registry = DownloadUrlRegistry.SingletonHolder.INSTANCE;
        registry.addDownloadUrlToTaskKey(taskKey, downloadInfo.getDownloadUrl());
    }

    // Moves the listeners of the handler stored under the origin url to the handler of the new url.
    public final void transferListeners(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        ComplianceManager compliance = ComplianceManager.InstanceHolder.INSTANCE;
        String lastUrl = compliance.lastUrl;
        boolean checkMatch;
        // Three conditions must hold: the recorded compliance url differs from the new url, the ad
        // id matches, and the new url starts with one of the two store prefixes. Clearing the
        // recorded url and id afterwards means each recorded url triggers this once. The old url
        // is saved as the origin of the new one.
        if (lastUrl != null && !TextUtils.isEmpty(downloadInfo.getDownloadUrl())
                && !downloadInfo.getDownloadUrl().equals(compliance.lastUrl) && compliance.lastAdId == downloadInfo.getId()
                && (downloadInfo.getDownloadUrl().startsWith("https://apps.store-one.example")
                || downloadInfo.getDownloadUrl().startsWith("https://apps.store-two.example"))) {
            OriginUrlCache.getInstance().saveOriginUrl(compliance.lastUrl, downloadInfo.getDownloadUrl());
            compliance.lastUrl = null;
            compliance.lastAdId = -1L;
            checkMatch = true;
        } else {
            checkMatch = false;
        }
        if (checkMatch) {
            // findUrlKey gives the key the origin cache holds for the new url. The handler under
            // that key is the source of listeners, and the one under the new url is the target.
            String urlKey = OriginUrlCache.getInstance().findUrlKey(downloadInfo.getDownloadUrl());

            if (!TextUtils.isEmpty(urlKey)) {
                String url = downloadInfo.getDownloadUrl();
                if (!TextUtils.isEmpty(urlKey) && !TextUtils.isEmpty(url)) {
                    if (this.handlers == null || this.handlers.size() == 0) {
                        return;
                    }

                    RetainCallbacks cbs1 = this.handlers.get(urlKey);
                    RetainCallbacks cbs2 = this.handlers.get(url);
                    // Nothing is copied unless both handlers exist and the source is a
                    // ClientDownloadHandler; in that case the old entry also stays in the map.
                    if (cbs1 != null && cbs2 != null) {
                        ConcurrentHashMap listenerMap = null;
                        if (cbs1 instanceof ClientDownloadHandler) {
                            ClientDownloadHandler clientHandler = (ClientDownloadHandler) cbs1;
                            // Iterating a copy leaves the source's listener map untouched while
                            // entries are added to the target.
                            listenerMap = new ConcurrentHashMap(clientHandler.statusListeners);
                        }
                        if (listenerMap != null) {

                            for (Map.Entry entry : (Set<Map.Entry>) listenerMap.entrySet()) {
                                Integer key = (Integer) entry.getKey();
                                Object value = entry.getValue();
                                if (value instanceof DownloadStatusListener) {
                                    cbs2.createTaskFromInfo(key.intValue(), (DownloadStatusListener) value);
                                } else if ((value instanceof SoftReference) && (((SoftReference) value).get() instanceof DownloadStatusListener)) {
                                    cbs2.createTaskFromInfo(key.intValue(), (DownloadStatusListener) ((SoftReference) value).get());
                                }
                            }
                            // Removing the old url's entry leaves the target handler as the one
                            // stored for this download.
                            this.handlers.remove(urlKey);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Like createHandlerWithTaskKey but without a task key: the new handler is stored under the
     * model's download url and no registry entry is made.
     */
    public final void createHandler(Context context, int listenerKey, DownloadStatusListener listener, DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        ClientDownloadHandler targetTask = new ClientDownloadHandler();
        targetTask.createTaskForContext(context);
        targetTask.createTaskFromInfo(listenerKey, listener);
        targetTask.createTask(0, downloadInfo);
        targetTask.applyBinding();
        this.handlers.put(downloadInfo.getDownloadUrl(), targetTask);
    }

    /**
     * Only the download info from DownloadEngine, looked up by the task's downloadId, is set on the
     * returned config.
     */
    public static TaskConfig createTaskConfig(DownloadHandlerManager manager, DownloadTask downloadTask) {
        // The engine is obtained with the global context and queried by the task's downloadId.
        c info = DownloadEngine.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadTask.downloadId);
        TaskConfig baseConf = new TaskConfig();
        baseConf.setDownloadInfo(info);
        int downloadMode = downloadTask.controller.downloadMode;
        return baseConf;
    }
}
