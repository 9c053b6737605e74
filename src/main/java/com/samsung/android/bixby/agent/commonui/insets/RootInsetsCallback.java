package com.samsung.android.bixby.agent.commonui.insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * Pads the root view by the persistent inset types (system bars, cutout) and by the deferred types
 * (the IME). While an animation of a deferred type runs, the deferred part is left out of the
 * padding, so the views that animate it can move instead; it is applied when the animation ends.
 */
public class RootInsetsCallback extends WindowInsetsAnimation.Callback
        implements View.OnApplyWindowInsetsListener {

    private final int persistentInsetTypes;
    private final int deferredInsetTypes;
    private View view;
    private WindowInsets lastWindowInsets;
    private boolean deferredInsets;

    public RootInsetsCallback(int persistentInsetTypes, int deferredInsetTypes) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.persistentInsetTypes = persistentInsetTypes;
        this.deferredInsetTypes = deferredInsetTypes;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        view = v;
        lastWindowInsets = windowInsets;
        int types = deferredInsets ? persistentInsetTypes : persistentInsetTypes | deferredInsetTypes;
        Insets insets = windowInsets.getInsets(types);
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return WindowInsets.CONSUMED;
    }

    @Override
    public void onPrepare(WindowInsetsAnimation animation) {
        if ((animation.getTypeMask() & deferredInsetTypes) != 0) {
            deferredInsets = true;
        }
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        if (deferredInsets && (animation.getTypeMask() & deferredInsetTypes) != 0) {
            deferredInsets = false;
            if (lastWindowInsets != null && view != null) {
                view.dispatchApplyWindowInsets(lastWindowInsets);
            }
        }
    }
}
