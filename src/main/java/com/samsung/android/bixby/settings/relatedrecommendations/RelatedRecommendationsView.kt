/*
 * Fragment behind the related recommendations toggle. createContentView wraps the base content
 * between a description and a reset button. onViewStateRestored binds the activity's switch bar to
 * the presenter. onResume syncs the switch from SettingsStore. A push intent carrying the
 * suggestion extra runs pendingAction, which reads the setting again. switchBar is assigned in
 * onViewStateRestored, so onResume and pendingAction depend on that step having run.
 */
package com.samsung.android.bixby.settings.relatedrecommendations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SeslSwitchBar
import androidx.viewbinding.ViewBindings
import com.samsung.android.bixby.settings.base.PushReceiveFragment
import com.samsung.android.bixby.settings.customview.BottomButton
import mvp.BaseView
import recommendations.RelatedRecommendationsPresenter
import com.samsung.android.bixby.res.R
import storage.SettingsStore

class RelatedRecommendationsView : PushReceiveFragment<RelatedRecommendationsPresenter?>(), BaseView{
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val activity: Activity? = activity
        if (activity == null) {
            return
        }
        // The switch bar lives in the activity layout, not in this fragment's view; if this method
        // returned early, the lateinit field stays unset.
        switchBar = activity.findViewById(R.id.related_recommendations_switch_bar)
        switchBar.setSessionDescription(activity.title.toString())
        // The new checked state is handed to the presenter before the switch changes.
        switchBar.switch.setOnBeforeCheckedChangeListener { _, isChecked ->
            presenter!!.onToggleChanged(isChecked)
        }
        // When launched with this extra value, the toggle is turned on after 1000 ms, and the
        // extra is removed so a later restore does not repeat it.
        if (activity != null && "bixby_related_recommendations" == activity.intent.getStringExtra("say_i_am_here")) {
            switchBar.postDelayed({
                presenter!!.onToggleChanged(true)
            }, 1000)
            activity.intent.removeExtra("say_i_am_here")
        }
    }

    override fun onResume() {
        super.onResume()
        val relatedRecommendationsPresenter = presenter!!
        val view = relatedRecommendationsPresenter.getView() as RelatedRecommendationsView
        val enabled = SettingsStore.getSettingValue("bixby_suggestion_enabled")
        // The switch reflects the stored value on every resume.
        view.switchBar.switch.setCheckedInternal(enabled)
    }


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val view = inflater.inflate(
            R.layout.settings_linearlayout_with_description_and_bottom_button,
            null as ViewGroup?,
            false
        )
        // id holds the view currently being looked up, so the exception below names whichever one
        // was missing.
        var id = R.id.bottom_btn
        val bottomButton = ViewBindings.findChildViewById<BottomButton>(view, id)
        if (bottomButton != null) {
            val linearLayout = view as LinearLayout
            id = R.id.description
            val textView = ViewBindings.findChildViewById<TextView>(view, id)
            if (textView != null) {
                // The preference list goes between the description and the bottom button
                linearLayout.addView(super.createContentView(inflater, container, savedInstanceState), 1)
                // trimMargin drops the trailing blank line and strips the indentation up to each
                // "|", so description D and reset text R become "D\n\nR".
                textView.text = (
                    getString(R.string.settings_related_recommendations_description) + "\n" +
                            "            |\n" +
                            "            |" +
                            getString(R.string.settings_related_recommendations_reset_description) + "\n" +
                            "        "
                ).trimMargin()
                // Needed for links in the description text to respond to taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
                bottomButton.setText(getString(R.string.settings_related_recommendations_reset))
                bottomButton.setOnClickListener {
                    // The reset button delegates to the presenter with the fragment's context.
                    presenter!!.checkAnyReportedToCs(requireContext())
                }

                return linearLayout
            }
        }
        // Reached only when the bottom button or the description view is missing from the inflated
        // layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    lateinit var switchBar: SeslSwitchBar

    /**
     * A push intent counts as relevant only when it carries the suggestion-enabled extra.
     */
    override fun isPushIntent(intent: Intent): Boolean {
        return intent.hasExtra("bixby_suggestion_enabled")
    }

    override fun pendingAction(): Runnable {
        // Rereads the stored setting when run and applies it to the switch.
        return Runnable {
            switchBar.isChecked =
                SettingsStore.getSettingValue("bixby_suggestion_enabled")
        }
    }

    override fun createPresenter(): RelatedRecommendationsPresenter {
        return RelatedRecommendationsPresenter()
    }
}
