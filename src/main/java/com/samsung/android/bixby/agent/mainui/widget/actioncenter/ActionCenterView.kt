/*
 * Shows a horizontally scrolling row of action items and rebuilds it whenever showItems receives a
 * new list. onFinishInflate creates the binding, and it must run before any other method touches
 * the item container. A new list passes through setActionCenterItems, which starts a fade
 * transition and clears the container and its touch delegate, and then through addItemViews, which
 * creates a button or toggle view for each item. onLayout rebuilds the enlarged touch areas
 * whenever the delegate has been cleared. The usable width, stored by onSizeChanged, decides
 * whether the scroll view overscrolls.
 */
package com.samsung.android.bixby.agent.mainui.widget.actioncenter

import android.content.Context
import android.content.res.Configuration
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import com.samsung.android.bixby.agent.common.util.TouchAreaExpander
import com.samsung.android.bixby.agent.common.util.TouchDelegateGroup
import com.samsung.android.bixby.agent.commonui.utils.UiUtils
import com.samsung.android.bixby.agent.commonui.discover.ActionCenterViewBinding
import log.LogUtil
import com.samsung.android.bixby.agent.mainui.R
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem
import task.ViewUpdateRunnable
import toggle.ActionToggleItemView
import androidx.appcompat.R as AppCompatR

