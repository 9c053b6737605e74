/*
 * Abstract binding for a guide layout with one button. Subclasses receive primary text, secondary
 * text and a click listener through the three abstract setters, and may keep them in the matching
 * protected fields.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class GuideAndButtonBinding extends ViewDataBinding {
    public final Button button;
    protected String primaryText;
    protected View.OnClickListener clickListener;
    protected String secondaryText;

    protected GuideAndButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setPrimaryText(String text);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
