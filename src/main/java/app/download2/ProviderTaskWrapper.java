/*
 * Pairs a provider holder with a clear listener so ClearExpiredRecordsTask can pass both on to the
 * delete task.
 */
package app.download2;

public final class ProviderTaskWrapper implements ProviderTask {
    public final ClickProviderHolder provider;
    public final JsonResultListener callback;

    public ProviderTaskWrapper(ClickProviderHolder clickProviderHolder, ClickIdClearCallback jsonResultListener) {
        this.provider = clickProviderHolder;
        this.callback = jsonResultListener;
    }

}
