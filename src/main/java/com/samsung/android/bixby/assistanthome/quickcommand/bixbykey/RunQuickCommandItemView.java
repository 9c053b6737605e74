/*
 * Row view for the Bixby key quick-command list. It inflates its layout into itself; the adapter
 * then sets the title, one single-line ellipsized TextView per command, the radio button state and
 * the divider visibility. Each setter looks up its child by id when called instead of caching
 * references.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.bixbykey;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;

import java.util.List;

public class RunQuickCommandItemView extends FrameLayout {
    public RunQuickCommandItemView(Context context) {
        // Chains to the two-argument constructor with no attributes.
        this(context, null);
    }

    public RunQuickCommandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this view as the root, the layout's views are attached as its children.
        FrameLayout.inflate(context, LayoutIds.assistanthome_quickcommand_run_quickcommand_item_view, this);
    }

    public void setData(final String quickCommandName, final List<String> commands) {
        LogModule.AssiHome.info("RunQuickCommandItemView", "setData()");

        TextView quickCommandTitleView = findViewById(AssistantHomeResources.quickcommand_item_quick_command);
        quickCommandTitleView.setText(quickCommandName);

        LinearLayout commandContainer = findViewById(AssistantHomeResources.quickcommand_item_command_container);
        // Old command lines are removed first because recycled rows are rebound with other
        // entries. removeAllViews requests layout and redraw, so an empty list also clears the
        // row.
        commandContainer.removeAllViews();

        // Example: "open camera" and "take photo" become two lines, in list order.
        for(String commandText :commands){
            TextView commandView = createCommandView(commandText);
            commandContainer.addView(commandView);
        }
    }

    private TextView createCommandView(final String commandText) {
        TextView commandView = new TextView(getContext());
        commandView.setText(commandText);
        // Each command stays on one line and long text ends in an ellipsis.
        commandView.setMaxLines(1);
        commandView.setEllipsize(TextUtils.TruncateAt.END);
        return commandView;
    }

    public void setRadioButtonChecked(boolean checked) {
        RadioButton radioButton = findViewById(AssistantHomeResources.quickcommand_item_radio_button);
        radioButton.setChecked(checked);
    }

    public void setBottomLineVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden divider takes up no space.
        getBottomLine().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private View getBottomLine() {
        return findViewById(AssistantHomeResources.run_quickcommand_item_bottom_line);
    }
}
