// Stand-in for the data-binding mapper of the library module com.welsalia.statistics, which the app's mapper chains: none of that
// module's layouts is in this build, so it binds none.
package com.welsalia.statistics;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
