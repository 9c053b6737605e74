/*
 * Publishes the two registry menu items to the settings dynamic-menu framework and keeps them
 * current. onCreateData seeds the shared context, takes the MenuRegistry singleton, makes this
 * provider its listener, registers two receivers and pushes every item through updateMenuData. A
 * locale change or the removal of a custom-assigned package starts a BixbyKeyInfoLoader. That
 * loader rewrites stale preferences and calls back through MenuRegistry.notifyMenuChanged into
 * onMenuCheckChanged, which the CHANGED_MENU_KEY_VALUE broadcast also reaches directly.
 * singlePressPackage and doublePressPackage hold the package names the removal filter was built
 * from, so onMenuCheckChanged can tell when that filter must be rebuilt.
 */
package com.samsung.android.bixby.settings.dynamicmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.os.PatternMatcher;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.settings.external.DynamicMenuData;

import java.util.Map;

public class BixbyDynamicMenuProvider extends com.samsung.android.settings.external.DynamicMenuProvider implements MenuCheckListener {
    /**
     * Assigned in onCreateData before any receiver is registered, because callbacks from both
     * receivers read it.
     */
    private MenuRegistry registry;
    /**
     * Non-null only while a removal filter is registered; it stays null when neither press has a
     * package to watch.
     */
    private MenuBroadcastReceiver packageReceiver;
    private MenuBroadcastReceiver localReceiver;
    /**
     * Package names the current removal filter was built from; empty when that press has no
     * "package/class" value.
     */
    private String singlePressPackage = "";
    private String doublePressPackage = "";

    public BixbyDynamicMenuProvider() {
    }

