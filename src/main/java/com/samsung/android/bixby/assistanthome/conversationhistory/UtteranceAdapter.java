/*
 * Nested list adapter showing one row per utterance of a history item; HistoryViewHolder hands it
 * each item's utterances on bind.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UtteranceAdapter extends RecyclerView.Adapter<UtteranceViewHolder> {

    private List<HistoryItem.Utterance2> utterances = new ArrayList<>();

    @Override
    public void onBindViewHolder(UtteranceViewHolder holder, int position) {
        holder.bind(utterances.get(position));
    }

    @Override
    public UtteranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UtteranceViewHolder(parent.getContext());
    }

    @Override
    public int getItemCount() {
        return utterances.size();
    }

    public void setUtterances(List<HistoryItem.Utterance2> utterances) {
        // Keeps the given list reference, not a copy, and rebinds all rows.
        this.utterances = utterances;
        notifyDataSetChanged();
    }
}
