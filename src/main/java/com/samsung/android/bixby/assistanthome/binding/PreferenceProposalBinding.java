/*
 * Binds a DataItem of PreferenceProposal to a card with a close button, title, subtitle and action
 * button, and sends both buttons' clicks to the item's callback. The proposal's learning flag, an
 * ObservableField from CapsuleFlagKt.flagLiveData, is observed as local field 0. While that flag
 * is true, the action button shows the learning label and both buttons are disabled. Dirty bits
 * are 0x1 for a flag change, 0x2 for a new model and 0x4 for a full invalidate, and
 * executeBindings updates only the views whose bits are set.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.CapsuleFlagKt;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.ProgressOnCloseButton;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.marketplace.capsule.PreferenceProposal;

public class PreferenceProposalBinding extends CapsuleStateBinding implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final ProgressOnCloseButton closeButton;

    private final TextView titleView;

    private final TextView subtitleView;

    private final Button actionButton;

    private final View.OnClickListener positiveClickListener;

    private final View.OnClickListener negativeClickListener;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // There are no id-only views, so all five slots are filled from the views' binding tags.
        sViewsWithIds = null;
    }

    public PreferenceProposalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private PreferenceProposalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the learning flag registered in executeBindings.
        super(bindingComponent, root, 1);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        closeButton = (ProgressOnCloseButton) bindings[1];
        closeButton.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);
        setRootTag(root);
        // These ids are what onItemClick switches on: 2 for the action button and 1 for the close
        // button.
        positiveClickListener = new ViewClickListener(this, 2);
        negativeClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone rebinds every view, because each mask tested in executeBindings (0x4, 0x6,
            // 0x7) contains it.
            dirtyFlags = 4;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false, so the caller knows the
        // variable was not taken here.
        if (BR.model == variableId) {
            setCapsuleState((DataItem<PreferenceProposal>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCapsuleState(DataItem<PreferenceProposal> capsuleState) {
        this.capsuleState = capsuleState;
        synchronized (this) {
            // 0x2 makes the next pass reread the learning flag, title and subtitle.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only the all-properties id, which the observable field reports on each change, marks the
     * binding dirty. Returning false for any other property means no rebind.
     */
    private boolean onChangeEnabledState(ObservableField<Boolean> EnabledState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // A flag change only sets 0x1, which lies outside the 0x6 mask, so the next pass
                // refreshes the buttons without touching the title and subtitle.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataItem<PreferenceProposal> capsuleState = this.capsuleState;
        // Any of the three bits forces the learning state to be recomputed; a flag change alone
        // gives 0x1, which is nonzero here.
        long stateDirtyFlags = dirtyFlags & 0x7L;
        boolean buttonsEnabled = false;
        String actionButtonText = null;
        String capsuleTitleTextValue;
        String capsuleSubtitleTextValue;

        if (stateDirtyFlags != 0) {
            PreferenceProposal capsuleTitleTextModel;
            if (capsuleState != null) {
                // read capsuleState.data
                capsuleTitleTextModel = capsuleState.getData();
            } else {
                // Without a model, null is passed to flagLiveData.
                capsuleTitleTextModel = null;
            }
            ObservableField<Boolean> capsuleLearningState = CapsuleFlagKt.flagLiveData(capsuleTitleTextModel);
            // Registering on each pass moves the observer to the flag of the current proposal and
            // releases the previous one.
            updateRegistration(0, capsuleLearningState);
            // safeUnbox turns a null field or a null value into false, so a missing flag counts as
            // not learning.
            boolean learning = ViewDataBinding.safeUnbox(capsuleLearningState != null ? capsuleLearningState.get() : null);
            if (stateDirtyFlags != 0) {
                dirtyFlags |= learning ? 0x10L : 0x8L;
            }
            boolean notLearning = !learning;
            // while the flag is set the action button shows the learning text and both buttons are disabled
            Resources resources;
            int actionTextId;
            if (learning) {
                resources = actionButton.getResources();
                actionTextId = StringResources.assi_home_learning;
            } else {
                resources = actionButton.getResources();
                actionTextId = StringResources.assi_home_prefer_this;
            }
            actionButtonText = resources.getString(actionTextId);
            buttonsEnabled = ViewDataBinding.safeUnbox(notLearning);
            // Title and subtitle are read only for a new model or a full invalidate. After a
            // flag-only change (0x1) they stay null here, and the block below that would apply
            // them is skipped.
            if ((dirtyFlags & 0x6L) != 0 && capsuleTitleTextModel != null) {
                capsuleSubtitleTextValue = capsuleTitleTextModel.getPreferenceGroupName();
                capsuleTitleTextValue = capsuleTitleTextModel.getPreferenceName();
            } else {
                capsuleTitleTextValue = null;
                capsuleSubtitleTextValue = null;
            }
        } else {
            capsuleTitleTextValue = null;
            capsuleSubtitleTextValue = null;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full invalidate; they read capsuleState at click
            // time, so a new model needs no new listener.
            this.closeButton.setOnClickListener(negativeClickListener);
            this.actionButton.setOnClickListener(positiveClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.closeButton.setEnabled(buttonsEnabled);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.actionButton.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Under 0x6 with a null model, both texts are set to null, so the previous proposal's
            // text does not remain.
            TextViewBindingAdapter.setText(this.titleView, capsuleTitleTextValue);
            TextViewBindingAdapter.setText(this.subtitleView, capsuleSubtitleTextValue);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {

        // callbackArg_0 is the id given to ViewClickListener in the constructor; any other id does
        // nothing.
        switch (callbackArg_0) {

            case 1: {

                // Reading the field at click time sends the event to whichever model is bound now;
                // with no model, the click is ignored.
                WidgetItem CapsuleNullableNameNeType = capsuleState;


                boolean capsuleNullableNameNeTypeNull = (CapsuleNullableNameNeType) != (null);
                if (capsuleNullableNameNeTypeNull) {


                    // The close button reports NEGATIVE_BUTTON with the root view's context.
                    CapsuleNullableNameNeType.invokeCallback("NEGATIVE_BUTTON", this.getRoot().getContext());
                }
                break;
            }
            case 2: {

                WidgetItem CapsuleNullableNameNePositiveType = capsuleState;


                boolean capsuleNullableNameNePositiveTypeNull = (CapsuleNullableNameNePositiveType) != (null);
                if (capsuleNullableNameNePositiveTypeNull) {


                    CapsuleNullableNameNePositiveType.invokeCallback("POSITIVE_BUTTON", this.getRoot().getContext());
                }
                break;
            }
        }
    }

}
