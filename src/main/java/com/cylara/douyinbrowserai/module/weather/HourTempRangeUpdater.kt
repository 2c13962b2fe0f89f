/*
 * Publishes the first hourly entry with its min and max replaced by the extremes of the whole
 * list.
 */
package com.cylara.douyinbrowserai.module.weather

import com.cylara.douyinbrowserai.data.bean.Hour24

class HourTempRangeUpdater(private val vm: WeatherVm) {
    suspend operator fun invoke(list: List<Hour24>?) {
        vm.hourForecast.value = list?.firstOrNull()
        // Non-numeric temps count as 0, so "3","x","7" gives min "0" and max "7".
        vm.hourForecast.value?.minTemp = list?.minOfOrNull { it.temp.toIntOrNull() ?: 0 }.toString()
        vm.hourForecast.value?.maxTemp = list?.maxOfOrNull { it.temp.toIntOrNull() ?: 0 }.toString()
    }
}
