/*
 * Activity that lets the user choose which app the key opens when the assistant itself is not
 * supported. A NotSupportedKeyPresenter, with this activity as its view, holds the key manager and
 * the AppListData. onCreate binds the layout views, observes that list data and starts
 * AppListLoader to fill it. onResume syncs the switch bar with the key's enabled state.
 * onBackPressed stores a flag and returns a result that tells the caller whether to show a toast.
 * onDestroy clears the presenter's view, which makes the null-guarded lifecycle code skip its
 * work.
 */
package com.samsung.android.bixby.settings.bixbykey.openapp

import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.SeslSwitchBar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import appcontext.ContextProvider

import bixbykey.BixbyKeyManager

import callbacks.ActivityCallback

import com.samsung.android.bixby.agent.commonui.utils.ViewUtils

import keyapps.KeyAppAdapter
import keyapps.NotSupportedKeyView

import listeners.AppItemClickListener

import loaders.AppListLoader

import logging.LogCategory

import modes.InteractionMode

import preferences.PrefsManager

import prefs.SettingsHolder

import presenters.NotSupportedKeyPresenter

import com.samsung.android.bixby.res.R

import settingsbase.BaseKeyActivity

import settingsdata.AppListData

import switches.SwitchChangeListener

import views.ViewLookup

import widgets.GridSpacingItemDecoration
import widgets.LiveDataObserver

class BixbyNotSupportedKeyOpenAppActivity : BaseKeyActivity(1), NotSupportedKeyView {
    lateinit var switchBar: SeslSwitchBar

    private var appListView: RecyclerView? = null

    private var progressBar: ProgressBar? = null

    /**
     * The view is set to this activity at construction and cleared again in onDestroy, so it is
     * non-null throughout onCreate and onResume.
     */
    private val presenter: NotSupportedKeyPresenter = NotSupportedKeyPresenter().also {
        it.view = this
        it.bixbyKeyManager = BixbyKeyManager.getInstance()
        it.appListData = AppListData()
    }

    override fun getLayoutId(): Int {
        return R.layout.settings_bixby_not_supported_key_open_app_activity
    }

    override fun hasCustomLayout(): Boolean {
        return true
    }

    override fun onBackPressed() {
        LogCategory.Settings.log("BixbyNotSupportedKeyOpenAppActivity", "onBackPressed()")
        // Written on every back press, before the result intent is built.
        PrefsManager.getInstance().putBoolean("bixby_key_for_bixby_not_supported", true)
        val intent = Intent()
        val isEnabled = BixbyKeyManager.getInstance().isEnabled()
        // The single press app is only looked up while the key is enabled
        val needToast = isEnabled &&
            TextUtils.isEmpty(SettingsHolder.store.getString("custom_bixby_key_app_single_press"))
        // For example, if the key is enabled and no single press app is stored, needToast is true;
        // if the key is disabled, it is always false.
        intent.putExtra("needToast", needToast)
        intent.putExtra("title", getString(R.string.settings_bixby_key_app_title))
        // -1 is Activity.RESULT_OK, so the caller receives needToast and title as a successful
        // result.
        setResult(-1, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val keyView = presenter.view
        if (keyView != null) {
            val singlePressAppName = SettingsHolder.store.getString("custom_bixby_key_app_single_press_name")
            // The cast holds because presenter.view was set to this activity.
            val activity = keyView as BixbyNotSupportedKeyOpenAppActivity
            val view = activity.findViewById<View>(R.id.settings_bixby_not_supported_main_view)
            // Binds the views of the layout, failing on the first one that is missing
            run bindViews@{
                // id is reassigned before each lookup so that, if a lookup fails, the exception
                // below can name the view that was missing.
                var id = R.id.settings_bixby_not_supported_key_app_list
                val recyclerView = ViewLookup.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    id = R.id.settings_bixby_not_supported_key_content_area
                    val contentArea = ViewLookup.findChildViewById<RelativeLayout>(view, id)
                    if (contentArea != null) {
                        id = R.id.settings_bixby_not_supported_key_progress
                        val bar = ViewLookup.findChildViewById<ProgressBar>(view, id)
                        if (bar != null) {
                            id = R.id.settings_bixby_not_supported_key_switch
                            val keySwitch = ViewLookup.findChildViewById<SeslSwitchBar>(view, id)
                            if (keySwitch != null) {
                                // The root of this layout is a FrameLayout
                                view as FrameLayout
                                activity.setToolbarTitle(R.string.settings_bixby_key_app_title)
                                keySwitch.setSessionDescription(activity.title.toString())
                                keySwitch.addOnSwitchChangeListener(SwitchChangeListener(activity, 3))
                                activity.switchBar = keySwitch
                                // The adapter is created with the single press app name that was
                                // read before binding started.
                                val keyAppAdapter = KeyAppAdapter(singlePressAppName)
                                keyAppAdapter.itemListener = AppItemClickListener(activity)
                                // 1 shl 2 gives a vertical grid of 4 spans, and 1 shl 1 passes a
                                // spacing value of 2 to the decoration.
                                recyclerView.setLayoutManager(StaggeredGridLayoutManager(1 shl 2, StaggeredGridLayoutManager.VERTICAL))
                                recyclerView.addItemDecoration(GridSpacingItemDecoration(1 shl 1))
                                recyclerView.I0()
                                recyclerView.setAdapter(keyAppAdapter)
                                // Fields are assigned only after all four lookups succeed, so a
                                // failure leaves them unset.
                                activity.progressBar = bar
                                ViewUtils.applyMode(contentArea, InteractionMode.All)
                                activity.appListView = recyclerView
                                return@bindViews
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, because the success path leaves the
                // block through return@bindViews.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        val observingView = presenter.view
        val appListData = presenter.appListData
        if (observingView != null) {
            val activity = observingView as BixbyNotSupportedKeyOpenAppActivity
            appListData.observe(activity, LiveDataObserver(16, ActivityCallback(activity, 29)))
        }
        val context = ContextProvider.getContext()
        // The loader starts only after the observer is registered, and it is given the context
        // from ContextProvider.
        AppListLoader(appListData, context).start()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the presenter no longer refers to a destroyed
        // activity.
        presenter.view = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val keyView = presenter.view
        if (keyView != null) {
            AnalyticsLogger.setScreenName("679")
            val isEnabled = presenter.bixbyKeyManager.isEnabled()
            val activity = keyView as BixbyNotSupportedKeyOpenAppActivity
            // Each resume resets the switch to the key manager's current enabled state and then
            // refreshes the views.
            activity.switchBar.isChecked = isEnabled
            activity.refreshViews()
        }
    }

    companion object {
        private val defaultValue = 0
    }
}
