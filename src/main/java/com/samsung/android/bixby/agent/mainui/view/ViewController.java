package com.samsung.android.bixby.agent.mainui.view;

import android.os.Bundle;

/**
 * What a view asks of the one that hosts it: open, close or refresh the window, switch to another
 * view and finish a view. ViewManager is the working one; DEFAULT does nothing, for views built
 * without a host (EmptyView).
 */
public interface ViewController {
    ViewController DEFAULT = new ViewController() {
        @Override
        public void openWindow() {
        }

        @Override
        public void closeWindow() {
        }

        @Override
        public void refreshWindow() {
        }

        @Override
        public void finishAllViews() {
        }

        @Override
        public void setView(ViewId viewId, Bundle bundle) {
        }

        @Override
        public void finishView(BaseView view) {
        }
    };

    void openWindow();

    void closeWindow();

    void refreshWindow();

    void finishAllViews();

    void setView(ViewId viewId, Bundle bundle);

    void finishView(BaseView view);
}
