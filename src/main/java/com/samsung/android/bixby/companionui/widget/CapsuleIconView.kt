/*
 * A circular capsule icon with a thin border. The border color and width are fixed at
 * construction, a background is set, and every image loads through ImageUtil's bordered circular
 * loader using those values. setImageUrl ignores empty URLs and uses the default capsule image as
 * both placeholder and error drawable.
 */
package com.samsung.android.bixby.companionui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.samsung.android.bixby.companionui.R
import com.samsung.android.bixby.agent.common.util.ImageUtil
import java.util.function.Consumer

open class CapsuleIconView : AsyncCircleImageView {
    @JvmField
    val borderColor: Int
    @JvmField
    val borderWidth: Float

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.borderColor = this.getContext().getColor(R.color.companionui_capsule_icon_circle_border_color)
        // 0.5 dp converted to pixels, for example 1.0 at density 2.0; it is kept as an unrounded
        // float.
        this.borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, this.getContext().getResources().getDisplayMetrics())
        this.setBackgroundResource(R.drawable.companionui_capsule_icon_background)
    }

    /**
     * Final, so subclasses cannot swap out this loader.
     */
    final override fun loadImage(url: String?, placeholder: Drawable?, error: Drawable?, callback: Consumer<Exception?>?) {
        ImageUtil.loadCircularImageWithBorder(this, url, placeholder, error, this.borderColor, this.borderWidth, callback)
    }

    override fun setImageUrl(url: String?) {
        // A null or empty URL starts no request and leaves the current image in place.
        if (!TextUtils.isEmpty(url)) {
            val drawable: Drawable? = this.getContext().getDrawable(R.drawable.companionui_capsule_icon_default_image)
            // The same drawable serves as placeholder and error drawable. The null scale type
            // means no failure callback is passed.
            this.loadImageWithScaleType(url, drawable, drawable, null)
        }
    }
}
