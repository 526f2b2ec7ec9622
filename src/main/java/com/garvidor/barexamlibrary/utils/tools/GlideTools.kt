/*
 * Gives screens one call that starts a Glide load of a URL into an ImageView, with errors routed
 * to HandelErrorTools.
 */
package com.garvidor.barexamlibrary.utils.tools

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads remote images into views; a failure is passed to HandelErrorTools and the view stays as it
 * was.
 */
class GlideTools(private val context: Context, private val handelErrorTools: HandelErrorTools) {
    fun displayImage(imageView: ImageView, url: String?) {
        try {
            Glide.with(context).load(url).into(imageView)
        } catch (e: Exception) {
            // Only exceptions raised while this call runs reach this handler.
            handelErrorTools.handelError(e)
        }
    }
}
