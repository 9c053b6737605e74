/*
 * Abstract data-binding base holding one utterance list view, which is passed to the constructor
 * and stored as a final field, plus a protected DataItem of HintItem for subclasses to set and
 * read.
 */
package com.samsung.android.bixby.assistanthome.binding;

public abstract class AbstractUtteranceBinding extends androidx.databinding.ViewDataBinding {

    public final com.samsung.android.bixby.assistanthome.marketplace.widget.MarketUtteranceListView utteranceListView;

    protected com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.companion.marketplace.capsule.HintItem> utteranceItems;

    protected AbstractUtteranceBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.samsung.android.bixby.assistanthome.marketplace.widget.MarketUtteranceListView utteranceListView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.utteranceListView = utteranceListView;
    }
}
