/*
 * Top-level test helpers: reflection access to id-less bound views, showing the fragment page that
 * a click started, and clicking inside the latest dialog.
 */
package com.cylara.douyinbrowserai

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.util.FragmentPageActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A bound view without id (mboundViewN) of a data binding, as the user sees it. */
fun bound(binding: Any, slot: Int): View =
    binding.javaClass.getDeclaredField("mboundView$slot").apply { isAccessible = true }.get(binding) as View

/** Shows the fragment page that the last click started, and returns its fragment. */
fun followPage(): Fragment {
    // Takes the recorded start off the queue, so a second call sees the next start or null.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    // The intent is always built into FragmentPageActivity, and single() throws unless the page
    // added exactly one fragment.
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentPageActivity::class.java, intent).setup().get()
    return activity.supportFragmentManager.fragments.single()
}

/** Clicks the view with this id in the dialog shown last. */
fun clickInDialog(id: Int) {
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
}
