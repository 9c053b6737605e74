/*
 * Shows two input cells, a left and a right one, each inside its own card, and stacks the cards in
 * a vertical LinearLayout. setItem runs the base binding and then hands off to
 * populateSplitInputCellLayout. That method styles the root layout and passes each card container
 * and each input cell view to a helper, using getLeftContent for one half and getRightContent for
 * the other. prepareCardView sizes and styles a card and makes it tappable only when its content
 * carries an intent. prepareInputCellViews fills the label and value texts.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class SplitInputCellHolder extends BaseViewHolder<Content> {
    public SplitInputCellHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content data, boolean maximize, String halign) {
        super.setItem(data, maximize, halign);
        populateSplitInputCellLayout(data, itemView.getContext());
    }

    public final void populateSplitInputCellLayout(Content data, Context context) {
        // The cast needs the inflated root view to be a LinearLayout; any other type throws
        // ClassCastException here.
        LinearLayout layout = (LinearLayout) itemView;
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The weight sum of 2 matches the weight of 1 that prepareCardView gives each card, so the
        // two cards share any spare vertical space equally.
        layout.setWeightSum(2);

        // Both halves are used without a null check, because prepareCardView calls getIntent on
        // them, so getLeftContent and getRightContent must both return non-null content.
        prepareCardView(
                context,
                itemView.findViewById(R.id.card_view_left),
                data.getLeftContent()
        );
        prepareCardView(
                context,
                itemView.findViewById(R.id.card_view_right),
                data.getRightContent()
        );

        prepareInputCellViews(itemView.findViewById(R.id.input_cell_view_left), data.getLeftContent());
        prepareInputCellViews(itemView.findViewById(R.id.input_cell_view_right), data.getRightContent());
    }

    /**
     * Each card gets a top margin of watch_global_padding. The gap therefore also appears above
     * the first card, not only between the two.
     */
    public final void prepareCardView(Context context, CardView cardView, Content data) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int globalMargin = context.getResources().getDimensionPixelSize(R.dimen.watch_global_padding);
        lp.weight = 1;
        lp.setMargins(0, globalMargin, 0, 0);
        cardView.setLayoutParams(lp);

        int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.watch_side_padding_24);
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.watch_side_padding_30);
        // Content padding sits inside the card, between the background drawable and the input
        // cell. Its horizontal and vertical amounts come from two separate dimensions.
        cardView.setContentPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );
        // Setting elevation to zero removes the card shadow, so the background drawable set next
        // is all that outlines the card.
        cardView.setCardElevation(0);
        cardView.setBackgroundResource(R.drawable.bixby_view_card_background_watch);

        // When there is no intent, the else branch clears the click listener and clickability.
        // This stops a card that was bound earlier to an item with an intent from staying
        // tappable.
        if (data.getIntent() != null) {
            BixbyViewStyler.setRippleEffect(context, cardView);
            // The lambda captures data, so a tap opens the intent of the item bound at that
            // moment. It looks up the inflater from the card itself and passes false through as
            // is.
            cardView.setOnClickListener(v -> BixbyViewInflater.getInstance(cardView).openIntent(data.getIntent(), false));
        } else {
            cardView.setOnClickListener(null);
            cardView.setClickable(false);
        }
    }

    /**
     * Both TextViews get a named style first, then a single line with an end ellipsis. A long
     * label or value is cut with "…" instead of wrapping and making the card taller.
     */
    public final void prepareInputCellViews(View item, Content content) {
        TextView textLabel = item.findViewById(R.id.text_label);
        BixbyViewStyler.applyTextStyle(textLabel, "Detail_M_Soft");
        textLabel.setSingleLine();
        textLabel.setEllipsize(TextUtils.TruncateAt.END);
        textLabel.setText(content.getLabel());

        TextView textValue = item.findViewById(R.id.text_value);
        BixbyViewStyler.applyTextStyle(textValue, "Title_S");
        textValue.setSingleLine();
        textValue.setEllipsize(TextUtils.TruncateAt.END);
        textValue.setText(content.getValue());
    }
}
