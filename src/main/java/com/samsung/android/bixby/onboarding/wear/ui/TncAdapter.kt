/*
 * Shows a list of terms entries, each with a title, a checkbox and links to its detail page, and
 * keeps each Term's isSelected flag in step with its checkbox. Tapping the title or checkbox
 * toggles the flag and reports the position to CheckChangedListener, so the host can then ask
 * canGoToNext or isAllSelected. The hideCheckBox and isReconsent flags change what each row shows,
 * and selectAll sets every flag at once.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.content.res.Resources
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingTncItemBinding
import com.samsung.android.bixby.onboarding.model.entity.Term
import com.samsung.android.bixby.onboarding.util.TncUtils

class TncAdapter(val values: List<Term>,
                 val checkChangedListener: CheckChangedListener,
                 val hideCheckBox: Boolean,
                 val isReconsent: Boolean) : RecyclerView.Adapter<TncAdapter.ViewHolder>() {

    constructor(values: List<Term>, checkChangedListener: CheckChangedListener) :
        this(values, checkChangedListener, false, false)

    interface CheckChangedListener {
        fun onChanged(pos: Int)
    }

    /**
     * Holds the binding of the row inflated most recently. ViewHolder reads its views from this
     * field when it is built, so each ViewHolder must be created right after the inflate that set
     * it.
     */
    private lateinit var binding: OnboardingTncItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.onboarding_tnc_item, parent, false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]

        // The title and checkbox share this listener. It flips the model flag first and then sets
        // the checkbox from it, so box and model agree after a tap on either view.
        val checkClickListener = View.OnClickListener {
            item.isSelected = !item.isSelected
            holder.checkbox.isChecked = item.isSelected
            checkChangedListener.onChanged(position)
        }

        val context = holder.title.context

        holder.detail.text =
            Html.fromHtml(
                "<u>${context.getString(R.string.onboarding_provision_terms_view_details)}</u>",
                Html.FROM_HTML_MODE_LEGACY
            )
        holder.detail.setOnClickListener {
            TncUtils.showDetailScreen(context, item.url)
        }

        holder.arrowButton.setOnClickListener {
            TncUtils.showDetailScreen(context, item.url)
        }

        holder.title.apply {
            // If the title resource is missing, the error is only logged and the title keeps the
            // text it already had.
            try {
                text = context.getString(item.title)
            } catch (e: Resources.NotFoundException) {
                Log.OnBoarding.i(
                    TAG,
                    "NotFoundException ${item.tnc} ${item.title} ${item.optionalTncType}"
                )
            }

            // Title decorations stack in this order. For TR, the name is first put inside the
            // agree-to phrase. Then an optional term is wrapped by the optional format, or, for CN
            // only, a mandatory term gets the required label appended after a space.
            if (ProvisionDataManager.getTncsCountryCode() == "TR") {
                text = context.getString(
                    R.string.onboarding_provision_terms_title_agree_to_ps,
                    text
                )
            }
            if (!item.isMandatory) {
                text = context.getString(R.string.onboarding_provision_terms_optional, text)
            } else if (ProvisionDataManager.getTncsCountryCode() == "CN") {
                text = "${text as String} ${context.getString(R.string.onboarding_provision_terms_required)}"
            }

            setOnClickListener(checkClickListener)
        }

        holder.checkbox.apply {
            isChecked = item.isSelected
            setOnClickListener(checkClickListener)
        }

        // Hiding the checkbox leaves the title's toggle listener in place.
        if (hideCheckBox) {
            holder.checkbox.visibility = View.GONE
        }

        // In reconsent mode the detail link and arrow are hidden and the underlined title opens
        // the detail page instead. Its listener replaces the toggle set above, so tapping a title
        // no longer changes selection.
        if (isReconsent) {
            holder.detail.visibility = View.GONE
            holder.arrowButton.visibility = View.GONE

            holder.title.apply {
                text = Html.fromHtml("<u>$text</u>", Html.FROM_HTML_MODE_LEGACY)
                setOnClickListener {
                    TncUtils.showDetailScreen(context, item.url)
                }
            }
        }
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val detail = binding.detail
        val title = binding.title
        val arrowButton = binding.arrowButton
        val checkbox = binding.checkbox
    }

    /**
     * With no mandatory terms, or an empty list, this is true. For example, [mandatory selected,
     * optional unselected] gives true.
     */
    fun canGoToNext(): Boolean = values.filter { term -> term.isMandatory }.all { term -> term.isSelected }
    fun isAllSelected(): Boolean = values.all { term -> term.isSelected }
    fun getOptionalTncs(): List<Term> = values.filterNot { term -> term.isMandatory }
    /**
     * CheckChangedListener is not called here.
     */
    fun selectAll(isSelected: Boolean) {
        values.forEach { term -> term.isSelected = isSelected }
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "TncAdapter"
    }
}
