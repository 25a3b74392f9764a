/*
 * Defines presenters that attach to and detach from an IBaseView-derived view.
 */
package unnamed

import com.hh.cmzq.base.IBaseView

interface IPresenter<V:IBaseView> {

    fun attachView(mRootView: V)
    fun detachView()

}
