/*
 * Vertical stack of five rating rows for scores 5 down to 1, each with a number label and a Bar
 * that is later found by its tag. The constructor inflates the rows and records the widest label.
 * onLayout gives every bar a fixed width in landscape, or otherwise the width left after the
 * label. setPercent pushes per-score ratios and spoken descriptions into the bars, and these
 * descriptions multiply totalCount by each ratio.
 */
package com.samsung.android.bixby.companionui.widget.marketplace

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.samsung.android.bixby.assistanthome.marketplace.widget.Bar
import com.samsung.android.bixby.companionui.R
import kotlin.math.ceil

class BarRating : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The typed array is recycled in finally even if reading fails, and a missing totalCount
        // attribute gives 0.
        context.theme.obtainStyledAttributes(attrs, R.styleable.BarRating, 0, 0).apply {
            try {
                setTotalCount(getInteger(R.styleable.BarRating_totalCount, 0))
            } finally {
                recycle()
            }
        }

        orientation = VERTICAL
        removeAllViews()

        for (i in 0 until 5) {
            val score = 5 - i
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // Every row except the last (score 1) gets a 5dp bottom margin.
            if (i != 4) {
                layoutParams.setMargins(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, context.resources.displayMetrics).toInt())
            }
            val itemView = View.inflate(context, R.layout.companionui_capsule_detail_user_review_rating_number_bar, null)
            val textView: TextView = itemView.findViewById(R.id.companionui_capsule_detail_user_review_rating_number)
            textView.text = score.toString()
            val bar: Bar = itemView.findViewById(R.id.companionui_capsule_detail_user_review_rating_bar)
            // The score doubles as the view tag, which onLayout and setPercent use to find each
            // bar.
            bar.tag = score
            itemView.layoutParams = layoutParams

            // The label is measured while still unattached, using UNSPECIFIED specs, to get its
            // natural width before layout. Both margin casts assume the inflated layout supplies
            // margin params.
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val labelWidth = (textView.layoutParams as MarginLayoutParams).marginEnd + textView.measuredWidth + (bar.layoutParams as MarginLayoutParams).marginEnd
            if (labelWidth > maxLabelWidth) {
                maxLabelWidth = labelWidth
            }
            addView(itemView)
        }
    }

    /**
     * Property initializers run before the secondary constructor body, so this is already 0 when
     * the rows are measured.
     */
    @JvmField
    var maxLabelWidth: Int = 0
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val viewWidth = r - l
        val width = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 108F, context.resources.displayMetrics).toInt()
        } else {
            // For example, a 300px-wide view with a 40px widest label gives 260px bars.
            viewWidth - maxLabelWidth
        }
        for (i in 5 downTo 1) {
            (findViewWithTag<View>(i) as Bar).setWidth(width)
        }
    }

    @JvmField
    var totalCount: Int = 0

    lateinit var ratios: List<Float>
    fun setPercent(ratioList: List<Float>) {
        ratios = ratioList
        // Element i-1 belongs to score i, so the first element is the one-star ratio. For 4 stars
        // with ratio 0.25 and totalCount 10, the description counts ceil(2.5) = 3 people.
        for (i in ratioList.size downTo 1) {
            (findViewWithTag<View>(i) as Bar).let {
                it.setScoreNum(ratioList[i - 1])
                it.contentDescription = it.context.resources
                        .getQuantityString(
                                R.plurals.companionui_review_rated_p1sd_star_by_p2sd_out_of_p3sd_person_plural,
                                i,
                                i,
                                ceil(ratios[i - 1] * totalCount).toInt(),
                                totalCount)
            }
        }
    }

    fun setTotalCount(aTotalCount: Int) {
        totalCount = aTotalCount
    }
}
