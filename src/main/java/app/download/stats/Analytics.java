/*
 * Builds an AdEventModel from a label and extra JSON and hands it to whatever EventProvider the
 * ServiceLocator holds. When the task is a DownloadTask with a model, the event also gets the ad's
 * id and package name.
 */
package app.download.stats;

import org.json.JSONObject;

import app.download2.ServiceLocator;
import downloadevent.AdEventModel;
import downloadprovider.EventProvider;
import model.DownloadTask;
import vd.ToolUtils;

/**
 * Sends the library's events through the registered event provider.
 */
public final class Analytics {
    public static final int DEFAULT_TYPE = 0;

    /** An event with its label and extra data; a download record adds its ad's id and package. */
    public static void sendEvent(Object task, String label, JSONObject extra) {
        EventProvider provider = ServiceLocator.get(EventProvider.class);
        // With no provider registered, the event is dropped without any error.
        if (provider == null) {
            return;
        }
        AdEventModel event = new AdEventModel();
        event.label = label;
        event.extra = extra;
        ToolUtils.copyInto(extra, event.extJson);
        // Any other task, including null, leaves isAd unset and adds no ad fields.
        if (task instanceof DownloadTask && ((DownloadTask) task).model != null) {
            event.isAd = true;
            try {
                // JSONObject.putOpt skips a null value, so a null package name adds no key.
                event.extJson.putOpt("id", ((DownloadTask) task).model.id);
                event.extJson.putOpt("package_name", ((DownloadTask) task).model.packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        provider.onEventV3(event);
    }
}
