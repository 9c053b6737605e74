/*
 * Suggests a fixed set of hints based on whichever app is in the foreground, with no learning
 * involved. getHints reads the package name, the app context text and the count from the request
 * extras, and gets an ordered list of feature names from getPackageHintNames. It turns each name
 * into a rule-based Hint and trims the result to the count. One shared engine is created lazily
 * through the companion's getInstance. Feedback is dropped, so results depend only on the request
 * and, for one video app, on network state.
 */
package com.samsung.android.bixby.agent.hint.engine;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine;
import com.samsung.android.bixby.agent.contexthelper.GalleryAppContextHelper;
import com.samsung.android.bixby.agent.contexthelper.MessageAppContextHelper;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.AppContext;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RuleBasedEngine extends HintEngine {

    public static final Companion companion = new Companion(null);
    /**
     * Volatile so that a thread which sees a non-null reference in getInstance also sees the fully
     * built engine.
     */
    private static volatile RuleBasedEngine instance;

    /**
     * Maps a package to feature names by fixed rules, and list order is the order in which hints
     * are returned and trimmed. Contacts and phone share one list. The message list depends on
     * whether the app context names a recipient. Gallery offers sharing only when the context
     * carries an image URI. Any other package gets an empty list.
     */
    private final List<String> getPackageHintNames(String packageName, String appContext) {
        boolean isContacts = Intrinsics.areEqual(packageName, AppContext.CONTACTS.getPackageName()) ? true : Intrinsics.areEqual(packageName, AppContext.PHONE.getPackageName());
        if (isContacts) {
            return CollectionsKt.listOf("VIDEO_CALLING_INFO", "CONTACT_INFO");
        }
        if (Intrinsics.areEqual(packageName, AppContext.MESSAGE.getPackageName())) {
            return MessageAppContextHelper.hasRecipientName(appContext) ? CollectionsKt.listOf("REPLY_MESSAGE", "INCREASE_FONT_SIZE") : CollectionsKt.listOf("SEND_MESSAGE", "MARK_AS_READ");
        }
        if (Intrinsics.areEqual(packageName, AppContext.CALENDAR.getPackageName())) {
            return CollectionsKt.listOf("ADD_EVENT", "FIND_TOMORROW_EVENTS");
        }
        if (Intrinsics.areEqual(packageName, AppContext.REMINDER.getPackageName())) {
            return CollectionsKt.listOf("CREATE_REMINDER_ACTION", "COMPLETE_REMINDER");
        }
        if (Intrinsics.areEqual(packageName, AppContext.CLOCK.getPackageName())) {
            return CollectionsKt.listOf("DISABLE_ALARMS", "SET_ALARM");
        }
        if (Intrinsics.areEqual(packageName, AppContext.CAMERA.getPackageName())) {
            return CollectionsKt.listOf("OPEN_GALLERY", "CHANGE_CAMERA_MODE", "CHANGE_CAMERA_MODE_AND_CAPTURE", "TAKE_A_SELFIE");
        }
        if (Intrinsics.areEqual(packageName, AppContext.GALLERY.getPackageName())) {
            return GalleryAppContextHelper.INSTANCE.hasGalleryUri(appContext) ? CollectionsKt.listOf("SHARE_IMAGE") : CollectionsKt.emptyList();
        }
        // With no context or no network, TURN_ON_WIFI is added after the brightness hint, so it is
        // the one dropped when the count is 1.
        if (Intrinsics.areEqual(packageName, "com.google.android.youtube")) {
            Context context = ContextHolder.getContext();
            return (context != null && DeviceInfoUtils.isNetworkAvailable(context)) ? CollectionsKt.listOf("MAKE_DISPLAY_BRIGHTER") : CollectionsKt.listOf("MAKE_DISPLAY_BRIGHTER", "TURN_ON_WIFI");
        }
        return CollectionsKt.emptyList();
    }

    public RuleBasedEngine() {
        LogModule.HintSuggestion.info("RuleBasedEngine", "init");
    }

    @Override // com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine
    public List<Hint> getHints(RequestParam requestParam, long currentTimestamp) {
        LogModule logModule = LogModule.HintSuggestion;
        logModule.info("RuleBasedEngine", Intrinsics.stringPlus("getHints requestParam: ", requestParam));
        long currentTimeMillis = System.currentTimeMillis();
        // Defaults to 30 hints when the extra is absent; Kotlin's take rejects a negative count
        // with IllegalArgumentException.
        int count = requestParam.getExtras().getInt("count", 30);
        String packageNameExtra = requestParam.getExtras().getString("foregroundPackageName");
        // An absent package extra becomes an empty string so the comparisons below get a non-null
        // value.
        String foregroundPackageName = packageNameExtra == null ? "" : packageNameExtra;
        logModule.debug("RuleBasedEngine", Intrinsics.stringPlus("foregroundPackageName ", foregroundPackageName));
        String appContext = requestParam.getExtras().getString("appContext");
        logModule.debug("RuleBasedEngine", Intrinsics.stringPlus("appContext ", appContext));
        Iterable packageHintNames = getPackageHintNames(foregroundPackageName, appContext);
        ArrayList hintList = new ArrayList();
        Iterator it = packageHintNames.iterator();
        while (it.hasNext()) {
            Hint convertToHint = Feature.convertToHint(HintType.RULE_BASED, (String) it.next(), requestParam.getNeedCapsuleDetail());
            // Names that convertToHint cannot turn into a hint come back null and are skipped, so
            // the result may be shorter than the name list.
            if (convertToHint != null) {
                hintList.add(convertToHint);
            }
        }
        LogModule summaryLog = LogModule.HintSuggestion;
        StringBuilder sb = new StringBuilder();
        sb.append("getHints ellipse Time: ");
        // Elapsed time covers reading the extras, the rule lookup and the conversion loop,
        // measured from the start of this call.
        sb.append(System.currentTimeMillis() - currentTimeMillis);
        sb.append(" ms");
        summaryLog.info("RuleBasedEngine", sb.toString());
        summaryLog.debug("RuleBasedEngine", Intrinsics.stringPlus("hintList ", hintList));
        summaryLog.info("RuleBasedEngine", Intrinsics.stringPlus("hintList.size ", Integer.valueOf(hintList.size())));
        // Keeps the first count hints in rule order; for the camera with count 2 that is
        // OPEN_GALLERY and CHANGE_CAMERA_MODE.
        return CollectionsKt.take(hintList, count);
    }

    @Override // com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine
    public void sendFeedback(long capsuleId, String feature, int weight, FeedbackType feedbackType) {
        // Rule-based hints ignore feedback.
    }

    /**
     * The marker constructor lets the static field create the companion while the no-argument one
     * stays private.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked locking: the unsynchronized read serves the common case, and the second
         * read inside the lock stops two threads that both saw null from each building an engine.
         */
        public final RuleBasedEngine getInstance() {
            RuleBasedEngine ruleBasedEngine = RuleBasedEngine.instance;
            if (ruleBasedEngine == null) {
                synchronized (this) {
                    ruleBasedEngine = RuleBasedEngine.instance;
                    if (ruleBasedEngine == null) {
                        ruleBasedEngine = new RuleBasedEngine();
                        RuleBasedEngine.instance = ruleBasedEngine;
                    }
                }
            }
            return ruleBasedEngine;
        }
    }
}
