/*
 * Concrete camera preview binding that finds its views by id in the inflated tree and binds no
 * data. The static id table tells ViewDataBinding.mapBindings which slot of a twelve-entry array
 * each found view goes into. The private constructor then casts those slots into the parent's
 * fields, keeps slot 0 as the root frame, tags the root with this binding and marks it dirty. With
 * nothing to bind, executeBindings only clears the dirty flags, and setVariable stores nothing.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.supplementary.camera.view.Camera2Preview;

public class CameraPreviewBindingImpl extends CameraPreviewBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the ids fill slots 1 to 11, leaving
     * slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(MainUiViewIds.camera_preview_frame, 1);
        sViewsWithIds.put(MainUiViewIds.camera_preview_textview, 2);
        sViewsWithIds.put(MainUiViewIds.camera_preview_shot_button, 3);
        sViewsWithIds.put(MainUiViewIds.camera_preview_flash_on_button, 4);
        sViewsWithIds.put(MainUiViewIds.camera_preview_flash_off_button, 5);
        sViewsWithIds.put(MainUiViewIds.progress_bar_capture, 6);
        sViewsWithIds.put(MainUiViewIds.progress_bar_cancel, 7);
        sViewsWithIds.put(MainUiViewIds.camera_preview_skip_button, 8);
        sViewsWithIds.put(MainUiViewIds.progress_bar_skip, 9);
        sViewsWithIds.put(MainUiViewIds.camera_preview_skip_text, 10);
        sViewsWithIds.put(MainUiViewIds.guide_message, 11);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll runs;
     * the constructor then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public CameraPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12 is slot 0 plus the eleven ids above, so a new id would need both a larger
        // count here and a matching slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings false until invalidateAll sets a
            // bit again.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit this binding uses; requestRebind then has the library
            // schedule executeBindings.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    private CameraPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for one parent field, for example flashOffButton takes slot 5
        // and flashOnButton slot 4. localFieldCount is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (FrameLayout) bindings[1]
                , (Button) bindings[3]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[10]
                , (Camera2Preview) bindings[2]
                , (TextView) bindings[11]
                , (ProgressBar) bindings[7]
                , (ProgressBar) bindings[6]
                , (ProgressBar) bindings[9]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then stores this binding on the
        // root so it can be found again from the view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one executeBindings pass runs after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

}
