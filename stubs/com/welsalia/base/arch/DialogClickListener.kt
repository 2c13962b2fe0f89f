// Stand-in for the maker's dialog button listener (com.welsalia.base, not served): `which` 6 cancels the dialog.
package com.welsalia.base.arch

import android.app.Dialog
import android.view.View

class DialogClickListener(private val dialog: Dialog?, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (which == 6) dialog?.cancel()
    }
}
