/*
 * Shows one row per Result, each an inflated section_list layout hosting a nested vertical
 * RecyclerView of that result's sections. Binding takes the sections from the summary layout when
 * present, otherwise from details, and hides the row when neither exists. The inner list is wired
 * with a SectionDecorator and a SectionAdapter carrying the result id and ref. Selectable rows
 * take the view's selected state from the result and toggle it on tap, and every filled row is
 * tagged with its result id.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.data.Details;
import com.samsung.android.bixby.agent.bixbyview.data.Layouts;
import com.samsung.android.bixby.agent.bixbyview.data.Result;
import com.samsung.android.bixby.agent.bixbyview.data.Section;
import com.samsung.android.bixby.agent.bixbyview.data.Summary;
import com.samsung.android.bixby.agent.bixbyview.widget.decorator.SectionDecorator;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {

    public LayoutInflater mLayoutInflater;
    public List<Result> mResultList;
    public boolean mSelectable;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mSectionList;

        public MyViewHolder(LinearLayout sectionList) {
            super(sectionList);
            mSectionList = sectionList;
        }
    }

    public ResultAdapter(List<Result> resultList, boolean selectable) {
        mResultList = resultList;
        mSelectable = selectable;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent's context and reused for every later row.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }

        LinearLayout sectionList = (LinearLayout) mLayoutInflater.inflate(R.layout.section_list, parent, false);
        return new MyViewHolder(sectionList);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Result result = mResultList.get(position);

        String id = result.getId();
        String ref = result.getRef();
        boolean selected = result.getSelected();

        Layouts layouts = result.getLayouts();

        Summary summary = layouts.getSummary();
        Details details = layouts.getDetails();

        List<Section> sections = null;
        // A present summary wins even when its section list is null; details are then not
        // consulted, and the row is neither shown nor hidden here.
        if (summary != null || details != null) {

            // summary first
            if (summary != null) {
                sections = summary.getSections();
            }

            // summary 없고 details에 있는 경우..
            else if (summary == null && details != null) {
                sections = details.getSections();
            }
        } else {
            // Hidden only when the result has neither layout; a row that gets sections is set
            // visible again below, which a reused holder needs.
            holder.mSectionList.setVisibility(View.GONE);
        }

        if (sections != null) {
            holder.mSectionList.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) holder.mSectionList.findViewById(R.id.section_list);
            initContentRecyclerView(sections, recyclerView, id, ref);

            if (mSelectable) {
                holder.mSectionList.setOnClickListener(view -> { view.setSelected(!view.isSelected());});
                // Reapplied on each bind, so the row shows the result's flag rather than a toggle
                // left from an earlier bind.
                holder.mSectionList.setSelected(selected);
            }

            // Stores the result id on the row view under R.id.item_id.
            holder.mSectionList.setTag(R.id.item_id, result.getId());
        }
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only at the same position.
        return position;
    }

    public final void initContentRecyclerView(List<Section> sections, RecyclerView recyclerView, String resultId, String ref) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Walks backwards so removal at i leaves lower indices valid. Only SectionDecorator
        // instances go, so other decorations stay while section decorators never stack on rebind.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof SectionDecorator) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(new SectionDecorator(recyclerView.getContext(), sections));
        SectionAdapter sectionAdapter = new SectionAdapter(sections, null, resultId, ref, "");
        recyclerView.setAdapter(sectionAdapter);
    }

}
