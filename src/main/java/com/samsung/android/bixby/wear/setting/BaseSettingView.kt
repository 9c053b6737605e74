/*
 * Abstract base for wearable preference screens. It builds the preference list from a subclass's
 * XML resource, puts the list in a swipe-to-dismiss layout inside a frame, and sends back presses
 * to the same dismiss. While the fragment is attached, it listens for changes to the setting keys
 * that the subclass names. On each matching change it checks whether "bixby_locale" moved; if so,
 * it reapplies the locale, refreshes the title and passes true to onSettingChanged, otherwise it
 * passes false. Subclasses supply the resource id, title, watched keys and initPreferences.
 */
package com.samsung.android.bixby.wear.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.wear.widget.SwipeDismissFrameLayout
import androidx.wear.widget.WearableRecyclerView
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.wear.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

abstract class BaseSettingView : SettingSwipeDismissBaseFragmentCompat() {

    abstract fun initPreferences()
    abstract fun getPreferencesResId(): Int
    abstract fun getTitle(): String
    abstract fun onSettingChanged(change: Boolean)
    abstract fun getObservingSettingList(): List<String>

    /**
     * Locale seen at construction. Each setting event compares it with the current value, and it
     * is updated after a switch is handled, so later events don't report the same switch again.
     */
    private var language: String = SettingsDataManager.getString("bixby_locale")

    /**
     * Holds the subscription made in onAttach. It is cleared in onDetach, so events stop reaching
     * a detached fragment.
     */
    private val settingChangeDisposable = CompositeDisposable()

    lateinit var titlePreference: Preference
    lateinit var frameLayout: FrameLayout
    lateinit var swipeLayout: SwipeDismissFrameLayout


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(getPreferencesResId())
        // The resource must contain a preference keyed by common_pref_title, or !! throws.
        // initPreferences runs after inflation, so subclasses can look up inflated preferences
        // there.
        titlePreference = findPreference<Preference>(getString(R.string.common_pref_title))!!
        initPreferences()
    }

    override fun onCreateRecyclerView(
        inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?
    ): WearableRecyclerView {

        val rv = super.onCreateRecyclerView(inflater, parent, state).apply {
            setBackgroundColor(resources.getColor(R.color.preference_background_color, null))
            // The same padding is applied at start and end; top and bottom padding is zero.
            setPadding(resources.getDimension(R.dimen.preference_start_end_padding).toInt(), 0,
                resources.getDimension(R.dimen.preference_start_end_padding).toInt(), 0)
            requestFocus()
        }

        return rv
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The list view from super goes inside the swipe layout, and a swipe runs dismissCallback.
        swipeLayout = SwipeDismissFrameLayout(activity).apply {
            addView(super.onCreateView(inflater, parent, savedInstanceState))
            addCallback(dismissCallback)
        }

        // The callback is bound to viewLifecycleOwner, so it is removed with the view. Because it
        // is created enabled, it takes back presses from the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.Wear.i("BaseSettingView", "handleOnBackPressed")
                    dismiss(Navigation.findNavController(swipeLayout))
                }
            })
        // context!! throws if the fragment is not attached.
        frameLayout = FrameLayout(this.context!!)
        frameLayout.addView(swipeLayout)
        return frameLayout
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only events whose key is in the subclass list pass. Results are delivered on the main
        // thread because the handler edits preferences.
        val disposable = SettingsDataManager.getSetDataObservable().filter {
            getObservingSettingList().contains(it.key)
        }.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            Log.Wear.i("BaseSettingView", "subscribe setting data change ")
            var change = false
            // A locale switch reapplies the locale to the activity before the title string is
            // re-read, so the title follows the new language.
            if (language != SettingsDataManager.getString("bixby_locale")) {
                CommonUtils.applyBixbyLocale(activity!!)
                Log.Wear.i("BaseSettingView",
                    "language changed : " + language + " " + SettingsDataManager.getString(
                        "bixby_locale"))
                language = SettingsDataManager.getString("bixby_locale")
                titlePreference.title = getTitle()
                change = true
            }

            // Runs for every matching event; change is true only after a locale switch.
            onSettingChanged(change)
        }, {
            Log.Wear.e("BaseSettingView", "error : " + it.message)
        })

        settingChangeDisposable.add(disposable)
    }

    override fun onDetach() {
        // clear disposes the subscription but keeps the container usable, so a later onAttach can
        // add a new one.
        settingChangeDisposable.clear()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        Log.Wear.i("BaseSettingView", "onResume")
        // The title is re-read on each resume, so it matches the currently applied locale.
        titlePreference.title = getTitle()
        frameLayout.visibility = View.VISIBLE
        frameLayout.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the category found by key. If none is found, it returns a new category that is not
     * added to the screen.
     */
    fun initPreferenceCategory(resId: Int): PreferenceCategory {
        var category = findPreference<PreferenceCategory>(getString(resId))
        if (category == null) category =
            PreferenceCategory(preferenceManager.context)

        return category
    }

}
