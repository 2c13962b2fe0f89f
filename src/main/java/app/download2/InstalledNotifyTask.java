package app.download2;

import api.DownloadListener2;

public final class InstalledNotifyTask implements Runnable {
    public final ClientDownloadHandler owner;

    public InstalledNotifyTask(ClientDownloadHandler clientDownloadHandler) {
        this.owner = clientDownloadHandler;
    }

    @Override
    public final void run() {
        // prepareInstall runs once before each listener, so it never runs when there are none.
        for (DownloadListener2 listener : ComplianceChecker.getListeners(DownloadListener2.class, owner.statusListeners)) {
            owner.prepareInstall();
            listener.onInstalled();
        }
    }
}
