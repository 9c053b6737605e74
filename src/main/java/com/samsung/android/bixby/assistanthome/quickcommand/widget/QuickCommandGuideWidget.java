/*
 * Frame layout that only inflates the quick-command guide layout into itself; both constructors
 * reach the two-argument one so it works from code and XML.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.samsung.android.bixby.assistanthome.LayoutIds;

public class QuickCommandGuideWidget extends FrameLayout {
    public QuickCommandGuideWidget(Context context) {
        this(context, null);
    }

    public QuickCommandGuideWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        FrameLayout.inflate(context,
                LayoutIds.assistanthome_quickcommand_guide_widget, this);
    }
}