class ActionCenterView
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    // The night or UI mode is captured once at construction and reused for every item's
    // configuration context.
    private val uiMode = context.resources.configuration.uiMode
    private lateinit var binding: ActionCenterViewBinding
    private var orientation = 0
    private var fullMode = false
    private var containerViewWidth = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The update is posted only when the width really changes after a non-zero width, which
        // skips the first sizing.
        if (oldw != 0 && w != oldw) {
            post(ViewUpdateRunnable(this, 18))
        }
        try {
            // If the parent is not a View, the cast throws, the error is logged, and the stored
            // width stays unchanged.
            val parentWidth: Int = (parent as View).width
            if (parentWidth > 0) setContainerViewWidth(parentWidth)
        } catch (e: Exception) {
            LogUtil.MainUi.e("ActionCenterView", "can get parent's width")
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    private val containerViewStartMargin: Int
        get() = UiUtils.dpToPx(context, 57).toInt()
    private val containerViewEndMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.action_center_end_margin)

    fun setContainerViewWidth(width: Int) {
        // With a 1080px parent at density 3.0, the 57dp start margin is 171px; if the end margin
        // resolves to 48px, the usable width is 861px.
        containerViewWidth = width - containerViewStartMargin - containerViewEndMargin
    }

    private val itemMarginStart = resources.getDimensionPixelSize(R.dimen.action_center_item_default_margin_start)

    private var items: List<ActionCenterItem> = emptyList()
        set(value) {
            field = value
        }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0) {
    }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ActionCenterView)
            // The full-mode flag is only passed on to toggle item views.
            fullMode = a.getBoolean(R.styleable.ActionCenterView_isFullMode, false)
            a.recycle()
        }
    }

    private fun setActionCenterItems(items: List<ActionCenterItem>?) {
        // An empty container only fades in. Otherwise a 100ms fade-out and a fade-in delayed by
        // 100ms run as one set, so the old items disappear before the new ones appear.
        if (binding.itemContainer.childCount == 0) {
            // Fade in
            TransitionManager.beginDelayedTransition(binding.itemContainer, createFade(0))
        } else {
            // first Fade out
            // then Fade in
            val fadeOut = Fade(Fade.OUT).apply {
                duration = 100
                interpolator = LinearInterpolator()
            }
            val fadeIn: Fade = createFade(100)
            val fadeGroup: TransitionSet = TransitionSet()
                .addTransition(fadeOut)
                .addTransition(fadeIn)
                .setOrdering(TransitionSet.ORDERING_TOGETHER)

            // The transition has to begin before the views are removed and added, so that those
            // changes are animated.
            TransitionManager.beginDelayedTransition(binding.itemContainer, fadeGroup)
        }

        binding.itemContainer.removeAllViews()
        // Clearing the delegate makes the next onLayout rebuild the touch areas for the new
        // children.
        binding.itemContainer.touchDelegate = null
        addItemViews(items ?: emptyList())
    }

    fun updateTouchDelegates() {
        if (binding.itemContainer.childCount == 0) {
            return
        }

        // All children share one delegate group. Each child's expander is posted to the
        // container's message queue with the left, top, right and bottom dimension resources, so
        // it runs after the current pass.
        val touchDelegateGroup = TouchDelegateGroup(binding.itemContainer)
        for (i in 0 until binding.itemContainer.childCount) {
            val view = binding.itemContainer.getChildAt(i)
            val context = context
            binding.itemContainer.post(
                TouchAreaExpander(
                    touchDelegateGroup,
                    view,
                    context,
                    R.dimen.action_center_item_expanded_touch_left_area,
                    R.dimen.action_center_padding_top,
                    R.dimen.action_center_item_expanded_touch_right_area,
                    R.dimen.action_center_padding_bottom,
                )
            )
        }
        // The group is assigned at once, so onLayout does not build it again while the expanders
        // are still pending.
        binding.itemContainer.touchDelegate = touchDelegateGroup
    }

    fun addItemViews(items: List<ActionCenterItem>) {
        binding.scrollView.isFillViewport = true
        for (i in items.indices) {
            val item = items[i]
            val orgContext = context
            // Each item gets a copy of the current configuration with the uiMode captured at
            // construction and an AppCompat theme.
            val configuration = Configuration(orgContext.resources.configuration)
            configuration.uiMode = uiMode
            val configurationContext = orgContext.createConfigurationContext(configuration)
            configurationContext.setTheme(AppCompatR.style.Theme_AppCompat)
            // Type 1 creates a toggle, type 0 creates a button, and any other type is skipped.
            val childView =
                if (item.type == 1) ActionToggleItemView(
                    configurationContext,
                    fullMode
                )
                else if (item.type == 0) ActionButtonItemView(configurationContext, null) // action button
                else null

            childView?.let { child ->
                binding.itemContainer.addView(child)
                child.setActionCenterItem(item)
                (child.layoutParams as LinearLayout.LayoutParams).marginStart =
                    itemMarginStart
                child.setOnClickListener(item.clickListener)
            }
        }

        // Measuring with UNSPECIFIED gives the full width of the content; for example, 700px of
        // items in an 861px container turns overscroll off.
        binding.itemContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.scrollView.scrollTo(0, 0)
        binding.scrollView.overScrollMode =
            if (containerViewWidth >= binding.itemContainer.measuredWidth) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS
    }

    fun showItems(newItems: List<ActionCenterItem>?) {
        // A null list leaves the current items and visibility as they are, while an empty list
        // hides the view and clears it.
        if (newItems == null) return

        LogUtil.MainUi.i("ActionCenterView", "showItems : " + newItems.size)

        visibility = if (newItems.isEmpty()) GONE else VISIBLE

        items = if (newItems.isEmpty()) emptyList() else newItems
        setActionCenterItems(items)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching always resets the view to empty and hidden, so items must be shown after it is
        // attached.
        items = emptyList()
        binding.itemContainer.removeAllViews()
        visibility = GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Touch areas are rebuilt only when the orientation changes, not on other configuration
        // changes.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation
            updateTouchDelegates()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout is inflated and attached to this view here, which is what initializes the
        // lateinit binding.
        binding =  DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.action_center_view_layout, this, true
        )
        orientation = resources.configuration.orientation
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Delegates are built on the first layout that has children and kept until the items change.
        if (binding.itemContainer.touchDelegate == null) updateTouchDelegates()
    }

    companion object {
        /**
         * Builds a 100ms linear fade-in, with a start delay applied only when it is non-zero.
         */
        fun createFade(startDelay: Long): Fade {
            val fade = Fade(Fade.IN).apply {
                duration = 100
                interpolator = LinearInterpolator()
                if (startDelay != 0L) this.startDelay = startDelay
            }
            return fade
        }
    }
}
