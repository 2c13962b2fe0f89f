// Stand-in for the maker's list load-more modes (com.welsalia.base, not served).
package com.welsalia.base.arch.list.loadmore

enum class LoadMoreType { NONE, AUTO }
