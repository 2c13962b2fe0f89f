/*
 * Wraps one value, fixed at construction; null is allowed.
 */
package taskresult;

public final class AsyncResult<T> {
    public final T value;

    public AsyncResult(T value) {
        this.value = value;
    }
}
