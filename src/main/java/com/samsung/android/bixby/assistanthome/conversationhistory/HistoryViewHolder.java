/*
 * Holder for one history row. It binds the item through data binding, shows the item's utterances
 * in a nested list and shows a checkbox in selection mode. A shortcut icon lets the first
 * utterance be pinned as a home-screen shortcut, and bind decides whether the icon is shown.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.view.View;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.assistanthome.binding.ConversationHistoryItemBinding;
import com.samsung.android.bixby.assistanthome.util.ApiCompatUtils;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

class HistoryViewHolder extends ConversationViewHolder<HistoryItem> {

    private final ConversationHistoryItemBinding binding;
    /**
     * One nested adapter per holder; bind swaps its utterance list each time the holder is reused.
     */
    private final UtteranceAdapter adapter = new UtteranceAdapter();

    HistoryViewHolder(final View itemView) {
        super(itemView);
        binding = ConversationHistoryItemBinding.bind(itemView);
        setUpAdapter();
    }

    private void setUpAdapter() {
        binding.commandList.setAdapter(adapter);
    }

    /**
     * Passes the first utterance's quoted text and the item's shortcut label to the shortcut
     * request.
     */
    private void createShortcut(final HistoryItem item, final View v) {
        LogModule.AssiHome.debug("HistoryViewHolder", "make shortcut. utterance : " + item.getUtterances().get(0).getQuotedText());
        AssistantHomeUtils.requestUtteranceShortcut(binding.getRoot().getContext(), item.getUtterances().get(0).getQuotedText(), item.getShortcutLabel());
    }

    @Override
    public void bind(HistoryItem item) {
        super.bind(item);
        LogModule.AssiHome.debug("HistoryViewHolder", "onBind() mIsDeleteModeEnabled:"+item.isSelectionMode());
        binding.checkBox.setVisibility(item.isSelectionMode() ? View.VISIBLE : View.GONE);
        binding.checkBox.setChecked(item.isSelected());
        binding.setConversation(item);
        adapter.setUtterances(item.getUtterances());

        Vendor.getUiControl().applyIconStyle(binding.shortcutIcon);
        // The listener is set on every bind, even when the icon ends up hidden.
        binding.shortcutIcon.setOnClickListener(v -> createShortcut(item, v));
        boolean isDexMode = DexUtils.isDexModeActive(itemView.getContext());
        // The && stops before reading element 0 when the device type differs; when it matches, the
        // utterance list must be non-empty.
        boolean isMatched = DeviceInfoUtils.getDeviceType().equals(item.getDeviceId()) && !item.getUtterances().get(0).getQuotedText().isEmpty();
        boolean isRequestingPinSupport = ApiCompatUtils.isPinShortcutSupported(itemView.getContext());
        // The icon is shown only outside DeX and selection mode, for an item from this device type
        // whose first utterance has text, where pinned shortcuts are supported.
        binding.shortcutIcon.setVisibility(isDexMode || item.isSelectionMode() || !isMatched || !isRequestingPinSupport ? View.GONE : View.VISIBLE);
    }
}
