// Stand-in for the maker's activity stack (com.welsalia.base, not served): every created activity is pushed and
// popped again when destroyed; AhzyApplication registers it.
package com.welsalia.base.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

object ActivityStackManager : Application.ActivityLifecycleCallbacks {
    class Entry(val activity: Activity)

    val activityStack = Stack<Entry>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.push(Entry(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.removeAll { it.activity === activity }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
