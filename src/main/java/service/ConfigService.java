package service;

import org.json.JSONObject;

/**
 * The download settings the library reads.
 */
public interface ConfigService {
    JSONObject getConfig();
}
