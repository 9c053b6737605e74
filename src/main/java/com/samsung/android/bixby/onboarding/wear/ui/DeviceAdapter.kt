/*
 * Feeds the device list to a RecyclerView, one row per entry, with a name and an icon. Each
 * onCreateViewHolder inflates a data-binding row and stores it in a shared field. The ViewHolder
 * built right after reads its views from that field, so a holder must be created straight after
 * its inflation.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.bixby.agent.common.util.ImageUtil
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingCountryDeviceItemBinding

class DeviceAdapter(private val values: List<CountryContract.Device>) : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {
    /**
     * The field holds the most recently inflated row. Building a ViewHolder before any
     * onCreateViewHolder would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardingCountryDeviceItemBinding

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views come from the binding field, not from the view parameter. This matches because
         * onCreateViewHolder passes binding.root.
         */
        val deviceIcon: ImageView = binding.deviceIcon
        val deviceName: TextView = binding.deviceName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches rows itself.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.onboarding_country_device_item,
                parent,
                false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.deviceName.text = item.name
        // An empty icon string falls back to the bundled watch drawable; any other value is loaded
        // through ImageUtil.
        if (item.icon.isEmpty()) {
            holder.deviceIcon.setImageResource(R.drawable.onboarding_provision_service_country_watch)
        } else {
            ImageUtil.load(holder.deviceIcon, item.icon, 0)
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }
}
