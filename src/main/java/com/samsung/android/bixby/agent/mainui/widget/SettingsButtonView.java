/*
 * A settings button that decides whether to show a badge dot and launches the settings screen when
 * clicked. onFinishInflate inflates the layout into this view and sets mBinding, so it must run
 * before refresh or a click can work. refresh calls the static hasNewBadge, which restarts the
 * badge provider's stream subscription and returns the flag cached in preferences. It then sets
 * the dot's visibility and the spoken and tooltip description. A click runs openSettings and then
 * any post-click Runnable set by the owner.
 */
package com.samsung.android.bixby.agent.mainui.widget;

import device.DeviceTypeChecker;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import badge.BadgeCombiner;
import badge.BadgeErrorHandler;
import badge.BixbyAppNewBadgeProvider;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.commonui.utils.AccessibilityRoleInfo;
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2;

import intents.PendingIntentFlags;

import app.config.Observable;

import accessibility.ViewAccessibilityHelper;

import bindings.SettingsButtonViewBinding;

import disposables.SubscriptionUtils;

import subscription.Subscription;

import scheduling.Schedulers;

import stream.MappedSingle;

import feature.Feature;
import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import functions.BadgeTask;

import mapping.ResultMapper;

import adapters.TypedFunction;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import locator.ServiceLocator;

import prefs.PreferencesProvider;

import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import launcher.ActivityLauncher;

public class SettingsButtonView extends FrameLayout {

    /**
     * Used as the request code for PendingIntent.getActivity and as the last argument to
     * AccessibilityRoleInfo.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Null until onFinishInflate runs; refresh and the click listener dereference it.
     */
    public SettingsButtonViewBinding mBinding;
    /**
     * Runs after openSettings on every click; null means no extra step.
     */
    public Runnable mSettingsClickPostAction;

    public SettingsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns false at once when the global settings entry point feature is on. Otherwise it
     * replaces the provider's stream subscription and then reads the cached preference right away.
     * The result therefore reflects what was stored before this call, not what the new background
     * stream produces.
     */
    public static boolean hasNewBadge() {
        boolean supportsGlobalEntryPoint = Feature.SUPPORT_GLOBAL_SETTING_ENTRY_POINT.isEnabled();
        boolean result = false;
        if (!supportsGlobalEntryPoint) {
            BixbyAppNewBadgeProvider provider = (BixbyAppNewBadgeProvider) ServiceLocator.get();

            // drop the previous badge subscription before subscribing again
            Subscription previousSubscription = provider.subscription;
            // Disposing first keeps only one subscription alive per provider across repeated
            // calls.
            if (previousSubscription != null) {
                SubscriptionUtils.dispose(previousSubscription);
            }
            provider.subscription = null;

            MappedSingle localSource = provider.getLocalBadgeSource();
            MappedSingle serverSource = provider.getServerBadgeSource();
            Observable eventSource = b_2.i0();
            BadgeTask badgeTask = new BadgeTask(provider, 9);
            // The local, server and event sources are merged through a BadgeCombiner, and
            // subscription work runs on the BACKGROUND scheduler rather than the caller's thread.
            Observable badgeStream = Observable.combineLatest(localSource, serverSource, eventSource, new BadgeCombiner(badgeTask, 0))
                    .subscribeOn(Schedulers.BACKGROUND);
            TypedFunction onNext = new TypedFunction(2, ResultMapper.BADGE_RESULT);
            // The subscription is kept on the provider so that the next call can dispose it.
            // Stream errors go to BadgeErrorHandler.
            provider.subscription = (Subscription) badgeStream.subscribe(onNext, new TypedFunction(3, BadgeErrorHandler.INSTANCE));

            // the cached value is read from the provider's preferences
            PreferencesProvider preferencesProvider = provider.preferencesProvider;
            SharedPreferences preferences;
            boolean cachedBadge;
            // A missing provider or a null SharedPreferences both count as no badge. The key
            // defaults to false when it is absent.
            if (preferencesProvider != null && (preferences = (SharedPreferences) preferencesProvider.invoke()) != null) {
                cachedBadge = preferences.getBoolean("key_has_new_badge", false);
            } else {
                cachedBadge = false;
            }
            LogModule.BixbyApp.info("BixbyAppNewBadgeProvider", "hasNewBadgeCached() - " + cachedBadge);
            // Restricted mode hides the badge even when the cached flag is true.
            if (cachedBadge && !FeatureFlags.isRestrictedMode()) {
                result = true;
            }
        }
        return result;
    }

