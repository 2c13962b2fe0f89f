/*
 * Binds the add-URL screen to an AddUrlActivity page and a WeatherVm: it shows the hourly
 * temperature, the weather text and the city name, and routes eleven numbered click callbacks plus
 * one reusable listener to page actions. Setters and LiveData change handlers OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits
 * and refreshes only the views whose bits are set. Bit 1 is the hourly LiveData, 2 the city
 * LiveData, 4 the weather variable, 8 the page variable and 32 a full refresh from invalidateAll.
 * Click callbacks read mPage at click time, so a click before setPage does nothing.
 */
package com.cylara.douyinbrowserai.databinding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import actions.PageActions

import com.welsalia.base.util.RouteBuilder
import com.zalratro.module.ai_bot.AiBotFragment
import com.bytedance.sdk.pai.PAISdk
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.rainy.dialog.createDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.adapter.bindClickScale
import com.cylara.douyinbrowserai.data.bean.Hour24
import com.cylara.douyinbrowserai.data.bean.PcaCode
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity
import com.cylara.douyinbrowserai.module.addurl.AddUrlViewModel
import com.cylara.douyinbrowserai.module.addurl.MoreDialogConfigurer
import com.cylara.douyinbrowserai.module.home_page.search_history_list.SearchHistoryListFragment
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.cylara.douyinbrowserai.module.mine.MineFragment
import com.cylara.douyinbrowserai.module.weather.WeatherVm

import org.koin.core.context.GlobalContext

import aibot.AiBotLauncher
import aibot.AiBotOpener

import callback.OnClickCallback

import binding.ClickBindingAdapter

