/*
 * Gives the splash screen's six views as final fields: a TextureView for video, image views for
 * the fallback, mask, stroke and icon, and a RelativeLayout. The generated subclass resolves them
 * by id and the constructor stores each once.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Intro splash: the video with its fallback image and mask, and the animated icon with its stroke.
 */
public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bixbyIcon;

    @NonNull
    public final ImageView fallbackView;

    @NonNull
    public final RelativeLayout introLayout;

    @NonNull
    public final ImageView maskView;

    @NonNull
    public final ImageView strokeView;

    @NonNull
    public final TextureView videoView;

    /**
     * Parameters run in alphabetical order of the field names, so the subclass must pass its slots
     * in this order, not in id table order.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bixbyIcon, ImageView fallbackView, RelativeLayout introLayout, ImageView maskView, ImageView strokeView, TextureView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bixbyIcon = bixbyIcon;
        this.fallbackView = fallbackView;
        this.introLayout = introLayout;
        this.maskView = maskView;
        this.strokeView = strokeView;
        this.videoView = videoView;
    }
}
