/*
 * Keeps companion-app data in step with package installs, replacements, full removals, data clears
 * and external-storage availability changes. The object is itself the receiver: onStart registers
 * it for six package actions with the package data scheme, and onStop unregisters it. Each
 * delivery is handed to a new thread. There a synchronized method reduces the intent to an action
 * plus one or more package names and calls handlePackageChange for each name, which asks
 * CompanionAppManager to remove, update or rebuild. Because that method is synchronized on this
 * instance, broadcasts are processed one at a time even though each gets its own thread.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.companion.CompanionAppManager;

public class PackageUpdateReceiver extends BroadcastReceiver implements LifecycleCallback {
    private final Context context;

    public PackageUpdateReceiver(Context context) {
        this.context = context;
    }

    /**
     * Full removal removes the package and reloads. An add or replace of this app itself rebuilds
     * the whole database, while for any other package its parent, when one is found, is updated in
     * its place. A data clear matters only for this app. A null name does nothing.
     */
    private void handlePackageChange(Context context, String action, String packageName) {
        LogModule.CoreSvc.info("PackageUpdateReceiver", "handlePackage: " + action + ", " + packageName);
        if (packageName == null) {
            return;
        }
        String parentPackageName;
        if ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(action)) {
            CompanionAppManager.getInstance().removeAndReload(context, packageName);
        } else if ("android.intent.action.PACKAGE_REPLACED".equals(action) || "android.intent.action.PACKAGE_ADDED".equals(action)) {
            if (packageName.equals(context.getPackageName())) {
                CompanionAppManager.getInstance().rebuildDatabase(context);
            } else {
                // For example, if "x.plugin" reports the parent "x.app", updateCompanionApp
                // receives "x.app" instead.
                parentPackageName = CompanionAppManager.getInstance().getParentPackage(context, packageName);
                if (parentPackageName != null && !TextUtils.isEmpty(parentPackageName)) {
                    packageName = parentPackageName;
                }
                CompanionAppManager.getInstance().updateCompanionApp(context, packageName, true);
            }
        } else if ("android.intent.action.PACKAGE_DATA_CLEARED".equals(action)) {
            if (packageName.equals(context.getPackageName())) {
                CompanionAppManager.getInstance().rebuildDatabase(context);
            }
        }
    }

    private void processIntent(Context context, Intent intent) {

        processPackageIntent(context, intent);
    }

    private synchronized void processPackageIntent(Context context, Intent intent) {
        LogModule.CoreSvc.info("PackageUpdateReceiver", "process start: " + intent.toString());
        String action;
        String packageName = null;
        String[] changedPackages = null;

        action = intent.getAction();
        if (action == null) {
            LogModule.CoreSvc.info("PackageUpdateReceiver", "Action Null");
            return;
        } else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action)) {
            changedPackages = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
            action = "android.intent.action.PACKAGE_ADDED";
        } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action)) {
            changedPackages = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
            action = "android.intent.action.PACKAGE_FULLY_REMOVED";
        } else {
            String schemeSpecific = intent.getDataString();
            if (schemeSpecific == null) {
                LogModule.CoreSvc.info("PackageUpdateReceiver", "Intent data null  ");
                return;
            }
            LogModule.CoreSvc.info("PackageUpdateReceiver", "PackageBR data: " + schemeSpecific);

            // Turns a data string such as "package:com.example.app" into "com.example.app".
            packageName = schemeSpecific.replaceFirst("package:", "").trim();
        }
        // A null or empty list falls to the single-name path, where packageName is still null for
        // the external actions, so nothing happens beyond logging.
        if (changedPackages != null && changedPackages.length > 0) {
            for (String item : changedPackages) {
                handlePackageChange(context, action, item);
            }
        } else {
            handlePackageChange(context, action, packageName);
        }
        LogModule.CoreSvc.info("PackageUpdateReceiver", "process end: " + action);
    }

    private void registerReceiver(Context context) {
        LogModule.CoreSvc.info("PackageUpdateReceiver", "registerPackageUpdateReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        filter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        filter.addAction("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE");
        filter.addAction("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE");
        filter.addAction("android.intent.action.PACKAGE_DATA_CLEARED");
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    private void unregisterReceiver(Context context) {
        LogModule.CoreSvc.info("PackageUpdateReceiver", "unregisterEndPointsBroadcastReceivers");
        // Android throws when the receiver is not registered, so this must follow a matching
        // onStart.
        context.unregisterReceiver(this);
    }

    @Override
    public void onStart() {
        registerReceiver(context);
    }

    @Override
    public void onStop() {
        unregisterReceiver(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogModule.CoreSvc.info("PackageUpdateReceiver", "onReceive:" + intent.toString());
        // A new thread is started for each broadcast, so onReceive returns at once while the work
        // continues in the background.
        new Thread(() -> processIntent(context, intent), "PackageUpdateBR").start();
        LogModule.CoreSvc.info("PackageUpdateReceiver", "onReceive end");
    }
}
