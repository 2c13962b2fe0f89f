/*
 * A mutable carrier for one event; extJson starts as an empty object, so it can be filled without
 * a null check.
 */
package downloadevent;

import org.json.JSONObject;

/**
 * An ad event: its label, extra data, the event JSON and whether it belongs to an ad.
 */
public final class AdEventModel {
    public String label;
    public JSONObject extra;
    public JSONObject extJson = new JSONObject();
    public boolean isAd;
}
