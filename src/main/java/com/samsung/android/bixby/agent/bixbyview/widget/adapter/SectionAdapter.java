/*
 * Adapts a details layout's sections to rows of a vertical list. Each row shows the section title
 * in the Title_S style when there is one and gives the section's contents their own nested list
 * with a ContentAdapter. The listener, result id, ref and label given to the constructor are
 * handed to every nested adapter, and each position has its own view type.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.Section;
import com.samsung.android.bixby.agent.bixbyview.widget.decorator.ContentDecorator;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per section: its title, when it has one, over the list of its contents. The result's id
 * and ref are handed to every content holder.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public RecyclerView mContents;

        public SectionViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.section_title);
            mContents = itemView.findViewById(R.id.section_contents);
        }
    }

    public List<Section> mSectionList;
    public ContentAdapter.ContentAdapterListener mListener;
    public String mResultId;
    public String mRef;
    public String mLabel;

    /**
     * A null section list is replaced by an empty one, so getItemCount and onBindViewHolder never
     * see null.
     */
    public SectionAdapter(List<Section> sectionList, ContentAdapter.ContentAdapterListener listener, String resultId,
                          String ref, String label) {
        mSectionList = sectionList != null ? sectionList : new ArrayList<>();
        mListener = listener;
        mResultId = resultId;
        mRef = ref;
        mLabel = label;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        Section section = mSectionList.get(position);
        if (TextUtils.isEmpty(section.getTitle())) {
            holder.mTitle.setVisibility(View.GONE);
        } else {
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.mTitle.setText(section.getTitle());
            BixbyViewStyler.applyTextStyle(holder.mTitle, "Title_S");
        }

        // A section without contents gets an empty list, so an empty nested list is still set up.
        List<Content> contents = section.getContents() != null ? section.getContents() : new ArrayList<>();
        RecyclerView recyclerView = holder.mContents;
        // A new vertical layout manager is set on each bind, and nested scrolling is turned off so
        // the inner list does not scroll apart from the outer one.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // A decorator is added only when the list has none, so binding the row again does not
        // stack a second decoration; the decorator keeps the content list it got on that first
        // bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            ContentDecorator decorator = new ContentDecorator(recyclerView.getContext());
            decorator.setContentList(contents);
            recyclerView.addItemDecoration(decorator);
        }
        // Each bind builds a fresh ContentAdapter for this section's contents, sharing the
        // listener, result id, ref and label; the empty strings and false flags are passed as they
        // stand.
        recyclerView.setAdapter(new ContentAdapter(contents, mListener, false, "", "", mResultId, mRef, mLabel, false));
    }

    @Override
    public int getItemCount() {
        return mSectionList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the stable id, matching the one view type per position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, as in the other adapters, so rows are never recycled.
        return position;
    }
}
