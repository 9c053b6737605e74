/*
 * Shows a vertical list of capsules with a header that expands or collapses it. setItem builds the
 * view once from the item's CapsuleSettings. It adds an always-ask entry to the valid capsules and
 * sorts them with a locale-aware collator. It then adds a header plus either the capsule container
 * or a footer. The container and footer are created lazily and reused. toggleExpanded flips
 * between the two states: expanding sorts and refills the container and removes the footer, while
 * collapsing empties the container and re-adds the rebound footer. It then announces the change
 * for accessibility and sends a HEADER event to the stored item.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.preferredcapsule

import com.samsung.android.bixby.companionui.R

import holders.CapsuleItemHolder
import holders.FooterHolder
import holders.HeaderHolder

import listitem.ListItem

import preferred.ToggleRunnable
import preferred.CapsuleComparator
import preferred.EnabledCapsuleMapper

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout

import holderutil.HolderUtils

import com.samsung.android.bixby.companionui.widget.marketplace.ExpandWidget

import actions.AgreeAllClickListener

import comparators.ComparatorAdapter

import java.text.Collator
import java.util.Locale

import capsulemodel.CapsuleModel
import capsulemodel.CapsuleSettings
import capsulemodel.EventInfo

class PreferredCapsuleListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_STATE = 0

        fun toggleExpanded(view: PreferredCapsuleListView, holder: HeaderHolder) {
            val expandWidget: ExpandWidget = holder.expandWidget
            // The flag is flipped first, because the announcement, the branch below and the event
            // all read the new value.
            view.expanded = !view.expanded
            expandWidget.post(ToggleRunnable(view, expandWidget, 1))
            // The announcement is sent only when an accessibility service is enabled.
            val accessibilityManager = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            if (accessibilityManager != null && accessibilityManager.isEnabled) {
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                event.text.add(view.context.getString(if (view.expanded) R.string.companionui_expanded else R.string.companionui_collapsed))
                accessibilityManager.sendAccessibilityEvent(event)
            }
            if (view.expanded) {
                // The container stays attached while collapsed and is only emptied, so expanding
                // just refills it and drops the footer.
                view.sortCapsules()
                view.addCapsuleItems()
                view.removeView(view.getFooterView())
            } else {
                view.getPreferredCapsuleView().removeAllViews()
                // The footer is rebound to the current settings before being shown again, so it
                // reflects any changes made while expanded.
                val footerHolder = HolderUtils.holderOf(view.getFooterView()) as FooterHolder?
                if (footerHolder != null) {
                    footerHolder.bindSettings(view.settings)
                    footerHolder.refresh()
                }
                view.addView(view.getFooterView())
            }
            val listItem: ListItem? = view.actionHandler
            if (listItem != null) {
                listItem.sendEvent(
                    "HEADER",
                    view.context,
                    EventInfo(
                        "", "",
                        view.expanded
                    )
                )
            }
        }
    }

    /**
     * Builds a new model on each access, with the always-ask label taken from resources in the
     * settings' language when one is set.
     */
    private val alwaysAskItem: CapsuleModel
        get() {
            // A fresh Configuration carries only the chosen locale into the derived context used
            // for the string lookup.
            val configuration = Configuration()
            val settings: CapsuleSettings? = settings
            if (settings != null) {
                val languageTag = settings.getLanguageTag()
                if (languageTag != null) {
                    configuration.setLocale(Locale.forLanguageTag(languageTag))
                }
            }
            val resources = context.createConfigurationContext(configuration).getString(R.string.companionui_always_ask)
            return CapsuleModel("", resources, "")
        }
    /**
     * The item given to setItem; it receives the HEADER events sent when the list is toggled.
     */
    private var actionHandler: ListItem? = null
    /**
     * Null until the first setItem with settings; being non-null afterwards stops the views from
     * being rebuilt.
     */
    private var capsules: ArrayList<CapsuleModel>? = null
    private val closePrice = lazy(EnabledCapsuleMapper(this, 0))
    private val footerPrice = lazy(EnabledCapsuleMapper(this, 1))
    /**
     * Links each capsule row holder to its model and is rebuilt each time the rows are added.
     */
    private val bindingItems: HashMap<CapsuleItemHolder, CapsuleModel> = HashMap()
    /**
     * Starts expanded, so the first build shows the capsule container rather than the footer.
     */
    private var expanded: Boolean = true
    private var settings: CapsuleSettings? = null

    init {
        orientation = VERTICAL
    }

    fun setItem(item: ListItem) {
        actionHandler = item
        // With no settings, only the item is stored and no views are built.
        val capsuleSettings = item.getSettings() as CapsuleSettings?
        if (capsuleSettings != null) {
            settings = capsuleSettings
            // Saves a default always-ask entry into the settings when none is set, so the check
            // marks below have an id to match.
            var alwaysAsk = capsuleSettings.getAlwaysAsk()
            if (alwaysAsk == null) {
                alwaysAsk = alwaysAskItem
            }
            capsuleSettings.setAlwaysAsk(alwaysAsk)
            // Later calls update the settings but leave the built views and capsule list as they
            // are.
            if (capsules == null) {
                val validCapsules = capsuleSettings.getValidCapsules()
                val arrayList = validCapsules.toMutableList()
                // The always-ask entry is appended before sorting, so it takes its place in
                // collated order like the other capsules.
                arrayList.add(alwaysAskItem)
                capsules = arrayList as ArrayList<CapsuleModel>
                sortCapsules()
                removeAllViews()
                val view = LayoutInflater.from(context).inflate(R.layout.companionui_preferred_capsule_list_header_item, this, false)
                val holder = HolderUtils.holderOf(view) as HeaderHolder?
                if (holder != null) {
                    holder.bindSettings(settings)
                    view.setOnClickListener(AgreeAllClickListener(13, this, holder))
                    val expandWidget = holder.expandWidget
                    expandWidget.post(ToggleRunnable(this, expandWidget, 0))
                    holder.refresh()
                }
                addView(view)
                addCapsuleItems()
                val footerHolder = HolderUtils.holderOf(getFooterView()) as FooterHolder?
                if (footerHolder != null) {
                    footerHolder.bindSettings(settings)
                    footerHolder.refresh()
                }
                // Exactly one of the two is attached under the header, chosen by the expanded
                // flag.
                addView(if (this.expanded) getPreferredCapsuleView() else getFooterView())
            }
        }
    }

    private fun getPreferredCapsuleView(): LinearLayout {
        return closePrice.value as LinearLayout
    }

    private fun getFooterView(): View {
        return footerPrice.value as View
    }

    /**
     * Appends rows to the container without clearing it, so callers empty it first; a null capsule
     * list adds nothing.
     */
    fun addCapsuleItems() {
        bindingItems.clear()
        val capsules = capsules
        capsules?.forEach {
            val view = LayoutInflater.from(context).inflate(R.layout.companionui_preferred_capsule_list_capsule_item, this, false)
            val holder = HolderUtils.holderOf(view) as CapsuleItemHolder?
            if (holder != null) {
                holder.bind(it)
                // Uses ==, so matching the newly built always-ask model depends on CapsuleModel's
                // equals.
                holder.setAlwaysAsk(it == alwaysAskItem)
                bindingItems[holder] = it
                val alwaysAsk = settings?.getAlwaysAsk()?.getId()
                // Only the row whose id equals the saved always-ask id is checked.
                holder.checkBox.isChecked = alwaysAsk == it.getId()
                view.setOnClickListener(AgreeAllClickListener(14, this, it))
                holder.refresh()
            }
            getPreferredCapsuleView().addView(view)
        }
    }

    fun sortCapsules() {
        // Leaves the order unchanged when no settings have been set yet.
        val settings = this.settings ?: return
        val languageTag = settings.getLanguageTag()
        val collator = if (languageTag != null) Collator.getInstance(Locale.forLanguageTag(languageTag)) else Collator.getInstance()
        // PRIMARY strength compares base letters only, ignoring case and accents, using the
        // settings' language when one is set, otherwise the default locale.
        collator.setStrength(Collator.PRIMARY)
        // Sorts the list in place; the row views keep their order until addCapsuleItems rebuilds
        // them.
        capsules?.also {
            val capsuleComparator = CapsuleComparator(this, 0, settings, collator)
            it.sortWith(ComparatorAdapter(capsuleComparator, 1))
        }
    }
}
