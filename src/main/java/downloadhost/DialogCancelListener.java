/*
 * Bridges the platform's cancel callback to DownloadAlertDialogInfo.listener.onCancel. listener is
 * read when the cancel happens, so a listener set after construction still receives it.
 */
package downloadhost;

import android.content.DialogInterface;

import downloadevent.DownloadAlertDialogInfo;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final DownloadAlertDialogInfo info;

    public DialogCancelListener(DownloadAlertDialogInfo info) {
        this.info = info;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // With no listener, the cancel is dropped.
        if (info.listener != null) {
            info.listener.onCancel(dialog);
        }
    }
}
