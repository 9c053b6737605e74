package com.samsung.android.bixby.settings.voicestyle.custom

import com.samsung.android.bixby.settings.R

import android.content.Context
import android.view.View

import androidx.preference.PreferenceViewHolder
import androidx.preference.Preference

class CreateCustomVoicePreference(context: Context) : Preference(context) {
    /**
     * Hides the labs badge on every call, after the superclass onBindViewHolder has run.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.findViewById<View>(R.id.labs_badge)!!.visibility = View.GONE
        holder.isDividerAllowedAbove = false
        holder.isDividerAllowedBelow = false
    }
}
