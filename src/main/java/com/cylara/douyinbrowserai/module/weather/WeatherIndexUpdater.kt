/*
 * Stores the fetched weather index in the view model's weatherIndex holder for observers.
 */
package com.cylara.douyinbrowserai.module.weather

import com.cylara.douyinbrowserai.data.bean.WeatherIndex

class WeatherIndexUpdater(private val vm: WeatherVm) {
    suspend operator fun invoke(index: WeatherIndex) {
        vm.weatherIndex.value = index
    }
}
