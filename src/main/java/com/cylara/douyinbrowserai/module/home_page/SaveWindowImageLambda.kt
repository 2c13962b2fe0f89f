/*
 * Stores a screenshot as the picture of the current browser window. It writes the bitmap to a
 * timestamped JPEG, loads every Window row and picks the row at the current window index. It
 * deletes that row's old picture file if present and saves the row as the home page with an empty
 * URL. Finally it sets isSaving and opens the window list in a new coroutine on the view model's
 * scope.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.data.adapter.saveImgToMyApp
import com.cylara.douyinbrowserai.data.bean.Window
import com.cylara.douyinbrowserai.module.home_page.window_list.WindowListFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.litepal.LitePal

/**
 * 保存窗口截屏图片
 */
class SaveWindowImageLambda(
    private val activity: HomePageActivity
) : suspend (CoroutineScope, Bitmap) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, bitmap: Bitmap) {
        val viewModel = activity.mViewModel
        // The millisecond timestamp in the name gives each capture a new path under
        // filesDir/windows, where the start page keeps its window pictures too.
        val name = System.currentTimeMillis().toString() + ".jpg"
        saveImgToMyApp(activity, bitmap, name)
        val file = File(activity.filesDir.toString() + "/windows/" + name)

        viewModel.isSaving.value = true

        // 更新当前窗口记录
        val windows: MutableList<Window> = LitePal.findAll(Window::class.java)
        // A null index throws on !!. An index outside the list returned by findAll throws
        // IndexOutOfBoundsException on the lookup below.
        val windowIndex = MyApplication.currentWindowIndex.value!!
        val window = windows[windowIndex]
        val oldFile = File(window.imgPath ?: "")
        if (oldFile.exists()) {
            oldFile.delete()
        }
        window.imgPath = file.absolutePath
        window.name = "首页"
        window.url = ""
        window.save()
        activity.mViewModel.viewModelScope.launch {
            delay(0)
            WindowListFragment.toWindowList(activity)
        }
    }
}
