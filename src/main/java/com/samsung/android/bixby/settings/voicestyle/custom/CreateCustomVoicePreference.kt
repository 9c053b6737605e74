package com.samsung.android.bixby.settings.voicestyle.custom

import resources.ViewIds

import android.content.Context
import android.view.View

import androidx.preference.A
import androidx.preference.Preference

class CreateCustomVoicePreference(context: Context) : Preference(context) {
    /**
     * Hides the labs badge on every call, after the superclass p has run.
     */
    override fun p(holder: A) {
        super.p(holder)
        holder.a.findViewById<View>(ViewIds.labs_badge).visibility = View.GONE
        holder.y = false
        holder.z = false
    }
}
