/*
 * Process-wide holder for three volatile strings, each starting empty, and one shared extras JSON
 * object.
 */
package app.settings;

import org.json.JSONObject;

public final class StaticInfoHolder {
    public static volatile String firstValue = "";
    public static volatile String secondValue = "";
    public static volatile String thirdValue = "";
    public static final JSONObject extras = new JSONObject();
}
