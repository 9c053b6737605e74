package com.samsung.android.bixby.agent.mainui.common.bixbywindow;

import android.content.Context;

import dn.WindowCallback;

public abstract class FlexWindow extends BixbyWindow {
    public int layoutControlParam = 0;
    public int originalTheme = 0;

    public FlexWindow(Context context) {
        super(context);
    }

    public static FlexWindow create(Context context) {
        return new FlexWindow(context) {
            @Override
            public void setCallback(WindowCallback windowCallback) {
            }

            @Override
            public void setWindowMode(int i) {
            }

            @Override
            public void hide() {
            }

            @Override
            public void refresh() {
            }

            @Override
            public void reset() {
            }

            @Override
            public void setContentViewShown(boolean z10) {
            }

            @Override
            public void setWindowFocusable(boolean z10) {
            }

            @Override
            public void updateLayout() {
            }
        };
    }

    public static boolean hasFlags(int i10, int i11) {
        return i11 == (i10 & i11);
    }

    public abstract void hide();

    public abstract void refresh();

    public abstract void reset();

    public abstract void setCallback(WindowCallback windowCallback);

    public abstract void setContentViewShown(boolean z10);

    public abstract void setWindowFocusable(boolean z10);

    public abstract void setWindowMode(int i10);

    public abstract void updateLayout();

    public int getLayoutControlParam() {
        return this.layoutControlParam;
    }

    public int getOriginalTheme() {
        return this.originalTheme;
    }

    public void setLayoutControlParam(int i10) {
        this.layoutControlParam = i10;
    }

    public void setOriginalTheme(int i10) {
        this.originalTheme = i10;
    }
}
