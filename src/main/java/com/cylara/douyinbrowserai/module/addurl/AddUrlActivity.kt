/*
 * Serves as a home screen with bound weather data, four hot-search tabs that all use the
 * HotSearchFragment class, and a category list, and keeps browser windows in LitePal. Setup in q
 * binds the layout and starts the weather load. It then builds the ViewPager2 adapter from the
 * lazy tab list, links it to the TabLayout, and observes the view model's nav list and window
 * count. Each onResume re-reads the stored window count, which feeds the observer that adds a
 * default window when none exist. saveScreenshot turns flAll into a bitmap and stores its path on
 * the window at MyApplication.currentWindowIndex.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.RouteBuilder
import com.welsalia.common.module.main.AhzyMainActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.adapter.bindFlicker
import com.cylara.douyinbrowserai.data.adapter.saveImgToMyApp
import com.cylara.douyinbrowserai.data.bean.Window
import com.cylara.douyinbrowserai.data.bean.web.Nav
import com.cylara.douyinbrowserai.databinding.FragmentAddUrlBinding
import com.cylara.douyinbrowserai.module.home_page.window_list.WindowListFragment
import com.cylara.douyinbrowserai.module.weather.WeatherAllCityFragment
import com.cylara.douyinbrowserai.module.weather.WeatherVm
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.litepal.LitePal
import toast.showToastShort
import java.io.File
import java.util.Date

class AddUrlActivity : AhzyMainActivity<FragmentAddUrlBinding, AddUrlViewModel>() {

    override val mViewModel: AddUrlViewModel by viewModel()

    data class Tab(
        val text: String,
        var fragment: Fragment? = null,
    )

    /**
     * The list is built on first access, and each tab gets its own HotSearchFragment with
     * platformType set to its position plus one, so the third tab gets 3.
     */
    val tabs = lazy {
        arrayListOf(
            Tab(text = "微博热搜"),
            Tab(text = "抖音"),
            Tab(text = "今日头条"),
            Tab(text = "bilibili"),
        ).also {
            it.forEachIndexed { index, tab ->
                val fragment = supportFragmentManager.fragmentFactory.instantiate(
                    classLoader,
                    HotSearchFragment::class.java.name
                )
                // 平台类型从 1 开始
                fragment.arguments = Bundle().apply { putInt("platformType", index + 1) }
                tab.fragment = fragment
            }
        }
    }

    fun loadWeather() {
        // The view model comes from Koin's global context and is bound before getWeatherData runs;
        // this runs at startup and again after each city pick.
        val vm = GlobalContext.get().get<WeatherVm>()
        mViewBinding.weather = vm
        vm.getWeatherData()
    }

    /** 跳转多城市天气列表页 */
    fun openWeatherCityList() {
        // The callback sits in a static slot on WeatherAllCityFragment and is set before
        // navigating; it holds a reference to this activity until it is replaced.
        WeatherAllCityFragment.onCitySelected = {
            loadWeather()
        }
        RouteBuilder.startFragment(RouteBuilder(this), WeatherAllCityFragment::class.java)
    }

    fun saveScreenshot() {
        val view = mViewBinding.flAll
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        // The drawing cache must be enabled and built, as on the two lines above, before it can be
        // copied into a bitmap.
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        // The name is the current epoch milliseconds plus .jpg, for example 1700000000000.jpg. The
        // later File lookup expects the image under filesDir/windows/ with this name.
        val path = "${Date().time}.jpg"
        mViewModel.c {
            saveImgToMyApp(this@AddUrlActivity, bitmap, path)
        }.d {
            File(filesDir.toString() + "/windows/" + path).run {
                mViewModel.isSaved.value = true
                // The window is chosen by its position in findAll. currentWindowIndex must
                // therefore be set and smaller than the stored count, or !! or the indexing
                // throws.
                LitePal.findAll(Window::class.java)[MyApplication.currentWindowIndex.value!!].run {
                    imgPath = absolutePath
                    name = "首页"
                    url = ""
                    save()
                }
                WindowListFragment.toWindowList(this@AddUrlActivity)
            }
        }.c {
            showToastShort("截图保存失败")
        }
    }

    fun onClickAllHot(view: View) {
        view.isSelected = true
        // The static onClose callback clears the highlight that was set just above when
        // AllHotSearchActivity reports that it closed.
        AllHotSearchActivity.onClose = {
            view.isSelected = false
        }
        val starter = RouteBuilder(this)
        // CLEAR_TOP with SINGLE_TOP brings back an existing instance on the back stack instead of
        // stacking a new one.
        starter.d_3 = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        starter.startActivity(AllHotSearchActivity::class.java, null)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.isSaved.value = false
        bindFlicker(mViewBinding.flAll, 0.9f, 1.0f, 300L)
        // The count is re-read each time the screen returns, so if every window was deleted
        // elsewhere, the observer in q recreates the default one.
        mViewModel.windowCount.value = LitePal.findAll(Window::class.java).size
    }

    override fun x() {}

    override fun y() {}

    override fun q(savedInstanceState: Bundle?) {

        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        loadWeather()

        /**初始化ViewPager适配器*/
        mViewBinding.viewPager.offscreenPageLimit = tabs.value.size
        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.value.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the instance made in tabs, so each position keeps the fragment that
                // carries its platformType argument.
                return tabs.value[position].fragment!!
            }
        }

        /**viewPager和TabLayout联动*/
        TabLayoutMediator(
            mViewBinding.tabLayout,
            mViewBinding.viewPager
        ) { tab, position ->
            tab.text = tabs.value[position].text
        }.attach()

        /**禁止ViewPager滑动*/
        mViewBinding.viewPager.isUserInputEnabled = false
        // With swiping disabled, pages change only through tab selection.
        mViewBinding.tabLayout.addOnTabSelectedListener(AddUrlTabListener(this))

        /**获取分类数据, 并缓存 */
        mViewModel.getCategoryData()


        /**显示分类列表 */
        mViewModel.navList.observe(this) { data ->
            mViewBinding.recyclerView.run {
                /**第一步: 配置 Adapter */
                val navAdapter = object : CommonAdapter<Nav>(
                    brId = BR.data,
                    diffCallback = ListHelper.getSimpleItemCallback(),
                    viewHolderClickCallback = NavItemClickListener(data, this@AddUrlActivity),
                ) {
                    override fun j(): Int = R.layout.item_addurl_cat
                }
                /**第二步: 提交数据列表 */
                navAdapter.submitList(data.toList())
                adapter = navAdapter
            }
        }

        /**默认创建界面打开一个首页窗口*/
        mViewModel.windowCount.observe(this) { i ->
            if (i != null && i == 0) {
                // The insert runs only when the count is exactly 0. The count is then re-read, so
                // the observer fires again with 1 and stops.
                Window(Date().time, "首页", "").save()
                mViewModel.windowCount.value = LitePal.findAll(Window::class.java).size
            }
        }
    }

    companion object {
        /**
         * The argument is passed straight to RouteBuilder, and the same CLEAR_TOP and SINGLE_TOP
         * flags reuse an existing instance.
         */
        fun start(any: Any) {
            val starter = RouteBuilder(any)
            starter.d_3 = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            starter.startActivity(AddUrlActivity::class.java, null)
        }
    }
}
