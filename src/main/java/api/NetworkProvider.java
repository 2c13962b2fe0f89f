/*
 * Declares one asynchronous POST of a byte body, answered through a ResultCallback.
 */
package api;

import callbackapi.ResultCallback;

public interface NetworkProvider {
    void postBody(String url, byte[] body, ResultCallback callback);
}
