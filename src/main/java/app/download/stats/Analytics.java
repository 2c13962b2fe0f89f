package app.download.stats;

import org.json.JSONObject;

import app.download2.ServiceLocator;
import downloadprovider.EventProvider;

/**
 * Sends the library's events through the registered event provider.
 */
public final class Analytics {

    public static void reportEvent(Object task, String label, JSONObject extra) {
        EventProvider provider = ServiceLocator.get(EventProvider.class);
        if (provider != null) {
            provider.sendUserEvent(label, extra != null ? extra : new JSONObject());
        }
    }
}
