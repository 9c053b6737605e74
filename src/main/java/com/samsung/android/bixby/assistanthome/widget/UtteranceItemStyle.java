/*
 * Applies one style to an utterance row. Executable rows get dp paddings, a top margin and a
 * background drawable, while other rows get none, and the text is either centered or
 * start-aligned. bindItem reads the icon's visibility and the text already on the row, so both
 * must be set before it runs. The text passes through an overridable formatter.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;

import java.util.Optional;
import java.util.function.Function;

public class UtteranceItemStyle {
    private final int paddingStartWithoutIcon;
    private final int paddingStartWithIcon;
    private final int paddingTop;
    private final int paddingEnd;
    private final int paddingBottom;
    /**
     * Read only by bindItem, and only when showMargin is true.
     */
    protected int topMarginDp;
    /**
     * Zero for non-executable rows, which clears any background the row had.
     */
    protected int backgroundRes;
    private final int textAlignment;

    /**
     * Executable rows get 20 dp start padding without an icon, 14 dp with one, 14 dp top and
     * bottom, 20 dp end and a 12 dp top margin. Other rows get no padding and a 16 dp top margin.
     */
    public UtteranceItemStyle(boolean executable, boolean centerAligned) {
        topMarginDp = executable ? 12 : 16;
        paddingStartWithoutIcon = executable ? 20 : 0;
        paddingStartWithIcon = executable ? 14 : 0;
        paddingTop = executable ? 14 : 0;
        paddingEnd = executable ? 20 : 0;
        paddingBottom = executable ? 14 : 0;
        backgroundRes = executable ? Drawables.assistanthome_utterance_view_item_background : 0;
        textAlignment = centerAligned ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_TEXT_START;
    }

    protected Function<CharSequence, SpannableStringBuilder> createTextFormatter() {
        return text -> {
            if (TextUtils.isEmpty(text)) {
                // Null or empty text becomes an empty spannable.
                return new SpannableStringBuilder("");
            }
            return ConversationUtils.toSpannable(text.toString());
        };
    }

    private int dpToPx(Context context, int dp) {
        return (int) CommonUtils.dpToPxInt(context, dp);
    }

    public void bindItem(View item, int iconResource, int textResource, boolean showMargin) {
        final ImageView imageView = item.findViewById(iconResource);
        final TextView textView = item.findViewById(textResource);
        // If either view is missing, the row is left untouched.
        if (imageView != null && textView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                // Sets the icon to a 24 dp square.
                layoutParams.height = layoutParams.width = (int) CommonUtils.dpToPxInt(imageView.getContext(), 24);
                imageView.setLayoutParams(layoutParams);
            }

            textView.setTextAlignment(textAlignment);
            // A subclass may return null to leave the text as it is.
            Optional.ofNullable(createTextFormatter()).ifPresent(formatter -> {
                // Reformats the text the view already holds, so calling bindItem before the text
                // is set formats the old text.
                textView.setText(formatter.apply(textView.getText()));
            });
            item.setBackgroundResource(backgroundRes);

            // Example: an executable row with a visible icon starts 14 dp in; with the icon GONE
            // it starts 20 dp in.
            final int paddingStart = (imageView.getVisibility() == View.VISIBLE ? paddingStartWithIcon : paddingStartWithoutIcon);
            item.setPaddingRelative(dpToPx(item.getContext(), paddingStart),
                    dpToPx(item.getContext(), paddingTop),
                    dpToPx(item.getContext(), paddingEnd),
                    dpToPx(item.getContext(), paddingBottom));

            // When false, any existing top margin is kept.
            if (showMargin) {
                final ViewGroup.LayoutParams layoutParams2 = item.getLayoutParams();
                final ViewGroup.MarginLayoutParams marginLayoutParams;

                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                } else {
                    // Rows without margin params get new ones that fill the width and wrap the
                    // height.
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                marginLayoutParams.topMargin = dpToPx(item.getContext(), topMarginDp);
                item.setLayoutParams(marginLayoutParams);
            }
        }
    }
}
