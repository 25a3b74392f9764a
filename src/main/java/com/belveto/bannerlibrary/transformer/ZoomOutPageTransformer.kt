/*
 * Shrinks and dims ViewPager2 pages as they move off centre. Scale is clamped at 0.9, and alpha
 * follows that scale linearly from 1 down to 0.5. A small translation toward the centre takes up
 * part of the gap left by the shrink. Pages more than two positions away only get alpha 0, and the
 * orientation passed in picks whether translationX or translationY moves.
 */
package com.belveto.bannerlibrary.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max

/**
 *  切换动画
 **/
internal class ZoomOutPageTransformer(private val orientation :Int) : ViewPager2.PageTransformer {
    companion object{
        const val MIN_SCALE = 0.9f
        const val MIN_ALPHA = 0.5f
    }
    override fun transformPage(page: View, position: Float) {

        val w = page.width
        val h = page.height

        // Centre pivots make the scaling symmetric, so the translation below is measured from the
        // middle.
        page.pivotY = (h / 2).toFloat()
        page.pivotX = (w / 2).toFloat()

        page.apply {
            when(orientation){
                ViewPager2.ORIENTATION_HORIZONTAL ->{
                    when {
                        position < -2 -> {
                            alpha = 0f
                        }
                        position <= 2 -> {
                            // Varies only while |position| < 0.1; at 0.05 it is 0.95, and from 0.1
                            // outward it stays 0.9.
                            val scaleFactor = max(MIN_SCALE, 1 - Math.abs(position))
                            // With w = 1000, h = 500 and scale 0.9: vertMargin = 25 and horzMargin
                            // = 50, so a page at a negative position moves by 50 - 12.5 = 37.5
                            // toward the centre, and one at a positive position moves by -37.5.
                            val vertMargin = h * (1 - scaleFactor) / 2
                            val horzMargin = w * (1 - scaleFactor) / 2
                            translationX = if (position < 0)
                                horzMargin - vertMargin / 2
                            else
                                -horzMargin + vertMargin / 2

                            scaleX = scaleFactor
                            scaleY = scaleFactor
                            // Maps scale 0.9..1 onto 0..1, then onto alpha 0.5..1; for example,
                            // scale 0.95 gives alpha 0.75.
                            alpha = (MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA))
                        }
                        else -> {
                            alpha = 0f
                        }
                    }
                }
                // The vertical case swaps the roles of the two margins and translates along Y.
                ViewPager2.ORIENTATION_VERTICAL ->{
                    when {
                        position < -2 -> {
                            alpha = 0f
                        }
                        position <= 2 -> {
                            val scaleFactor = max(MIN_SCALE, 1 - Math.abs(position))
                            val horzMargin = w * (1 - scaleFactor) / 2
                            val vertMargin = h * (1 - scaleFactor) / 2
                            translationY = if (position < 0) {
                                vertMargin - horzMargin / 2
                            } else {
                                -vertMargin + horzMargin / 2
                            }
                            scaleX = scaleFactor
                            scaleY = scaleFactor
                            alpha = (
                                MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                                    (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                                )
                        }
                        else -> {
                            alpha = 0f
                        }
                    }
                }
            }
        }
    }
}
