// Stand-in for the host runtime's UI service interface: the runtime that would implement it is not part of this project.
package runtimeui;

import android.app.Dialog;
import android.content.Context;

import downloadevent.DownloadAlertDialogInfo;
import downloadinfo.DownloadModelInfo;

public interface RuntimeUiService {
    void showToast(int code, Context context, DownloadModelInfo info, String msg, int duration);

    Dialog showDialog(DownloadAlertDialogInfo info);
}
