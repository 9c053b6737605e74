/*
 * Shows a list of HintCard values in a RecyclerView. The first entry is drawn as a header that
 * shows only its hint text and is made non-clickable. Every later entry is drawn as a card with a
 * circular icon and hint text. Callers replace the data with setItems, and taps on item views
 * reach the listener with the view and its adapter position.
 */
package com.samsung.android.bixby.wear.assistanthome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.samsung.android.bixby.agent.common.util.ImageUtil
import com.samsung.android.bixby.wear.R
import com.samsung.android.bixby.wear.databinding.WearAssistantHomeHeaderItemBinding
import com.samsung.android.bixby.wear.databinding.WearAssistantHomeHintItemBinding

class HintCardAdapter(val listener: (View, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val hintCardList = ArrayList<HintCard>()

    /**
     * Replaces the whole list without calling any notify method, so a refresh must be requested
     * separately afterwards.
     */
    fun setItems(list: List<HintCard>) {
        hintCardList.clear()
        hintCardList.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type equals the position (see getItemViewType), so type 0 is the header and any
        // other value is a hint card.
        return if (viewType == 0) {
            val hintItem = LayoutInflater.from(parent.context).inflate(R.layout.wear_assistant_home_header_item, parent, false)
            HeaderViewHolder(hintItem)
        } else {
            val hintItem = LayoutInflater.from(parent.context).inflate(R.layout.wear_assistant_home_hint_item, parent, false)
            HintCardViewHolder(hintItem)
        }
    }

    override fun getItemCount(): Int {
        return hintCardList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hintCard = hintCardList[position]
        // Picks the holder cast by position rather than by view type; this matches
        // onCreateViewHolder only because the two are the same number.
        if (position == 0) {
            (holder as HeaderViewHolder).binding.hintText.text = hintCard.hintText
            holder.itemView.isClickable = false
        } else {
            (holder as HintCardViewHolder).binding.let {
                Glide.with(it.icon.context).load(hintCard.icon).into(it.icon)
                ImageUtil.loadCircle(it.icon, hintCard.icon, R.drawable.wear_hint_card_default_icon)
                it.hintText.text = hintCard.hintText
            }
        }
    }

    // Each position is its own view type; position 0 is the header
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class HintCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = WearAssistantHomeHintItemBinding.bind(itemView)
        init {
            // adapterPosition is read at click time, so it reflects the current position and can
            // be RecyclerView.NO_POSITION (-1) while a layout is pending.
            itemView.setOnClickListener { listener.invoke(itemView, adapterPosition) }
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = WearAssistantHomeHeaderItemBinding.bind(itemView)
        init {
            itemView.setOnClickListener { listener.invoke(itemView, adapterPosition) }
        }
    }
}
