package com.belveto.bannerlibrary.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 *  旋转动画
 **/
internal class RotationPageTransformer(private val orientation: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val fraction = abs(position)
        // One full turn per page of offset: position 0.5 gives 180 degrees, and 0.25 gives 90.
        page.rotation = position * 360
        // pages further than one page away are scaled to zero
        val scale = if (fraction > 1) 0f else 1 - fraction
        // Fraction 0.25 gives a scale of 0.75.
        page.scaleX = scale
        page.scaleY = scale
        // Only the pager's own axis moves; the other is reset for a page used in either.
        page.translationY = if (orientation == ViewPager2.ORIENTATION_VERTICAL) fraction * 500 else 0f
        page.translationX = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) fraction * 350 else 0f
    }
}
