// Stand-in for the view accessor that the removed Kotlin Android Extensions plugin generated for
// layout fragment_tool.
package kotlinx.android.synthetic.main.fragment_tool

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hh.cmzq.R

/**
 * Throws, unlike the plugin's null.
 */
val Fragment.mRvTool: RecyclerView get() = ViewCompat.requireViewById(requireView(), R.id.mRvTool)
