/*
 * Binds a date-header row of the conversation history list: it writes the header item's label into
 * its TextView and reports the row as full-span.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.view.View;
import android.widget.TextView;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;

class DateViewHolder extends ConversationViewHolder<DateHeaderItem> {

    private TextView dateView;

    DateViewHolder(View itemView) {
        super(itemView);
        dateView = itemView.findViewById(AssistantHomeResources.assistanthome_conversation_history_date);
    }

    @Override
    protected boolean isFullSpan() {
        return true;
    }

    @Override
    public void bind(DateHeaderItem data) {
        super.bind(data);
        dateView.setText(data.getLabel());
    }
}
