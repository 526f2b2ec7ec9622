/*
 * Wraps one Glide load into the given view, using the context supplied by Koin, which
 * AppDictionary sets to the application context.
 */
package ir.welnevo.dictionarymodule.utils.tools

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a word's image at its own size (no resizing or cropping).
 */
class GlideTools(private val context: Context) {
    fun displayImageOriginal(imageView: ImageView, url: String?) {
        Glide.with(context).load(url).into(imageView)
    }
}
