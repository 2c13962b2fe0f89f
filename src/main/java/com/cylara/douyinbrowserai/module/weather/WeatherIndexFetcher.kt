/*
 * Fetches the weather index for the selected city code, and throws if no city is selected.
 */
package com.cylara.douyinbrowserai.module.weather

class WeatherIndexFetcher(private val vm: WeatherVm) {
    suspend operator fun invoke() = vm.api.value.getWeatherIndex(vm.selectedCityLive.value?.code!!)
}
