/*
 * Home page activity: it inflates FragmentHomePageBinding and gives the layout this page and a
 * Koin view model. It also sets itself as lifecycle owner, so the layout follows the view model's
 * LiveData, such as windowStatus, which hideWindow sets to false.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cylara.douyinbrowserai.databinding.FragmentHomePageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 首页: search box, the window overlay, the window screenshot and the more menu. */
class HomePageActivity : AppCompatActivity() {

    val mViewModel: HomePageViewModel by viewModel()

    lateinit var mViewBinding: FragmentHomePageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = FragmentHomePageBinding.inflate(layoutInflater)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        setContentView(mViewBinding.root)
    }

    /** Hides the window overlay and shows the page (flAll) again. */
    fun hideWindow() {
        mViewModel.windowStatus.value = false
    }
}
