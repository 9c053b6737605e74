/*
 * Loads the list behind the reset-CP selection screen. It inflates a data-bound layout and
 * attaches a view model that outlives the activity. The list, its touch handling and the button
 * are wired first. After that the state observer is registered, and only then does loading start,
 * through a subscription kept on the view model.
 */
package com.samsung.android.bixby.assistanthome.debugmenu

import adapter.ResetCpAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.bixby.assistanthome.R
import binding.ActivityResetCpSelectionBinding
import listener.AgreeAllClickListener
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import recycler.ResetCpItemTouchListener
import repository.ResetCpRepository
import request.ServiceRequest
import resetcp.ResetCpCallback
import resetcp.ResetCpStateObserver
import resetcp.ResetCpViewModel
import resetcp.ResetCpViewModelAction
import rxadapter.LambdaConsumer
import service.ServiceIds
import util.CommonUtils

class ResetCpSelectionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityResetCpSelectionBinding>(this, R.layout.assi_home_reset_cp_selection)
        CommonUtils.setup(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.viewModel = ViewModelProvider(this).get(ResetCpViewModel::class.java)
        binding.lifecycleOwner = this

        val adapter = ResetCpAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnItemTouchListener(ResetCpItemTouchListener(this))
        // A pool limit of 0 for this view type keeps no recycled item views, so each list row is
        // bound to a newly created view.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(R.layout.assi_home_reset_cp_selection_list_item, 0)

        binding.button.setOnClickListener(AgreeAllClickListener(5, binding, this))

        binding.viewModel?.run {
            // The observer is registered before the load starts, so the first state the view model
            // emits is not missed.
            state.observe(this@ResetCpSelectionActivity, ResetCpStateObserver(0, ResetCpCallback(this@ResetCpSelectionActivity, 0)))
            AppLogger.AssiHome.info("ResetCpSelectionViewModel", "load()")
            val serviceId = ServiceIds.getServiceId()
            // The cast fails at runtime if the loader holds another repository type. Each
            // ResetCpViewModelAction is used as an RxJava consumer: index 0 receives results and
            // index 1 receives errors.
            subscription = (loader.repository as ResetCpRepository).execute(ServiceRequest(serviceId, 1))
                .subscribe(
                    LambdaConsumer(ResetCpViewModelAction(this, 0), 15),
                    LambdaConsumer(ResetCpViewModelAction(this, 1), 16)
                )
        }
    }
}
