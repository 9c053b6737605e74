/*
 * Loads an image from a URL string into this view with Glide, and keeps the scale type callers
 * asked for apart from the one shown. loadImageWithScaleType and setImageUrl restore the requested
 * scale type and then call loadImage. When an alternate scale type is given, a failure callback
 * applies it through applyScaleType, which skips the override so the requested value stays
 * unchanged. Subclasses replace loadImage with other loaders.
 */
package com.samsung.android.bixby.companionui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import java.util.function.Consumer

open class AsyncImageView : ImageView {
    /**
     * The scale type callers chose. It stays null until setScaleType runs or the first
     * loadImageWithScaleType records the current one.
     */
    @JvmField
    var requestedScaleType: ImageView.ScaleType? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun setScaleTypeSuper(scaleType: ImageView.ScaleType?) {
        super.setScaleType(scaleType)
    }

    open fun loadImage(url: String?, placeholder: Drawable?, error: Drawable?, callback: Consumer<Exception?>?) {
        val requestManager: RequestManager = Glide.with(this.getContext())
        // A null URL goes to Glide as a null model instead of being parsed.
        val uri: Uri? = if (url != null) Uri.parse(url) else null
        val request = requestManager.asDrawable().load(uri)
        var isGif = false
        // Passing false leaves the memory cache in use for this request.
        request.skipMemoryCache(false)
        if (placeholder != null) {
            request.placeholder(placeholder)
        }

        if (error != null) {
            request.error(error)
        }

        if (callback != null) {
            // The callback receives only the exception of a failed load, as in ImageUtil.
            request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // The exception may be null. Returning false lets Glide go on to show the
                    // error drawable.
                    callback.accept(e)
                    return false
                }

                // Returning false lets Glide set the drawable on the target itself.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
            })
        }

        // GIF images are loaded into a dedicated target.
        if (url != null && url.length != 0) {
            // The extension is the text after the last dot of the whole URL, compared ignoring
            // case, so "icon.GIF" counts as a GIF. A URL with no dot, or an empty one, does not.
            var dotIndex: Int = url.lastIndexOf(".")
            if (dotIndex >= 0) {
                dotIndex++
                val extension: String = url.substring(dotIndex)
                isGif = "gif".equals(extension, ignoreCase = true)
            }
        }

        if (isGif) {
            // A plain target: into(ImageView) would add a transformation for the scale type.
            request.into(DrawableImageViewTarget(this))
        } else {
            request.into(this)
        }
    }

    fun loadImageWithScaleType(url: String?, placeholder: Drawable?, error: Drawable?, scaleType: ImageView.ScaleType?) {
        // Only the first call records the current scale type, and only if none was set before.
        if (this.requestedScaleType == null) {
            this.requestedScaleType = this.getScaleType()
        }

        // The alternate scale type is armed only when it differs from the requested one. With this
        // class's loadImage it is applied only after a failed load.
        val callback: Consumer<Exception?>? = if (scaleType != null && scaleType != this.requestedScaleType) {
            Consumer { applyScaleType(this, scaleType) }
        } else {
            null
        }

        // Resetting here undoes any alternate scale type left by an earlier failed load before the
        // new request starts.
        super.setScaleType(this.requestedScaleType)
        this.loadImage(url, placeholder, error, callback)
    }

    open fun setImageUrl(url: String?) {
        // Loads with no placeholder, no error drawable and no alternate scale type.
        this.loadImageWithScaleType(url, null, null, null)
    }

    override fun setScaleType(scaleType: ImageView.ScaleType?) {
        // Recording the value here lets loadImageWithScaleType restore it after applyScaleType has
        // changed the shown one.
        this.requestedScaleType = scaleType
        super.setScaleType(scaleType)
    }

    companion object {
        /** Applies a scale type to the view without recording it as the requested one. */
        @JvmStatic
        fun applyScaleType(view: AsyncImageView, scaleType: ImageView.ScaleType?) {
            view.setScaleTypeSuper(scaleType)
        }
    }
}
