/*
 * Base for list view models, adding only the abstract emptyData list to MYBaseViewModel.
 */
package com.cylara.douyinbrowserai.module.base

import android.app.Application

/** A list page's view model; emptyData is what the list shows before it loads. */
abstract class MYBaseListViewModel<T>(app: Application) : MYBaseViewModel(app) {
    abstract val emptyData: List<T>
}
