/*
 * Turns an app-action JSON payload and a URI into an Android Intent, starts it, and returns an
 * ActionResult code or message. processAppActionUri parses the payload into a BixbyIntent.
 * buildIntent then either parses an intent-scheme URI whole or builds the Intent field by field
 * with typed extras. For callers outside the allowed package prefixes, the resolved target's
 * export state and permission protection level are checked. When the keyguard is locked, the
 * launch waits for an unlock request; otherwise it starts directly, through a chooser, or through
 * StartActivityForResultDeeplinkActivity when the URI scheme is empty.
 */
package com.samsung.android.bixby.agent.appbridge;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.appbridge.data.BixbyIntent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.config2.PackagePrefixChecker;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.net.URISyntaxException;
import java.util.Arrays;

class AppActionUriHandler {

    /**
     * Converts the string value to the Java type named by type, so the receiving app reads the
     * extra as that type. Matching is a case-insensitive substring test run in the order below,
     * and the first hit wins: "Integer" lands on the int branch, and a type naming none of these
     * adds nothing. A value that does not parse throws NumberFormatException to the caller; a char
     * type keeps only the first character.
     */
    private static void addExtra(Intent intent, String key, String type, String value) {
        LogModule.CoreSvc.info("AppActionUriHandler", "addExtra: key: " + key + " type: " + type + " value: " + value);
        // A null intent, key or value leaves the intent untouched.
        if (intent == null || key == null || value == null) {
            return;
        }
        // No declared type means a plain String extra.
        if (TextUtils.isEmpty(type)) {
            intent.putExtra(key, value);
        } else if (type.toLowerCase().contains("string")) {
            intent.putExtra(key, value);
        } else if (type.toLowerCase().contains("short")) {
            intent.putExtra(key, Short.parseShort(value));
        } else if (type.toLowerCase().contains("int")) {
            intent.putExtra(key, Integer.parseInt(value));
        } else if (type.toLowerCase().contains("float")) {
            intent.putExtra(key, Float.parseFloat(value));
        } else if (type.toLowerCase().contains("double")) {
            intent.putExtra(key, Double.parseDouble(value));
        } else if (type.toLowerCase().contains("long")) {
            intent.putExtra(key, Long.parseLong(value));
        } else if (type.toLowerCase().contains("boolean")) {
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else if (type.toLowerCase().contains("byte")) {
            intent.putExtra(key, Byte.parseByte(value));
        } else if (type.toLowerCase().contains("char")) {
            intent.putExtra(key, value.charAt(0));
        }
    }

    /**
     * For every extraTypes entry whose type is exactly "uri", replaces the existing string extra
     * with a parsed Uri; other types are only logged. Each array element must be an object with
     * key and type members, or the cast or getAsString fails.
     */
    private static void applyExtraTypes(Intent i, JsonObject payload) {
        if (!payload.has("extraTypes")) {
            LogModule.CoreSvc.info("AppActionUriHandler", "applyExtraTypes : not support");
            return;
        }
        for(JsonElement e : payload.get("extraTypes").getAsJsonArray()) {
            JsonObject p = (JsonObject) e;
            String key = p.get("key").getAsString();
            String type = p.get("type").getAsString();
            LogModule.CoreSvc.info("AppActionUriHandler", "applyExtraTypes : " + key + ", " + type);
            // Only extras already on the intent are converted; an entry for an absent key is
            // skipped rather than creating one.
            if (!i.hasExtra(key)) {
                LogModule.CoreSvc.info("AppActionUriHandler", "applyExtraTypes : skip : no extra");
                continue;
            }
            if ("uri".equals(type)) {
                i.putExtra(key, Uri.parse(i.getStringExtra(key)));
            }
        }
    }

    /**
     * Both branches report punchOut_done at once, before the target actually starts. An
     * empty-scheme URI goes straight to the deeplink activity without waiting for unlock; any
     * other URI is wrapped in a PendingIntent handed to the keyguard unlock request. packageName
     * appears only in the log line.
     */
    static ActionResult startAfterUnlock(Context context, String packageName, Intent intent, Uri uri) {
        if (hasEmptyScheme(uri)) {
            launchViaDeeplinkActivity(context, intent);
            return ActionResult.ofMessage("punchOut_done");
        } else {
            // Intent-scheme URIs are launched through a chooser
            if ("intent".equals(uri.getScheme())) {
                intent = Intent.createChooser(CommonUtils.attachTaskId(intent, context), null);
            }
            LogModule.CoreSvc.info("AppActionUriHandler", "startCapsuleDetails after unlock : " + packageName);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intent,
                    Intent.FLAG_ACTIVITY_NEW_TASK | NewApiWrapper.getPendingIntentFlags(true));
            // The PendingIntent travels with the unlock request, so the activity starts only after
            // the user unlocks the device.
            DeviceInfoUtils.requestKeyguardUnlock(context, pendingIntent);
            return ActionResult.ofMessage("punchOut_done");
        }
    }

