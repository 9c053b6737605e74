/*
 * Shows a list of Promotion cards in a RecyclerView, each with thumbnail, title, start and end
 * dates, and expired and new badges. setItems replaces the whole list and redraws everything.
 * onCreateViewHolder inflates one CardView per holder, and onBindViewHolder fills it and wires the
 * tap. A tap logs an analytics event, opens the promotion's link with ACTION_VIEW, passes the
 * promotion id to the shared PromotionViewModel, and hides the new badge shortly after.
 */
package com.samsung.android.bixby.assistanthome.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionItemAdapter extends RecyclerView.Adapter<PromotionItemAdapter.PromotionItemHolder> {
    /**
     * Starts empty so getItemCount is 0 before setItems. setItems stores the caller's list
     * reference as is, and it must not be null because getItemCount calls size() on it.
     */
    private List<Promotion> promotions = new ArrayList<>();
    private PromotionViewModel viewModel;

    PromotionItemAdapter(PromotionViewModel vm) {
        viewModel = vm;
    }

    /**
     * The view only supplies a Context for DateFormatUtils. The value goes through unchanged with
     * the MM_DD_YYYY type in the default zone, and the final false is passed as given.
     */
    private String formatDate(View view, long date) {
        Context context = view.getContext();
        return DateFormatUtils.formatDateDefaultZone(
                context,
                date,
                DateFormatUtils.DateFormatType.MM_DD_YYYY,
                false);
    }

    /**
     * The order is: log the link, send the analytics event with the title, launch the link, report
     * the id to the view model, then schedule the badge change. All of these read the list entry
     * at the position captured when the holder was bound.
     */
    private void onItemClick(int position, final PromotionItemHolder holder, View itemView) {
        LogModule.Repository.debug("PromotionItemAdapter", "LINK : " + promotions.get(position).getLink());

        Map<String, String> params = new HashMap<>();
        params.put("Event title", promotions.get(position).getTitle());
        AnalyticsUiLog.logEventFull("1210",
                null,
                "12103",
                null,
                params);

        launchEventDetail(itemView.getContext(), promotions.get(position).getLink());
        viewModel.setRegion(promotions.get(position).getId());

        // The Handler is tied to the calling thread's looper, here the main thread, so the badge
        // disappears 700 ms after the tap on the UI thread.
        new Handler().postDelayed(() -> holder.newBadge.setVisibility(View.GONE), 700);
    }

    private void launchEventDetail(Context context, String link) {
        LogModule.AssiHome.debug("PromotionItemAdapter", "launchEventDetail() + " + link);

        // A null or empty link launches nothing, though the analytics event and setRegion have
        // already run.
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            intent.putExtra("screenId", "1210");

            LaunchUtils.startActivity(context, intent);
        }
    }

    /**
     * Only these five views fade; the badges keep their own alpha, so an expired card at 0.3 still
     * shows its expired badge fully opaque.
     */
    private void setItemAlpha(final PromotionItemHolder holder, float alpha) {
        holder.thumbnail.setAlpha(alpha);
        holder.titleText.setAlpha(alpha);
        holder.startDateText.setAlpha(alpha);
        holder.endDateText.setAlpha(alpha);
        holder.cardTint.setAlpha(alpha);
    }

    @Override
    public void onBindViewHolder(final PromotionItemHolder holder, int position) {
        LogModule.AssiHome.debug("PromotionItemAdapter", "onBindViewHolder() - position : ");

        // The range check skips binding for any position outside the current list, leaving the
        // holder as it was.
        if (0 <= position && position < getItemCount()) {
            Context ctx = holder.itemView.getContext();
            // The same list placeholder drawable is passed for both placeholder arguments of the
            // image loader.
            Drawable placeholder = ctx.getDrawable(Drawables.assistanthome_promotion_list_dummy);
            ImageUtil.loadImageWithPlaceholders(holder.thumbnail,
                    promotions.get(position).getImgUrl(),
                    placeholder, placeholder);

            holder.titleText.setText(promotions.get(position).getTitle());

            // Start and end dates arrive as strings and must hold decimal long values; anything
            // else makes parseLong throw during binding.
            holder.startDateText.setText(formatDate(
                    holder.startDateText,
                    Long.parseLong(promotions.get(position).getStartDate())));

            holder.endDateText.setText(formatDate(
                    holder.endDateText,
                    Long.parseLong(promotions.get(position).getEndDate())));

            // Both branches set alpha and badge explicitly because holders are recycled; otherwise
            // a card could keep the faded look or badge of the item it showed before.
            if (promotions.get(position).isExpired(System.currentTimeMillis())) {
                setItemAlpha(holder, 0.3F);
                holder.expiredBadge.setVisibility(View.VISIBLE);
            } else {
                setItemAlpha(holder, 1);
                holder.expiredBadge.setVisibility(View.GONE);
            }

            if (promotions.get(position).isNew(System.currentTimeMillis())) {
                holder.newBadge.setVisibility(View.VISIBLE);
            } else {
                holder.newBadge.setVisibility(View.GONE);
            }

            // The listener captures this bind's position. After setItems, notifyDataSetChanged
            // rebinds the visible cards, which replaces it.
            holder.itemView.setOnClickListener(v -> onItemClick(position, holder, v));
        }
    }

    @Override
    public PromotionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogModule.AssiHome.debug("PromotionItemAdapter", "onCreateViewHolder()");

        CardView itemView = (CardView) LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.assi_home_promotion_list_item, parent, false);
        return new PromotionItemHolder(itemView);
    }

    public void setItems(List<Promotion> items) {
        LogModule.AssiHome.debug("PromotionItemAdapter", "setItems()");

        this.promotions = items;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    /**
     * Looks up each child view once per inflated card, so binding only sets values.
     */
    static class PromotionItemHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView expiredBadge;
        private TextView cardTint;
        private TextView newBadge;
        private TextView titleText;
        private TextView startDateText;
        private TextView endDateText;

        PromotionItemHolder(View itemView) {
            super(itemView);
            LogModule.AssiHome.debug("PromotionItemAdapter", "PromotionItemHolder()");

            thumbnail = itemView.findViewById(AssistantHomeResources.assihome_event_list_image);
            titleText = itemView.findViewById(AssistantHomeResources.assihome_event_list_title);
            startDateText = itemView.findViewById(AssistantHomeResources.assihome_event_list_start);
            cardTint = itemView.findViewById(AssistantHomeResources.assihome_event_list_tild);
            endDateText = itemView.findViewById(AssistantHomeResources.assihome_event_list_end);
            newBadge = itemView.findViewById(AssistantHomeResources.assi_home_promotion_new_badge);
            expiredBadge = itemView.findViewById(AssistantHomeResources.assi_home_promotion_expired_badge);
        }
    }
}
