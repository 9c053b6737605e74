/*
 * Exposes the terms-and-conditions screen's views as public final fields: a title, a description,
 * a RecyclerView list, an agree-to-all row with its checkbox and divider, and a next button.
 * OnboardingTncFragmentBindingImpl fills them from its mapped view array. The constructor forwards
 * binding component, root and field count to ViewDataBinding, then stores seven of its eight view
 * arguments.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnboardingTncFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout agreeToAll;

    @NonNull
    public final AppCompatCheckBox agreeToAllCheckbox;

    /**
     * Typed as plain View, so any widget under this id in the layout passes the cast.
     */
    @NonNull
    public final View agreeToAllDivider;

    @NonNull
    public final ImageButton next;

    @NonNull
    public final TextView tncDesc;

    @NonNull
    public final RecyclerView tncList;

    @NonNull
    public final TextView tncTitle;

    public OnboardingTncFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout agreeToAll,
            AppCompatCheckBox agreeToAllCheckbox,
            View agreeToAllDivider,
            TextView agreeToAllTitle,
            ImageButton next,
            TextView tncDesc,
            RecyclerView tncList,
            TextView tncTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeToAll = agreeToAll;
        this.agreeToAllCheckbox = agreeToAllCheckbox;
        this.agreeToAllDivider = agreeToAllDivider;
        this.next = next;
        this.tncDesc = tncDesc;
        this.tncList = tncList;
        this.tncTitle = tncTitle;
    }
}
