// Stand-in for the host runtime's UI service interface: the runtime that would implement it is not part of this project.
package runtimeui;

import android.app.Dialog;

public interface RuntimeUiService {
    void showToast();

    Dialog showDialog();
}
