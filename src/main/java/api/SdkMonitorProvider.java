/*
 * Declares one call that sends a named monitor event with category and metric JSON.
 */
package api;

import org.json.JSONObject;

public interface SdkMonitorProvider {
    void ttMonitorEvent(String eventName, JSONObject category, JSONObject metric);
}
