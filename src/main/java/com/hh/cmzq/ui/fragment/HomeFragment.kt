package com.hh.cmzq.ui.fragment

import com.gyf.immersionbar.ImmersionBar
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseFragment

/**
 * Home tab: an empty page over the main screen's map, which stays visible and usable behind it.
 */
class HomeFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * Only the default bar setup. The page has no views of its own to wire, so the other hooks
     * stay empty.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {}
    override fun initListener() {}
    override fun initObserver() {}
    override fun lazyLoad() {}
}
