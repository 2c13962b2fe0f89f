/*
 * Holds the home page's observable state: the stored user, an app name read from preferences,
 * loading and saving flags, the selected tab, whether the window overlay is shown, and a countdown
 * string. Most values are read once when the model is built. countdownText is the exception,
 * because a timer started in init keeps updating it. The two network APIs are exposed as public
 * fields for callers.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.UserHelper
import com.rainy.utils.AppContextHolder
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.data.net.HotApi
import com.cylara.douyinbrowserai.data.net.WebApi
import com.cylara.douyinbrowserai.module.base.MYBaseViewModel

class HomePageViewModel(
    app: Application,
    val webApi: WebApi,
    val hotApi: HotApi
) : MYBaseViewModel(app) {
    // 获取 User 对象
    val user = MutableLiveData(UserHelper.getUser(app))

    /**
     * Null when no "app_name" key has been stored in the "app_name" preferences file.
     */
    val appName = MutableLiveData<String?>(
        (AppContextHolder.context.getSharedPreferences("app_name", Context.MODE_PRIVATE)).run {
            edit().apply()
            getString("app_name", null)
        }
    )
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val itemList: ArrayList<Any> = ArrayList()

    // 保存窗口截图时置为 true
    val isSaving: MutableLiveData<Boolean> = MutableLiveData(false)
    val tabIndex: MutableLiveData<Int> = MutableLiveData(1)

    // true: the window overlay is shown in place of the page (flAll)
    val windowStatus: MutableLiveData<Boolean> = MutableLiveData(MyApplication.initialWindowStatus)

    /**
     * Stays empty until the timer's first tick posts a value.
     */
    val countdownText: MutableLiveData<String> = MutableLiveData("")

    init {
        // 3 小时倒计时，每秒以 时:分:秒 格式更新 countdownText
        object : CountDownTimer((3 * 60 * 60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For 10,799,000 ms left, hours = 2, and minutes = (10,799,000 % 3,600,000 =
                // 3,599,000) / 60,000 = 59. Seconds = (10,799,000 % 60,000 = 59,000) / 1000 = 59,
                // giving "02:59:59".
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (millisUntilFinished % (1000 * 60)) / 1000
                countdownText.postValue(String.format("%02d:%02d:%02d", hours, minutes, seconds))
            }

            /**
             * Nothing happens at zero, so countdownText keeps the last value posted by onTick.
             */
            override fun onFinish() {
            }
        }.start()
    }
}