    /**
     * One class serves both receivers: the action decides the work, and each instance only sees
     * the actions its own filter admits.
     */
    private class MenuBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogModule.Settings.info("BixbyDynamicMenuProvider", "LocalReceiver onReceive : " + action);
            if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                // A locale change reloads the key labels in the background and also republishes
                // every item at once with strings in the new locale. The loader's result arrives
                // later through onMenuCheckChanged.
                BixbyKeyInfoLoader loader = new BixbyKeyInfoLoader(context);
                loader.forceLoad();
                loadMenuItems();
            } else if (action.equals("com.samsung.android.bixby.CHANGED_MENU_KEY_VALUE")) {
                String menuKey = intent.getStringExtra("menu_key");
                boolean menuValue = intent.getBooleanExtra("menu_value", false);
                // A broadcast without a menu_key extra is ignored; a missing menu_value reads as
                // false.
                if (!TextUtils.isEmpty(menuKey)) {
                    onMenuCheckChanged(menuKey, menuValue);
                }
            } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                // Removal of a watched package only starts the loader, which clears the now
                // unresolvable app and reports back through the registry.
                BixbyKeyInfoLoader loader = new BixbyKeyInfoLoader(context);
                loader.forceLoad();
            }
        }
    }

    /**
     * Returns the text before the first '/' when the value splits into at least two parts, e.g.
     * "com.example.app/com.example.app.Main" gives "com.example.app". A bare package name gives
     * "", and so does a value like "pkg/" whose split yields one part.
     */
    private String extractPackageName(String component) {
        String packageName = "";

        String[] arrCustomApp = component.split("/");
        if (arrCustomApp.length > 1) {
            packageName = component.split("/")[0];
        }
        return packageName;
    }

    private void registerLocalReceiver() {
        // Unregistering the previous instance first keeps repeated calls from leaving duplicate
        // receivers registered.
        if (localReceiver != null) {
            getContext().unregisterReceiver(localReceiver);
            localReceiver = null;
        }

        localReceiver = new MenuBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        intentFilter.addAction("com.samsung.android.bixby.CHANGED_MENU_KEY_VALUE");

        // Registered as not exported, so the custom action is accepted only from this app while
        // system broadcasts such as the locale change still arrive.
        getContext().registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        LogModule.Settings.info("BixbyDynamicMenuProvider", "LocalReceiver registered");
    }

    private void registerPackageRemovedReceiver() {
        if (packageReceiver != null) {
            getContext().unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
        // Cached so that onMenuCheckChanged can compare against the preferences later and rebuild
        // the filter only when an assignment moves.
        singlePressPackage = extractPackageName(SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press"));
        doublePressPackage = extractPackageName(SettingsDataManager.getStringPreference("custom_bixby_key_app_double_press"));
        LogModule.Settings.info("BixbyDynamicMenuProvider", "registerPackageRemovedReceiver SINGLE:" + singlePressPackage + " DOUBLE:" + doublePressPackage);

        // With no package to watch, the old receiver stays unregistered and packageReceiver
        // remains null.
        if (TextUtils.isEmpty(singlePressPackage) && TextUtils.isEmpty(doublePressPackage)) {
            LogModule.Settings.info("BixbyDynamicMenuProvider", "custom packages are NONE");
            return;
        }

        packageReceiver = new MenuBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Removal broadcasts carry package:<name> data, so the scheme must be set for the
        // scheme-specific-part matches below to apply.
        intentFilter.addDataScheme("package");
        if (!TextUtils.isEmpty(singlePressPackage)) {
            // Prefix matching means a package whose name begins with the stored one also matches,
            // e.g. "com.example.app2" for "com.example.app".
            intentFilter.addDataSchemeSpecificPart(singlePressPackage, PatternMatcher.PATTERN_PREFIX);
        }

        if (!TextUtils.isEmpty(doublePressPackage)) {
            intentFilter.addDataSchemeSpecificPart(doublePressPackage, PatternMatcher.PATTERN_PREFIX);
        }

        getContext().registerReceiver(packageReceiver, intentFilter);
        LogModule.Settings.info("BixbyDynamicMenuProvider", "PackageRemovedReceiver registered");
    }

    /**
     * Rebuilds menu data for every registered item from scratch. An unavailable item is sent
     * hidden with an empty title and summary, so no stale text remains. Enabled comes from
     * isChecked, which both registered items report as false.
     */
    private void loadMenuItems() {
        LogModule.Settings.info("BixbyDynamicMenuProvider", "loadDescription");

        for (Map.Entry<String, MenuItemBase> entry : registry.getItems().entrySet()) {
            boolean isAvailable = entry.getValue().isAvailable();
            DynamicMenuData menuData = new DynamicMenuData.DynamicMenuDataBuilder()
                    .setKey(entry.getValue().getKey())
                    .setEnabled(entry.getValue().isChecked())
                    .setTitle(isAvailable ? entry.getValue().getTitle() : "")
                    .setSummary(isAvailable ? entry.getValue().getDescription() : "")
                    .setVisible(entry.getValue().isAvailable())
                    .setHighlighted(entry.getValue().hasCustomDescription())
                    .build();
            updateMenuData(menuData);
        }
    }

    @Override
    protected void onCreateData() {
        LogModule.Settings.info("BixbyDynamicMenuProvider", "onCreateData");

        // MenuItemBase.getContext reads ContextHolder. Without this seeding, every title and
        // description would come back empty when the provider starts before the holder is set.
        if (ContextHolder.getContext() == null) {
            LogModule.Settings.info("BixbyDynamicMenuProvider", "Application context is null");
            ContextHolder.setContext(getContext());
        }

        registry = MenuRegistry.getInstance();
        // Becoming the listener before the receivers go live lets a loader started by the first
        // broadcast reach onMenuCheckChanged.
        registry.setListener(this);
        registerPackageRemovedReceiver();
        registerLocalReceiver();
        loadMenuItems();
    }

    /**
     * Handles a user toggle by copying the existing menu data and refreshing only the title,
     * summary, highlight and enabled state. An unknown key changes nothing, yet true is returned
     * in every case.
     */
    @Override
    protected boolean onCheckedChanged(String key, boolean enabled) {
        LogModule.Settings.info("BixbyDynamicMenuProvider", "onCheckedChanged : " + enabled);

        MenuItemBase item = registry.getItem(key);
        if (item != null) {
            item.setChecked(enabled);
            DynamicMenuData menuData = new DynamicMenuData.DynamicMenuDataBuilder(getMenuData(item.getKey())).setTitle(item.getTitle()).setHighlighted(item.hasCustomDescription()).setSummary(item.getDescription()).setEnabled(enabled).build();
            updateMenuData(menuData);
        }
        return true;
    }

    /**
     * Reached from the CHANGED_MENU_KEY_VALUE broadcast and from loader results relayed by
     * MenuRegistry; keys not in the registry are ignored.
     */
    @Override
    public void onMenuCheckChanged(String key, boolean value) {
        MenuItemBase item = registry.getItem(key);
        if (item != null) {
            // when applist app changed
            String singlePressName = extractPackageName(SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press"));
            String doublePressName = extractPackageName(SettingsDataManager.getStringPreference("custom_bixby_key_app_double_press"));

            // The loader may have cleared an assignment, so the filter is rebuilt when either
            // stored package differs from the preference. For example, a single press cleared from
            // "com.example.app" to "" triggers a rebuild.
            if (!singlePressName.equals(singlePressPackage) || !doublePressName.equals(doublePressPackage)) {
                LogModule.Settings.info("BixbyDynamicMenuProvider", "custom app is changed. re-register receiver");
                registerPackageRemovedReceiver();
            }

            item.setChecked(value);
            // value becomes the entry's enabled state. From the loader it is the changed flag, so
            // true means preferences were rewritten during that load.
            DynamicMenuData menuData =
                    new DynamicMenuData.DynamicMenuDataBuilder(getMenuData(item.getKey()))
                            .setTitle(item.getTitle())
                            .setSummary(item.getDescription())
                            .setHighlighted(item.hasCustomDescription())
                            .setEnabled(value)
                            .build();
            LogModule.Settings.info("BixbyDynamicMenuProvider", "onChangedChecked menuData.getKey : " + menuData.getKey());
            updateMenuData(menuData);
            notifyMenuChanged(item.getKey());
        }
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        LogModule.Settings.info("BixbyDynamicMenuProvider", "attachInfo");
    }
}
