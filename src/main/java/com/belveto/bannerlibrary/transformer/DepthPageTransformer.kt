/*
 * Animates ViewPager2 pages with a depth effect. A page moving toward the start scrolls away at
 * full size and opacity. The page on the other side is held in place by an opposite translation,
 * pushed behind with negative Z, faded, and scaled down toward 0.75. The orientation passed in
 * picks whether X or Y is translated, and pages more than one position away are made invisible.
 */
package com.belveto.bannerlibrary.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 *  深度切换动画
 **/
internal class DepthPageTransformer(private val orientation :Int) : ViewPager2.PageTransformer {
    companion object{
        /**
         * Smallest scale, reached by the trailing page at position 1.
         */
        const val MIN_SCALE = 0.75f
    }
    /**
     * position is relative to the current page: 0 is centred, -1 is one page toward the start and
     * 1 is one page toward the end.
     */
    override fun transformPage(page: View, position: Float) {
        val w = page.width
        val h = page.height

        page.apply {
            when(orientation){
                ViewPager2.ORIENTATION_HORIZONTAL ->{
                    when {
                        // Only alpha is changed here, so a hidden page keeps its last translation
                        // and scale.
                        position < -1 -> alpha = 0f
                        // Resets every property the next branch sets, so a page crossing from one
                        // range to the other keeps no stale values.
                        position <= 0 -> {
                            alpha = 1f
                            translationX = 0f
                            translationZ = 0f
                            scaleX = 1f
                            scaleY = 1f
                        }
                        // At position 0.5: alpha is 0.5, scale is 0.75 + 0.25 * 0.5 = 0.875, and
                        // translation is -0.5w, which cancels the pager's own scroll so the page
                        // appears to stay behind the one leaving.
                        position <= 1 -> {
                            alpha = 1 - position
                            translationX = w * -position
                            translationZ = -1f
                            val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position))
                            scaleX = scaleFactor
                            scaleY = scaleFactor
                        }
                        else -> alpha = 0f
                    }
                }
                // Mirrors the horizontal case, using height and translationY.
                ViewPager2.ORIENTATION_VERTICAL ->{
                    when {
                        position < -1 -> alpha = 0f
                        position <= 0 -> {
                            alpha = 1f
                            translationY = 0f
                            translationZ = 0f
                            scaleX = 1f
                            scaleY = 1f
                        }
                        position <= 1 -> {
                            alpha = 1 - position
                            translationY = -position * h
                            translationZ = -1f
                            val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position))
                            scaleX = scaleFactor
                            scaleY = scaleFactor
                        }
                        else -> alpha = 0f
                    }
                }
            }
        }
    }
}
