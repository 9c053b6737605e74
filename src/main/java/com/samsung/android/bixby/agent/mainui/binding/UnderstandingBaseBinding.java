/*
 * Holds final references to the views of the understanding layout, set once by the subclass
 * constructor from its slot array. The base defines no binding logic of its own. A subclass such
 * as UnderstandingBinding supplies the views and the dirty-flag handling, and callers reach the
 * layout's text, list and choice views through these fields.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.view.understanding.ServiceListView;

public abstract class UnderstandingBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout capsuleListLayout;
    @NonNull
    public final LinearLayout choicePreferenceLayout;
    @NonNull
    public final TextView choiceText;
    @NonNull
    public final CardView choiceTextLayout;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView excludeText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ServiceListView serviceListView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView userUtteranceText;
    @NonNull
    public final TextView whatSaidText;

    /**
     * The eleven views arrive in this parameter order, which a subclass must follow exactly. Each
     * is stored as given, so a slot that mapBindings left null becomes a null field.
     */
    protected UnderstandingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout capsuleListLayout, LinearLayout choicePreferenceLayout, TextView choiceText
        , CardView choiceTextLayout, TextView description, TextView excludeText, RelativeLayout rootLayout
        , ServiceListView serviceListView, ScrollView scrollView, TextView userUtteranceText, TextView whatSaidText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capsuleListLayout = capsuleListLayout;
        this.choicePreferenceLayout = choicePreferenceLayout;
        this.choiceText = choiceText;
        this.choiceTextLayout = choiceTextLayout;
        this.description = description;
        this.excludeText = excludeText;
        this.rootLayout = rootLayout;
        this.serviceListView = serviceListView;
        this.scrollView = scrollView;
        this.userUtteranceText = userUtteranceText;
        this.whatSaidText = whatSaidText;
    }
}
