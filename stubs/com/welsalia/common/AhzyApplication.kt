// Stand-in for the maker's application base (com.welsalia.common), not served by any registry: the app's
// MyApplication extends it and the network providers cast the injected Application to it. It keeps the activity
// stack and the application context.
package com.welsalia.common

import android.app.Application
import com.rainy.utils.AppContextHolder
import com.welsalia.base.util.ActivityStackManager

open class AhzyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        registerActivityLifecycleCallbacks(ActivityStackManager)
    }
}
