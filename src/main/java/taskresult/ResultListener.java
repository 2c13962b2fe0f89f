/*
 * Receives either a failure or a wrapped result of type T.
 */
package taskresult;

public interface ResultListener<T> {
    void onError(Throwable e);

    void onResult(AsyncResult<T> result);
}
