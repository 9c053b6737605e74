/*
 * Shows a list of permission names, with optional matching summaries, in a RecyclerView. Each row
 * is inflated through data binding, and its two text views are kept on the holder.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingPermissionItemBinding

class PermissionAdapter(val permissions: List<String>, val summaries: List<String> = listOf())
    : RecyclerView.Adapter<PermissionAdapter.ViewHolder>() {

    /**
     * Overwritten on every inflate. ViewHolder reads it at construction, so each holder captures
     * the row inflated just before it was created.
     */
    private lateinit var binding : OnboardingPermissionItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.onboarding_permission_item, parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.permission.text = permissions[position]
        // A non-empty summaries list is read at the same position, so it needs at least as many
        // entries as permissions.
        if (summaries.isNotEmpty()) {
            holder.summary.visibility = View.VISIBLE
            holder.summary.text = summaries[position]
        }
    }

    override fun getItemCount(): Int {
        return permissions.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val permission: TextView = binding.permission
        val summary: TextView = binding.summary
    }
}
