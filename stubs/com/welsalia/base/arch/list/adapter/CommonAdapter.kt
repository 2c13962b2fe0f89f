// Stand-in for the maker's data-bound list adapter (com.welsalia.base, not served): each item is inflated from the
// layout j() through data binding, gets its item as variable brId, and a tap goes to viewHolderClickCallback.
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.OnItemClickListener

abstract class CommonAdapter<T>(
    private val brId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    var viewHolderClickCallback: OnItemClickListener? = null,
) : ListAdapter<T, CommonAdapter.BindingHolder>(diffCallback) {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** The item layout. */
    abstract fun j(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), j(), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(brId, item)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            viewHolderClickCallback?.onItemClick(holder.itemView, it, item, holder.adapterPosition)
        }
    }
}
