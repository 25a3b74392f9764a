/*
 * Lists the user's saved plots from the record service and deletes the checked ones. getList
 * replaces the adapter data whenever it runs: when the view is set up, when the page is shown
 * again, and after a delete. Check state is stored on the items themselves; taps on each row's
 * checkbox set it, and deleteChecked reads it back from the adapter data. Deletes run one after
 * another, and the list reloads both when they succeed and when one fails.
 */
package com.hh.cmzq.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hh.cmzq.R
import com.hh.cmzq.adapter.LandListAdapter
import com.hh.cmzq.base.BaseFragment
import com.hh.cmzq.http.scheduler.SchedulerUtils
import com.hh.cmzq.ui.activity.LandDetailsActivity
import com.hh.cmzq.utils.ToastUtil
import io.reactivex.Observable
import unnamed.RetrofitManager

/**
 * Land tab: the user's saved plots; a tap shows one, checked rows are deleted from the bottom bar.
 * The list loads when the page's view is made and again each time the page is shown, so plots saved
 * meanwhile show.
 */
class LandFragment : BaseFragment() {
    private val mAdapter = LandListAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_land

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {
        val mRvLand = requireView().findViewById<RecyclerView>(R.id.mRvLand)
        mRvLand.layoutManager = LinearLayoutManager(context)
        mRvLand.adapter = mAdapter
        getList()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The whole item goes to the details screen as a Serializable under "data".
            bundle.putSerializable("data", mAdapter.getItem(position))
            gotoActivity(LandDetailsActivity::class.java, bundle)
        }
        mAdapter.addChildClickViewIds(R.id.mCbCheck)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            mAdapter.getItem(position).check = (view as CheckBox).isChecked
        }
        requireView().findViewById<View>(R.id.mLlBottom).setOnClickListener { deleteChecked() }
    }

    override fun initObserver() {}
    override fun lazyLoad() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden page sends no request; showing the tab again reloads it.
        if (!hidden) getList()
    }

    private fun getList() {
        // The request runs on an IO thread and its result arrives on the main thread. On failure
        // the list keeps its old rows and the error message is shown as a toast.
        RetrofitManager.service.obtainRecord().compose(SchedulerUtils.ioToMain()).subscribe({
            mAdapter.setList(it.content)
        }) {
            ToastUtil.showToast(it.message)
        }
    }

    private fun deleteChecked() {
        val checked = mAdapter.data.filter { it.check }
        if (checked.isEmpty()) {
            ToastUtil.showToast("请选择要删除的地块")
            return
        }
        showLoadingDialog()
        // concatMap sends the deletes one at a time in list order, and toList makes success fire
        // once, after all of them. The first error ends the chain, so later plots stay; the reload
        // then shows what remains.
        Observable.fromIterable(checked).concatMap { RetrofitManager.service.delRecord(it.id.toString()) }
            .toList().toObservable().compose(SchedulerUtils.ioToMain()).subscribe({
                hideLoadingDialog()
                getList()
            }) {
                hideLoadingDialog()
                ToastUtil.showToast(it.message)
                getList()
            }
    }
}
