/*
 * Hosts the debug preference screen: it binds to the core service on creation and, once connected,
 * puts a DebugPreferenceFragment wired to the service's binder into the content area. The fragment
 * therefore appears only after the connection succeeds, and onDestroy unbinds the same connection.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

public class DebugPreferencesActivity extends AppCompatActivity {
    private ServiceConnection serviceConnection = null;

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        // Only the first theme application reaches the superclass; later calls are ignored.
        if (first) {
            super.onApplyThemeResource(theme, resid, first);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogModule.CoreSvc.info("DebugPreferencesActivity", "onCreate");
        // The theme is set before super.onCreate so it applies to the views created afterwards.
        this.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        this.setTitle("Bixby 2. Debug settings.");
        // The preference fragment is shown once the core service is bound.
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                DebugPreferenceFragment fragment = new DebugPreferenceFragment();
                // The cast requires the service's binder to implement VoiceServiceController; any
                // other binder throws ClassCastException here.
                fragment.setEventListener((VoiceServiceController) binder);
                // replace swaps out any fragment already in the content area, so a reconnect does
                // not stack a second copy.
                DebugPreferencesActivity.this.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // BIND_AUTO_CREATE starts the service if it is not running.
        this.bindService(new Intent(this, BixbyCoreService.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        LogModule.CoreSvc.info("DebugPreferencesActivity", "onDestroy");
        // serviceConnection is assigned in onCreate, so this check only matters if onCreate did
        // not get that far.
        if (null != this.serviceConnection) {
            this.unbindService(this.serviceConnection);
        }
        super.onDestroy();
    }

}
