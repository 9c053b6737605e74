package com.samsung.android.bixby.assistanthome.click;

import android.view.View;

/**
 * Click Handler for Views with a known position
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Receives the click together with the position
     */
    final ViewClickCallback callback;

    /**
     * The position the view is in
     */
    final int position;

    /**
     * The constructor for the view ClickHandler
     *
     * @param callback Receives the click
     * @param position The position of the item handled
     */
    public ViewClickListener(ViewClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is built, so a listener kept on a view that has
        // moved still reports its old position.
        callback.onItemClick(position, view);
    }

    /**
     * A simple interface that can subscribe Click events
     */
    public interface ViewClickCallback {
        /**
         * Handles a click on the item at the given position
         *
         * @param position The position of the clicked item
         * @param v        The view that was clicked
         */
        void onItemClick(int position, View v);
    }
}
