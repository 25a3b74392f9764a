/*
 * Base fragment that inflates a data-binding layout, gets a ViewModel for the class the subclass
 * supplies, and then runs the subclass's initView and initData once the host activity exists. When
 * lazyLoad returns true, initData waits until the view is set up and the visibility hint is true.
 * reLoad decides whether initData runs again on each later visible hint. One loading dialog is
 * created on the first showLoading, reused afterwards, and dismissed on hide or destroy.
 */
package com.hh.cmzq.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.hh.cmzq.dialog.LoadingDialog

abstract class BaseVMFragment<B : ViewDataBinding, VM : ViewModel> : Fragment(), IView, IActivity {

    protected lateinit var mBinding: B
    protected lateinit var mContext: Context
    lateinit var mViewModel: VM
    private var mDialog: Dialog? = null
    private var isViewInitiated = false
    private var isVisibleToUser = false
    private var isDataInitiated = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mContext is assigned only here, so reading it before onActivityCreated throws for an
        // uninitialised lateinit property.
        mContext = activity ?: throw Exception("activity is null")
        initVM()
        initView()
        if (lazyLoad()) {
            isViewInitiated = true
            prepareData()
        } else {
            initData()
        }
    }

    /**
     * 是不是只需要fragment可见的时候才去加载数据
     */
    protected open fun lazyLoad(): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        prepareData()
    }

    private fun prepareData() {
        // All three flags must hold. For example, a true hint that arrives before
        // onActivityCreated loads nothing, and onActivityCreated then loads because the hint was
        // already stored.
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            initData()
            // Returning early leaves isDataInitiated false, so the next visible hint calls
            // initData again.
            if (reLoad()) return
            isDataInitiated = true
        }
    }

    /**
     * 默认false，只加载一次；返回true时每次可见都重新加载
     */
    protected open fun reLoad(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, and setting the lifecycleOwner lets LiveData
        // bindings update it.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    private fun initVM() {
        providerVMClass()?.let { mViewModel = ViewModelProviders.of(this).get(it) }
    }

    override fun showLoading(message: String) {
        if (mDialog == null)
            mDialog = LoadingDialog.createLoadingDialog(context)

        with(mDialog?.window) {
            this!!.setDimAmount(0.5f)
        }

        mDialog?.run {
            this.show()
        }
    }

    override fun hideLoading() {
        mDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }


    abstract fun providerVMClass(): Class<VM>

}
