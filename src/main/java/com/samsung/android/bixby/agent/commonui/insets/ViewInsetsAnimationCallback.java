package com.samsung.android.bixby.agent.commonui.insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * Moves a view up with a running IME (deferred type) animation: the view is translated by the part
 * of the deferred insets that exceeds the persistent ones, and set back when the animation ends.
 */
public class ViewInsetsAnimationCallback extends WindowInsetsAnimation.Callback {

    private final View view;
    private final int persistentInsetTypes;
    private final int deferredInsetTypes;

    public ViewInsetsAnimationCallback(View view, int persistentInsetTypes, int deferredInsetTypes) {
        super(DISPATCH_MODE_STOP);
        this.view = view;
        this.persistentInsetTypes = persistentInsetTypes;
        this.deferredInsetTypes = deferredInsetTypes;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        Insets typesInset = insets.getInsets(deferredInsetTypes);
        Insets otherInset = insets.getInsets(persistentInsetTypes);
        Insets diff = Insets.max(Insets.subtract(typesInset, otherInset), Insets.NONE);
        view.setTranslationX(diff.left - diff.right);
        view.setTranslationY(diff.top - diff.bottom);
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }
}
