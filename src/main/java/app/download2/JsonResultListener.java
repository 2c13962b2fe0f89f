/*
 * Callback pair receiving a JSONObject on success or on failure.
 */
package app.download2;

import org.json.JSONObject;

/**
 * JSON结果回调接口
 */
public interface JsonResultListener {


   void onSuccess(JSONObject result);


   void onFailure(JSONObject error);
}
