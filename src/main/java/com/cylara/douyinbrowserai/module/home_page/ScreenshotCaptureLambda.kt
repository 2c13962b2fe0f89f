/*
 * Captures the flAll container as a bitmap on the main thread by enabling and building its drawing
 * cache. It then copies the cached image into a new Bitmap, which it returns to the caller.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 截屏逻辑
 */
class ScreenshotCaptureLambda(
    private val activity: HomePageActivity
) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap = withContext(Dispatchers.Main) {
        val allView = activity.mViewBinding.flAll

        allView.isDrawingCacheEnabled = true
        allView.buildDrawingCache()//当设置完这个以后，用getDrawingCache()就可以获取截屏图了
        val bitmap = Bitmap.createBitmap(allView.drawingCache) //申请一个位图，通过在Drawing cache里的图片进行申请

        bitmap
    }
}
