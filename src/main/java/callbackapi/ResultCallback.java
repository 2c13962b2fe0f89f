/*
 * Asynchronous outcome: onSuccess with a string result, or onError with the failure.
 */
package callbackapi;

public interface ResultCallback {
    void onError(Throwable e);

    void onSuccess(String result);
}
