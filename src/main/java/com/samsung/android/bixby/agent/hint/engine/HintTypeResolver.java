/*
 * Decides which hint engine types are queried for a device type, and reports whether a package is
 * the gallery or message app. getHintTypes dispatches on mobile, speaker or homeController and
 * returns an empty list for any other value. The mobile list depends on device state. A locked
 * keyguard reduces it to DEFAULT alone, and a denied preference permission leaves only the four
 * base types. CONTEXT_EVENT also needs the com.sec.android.diagmonagent package at or above a
 * minimum version code.
 */
package com.samsung.android.bixby.agent.hint.engine;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.AppContext;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HintTypeResolver {
    /**
     * Home controller and speaker get the same three types in the same order. Each call builds a
     * new mutable list.
     */
    private final List<HintType> homeControllerHintTypes() {
        List<HintType> hintTypes = new ArrayList<>();
        hintTypes.add(HintType.SMART_THINGS);
        hintTypes.add(HintType.CONVERSATION);
        hintTypes.add(HintType.DEFAULT);
        return hintTypes;
    }

    private final List<HintType> mobileHintTypes() {
        // A locked device gets only the DEFAULT fallback, as an immutable single-element list.
        if (isRestrictedDevice()) {
            return CollectionsKt.listOf(HintType.DEFAULT);
        }
        List<HintType> hintTypes = new ArrayList<>();
        hintTypes.add(HintType.DEFAULT);
        hintTypes.add(HintType.RULE_BASED);
        hintTypes.add(HintType.BIXBY_CHAT_GENERAL);
        hintTypes.add(HintType.CONVERSATION);
        // SMART_THINGS, QUICK_COMMAND, BIXBY_CHAT_SEASONAL and, if its package check passes,
        // CONTEXT_EVENT are offered only when isDenied() is false.
        if (!PrefPermissionUtils.isDenied()) {
            hintTypes.add(HintType.SMART_THINGS);
            hintTypes.add(HintType.QUICK_COMMAND);
            hintTypes.add(HintType.BIXBY_CHAT_SEASONAL);
            if (isDiagmonInstalled()) {
                hintTypes.add(HintType.CONTEXT_EVENT);
            }
        }
        return hintTypes;
    }

    private final List<HintType> speakerHintTypes() {
        List<HintType> hintTypes = new ArrayList<>();
        hintTypes.add(HintType.SMART_THINGS);
        hintTypes.add(HintType.CONVERSATION);
        hintTypes.add(HintType.DEFAULT);
        return hintTypes;
    }

    /**
     * True only while the keyguard is locked. With no application context it returns false, so the
     * device is treated as unlocked and gets the full mobile list.
     */
    private final boolean isRestrictedDevice() {
        boolean restricted;
        Context context = ContextHolder.getContext();
        if (context != null) {
            restricted = DeviceInfoUtils.isKeyguardLocked(context);
        } else {
            restricted = false;
        }
        return restricted;
    }

    private final boolean isDiagmonInstalled() {
        // The installed version code is compared with a fixed minimum, and CONTEXT_EVENT is added
        // only when the installed version meets it.
        return PackageUtils.getVersionCode("com.sec.android.diagmonagent") >= 710000000;
    }

    public final List<HintType> getHintTypes(String deviceType) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        // Each hashCode test is paired with an equals check, so a different string with a
        // colliding hash fails equals and falls through to the empty list.
        int hashCode = deviceType.hashCode();
        if (hashCode != -2008522753) {
            if (hashCode != -1068855134) {
                if (hashCode == -828904997 && deviceType.equals("homeController")) {
                    return homeControllerHintTypes();
                }
            } else if (deviceType.equals("mobile")) {
                return mobileHintTypes();
            }
        } else if (deviceType.equals("speaker")) {
            return speakerHintTypes();
        }
        // Unknown device types, including an empty string, get no engine types at all.
        return CollectionsKt.emptyList();
    }

    public final boolean isGalleryOrMessageApp(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // An exact match against the package names of the GALLERY and MESSAGE app contexts.
        return Intrinsics.areEqual(packageName, AppContext.GALLERY.getPackageName()) || Intrinsics.areEqual(packageName, AppContext.MESSAGE.getPackageName());
    }
}
