/*
 * Restores the per-record not-installed checks after a cold start, the install counterpart of
 * RecoverUnFinishedTask. When the global switch
 * whether_uninstalled_retain_push_per_download_record is 1, an IO-pool task reads the JSON map of
 * record id to start time saved under uninstalled_push_retain_models_timestamp. Each entry with a
 * value other than -1 goes to RetainPushManager.restartUnInstalledRetain, which subtracts the
 * elapsed time from the configured delay.
 */
package app.download2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import ad.download.util.ConfigProvider;
import ad.download.util.ReportUtils;
import app.download.ThreadPoolManager;
import data.SharedPrefsProvider;
import debug.ComplianceDebugLogger;

public final class RecoverUnInstalledTask implements Runnable {
    public final RetainPushManager manager;

    public RecoverUnInstalledTask(RetainPushManager retainPushManager) {
        this.manager = retainPushManager;
    }

    @Override
    public final void run() {
        JSONObject config = ConfigProvider.getGlobalSettings();
        if (config != null && config.optInt("whether_uninstalled_retain_push_per_download_record") == 1) {
            // Preferences access is moved to the IO pool; this run itself only reads the global
            // settings.
            ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new Runnable() {
                @Override
                public final void run() {
                    SharedPreferences sp = SharedPrefsProvider.getSharedPreferences("sp_download_retain");
                    if (sp != null) {
                        try {
                            String objStr = sp.getString("uninstalled_push_retain_models_timestamp", "");
                            ReportUtils.logEvent("u0", "recoverUnInstalledPushRetainTimeStamp", "冷启后恢复，读sp得到的未安装models字符串为:" + objStr);
                            // An empty or missing saved string means no check was pending, so
                            // nothing is parsed.
                            if (!TextUtils.isEmpty(objStr)) {
                                JSONObject obj = new JSONObject(objStr);
                                Iterator<String> iterator = obj.keys();
                                while (iterator.hasNext()) {
                                    String id = iterator.next();
                                    String res = obj.optString(id, "-1");
                                    if (!TextUtils.equals(res, "-1")) {
                                        // Id and start time are parsed from the decimal strings
                                        // written by String.valueOf in RetainPushManager.
                                        RetainPushManager.restartUnInstalledRetain(manager, Long.parseLong(id), Long.parseLong(res));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error ends the loop; checks already restarted stay scheduled
                            // and the error is reported without being rethrown.
                            ComplianceDebugLogger.Holder.INSTANCE.report(e, "unInstalled retain recover exception", false, true);
                        }
                    }
                }
            });
        }
    }
}
