/*
 * Card for one quick command in a list. It shows the command text in curly quotes, one single-line
 * row per step command built at bind time, and an optional checkbox, new badge and pin icon.
 * setData3 rebuilds the step rows on each bind so a recycled view does not keep old ones. When the
 * new badge is shown, it also builds an accessibility label naming up to two device types.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.FontRes;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.util.ApiCompatUtils;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandItemView extends FrameLayout {

    public enum ItemStyle {
        NORMAL,
        RECIPE
    }

    public QuickCommandItemView(Context context) {
        this(context, null);
    }

    public QuickCommandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        FrameLayout.inflate(context,
                LayoutIds.assistanthome_quickcommand_item_view, this);
        // Rounded corners are applied to the whole card once, at construction.
        RoundedCornerUtils.applyRoundedCorners(this);
    }

    /**
     * Only RECIPE changes the background, so NORMAL leaves whatever the root view already has.
     */
    public void setBackground(ItemStyle style) {
        if (style == ItemStyle.RECIPE) {
            ((RelativeLayout) findViewById(AssistantHomeResources.quickcommand_item_root_view)).setBackground(
                    getContext().getDrawable(Drawables.assistanthome_quickcommand_recipe_horiziontal_item_background));
        }
    }

    public void setCheckboxState(boolean isVisible, boolean isChecked) {
        AppCompatCheckBox checkBox = findViewById(AssistantHomeResources.quickcommand_item_check_box);
        checkBox.setChecked(isChecked);
        // Skipping the checkbox animation lets a rebound recycled row show its checked state at
        // once.
        checkBox.jumpDrawablesToCurrentState();

        checkBox.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Always unchecks, so showing or hiding the box through this call also resets any selection.
     */
    public void setCheckboxVisibility(boolean visible) {
        setCheckboxState(visible, false);
    }

    /**
     * Builds one 14sp step row that ellipsizes at the end, full width with a 2dp gap below.
     * setTextAppearance runs after the size and color are set, so any size or color that style
     * defines takes precedence.
     */
    private TextView createCommandTextView(String command) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getContext().getColor(
                AssistantHomeColorResources.assi_home_myprofile_quickcommand_item_command_text_color));

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(command);
        textView.setTextAppearance(FontRes.roboto_regular);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = (int) CommonUtils.dpToPxInt(getContext(), 2);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * commandList and deviceList must be non-null, since their sizes are logged first.
     */
    public void setData3(String quickCommand, List<String> commandList,
            List<QuickCommandDeviceTypeData> deviceList, boolean showNewBadge) {
        LogModule.AssiHome.info("QuickCommandItemView",
                "setData() + qc = " + quickCommand + ", command size = " + commandList.size()
                        + ", deviceList.size() = " + deviceList.size());

        TextView quickCommandTextView = findViewById(AssistantHomeResources.quickcommand_item_quick_command);
        // The curly quotes are for display only; when showNewBadge is set, the content description
        // uses the unquoted text plus device types, and otherwise it is left unchanged.
        String textWithQuotation = "\u201c" + quickCommand + "\u201d";
        quickCommandTextView.setText(textWithQuotation);

        StringBuilder contentDescription = new StringBuilder();
        contentDescription.append(quickCommand);
        if (showNewBadge) {
            // The filtered device types are copied, and their first one or two entries fill the
            // format string: one type gives the single-device string, and two or more give the
            // multi-device string naming only the first two.
            if (deviceList.size() > 0) {
                List<QuickCommandDeviceTypeData> deviceTypeData =
                        new ArrayList<>(QuickCommandUtil.filterByDeviceType(deviceList));
                String forDeviceType;
                contentDescription.append(", ");

                if (deviceTypeData.size() == 1) {
                    forDeviceType = getContext().getString(StringResources.assi_home_qc_for_device_type,
                            deviceTypeData.get(0).getDeviceTypeName());
                } else {
                    forDeviceType = getContext().getString(StringResources.assi_home_qc_for_multi_device_type,
                            deviceTypeData.get(0).getDeviceTypeName(), deviceTypeData.get(1).getDeviceTypeName());
                }
                contentDescription.append(forDeviceType);
            }
            quickCommandTextView.setContentDescription(contentDescription.toString());
        }

        LinearLayout textContentContainer = findViewById(AssistantHomeResources.quickcommand_item_command_container);
        // removeAllViewsInLayout clears the previous rows without requesting layout; the addView
        // calls that follow request it.
        textContentContainer.removeAllViewsInLayout();
        for (String command : commandList) {
            textContentContainer.addView(createCommandTextView(command));
        }
    }

    public void setNewBadgeVisibility(boolean visible) {
        int newBadge = AssistantHomeResources.quickcommand_item_new_badge;
        int newBadgeVisibility = GONE;

        if (visible) {
            newBadgeVisibility = VISIBLE;
        }

        findViewById(newBadge).setVisibility(newBadgeVisibility);
    }

    /**
     * The icon is shown only when visible is true and pinned shortcuts are supported, and then the
     * vendor UI control restyles it. In every case the visibility is set explicitly, so a recycled
     * view is reset.
     */
    public void setPinIconVisibility(boolean visible) {
        int pinIcon = AssistantHomeResources.quickcommand_item_pin_icon;
        int pinIconVisibility = GONE;

        if (visible && ApiCompatUtils.isPinShortcutSupported(getContext())) {
            pinIconVisibility = VISIBLE;

            findViewById(pinIcon).setVisibility(pinIconVisibility);
            Vendor.getUiControl().applyIconStyle(findViewById(pinIcon));
        } else {
            findViewById(pinIcon).setVisibility(pinIconVisibility);
        }
    }

    /**
     * The value goes into left padding, not a margin, together with 16dp top and 24dp right
     * padding and none at the bottom.
     */
    public void setTextWrapperMarginStart(int marginDp) {
        LinearLayout linearLayout = findViewById(AssistantHomeResources.quickcommand_item_text_content_wrapper);
        linearLayout.setPadding(
                (int) CommonUtils.dpToPxInt(getContext(), marginDp),
                (int) CommonUtils.dpToPxInt(getContext(), 16), // top
                (int) CommonUtils.dpToPxInt(getContext(), 24), // right
                0                                              // bottom
        );
    }
}
