/*
 * Full-page hot search list. Changing platformType fetches that platform's hot list from HotApi in
 * a main-thread coroutine and shows it as ranked Nav rows in rvHot, and a tap opens the item in
 * the browser. The layout reaches platformType through binding.page, so its tabs can switch it.
 * Finishing the page also runs the static onClose callback.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.douyinbrowserai.data.bean.web.Nav
import com.cylara.douyinbrowserai.data.net.HotApi
import com.cylara.douyinbrowserai.databinding.ActivityAllHotSearchBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** 全部热搜: the ranked hot list of one platform (1..4) at a time, picked by the tabs. */
class AllHotSearchActivity : AppCompatActivity() {

    lateinit var binding: ActivityAllHotSearchBinding

    /**
     * Starts at 1, so the first observe call loads platform 1 as soon as the page is created.
     */
    val platformType = MutableLiveData(1)

    val adapter = lazy { HotSearchFragment.HotListAdapter(HotSearchFragment.OpenOnClick(this)) }

    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllHotSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.page = this
        binding.rvHot.layoutManager = LinearLayoutManager(this)
        binding.rvHot.adapter = adapter.value
        platformType.observe(this) { type ->
            scope.launch {
                // Any failure in the request or the mapping becomes null, and a null result or a
                // missing data list shows as an empty list.
                val list = runCatching {
                    GlobalContext.get().get<HotApi>().getHotData(type).data?.map { Nav(it.title, it.url, type) }
                }.getOrNull()
                // A late answer for a platform no longer shown is dropped.
                if (type == platformType.value) adapter.value.setList(list ?: listOf())
            }
        }
    }

    override fun finish() {
        super.finish()
        onClose?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels fetches still in flight, so none of them can reach the adapter after the page is
        // gone.
        scope.cancel()
    }


    companion object {
        /** Runs when the page closes. */
        var onClose: (() -> Unit)? = null
    }
}
