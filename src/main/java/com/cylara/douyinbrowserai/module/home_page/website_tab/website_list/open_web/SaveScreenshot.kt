/*
 * Three handlers for saving a screenshot of the browser page. The block writes the bitmap through
 * saveImgToMyApp. Success points the current Window row at the new picture and at the page's name
 * and url, then opens the window list. Failure shows a toast.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.graphics.Bitmap
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.data.adapter.saveImgToMyApp
import com.cylara.douyinbrowserai.data.bean.Window
import com.cylara.douyinbrowserai.module.home_page.window_list.WindowListFragment
import kotlinx.coroutines.CoroutineScope
import org.litepal.LitePal
import java.io.File

/** 保存当前页截图 (in the background) */
class SaveScreenshotBlock(
    private val page: OpenWebFragment,
    private val bitmap: Bitmap,
    private val fileName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveImgToMyApp(page.requireContext(), bitmap, fileName)
}

/** The current window now shows this page: its picture (the earlier one goes), name and url; then the window list opens. */
class SaveScreenshotSuccess(
    private val page: OpenWebFragment,
    private val fileName: String,
) : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Unit) {
        // currentWindowIndex must be set and must index a row in findAll's order, the same order
        // the window list uses for it.
        LitePal.findAll(Window::class.java)[MyApplication.currentWindowIndex.value!!].run {
            // The old picture file is deleted before the row is pointed at the new one.
            imgPath?.let { File(it).delete() }
            imgPath = File(page.requireContext().filesDir, "windows/$fileName").absolutePath
            // The name and url come from the page's latest searchHistory, which is set whenever a
            // page is loaded or searched.
            name = page.viewModel.searchHistory.name ?: ""
            url = page.viewModel.searchHistory.url ?: ""
            save()
        }
        WindowListFragment.toWindowList(page)
    }
}

/** 截图保存失败 */
class SaveScreenshotFailure(private val page: OpenWebFragment) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        toast.ToastHelper.showToast(page, "截图保存失败")
    }
}
