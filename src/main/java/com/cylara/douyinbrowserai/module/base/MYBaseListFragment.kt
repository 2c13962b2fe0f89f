/*
 * Ties a list page to its typed view model: subclasses supply viewModel, which must be a
 * MYBaseListViewModel of the same row type T.
 */
package com.cylara.douyinbrowserai.module.base

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.BaseListFragment

/** The app's list page over the maker's list base; the page's view model is `viewModel`. */
abstract class MYBaseListFragment<B : ViewDataBinding, VM : MYBaseListViewModel<T>, T> : BaseListFragment<B, T>() {
    abstract val viewModel: VM
}
