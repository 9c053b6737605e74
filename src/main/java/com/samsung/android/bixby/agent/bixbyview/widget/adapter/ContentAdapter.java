/*
 * Shows a list of Content items, creating each row's holder from ViewHolderFactory by that item's
 * $type. The view type is the position itself, so onCreateViewHolder receives the row index and
 * reads the item there; a recycled holder only returns to the position it was made for. Binding
 * fills an item's empty label and color from the adapter-wide defaults, then hands it to the
 * holder with the layout weight flag and horizontal alignment.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.viewholder.ViewHolderFactory;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ContentAdapterListener {
    }

    public List<Content> mContentList;
    public boolean mApplyLayoutWeight;
    public String mHAlign;
    public String mColor;
    public String mResultId;
    public String mRef;
    public String mLabel;
    public boolean mIsInsideCard;

    public ContentAdapter(List<Content> contentList, ContentAdapterListener listener, boolean applyLayoutWeight, String hAlign, String color,
                          String resultId, String ref, String label, boolean isInsideCard) {
        mContentList = contentList;
        mApplyLayoutWeight = applyLayoutWeight;
        mHAlign = hAlign;
        mColor = color;
        mResultId = resultId;
        mRef = ref;
        mLabel = label;
        mIsInsideCard = isInsideCard;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType carries the position, as set by getItemViewType; every new holder gets the
        // result id and ref.
        BaseViewHolder viewHolder = createContentViewHolder(parent, viewType);
        viewHolder.setResultId(mResultId);
        viewHolder.setRef(mRef);

        return viewHolder;
    }

    public final BaseViewHolder createContentViewHolder(ViewGroup parent, int position) {
        return ViewHolderFactory.create(parent.getContext(), parent, mContentList.get(position).get$type());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Content content = mContentList.get(position);
        // The defaults are written into the Content objects themselves, so they stay in the list
        // after binding; an item's own non-empty label or color is kept.
        content.setInsideCard(mIsInsideCard);

        if (TextUtils.isEmpty(content.getLabel())) {
            content.setLabel(mLabel);
        }

        if (TextUtils.isEmpty(content.getColor())) {
            content.setColor(mColor);
        }

        holder.setItem(mContentList.get(position), mApplyLayoutWeight, mHAlign);
    }

    @Override
    public int getItemCount() {
        int count = mContentList.size();
        // a trailing divider is not shown
        if (count > 0 && mContentList.get(count - 1).get$type().equals("Divider")) {
            // Only the last item is dropped: [Text, Divider] counts 1, and two trailing dividers
            // still leave one shown.
            --count;
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, which createContentViewHolder relies on to index the list.
        return position;
    }

}
