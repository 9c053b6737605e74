/*
 * A single stateless listener that sets a view's padding to the system window insets on every
 * dispatch.
 */
package com.samsung.android.bixby.assistanthome.main;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public static final InsetsPaddingListener INSTANCE = new InsetsPaddingListener();

    private InsetsPaddingListener() {
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(
            insets.getSystemWindowInsetLeft(),
            insets.getSystemWindowInsetTop(),
            insets.getSystemWindowInsetRight(),
            insets.getSystemWindowInsetBottom()
        );
        // The insets are returned unconsumed, so they still reach child views.
        return insets;
    }
}
