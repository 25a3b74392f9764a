package com.hh.cmzq.widget

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads an image from url into this view with corners rounded by radius px.
 */
fun ImageView.loadRadius(context: Context, url: String, radius: Int) {
    // Glide ties the request to the lifecycle of context, which need not be the one holding this
    // view.
    Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(this)
}
