/*
 * Frame layout that inflates the add-command item layout into itself and lets the owner switch its
 * background between an all-corners and a bottom-corners rounded drawable.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;

public class AddCommandItemView extends FrameLayout {

    public enum CornerType {
        ALL,
        BOTTOM
    }

    private final View contentView;

    public AddCommandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout and returns this same FrameLayout,
        // so contentView is the container itself and backgrounds are set on it.
        contentView = FrameLayout.inflate(context,
                LayoutIds.assistanthome_quickcommand_add_command_item, this);
    }

    public void setCornerBackground(CornerType cornerType) {
        // Any value other than ALL, including null, falls through to the bottom-corner drawable.
        if (cornerType == CornerType.ALL) {
            contentView.setBackground(
                    getContext().getDrawable(Drawables.assistanthome_quickcommand_add_command_item_all_corner_background));
        } else {
            contentView.setBackground(
                    getContext().getDrawable(Drawables.assistanthome_quickcommand_add_command_item_bottom_corner_background));
        }
    }
}
