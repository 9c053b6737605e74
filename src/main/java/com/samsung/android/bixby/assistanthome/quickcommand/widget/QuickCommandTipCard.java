/*
 * Inflates a tip card layout into itself and, once setView picks a view type, fills in its text
 * and background for that type. setView stores the type, updateText chooses a string resource and
 * a numeric format argument, and updateBackground adjusts padding and background; both updates
 * read the shared viewType field. Only types 0 and 1 produce text; any other value, including the
 * initial -1, logs an error and leaves the inflated text unchanged.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;

public class QuickCommandTipCard extends FrameLayout {
    /**
     * Stays -1 until setView is called, and updateText treats -1 like any other unsupported type.
     */
    private int viewType = -1;

    public QuickCommandTipCard(Context context) {
        this(context, null);
    }

    public QuickCommandTipCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, LayoutIds.assistanthome_quickcommand_tip_card, this);
    }

    public void updateText() {
        TextView textView = findViewById(AssistantHomeResources.quickcommand_tip_card_textview);

        Resources resources = textView.getResources();

        // -1 means that no case matched, and it is checked below before any resource lookup.
        int stringResId = -1;
        int formatArgs = -1;

        switch(viewType) {
            case 0:
                stringResId = StringResources.assi_home_myprofile_quickcommand_reach_maximum_number_of_command_popup_text;
                formatArgs = 99;
                break;
            case 1:
                stringResId = StringResources.assi_home_myprofile_quickcommand_reach_maximum_number_of_quickcommand_popup_text;
                formatArgs = 100;
                break;
        }

        if (stringResId == -1) {
            LogModule.AssiHome.error("QuickCommandTipCard", "resId is not set. abort. viewType = " + viewType);
            return;
        }

        // The format argument is substituted into the chosen string, so type 0 renders with 99 and
        // type 1 with 100.
        textView.setText(
                resources.getString(
                        stringResId,
                        formatArgs
                )
        );
    }

    public void updateBackground() {
        View rootView = findViewById(AssistantHomeResources.quickcommand_tip_card_container);

        switch(viewType) {
            // Type 0 keeps the padding and background from the layout.
            case 0: break;
            case 1:
                // 16dp is converted to pixels for the display density and applied to the top and
                // bottom only.
                rootView.setPadding(0, (int) CommonUtils.dpToPxInt(rootView.getContext(), 16), 0, (int) CommonUtils.dpToPxInt(rootView.getContext(), 16));
                rootView.setBackground(rootView.getResources().getDrawable(Drawables.assistanthome_myprofile_card_item_background, null));
                break;
            default: break;
        }
    }

    public void setView(int viewType) {
        // The field must be set before both updates run, because each of them reads it.
        this.viewType = viewType;
        updateText();
        updateBackground();
    }
}
