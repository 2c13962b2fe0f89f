/*
 * Lists PcaCode entries in a RecyclerView through a CommonAdapter that binds each row via BR.item,
 * uses the city_item layout returned by j, and passes clicks to CityItemClickListener. The entries
 * come from CurrentCity.cityList, which is parsed once from the raw city JSON with the Moshi
 * instance from Koin and reused on later openings. WeatherVm also comes from Koin, so this page
 * shares its isCityPickerMode flag with other users of that instance and resets the flag to false
 * on each view creation.
 */
package com.cylara.douyinbrowserai.module.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.bean.PcaCode
import com.cylara.douyinbrowserai.databinding.FragmentAllCityWeatherBinding
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.koin.core.context.GlobalContext
import kotlin.reflect.typeOf

/** 城市天气列表: provinces, then the cities of the one picked. */
class WeatherAllCityFragment : Fragment() {

    private lateinit var binding: FragmentAllCityWeatherBinding

    /**
     * The adapter is built on the first read of value, which happens after the view exists; its
     * click listener holds this fragment.
     */
    val mAdapter = lazy {
        object : CommonAdapter<PcaCode>(BR.item, ListHelper.getSimpleItemCallback(), CityItemClickListener(this@WeatherAllCityFragment)) {
            override fun j(): Int = R.layout.city_item
        }
    }

    fun viewModel(): WeatherVm = GlobalContext.get().get()

    fun binding(): FragmentAllCityWeatherBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAllCityWeatherBinding.inflate(inflater)
        binding.recyclerViewCity.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The page opens on the provinces; CityItemClickListener drills into one, then picks a city.
        viewModel().isCityPickerMode.value = false
        // Parsing only while the list is empty keeps a second opening from adding the entries
        // twice; the !! throws if the JSON decodes to null.
        if (CurrentCity.cityList.isEmpty()) {
            val json = resources.openRawResource(R.raw.city).bufferedReader().use { it.readText() }
            CurrentCity.cityList.addAll(GlobalContext.get().get<Moshi>().adapter<List<PcaCode>>(typeOf<List<PcaCode>>()).fromJson(json)!!)
        }
        binding.recyclerViewCity.adapter = mAdapter.value
        // toList hands the adapter a copy, so later changes to cityList leave the submitted list
        // untouched.
        mAdapter.value.submitList(CurrentCity.cityList.toList())
    }

    companion object {
        /** Runs after a city is picked. */
        var onCitySelected: (() -> Unit)? = null
    }
}
