/*
 * Declares the single entry point that fills a MainUiStore's dependency fields.
 */
package com.samsung.android.bixby.agent.mainui.di;

public interface MainUiComponent {
    void inject(MainUiStore mainUiStore);
}
