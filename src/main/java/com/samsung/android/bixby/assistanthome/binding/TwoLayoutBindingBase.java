package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.tutorial.model.TutorialCard;

/**
 * The two layouts are fixed at construction and exposed as public final fields. Only tutorialStep
 * is a variable.
 */
public abstract class TwoLayoutBindingBase extends ViewDataBinding
{

    protected TwoLayoutBindingBase(Object obj, View view, int i, LinearLayout linearlayout, LinearLayout linearlayout1)
    {
        super(obj, view, i);
        leftLayout = linearlayout;
        rightLayout = linearlayout1;
    }

    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    protected TutorialCard tutorialStep;
}
