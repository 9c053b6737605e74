/*
 * Shows the conversation history for one service and lets the user delete entries, either all at
 * once from the menu or in a selection mode backed by an action mode. The binding and view model
 * are created lazily through HistoryViewModelFactory and are reached only through requireBinding
 * and requireViewModel. onCreate binds them, observes histories and loads the list. The view
 * model's selectionMode value is shared state: updateDeleteView sets it,
 * onSupportActionModeFinished clears it, and onCreateOptionsMenu reads it to hide every menu item.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory

import analytics.AnalyticsLogger
import databinding.ConversationHistoryBinding
import observer.LiveDataObserverWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import com.samsung.android.bixby.assistanthome.R
import callback.ClickListenerCallback
import callback.DelayedRunnable
import common.ActivityStarter
import consumer.ActionBarConsumer
import historyutil.HistoryAnalytics
import historyutil.HistoryFeedbackUtil
import historyutil.HistoryPermissionUtil
import historybase.BaseConversationHistoryActivity
import history.HistoryActionModeCallback
import history.HistoryObserverCallback
import history.HistoryViewModelFactory
import history.ConversationHistoryViewModel
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import java.util.Optional

class ConversationHistoryActivity : BaseConversationHistoryActivity() {
    /**
     * Both lazies hold Any and are cast on access. The factory must therefore produce a
     * ConversationHistoryBinding for argument 0 and a ConversationHistoryViewModel for argument 1,
     * or the accessors throw ClassCastException.
     */
    val binding: Lazy<Any>
    var actionMode: ActionMode? = null
    /**
     * Set in onCreate after the retail-mode check, so it stays uninitialized when that check
     * finishes the activity.
     */
    lateinit var serviceId: String
    val viewModel: Lazy<Any>

    init {
        binding = lazy(HistoryViewModelFactory(this, 0))
        viewModel = lazy(HistoryViewModelFactory(this, 1))
    }

    /**
     * Any new intent closes this screen rather than reloading it.
     */
    override fun handleNewIntent(intent: Intent?) {
        finish()
    }

    fun requireBinding(): ConversationHistoryBinding {
        return binding.value as ConversationHistoryBinding
    }

    fun requireViewModel(): ConversationHistoryViewModel {
        return viewModel.value as ConversationHistoryViewModel
    }

    override fun onSupportActionModeStarted(actionMode: ActionMode) {
        AppLogger.AssiHome.info(
            "ConversationHistoryActivity",
            "onSupportActionModeStarted()"
        )
        this.actionMode = actionMode
        // Seeds the title and delete button from the current count before observing it. A null
        // count falls back to NO_SELECTION, which shows the select prompt.
        updateDeleteView(
            (Optional.ofNullable(
                requireViewModel().selectedCount.d()
            ).orElse(NO_SELECTION) as Number).toInt()
        )
        // The count observer registered here is paired with selectedCount.k(this) in
        // onSupportActionModeFinished.
        requireViewModel().selectedCount.e(this,
            LiveDataObserverWrapper(
                6,
                HistoryObserverCallback(this, 0)
            )
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requireBinding().historyContainer.postDelayed(
            DelayedRunnable(this, 13),
            100
        )
    }

    override fun onCreate(bundle: Bundle?) {
        val clickListenerCallback: ClickListenerCallback
        super.onCreate(bundle)
        AppLogger.AssiHome.debug("ConversationHistoryActivity", "onCreate()")
        // Retail mode ends the screen with a toast before the binding or view model is touched.
        if (ActivityStarter.isRetailMode()) {
            Toast.makeText(
                applicationContext,
                getString(R.string.assi_home_not_supported_in_retail_mode),
                0
            ).show()
            finish()
            return
        }
        requireBinding().setLifecycleOwner(this)
        this.serviceId = intent.getStringExtra("service_id").toString()
        requireBinding().setViewModel(requireViewModel())
        requireBinding().setServiceId(this.serviceId)
        clickListenerCallback = ClickListenerCallback(this, 8)
        requireBinding().deleteButton.setOnClickListener(clickListenerCallback)
        HistoryFeedbackUtil.instance.applyStyle(requireBinding().historyList)
        setupToolbar(
            requireBinding().toolbarLayout,
            R.string.assistanthome_history_title
        )
        requireViewModel().histories.e(
            this, LiveDataObserverWrapper(
                6,
                HistoryObserverCallback(this, 1)
            )
        )
        requireViewModel().loadHistories(this.serviceId, false)
        // When restored from saved state while selectionMode's value is true, delete mode is
        // started again.
        if (bundle != null && requireViewModel().selectionMode.d() == true) {
            requireViewModel().startDeleteMode(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        AppLogger.AssiHome.info(
            "ConversationHistoryActivity",
            "onCreateOptionsMenu"
        )
        // The menu is inflated only when at least one history exists, with a null list counting as
        // zero, and its delete item follows deleteEnabled. In selection mode every item, whether
        // inflated here or not, is then hidden.
        val list = requireViewModel().histories.d() as List<*>?
        if (list?.size ?: 0 > 0) {
            menuInflater.inflate(R.menu.history_more_menu, menu)
            if (menu != null) {
                val item = menu.findItem(R.id.history_delete)
                item?.isVisible = requireViewModel().deleteEnabled
            }
        }
        if (requireViewModel().selectionMode.d() == true && menu != null) {
            val size = menu.size()
            for (i in 0 until size) {
                menu.getItem(i).isVisible = false
            }
        }
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        if (itemId == R.id.history_clear_all) {
            val historyViewModel = requireViewModel()
            // The refresh, emptied lists, allDeleted flag and event run only when
            // removeAllHistories reports success. The deleted toast, however, depends only on
            // canShowToast.
            if (historyViewModel.removeAllHistories(true)) {
                historyViewModel.refreshHistories(null, true)
                val emptyHistories = emptyList<Any>()
                historyViewModel.historyGroups.i(emptyHistories)
                historyViewModel.histories.i(emptyHistories)
                historyViewModel.allDeleted.i(true)
                AnalyticsLogger.sendEvent(null, "411", null, "4124", null)
            }
            val deleteHelper = HistoryAnalytics.deleteHelper
            if (HistoryPermissionUtil.instance.canShowToast(this)) {
                Toast.makeText(
                    applicationContext,
                    applicationContext.getString(R.string.assistanthome_history_deleted),
                    0
                ).show()
            }
            return true
        } else if (itemId == R.id.history_delete) {
            requireViewModel().startDeleteMode(this)
            AnalyticsLogger.sendEvent(null, "411", null, "4121", null)
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.sendScreen("411")
    }

    /**
     * Undoes selection mode by restoring the history title, hiding the delete button, setting
     * selectionMode to false and rebuilding the menu, so items hidden during selection show again.
     */
    override fun onSupportActionModeFinished(actionMode: ActionMode) {
        AppLogger.AssiHome.info(
            "ConversationHistoryActivity",
            "onSupportActionModeFinished()"
        )
        val actionModeCallback = HistoryActionModeCallback.instance
        Optional.ofNullable(supportActionBar).ifPresent(ActionBarConsumer(7))
        requireViewModel().selectedCount.k(this)
        requireBinding().toolbarLayout.setContent(getString(R.string.assistanthome_history_title))
        requireBinding().toolbarLayout.toolbar.title = getString(R.string.assistanthome_history_title)
        requireBinding().deleteButton.visibility = 8
        val selectionMode = requireViewModel().selectionMode
        // A null value also counts as not false here and is set to false.
        if (selectionMode.d() != false) {
            selectionMode.i(false)
        }
        invalidateOptionsMenu()
    }

    /**
     * A count of 3 gives the plural "selected" string for 3 and shows the delete button, while 0
     * gives the select prompt and hides the button. Setting selectionMode to true makes
     * onCreateOptionsMenu hide every menu item.
     */
    fun updateDeleteView(selectedCount: Int) {
        val title =
            if (selectedCount != 0) this.resources.getQuantityString(R.plurals.assistanthome_pd_selected_plural, selectedCount, selectedCount).also {
                requireBinding().deleteButton.visibility = 0
            } else getString(R.string.assistanthome_select_history).also {
                requireBinding().deleteButton.visibility = 8
            }
        AppLogger.AssiHome.debug(
            "ConversationHistoryActivity",
            "updateDeleteView()$title"
        )
        requireBinding().toolbarLayout.setContent(title)
        requireBinding().toolbarLayout.toolbar.title = title
        invalidateOptionsMenu()
        val selectionMode = requireViewModel().selectionMode
        if (selectionMode.d() != true) {
            selectionMode.i(true)
        }
    }

    companion object {
        /**
         * Fallback count used when selectedCount has no value.
         */
        const val NO_SELECTION = 0
    }
}