    /**
     * Passes the intent to StartActivityForResultDeeplinkActivity as the LAUNCH_INTENT extra; that
     * activity starts it for a result and finishes itself when the result returns.
     * FLAG_ACTIVITY_CLEAR_TASK clears any existing task of that activity first.
     */
    static void launchViaDeeplinkActivity(Context context, Intent intent) {
        Intent deeplinkLauncher = new Intent(context, StartActivityForResultDeeplinkActivity.class);
        deeplinkLauncher.putExtra("LAUNCH_INTENT", intent);
        deeplinkLauncher.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivitySafe(context, deeplinkLauncher);
    }

    /**
     * True only for a scheme equal to the empty string; a URI with no scheme at all, where
     * getScheme returns null, does not count as empty. A null uri throws NullPointerException.
     */
    private static boolean hasEmptyScheme(Uri uri) {
        return "".equals(uri.getScheme());
    }

    /**
     * URIs with one of these schemes get FLAG_ACTIVITY_CLEAR_TOP in buildIntent, on top of any
     * flags from the payload.
     */
    private static final String[] TRUSTED_SCHEMES = new String[] {
            "bixbyvoice",
            "themestore"
    };

    /**
     * Returns null only when an intent-scheme URI fails to parse. For other URIs the Intent
     * defaults to ACTION_VIEW, then takes package, action, component, flags, categories and extras
     * from bixbyIntent where present, and the uri becomes its data.
     */
    protected static Intent buildIntent(Uri uri, BixbyIntent bixbyIntent, JsonObject payload) {
        // An intent-scheme URI already encodes action, component and extras, so it is parsed whole
        // and the BixbyIntent fields are ignored; only the payload's extraTypes are applied.
        if (uri != null && uri.toString().startsWith("intent")) {
            try {
                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                applyExtraTypes(intent, payload);
                return intent;
            } catch (URISyntaxException e) {
                LogModule.CoreSvc.error("AppActionUriHandler", "Exception: " + e.getMessage());
                return null;
            }
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        if (bixbyIntent.getPackageName() != null) {
            intent.setPackage(bixbyIntent.getPackageName());
        }
        if (bixbyIntent.getAction() != null) {
            intent.setAction(bixbyIntent.getAction());
        }
        if (bixbyIntent.getComponent() != null) {
            intent.setComponent(ComponentName.unflattenFromString(bixbyIntent.getComponent()));
        }
        // Flags are copied only when positive. setFlags replaces rather than adds, so the
        // CLEAR_TOP step below must come after it or that flag would be lost.
        if (bixbyIntent.getFlags() > 0) {
            intent.setFlags(bixbyIntent.getFlags());
        }

        if (uri != null && Arrays.asList(TRUSTED_SCHEMES).contains(uri.getScheme())) {
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        String[] categories = bixbyIntent.getCategories();
        if (categories != null && categories.length > 0) {
            for (String category : categories) {
                intent.addCategory(category);
            }
        }

        BixbyIntent.Extra[] extras = bixbyIntent.getExtras();
        if (extras != null && extras.length > 0) {
            for (BixbyIntent.Extra extra : extras) {
                addExtra(intent, extra.getKey(), extra.getType(), extra.getValue());
            }
            // extraTypes runs after the extras are added because it converts existing extras; when
            // the BixbyIntent has no extras it is not applied at all.
            applyExtraTypes(intent, payload);
        }

        String type = bixbyIntent.getType();
        // setDataAndType sets both values, while setData alone clears any type, leaving only the
        // URI.
        if (type != null) {
            intent.setDataAndType(uri, type);
        } else {
            intent.setData(uri);
        }
        return intent;
    }

    /**
     * Result codes are as follows. -7 when the payload is not valid BixbyIntent JSON, and -6 when
     * no Intent could be built. -8 when a caller outside the allowed prefixes targets a
     * non-exported activity, or one guarded by a permission whose protection level is not normal.
     * -1 when starting throws. punchOut_done in every other case, including the deferred
     * locked-screen launch.
     */
    static ActionResult processAppActionUri(Context context, JsonObject payload, Uri uri, String callerPkgName) {
        LogModule.CoreSvc.info("AppActionUriHandler", "processAppActionURI");

        BixbyIntent bixbyIntent;
        try {
            bixbyIntent = new Gson().fromJson(payload.toString(), BixbyIntent.class);
        } catch (JsonSyntaxException e) {
            LogModule.CoreSvc.error("AppActionUriHandler", e.getMessage());
            return ActionResult.ofCodeWithMessage(-7, e.getMessage());
        }

        Intent intent = buildIntent(uri, bixbyIntent, payload);
        if (intent == null) {
            LogModule.CoreSvc.error("AppActionUriHandler", "Failed to make Intent!");
            return ActionResult.ofCode(-6);
        }

        if (!PackagePrefixChecker.isAllowedPackage(callerPkgName)) {
            // The launch carries this app's identity: no URI grants, and no target that is not exported
            intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            // Resolution uses the intent after the grant flags are removed, so the check matches
            // what would start; an intent that resolves to nothing passes this check.
            ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
            if (target != null && target.activityInfo != null && !target.activityInfo.exported) {
                LogModule.CoreSvc.error("AppActionUriHandler", "target is not exported: " + target.activityInfo.name);
                return ActionResult.ofCodeWithMessage(-8, "not exported");
            }
            int permissionProtectionLevel = getPermissionProtectionLevel(context

                    , intent);
            // For example, a target guarded by a signature-level permission returns -8 with that
            // level number as the message.
            if (permissionProtectionLevel != PermissionInfo.PROTECTION_NORMAL ) {
                LogModule.CoreSvc.error("AppActionUriHandler",
                        "permission protection level is NOT normal: " + permissionProtectionLevel);
                return ActionResult.ofCodeWithMessage(-8,
                        String.valueOf(permissionProtectionLevel));
            }
        }

        final String CLOCK_APP_PACKAGE_NAME = "clockpackage";
        // URIs with the clockpackage scheme skip the unlock step and launch while locked; uri must
        // be non-null here.
        if (DeviceInfoUtils.isKeyguardLocked(context) && !CLOCK_APP_PACKAGE_NAME.equals(uri.getScheme())) {
            return startAfterUnlock(context, callerPkgName, intent, uri);
        }

        try {
            LogModule.CoreSvc.debug("AppActionUriHandler", "Fire URI: " + intent.getDataString() + " " + uri.getScheme());
            // An intent-scheme URI whose parsed Intent names no component is shown through a
            // chooser, with the task id attached by CommonUtils.attachTaskId.
            if ("intent".equals(uri.getScheme()) && intent.getComponent() == null) {
                startActivitySafe(context, Intent.createChooser(CommonUtils.attachTaskId(intent, context), null));
            }
            else if (hasEmptyScheme(uri)) {
                launchViaDeeplinkActivity(context, intent);
            }
            else {
                startActivitySafe(context, intent);
            }
            LogModule.CoreSvc.info("AppActionUriHandler", "URI fired.");
        } catch (Exception ex) {
            LogModule.CoreSvc.error("AppActionUriHandler", "Exception: " + ex.getMessage());
            return ActionResult.ofCodeWithMessage(-1, ex.getMessage());
        }
        return ActionResult.ofMessage("punchOut_done");
    }

    /**
     * Returns PROTECTION_NORMAL when the intent does not resolve, the activity info is missing, or
     * the PackageManager does not know the permission name. Otherwise it returns the raw
     * protectionLevel of the permission guarding the target activity.
     */
    private static int getPermissionProtectionLevel(Context context, Intent intent) {
        int protectionLevel = PermissionInfo.PROTECTION_NORMAL;
        PackageManager pm = context.getPackageManager();
        ResolveInfo ri = pm.resolveActivity(intent, 0);
        if (ri != null) {
            ActivityInfo ai = ri.activityInfo;
            if (ai != null) {
                String permission = ai.permission;
                try {
                    PermissionInfo permInfo = pm.getPermissionInfo(permission, 0);
                    if (permInfo != null) {
                        protectionLevel = permInfo.protectionLevel;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    LogModule.CoreSvc.debug("AppActionUriHandler", "Unknown permission: " + permission, e);
                }
            }
        }

        return protectionLevel;
    }

    private static void startActivitySafe(Context context, Intent intent) {
        LaunchUtils.startActivity(context, intent);
    }
}
