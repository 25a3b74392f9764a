// Stand-in for the view accessors that the removed Kotlin Android Extensions plugin generated for
// layout fragment_mine: each finds its view in the fragment's view, and throws if it is missing.
package kotlinx.android.synthetic.main.fragment_mine

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.hh.cmzq.R

/**
 * Throws where the plugin's accessors gave null.
 */
val Fragment.mIvHead: ImageView get() = ViewCompat.requireViewById(requireView(), R.id.mIvHead)
val Fragment.mLlUnitSelector: LinearLayout get() = ViewCompat.requireViewById(requireView(), R.id.mLlUnitSelector)
val Fragment.mTvAboutUs: TextView get() = ViewCompat.requireViewById(requireView(), R.id.mTvAboutUs)
val Fragment.mTvCallPhone: TextView get() = ViewCompat.requireViewById(requireView(), R.id.mTvCallPhone)
val Fragment.mTvMineSet: TextView get() = ViewCompat.requireViewById(requireView(), R.id.mTvMineSet)
val Fragment.mTvMineUnit: TextView get() = ViewCompat.requireViewById(requireView(), R.id.mTvMineUnit)
val Fragment.mTvNikeName: TextView get() = ViewCompat.requireViewById(requireView(), R.id.mTvNikeName)