    public void setSettingsClickPostAction(Runnable r) {
        mSettingsClickPostAction = r;
    }

    public final void refresh() {
        LogModule.MainUi.info("SettingsButtonView", "show");
        // The dot is removed from layout (GONE), not just hidden, when there is no badge.
        mBinding.newBadge.setVisibility(hasNewBadge() ? View.VISIBLE : View.GONE);

        View iconButton = mBinding.settingsButton;

        // show descriptive text
        boolean hasBadge = hasNewBadge();
        // With a badge, the base description "A" becomes "A, B", where B is the dot-badge
        // description. The same text is used as the tooltip and the content description.
        String badgeDescription = getContext().getResources().getString(R.string.input_panel_settings_button_description);
        if (hasBadge) {
            badgeDescription = new StringBuilder(badgeDescription).append(", ").
                    append(getContext().getString(R.string.discover_button_dot_badge_description)).toString();
        }

        // setTooltipText exists only from API 26, so older devices get just the content
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            iconButton.setTooltipText(badgeDescription);
        }
        iconButton.setContentDescription(badgeDescription);

        setVisibility(View.VISIBLE);
    }

    public final void openSettings() {
        Context context = getContext();
        Intent callIntent = new Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN");
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TASK, which needs NEW_TASK,
        // clears the target task before the activity starts.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        callIntent.putExtra("from_conversation", true);

        // Package and class together make the intent explicit, so it resolves only to this app's
        // settings activity.
        callIntent.setPackage(context.getPackageName());
        callIntent.setClassName(context, "com.samsung.android.bixby.settings.main.SettingsMainActivity");
        // When a PendingIntent launch is required, a sub display builds it through ActivityFlags
        // and reports the launch to PromotionUtils. Other displays use a plain getActivity. In
        // both cases FeatureFlags performs the launch.
        if (FeatureFlags.requiresPendingIntentLaunch(context)) {
            PendingIntent pendingIntent;
            if (DeviceTypeChecker.isSubDisplay(context)) {
                pendingIntent = ActivityFlags.createPendingIntent(context, callIntent);
                PromotionUtils.notifyActivityLaunch(context);
            } else {
                // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent with request code
                // 0, so the new one carries this intent's extras.
                pendingIntent = PendingIntent.getActivity(context, DEFAULT_FLAG, callIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntentFlags.getMutabilityFlag(false));
            }
            FeatureFlags.launchPendingIntent(context, pendingIntent);
        } else {
            ActivityLauncher.startActivity(context, callIntent);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = (SettingsButtonViewBinding) ViewDataBinding.z(inflater, R.layout.settings_button_view, this, true, null);

        PromotionUtils.loadResources(getContext().getResources());

        // openSettings runs before the post action, so the action sees the launch already
        // requested.
        mBinding.settingsButton.setOnClickListener(v -> {
            openSettings();
            if (mSettingsClickPostAction != null) {
                mSettingsClickPostAction.run();
            }
        });

        // Restricted mode is read once at inflate; a later change is not reflected in the enabled
        // state.
        mBinding.settingsButton.setEnabled(!FeatureFlags.isRestrictedMode());

        mBinding.settingsButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Gives the button a custom accessibility role description, built from a string resource
        // and the values 2 and DEFAULT_FLAG.
        ViewAccessibilityHelper.setAccessibilityDelegate(mBinding.settingsButton,
                new AccessibilityRoleInfo(getContext().getString(R.string.discover_button_role_description),
                        2, DEFAULT_FLAG));
    }
}
