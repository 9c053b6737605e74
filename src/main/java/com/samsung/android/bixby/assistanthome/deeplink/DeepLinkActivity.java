/*
 * Receives a deep link intent in an invisible activity, picks a launcher for its uri and finishes
 * at once. onCreate first stops on unsupported devices, when provisioning is started, or when the
 * intent or its data uri is missing. It then takes the calling package from the system referrer
 * and tags links from the Routines app with a routine launch parameter. Next it applies the stored
 * Bixby locale and asks DeepLinkRouter for a launcher matching the uri and isPublicLaunch(). The
 * activity finishes whether or not a launcher was found.
 */
package com.samsung.android.bixby.assistanthome.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.PrivacyUtil;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.assistanthome.deeplink.launchers.DeepLinkLauncher;
import com.samsung.android.bixby.assistanthome.deeplink.launchers.DeepLinkRouter;

import java.util.Locale;

/**
 * The activity to launch deep links into the Bixby app.
 */
public class DeepLinkActivity extends FragmentActivity {

    /**
     * Returns a copy of the uri with the routine launch parameter appended
     */
    private Uri buildRoutineUri(Uri uri) {
        // Scheme, authority and path are copied and each query parameter is re-added before
        // LAUNCH_METHOD; for example, a uri with path /Search and keyword=a comes back with
        // keyword=a&LAUNCH_METHOD=ROUTINE.
        Uri.Builder builder = new Uri.Builder()
                .scheme(uri.getScheme())
                .authority(uri.getAuthority())
                .path(uri.getPath());
        for (String paramName : uri.getQueryParameterNames()) {
            builder.appendQueryParameter(paramName,
                    uri.getQueryParameter(paramName));
        }
        builder.appendQueryParameter("LAUNCH_METHOD", "ROUTINE");
        return builder.build();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (DeviceInfoUtils.isBixbyVoiceUnsupported()) {
            LogModule.AssiHome.info("DeepLinkActivity", "is not supported device");
            finish();
            return;
        }

        // A true result means provisioning was started instead, so the deep link is dropped rather
        // than handled.
        if (ProvisionHelper.startProvisionIfNeeded()) {
            finish();
            return;
        }

        // This activity only dispatches the deep link, so keep it invisible
        getWindow().getDecorView().setAlpha(0f);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Uri uri = intent.getData();

        if (uri == null) {
            finish();
            return;
        }

        // The referrer's host is the calling package, as reported by the system
        // rather than by extras that the sender can set on the intent
        intent.removeExtra(Intent.EXTRA_REFERRER);
        intent.removeExtra(Intent.EXTRA_REFERRER_NAME);
        // getReferrer() yields an android-app uri whose host is the package name; without a
        // referrer calledPackage stays empty and matches no package below.
        final Uri referrer = getReferrer();
        String calledPackage = "";
        if (referrer != null) {
            calledPackage = referrer.getHost();
        }

        // Deep links from the Routines app are tagged with LAUNCH_METHOD=ROUTINE
        if ("com.samsung.android.app.routines".equals(calledPackage)) {
            uri = buildRoutineUri(uri);
        }

        // targetDevice values are anonymized before the uri reaches the log.
        LogModule.AssiHome.info("DeepLinkActivity",
                "calledPackage: " + calledPackage + ", uri: " + PrivacyUtil.anonymizeQueryParams(uri.toString(),
                        "targetDevice"));

        // The locale is set on this activity before routing, since the chosen launcher receives
        // this activity as its context.
        applyBixbyLocale();
        final DeepLinkLauncher launcher = DeepLinkRouter.findLauncher(uri, isPublicLaunch());
        if (launcher != null) {
            launcher.launch(this, uri);
        }
        finish();
    }

    /**
     * False here, so the router considers only launchers registered as non-public;
     * DeepLinkPublicActivity overrides it.
     */
    protected boolean isPublicLaunch() {
        return false;
    }

    private void applyBixbyLocale() {
        String lang = SettingsDataManager.getStringPreference("bixby_locale");
        if (TextUtils.isEmpty(lang)) {
            return;
        }
        CommonUtils.setLocale(this, Locale.forLanguageTag(lang));
    }

    @Override
    public void finish() {
        super.finish();
    }
}
