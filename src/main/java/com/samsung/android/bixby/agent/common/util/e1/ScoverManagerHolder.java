/*
 * Keeps one shared ScoverManager for the process. It is built on the first request from the
 * application context, so the cache holds no activity context.
 */
package com.samsung.android.bixby.agent.common.util.e1;

import android.content.Context;

import com.samsung.android.sdk.cover.ScoverManager;

public class ScoverManagerHolder {

    private static Lazy<Context, ScoverManager> scoverLazy = new Lazy<>(ScoverManager::new);

    public static ScoverManager getScoverManager(Context context) {
        return scoverLazy.get(context.getApplicationContext());
    }
}
