/*
 * Keeps CompanionAppManager's companion app records in step with package installs, updates,
 * removals, data clears and external storage changes. The class is itself the receiver: onCreate
 * registers it for six actions with the package data scheme, and onDestroy unregisters it. Each
 * broadcast starts a thread running the synchronized process method. process reduces the intent to
 * one action plus one or more package names and passes each to handlePackage.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.companion.CompanionAppManager;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;

public class PackageUpdateReceiver extends BroadcastReceiver implements CoreServiceLifeCycleObserver {

    private static final String TAG = "PackageUpdateReceiver";

    public final Context mContext;

    public PackageUpdateReceiver(Context context) {
        mContext = context;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.CoreSvc.i(TAG, "onReceive:" + intent.toString());

        // A new thread per broadcast keeps onReceive short; because process is synchronized on
        // this receiver, broadcasts are handled one at a time, though not necessarily in arrival
        // order.
        Thread newThread = new Thread(() -> process(context, intent), "PackageUpdateBR");
        newThread.start();

        Log.CoreSvc.i(TAG, "onReceive end");
    }

    @Override
    public void onCreate() {
        registerPackageUpdateReceiver(mContext);
    }

    @Override
    public void onDestroy() {
        unregisterPackageUpdateReceiver(mContext);
    }

    public final void registerPackageUpdateReceiver(Context context) {
        Log.CoreSvc.i(TAG, "registerPackageUpdateReceiver");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        intentFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
        intentFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        intentFilter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
        // Per-package broadcasts carry a package: URI, which process strips to get the name.
        intentFilter.addDataScheme("package");
        context.registerReceiver(this, intentFilter);
    }

    public final void unregisterPackageUpdateReceiver(Context context) {
        Log.CoreSvc.i(TAG, "unregisterEndPointsBroadcastReceivers");
        context.unregisterReceiver(this);
    }

    public final synchronized void process(Context context, Intent intent) {
        String packageName = null;
        String[] changedArray = null;
        String action = null;

        Log.CoreSvc.i(TAG, "process start: " + intent.toString());
        action = intent.getAction();
        if (action == null) {
            Log.CoreSvc.i(TAG, "Action Null");
            return;
        }

        // External storage events list their packages in an extra and are mapped onto ADDED or
        // FULLY_REMOVED, so handlePackage only sees per-package actions.
        if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action)) {
            changedArray = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
            action = Intent.ACTION_PACKAGE_ADDED;
        } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(action)) {
            changedArray = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
            action = Intent.ACTION_PACKAGE_FULLY_REMOVED;
        } else {
            String data = intent.getDataString();
            if (data == null) {
                Log.CoreSvc.i(TAG, "Intent data null  ");
                return;
            }

            Log.CoreSvc.i(TAG, "PackageBR data: " + data);
            // For example, the data "package:com.example.app" becomes "com.example.app"; only the
            // first occurrence of the prefix is removed.
            packageName = data.replaceFirst("package:", "");
            packageName = packageName.trim();
        }

        // A null or empty list falls back to the single name, which stays null for external
        // storage events, so handlePackage then returns without acting.
        if (changedArray != null && changedArray.length > 0) {
            for (String pkg : changedArray) {
                handlePackage(context, action, pkg);
            }
        } else {
            handlePackage(context, action, packageName);
        }

        Log.CoreSvc.i(TAG, "process end: " + action);
    }

    public final void handlePackage(Context context, String action, String packageName) {
        Log.CoreSvc.i(TAG, "handlePackage: " + action + ", " + packageName);

        if (packageName == null)
            return;

        if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
            CompanionAppManager.getInstance().removeApp(context, packageName);
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)
                || Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // When this app itself is added or replaced, the whole companion app list database is
            // rebuilt instead of one entry being added.
            if (packageName.equals(context.getPackageName())) {
                CompanionAppManager.getInstance().createCompanionAppListDb(context);
                return;
            }

            // A package that reports a parent is recorded under the parent's name; a null or empty
            // parent keeps the original name.
            String parentPackage = CompanionAppManager.getInstance().getParentPackageName(context, packageName);
            if (parentPackage != null && !TextUtils.isEmpty(parentPackage)) {
                packageName = parentPackage;
            }
            CompanionAppManager.getInstance().addApp(context, packageName, true);
        } else if (Intent.ACTION_PACKAGE_DATA_CLEARED.equals(action)) {
            if (packageName.equals(context.getPackageName()))
                CompanionAppManager.getInstance().createCompanionAppListDb(context);
        }
    }
}
