/*
 * Host UI hooks: a toast built from a code, context, download model, text and duration, and a
 * Dialog built from alert info.
 */
package downloadprovider;

import android.app.Dialog;
import android.content.Context;

import downloadevent.DownloadAlertDialogInfo;
import downloadinfo.DownloadModelInfo;

public interface HostUiProvider {
    void showToast(int code, Context context, DownloadModelInfo info, String msg, int duration);

    Dialog showDialog(DownloadAlertDialogInfo info);
}
