/*
 * Concrete binding that fills StreamingLayoutBinding from the standby layout, which has a close
 * button, a logo, two text views and an animation. The other six fields are passed as null. There
 * are no variables, so each rebind pass only clears dirtyFlags.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class StandbyLayoutBindingImpl extends StreamingLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        // standby_layout at slot 4 is a LottieAnimationView and becomes greetingAnimation.
        sViewsWithIds.put(MainUiViewIds.close_button, 1);
        sViewsWithIds.put(MainUiViewIds.result_text_view, 2);
        sViewsWithIds.put(MainUiViewIds.quick_command_index_text, 3);
        sViewsWithIds.put(MainUiViewIds.standby_layout, 4);
        sViewsWithIds.put(MainUiViewIds.logo_layout, 5);
    }


    public StandbyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root RelativeLayout at slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private StandbyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // resultText takes quick_command_index_text (slot 3) and quickCommandIndexText takes
        // result_text_view (slot 2). Callers using the shared base type must null-check
        // mainLayout, bottomWrapper, streamingText and the three listening and less fields for
        // this layout.
        super(bindingComponent, root, 0
                , null
                , (ImageView) bindings[1]
                , (ConversationLogoView) bindings[5]
                , null
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LottieAnimationView) bindings[4]
                , null
                , null
                , null
                , null
        );
        this.dirtyFlags = 0xFFFFFFFF;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the root; its tag is cleared and setRootTag associates it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
