/*
 * Binds a card whose body is the content's title area. It runs the base card setup and padding,
 * then adds the title area's slot views.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class TitleCardViewHolder extends CardViewViewHolder<Content> {
    public TitleCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content data, boolean maximize, String halign) {
        super.setItem(data, maximize, halign);
        CardView cardView = (CardView) itemView;
        Context context = cardView.getContext();

        populateCardView(data);
        addCardPadding(data);

        LinearLayout titleArea = cardView.findViewById(R.id.ttc_title_area);
        // Unlike the thumbnail holders, this passes getTitleArea() on without a null check.
        data.addSlotView(context, data.getTitleArea(), titleArea);
    }
}
