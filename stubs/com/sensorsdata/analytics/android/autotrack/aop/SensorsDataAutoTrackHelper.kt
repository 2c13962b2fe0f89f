// Stand-in for the SensorsData analytics SDK (not served; an analytics service, not rebuilt): its auto-track calls
// record nothing.
package com.sensorsdata.analytics.android.autotrack.aop

object SensorsDataAutoTrackHelper {
    /**
     * SensorsData's own helper records the tapped view as a click event, but this one drops it.
     */
    @JvmStatic
    fun trackViewOnClick(view: Any?) {}

    @JvmStatic
    fun trackTabLayoutSelected(listener: Any?, tab: Any?) {}
}
