/*
 * Abstract data binding for the animated icon layout, exposing five Lottie animation views and the
 * layouts around them. These include the root, a ClippingLayout container, a translation
 * background and a hidden layout. The implementing binding passes the views in constructor order,
 * and each is stored once in a public final field.
 */
package com.samsung.android.bixby.agent.commonui.discover;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ClippingLayout;

public abstract class IconLottieBinding extends ViewDataBinding {
    public final LottieAnimationView defaultLottie;
    public final RelativeLayout hiddenLayout;
    public final LottieAnimationView highLottie;
    public final LottieAnimationView logoLottie;
    /**
     * A ClippingLayout that holds the processing, default, high and translation animations.
     */
    public final ClippingLayout lottieContainer;
    /**
     * Unlike the conversation progress binding, the root view is exposed here as a parent field.
     */
    public final RelativeLayout rootLayout;
    public final LottieAnimationView processingLottie;
    public final RelativeLayout translationBackground;
    public final LottieAnimationView translationLottie;

    /**
     * The parameter order is positional, and four parameters share the LottieAnimationView type,
     * so a swap would compile but attach the wrong animation.
     */
    protected IconLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LottieAnimationView defaultLottie, RelativeLayout hiddenLayout, LottieAnimationView highLottie,
                                LottieAnimationView logoLottie, ClippingLayout lottieContainer, RelativeLayout rootLayout,
                                LottieAnimationView processingLottie, RelativeLayout translationBackground,
                                LottieAnimationView translationLottie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultLottie = defaultLottie;
        this.hiddenLayout = hiddenLayout;
        this.highLottie = highLottie;
        this.logoLottie = logoLottie;
        this.lottieContainer = lottieContainer;
        this.rootLayout = rootLayout;
        this.processingLottie = processingLottie;
        this.translationBackground = translationBackground;
        this.translationLottie = translationLottie;
    }
}
