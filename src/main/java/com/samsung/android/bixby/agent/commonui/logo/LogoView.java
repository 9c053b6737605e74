/*
 * Base GL surface for logo views: the constructor sets up an OpenGL ES 2 context on top of the
 * window with RGBA_8888 and a subclass-supplied renderer. Callers then steer the renderer:
 * setState queues a state change on the renderer's animator container scheduler, and setRms feeds
 * the RMS effect and the three layers. setScale and setVisibility write renderer fields, and
 * detaching disposes the renderer's running animations.
 */
package com.samsung.android.bixby.agent.commonui.logo;

import tasks.IndexedTask;

import logorenderer.LogoAnimation;
import logorenderer.LogoConfigChooser;
import logorenderer.LogoRenderer;
import logorenderer.LogoState;

import mainlogo.AnimatorContainer;
import mainlogo.MainLogoRenderer;

import logoeffect.RmsEffect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import logging.LogArea;

import java.util.ArrayList;

import reactive.RunnableSource;

public abstract class LogoView<R extends LogoRenderer> extends GLSurfaceView {
    public static final int DEFAULT_VALUE = 0;

    public final LogoRenderer renderer;

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer, so this order must be kept.
        setEGLContextClientVersion(2);
        setZOrderOnTop(true);
        setEGLConfigChooser(new LogoConfigChooser());
        getHolder().setFormat(PixelFormat.RGBA_8888);
        renderer = createRenderer(context);
        setRenderer(renderer);
        // The renderer starts at scale 1.3.
        setScale(1f);
    }

    public abstract MainLogoRenderer createRenderer(Context context);

    /**
     * The unchecked cast is correct only while R matches the type that createRenderer returns.
     */
    public R getRenderer() {
        //noinspection unchecked
        return (R) renderer;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogArea.CommonUi.log("LogoView", "onDetachedFromWindow");
        LogArea.CommonUi.log("AnimatorContainer", "destroy()");
        //noinspection unchecked
        for (LogoAnimation animTask : (ArrayList<LogoAnimation>) ((MainLogoRenderer) renderer).animations) {
            if (!animTask.disposable.disposed) {
                animTask.disposable.dispose();
            }
        }
    }

    public void setRms(int rms) {
        // Example: rms 40 gives a level of 0.4 and a target of 0.6; if the effect's current level
        // is at most 0.6, it rises to 0.6 in 100 ms and falls to 0 in 500 ms.
        final float level = (float) rms * 0.01f;
        AnimatorContainer container = ((MainLogoRenderer) renderer).animatorContainer;
        LogoState currentState = container.state;
        // RMS is ignored outside LISTENING and STREAMING; inside them the layers get the level
        // even when the effect is cancelled, stopped or above the target.
        if (currentState == LogoState.LISTENING || currentState == LogoState.STREAMING) {
            RmsEffect effect = container.rmsEffect;
            if (!effect.cancelled && !effect.stopped) {
                final float target = 1.5f * level;
                final float current = effect.level;
                if (!(current > target)) {
                    effect.riseAnimator = ValueAnimator.ofFloat(current, target);
                    effect.riseAnimator.setDuration(100L);
                    effect.fallAnimator = ValueAnimator.ofFloat(target, 0f);
                    effect.fallAnimator.setDuration(500L);
                    effect.play();
                }
            }
            container.innerLayer.updateRms(level);
            container.outerLayer.updateRms(level);
            container.middleLayer.updateRms(level);
        }
    }

    public void setScale(float scale) {
        // A scale of 1 passed in draws at 1.3 in the renderer.
        renderer.scale = scale * 1.3f;
    }

    public void setScaleForDexFlexCapsuleWindow(float scale) {
        // Scales the view itself on both axes by the same factor, leaving the renderer scale
        // unchanged.
        setScaleX(scale);
        setScaleY(getScaleX());
    }

    public void setState(LogoState state) {
        AnimatorContainer container = ((MainLogoRenderer) renderer).animatorContainer;
        // The state is not applied directly; it is wrapped in a task and subscribed on the
        // container's scheduler, so it executes there.
        IndexedTask stateTask = new IndexedTask(26, container, state);
        new RunnableSource(stateTask, 5).subscribeOn(container.scheduler).subscribe();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The renderer is visible only for VISIBLE; both INVISIBLE and GONE hide it.
        if (visibility == VISIBLE) {
            renderer.visible = true;
        } else {
            renderer.visible = false;
        }
    }
}
