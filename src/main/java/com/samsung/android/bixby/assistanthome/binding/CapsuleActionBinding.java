/*
 * Abstract data-binding base for the capsule review section: it exposes one button and holds the
 * review-summary item that subclasses read when binding views and routing clicks.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.ReviewSummary;

public abstract class CapsuleActionBinding extends ViewDataBinding {
    public final Button button;
    /**
     * Subclasses read this holder for the review data and for click callbacks, so it may be null
     * until a view model is set.
     */
    protected DataItem<ReviewSummary> mCapsuleHolder;

    protected CapsuleActionBinding(Object dummy, View root, int localFieldCount, Button button) {
        super(dummy, root, localFieldCount);
        this.button = button;
    }
}