class FragmentAddUrlBindingImpl : FragmentAddUrlBinding, OnClickCallback.Listener {
    // views
    private val mboundView1: TextView
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView5: TextView
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 32 before the
     * first executeBindings.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView10: ImageView
    private val mboundView11: TextView
    private val mboundView12: TextView
    private val mboundView6: TextView
    private val mboundView7: ImageView
    private val mboundView8: TextView
    private val mboundView9: ImageView
    /**
     * Each OnClickCallback carries a source id that _internalCallbackOnClick switches on; the
     * number in a field name is not that id (mCallback33 has id 1, mCallback43 has id 11).
     */
    private val mCallback39: View.OnClickListener?
    private val mCallback37: View.OnClickListener?
    private val mCallback35: View.OnClickListener?
    private val mCallback43: View.OnClickListener?
    private val mCallback33: View.OnClickListener?
    // holder class to avoid creating new instances when state of variables change
    private var mPageOnClickAllHotAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private val mCallback42: View.OnClickListener?
    private val mCallback40: View.OnClickListener?
    private val mCallback38: View.OnClickListener?
    private val mCallback36: View.OnClickListener?
    private val mCallback34: View.OnClickListener?
    private val mCallback41: View.OnClickListener?

    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent, view, 18, sIncludes, sViewsWithIds
        )
    )

    /**
     * bindings comes from mapBindings over 18 views: index 0 is the root FrameLayout, 1-12 are
     * tagged bound views and 13-17 are the ids listed in sViewsWithIds. The 2 passed to super is
     * the number of LiveData observer slots, matching localFieldIds 0 and 1.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View?, bindings: Array<Any?>) : super(
        bindingComponent, view, 2, bindings[13] as TextView?, bindings[4] as QMUIRoundLinearLayout?, bindings[14] as TextView?, bindings[0] as FrameLayout?, bindings[17] as RecyclerView?, bindings[15] as TabLayout?, bindings[16] as ViewPager2?
    ) {
        // Removes the layout's binding tags from the views now that they are mapped.
        this.button.setTag(null)
        this.flAll.setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        this.mboundView10 = bindings[10] as ImageView
        this.mboundView10.setTag(null)
        this.mboundView11 = bindings[11] as TextView
        this.mboundView11.setTag(null)
        this.mboundView12 = bindings[12] as TextView
        this.mboundView12.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as TextView
        this.mboundView6.setTag(null)
        this.mboundView7 = bindings[7] as ImageView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as TextView
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as ImageView
        this.mboundView9.setTag(null)
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view)
        // listeners
        this.mCallback39 = OnClickCallback(this, 7)
        this.mCallback37 = OnClickCallback(this, 5)
        this.mCallback35 = OnClickCallback(this, 3)
        this.mCallback43 = OnClickCallback(this, 11)
        this.mCallback33 = OnClickCallback(this, 1)
        this.mCallback42 = OnClickCallback(this, 10)
        this.mCallback40 = OnClickCallback(this, 8)
        this.mCallback38 = OnClickCallback(this, 6)
        this.mCallback36 = OnClickCallback(this, 4)
        this.mCallback34 = OnClickCallback(this, 2)
        this.mCallback41 = OnClickCallback(this, 9)
        // Sets bit 32 so the first executeBindings wires every click listener and fills every
        // text.
        invalidateAll()
    }

    /**
     * Handles observer slot 0 (hourForecast): only fieldId 0, a change of the whole value, sets
     * bit 1, and returning true makes the base class schedule a rebind.
     */
    private fun onChangeWeatherHour(weatherLiveData: MutableLiveData<Hour24>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles observer slot 1 (selectedCityLive) the same way, setting bit 2.
     */
    private fun onChangeWeatherMCityBean(weatherLiveData: MutableLiveData<PcaCode>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Invoked by every OnClickCallback with its id; each branch reads mPage at click time and
     * skips the action when it is null. Ids 2 and 3, 5 and 6, and 7 and 8 run the same action, so
     * two views lead to each of these.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        var page: AddUrlActivity?
        when (sourceId) {
            // Id 10, on mboundView11, launches the AI bot.
            10 -> {
                page = this.mPage
                if (page != null) {
                    // The launcher state is written before either path below, so it is already set
                    // whether the fragment opens now or after initSdk.
                    AiBotLauncher.botFlag.value = false
                    AiBotLauncher.botId.value = "YOUR_BOT_ID"
                    AiBotLauncher.filingNotice.value =
                        "\u7f51\u4fe1\u7b97\u5907110108823483901230065\u53f7 \u5907\u6848\u6a21\u578b\uff1a\u8c46\u5305\u4f01\u4e1a\u7248\u5927\u6a21\u578b\u7b97\u6cd5"
                    // Opens AiBotFragment at once only if the SDK reports a successful start.
                    if (PAISdk.isStartSuccess()) {
                        RouteBuilder.startFragment(RouteBuilder(page), AiBotFragment::class.java)
                    } else {
                        // The SDK is not started yet; open the bot once it is
                        AiBotLauncher.initSdk(AiBotOpener(page))
                    }
                }
            }
            11 -> {
                page = this.mPage
                if (page != null) {
                    // Id 11, on mboundView12.
                    MineFragment.openMineFragment(page)
                }
            }
            // Id 1, on the temperature text, opens a web search page titled with the city name.
            1 -> {
                page = this.mPage
                if (page != null) {
                    // Reads the city from the Koin-held WeatherVm rather than mWeather, so the
                    // result does not depend on the bound weather variable. With name X the title
                    // is X plus the fixed suffix; with no city selected, Kotlin's nullable string
                    // concatenation puts the text null in front.
                    val mCityBean = GlobalContext.get().get<WeatherVm>().selectedCityLive.value
                    val url =
                        "https://www.baidu.com/s?wd=${Uri.encode(mCityBean?.name + " 天气")}"
                    OpenWebFragment.openWeb(
                        page,
                        mCityBean?.name + " 天气",
                        url
                    )
                }
            }
            2 -> {
                page = this.mPage
                if (page != null) {
                    page.openWeatherCityList()
                }
            }
            3 -> {
                page = this.mPage
                if (page != null) {
                    page.openWeatherCityList()
                }
            }
            4 -> {
                page = this.mPage
                if (page != null) {
                    // Id 4, on button, opens the search history list.
                    RouteBuilder.startFragment(RouteBuilder(page), SearchHistoryListFragment::class.java)
                }
            }
            5 -> {
                page = this.mPage
                if (page != null) {
                    // Ids 5 and 6 come from mboundView6 and mboundView7.
                    PageActions.perform(page)
                }
            }
            6 -> {
                page = this.mPage
                if (page != null) {
                    PageActions.perform(page)
                }
            }
            7 -> {
                page = this.mPage
                if (page != null) {
                    // Ids 7 and 8 come from mboundView8 and mboundView9.
                    page.saveScreenshot()
                }
            }
            8 -> {
                page = this.mPage
                if (page != null) {
                    page.saveScreenshot()
                }
            }
            9 -> {
                page = this.mPage
                if (page != null) {
                    // Id 9, on mboundView10, runs the page action first, then shows the dialog
                    // built by MoreDialogConfigurer on the page.
                    PageActions.perform(page)
                    createDialog(MoreDialogConfigurer(page)).show(page)
                }
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs during this pass sets
     * fresh bits and causes another rebind instead of being lost. All values are read first and
     * views are updated after, each block gated by a mask of the bits it depends on.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var mWeatherHourTempEx1: String? = null
        var mWeatherMCityBeanName: String? = null
        var mWeatherHourTextEx: String? = null
        var mWeather = this.mWeather
        var mPage = this.mPage
        var pageOnClickAllHotListener: OnClickListenerImpl? = null
        // 39 is 1|2|4|32: any weather-related change or a full refresh.
        if ((39L and dirtyFlags) != 0L) {
            // 37 is 1|4|32: a new hourly value, a new weather variable or a full refresh;
            // updateLiveDataRegistration moves the slot 0 observer to the current LiveData.
            if ((dirtyFlags and 37L) != 0L) {
                run {
                    val mWeatherHour = mWeather?.hourForecast
                    updateLiveDataRegistration(0, mWeatherHour)
                    val mWeatherHourValue = mWeatherHour?.value
                    // With no weather variable or no value yet, both strings stay null and the
                    // texts are cleared below.
                    if (mWeatherHourValue != null) {
                        mWeatherHourTempEx1 = mWeatherHourValue.tempEx1
                        mWeatherHourTextEx = mWeatherHourValue.textEx
                    }
                }
            }
            // 38 is 2|4|32; the same pattern for the city LiveData in slot 1.
            if ((dirtyFlags and 38L) != 0L) {
                val mWeatherMCityBean = mWeather?.selectedCityLive
                updateLiveDataRegistration(1, mWeatherMCityBean)
                val mWeatherMCityBeanValue = mWeatherMCityBean?.value
                if (mWeatherMCityBeanValue != null) {
                    mWeatherMCityBeanName = mWeatherMCityBeanValue.name
                }
            }
        }
        // 40 is 8|32: the listener is rebuilt only when the page changes or on a full refresh.
        if ((dirtyFlags and 40L) != 0L) {
            if (mPage != null) {
                val mPageOnClickAllHotAndroidViewViewOnClickListener = this.mPageOnClickAllHotAndroidViewViewOnClickListener
                // The holder is created once and reused; only its page is swapped.
                val mPageOnClickAllHotAndroidViewViewOnClickListener1 = if (mPageOnClickAllHotAndroidViewViewOnClickListener == null) {
                    OnClickListenerImpl().also { this.mPageOnClickAllHotAndroidViewViewOnClickListener = it }
                } else {
                    mPageOnClickAllHotAndroidViewViewOnClickListener
                }
                pageOnClickAllHotListener = mPageOnClickAllHotAndroidViewViewOnClickListener1.setValue(mPage)
            }
        }
        // Bit 32 is set only by invalidateAll, so these fixed callbacks and bindClickScale
        // settings are applied on the first pass and after a full invalidate, not on ordinary
        // updates.
        if ((dirtyFlags and 32L) != 0L) {
            ClickBindingAdapter.bindOnClick(this.button, this.mCallback36)
            ClickBindingAdapter.bindOnClick(this.mboundView1, this.mCallback33)
            bindClickScale(this.mboundView10, 0.8f)
            ClickBindingAdapter.bindOnClick(this.mboundView10, this.mCallback41)
            ClickBindingAdapter.bindOnClick(this.mboundView11, this.mCallback42)
            ClickBindingAdapter.bindOnClick(this.mboundView12, this.mCallback43)
            ClickBindingAdapter.bindOnClick(this.mboundView2, this.mCallback34)
            ClickBindingAdapter.bindOnClick(this.mboundView3, this.mCallback35)
            ClickBindingAdapter.bindOnClick(this.mboundView6, this.mCallback37)
            bindClickScale(this.mboundView7, 0.8f)
            ClickBindingAdapter.bindOnClick(this.mboundView7, this.mCallback38)
            ClickBindingAdapter.bindOnClick(this.mboundView8, this.mCallback39)
            bindClickScale(this.mboundView9, 0.8f)
            ClickBindingAdapter.bindOnClick(this.mboundView9, this.mCallback40)
        }
        // Temperature goes to mboundView1 and weather text to mboundView3, both from the hourly
        // value.
        if ((dirtyFlags and 37L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, mWeatherHourTempEx1)
            TextViewBindingAdapter.setText(this.mboundView3, mWeatherHourTextEx)
        }
        if ((dirtyFlags and 38L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, mWeatherMCityBeanName)
        }
        if ((dirtyFlags and 40L) != 0L) {
            // Receives null when the page is null.
            ClickBindingAdapter.bindOnClick(this.mboundView5, pageOnClickAllHotListener)
        }
    }

    /**
     * True while any bit is set, including between a setter call and the next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Assigns 32 instead of OR-ing, dropping pending bits; 32 alone still passes every mask tested
     * in executeBindings (39, 37, 38, 40 and 32).
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Routes a LiveData change by observer slot: 0 is hourForecast, 1 is selectedCityLive; other
     * slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangeWeatherHour(o as MutableLiveData<Hour24>?, fieldId)
            1 -> return this.onChangeWeatherMCityBean(o as MutableLiveData<PcaCode>?, fieldId)
            else -> return false
        }
    }

    /**
     * Sets bit 8 so the hot-list listener is rebuilt; the numbered click callbacks need no rebind
     * because they read mPage when clicked.
     */
    public override fun setPage(page: AddUrlActivity?) {
        this.mPage = page
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.page)
        requestRebind()
    }

    /**
     * Dispatches by BR id and returns false for any variable this layout does not declare.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when {
            BR.weather == variableId -> {
                this.setWeather(variable as WeatherVm?)
                return true
            }
            BR.page == variableId -> {
                this.setPage(variable as AddUrlActivity?)
                return true
            }
            BR.viewModel == variableId -> {
                this.setViewModel(variable as AddUrlViewModel?)
                return true
            }
            else -> return false
        }
    }

    /**
     * Only stores the view model: it sets no dirty bit and requests no rebind, so no view updates
     * from it.
     */
    override fun setViewModel(viewModel: AddUrlViewModel?) {
        this.mViewModel = viewModel
    }

    /**
     * Bit 4 makes both LiveData blocks re-register their observers on the new WeatherVm.
     */
    public override fun setWeather(weather: WeatherVm?) {
        this.mWeather = weather
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(BR.weather)
        requestRebind()
    }

    /**
     * Reusable listener for mboundView5; it forwards the click to the page's onClickAllHot, then
     * passes the view to SensorsDataAutoTrackHelper.trackViewOnClick.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var page: AddUrlActivity? = null

        /**
         * Returns null for a null page so the caller binds no listener; onClick therefore assumes
         * page is set.
         */
        fun setValue(page: AddUrlActivity?): OnClickListenerImpl? {
            this.page = page
            if (page == null) {
                return null
            }
            return this
        }

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            this.page!!.onClickAllHot(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    companion object {
        /**
         * The layout has no included layouts.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the five layout ids that have no bound expressions to array slots 13-17, which the
         * constructor hands to the base class.
         */
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.appName, 13)
            sViewsWithIds.put(R.id.dateText, 14)
            sViewsWithIds.put(R.id.tabLayout, 15)
            sViewsWithIds.put(R.id.viewPager, 16)
            sViewsWithIds.put(R.id.recyclerView, 17)
        }
    }
}
