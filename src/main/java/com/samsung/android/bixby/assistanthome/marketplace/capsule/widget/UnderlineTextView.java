/*
 * Text view whose underline can be switched on and off through its paint flags.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class UnderlineTextView extends TextView {
    private boolean underlined;

    public UnderlineTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Acts only when the value changes; it then sets or clears the underline flag, keeps the other
     * paint flags, and redraws.
     */
    public void setUnderlineEnabled(boolean enabled) {
        if (underlined != enabled) {
            underlined = enabled;
            setPaintFlags(underlined
                    ? getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                    : getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    invalidate();
        }
    }
}
