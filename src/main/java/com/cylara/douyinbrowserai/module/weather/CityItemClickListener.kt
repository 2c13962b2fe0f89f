/*
 * Handles taps in a two-level city picker. Outside picker mode, a tap lists the item's children
 * and turns picker mode on. Inside picker mode, a tap saves and publishes the city, fires the
 * static selection callback and finishes the activity.
 */
package com.cylara.douyinbrowserai.module.weather

import adapter.OnItemClickListener
import android.view.View
import com.cylara.douyinbrowserai.data.bean.PcaCode
import prefs.PrefsStore

class CityItemClickListener(
    private val fragment: WeatherAllCityFragment
): OnItemClickListener {
    override fun onItemClick(
        itemView: View,
        view: View,
        item: Any?,
        position: Int
    ) {
        val city = item as PcaCode
        if (fragment.viewModel().isCityPickerMode.value == true) {
            // 已经是城市列表：选中城市 → 存 SP → 更新 LiveData → 关闭页面
            onSelectCity(city)
        } else {
            // 显示子城市列表
            val children = city.children ?: emptyList()
            // The adapter is attached only once and reused by later taps.
            if (fragment.binding().recyclerViewCity.adapter == null) {
                fragment.binding().recyclerViewCity.adapter = fragment.mAdapter.value
            }
            // The children are copied, and a null child list shows as an empty list.
            fragment.mAdapter.value.submitList(children.toList())
            // 切换到"城市列表"模式
            fragment.viewModel().isCityPickerMode.value = true
        }
    }
    private fun onSelectCity(city: PcaCode) {
        // 1. 更新内存 + SP 持久化
        fragment.viewModel().apply {
            // Errors while saving are swallowed, and the live value is still set afterwards.
            runCatching {
                CurrentCity.selectedCity = city
                val json = CurrentCity.pcaCodeAdapter.toJson(city)
                if (json != null) {
                    PrefsStore.putString(CurrentCity.application, "city", json).apply()
                }
            }
            selectedCityLive.value = CurrentCity.selectedCity
        }

        // 2. 通知选中回调
        WeatherAllCityFragment.onCitySelected?.invoke()
        // 3. 退出
        fragment.requireActivity().finish()
    }
}
