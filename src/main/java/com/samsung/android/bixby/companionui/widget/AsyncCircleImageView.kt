/*
 * An AsyncImageView that shows a default capsule image before any load. It sends every load
 * through ImageUtil's circular loader with a border, in place of the parent's Glide request.
 */
package com.samsung.android.bixby.companionui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.samsung.android.bixby.companionui.R
import com.samsung.android.bixby.agent.common.util.ImageUtil
import java.util.function.Consumer

open class AsyncCircleImageView : AsyncImageView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // This call goes through AsyncImageView's setScaleType override, so FIT_CENTER also
        // becomes the requested scale type.
        this.setScaleType(ImageView.ScaleType.FIT_CENTER)
        this.setImageResource(R.drawable.companionui_capsule_icon_default_image)
    }

    override fun loadImage(url: String?, placeholder: Drawable?, error: Drawable?, callback: Consumer<Exception?>?) {
        ImageUtil.loadCircularImageWithBorder(this, url, placeholder, error, 0, -1.0f, callback)
    }
}
