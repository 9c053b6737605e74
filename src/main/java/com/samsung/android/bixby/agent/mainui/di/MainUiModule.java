/*
 * Supplies the base objects of the main UI graph: the application context from
 * CommonContextHolder, a CesService built on that context as the CesSource, and a UiTtsPlayer as
 * the ServerTtsSource.
 */
package com.samsung.android.bixby.agent.mainui.di;

import android.content.Context;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsSource;
import com.samsung.android.bixby.agent.mainui.data.source.impl.CesService;
import com.samsung.android.bixby.agent.mainui.data.source.impl.UiTtsPlayer;

public class MainUiModule {

    /**
     * Each call makes a new CesService. The component's memoizing provider keeps this to one per
     * component.
     */
    public CesSource provideCesService(Context context) {
        return new CesService(context);
    }

    public ServerTtsSource providerServerTtsSource() {
        return new UiTtsPlayer();
    }

    public Context provideAppContext() {
        return CommonContextHolder.getApplicationContext();
    }
}
