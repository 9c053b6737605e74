/*
 * Binds the capsule window layout: the static tables tell mapBindings which of 23 slots each view
 * or included layout fills, and the constructor hands those slots to the parent binding's fields.
 * A window handler can be set through setWindowHandler or setVariable. A change to it, or a full
 * invalidation, makes executeBindings attach the handler's dim touch and click callbacks to the
 * window root through two cached listener objects. Dirty bits for the handler and for the two
 * included bindings live in mDirtyFlags under the object lock. Each rebind pass also runs the
 * included bindings and any stub binding that has been inflated.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiConstants;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

public class CapsuleBinding extends FlexCapsuleWindowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 23 to match the bindings array. In setIncludes the first argument is the slot of
        // the parent view, and the int array gives the slot for the included binding. Here quick
        // command goes under slot 0 into slot 2, and the label layout goes under slot 1 into slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"flex_quick_command_ui"},
            new int[] {2},
            new int[] {LayoutResourceIds.flex_quick_command_ui});
        sIncludes.setIncludes(1, 
            new String[] {"flex_capsule_label_layout"},
            new int[] {3},
            new int[] {LayoutResourceIds.flex_capsule_label_layout});
        // Maps view ids to slots for views found by id rather than by tag; an id absent from the
        // inflated tree leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 22. Slots 0 to 3 are the root, topFrame and the two included bindings.
        sViewsWithIds.put(MainUiViewIds.content_view, 4);
        sViewsWithIds.put(MainUiViewIds.dex_header_ui, 5);
        sViewsWithIds.put(MainUiViewIds.capsule_content, 6);
        sViewsWithIds.put(MainUiViewIds.capsule_view, 7);
        sViewsWithIds.put(MainUiViewIds.understanding_ui, 8);
        sViewsWithIds.put(MainUiViewIds.capsule_like_view, 9);
        sViewsWithIds.put(MainUiViewIds.action_center_with_asr_panel, 10);
        sViewsWithIds.put(MainUiViewIds.bottom_margin_view, 11);
        sViewsWithIds.put(MainUiViewIds.action_center, 12);
        sViewsWithIds.put(MainUiViewIds.asr_text, 13);
        sViewsWithIds.put(MainUiViewIds.capsule_lock_panel_layout, 14);
        sViewsWithIds.put(MainUiViewIds.capsule_lock_panel, 15);
        sViewsWithIds.put(MainUiViewIds.input_panel_layout, 16);
        sViewsWithIds.put(MainUiViewIds.input_panel, 17);
        sViewsWithIds.put(MainUiViewIds.pseudo_status_bar, 18);
        sViewsWithIds.put(MainUiViewIds.capsule_content_layout, 19);
        sViewsWithIds.put(MainUiViewIds.content_layout, 20);
        sViewsWithIds.put(R.id.action_center_hint, 21);
        sViewsWithIds.put(R.id.dim_view, 22);
    }
    /**
     * Reused on every rebind: setValue repoints this one instance at the current handler instead
     * of allocating a new listener.
     */
    @Nullable
    private CapsuleBinding.WindowTouchListener mboundView3OnTouchDimTouch;
    @Nullable
    private CapsuleBinding.WindowClickListener mboundView3OnClickDimClick;

    public CapsuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CapsuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 is quickCommandUi and field 1 is
        // understandingUi, matching the cases in onFieldChange. The casts follow the parent
        // constructor's parameter order, so reordering either side binds the wrong views or throws
        // ClassCastException here. Slots 5 and 8 are ViewStubs wrapped in ViewStubProxy, so their
        // bindings exist only after inflation.
        super(bindingComponent, root, 2
            , (com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (UnderstandingCapsuleBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleLockPanel) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.samsung.android.bixby.agent.mainui.view.conversation.PseudoStatusBar) bindings[18]
            , (QuickCommandExecutionBinding) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Makes this binding the container of the included binding, so a rebind the child requests
        // is routed through this binding; quickCommandUi gets the same treatment below.
        setContainedBinding(this.understandingUi);
        // Slot 1 has no id entry, so mapBindings found it by tag; the tag is cleared once the view
        // is captured.
        this.topFrame.setTag(null);
        // Lets a binding inflated later from this stub attach to this one as its container;
        // executeBindings runs it only once getBinding returns non-null.
        this.inputHint.setContainingBinding(this);
        this.windowRoot.setTag(null);
        setContainedBinding(this.quickCommandUi);
        this.overlayList.setContainingBinding(this);
        // Tags root with this binding so the library can find the binding from the view later.
        setRootTag(root);
        // Replaces the all-bits-set starting value with the full-invalidation bit, so the first
        // pass binds the dim listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it, because flag 3 alone already passes the 0xc test in
     * executeBindings. The included bindings are invalidated too, so a full pass reaches them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        quickCommandUi.invalidateAll();
        understandingUi.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock first, then asks each included binding in
     * turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quickCommandUi.hasPendingBindings()) {
            return true;
        }
        if (understandingUi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only MainUiConstants.CAPACITY is accepted. The object is cast to the window handler type, so
     * any other type throws ClassCastException, while null clears the handler. Other ids return
     * false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (MainUiConstants.CAPACITY == variableId) {
            setWindowHandler((com.samsung.android.bixby.agent.mainui.window.BixbyWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the same owner to both included bindings so they observe under the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        quickCommandUi.setLifecycleOwner(lifecycleOwner);
        understandingUi.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Example: setting a handler ORs 0x4 into the flags; executeBindings then computes 0x4 & 0xc =
     * 0x4, which is non-zero, and rebinds both listeners. The field is written before the lock is
     * taken.
     */
    @Override
    public void setWindowHandler(@Nullable BixbyWindow WindowHandler) {
        this.mWindowHandler = WindowHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(MainUiConstants.CAPACITY);
        super.requestRebind();
    }
    /**
     * Only the MODE_DEFAULT field id sets bit 0x1; any other id is ignored and reported as
     * unhandled. Bit 0x1 alone gives 0x1 & 0xc = 0, so it reruns the included bindings without
     * touching the dim listeners.
     */
    private boolean onChangeQuickCommandUi(QuickCommandExecutionBinding QuickCommandUi, int fieldId) {
        if (fieldId == MainUiConstants.MODE_DEFAULT) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeQuickCommandUi, using bit 0x2.
     */
    private boolean onChangeUnderstandingUi(UnderstandingCapsuleBinding UnderstandingUi, int fieldId) {
        if (fieldId == MainUiConstants.MODE_DEFAULT) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId picks the watched child: 0 for quickCommandUi, 1 for understandingUi. Any other
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickCommandUi((QuickCommandExecutionBinding) object, fieldId);
            case 1 :
                return onChangeUnderstandingUi((UnderstandingCapsuleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a change that lands while bindings
        // run sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both listeners wrap the same handler even if the field is
        // replaced during the pass.
        BixbyWindow windowHandler = mWindowHandler;
        CapsuleBinding.WindowTouchListener windowHandlerOnTouchDimTouch = null;
        CapsuleBinding.WindowClickListener windowHandlerOnClickDimClick = null;

        // 0xc is flags 2 and 3: a handler change or a full invalidation. When the handler is null,
        // both locals stay null and the window root is given null listeners, which removes any
        // earlier dim handling.
        if ((dirtyFlags & 0xcL) != 0) {



                if (windowHandler != null) {
                    // read WindowHandler::onDimTouch(view, event)
                    windowHandlerOnTouchDimTouch = (((mboundView3OnTouchDimTouch == null) ? (mboundView3OnTouchDimTouch = new CapsuleBinding.WindowTouchListener()) : mboundView3OnTouchDimTouch).setValue(windowHandler));
                    // read WindowHandler::onDimClick(view)
                    windowHandlerOnClickDimClick = (((mboundView3OnClickDimClick == null) ? (mboundView3OnClickDimClick = new CapsuleBinding.WindowClickListener()) : mboundView3OnClickDimClick).setValue(windowHandler));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewTouchUtils.setTouchListener(this.windowRoot, windowHandlerOnTouchDimTouch);
            this.windowRoot.setOnClickListener(windowHandlerOnClickDimClick);
        }
        // Included bindings run after this binding's own work. Stub bindings run only once their
        // stub has been inflated.
        executeBindingsOn(quickCommandUi);
        executeBindingsOn(understandingUi);
        if(inputHint.getBinding() != null) {
            executeBindingsOn(inputHint.getBinding());
        }
        if(overlayList.getBinding() != null) {
            executeBindingsOn(overlayList.getBinding());
        }
    }
        // Listener Stub Implementations
    public static class WindowClickListener implements android.view.View.OnClickListener{
        private BixbyWindow value;
        /**
         * Returns null for a null handler, so the caller installs no listener at all rather than
         * one with nothing to forward to.
         */
        public WindowClickListener setValue(BixbyWindow value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null handler, so value is set
            // whenever this listener is installed.
            this.value.onDimClick(arg0); 
        }
    }
    public static class WindowTouchListener implements android.view.View.OnTouchListener{
        private BixbyWindow value;
        public WindowTouchListener setValue(BixbyWindow value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // The handler's result is returned as the consumed flag of the touch event. The capsule
            // window that sets itself as handler is a FlexWindow, which handles dim touches.
            return ((FlexWindow) this.value).onDimTouch(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quickCommandUi
        flag 1 (0x2L): understandingUi
        flag 2 (0x4L): windowHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
