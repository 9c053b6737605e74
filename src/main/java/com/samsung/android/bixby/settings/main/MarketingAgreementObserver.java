/*
 * Keeps the marketing-information consent switch and the stored agreement in step. setChecked
 * pushes each switch change into a subject debounced by 300 ms, so only the last value of a rapid
 * series is saved. Saving writes the local setting, sends the value through the push manager and
 * logs an analytics event. When the push manager reports the update, the callback records the
 * terms choice and shows a dated toast. registerAgreementListener feeds agreement values from the
 * push manager back to the switch, and dispose ends the debounced pipeline.
 */
package com.samsung.android.bixby.settings.main;

import android.content.Context;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

public final class MarketingAgreementObserver {
    public static final Companion Companion = new Companion();
    /**
     * A publish subject replays nothing, so only changes made while the pipeline is subscribed are
     * saved.
     */
    private final Subject<Boolean> switchSubject;

    private final CompositeDisposable disposables;

    public MarketingAgreementObserver(final Context context) {
        io.reactivex.subjects.PublishSubject<Boolean> subject = io.reactivex.subjects.PublishSubject.create();
        this.switchSubject = subject;
        this.disposables = new CompositeDisposable();
        // Debounce waits for 300 ms without a new value: toggling on, off and on within 200 ms
        // saves only the final on. Saving therefore runs on a scheduler thread, not on the
        // caller's thread.
        this.disposables.add(this.switchSubject.observeOn(io.reactivex.schedulers.Schedulers.io()).debounce(300L, TimeUnit.MILLISECONDS)
                .subscribe(isChecked -> onSwitchChanged(this, context, isChecked)));
    }

    private static final void onSwitchChanged(MarketingAgreementObserver marketingAgreementObserver, Context context, Boolean isChecked) {
        marketingAgreementObserver.saveAgreement(context, isChecked);
    }

    /**
     * The timestamp is dropped; only the agreed flag reaches the switch.
     */
    private static final void onAgreedInfoReceived(Function1 setSwitch, boolean isAgreed, long timeStamp) {
        setSwitch.invoke(isAgreed);
    }

    private final boolean isKoreanLocale() {
        return "KR".equals(ProvisionDataManager.getCountryCode());
    }

    /**
     * The local setting is written before the remote update, so it matches the switch even if the
     * push update never calls back.
     */
    private final void saveAgreement(Context context, boolean isAgreed) {
        SettingsDataManager.setBooleanValue("settings_marketing_info", isAgreed);
        PushManager.getInstance().update(context.getApplicationContext(),
                (agreed, timeStamp) -> onAgreementUpdated(context, this, agreed, timeStamp), isAgreed);
        AnalyticsUiLog.logEventWithDetail("693", null, "6107", isAgreed ? "ON" : "OFF");
    }

    private static final void onAgreementUpdated(Context context, MarketingAgreementObserver marketingAgreementObserver, boolean isAgreed, long timeStamp) {
        LogModule.Settings.info("MarketingAgreementObserver", "Marketing info isAgreed : " + isAgreed + ", timeStamp : " + timeStamp);
        SettingsUtils.requestTnc("MarketingReceivingInfo", isAgreed);
        // The message is the on or off template filled with the category name and the timestamp
        // formatted as yyyy.MM.dd, followed by one fixed sentence.
        String message = context.getString(isAgreed ? StringResources.settings_marketing_notifications_turned_on : StringResources.settings_marketing_notifications_turned_off, context.getString(StringResources.settings_privacy_pref_category_bixby), CommonUtils.formatDateTime(context, "yyyy.MM.dd", timeStamp)) + " " + context.getString(StringResources.settings_marketing_notifications_toast_message_1);
        // A second sentence is appended only when the country code is KR.
        if (marketingAgreementObserver.isKoreanLocale()) {
            message = message + " " + context.getString(StringResources.settings_marketing_notifications_toast_message_2);
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public final void registerAgreementListener(final Function1<? super Boolean, ? extends Object> setSwitch) {
        PushManager.getInstance().registerListener(ContextHolder.getContext(),
                (isAgreed, timeStamp) -> onAgreedInfoReceived(setSwitch, isAgreed, timeStamp));
    }

    /**
     * After this, setChecked still emits values, but nothing saves them.
     */
    public final void dispose() {
        this.disposables.dispose();
    }

    public final void setChecked(boolean value) {
        this.switchSubject.onNext(value);
    }

    /**
     * Empty holder with a private constructor; it has no members.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
