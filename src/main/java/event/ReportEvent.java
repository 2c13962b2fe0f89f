/*
 * Builds an AdEventModel from the builder's public fields and hands it to the EventProvider that
 * ServiceLocator returns.
 */
package event;

import org.json.JSONObject;

import app.download2.ServiceLocator;
import downloadevent.AdEventModel;
import downloadprovider.EventProvider;

/**
 * An SDK event sent through the registered event provider.
 */
public final class ReportEvent {

    public static final class Builder {
        public String label;
        public boolean hasAdInfo;
        public JSONObject extraJson;
        public int eventType;
        public boolean reportImmediately;

        public void submit() {
            EventProvider provider = ServiceLocator.get(EventProvider.class);
            // With no provider registered, the event is dropped without a sign.
            if (provider == null) {
                return;
            }
            AdEventModel event = new AdEventModel();
            event.label = label;
            event.isAd = hasAdInfo;
            event.extra = extraJson;
            // extraJson is kept as the extra, and its keys are also copied into the event's
            // extJson. copyInto does nothing when either object is null.
            if (extraJson != null) {
                vd.ToolUtils.copyInto(extraJson, event.extJson);
            }
            provider.onEventV3(event);
        }
    }
}
