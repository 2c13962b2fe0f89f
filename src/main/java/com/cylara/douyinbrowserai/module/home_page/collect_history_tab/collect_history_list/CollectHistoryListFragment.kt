/*
 * List page for favourites or history. The type argument picks which rows
 * CollectHistoryListViewModel loads from the database; the LiveData result is submitted to the
 * adapter, and the list reloads on every resume. Tapping a row opens its url in the browser. The
 * row's more button opens a popup with two actions: rename, which shows a rename dialog, and
 * delete, which DeleteConfirmClickListener handles.
 */
package com.cylara.douyinbrowserai.module.home_page.collect_history_tab.collect_history_list

import android.os.Bundle
import android.view.View
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.bean.SearchHistory
import com.cylara.douyinbrowserai.databinding.CollectHistoryFragmentListBinding
import com.cylara.douyinbrowserai.databinding.DialogCollectHistoryMoreLayoutBinding
import com.cylara.douyinbrowserai.databinding.DialogRenameLayoutBinding
import com.cylara.douyinbrowserai.databinding.ItemCollectHistoryBinding
import com.cylara.douyinbrowserai.module.base.MYBaseListFragment
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.lxj.xpopup.core.BasePopupView
import com.rainy.dialog.createDialog
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 收藏 (type 0: the rows marked collectStatus) or 历史 (type 1: every page visited), newest first. */
class CollectHistoryListFragment :
    MYBaseListFragment<CollectHistoryFragmentListBinding, CollectHistoryListViewModel, SearchHistory>() {

    override val loadMoreType = LoadMoreType.NONE

    override val viewModel: CollectHistoryListViewModel by viewModel()

    /**
     * Rows are typed as Any, but the list observed below holds SearchHistory, which the more
     * button casts back.
     */
    override val adapter = object : CommonAdapter<Any>(BR.item, ListHelper.getSimpleItemCallback(), null) {
        override fun j(): Int = R.layout.item_collect_history

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            (holder.binding as ItemCollectHistoryBinding).itemMore.setOnClickListener {
                // The position is read when tapped, not when bound, so a row that has moved
                // reports its current place.
                showMore(getItem(holder.adapterPosition) as SearchHistory, holder.adapterPosition)
            }
        }
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Observed with the view's lifecycle, so the observer goes away with the view instead of
        // piling up when the view is re-created.
        viewModel.list.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so renames, deletes or new visits made elsewhere show when the
        // page comes back.
        refresh()
    }

    /** Reloads the rows: on showing the page, after a delete. */
    fun refresh() = viewModel.load(requireArguments().getInt("type"))

    override fun onItemClick(itemView: View, view: View, t: SearchHistory, position: Int) {
        // A null url opens as an empty string.
        OpenWebFragment.openWeb(this, t.name, t.url ?: "")
    }

    /** The row's menu: 重命名 / 删除. */
    fun showMore(history: SearchHistory, position: Int) {
        val binding = DialogCollectHistoryMoreLayoutBinding.inflate(layoutInflater)
        // The shown popup is kept so each button can dismiss it.
        val popup = BasePopupView(requireContext()).apply { addView(binding.root) }.show()
        binding.dialogRename.setOnClickListener {
            popup.dismiss()
            createDialog<DialogRenameLayoutBinding> {
                it.layoutId = R.layout.dialog_rename_layout
                // The rename action gets the row, this fragment and the row's position.
                it.bindAction = RenameDialogLambda(history, this, position)
            }.show(requireActivity())
        }
        binding.dialogDelete.setOnClickListener(DeleteConfirmClickListener(popup, this, history))
    }

    companion object {
        /**
         * Type 0 lists favourites and 1 lists history; refresh reads it back from these arguments.
         */
        fun newInstance(type: Int) = CollectHistoryListFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }
}
