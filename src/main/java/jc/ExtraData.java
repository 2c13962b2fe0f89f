/*
 * One method: the implementer renders itself as a JSONObject.
 */
package jc;

import org.json.JSONObject;

public interface ExtraData {
    JSONObject toJson();
}
