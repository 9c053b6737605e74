/*
 * Installs a touch listener on a view and throws NullPointerException at once when the view is
 * null. A null listener clears any existing one.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;

import java.util.Objects;

public final class ViewTouchUtils {

    public static void setTouchListener(View view, View.OnTouchListener listener) {
        Objects.requireNonNull(view, "view is null!!");
        view.setOnTouchListener(listener);
    }
}
