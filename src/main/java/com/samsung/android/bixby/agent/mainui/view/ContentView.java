package com.samsung.android.bixby.agent.mainui.view;

import android.view.LayoutInflater;
import android.view.View;

/**
 * ViewManager calls this after onCreate and adds the result to its container.
 */
public interface ContentView {
    /**
     * Create new view object with LayoutInflater.
     * @param layoutInflater for inflating view
     * @return view
     */
    View createView(LayoutInflater layoutInflater);
}
