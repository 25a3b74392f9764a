/*
 * Scales ViewPager2 pages down as they move away from the centre: 0.9 at one page away, and less
 * beyond that because the scale is not clamped. Pivots are reset to the page centre on each call.
 * Each branch then moves only the pivot on the pager's axis, so a page to either side shrinks
 * about a point on its edge nearer the centre page. Only scale and pivot are touched, and the
 * orientation passed in picks which pivot axis moves.
 */
package com.belveto.bannerlibrary.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 *  缩放切换动画
 **/
internal class ScalePageTransformer(private val orientation: Int) : ViewPager2.PageTransformer {
    companion object {
        const val MIN_SCALE = 0.9f
        /**
         * LEFT and RIGHT are fractions of width (or height) used as the pivot; RIGHT works out to
         * about 0.2.
         */
        const val LEFT = 0.8f
        const val RIGHT = 1 - LEFT
    }

    override fun transformPage(page: View, position: Float) {
        val w = page.width
        val h = page.height

        // Both pivots are set to the centre first, because each orientation branch overwrites only
        // one of them.
        page.pivotY = (h / 2).toFloat()
        page.pivotX = (w / 2).toFloat()
        when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> {
                when {
                    // At position -0.5 the scale is 0.9 + 0.5 * 0.1 = 0.95, and at -2 it drops to
                    // 0.8. The pivot at 0.8w keeps the right edge, next to the centre page, nearly
                    // in place.
                    position < 0 -> {
                        // page  向店左滑动
                        val scale = MIN_SCALE + (1 + position) * (1 - MIN_SCALE)
                        page.scaleX = scale
                        page.scaleY = scale
                        // page 的中心向左移动
                        page.pivotX = w * LEFT
                    }
                    // Covers [0, 1): the centred page and one moving in from the end, scaled about
                    // the centre.
                    position < 1 -> {
                        //  页面居中  或者  向右滑动
                        val scale = MIN_SCALE + (1 - position) * (1 - MIN_SCALE)
                        page.scaleX = scale
                        page.scaleY = scale

                        page.pivotX = (w / 2).toFloat()
                    }
                    else -> {
                        // rollRight
                        val scale = MIN_SCALE + (1 - position) * (1 - MIN_SCALE)
                        page.scaleX = scale
                        page.scaleY = scale

                        // At position 1.5 the scale is 0.9 - 0.5 * 0.1 = 0.85, with the pivot at
                        // about 0.2w, near the edge facing the centre page.
                        page.pivotX = w * RIGHT
                    }
                }
            }
            // Same rules on the vertical axis, with LEFT and RIGHT applied to the height.
            ViewPager2.ORIENTATION_VERTICAL -> {
                when {
                    position < 0 -> {
                        val scale = MIN_SCALE + (1 + position) * (1 - MIN_SCALE)
                        page.scaleX = scale
                        page.scaleY = scale
                        page.pivotY = h * LEFT
                    }
                    position < 1 -> {
                        val scale = MIN_SCALE + (1 - position) * (1 - MIN_SCALE)
                        page.scaleX = scale
                        page.scaleY = scale
                        page.pivotY = (h / 2).toFloat()
                    }
                    else -> {
                        val scale = MIN_SCALE + (1 - position) * (1 - MIN_SCALE)
                        page.scaleX = scale
                        page.scaleY = scale
                        page.pivotY = h * RIGHT
                    }
                }
            }
        }
    }
}
