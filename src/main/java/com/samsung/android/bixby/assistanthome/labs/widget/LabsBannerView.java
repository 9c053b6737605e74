/*
 * Framed banner view that inflates its layout into itself, rounds its corners, then paints a fixed
 * drawable onto the inner background image view. bindBackground is the public way to apply that
 * image again; it sets the same drawable every time.
 */
package com.samsung.android.bixby.assistanthome.labs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class LabsBannerView extends FrameLayout {

    public LabsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation must come before bindBackground, whose findViewById looks up the image view
        // inside this layout.
        inflate(context, LayoutIds.assi_home_labs_banner_view, this);

        RoundedCornerUtils.applyRoundedCorners(this);

        bindBackground();
    }

    private final void applyBackground() {
        ((ImageView) findViewById(AssistantHomeResources.labs_banner_background))
                .setBackground(getResources().getDrawable(Drawables.assi_home_labs_banner_img_1));
    }

    public final void bindBackground() {
        applyBackground();
    }
}
