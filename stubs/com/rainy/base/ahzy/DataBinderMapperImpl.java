// Stand-in for the data-binding mapper of the library module com.rainy.base.ahzy, which the app's mapper chains: none of that
// module's layouts is in this build, so it binds none.
package com.rainy.base.ahzy;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
