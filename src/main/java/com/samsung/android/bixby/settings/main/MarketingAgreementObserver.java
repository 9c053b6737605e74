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

import f.d.e0.b_2;
import f.d.m0.d_2;

import h.z.b.l_2;

import java.util.concurrent.TimeUnit;

public final class MarketingAgreementObserver {
    public static final Companion Companion = new Companion();
    private final d_2<Boolean> switchSubject;

    private final b_2 disposables;

    public MarketingAgreementObserver(final Context context) {
        f.d.m0.b_2<Boolean> subject = f.d.m0.b_2.d1();
        this.switchSubject = subject;
        this.disposables = new b_2();
        this.disposables.c(this.switchSubject.r0(f.d.l0.a.c()).u(300L, TimeUnit.MILLISECONDS)
                .b(isChecked -> onSwitchChanged(this, context, isChecked)));
    }

    private static final void onSwitchChanged(MarketingAgreementObserver marketingAgreementObserver, Context context, Boolean isChecked) {
        marketingAgreementObserver.saveAgreement(context, isChecked);
    }

    private static final void onAgreedInfoReceived(l_2 setSwitch, boolean isAgreed, long timeStamp) {
        setSwitch.invoke(isAgreed);
    }

    private final boolean isKoreanLocale() {
        return "KR".equals(ProvisionDataManager.getCountryCode());
    }

    private final void saveAgreement(Context context, boolean isAgreed) {
        SettingsDataManager.setBooleanValue("settings_marketing_info", isAgreed);
        PushManager.getInstance().update(context.getApplicationContext(),
                (agreed, timeStamp) -> onAgreementUpdated(context, this, agreed, timeStamp), isAgreed);
        AnalyticsUiLog.logEventWithDetail("693", null, "6107", isAgreed ? "ON" : "OFF");
    }

    private static final void onAgreementUpdated(Context context, MarketingAgreementObserver marketingAgreementObserver, boolean isAgreed, long timeStamp) {
        LogModule.Settings.info("MarketingAgreementObserver", "Marketing info isAgreed : " + isAgreed + ", timeStamp : " + timeStamp);
        SettingsUtils.requestTnc("MarketingReceivingInfo", isAgreed);
        String string = context.getString(isAgreed ? StringResources.settings_marketing_notifications_turned_on : StringResources.settings_marketing_notifications_turned_off, context.getString(StringResources.settings_privacy_pref_category_bixby), CommonUtils.getDateFormat(context, "yyyy.MM.dd", timeStamp));
        String message = string + " " + context.getString(StringResources.settings_marketing_notifications_toast_message_1);
        if (marketingAgreementObserver.isKoreanLocale()) {
            message = message + " " + context.getString(StringResources.settings_marketing_notifications_toast_message_2);
        }
        Toast.makeText(context, message, 0).show();
    }

    public final void registerAgreementListener(final l_2<? super Boolean, ? extends Object> setSwitch) {
        PushManager.getInstance().registerListener(ContextHolder.getContext(),
                (isAgreed, timeStamp) -> onAgreedInfoReceived(setSwitch, isAgreed, timeStamp));
    }

    public final void dispose() {
        this.disposables.e();
    }

    public final void setChecked(boolean value) {
        this.switchSubject.d(value);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
