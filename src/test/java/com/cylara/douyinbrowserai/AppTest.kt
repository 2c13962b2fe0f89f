/*
 * Base class for Robolectric tests that boot the whole program through the manifest's application
 * and send its requests to a StandInServer that serves files from stubs/server-data. Each test
 * instance starts its own server. @Before points the RetrofitServiceProvider.SERVER_URL system
 * property at that server, and @After stops Koin, clears the property and stops the server. The
 * helpers launch the launcher activity, pump the main looper until a condition holds (settle) and
 * follow activity starts. They also find, tap and read views, including id-less binding views,
 * which they reach by reflection.
 */
package com.cylara.douyinbrowserai

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import backend.StandInServer
import network.RetrofitServiceProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Runs the program as it starts (MyApplication from the manifest) against the stand-in server on this machine. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Created and started when JUnit builds the test instance, so each test method gets its own
     * server.
     */
    protected val server: StandInServer = StandInServer(File("stubs/server-data")).start()

    @Before
    fun pointAtServer() {
        System.setProperty(RetrofitServiceProvider.SERVER_URL, server.url)
    }

    @After
    fun stopProgram() {
        // Stops the global Koin context so the next test's application can start its own.
        stopKoin()
        System.clearProperty(RetrofitServiceProvider.SERVER_URL)
        server.stop()
    }

    /** Starts the launcher activity that the manifest names. */
    @Suppress("UNCHECKED_CAST")
    protected fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest names no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper until background work (up to timeoutMs) has posted its results. */
    protected fun settle(timeoutMs: Long = 3000, done: () -> Boolean = { false }) {
        // The body runs at least once, so settle(0) still idles the looper once. With the default
        // done, which never returns true, the call waits the full timeout.
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep gives background threads time to post their results between idles.
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** The activity that the program last started, built as the system would. */
    @Suppress("UNCHECKED_CAST")
    protected fun follow(): Activity {
        // peek leaves the recorded start in place so nextStartedActivity can take it below; if
        // none arrives before the timeout, the !! throws.
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Bound view n (tagged binding_n, no id) of a binding. */
    protected fun boundView(binding: Any, n: Int): TextView =
        binding.javaClass.getDeclaredField("mboundView$n").apply { isAccessible = true }.get(binding) as TextView

    /** view and every view under it. */
    protected fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the view under root described (content description) as description, as a user would. */
    protected fun tap(root: View, description: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // findViewsWithText matches content descriptions by case-insensitive substring, so the
        // exact equality keeps only an exact match; first throws if there is none.
        found.first { it.contentDescription == description }.performClick()
        settle(100)
    }

    /** The binding of the dialog shown last. */
    protected fun <B : ViewDataBinding> latestDialogBinding(): B =
        DataBindingUtil.getBinding(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The texts of the visible TextViews under view. */
    protected fun texts(view: View): List<String> = when {
        // A group that is not visible hides all of its descendants, as it would on screen; empty
        // texts are dropped.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        else -> emptyList()
    }
}
