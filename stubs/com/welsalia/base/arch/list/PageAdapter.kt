// Stand-in for the maker's paged list adapter (com.welsalia.base, not served): a data-bound list whose item
// variable is brId; the list fragment receives its item clicks.
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

class PageAdapter(private val layoutId: Int, brId: Int) :
    CommonAdapter<Any>(brId, ListHelper.getSimpleItemCallback(), null) {
    override fun j(): Int = layoutId
}

fun createPageAdapter(layoutId: Int, brId: Int): PageAdapter = PageAdapter(layoutId, brId)
