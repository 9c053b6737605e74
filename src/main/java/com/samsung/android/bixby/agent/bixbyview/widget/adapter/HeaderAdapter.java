/*
 * Renders a Header as at most one row: one when the header has a section list, none when that list
 * is null. The row is an inflated section_list layout whose inner RecyclerView gets a vertical
 * layout manager, a SectionDecorator over the sections and a SectionAdapter for them. When
 * selectable, tapping the row toggles its selected state.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.data.Header;
import com.samsung.android.bixby.agent.bixbyview.data.Section;
import com.samsung.android.bixby.agent.bixbyview.widget.decorator.SectionDecorator;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.List;

/**
 * A single row for the header. The row hosts a nested vertical section list.
 */
public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder> {

    public LayoutInflater mLayoutInflater;
    public Header mHeader;
    public boolean mSelectable;

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mSectionList;

        public HeaderViewHolder(LinearLayout sectionList) {
            super(sectionList);
            mSectionList = sectionList;
        }
    }

    public HeaderAdapter(Header header, boolean selectable) {
        mHeader = header;
        mSelectable = selectable;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent's context and reused for every later row.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }

        LinearLayout sectionList = (LinearLayout) mLayoutInflater.inflate(R.layout.section_list, parent, false);
        return new HeaderViewHolder(sectionList);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        List<Section> sections = mHeader.getSections();

        if (sections != null) {
            holder.mSectionList.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) holder.mSectionList.findViewById(R.id.section_list);
            initContentRecyclerView(sections, recyclerView, null, null);

            if (mSelectable) {
                // Each click flips the row's selected state; no starting state is applied from the
                // header.
                holder.mSectionList.setOnClickListener(view -> { view.setSelected(!view.isSelected());});
            }
        }
    }

    @Override
    public int getItemCount() {
        List<Section> sections = mHeader.getSections();
        // An empty but non-null list still yields one row.
        return sections != null ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final void initContentRecyclerView(List<Section> sections, RecyclerView recyclerView, String resultId, String ref) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The inner list does not take part in nested scrolling with its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        while (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new SectionDecorator(recyclerView.getContext(), sections));
        SectionAdapter sectionAdapter = new SectionAdapter(sections, null, null, null, "");
        recyclerView.setAdapter(sectionAdapter);
    }

}
