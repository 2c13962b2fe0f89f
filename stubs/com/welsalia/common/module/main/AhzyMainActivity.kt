// Stand-in for the maker's main-activity base (com.welsalia.common, not served): inflates the screen's binding,
// then runs the subclass's q() (its onCreate body), x() and y(); mViewModel is the view model, mViewBinding the binding.
package com.welsalia.common.module.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

abstract class AhzyMainActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var mViewBinding: B

    abstract val mViewModel: VM

    abstract fun q(savedInstanceState: Bundle?)

    abstract fun x()

    abstract fun y()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        mViewBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
        setContentView(mViewBinding.root)
        q(savedInstanceState)
        x()
        y()
    }
}
