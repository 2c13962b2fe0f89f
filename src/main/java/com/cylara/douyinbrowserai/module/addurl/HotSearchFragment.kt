/*
 * Shows one platform's hot list in a tab. The platform number comes from the fragment arguments,
 * the fetch runs once in a main-thread coroutine when the view is created, and the result goes to
 * SetHotSearchListLambda. OpenOnClick and HotListAdapter are shared with AllHotSearchActivity: the
 * adapter binds each Nav and its position to a row, and a tap opens the Nav's name and url through
 * OpenWebFragment.openWeb.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.OnItemClickListener
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.bean.web.Nav
import com.cylara.douyinbrowserai.data.net.HotApi
import com.cylara.douyinbrowserai.databinding.FragmentHotSearchBinding
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** One hot-search tab of the start page: the hot list of platform `platformType` (1..4), ranked. */
class HotSearchFragment : Fragment() {

    private lateinit var binding: FragmentHotSearchBinding

    val adapter = lazy { HotListAdapter(OpenOnClick(this)) }

    private val scope = MainScope()

    /**
     * Reading this before onCreateView throws, as the lateinit field is not yet set.
     */
    fun binding(): FragmentHotSearchBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHotSearchBinding.inflate(inflater)
        binding.rvHot.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHot.adapter = adapter.value
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws without arguments, and getInt gives 0 when the key is missing.
        val platformType = requireArguments().getInt("platformType")
        scope.launch {
            // A failed request or mapping gives null, which is passed on as it is.
            val list = runCatching {
                GlobalContext.get().get<HotApi>().getHotData(platformType).data
                    ?.map { Nav(it.title, it.url, platformType) }
            }.getOrNull()
            SetHotSearchListLambda(this@HotSearchFragment)(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /** Opens a hot item in the browser. */
    class OpenOnClick(private val from: Any) : OnItemClickListener {
        override fun onItemClick(itemView: View, view: View, data: Any?, position: Int) {
            // The row data must be a Nav; a null name or url becomes an empty string.
            val nav = data as Nav
            OpenWebFragment.openWeb(from, nav.name ?: "", nav.url ?: "")
        }
    }

    /** The ranked list: each row gets its item and its position. */
    class HotListAdapter(click: OnItemClickListener) :
        CommonAdapter<Nav>(BR.item, ListHelper.getSimpleItemCallback(), click) {
        override fun j(): Int = R.layout.item_hot_search

        fun setList(list: List<Nav>) = submitList(list)

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            // Set on every bind, so a recycled row shows its new position; the first row gets
            // position 0.
            holder.binding.setVariable(BR.position, position)
            super.onBindViewHolder(holder, position)
        }
    }
}
