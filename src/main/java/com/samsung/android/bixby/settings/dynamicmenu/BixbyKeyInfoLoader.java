/*
 * Checks the custom single-press and double-press assignments in the background and clears any
 * that no longer resolve. loadInBackground first queries the quick command content provider for
 * each stored command. It then resolves each assigned app to a display label and caches non-empty
 * labels in the _name preferences. An empty label makes the matching clear method wipe that
 * press's preferences and reset its type, and every clear sets the changed flag. The result is
 * finally reported through MenuRegistry under whichever key matches the device's voice support.
 */
package com.samsung.android.bixby.settings.dynamicmenu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.FlashLightUtil;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.settings.util.BixbyKeyUtils;
import com.samsung.android.bixby.settings.util.SettingsUtils;

public class BixbyKeyInfoLoader extends androidx.loader.content.AsyncTaskLoader<Void> {
    /**
     * Reset at the start of each load, set by any clear step and reported as the menu value at the
     * end.
     */
    private boolean changed = false;

    public BixbyKeyInfoLoader(Context context) {
        super(context);
    }

    /**
     * Picks the key of the item that is available on this device, matching the isAvailable rules
     * of the two items: BIXBY_KEY_NOT_SUPPORTED when voice is unsupported, BIXBY_KEY otherwise.
     */
    private void updateBixbyKeyMenu(Context context) {
        if (DeviceInfoUtils.isBixbyVoiceUnsupported()) {
            MenuRegistry.getInstance().notifyMenuChanged(BixbyKeyIds.BIXBY_KEY_NOT_SUPPORTED, changed);
        } else {
            MenuRegistry.getInstance().notifyMenuChanged(BixbyKeyIds.BIXBY_KEY, changed);
        }
    }

    /**
     * Turns the stored assignment into a label. "torch" on a device with a flashlight yields the
     * torch shortcut label. A "package/class" value resolves that activity and yields its label,
     * or "" if it no longer resolves. Any other value, including "torch" without a flashlight, is
     * looked up as a package. A value containing "/" that splits into fewer than two parts keeps
     * its raw text as the name.
     */
    private String loadDoublePressName(Context context, PackageManager pm) {
        String queryDoublePressApp = SettingsDataManager.getStringPreference(context, "custom_bixby_key_app_double_press");
        String doublePressAppName = queryDoublePressApp;
        if ("torch".equals(queryDoublePressApp) && FlashLightUtil.hasFlashlight(context)) {
            LogModule.Settings.info("BixbyKeyInfoLoader", "double FLASH_LIGHT_NAME");
            doublePressAppName = BixbyKeyUtils.getTorchShortcutLabel(context);
        } else if (queryDoublePressApp.contains("/")) {
            String[] arrDoubleApps = queryDoublePressApp.split("/");
            if (arrDoubleApps.length >= 2) {
                Intent appIntent = new Intent();
                appIntent.setComponent(new ComponentName(arrDoubleApps[0], arrDoubleApps[1]));
                ResolveInfo resolveInfo = pm.resolveActivity(appIntent, 0);
                if (resolveInfo != null) {
                    doublePressAppName = resolveInfo.loadLabel(pm).toString();
                } else {
                    doublePressAppName = "";
                }
            }
        } else {
            doublePressAppName = SettingsUtils.getAppLabelByPackage(context, queryDoublePressApp);
        }

        // Only a non-empty label that differs from the cached one is written, so an unresolvable
        // app keeps its last cached name until the clear step wipes it.
        if (!TextUtils.isEmpty(doublePressAppName) && !doublePressAppName.equals(SettingsDataManager.getStringPreference(context, "custom_bixby_key_app_double_press_name"))) {
            SettingsDataManager.setContextString(context, "custom_bixby_key_app_double_press_name", doublePressAppName);
        }
        return doublePressAppName;
    }

    /**
     * Same cases as the double-press version, applied to the single-press preferences.
     */
    private String loadSinglePressName(Context context, PackageManager pm) {
        String querySinglePressApp = SettingsDataManager.getStringPreference(context, "custom_bixby_key_app_single_press");
        String singlePressAppName = querySinglePressApp;
        if ("torch".equals(querySinglePressApp) && FlashLightUtil.hasFlashlight(context)) {
            LogModule.Settings.info("BixbyKeyInfoLoader", "single FLASH_LIGHT_NAME");
            singlePressAppName = BixbyKeyUtils.getTorchShortcutLabel(context);
        } else if (querySinglePressApp.contains("/")) {
            String[] arrApps = querySinglePressApp.split("/");
            if (arrApps.length >= 2) {
                Intent appIntent = new Intent();
                appIntent.setComponent(new ComponentName(arrApps[0], arrApps[1]));
                ResolveInfo resolveInfo = pm.resolveActivity(appIntent, 0);
                if (resolveInfo != null) {
                    singlePressAppName = resolveInfo.loadLabel(pm).toString();
                } else {
                    singlePressAppName = "";
                }
            }
        } else {
            singlePressAppName = SettingsUtils.getAppLabelByPackage(context, querySinglePressApp);
        }

        if (!TextUtils.isEmpty(singlePressAppName) && !singlePressAppName.equals(SettingsDataManager.getStringPreference(context, "custom_bixby_key_app_single_press_name"))) {
            SettingsDataManager.setContextString(context, "custom_bixby_key_app_single_press_name", singlePressAppName);
        }
        return singlePressAppName;
    }

