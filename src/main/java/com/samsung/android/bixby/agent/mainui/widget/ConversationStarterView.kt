/*
 * Shows the conversation starter panel: a randomly chosen title and subtitle, plus a row of button
 * items inside a scroll view. showItems picks the texts, then passes a non-null list to
 * setConversationStarterItems. That method rebuilds the buttons under a fade transition and hides
 * the whole starter layout when the list is empty. binding and items are lateinit, and binding is
 * created in onFinishInflate, so showItems must not run before inflation finishes. Each button
 * gets a ViewClickListener holding this view and its item.
 */
package com.samsung.android.bixby.agent.mainui.widget

import click.ViewClickListener

import feature.Feature

import starter.ConversationStarterItem

import resource.ResourceUtils

import android.content.Context
import android.content.res.Configuration
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.z_2

import com.samsung.android.bixby.agent.common.util.LocaleUtils

import com.samsung.android.bixby.agent.common.logging.LogModule

import listener.StarterClickListener

import com.samsung.android.bixby.res.R

import databinding.ConversationStarterViewBinding

import task.ViewRunnable
import toggle.ToggleClickListener

import kotlin.random.Random

class ConversationStarterView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    z_2 {


    private lateinit var items: List<ConversationStarterItem>
    private var starterClickListener: StarterClickListener? = null
    private lateinit var binding: ConversationStarterViewBinding

    /**
     * Titles and arrays are paired by position, so both lists must keep the same length and order.
     */
    private val titleResIds: List<Int> = listOf(
        R.string.suggestion_title_1,
        R.string.suggestion_title_2,
        R.string.suggestion_title_3
    )

    private val arrayResIds: List<Int> = listOf(
        R.array.suggestion_array_1,
        R.array.suggestion_array_2,
        R.array.suggestion_array_3
    )

    /**
     * beginDelayedTransition is called before the children are removed and added, so those changes
     * are animated. An empty container gets a plain 100 ms fade-in. A populated one gets a 100 ms
     * fade-out together with a fade-in delayed by 100 ms, so the new buttons appear as the old
     * ones finish fading.
     */
    private fun setConversationStarterItems(items: List<ConversationStarterItem>) {
        if (binding.starterContainer.childCount == 0) {
            val transition = createFade(0L)
            TransitionManager.beginDelayedTransition(binding.starterContainer, transition)
        } else {
            val transition = TransitionSet()
            val fadeInTransition: Transition = createFade(100L)
            val fadeOutTransition = Fade(Fade.OUT).setDuration(100L)
                .setInterpolator(LinearInterpolator())
            transition.addTransition(fadeOutTransition)
                .addTransition(fadeInTransition)
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
            TransitionManager.beginDelayedTransition(binding.starterContainer, transition)
        }
        binding.starterContainer.removeAllViews()
        if (items.isEmpty()) {
            binding.starterLayout.setVisibility(View.GONE)
        } else {
            binding.starterLayout.setVisibility(View.VISIBLE)
        }
        binding.scrollView.isFillViewport = true
        for (item in items) {
            val view = ConversationStarterButtonItemView(context)
            view.setItemText(item)
            val clickListener = ViewClickListener(12, this, item)
            view.setOnClickListener(clickListener)
            binding.starterContainer.addView(view)
        }
        // measure(0, 0) passes UNSPECIFIED specs, which gives the row its natural width. A width
        // of 0 or less turns overscroll off.
        binding.starterContainer.measure(0, 0)
        binding.scrollView.scrollTo(0, 0)
        val measuredWidth = binding.starterContainer.measuredWidth
        binding.scrollView.setOverScrollMode(if (measuredWidth <= 0) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS)
    }

    /**
     * The title comes from the context's resources, while the subtitle array is read through a
     * configuration set to LocaleUtils' locale. A null list updates only these texts and leaves
     * the buttons untouched. Random.nextInt needs a positive bound, so each array must have at
     * least one entry.
     */
    fun showItems(list: List<ConversationStarterItem>?) {
        // The same random index picks both the title and its matching suggestion array
        val index = Random.nextInt(titleResIds.size)
        val resId = titleResIds[index]
        val text = ResourceUtils.getString(context, resId)
        binding.titleText.setText(text)
        val resId2 = arrayResIds[index]
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(LocaleUtils.getLocale())
        val resourcesForLang = context.createConfigurationContext(configuration).resources
        val subText = resourcesForLang.getStringArray(resId2)
        val subIndex = Random.nextInt(subText.size)
        binding.subtitleText.setText(subText[subIndex])

        if (list == null) {
            return
        }

        LogModule.MainUi.info("ConversationStarterView", "showItems : " + list.size)
        if (list.isEmpty()) {
            items = emptyList()
        } else {
            items = list
        }
        setConversationStarterItems(items)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = LayoutInflater.from(context)
        // inflateInternal attaches the layout to this view; every other method depends on this
        // binding.
        binding = ViewDataBinding.inflateInternal<ConversationStarterViewBinding>(inflater, R.layout.conversation_starter_view_layout, this, true, null)
        if (!Feature.SUPPORT_CONVERSATION_STARTER_SUGGESTION.isEnabled()) {
            binding.suggestionButton.setVisibility(View.GONE)
        }
        // post queues the runnable on the view's message queue, so it runs after this call returns
        // rather than during inflation.
        this.post(ViewRunnable(this, 14))
        val listener = ToggleClickListener(this, 0)
        binding.suggestionButton.setOnClickListener(listener)
    }

    fun setStarterClickListener(starterClickListener: StarterClickListener?) {
        this.starterClickListener = starterClickListener
    }

    companion object {
        @JvmStatic
        fun createFade(delay: Long): Fade {
            val transition = Fade(Fade.IN)
            transition.setDuration(100L)
            transition.setInterpolator(LinearInterpolator())
            if (delay != 0L) {
                transition.setStartDelay(delay)
            }
            return transition
        }
    }
}
