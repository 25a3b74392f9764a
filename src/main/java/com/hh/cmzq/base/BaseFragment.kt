/*
 * Base class for fragments that inflates getLayoutId and runs initView, initListener and
 * initObserver in that order once the view exists. It delays lazyLoad until the fragment has a
 * view and is visible. Two flags track this: isViewPrepare is set in onViewCreated and hasLoadData
 * after the first lazyLoad. Both onViewCreated and setUserVisibleHint call lazyLoadDataIfPrepared,
 * so whichever comes last starts loading. It also has a toast helper and the same reused loading
 * dialog and navigation helpers as the activity base, building Intents from the host activity.
 */
package com.hh.cmzq.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.components.ImmersionFragment
import com.hh.cmzq.dialog.LoadingDialog
import com.hh.cmzq.utils.ToastUtil

abstract class BaseFragment : ImmersionFragment() {
    /**
     * Never reset in this class, so lazyLoad runs at most once per fragment instance, even if the
     * view is destroyed and created again.
     */
    private var hasLoadData = false
    private var isViewPrepare = false
    private var mDialog: Dialog? = null

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initListener()

    abstract fun initView()
    abstract fun initObserver()
    abstract fun lazyLoad()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a null parent, so the root's layout_* attributes are not applied against
        // the container.
        return inflater.inflate(
                getLayoutId()
                , null)
    }

    /**
     * When a pager creates the fragment off-screen, the view can be ready before the fragment is
     * visible, and this call is what starts loading then.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewPrepare = true

        initView()
        initListener()
        initObserver()
        lazyLoadDataIfPrepared()
    }

    private fun lazyLoadDataIfPrepared() {
        // Example: a fragment created off-screen finds userVisibleHint false in onViewCreated and
        // skips. Later setUserVisibleHint(true) passes all three checks, runs lazyLoad and sets
        // hasLoadData, so another true hint does nothing. A fragment outside a pager keeps the
        // default true hint and loads straight from onViewCreated.
        if (userVisibleHint && isViewPrepare && !hasLoadData) {
            lazyLoad()
            hasLoadData = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 显示消息
     * @param message 消息
     */
    open fun showMessageInfo(message: String) {
        ToastUtil.showShort(message)
        // A message exactly equal to 认证失败 also finishes the host activity after the toast.
        if ("认证失败" == message) {
            activity?.finish()
        }
    }

    /**
     * 显示加载dialog
     */
    open fun showLoadingDialog() {
        // Same lazily created, reused dialog as in the activity base, built from the host
        // activity.
        if (mDialog == null) mDialog = LoadingDialog.createLoadingDialog(activity)
        mDialog!!.window!!.setDimAmount(0.5f)
        mDialog!!.show()
    }

    /**
     * 隐藏加载dialog
     */
    open fun hideLoadingDialog() {
        if (mDialog == null) return
        if (mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    /**
     * 页面跳转
     * @param cla [Class]
     */
    open fun gotoActivity(cla: Class<*>?) {
        if (cla == null) return
        gotoActivity(cla, null)
    }

    /**
     * 页面跳转
     * @param cla [Class]
     * @param bundle [Bundle]
     */
    protected open fun gotoActivity(cla: Class<*>?, bundle: Bundle?) {
        if (cla == null) return
        gotoActivityForResult(cla, bundle, 0)
    }

    /**
     * 携带数据的页面跳转
     * @param cla [Class]
     * @param requestCode 0为不带要求的返回值跳转，否则就是带返回值的跳转
     */
    open fun gotoActivityForResult(cla: Class<*>?, requestCode: Int) {
        if (cla == null) return
        gotoActivityForResult(cla, null, requestCode)
    }

    /**
     * 携带数据的页面跳转
     * @param cla [Class]
     * @param bundle [Bundle]
     * @param requestCode 0为不带要求的返回值跳转，否则就是带返回值的跳转
     */
    open fun gotoActivityForResult(cla: Class<*>?, bundle: Bundle?, requestCode: Int) {
        if (cla == null) return
        val intent = Intent(activity, cla)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        //0及以下代表不需要返回值
        if (requestCode > 0) startActivityForResult(intent,
                requestCode) else startActivity(intent)
    }
}
