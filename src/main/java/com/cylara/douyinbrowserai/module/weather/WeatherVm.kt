/*
 * Holds LiveData for the selected city, the hourly forecast, the weather index and the air
 * quality, plus the picker-mode flag. getWeatherData hands three loaders to c, and each chain
 * pairs its loader with a success handler built on this view model. The first two chains also get
 * error handlers; the air quality chain has none.
 */
package com.cylara.douyinbrowserai.module.weather

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.cylara.douyinbrowserai.data.bean.Air
import com.cylara.douyinbrowserai.data.bean.Hour24
import com.cylara.douyinbrowserai.data.bean.PcaCode
import com.cylara.douyinbrowserai.data.bean.WeatherIndex
import com.cylara.douyinbrowserai.data.net.MainApiService
import com.cylara.douyinbrowserai.module.base.MYBaseViewModel

/** The weather of the selected city, shared by the start page and the city list. */
class WeatherVm(app: Application) : MYBaseViewModel(app) {
    /**
     * lazy, so the service is built on the first read of value rather than when the view model is
     * created.
     */
    val api = lazy { MainApiService().getService() }
    /**
     * Starts from CurrentCity.selectedCity as it stands when the view model is created.
     */
    val selectedCityLive = MutableLiveData(CurrentCity.selectedCity)
    val hourForecast = MutableLiveData<Hour24>()
    val weatherIndex = MutableLiveData<WeatherIndex>()
    val airQuality = MutableLiveData<Air>()
    val isCityPickerMode = MutableLiveData(false)

    fun getWeatherData() {
        c { HourForecastLoader(this@WeatherVm)() }
            .onSuccess { HourTempRangeUpdater(this@WeatherVm)(it) }
            .onError { HourErrorHandler()(it) }
        c { WeatherIndexFetcher(this@WeatherVm)() }
            .onSuccess { WeatherIndexUpdater(this@WeatherVm)(it) }
            .onError { IndexErrorHandler()(it) }
        c { AirQualityFetcher(this@WeatherVm)() }
            .onSuccess { AirQualityUpdater(this@WeatherVm)(it) }
    }
}