    /**
     * Acts only on an empty label. Each preference is written only if it is not already empty, and
     * type 3 is reset to 1 with the state switched off. changed is set even when both preferences
     * were already empty.
     */
    private void clearDoublePressApp(Context context, String doublePressAppName) {
        if (TextUtils.isEmpty(doublePressAppName)) {
            if (!TextUtils.equals(SettingsDataManager.getStringPreference("custom_bixby_key_app_double_press_name"), "")) {
                SettingsDataManager.setContextString(context, "custom_bixby_key_app_double_press_name", "");
            }

            if (!TextUtils.equals(SettingsDataManager.getStringPreference("custom_bixby_key_app_double_press"), "")) {
                SettingsDataManager.setContextString(context, "custom_bixby_key_app_double_press", "");
            }

            int doubleType = SettingsDataManager.getIntPreference(context, "custom_double_bixby_key_type");
            if (doubleType == 3) {
                SettingsDataManager.setContextInt(context, "custom_double_bixby_key_type", 1);
                SettingsDataManager.setContextBoolean(context, "custom_double_bixby_key_state", false);
            }
            changed = true;
        }
    }

    private void clearDoublePressQuickCommand(Context context, String provider) {
        // The trimmed stored command is the only selection argument, with no selection clause.
        // Try-with-resources closes the cursor, and a null cursor counts the same as zero rows.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(provider), null, null, new String[]{SettingsDataManager.getStringPreference(context, "custom_bixby_key_quick_command_double_press").trim()}, null)) {
            // No matching row means the command is gone: the method clears it, resets type 5 to 1
            // with the state off and marks the load changed.
            if ((cursor == null) || (cursor.getCount() <= 0)) {
                if (!TextUtils.isEmpty(SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_double_press"))) {
                    SettingsDataManager.setContextString(context, "custom_bixby_key_quick_command_double_press", "");
                }

                int doubleType = SettingsDataManager.getIntPreference(context, "custom_double_bixby_key_type");
                if (doubleType == 5) {
                    SettingsDataManager.setContextInt(context, "custom_double_bixby_key_type", 1);
                    SettingsDataManager.setContextBoolean(context, "custom_double_bixby_key_state", false);
                }
                changed = true;
            }
        }
    }

    /**
     * Single-press counterpart of clearDoublePressApp: type 2 is reset to 0 and the state is
     * switched off.
     */
    private void clearSinglePressApp(Context context, String singlePressAppName) {
        if (TextUtils.isEmpty(singlePressAppName)) {
            if (!TextUtils.equals(SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press_name"), "")) {
                SettingsDataManager.setContextString(context, "custom_bixby_key_app_single_press_name", "");
            }

            if (!TextUtils.equals(SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press"), "")) {
                SettingsDataManager.setContextString(context, "custom_bixby_key_app_single_press", "");
            }

            int singleType = SettingsDataManager.getIntPreference(context, "custom_single_bixby_key_type");
            if (singleType == 2) {
                SettingsDataManager.setContextInt(context, "custom_single_bixby_key_type", 0);
                SettingsDataManager.setContextBoolean(context, "custom_single_bixby_key_state", false);
            }
            changed = true;
        }
    }

    /**
     * Single-press counterpart of clearDoublePressQuickCommand; type 4 is reset to 0.
     */
    private void clearSinglePressQuickCommand(Context context, String provider) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(provider), null, null, new String[]{SettingsDataManager.getStringPreference(context, "custom_bixby_key_quick_command_single_press").trim()}, null)) {
            if ((cursor == null) || (cursor.getCount() <= 0)) {
                if (!TextUtils.isEmpty(SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_single_press"))) {
                    SettingsDataManager.setContextString(context, "custom_bixby_key_quick_command_single_press", "");
                }
                int singleType = SettingsDataManager.getIntPreference(context, "custom_single_bixby_key_type");
                if (singleType == 4) {
                    SettingsDataManager.setContextInt(context, "custom_single_bixby_key_type", 0);
                    SettingsDataManager.setContextBoolean(context, "custom_single_bixby_key_state", false);
                }
                changed = true;
            }
        }
    }

    @Override
    public Void loadInBackground() {
        // Cleared first so a flag from an earlier load on the same instance cannot leak into this
        // report.
        changed = false;
        Context context = getContext();
        clearSinglePressQuickCommand(context, "content://com.samsung.android.bixby.assistanthome.myprofile.quickcommand");
        clearDoublePressQuickCommand(context, "content://com.samsung.android.bixby.assistanthome.myprofile.quickcommand");
        PackageManager pm = context.getPackageManager();
        // Labels are computed before any clear step, because the clear steps decide from an empty
        // label.
        String singlePressAppName = loadSinglePressName(context, pm);
        String doublePressAppName = loadDoublePressName(context, pm);

        clearSinglePressApp(context, singlePressAppName);
        clearDoublePressApp(context, doublePressAppName);
        // Reported only after all clear steps, so the value reflects every one of them.
        updateBixbyKeyMenu(context);

        return null;
    }
}
