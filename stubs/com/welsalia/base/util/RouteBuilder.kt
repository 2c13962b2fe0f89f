// Stand-in for the maker's router (com.welsalia.base, not served): starts an activity, or shows a fragment as a
// page of its own in FragmentPageActivity.
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class RouteBuilder(private val from: Any) {
    /** Intent flags added to the next start. */
    var d_3: Int = 0

    private val context: Context
        get() = when (from) {
            is Fragment -> from.requireContext()
            else -> from as Context
        }

    fun startActivity(target: Class<*>, extras: Bundle?) {
        val intent = Intent(context, target).addFlags(d_3)
        if (extras != null) intent.putExtras(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startFragment(target: Class<out Fragment>, extras: Bundle? = null) {
        val bundle = Bundle(extras ?: Bundle())
        bundle.putString(FragmentPageActivity.EXTRA_FRAGMENT, target.name)
        startActivity(FragmentPageActivity::class.java, bundle)
    }

    companion object {
        fun startFragment(builder: RouteBuilder, target: Class<out Fragment>) = builder.startFragment(target)
    }
}
