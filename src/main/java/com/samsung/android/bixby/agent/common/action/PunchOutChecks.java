/*
 * Offers static string tests that classify a punch-out URI, action name or package name. Each test
 * returns false for a null argument instead of throwing, so callers can pass raw values.
 */
package com.samsung.android.bixby.agent.common.action;

public final class PunchOutChecks {
    public static boolean isAcceptCallPunchOut(String punchOutUri) {
        // Uses a substring match, so a URI with extra text before or after the fixed prefix still
        // counts.
        return punchOutUri != null && punchOutUri.contains("bixby://com.samsung.android.incallui/AcceptCall/punchOut");
    }

    public static boolean isMakeCallPunchOut(String punchOutUri) {
        return punchOutUri != null && punchOutUri.contains("bixby://com.samsung.android.incallui/MakeCall/punchOut");
    }

    public static boolean isNoActionPunchOut(String punchOutUri) {
        // True when the URI contains any one of three fixed prefixes, each naming a punch-out that
        // asks for no action.
        return punchOutUri != null && (punchOutUri.contains("bixby://com.android.systemui/DummySystem/punchOut")
                || punchOutUri.contains("bixby://com.samsung.android.bixby.agent/NoAction/punchOut")
                || punchOutUri.contains("bixbyvoice://com.samsung.android.bixby.agent/NoAction"));
    }

    public static boolean isTachyonCall(String uriString, String packageName) {
        return uriString != null && uriString.contains("tel://") && "com.google.android.apps.tachyon".equals(packageName);
    }

    public static boolean isCaptureScreenAction(String punchOutUri) {
        return punchOutUri != null && (punchOutUri.contains("bixby://com.android.systemui/CaptureScreen") || punchOutUri.contains("bixby://com.android.systemui/ShareScreenshot"));
    }

    public static boolean isOneConnectApp(String launchPkgId) {
        // Unlike the URI checks, this one is an exact match, so a package name with a suffix does
        // not qualify.
        return launchPkgId != null && launchPkgId.equals("com.samsung.android.oneconnect");
    }

    public static boolean isLaunchApplicationAction(String punchedOutAction) {
        return punchedOutAction != null && punchedOutAction.contains("bixby.launcher.LaunchApplication");
    }

    public static boolean isScrollAction(String action) {
        // Any of the three scroll action names anywhere in the string matches.
        return action != null && (action.contains("viv.systemApp.ScrollUp")
                || action.contains("viv.systemApp.ScrollDown")
                || action.contains("viv.systemApp.ScrollTopOrBottom"));
    }
}
