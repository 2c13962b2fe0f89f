/*
 * Same shape as ExtraData: one toJson method returning a JSONObject.
 */
package jc;

import org.json.JSONObject;

public interface ExtraInfo {
    JSONObject toJson();
}
