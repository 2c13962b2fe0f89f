/*
 * Bridges a negative-button click to DownloadAlertDialogInfo.listener.onNegativeClick. listener is
 * read on each click, so one set after construction still receives it.
 */
package downloadhost;

import android.content.DialogInterface;

import downloadevent.DownloadAlertDialogInfo;

public final class DialogNegativeListener implements DialogInterface.OnClickListener {
    private final DownloadAlertDialogInfo info;

    public DialogNegativeListener(DownloadAlertDialogInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no listener, the click is dropped.
        if (info.listener != null) {
            info.listener.onNegativeClick(dialog);
        }
    }
}
