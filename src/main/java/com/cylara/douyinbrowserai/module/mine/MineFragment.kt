/*
 * Builds the page from rows inflated into mineItems: an engine row whose detail shows the engine
 * stored as an int from 1 to 3 under key "engine" in the prefs file "engine", and a traceless row
 * that mirrors MyApplication.isWUHeng. Choosing an engine writes the choice to the prefs and
 * relabels the row at once. Toggling traceless flips the shared LiveData, and the observer set up
 * in onViewCreated rewrites that row's detail. Rows attach to the binding inflated in
 * onCreateView, so addItem only works after it.
 */
package com.cylara.douyinbrowserai.module.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.databinding.DialogEngineLayoutBinding
import com.cylara.douyinbrowserai.databinding.FragmentMineBinding
import com.cylara.douyinbrowserai.databinding.MineItemBinding
import com.cylara.douyinbrowserai.module.addurl.BottomDialogConfigurer
import com.rainy.dialog.buttom.CommonBottomDialog
import com.rainy.dialog.createDialog
import com.welsalia.base.util.RouteBuilder

/** 我的: the search engine (prefs "engine", read by the search page) and traceless mode. */
class MineFragment : Fragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var mViewBinding: FragmentMineBinding

    /**
     * Indexed by the stored engine value minus one, so a stored 2 shows the second name.
     */
    private val engineNames = listOf("百度", "必应", "360搜索")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentMineBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val engine = addItem(getString(R.string.mine_engine))
        // With nothing stored, getEngine gives 1, so a fresh install shows the first name.
        engine.detail = engineNames[getEngine() - 1]
        // The click handler gets the row binding, so the dialog can rewrite this row's detail
        // directly.
        engine.onClickListener = View.OnClickListener { chooseEngine(engine) }
        val traceless = addItem(getString(R.string.mine_traceless))
        // Observed with the view's lifecycle, so updates stop once the view is destroyed; the
        // detail follows every change to the LiveData, including changes made outside this page.
        MyApplication.isWUHeng.observe(viewLifecycleOwner) { traceless.detail = if (it) "已开启" else "已关闭" }
        traceless.onClickListener = View.OnClickListener { switchTraceless() }
    }

    /**
     * Inflates with attachToParent true, so each call appends a row under mineItems in call order,
     * which puts the engine row above the traceless row.
     */
    private fun addItem(title: String): MineItemBinding =
        DataBindingUtil.inflate<MineItemBinding>(layoutInflater, R.layout.mine_item, mViewBinding.mineItems, true)
            .also { it.title = title }

    private fun getEngine(): Int =
        requireContext().getSharedPreferences("engine", Context.MODE_PRIVATE).getInt("engine", 1)

    /** 1 百度, 2 必应, 3 360搜索, as the search page reads them. */
    private fun chooseEngine(item: MineItemBinding) {
        createDialog<DialogEngineLayoutBinding> {
            it.layoutId = R.layout.dialog_engine_layout
            it.bindAction = { binding, dialog ->
                listOf(binding.engineBaidu, binding.engineBing, binding.engineSo).forEachIndexed { index, view ->
                    view.setOnClickListener {
                        // forEachIndexed gives 0, 1 and 2, which are saved as 1, 2 and 3; tapping
                        // the third view stores 3 and shows the third name, matching what
                        // getEngine later reads.
                        requireContext().getSharedPreferences("engine", Context.MODE_PRIVATE).edit()
                            .putInt("engine", index + 1).apply()
                        item.detail = engineNames[index]
                        dialog.cancel()
                    }
                }
            }
        }.show(requireActivity())
    }

    /** 无痕模式 on or off; switching it on shows what it means on the traceless sheet. */
    private fun switchTraceless() {
        // A value that was never set (null) counts as off, so the first tap turns the mode on.
        val on = MyApplication.isWUHeng.value != true
        MyApplication.isWUHeng.value = on
        // The sheet appears only when the mode is switched on; switching it off shows nothing.
        if (on) CommonBottomDialog().also(BottomDialogConfigurer).show(requireActivity())
    }

    companion object {
        fun openMineFragment(from: Any) {
            RouteBuilder.startFragment(RouteBuilder(from), MineFragment::class.java)
        }
    }
}
