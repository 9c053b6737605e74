/*
 * Binds a BixbyWindow to the cover message container so that a tap on the container is forwarded
 * to the window's onDimClick. setWindow, or setVariable with MainUiConstants.CAPACITY, stores the
 * window, sets bit 0 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and installs or removes the click listener, reusing one cached ClickHandler.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiConstants;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

public class CoverMessageWindowBindingImpl extends CoverMessageWindowBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Created on the first pass that has a non-null window, and repointed at the current window on
     * later passes instead of being recreated.
     */
    private ClickHandler clickHandler;
    private long dirtyFlags = -1;

    static {
        viewIds.put(MainUiViewIds.cover_text_view, 1);
    }

    public CoverMessageWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a setWindow call made during the pass
            // sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BixbyWindow window = this.window;
        ClickHandler clickHandler = null;

        // bit 0: window changed, bit 1: full rebind
        if ((dirtyFlags & 3) != 0 && window != null) {
            clickHandler = this.clickHandler;
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
                this.clickHandler = clickHandler;
            }
            clickHandler = clickHandler.withWindow(window);
        }
        // This runs when either bit is set, even if the window is null, and the listener is then
        // set to null. Example: the constructor leaves flags at 2, setWindow(w) makes them 3, and
        // the pass attaches the handler for w. A later setWindow(null) gives 1, and that pass
        // clears the listener.
        if ((dirtyFlags & 3) != 0) {
            this.container.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1, the full-rebind bit, rather than ORing it in.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a BixbyWindow throws ClassCastException
        // for this id.
        if (MainUiConstants.CAPACITY == variableId) {
            setWindow((BixbyWindow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWindow(BixbyWindow Window) {
        this.window = Window;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(MainUiConstants.CAPACITY);
        super.requestRebind();
    }

    private CoverMessageWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ClickHandler implements View.OnClickListener {
        private BixbyWindow window;

        public ClickHandler withWindow(BixbyWindow window) {
            this.window = window;
            // Returns null for a null window, so the result can go straight to setOnClickListener.
            return (window == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            window.onDimClick(arg0);
        }
    }
}
