/*
 * Base fragment that inflates the layout named by getLayoutId, calls initView from onViewCreated,
 * and lazily creates a ViewModel of the class given by getModelClass. The ViewModel is scoped to
 * this fragment.
 */
package com.torbedor.iReader.bookshelfcartoon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torbedor.base.FragmentBase

abstract class BookShelfBaseFragment<VM : ViewModel> : FragmentBase() {
    lateinit var rootView: View

    /**
     * Built on first access. It is null when getModelClass returns null. NewInstanceFactory needs
     * a public no-argument constructor on the class.
     */
    val mViewModel: VM? by lazy {
        getModelClass()?.let { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getModelClass(): Class<VM>?

    abstract fun initView()
}
