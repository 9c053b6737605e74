/*
 * Utterance list for market screens that supplies its own item style. createItemStyle builds an
 * ItemStyle without numbers. That style picks the text colour and background from the mono flag.
 * When each item is bound it gets that colour, the theme background when no drawable applies, and
 * rounded corners.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.widget.UtteranceItemStyle;
import com.samsung.android.bixby.assistanthome.widget.UtteranceListView;

public class MarketUtteranceListView extends UtteranceListView {

    public MarketUtteranceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketUtteranceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected UtteranceItemStyle createItemStyle(boolean mono) {
        // includeNumber is always false here.
        return new ItemStyle(mono, false);
    }

    private static class ItemStyle extends UtteranceItemStyle {

        private final int textColorRes;

        public ItemStyle(boolean useMonoTheme, boolean includeNumber) {
            super(true, includeNumber);
            textColorRes = useMonoTheme ? AssistantHomeColorResources.basic_text_color :
                    AssistantHomeColorResources.basic_text_color_40;
            // Without the mono theme no background drawable is set; bindItem then paints the theme
            // background colour instead.
            backgroundRes =
                    useMonoTheme ? Drawables.assistanthome_utterance_view_item_mono_background : Resources.ID_NULL;
            topMarginDp = 12;
        }

        @Override
        public void bindItem(final View view, int index, int textViewId, boolean mono) {
            super.bindItem(view, index, textViewId, mono);

            if (backgroundRes == Resources.ID_NULL) {
                view.setBackgroundColor(view.getContext().getColor(AssistantHomeColorResources
                        .assi_home_theme_bg_color));
            }

            TextView textView = view.findViewById(textViewId);
            textView.setTextColor(view.getContext().getColor(textColorRes));

            // Rounded corners are applied on every bind, after the parent's binding and the
            // colours above.
            RoundedCornerUtils.applyRoundedCorners(view);
        }
    }
}
