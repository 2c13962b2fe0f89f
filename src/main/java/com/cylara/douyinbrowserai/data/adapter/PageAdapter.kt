/*
 * Top-level UI helpers. saveImgToMyApp writes a screenshot file under the app's files directory.
 * showHintDialog shows a two-button confirm dialog on a FragmentActivity. hideKeyboard hides the
 * soft keyboard for the view's window; flags 0 hides it even when it was shown explicitly.
 */
package com.cylara.douyinbrowserai.data.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.databinding.DialogHintLayoutBinding
import com.rainy.dialog.createDialog
import java.io.File

/** 保存窗口截图到 filesDir/windows/<name> (JPEG) */
fun saveImgToMyApp(context: Context, bitmap: Bitmap, name: String) {
    // mkdirs creates the windows folder on first use and does nothing when it already exists.
    val dir = File(context.filesDir, "windows").apply { mkdirs() }
    // An existing file with the same name is overwritten. use closes the stream even if compress
    // throws. Quality 90 is on a 0-100 scale.
    File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
}

/** 确认弹窗: okCallback runs after 确定 */
fun FragmentActivity.showHintDialog(
    title: String,
    content: String,
    okTxt: String,
    cancelTxt: String,
    okCallback: () -> Unit,
) {
    createDialog<DialogHintLayoutBinding> { bindDialog ->
        bindDialog.layoutId = R.layout.dialog_hint_layout
        bindDialog.setGravity(Gravity.CENTER)
        // The title view is hidden when title is empty, and both buttons close the dialog.
        bindDialog.bindAction = { binding, dialog ->
            binding.dialogTitle.text = title
            binding.dialogTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            binding.dialogContent.text = content
            binding.dialogOk.text = okTxt
            binding.dialogCancel.text = cancelTxt
            binding.dialogCancel.setOnClickListener { dialog.cancel() }
            binding.dialogOk.setOnClickListener {
                // Closing first means the dialog is already dismissed even if okCallback throws or
                // opens another screen.
                dialog.cancel()
                okCallback()
            }
        }
    }.show(this)
}

/** 隐藏软键盘 */
fun hideKeyboard(context: Context, view: View) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
