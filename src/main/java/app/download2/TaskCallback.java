package app.download2;

import ad.download.util.Callbacks.ResultFunction;

public final class TaskCallback implements ResultFunction {

    public final ClientDownloadHandler handler;

    public TaskCallback(ClientDownloadHandler clientDownloadHandler) {
        this.handler = clientDownloadHandler;
    }

    @Override
    public final Object apply(Object obj) {
        ClientDownloadHandler clientDownloadHandler = this.handler;
        clientDownloadHandler.complianceChecker.handle(DownloadGlobals.getContext(), clientDownloadHandler.params);
        return 0;
    }
}
