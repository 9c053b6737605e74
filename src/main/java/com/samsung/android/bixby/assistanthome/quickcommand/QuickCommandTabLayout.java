/*
 * Extends TabLayout by registering itself as its own tab-selection listener when constructed. It
 * logs each tab callback and forwards the position of a newly selected tab to a single external
 * listener, if one has been set with setListener.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Optional;

public class QuickCommandTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    private QuickCommandListActivity.TabSelectionListener listener;

    public QuickCommandTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickCommandTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Self-registration means every tab selection reaches onTabSelected below, with no setup
        // needed by the caller.
        addOnTabSelectedListener(this);
    }

    @Override
    public void onTabReselected(Tab tab) {
        LogModule.AssiHome.info("QuickCommandTabLayout", "onTabReselected()");
    }

    @Override
    public void onTabSelected(Tab tab) {
        LogModule.AssiHome.info("QuickCommandTabLayout", "onTabSelected() : " + tab.getPosition());
        // With no listener set, the selection is only logged. A reselected tab is not forwarded,
        // because onTabReselected only logs.
        Optional.ofNullable(listener).ifPresent((l -> l.onTabSelected(tab.getPosition())));
    }

    @Override
    public void onTabUnselected(Tab tab) {

        LogModule.AssiHome.info("QuickCommandTabLayout", "onTabUnselected()");
    }

    public void setListener(QuickCommandListActivity.TabSelectionListener listener) {
        // Only one listener is kept. A second call replaces the first.
        this.listener = listener;
    }
}
