package com.samsung.android.bixby.agent.commonui.basic;

import android.view.View;

/**
 * This is an implementation of the {@link View.OnClickListener} interface that can be used
 * to wrap any listener around its "onClick()" method in order to disable consecutive clicking.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * One flag per listener instance: if one instance is shared by several views, a click on any
     * of them blocks the others too.
     */
    private boolean clickEnabled = true;

    /**
     * Default delay.
     */
    private static final int DELAY = 500;

    /**
     * Performs the specified action when clicking is enabled.
     *
     * @param view The clicked view
     */
    public abstract void onSingleClick(View view);

    /**
     * Enables clicking.
     */
    private void enableClick() {
        clickEnabled = true;
    }

    @Override
    public final void onClick(View view) {
        // Check if we are able to click.
        if (clickEnabled) {

            // The flag is cleared before onSingleClick runs, so a click from inside it is ignored.
            // The re-enable is posted first, so clicking returns after 500 ms even if
            // onSingleClick throws.
            clickEnabled = false;

            // Enable clicking after the specified delay.
            view.postDelayed(this::enableClick, DELAY);

            // Perform defined click action.
            onSingleClick(view);
        }
    }
}
