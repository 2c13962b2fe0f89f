// Stand-in for the maker's list-page base (com.welsalia.base, not served): inflates the page's binding B (whose
// layout holds a RecyclerView `recyclerView`), shows `adapter` in it and hands item clicks to onItemClick.
package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.OnItemClickListener
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import java.lang.reflect.ParameterizedType

abstract class BaseListFragment<B : ViewDataBinding, T> : Fragment() {
    lateinit var mViewBinding: B

    abstract val loadMoreType: LoadMoreType

    abstract val adapter: CommonAdapter<Any>

    open fun onItemClick(itemView: View, view: View, t: T, position: Int) {}

    open fun isRefreshEnabled(): Boolean = true

    open fun onBackPressed(): Boolean = false

    open fun initView(view: View, savedInstanceState: Bundle?) {
        val list = findRecycler(mViewBinding.root)
        list?.layoutManager = LinearLayoutManager(requireContext())
        list?.adapter = adapter
        adapter.viewHolderClickCallback = object : OnItemClickListener {
            @Suppress("UNCHECKED_CAST")
            override fun onItemClick(itemView: View, view: View, data: Any?, position: Int) =
                this@BaseListFragment.onItemClick(itemView, view, data as T, position)
        }
    }

    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // B: the first binding class among the type arguments up the page's class chain
        val bindingClass = generateSequence<Class<*>>(javaClass) { it.superclass }
            .flatMap { ((it.genericSuperclass as? ParameterizedType)?.actualTypeArguments ?: emptyArray()).asSequence() }
            .first { it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it) } as Class<B>
        mViewBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as B
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!onBackPressed()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }
}
