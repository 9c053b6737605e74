/*
 * Binds the splash layout. mapBindings fills a seven-slot array with the FrameLayout root at slot
 * 0 and the six views with ids at slots 1 to 6. The constructor then passes the views up, stores
 * this binding on the root and schedules a pass. With no variables, each pass only clears the
 * dirty flag.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

/**
 * Binds onboarding_provision_intro_fragment; it declares no variables.
 */
public class SplashBindingImpl extends SplashBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.fallback_view, 2);
        sViewsWithIds.put(R.id.mask_view, 3);
        sViewsWithIds.put(R.id.intro_layout, 4);
        sViewsWithIds.put(R.id.stroke_view, 5);
        // bixby_icon takes slot 6, the highest, so the size passed to mapBindings is 7.
        sViewsWithIds.put(R.id.bixby_icon, 6);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent: bixbyIcon from 6, fallbackView 2, introLayout 4,
        // maskView 3, strokeView 5, videoView 1. A wrong index throws ClassCastException only when
        // the types differ; swapping two ImageView slots would pass unnoticed.
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (TextureView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, though no field stores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
