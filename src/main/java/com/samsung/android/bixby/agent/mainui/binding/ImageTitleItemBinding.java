/*
 * Binding for an item with an image and a title that maps five views and passes them to
 * UnderstandingCapsuleItemBinding. It holds no variables, so its bind pass only clears dirtyFlags.
 * The private constructor assigns the views by slot, clears the root's tag through the inherited
 * rootLayout field, attaches itself to the view and requests a rebind.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ImageTitleItemBinding extends UnderstandingCapsuleItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each child view id a slot: title 1, space 2, imageView 3, content 4. The root fills
     * slot 0.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewIds.put(MainUiViewIds.title, 1);
        viewIds.put(MainUiViewIds.space, 2);
        viewIds.put(MainUiViewIds.imageView, 3);
        viewIds.put(MainUiViewIds.content, 4);
    }

    public ImageTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ImageTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are passed in slot order 0, 4, 3, 2, 1, so the content view comes before the
        // image and the title comes last.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(view);
        // hasPendingBindings stays true from here until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
