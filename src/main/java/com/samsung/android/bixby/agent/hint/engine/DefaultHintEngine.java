/*
 * Supplies fixed fallback hints chosen by device type. getHints picks the mobile or speaker list
 * from the request extras and, on mobile, adds a Wi-Fi hint when no network is available. While
 * the keyguard is locked it drops entries not marked as usable on the lock screen. It then
 * converts the event names to Hint objects through Feature and returns a random subset of at most
 * the requested count. One shared engine is created lazily through the Companion's double-checked
 * getInstance, and feedback is accepted and ignored.
 */
package com.samsung.android.bixby.agent.hint.engine;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class DefaultHintEngine extends HintEngine {
    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so that the double-checked lazy creation in Companion.getInstance publishes a fully
     * built engine to other threads.
     */
    private static volatile DefaultHintEngine instance;
    /**
     * Base mobile list. The one-argument DefaultHint constructor marks an entry as usable on the
     * lock screen, so only the last three entries here are removed while the device is locked. The
     * list is read-only, so getHints works on a copy.
     */
    private final List<DefaultHint> mobileHints = CollectionsKt.listOf(
            new DefaultHint("CHECK_WEATHER"),
            new DefaultHint("SET_ALARM"),
            new DefaultHint("MAKE_DISPLAY_BRIGHTER"),
            new DefaultHint("OPEN_CAMERA"),
            new DefaultHint("ADD_EVENT"),
            new DefaultHint("CREATE_REMINDER_ACTION"),
            new DefaultHint("TAKE_A_SELFIE"),
            new DefaultHint("SHOW_CONTENTS", false),
            new DefaultHint("CAPTURE_SCREEN", false),
            new DefaultHint("TURN_ON_POWER_SAVING_MODE", false));
    /**
     * Speaker list. Only RING_MY_PHONE is dropped while the device is locked.
     */
    private final List<DefaultHint> speakerHints = CollectionsKt.listOf(
            new DefaultHint("CHECK_WEATHER"),
            new DefaultHint("RING_MY_PHONE", false),
            new DefaultHint("MAKE_DISPLAY_BRIGHTER"),
            new DefaultHint("FIND_DUST_INFO"));

    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked locking on the Companion. The read outside the lock serves the common
         * case. The second read inside the lock stops two threads that both saw null from building
         * two engines.
         */
        public final DefaultHintEngine getInstance() {
            DefaultHintEngine defaultHintEngine = DefaultHintEngine.getInstance();
            if (defaultHintEngine == null) {
                synchronized (this) {
                    defaultHintEngine = DefaultHintEngine.getInstance();
                    if (defaultHintEngine == null) {
                        defaultHintEngine = new DefaultHintEngine();
                        DefaultHintEngine.setInstance(defaultHintEngine);
                    }
                }
            }
            return defaultHintEngine;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * One fallback entry: the event name handed to Feature.convertToHint and whether the hint may
     * be offered while the keyguard is locked. Equality and hashing cover both fields.
     */
    public static final class DefaultHint {
        private final String eventName;
        private final boolean isSupportLockScreen;

        public DefaultHint(String eventName, boolean isSupportLockScreen) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            this.eventName = eventName;
            this.isSupportLockScreen = isSupportLockScreen;
        }

        public final String getEventName() {
            return this.eventName;
        }

        public final boolean isSupportLockScreen() {
            return this.isSupportLockScreen;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DefaultHint)) {
                return false;
            }
            DefaultHint defaultHint = (DefaultHint) obj;
            if (!Intrinsics.areEqual(this.eventName, defaultHint.eventName)) {
                return false;
            }
            return this.isSupportLockScreen == defaultHint.isSupportLockScreen;
        }

        /**
         * Computed as eventName.hashCode() * 31, plus 1 for lock-screen support or 0 otherwise.
         * For example, two entries with the same name differ by exactly 1.
         */
        public int hashCode() {
            int hashCode = this.eventName.hashCode() * 31;
            boolean supportLockScreen = this.isSupportLockScreen;
            int flag = supportLockScreen ? 1 : 0;
            if (supportLockScreen) {
                flag = 1;
            }
            return hashCode + flag;
        }

        public String toString() {
            return "DefaultHint(eventName=" + this.eventName + ", isSupportLockScreen=" + this.isSupportLockScreen + ')';
        }

        /**
         * Shorthand for an entry that is allowed on the lock screen.
         */
        public DefaultHint(String eventName) {
            this(eventName, true);
            Intrinsics.checkNotNullParameter(eventName, "eventName");
        }
    }

    public DefaultHintEngine() {
        LogModule.HintSuggestion.info("DefaultEngine", "init");
    }

    public static final DefaultHintEngine getInstance() {
        return instance;
    }

    public static final void setInstance(DefaultHintEngine defaultHintEngine) {
        instance = defaultHintEngine;
    }

    /**
     * Copies the read-only base list so that the extra entry, and later the lock-screen filter in
     * getHints, can change it without touching the shared field.
     */
    private final List<DefaultHint> buildMobileHints() {
        List<DefaultHint> hints = CollectionsKt.toMutableList(this.mobileHints);
        Context context = ContextHolder.getContext();
        // A missing application context is treated like having no network, so TURN_ON_WIFI is
        // added in that case too. The entry is marked unsupported on the lock screen, so it is
        // filtered out again while the device is locked.
        if (context == null ? true : !DeviceInfoUtils.isNetworkAvailable(context)) {
            hints.add(new DefaultHint("TURN_ON_WIFI", false));
        }
        return hints;
    }

    /**
     * Predicate for removeIf: true means the entry is removed while locked.
     */
    private static final boolean isLockScreenUnsupported(DefaultHint it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !it.isSupportLockScreen();
    }

    @Override
    public List<Hint> getHints(RequestParam requestParam, long requestTime) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        LogModule.HintSuggestion.info("DefaultEngine", Intrinsics.stringPlus("getHints requestParam: ", requestParam));
        // Upper bound on the returned hints, 30 when the extras have no count. Zero gives an empty
        // result, and a negative value makes take throw IllegalArgumentException.
        int count = requestParam.getExtras().getInt("count", 30);
        // An absent deviceType means mobile. Any value other than mobile or speaker leaves the
        // list empty, so after the error is logged the method returns no hints.
        String string = requestParam.getExtras().getString("deviceType", "mobile");
        List<DefaultHint> defaultHints = new ArrayList<>();
        if (Intrinsics.areEqual(string, "mobile")) {
            defaultHints = buildMobileHints();
        } else if (Intrinsics.areEqual(string, "speaker")) {
            defaultHints = CollectionsKt.toMutableList(this.speakerHints);
        } else {
            LogModule.HintSuggestion.error("DefaultEngine", Intrinsics.stringPlus("getHints unknown deviceType: ", string));
        }
        // The lock state is read on every call, so the filter reflects whether the device is
        // locked at the time of the request.
        boolean isKeyguardLocked = EdgeCaseUtils.isKeyguardLocked(ContextHolder.getContext());
        LogModule.HintSuggestion.info("DefaultEngine", Intrinsics.stringPlus("getHints isKeyguardLocked: ", Boolean.valueOf(isKeyguardLocked)));
        if (isKeyguardLocked) {
            // Hints that can't be run on the lock screen are dropped while locked
            defaultHints.removeIf(new Predicate() {
                @Override
                public final boolean test(Object obj) {
                    return DefaultHintEngine.isLockScreenUnsupported((DefaultHint) obj);
                }
            });
        }
        // Event names that Feature.convertToHint can't turn into a hint come back as null and are
        // skipped rather than added.
        List<Hint> hintList = new ArrayList<>();
        for (DefaultHint defaultHint : defaultHints) {
            Hint hint = Feature.convertToHint(HintType.DEFAULT, defaultHint.getEventName(), requestParam.getNeedCapsuleDetail());
            if (hint != null) {
                hintList.add(hint);
            }
        }
        // Shuffles before truncating, so repeated calls can return different selections. Assume
        // all names convert and the device is unlocked with no network, giving 11 mobile hints.
        // With count 5 the call returns 5 random hints, and with count 30 it returns all 11 in
        // random order.
        return CollectionsKt.take(CollectionsKt.shuffled(hintList), count);
    }

    @Override
    public void sendFeedback(long feedbackId, String contentId, int index, FeedbackType feedbackType) {
        Intrinsics.checkNotNullParameter(feedbackType, "feedbackType");
    }
}
