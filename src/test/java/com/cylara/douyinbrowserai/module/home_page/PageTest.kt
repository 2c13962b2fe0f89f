/*
 * Base class for page tests that press labelled views the way a user would. click climbs from the
 * matched label to its nearest clickable ancestor, and isJpeg checks a saved picture's leading
 * bytes.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.view.View
import com.cylara.douyinbrowserai.AppTest
import com.cylara.douyinbrowserai.MyApplication
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Drives pages as a user does: clicks labelled views and follows the activities they start. */
abstract class PageTest : AppTest() {

    protected val app get() = RuntimeEnvironment.getApplication()

    /** The current window index is app-wide (static) and outlives one test's program. */
    @Before
    fun firstWindow() {
        MyApplication.currentWindowIndex.value = 0
    }

    /** Clicks the first view under root whose text or content description is label (or its clickable parent). */
    protected fun click(root: View, label: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // first() throws NoSuchElementException when no view matches, so a missing label fails the
        // test right here.
        var view = found.first()
        // A label inside a clickable row presses the row. If no ancestor has a listener, casting
        // the non-View root parent throws.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * JPEG data starts with FF D8. A file shorter than two bytes gives a shorter list and so
     * returns false.
     */
    protected fun isJpeg(path: String) = File(path).readBytes().take(2) == listOf(0xFF.toByte(), 0xD8.toByte())
}
