package com.cylara.douyinbrowserai.module.weather

import androidx.fragment.app.Fragment

/** 城市天气列表: provinces, then the cities of the one picked. */
class WeatherAllCityFragment : Fragment() {

    companion object {
        /** Runs after a city is picked. */
        var onCitySelected: (() -> Unit)? = null
    }
}
