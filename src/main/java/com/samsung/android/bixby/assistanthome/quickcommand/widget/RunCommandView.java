/*
 * Layout container that inflates its fixed row layout into itself when it is built from XML, and
 * adds no other behavior.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.samsung.android.bixby.assistanthome.LayoutIds;

public class RunCommandView extends LinearLayout {
    public RunCommandView(Context context, AttributeSet attr) {
        super(context, attr);
        inflate(context, LayoutIds.assistanthome_quickcommand_run_command_view, this);
    }
}
