/*
 * Binds a capsule detail screen to its view model by watching four LiveData values (capsule state,
 * name, loading flag, item list) and mapping them onto a container, action button, progress bar,
 * recycler view and toolbar. Setters and LiveData callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits and redoes only the sections
 * whose masks they hit. Each section re-registers its LiveData in a fixed slot from 0 to 3, and
 * onFieldChange maps a change in that slot back to its bit. A tap on the action button reaches
 * onItemClick and toggles the capsule through the view model.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

public class CapsuleDetailBindingImpl extends CapsuleDetailActivityBinding implements com.samsung.android.bixby.assistanthome.click.ViewClickListener.ViewClickCallback {

    /**
     * Both are null, so there are no included layouts and no views looked up by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout layoutRoot;
    private final android.widget.Button actionButton;
    // listeners
    private final android.view.View.OnClickListener clickCallback;


    /**
     * mapBindings collects six views into an array indexed 0 to 5, which the private constructor
     * then splits between the base class and the fields here.
     */
    public CapsuleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CapsuleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots (0 to 3) used by
        // updateLiveDataRegistration and onFieldChange. Views at indices 3, 5, 2 and 1 go to the
        // base, while index 0 (the root layout) and index 4 (the action button) are kept in this
        // class.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.CapsuleDetailRecyclerView) bindings[2]
            , (com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.TitleColorScaleToolBar) bindings[1]
            );
        // The tags on these views were only needed to find them, so they are cleared before the
        // binding takes over.
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        // setRootTag links the root view to this binding so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // listeners
        clickCallback = new com.samsung.android.bixby.assistanthome.click.ViewClickListener(this, 1);
        // The first invalidateAll sets the one-time bit, so the first executeBindings runs every
        // section and wires the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 belongs to every section mask (0x31, 0x32, 0x34, 0x38 and 0x3f), so
                // this one value makes executeBindings re-read all four LiveData values and redo
                // the setup. For example, 0x20 & 0x31 = 0x20, which is non-zero.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several changes
        // made in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the initial all-ones value, means a rebind is still
            // owed; executeBindings zeroes the field when it takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller that this
        // layout has no such variable.
        if (com.samsung.android.bixby.assistanthome.BR.viewModel == variableId) {
            setViewModel((com.samsung.android.bixby.assistanthome.marketplace.capsule.CapsuleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.samsung.android.bixby.assistanthome.marketplace.capsule.CapsuleDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in all four section masks, so a new view model makes every LiveData be
            // re-read and re-registered, replacing the observers on the old model's values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 is state,
        // 1 is name, 2 is the loading flag and 3 is the items. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.lifecycle.LiveData<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleState>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItems((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.lifecycle.LiveData<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleState> Status, int fieldId) {
        // Only a whole-value notification (BR._all) marks state dirty; returning true lets
        // the base class schedule a rebind.
        if (fieldId == com.samsung.android.bixby.assistanthome.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is picked up by the 0x32 mask, which re-reads the name and sets the toolbar title.
     */
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == com.samsung.android.bixby.assistanthome.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is picked up by the 0x34 mask, which re-reads the loading flag for the progress bar.
     */
    private boolean onChangeSelected(androidx.lifecycle.LiveData<java.lang.Boolean> Selected, int fieldId) {
        if (fieldId == com.samsung.android.bixby.assistanthome.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is picked up by the 0x38 mask, which re-reads the list for the recycler view.
     */
    private boolean onChangeItems(androidx.lifecycle.LiveData Items, int fieldId) {
        if (fieldId == com.samsung.android.bixby.assistanthome.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every section working on the same view model even if
        // setViewModel runs meanwhile.
        com.samsung.android.bixby.assistanthome.marketplace.capsule.CapsuleDetailViewModel viewModel = this.viewModel;
        java.util.List viewModelItems = null;
        com.samsung.android.bixby.companion.marketplace.capsule.CapsuleState statusValue = null;
        boolean statusValueJavaLangObjectNull = false;
        java.lang.String actionButtonText = null;
        int actionButtonTextColor = 0;
        android.graphics.drawable.Drawable actionButtonBackground = null;
        java.lang.String titleValue = null;
        java.lang.Boolean selectedValue = null;
        float actionButtonAlpha = 0f;
        boolean statusEnabled = false;
        boolean containerVisible = false;
        int containerVisibility = 0;

        // 0x3f is the union of bits 0 to 5; the local defaults above stand when none of them is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 covers the state LiveData (0x1), a new view model (0x10) and the initial pass
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleState> statusLiveData = null;
                boolean statusRemovable = false;
                boolean statusHighlighted = false;

                if (viewModel != null) {
                    // read viewModel.getCapsuleState()
                    statusLiveData = viewModel.getCapsuleState();
                }
                // Registering in slot 0 replaces any earlier observer in that slot; a null
                // LiveData, as when there is no view model, leaves the slot empty.
                updateLiveDataRegistration(0, statusLiveData);

                if (statusLiveData != null) {
                    // read viewModel.getCapsuleState().getValue()
                    statusValue = statusLiveData.getValue();
                }
                // With no state value all three flags stay false, so the button reads
                // assi_home_add, is disabled, is drawn at alpha 0.4 and uses the plain text color
                // and background.
                if (statusValue != null) {
                    statusRemovable = statusValue.isActive();
                    statusEnabled = statusValue.isToggleable();
                    statusHighlighted = statusValue.canBeEnabled();
                }
                // Each of these branches records which side of a choice was taken by setting one
                // of a pair of bits on the local copy; mDirtyFlags itself is not touched.
                if((dirtyFlags & 0x31L) != 0) {
                    if(statusRemovable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(statusEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(statusHighlighted) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // This is true when a state value exists; it drives the 0x800/0x400 pair below
                // and, through it, the container check.
                statusValueJavaLangObjectNull = (statusValue) != (null);
                // Bit 0x800 on the local flags is what the container check below reads, so it is
                // set only when a state value is present.
                if((dirtyFlags & 0x31L) != 0) {
                    if(statusValueJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read statusRemovable ? @string/assi_home_remove : @string/assi_home_add
                actionButtonText = actionButton.getResources().getString((statusRemovable) ? com.samsung.android.bixby.assistanthome.StringResources.assi_home_remove : com.samsung.android.bixby.assistanthome.StringResources.assi_home_add);
                // read statusEnabled ? 1.0f : 0.4f
                actionButtonAlpha = (statusEnabled) ? 1.0f : 0.4f;
                // read statusHighlighted ? @color/assi_home_contained_color_button_normal_text_color : @color/assi_home_contained_button_normal_text_color
                actionButtonTextColor = (statusHighlighted) ? getColorFromResource(actionButton, com.samsung.android.bixby.assistanthome.AssistantHomeColorResources.assi_home_contained_color_button_normal_text_color) : getColorFromResource(actionButton, com.samsung.android.bixby.assistanthome.AssistantHomeColorResources.assi_home_contained_button_normal_text_color);
                // read statusHighlighted ? @drawable/assistanthome_contained_color_button_background : @drawable/assistanthome_contained_button_background
                actionButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButton.getContext(), (statusHighlighted) ? com.samsung.android.bixby.assistanthome.Drawables.assistanthome_contained_color_button_background : com.samsung.android.bixby.assistanthome.Drawables.assistanthome_contained_button_background);
            }

            // 0x32 covers a name change (0x2), a new view model and the initial pass. The toolbar
            // title comes from getCapsuleName and is null when there is no view model or no value
            // yet.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> titleLiveData = null;

                if (viewModel != null) {
                    // read viewModel.title
                    titleLiveData = viewModel.getCapsuleName();
                }
                // Slot 1 makes a later name change reach onFieldChange and set bit 0x2.
                updateLiveDataRegistration(1, titleLiveData);


                    // read viewModel.title.getValue()
                titleValue = (titleLiveData!=null) ? titleLiveData.getValue() : null;
            }

            // 0x34 covers the getLoading LiveData (0x4), a new view model and the initial pass.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> selectedLiveData = null;

                if (viewModel != null) {
                    // read viewModel.selected
                    selectedLiveData = viewModel.getLoading();
                }
                // Slot 2 observes the loading LiveData so that its changes set bit 0x4.
                updateLiveDataRegistration(2, selectedLiveData);


                    // read viewModel.selected.getValue()
                selectedValue = (selectedLiveData!=null) ? selectedLiveData.getValue() : null;
            }

            // 0x38 covers the item list (0x8), a new view model and the initial pass.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData itemsLiveData = null;

                if (viewModel != null) {
                    // read viewModel.items
                    itemsLiveData = viewModel.getItems();
                }
                updateLiveDataRegistration(3, itemsLiveData);


                    // read viewModel.items.getValue()
                if (itemsLiveData != null) {
                    // The LiveData is raw-typed, so its value is cast to List without element
                    // checks; a null value passes through as null.
                    viewModelItems = (java.util.List) itemsLiveData.getValue();
                }
            }
        }
        // the container is shown only for a known state other than UNDECIDED
        if ((dirtyFlags & 0x800L) != 0 && statusValue != com.samsung.android.bixby.companion.marketplace.capsule.CapsuleState.UNDECIDED) {
            // For example, a present state (0x800 set) that is not UNDECIDED sets this to true; an
            // UNDECIDED or absent state leaves it false.
            containerVisible = true;
        }

        // When the state section ran, the boolean becomes VISIBLE or GONE. A non-null state other
        // than UNDECIDED yields View.VISIBLE, while UNDECIDED or null yields View.GONE.
        if ((dirtyFlags & 0x31L) != 0) {
            if (!statusValueJavaLangObjectNull) {
                containerVisible = false;
            }
            if(containerVisible) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
                // read containerVisible ? View.VISIBLE : View.GONE
            containerVisibility = (containerVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The container and button are touched only under the same 0x31 mask that computed their
        // values, so a change to the name, loading flag or list leaves them as they are.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.container.setVisibility(containerVisibility);
            // The button is disabled when the state is missing or isToggleable returns false; the
            // 0.4 alpha set below gives the same case its dimmed look.
            this.actionButton.setEnabled(statusEnabled);
            this.actionButton.setTextColor(actionButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
            // setAlpha is called only on SDK 11 and up, the level where View.setAlpha exists.
            if(getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(actionButtonAlpha);
            }
        }
        // The progress bar gets the loading value as is, which is null when there is no view model
        // or no value yet.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            com.samsung.android.bixby.assistanthome.widget.BindingAdapters.setVisibleIfTrue(this.progressBar, selectedValue);
        }
        // The recycler view gets the list from the items LiveData, or null when there is none.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.recyclerView.setItems(viewModelItems);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.toolbar.setTitle(titleValue);
        }
        // Bit 0x20 is set only by invalidateAll, so this one-time wiring runs on the first pass
        // and after any full invalidation, not on a plain data change.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.toolbar.setScrollingView(this.recyclerView);
            // Clicks on the button go through clickCallback to onItemClick below.
            this.actionButton.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.samsung.android.bixby.assistanthome.marketplace.capsule.CapsuleDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field is read once into a local, so a view model swapped out meanwhile cannot turn
        // null between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model the tap is ignored; otherwise the toggle uses the root view's
            // context.
            viewModel.toggleCapsule(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): statusEnabled ? 1.0f : 0.4f
        flag 7 (0x80L): statusEnabled ? 1.0f : 0.4f
        flag 8 (0x100L): containerVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): containerVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): statusValue != null
        flag 11 (0x800L): statusValue != null
        flag 12 (0x1000L): statusRemovable ? @string/assi_home_remove : @string/assi_home_add
        flag 13 (0x2000L): statusRemovable ? @string/assi_home_remove : @string/assi_home_add
        flag 14 (0x4000L): statusHighlighted ? text color
        flag 15 (0x8000L): statusHighlighted ? text color
        flag 16 (0x10000L): statusHighlighted ? background
        flag 17 (0x20000L): statusHighlighted ? background
    flag mapping end*/
}
