/*
 * Activity that lets the user pick the app the key opens, using an OpenKeyPresenter that holds
 * this activity as its view, the app list data and the key manager. onCreate reads the currently
 * chosen app and binds the layout views into a four-column grid. It then observes the list data
 * and starts AppListLoader. onResume updates the title when the screen was not opened from the
 * settings flow, and words the instruction for a single or double press based on
 * access_voice_main. onDestroy clears the presenter's view so the guarded code does nothing
 * afterwards.
 */
package com.samsung.android.bixby.settings.bixbykey.openapp

import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import appcontext.ContextProvider

import bixbykey.BixbyKeyManager

import clicks.OpenAppClickListener

import com.samsung.android.bixby.agent.commonui.utils.ViewUtils

import keyapps.KeyAppAdapter
import keyapps.OpenAppCallback
import keyapps.OpenKeyView

import loaders.AppListLoader

import logging.LogCategory

import modes.InteractionMode

import prefs.SettingsHolder

import presenters.OpenKeyPresenter

import com.samsung.android.bixby.res.R

import settingsbase.BaseKeyActivity

import settingsdata.AppListData

import views.ViewLookup

import widgets.GridSpacingItemDecoration
import widgets.LiveDataObserver

class OpenAppActivity : BaseKeyActivity(1), OpenKeyView {
    private lateinit var bixbyText: TextView
    private var progressBar: ProgressBar? = null
    private var appListView: RecyclerView? = null
    /**
     * The view is set to this activity at construction and cleared in onDestroy, which keeps the
     * view-null checks true during onCreate and onResume.
     */
    private val presenter = OpenKeyPresenter().also {
        it.view = this
        it.appListData = AppListData()
        it.bixbyKeyManager = BixbyKeyManager.getInstance()
    }

    override fun getLayoutId() = R.layout.settings_open_app_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.settings_bixby_key_app_title)

        // Read before binding so the adapter is created with the name of the app that is currently
        // chosen.
        val initApp = getInitApp()
        val keyView = presenter.view
        if (keyView != null) {
            val activity = keyView as OpenAppActivity
            val view = activity.findViewById<View>(R.id.setting_open_app_main_view)
            // Binds the views of the layout, failing on the first one that is missing
            run bindViews@{
                // Each lookup stores its id first so that the exception below names whichever view
                // is missing.
                var id = R.id.setting_open_app_by_bixby_key
                val textView = ViewLookup.findChildViewById<TextView>(view, id)
                if (textView != null) {
                    id = R.id.setting_open_app_content_area
                    val contentArea = ViewLookup.findChildViewById<RelativeLayout>(view, id)
                    if (contentArea != null) {
                        // The root of this layout is a FrameLayout
                        view as FrameLayout
                        id = R.id.setting_open_app_recycler_view
                        val recyclerView = ViewLookup.findChildViewById<RecyclerView>(view, id)
                        if (recyclerView != null) {
                            id = R.id.settings_open_app_progress
                            val bar = ViewLookup.findChildViewById<ProgressBar>(view, id)
                            if (bar != null) {
                                // Fields are assigned only once all four views have been found.
                                activity.bixbyText = textView
                                activity.progressBar = bar
                                // 1 shl 2 gives 4 vertical spans, and 1 shl 1 passes a spacing
                                // value of 2 to the decoration.
                                recyclerView.setLayoutManager(StaggeredGridLayoutManager(1 shl 2, StaggeredGridLayoutManager.VERTICAL))
                                recyclerView.addItemDecoration(GridSpacingItemDecoration(1 shl 1))
                                recyclerView.I0()
                                val appAdapter = KeyAppAdapter(initApp)
                                appAdapter.itemListener = OpenAppClickListener(activity, 28)
                                recyclerView.setAdapter(appAdapter)
                                activity.appListView = recyclerView
                                ViewUtils.applyMode(contentArea, InteractionMode.All)
                                return@bindViews
                            }
                        }
                    }
                }
                // Reached only on a failed lookup, because the success path exits through
                // return@bindViews.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        val observingView = presenter.view
        val appListData = presenter.appListData
        if (observingView != null) {
            val activity = observingView as OpenAppActivity
            appListData.observe(activity, LiveDataObserver(17, OpenAppCallback(activity, 0)))
        }
        val context = ContextProvider.getContext()
        // Started after the observer is attached, with the context from ContextProvider.
        AppListLoader(appListData, context).start()
    }

    override fun onResume() {
        super.onResume()

        // A missing extra counts as false, which takes the system-settings branch below.
        val fromBixbySettings = intent.getBooleanExtra("setting_from_bixby_settings", false)
        val keyView = presenter.view
        if (keyView != null) {
            if (!fromBixbySettings) {
                val activity = keyView as OpenAppActivity
                LogCategory.Settings.log("OpenAppActivity", "setSystemSettingView() : from System Setting")
                activity.refreshViews()
                activity.setActionBarTitle(R.string.settings_bixby_key_app_title)
            }
            // Value 1 selects the single press wording; any other value, including 0, selects the
            // double press wording.
            if (SettingsHolder.store.getInt("access_voice_main") == 1) {
                (keyView as OpenAppActivity).bixbyText.setText(R.string.settings_open_app_by_press_bixby_key_once)
            } else {
                (keyView as OpenAppActivity).bixbyText.setText(R.string.settings_open_app_by_press_bixby_key_twice)
            }
        }
        // Logged on every resume, even when the presenter's view has been cleared.
        AnalyticsLogger.setScreenName("675")
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the presenter drops its reference to this activity.
        presenter.view = null
        super.onDestroy()
    }

    /**
     * For example, access_voice_main 0 returns the double press app name, 1 returns the single
     * press name, and any other value returns an empty string.
     */
    private fun getInitApp(): String? {
        val store = SettingsHolder.store
        return when (store.getInt("access_voice_main")) {
            0 -> store.getString("custom_bixby_key_app_double_press_name")
            1 -> store.getString("custom_bixby_key_app_single_press_name")
            else -> ""
        }
    }
}
