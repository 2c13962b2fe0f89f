// Stand-in for the SensorsData analytics SDK's marker annotation (not served).
package com.sensorsdata.analytics.android.sdk

annotation class SensorsDataInstrumented
