/*
 * Runs the handler's compliance checker with the global context and the handler's params each time
 * it is applied, ignoring the argument and returning 0.
 */
package app.download2;

import ad.download.util.Callbacks.ResultFunction;

public final class TaskCallback implements ResultFunction {

    public final ClientDownloadHandler handler;

    public TaskCallback(ClientDownloadHandler clientDownloadHandler) {
        this.handler = clientDownloadHandler;
    }

    @Override
    public final Object apply(Object obj) {
        handler.complianceChecker.handle(DownloadGlobals.getContext(), handler.params);
        return 0;
    }
}
