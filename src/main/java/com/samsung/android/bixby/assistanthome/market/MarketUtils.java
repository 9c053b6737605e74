/*
 * Static helpers for market screens: opening the market through a network check, colouring every
 * case-insensitive keyword match in a string, summing a view's top offsets up to an ancestor, and
 * checking how far a RecyclerView has scrolled.
 */
package com.samsung.android.bixby.assistanthome.market;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

public class MarketUtils {

    public static void openMarket(Context context, Consumer<Context> consumer) {
        // Passes the callback and context on to AssistantHomeUtils.runIfNetworkAvailable.
        AssistantHomeUtils.runIfNetworkAvailable(context, consumer);
    }

    public static SpannableStringBuilder highlightKeywords(String target, List<String> keywords, int color) {
        List<int[]> ranges = new ArrayList<>();
        for (String keyword : keywords) {
            // Skip empty keyword.
            if(TextUtils.isEmpty(keyword)) {
                continue;
            }
            // Both sides are lowercased with Locale.ROOT, so matching ignores case whatever the
            // device locale is.
            int i = target.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
            int start = 0;
            int end;
            String remaining = target;
            while (i > -1) {
                // drop the text up to and including the first character of the match
                remaining = remaining.substring(i+1);
                start += i;
                end = start + keyword.length();
                ranges.add(new int[]{start, end});
                start += 1;
                i = remaining.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
            }
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(target);
        for (int[] range : ranges) {
            // Each range gets its own span object, and overlapping ranges each get a span.
            spannable.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * Sums each view's hit-rect top, taken in its parent's coordinates, while walking up the
     * parents. child must be viewGroup or a descendant of it, because the walk stops only on
     * reaching viewGroup. Passing viewGroup itself returns 0.
     */
    public static int getTopOffset(ViewGroup viewGroup, View child) {
        LogModule.AssiHome.info("MarketUtils", "getTop() : " + child.toString());
        int offset = 0;
        Rect hit = new Rect();
        while (!viewGroup.equals(child)) {
            child.getHitRect(hit);
            offset += hit.top;
            child = (View) child.getParent();
        }
        return offset;
    }

    public static boolean isScrolledBeyond(RecyclerView view, float ratio) {
        // For a scroll range of 1000 and ratio 0.8, an offset of 300 plus an extent of 600 gives
        // 900, which is more than 800, so the result is true.
        return view.computeVerticalScrollRange() * ratio <
                view.computeVerticalScrollOffset() + view.computeVerticalScrollExtent();
    }
}
