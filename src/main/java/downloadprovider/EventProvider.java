/*
 * Three event sinks: a plain user event with its extra data, and two methods that each take an
 * AdEventModel.
 */
package downloadprovider;

import org.json.JSONObject;

import downloadevent.AdEventModel;

public interface EventProvider {
    void sendUserEvent(String msg, JSONObject userExtraData);

    void onEvent(AdEventModel adEvent);

    void onEventV3(AdEventModel adEvent);
}
