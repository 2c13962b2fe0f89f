/*
 * Stores the fetched air data in the view model's airQuality holder for observers.
 */
package com.cylara.douyinbrowserai.module.weather

import com.cylara.douyinbrowserai.data.bean.Air

class AirQualityUpdater(private val vm: WeatherVm) {
    suspend operator fun invoke(air: Air) {
        vm.airQuality.value = air
    }
}
