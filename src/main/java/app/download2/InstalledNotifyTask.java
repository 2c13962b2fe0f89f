/*
 * Tells each DownloadStatusListener among the owner's status listeners that the app is installed,
 * calling the owner's prepareInstall before each one, so it runs once per listener and not at all
 * with none.
 */
package app.download2;

import api.DownloadStatusListener;

public final class InstalledNotifyTask implements Runnable {
    public final ClientDownloadHandler owner;

    public InstalledNotifyTask(ClientDownloadHandler clientDownloadHandler) {
        this.owner = clientDownloadHandler;
    }

    @Override
    public final void run() {
        for (DownloadStatusListener listener : ComplianceChecker.getListeners(DownloadStatusListener.class, owner.statusListeners)) {
            owner.prepareInstall();
            listener.onInstalled();
        }
    }
}
