/*
 * Maps a RecyclerView view type id to a view holder for the preferred capsule list. The id is
 * compared against each ItemType's id in turn. The matching layout binding is inflated into the
 * given parent without attaching it, and then wrapped. Capsule and ask-when-you-use rows get a
 * radio holder. The other known types get a plain binding holder. Category headers also hide their
 * divider. Any id that matches no type falls through to an empty LinearLayout holder, so the
 * adapter always gets a holder back and never null.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.binding.CapsuleItemBase;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleAlwaysAskBinding;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleAskBinding;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleCategoryGroupItemBinding;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleCategoryUtteranceItemBinding;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleDefaultCapsuleItemBinding;
import com.samsung.android.bixby.assistanthome.binding.CapsuleToolTipItemBinding;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.ItemType;

public class PreferredCapsuleViewHolderFactory {
    private static final String TAG = "PreferredCapsuleViewHolderFactory";

    public static CapsuleItemViewHolder createViewHolder(Context context,
                                                         ViewGroup viewGroup,
                                                         int viewType) {
        // The log text names getViewHolder although the method is createViewHolder.
        LogModule.AssiHome.debug(TAG, "getViewHolder() : " + viewType);

        if (ItemType.CAPSULE.getId() == viewType) {
            // attachToParent is false because the RecyclerView attaches the item view itself;
            // attaching it here would add it to the parent twice.
            CapsuleItemBase binding = CapsuleItemBase.inflate(LayoutInflater.from(context), viewGroup, false);
            return new CapsuleRadioViewHolder(binding);
        } else if (ItemType.TOOL_TIP.getId() == viewType) {
            CapsuleToolTipItemBinding binding = CapsuleToolTipItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new CapsuleBindingViewHolder(binding);
        } else if (ItemType.DEFAULT_CAPSULE.getId() == viewType) {
            PreferredCapsuleDefaultCapsuleItemBinding binding = PreferredCapsuleDefaultCapsuleItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new CapsuleBindingViewHolder(binding);
        } else if (ItemType.ALWAYS_ASK.getId() == viewType) {
            PreferredCapsuleAlwaysAskBinding binding = PreferredCapsuleAlwaysAskBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new CapsuleBindingViewHolder(binding);
        } else if (ItemType.CATEGORY_UTTERANCE.getId() == viewType) {
            PreferredCapsuleCategoryUtteranceItemBinding binding = PreferredCapsuleCategoryUtteranceItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new CapsuleBindingViewHolder(binding);
        } else if (ItemType.ASK_WHEN_YOU_USE.getId() == viewType) {
            PreferredCapsuleAskBinding binding = PreferredCapsuleAskBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            // This type uses the radio holder, the same as the CAPSULE branch, and not the plain
            // binding holder.
            return new CapsuleRadioViewHolder(binding);
        } else if (ItemType.CATEGORY.getId() == viewType) {
            PreferredCapsuleCategoryGroupItemBinding binding = PreferredCapsuleCategoryGroupItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            CapsuleBindingViewHolder viewHolder = new CapsuleBindingViewHolder(binding);
            // Category group rows are section headers, so the divider that the holder would
            // otherwise draw is turned off.
            viewHolder.setDividerVisible(false);
            return viewHolder;
        }

        // Fallback for an unknown view type: an empty, unbound LinearLayout keeps the list from
        // crashing but shows nothing for that row.
        return new CapsuleItemViewHolder(new LinearLayout(context));
    }
}
