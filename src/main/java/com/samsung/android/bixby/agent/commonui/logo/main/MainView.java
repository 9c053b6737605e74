/*
 * Concrete logo view that supplies a MainLogoRenderer and rotates the drawing through the
 * renderer's rotation matrix.
 */
package com.samsung.android.bixby.agent.commonui.logo.main;

import mainlogo.MainLogoRenderer;

import android.content.Context;
import android.opengl.Matrix;
import android.util.AttributeSet;

import com.samsung.android.bixby.agent.commonui.logo.LogoView;

public class MainView extends LogoView<MainLogoRenderer> {
    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final MainLogoRenderer createRenderer(Context context) {
        return new MainLogoRenderer(context, this);
    }

    public void setRotate(int angle) {
        MainLogoRenderer renderer = (MainLogoRenderer) getRenderer();
        // The rotation is applied as a difference: going from 90 to 30 rotates by -60, so the
        // matrix ends at the requested angle.
        int difference = angle - renderer.angle;
        renderer.angle = angle;
        Matrix.rotateM(renderer.rotationMatrix, 0, (float) difference,
                0f, 0f, 1f);
    }
}
