/*
 * Static helpers that bind lists, images, visibility, corner styles, accessibility labels and
 * dates onto views. Each acts only on the view it is given and keeps no state, except the scroll
 * listener, which remembers its last load time. The visibility helpers map a Boolean or a list to
 * VISIBLE or GONE. submitItems hands a list to the RecyclerView's adapter on a later pass of the
 * view's message queue.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.util.DateFormatUtils;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class BindingAdapters {
    /**
     * The view is hidden whenever the list exists, even if it is empty, and shown only when the
     * list is null.
     */
    public static void setGoneIfNotNull(View view, List<?> items) {
        view.setVisibility(items != null ? View.GONE : View.VISIBLE);
    }

    public static void submitItems(DefaultRecyclerView view, List<IdWidgetItem> newItems) {
        // A null list becomes an empty one, so the adapter clears its rows instead of receiving
        // null.
        List<IdWidgetItem> items = Optional.ofNullable(newItems).orElse(Collections.emptyList());
        // The adapter must be a WidgetAdapter or null, because any other adapter type throws
        // ClassCastException here. setItems is posted, so it runs after refreshState below has
        // already returned.
        Optional.ofNullable((WidgetAdapter) view.getAdapter()).ifPresent(
                adapter -> view.post(() -> adapter.setItems(items)));
        view.refreshState();
    }

    public static void setImageWithFallback(
            AsyncImageView view,
            String imageUrl,
            Drawable errorDrawable,
            ImageView.ScaleType errorScaleType) {
        // All three arguments are required, and an empty URL counts as missing. The null passed on
        // the next line fills the placeholder slot.
        if (TextUtils.isEmpty(imageUrl) || errorDrawable == null || errorScaleType == null) {
            throw new IllegalArgumentException("All of " +
                    "imageUrl, errorImage, errorScaleType should be specified");
        }
        view.loadImageWithScaleType(imageUrl, null, errorDrawable, errorScaleType);
    }

    public static void setHiddenIfTrue(View view, Boolean isGone) {
        // A null value leaves the current visibility unchanged.
        if (isGone == null) {
            return;
        }
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    public static void setLoadMoreListener(RecyclerView recyclerView, Runnable onLoadMore) {
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // Starts at zero, so the first qualifying scroll always loads. Each listener holds its
            // own value, so each RecyclerView is throttled separately.
            private long lastLoadTime;

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                final int offsetDelta = scrollY - oldScrollY;
                // Upward and zero-length scrolls never trigger loading.
                if (offsetDelta <= 0) {
                    return;
                }
                final long now = System.currentTimeMillis();
                // Allows at most one load every 500 ms.
                if (now - lastLoadTime < 500L) {
                    return;
                }
                // Load more once the visible bottom passes 60% of the scroll range
                final int space = recyclerView.computeVerticalScrollExtent();
                final int offset = recyclerView.computeVerticalScrollOffset();
                final int range = recyclerView.computeVerticalScrollRange();
                // Example: a range of 1000 with an extent of 400 and an offset of 250 gives 650,
                // which is above 600, so onLoadMore runs. With an offset of 150 the sum is 550 and
                // nothing loads.
                if (range * 0.6f < space + offset) {
                    onLoadMore.run();
                    // The time is taken after onLoadMore returns, so the 500 ms window starts once
                    // the load has been requested.
                    lastLoadTime = System.currentTimeMillis();
                }
            }
        });
    }

    public static void setContentDescription(View view, String text) {
        UiLayoutUtils.setAccessibilityLabel(view, text);
    }

    public static void setCornerRadiusStyle(View view, AppBarMode style) {
        RoundedCornerUtils.applyRoundedCornersTo(view, style);
    }

    public static void setCornerRadius(View view, int radius) {
        RoundedCornerUtils.applyRoundedCornersWithColor(view, radius);
    }

    public static void setThemedCornerRadius(View view, int radius) {
        // Looks up the theme color resource and passes it with the radius, whereas setCornerRadius
        // passes only the radius.
        final int color = view.getContext().getColor(AssistantHomeColorResources.common_ui_theme_color);
        RoundedCornerUtils.applyRoundedCornersWithRadius(view, color, radius);
    }

    public static void setDateText(TextView view, long date) {
        final Context context = view.getContext();
        final String dateText = DateFormatUtils.formatDateDefaultZone(
                context, date,
                DateFormatUtils.DateFormatType.MM_DD_YYYY, false);
        view.setText(dateText);
    }

    public static void setVisibleIfTrue(View view, Boolean isVisible) {
        // A null value leaves visibility unchanged, the same rule as setHiddenIfTrue with the
        // mapping reversed.
        if (isVisible == null) {
            return;
        }
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleIf(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleIfNotEmpty(View view, List<?> items) {
        // A null list and an empty list both hide the view.
        final boolean visible = items != null && !items.isEmpty();
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
