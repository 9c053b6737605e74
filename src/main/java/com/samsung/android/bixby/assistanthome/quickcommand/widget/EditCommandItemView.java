/*
 * Editable row for one command in an edit list. It inflates its layout, keeps a reference to the
 * text field, and exposes setters that toggle the delete, move and order-number views, the
 * highlight background and whether the text can be edited. Order numbers are shown one-based and
 * zero-padded in the locale from QuickCommandUtil.getBixbyLocale.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;

import java.util.Locale;

public class EditCommandItemView extends FrameLayout {

    private final TextView editText;

    public EditCommandItemView(Context context) {
        this(context, null);
    }

    public EditCommandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        FrameLayout.inflate(context,
                LayoutIds.assistanthome_quickcommand_edit_command_item, this);
        // The text field is looked up once here, while the other child views are found again on
        // each setter call.
        editText = findViewById(AssistantHomeResources.quickcommand_edit_command_item_edit_textview);
        editText.setTextColor(getContext().getColor(AssistantHomeColorResources.basic_text_color));
        // Turning off horizontal scrolling and lifting the line cap lets long commands wrap over
        // as many lines as needed instead of scrolling sideways.
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(Integer.MAX_VALUE);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setDeleteButtonVisibility(boolean visible) {
        int visibility = GONE;

        if (visible) {
            visibility = VISIBLE;
        }

        findViewById(AssistantHomeResources.quickcommand_edit_command_item_delete_icon).setVisibility(visibility);
    }

    /**
     * Disabling the field blocks input while keeping its text visible, and getText still returns
     * the current text.
     */
    public void setEditMode(boolean isEdited) {
        editText.setEnabled(isEdited);
    }

    /**
     * Switches the root background between the selected-border drawable and the normal item
     * background.
     */
    public void setHighlightBorder(boolean highlight) {
        int drawableId = Drawables.assistanthome_quickcommand_command_recyclerview_item_background;

        if (highlight) {
            drawableId = Drawables.assistanthome_quickcommand_edit_command_item_selected;
        }

        findViewById(AssistantHomeResources.quickcommand_edit_command_item_root_view)
                .setBackgroundResource(drawableId);
    }

    public void setMoveButtonVisibility(boolean visible) {
        int visibility = GONE;

        if (visible) {
            visibility = VISIBLE;
        }

        findViewById(AssistantHomeResources.quickcommand_edit_command_item_order_icon).setVisibility(visibility);
    }

    /**
     * Shows order + 1 as at least two digits, formatted for the given locale. For example, order 0
     * gives 01 and order 11 gives 12, while 100 or more prints three digits.
     */
    public void setOrderNumber(int order) {
        TextView textView = findViewById(AssistantHomeResources.quickcommand_edit_command_item_order_number);
        String localeTag = QuickCommandUtil.getBixbyLocale();
        textView.setText(String.format(Locale.forLanguageTag(localeTag), "%02d", order + 1));
    }

    public void setOrderNumberVisibility(boolean visible) {
        int visibility = GONE;

        if (visible) {
            visibility = VISIBLE;
        }

        findViewById(AssistantHomeResources.quickcommand_edit_command_item_order_number).setVisibility(visibility);
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
