/*
 * Filled by the caller and read when a dialog is built. DialogPositiveListener,
 * DialogNegativeListener and DialogCancelListener each forward their event to listener.
 */
package downloadevent;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/**
 * What a download dialog shows and whom its buttons tell.
 */
public final class DownloadAlertDialogInfo {
    public Activity context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelOnTouchOutside;
    public Drawable icon;
    /**
     * May be null; those three listeners then do nothing.
     */
    public DialogListener listener;

    public interface DialogListener {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
