/*
 * Abstract ViewDataBinding base that keeps the left and right LinearLayouts given by a subclass as
 * public final fields. It also declares a protected TutorialCard variable for the subclass to
 * bind.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.tutorial.model.TutorialCard;

public abstract class TwoLayoutBindingBase extends ViewDataBinding
{

    protected TwoLayoutBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    protected TutorialCard tutorialStep;
}
