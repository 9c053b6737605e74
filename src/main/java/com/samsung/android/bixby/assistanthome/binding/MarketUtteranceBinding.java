/*
 * Binds a hint card to a DataItem of HintInfo (the model variable) and an utterance handler. Each
 * setter ORs in its own dirty bit (0x1 for the capsule, 0x2 for the handler) and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings takes a snapshot of the flags and then
 * applies only the view groups whose bits are set. Capsule changes drive the icon, the hint
 * container's clickability and the list's hint, the 0x4 pass sets accessibility text and
 * analytics, and the handler goes to the utterance list. A click on the hint container comes back
 * through onItemClick.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.widget.MarketUtteranceListView;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.marketplace.capsule.HintInfo;

import java.util.function.BiConsumer;

public class MarketUtteranceBinding extends ImageCardBinding implements ViewClickListener.ViewClickCallback {
    private final LinearLayout bodyContainer;
    private final LinearLayout hintContainer;
    private final TextView title;
    private final MarketUtteranceListView utteranceList;
    private final View.OnClickListener clickListener;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray viewIdMap;

    static {
        INCLUDES = null;
        viewIdMap = null;
    }

    public MarketUtteranceBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots are 0 body container, 1 hint container, 2 title, 3 icon and 4 utterance
        // list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, viewIdMap));
    }

    private MarketUtteranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon at slot 3 goes to the ImageCardBinding constructor because that class owns the
        // icon field. There are 0 local observable fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
        );
        this.icon.setTag(null);
        this.bodyContainer = (LinearLayout) bindings[0];
        this.bodyContainer.setTag(null);
        this.hintContainer = (LinearLayout) bindings[1];
        this.hintContainer.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.utteranceList = (MarketUtteranceListView) bindings[4];
        this.utteranceList.setTag(null);
        setRootTag(root);
        // This binding is passed as the ViewClickCallback, and onItemClick below handles the
        // callback.
        this.clickListener = new ViewClickListener(this, 1);
        // Runs last so that every view field is assigned before a rebind can touch them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during binding
        // then sets its bit for the next pass instead of having it wiped here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Field Variables
        DataItem<HintInfo> capsule = this.capsuleHolder;
        BiConsumer<Context, String> utteranceHandler = this.utteranceHandler;
        // End of Field variables

        // local fields
        HintInfo hint = null;
        boolean hasMoreHints = false;
        int iconVisible = 0;
        // End of Local Fields

        if ((dirtyFlags & 0x5L) != 0) {                            // capsule mask
            hint = capsule != null ? capsule.getData() : null;

            if (hint != null) {
                hasMoreHints = hint.hasMoreHints();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasMoreHints ? 0x10L : 0x8L;
            }
            // For example, hasMoreHints true gives VISIBLE. False gives GONE, so the icon takes up
            // no space.
            iconVisible = hasMoreHints ? View.VISIBLE : View.GONE;
        }
        // Only invalidateAll sets 0x4, and neither setter does. These fixed values are applied on
        // the first pass and again after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {                            // set once after invalidateAll
            com.samsung.android.bixby.assistanthome.widget.BindingAdapters.setContentDescription(this.icon, this.icon.getResources().getString(StringResources.assi_home_button));
            com.samsung.android.bixby.assistanthome.widget.BindingAdapters.setContentDescription(this.title, this.title.getResources().getString(StringResources.assi_home_accessibility_role_header));
            // Passes two fixed string identifiers unchanged.
            com.samsung.android.bixby.assistanthome.devicespecific.DeviceSpecificBindingAdapters.bindAnalyticsScreen(this.utteranceList, "450", "4506");
        }
        if ((dirtyFlags & 0x5L) != 0) {                            // capsule mask
            this.icon.setVisibility(iconVisible);
            // This library adapter sets the listener and makes the container clickable only when
            // hasMoreHints is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.hintContainer, clickListener, hasMoreHints);
            // The hint may be null when no capsule data is set.
            utteranceList.setHint(hint);
        }
        // 0x6 covers the handler bit 0x2 and the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {                            // utteranceHandler mask
            utteranceList.setUtteranceExecutor(utteranceHandler);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, Object object) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast is unchecked, so a value of the wrong type fails later, where the hint data
            // is read.
            setCapsule((DataItem<HintInfo>) object);
        } else if (BR.utteranceHandler == variableId) {
            setUtteranceHandler((BiConsumer<Context, String>) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUtteranceHandler(BiConsumer<Context, String> utteranceHandler) {
        this.utteranceHandler = utteranceHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.utteranceHandler);
        super.requestRebind();
    }

    public void setCapsule(DataItem<HintInfo> item) {
        this.capsuleHolder = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if setCapsule runs at the same time.
        final WidgetItem capsuleHolder = this.capsuleHolder;
        final boolean capsuleHolderNonNull = (capsuleHolder != null);
        if (capsuleHolderNonNull) {
            // Sends the "VIEW_MORE" key together with the root view's Context.
            capsuleHolder.invokeCallback("VIEW_MORE", getRoot().getContext());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
