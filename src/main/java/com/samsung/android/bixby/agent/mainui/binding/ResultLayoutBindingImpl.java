/*
 * Concrete binding that fills StreamingLayoutBinding from the result layout: main and bottom
 * areas, close button, logo, result and streaming text, and a container holding two wakeup-less
 * views. It binds no variables, so after the constructor maps the views, each pass only clears
 * dirtyFlags. The root FrameLayout is kept privately.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;

public class ResultLayoutBindingImpl extends StreamingLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers decide which field each view lands in; the super call below shows the mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout container;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(MainUiViewIds.main_container, 1);
        sViewsWithIds.put(MainUiViewIds.bottom_wrapper, 2);
        sViewsWithIds.put(MainUiViewIds.close_button, 3);
        sViewsWithIds.put(MainUiViewIds.quick_command_index_text, 4);
        sViewsWithIds.put(MainUiViewIds.logo_layout, 5);
        sViewsWithIds.put(MainUiViewIds.result_text_view, 6);
        sViewsWithIds.put(MainUiViewIds.streaming_text_view, 7);
        sViewsWithIds.put(MainUiViewIds.wakeup_less_view_container, 8);
        sViewsWithIds.put(MainUiViewIds.wakeup_less_greeting_view, 9);
        sViewsWithIds.put(MainUiViewIds.wakeup_less_listening_view, 10);
    }


    public ResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root FrameLayout at slot 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
        // Always false, because no observable local fields are registered.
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

    private ResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By view id: mainLayout gets bottom_wrapper, bottomWrapper gets main_container,
        // resultText gets quick_command_index_text, quickCommandIndexText gets result_text_view,
        // listeningAnimation gets wakeup_less_greeting_view, listeningLogoView gets
        // wakeup_less_listening_view, lessContainer gets wakeup_less_view_container.
        // greetingAnimation is null in this layout, so code shared with the standby layout must
        // check it.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ConversationLogoView) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , null
                , (MultiLineStreamingTextView) bindings[7]
                , (LottieAnimationView) bindings[9]
                , (ConversationLogoView) bindings[10]
                , (RelativeLayout) bindings[8]
        );
        this.dirtyFlags = 0xFFFFFFFF;
        this.container = (FrameLayout) bindings[0];
        // Clears the root's tag once lookup is done; setRootTag then links root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
