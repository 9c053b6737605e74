package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.msc.sa.service.RequestService;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.SaSignInActivity;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.assistanthome.main.AssistantHomeActivity;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.server.ProvisioningServerStandIn;
import com.samsung.android.bixby.onboarding.provision.service.ProvisionStatusUpdateService;
import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;
import com.samsung.android.bixby.receiver.token.BootCompleteReceiver;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.main.SettingsMainActivity;
import com.samsung.android.bixby.settings.privacy.ResetBixbyActivity;
import com.sun.net.httpserver.HttpServer;
import com.sybebex.app.signin.sasdk.SaSDKManager;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The first run as a new user goes through it (README: the first run): from the launcher on a new device with a German
 * SIM, set-up asks the provisioning stand-in, and its greeting page signs in. The app keeps state a process long (the
 * account's token requests, its cached account, stores made with the first context they see), so each test runs in a
 * class loader of its own, as in a new process: what another test left holds none of these.
 */
@RunWith(FirstRunTest.ProcessPerTest.class)
public class FirstRunTest {

    private Application app;
    private HttpServer server;

    @Before
    public void newDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("26201");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = ProvisioningServerStandIn.start(port);
        SettingsDataManager.setStringValue("debug_server_pointing", "local");
        app.getSharedPreferences("debug_endpoints", 0).edit()
                .putStringSet("local", Collections.singleton("provisioning@http://localhost:" + port + "/")).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void aNewDeviceReachesTheSignInAndShowsItsRefusal() throws Exception {
        ProvisionActivity setUp = fromTheLauncher();
        pressNext(setUp, GreetingFragment.class);

        // The greeting opens the sign-in screen, where the sign-in SDK refuses: no account app, no browser.
        ShadowActivity.IntentForResult signIn = shadowOf(setUp).getNextStartedActivityForResult();
        Activity signInScreen = Robolectric.buildActivity(SaSignInActivity.class, new Intent(signIn.intent)).setup().get();
        assertTrue(signInScreen.isFinishing());
        shadowOf(setUp).receiveResult(signIn.intent, shadowOf(signInScreen).getResultCode(), null);

        assertTrue(shownDialog().contains(app.getString(StringResources.onboarding_provision_intro_failed_to_get_token)));
        assertFalse(setUp.isFinishing());
    }

    @Test
    public void aStoredLoginWhoseSignInIsRefusedShowsTheIntroError() throws Exception {
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "expired");
        SaHelper.storeLoginBundle(login);
        ProvisionActivity setUp = fromTheLauncher();

        // The intro asks for a token; the token task opens the sign-in screen, which the SDK refuses.
        Intent signIn = null;
        for (int i = 0; i < 100 && signIn == null; i++) {
            idle();
            signIn = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("com.samsung.android.bixby.common.SAMSUNGACCOUNT_SIGNIN", signIn.getAction());
        Robolectric.buildActivity(SaSignInActivity.class, signIn).setup();

        assertTrue(shownDialog().contains(app.getString(StringResources.onboarding_provision_intro_failed_to_get_token)));
        assertFalse(setUp.isFinishing());
    }

    @Test
    public void signedInSetUpRegistersWithThePickedLanguageAndHandsOnToTheMainWindow() throws Exception {
        ProvisionActivity setUp = signedIn("firstrun@example.com", "DEU");

        // Signed in, the greeting shows the terms to continue with; the user picks French first.
        String continueText = app.getString(StringResources.onboarding_provision_terms_continue);
        waitUntil(() -> page(setUp) instanceof GreetingFragment && nextButton(setUp) != null
                && continueText.equals(((TextView) nextButton(setUp)).getText().toString()));
        // Its terms line names Germany's mandatory privacy notice and links it.
        assertTrue(links(page(setUp).getView(), app.getString(StringResources.onboarding_provision_terms_privacy_notice_collect)));
        pickLanguage(setUp, "fr-FR");
        pressNext(setUp, GreetingFragment.class);
        pressNext(setUp, PermissionFragment.class);
        waitUntil(setUp::isFinishing);

        assertEquals("com.samsung.android.bixby.mainui.action.FULL_SCREEN", shadowOf(setUp).getNextStartedActivity().getAction());
        assertEquals("DE", ProvisionDataManager.getAgreedCountryCode());
        assertEquals("fr-FR", CommonUtils.getBixbyLocale());
        assertEquals(0, ProvisionHelper.getProvisionStatus(false));
    }

    @Test
    public void anAccountRegisteredElsewhereRegistersInThePickedCountryOnceItsRequiredConsentIsGiven() throws Exception {
        // A Turkish SIM, and an account whose service (and its speaker) was registered in Germany.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("28601");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("tr");
        // The host's player plays each page's narration, for half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ProvisionActivity setUp = signedIn("traveller@example.com", "TUR");

        // The account's country is not this device's: the greeting starts without terms, and the country pages follow.
        String startText = app.getString(StringResources.onboarding_provision_greeting_start);
        waitUntil(() -> page(setUp) instanceof GreetingFragment && nextButton(setUp) != null
                && startText.equals(((TextView) nextButton(setUp)).getText().toString()));
        pickLanguage(setUp, "fr-FR");
        pressNext(setUp, GreetingFragment.class);

        // The service countries offered are the account's (and its speaker's), Germany, and this device's; the user picks
        // this device's.
        waitUntil(() -> page(setUp) instanceof ServiceCountryFragment && countryRow(setUp, "TR") != null);
        countryRow(setUp, "TR").performClick();
        pressNext(setUp, ServiceCountryFragment.class);

        // Turkey's terms need the cross-border consent: next, pressed while it is unchecked, leaves set-up there.
        waitUntil(() -> page(setUp) instanceof TermsFragment && find(page(setUp).getView(), CheckBox.class) != null);
        tap(page(setUp).getView().findViewById(OnboardingViewIds.button));
        idle();
        assertTrue(page(setUp) instanceof TermsFragment);
        assertEquals(1, ProvisionHelper.getProvisionStatus(false));
        find(page(setUp).getView(), CheckBox.class).performClick();
        pressNext(setUp, TermsFragment.class);
        pressNext(setUp, PermissionFragment.class);
        waitUntil(setUp::isFinishing);

        assertEquals("com.samsung.android.bixby.mainui.action.FULL_SCREEN", shadowOf(setUp).getNextStartedActivity().getAction());
        assertEquals("TR", ProvisionDataManager.getAgreedCountryCode());
        assertEquals("fr-FR", CommonUtils.getBixbyLocale());
        assertEquals(0, ProvisionHelper.getProvisionStatus(false));
    }

    @Test
    public void anAccountRegisteredElsewhereThatPicksAGdprCountryGoesOnFromItsTermsToTheMainWindow() throws Exception {
        // A Turkish SIM, and an account of Germany (a GDPR country), which the user picks as the service country.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("28601");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("tr");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ProvisionActivity setUp = signedIn("traveller@example.com", "TUR");
        String startText = app.getString(StringResources.onboarding_provision_greeting_start);
        waitUntil(() -> page(setUp) instanceof GreetingFragment && nextButton(setUp) != null
                && startText.equals(((TextView) nextButton(setUp)).getText().toString()));
        pressNext(setUp, GreetingFragment.class);
        waitUntil(() -> page(setUp) instanceof ServiceCountryFragment && countryRow(setUp, "DE") != null);
        countryRow(setUp, "DE").performClick();
        pressNext(setUp, ServiceCountryFragment.class);

        // A new user's terms are not the last page (the permission page follows), and set-up goes on from them; only a
        // provisioned device's terms end set-up.
        waitUntil(() -> page(setUp) instanceof TermsFragment && nextButton(setUp) != null);
        assertEquals(app.getString(StringResources.onboarding_base_next), ((TextView) nextButton(setUp)).getText().toString());
        pressNext(setUp, TermsFragment.class);
        pressNext(setUp, PermissionFragment.class);
        waitUntil(setUp::isFinishing);

        assertEquals("com.samsung.android.bixby.mainui.action.FULL_SCREEN", shadowOf(setUp).getNextStartedActivity().getAction());
        assertEquals("DE", ProvisionDataManager.getAgreedCountryCode());
        assertEquals(0, ProvisionHelper.getProvisionStatus(false));
    }

    @Test
    public void aSignOutWipesTheAppsDataAndTheNextStartGoesToSetUp() throws Exception {
        setUpToTheEnd();
        assertFalse(ProvisionHelper.isProvisionNeeded());

        // The account app signs the account out and tells the apps.
        AccountManager.get(app).removeAccountExplicitly(AccountManager.get(app).getAccounts()[0]);
        app.sendBroadcast(new Intent("com.samsung.account.SAMSUNGACCOUNT_SIGNOUT_COMPLETED"));
        idle();

        assertTrue(ProvisionHelper.isProvisionNeeded());
        assertTrue(SamsungAccountStore.getUserId() == null || SamsungAccountStore.getUserId().isEmpty());
        fromTheLauncher();
    }

    @Test
    public void aTokenAlarmWithTwentyMinutesLeftStoresTheNewTokenAndSetsTheNextAlarm() throws Exception {
        setUpToTheEnd();
        String oldToken = SamsungAccountStore.getAuthToken();
        SamsungAccountStore.setAuthTokenValidTime(System.currentTimeMillis() + 20 * 60_000L);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.getScheduledAlarms().clear();

        app.sendBroadcast(new Intent().setClass(app, BootCompleteReceiver.class));
        for (int i = 0; i < 200 && alarms.peekNextScheduledAlarm() == null; i++) {
            idle();
        }

        assertFalse(oldToken.equals(SamsungAccountStore.getAuthToken()));
        long expiry = SamsungAccountStore.getAuthTokenValidTime();
        assertTrue(expiry > System.currentTimeMillis() + 3_600_000L);
        // The next renewal is fifty minutes before the new token expires.
        assertEquals(expiry - 50 * 60_000L, alarms.peekNextScheduledAlarm().getTriggerAtMs(), 1_000L);
    }

    @Test
    public void afterAnAppUpdateTheStatusUpdateRunsToItsEnd() throws Exception {
        setUpToTheEnd();
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        idle();
        // The next start finds the device ready, and the status update job follows.
        assertEquals(0, ProvisionHelper.getProvisionStatus(true));
        for (int i = 0; i < 200 && app.getSystemService(JobScheduler.class).getPendingJob(10008) == null; i++) {
            idle();
        }
        assertTrue(app.getSystemService(JobScheduler.class).getPendingJob(10008) != null);

        // The job scheduler runs the job's work.
        long updateStarted = System.currentTimeMillis();
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(ProvisionStatusUpdateService.class).create().get(),
                new Intent("com.samsung.android.bixby.onboarding.action.UPDATE_PROVISION_STATUS"));
        waitUntil(() -> ShadowLog.getLogsForTag("BCL@OnBoarding").stream()
                .anyMatch(log -> log.msg.contains("(ProvisionStatusUpdateService) Update ")));

        assertTrue(ShadowLog.getLogsForTag("BCL@OnBoarding").stream()
                .anyMatch(log -> log.msg.equals("(ProvisionStatusUpdateService) Update succeeded")));
        assertFalse(ProvisionDataManager.isTncsUpdated());
        // The configuration refresh ran: the stand-in's configuration is as new as the stored one, and its check is stored.
        assertTrue(ProvisionPrefs.getOnboardingLastUpdatedTime() >= updateStarted);
    }

    @Test
    public void resetInGeneralSettingsResetsOnTheServerAndTheNextStartGoesToSetUp() throws Exception {
        setUpToTheEnd();
        // General settings, on the settings main page: its reset row.
        SettingsMainActivity settings = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        Preference row = ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(ViewIds.current_device_setting))
                .findPreference(app.getString(com.samsung.android.bixby.resources.StringResources.pref_key_privacy_reset_bixby));
        waitUntil(() -> row.isVisible() && row.getOnPreferenceClickListener() != null);
        shadowOf(app).clearNextStartedActivities();
        row.performClick();
        idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ResetBixbyActivity.class.getName(), open.resolveActivityInfo(app.getPackageManager(), 0).name);
        ResetBixbyActivity reset = Robolectric.buildActivity(ResetBixbyActivity.class, open).setup().get();
        reset.findViewById(ViewIds.remove_data_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The account app confirms the account, and the reset goes to the server.
        ShadowActivity.IntentForResult confirm = shadowOf(reset).getNextStartedActivityForResult();
        shadowOf(reset).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts().contains(app.getString(com.samsung.android.bixby.resources.StringResources.settings_reset_bixby_delete_requested_success_title)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        idle();

        assertTrue(ProvisionHelper.isProvisionNeeded());
        fromTheLauncher();
    }

    @Test
    public void aRenamedPhoneIsStoredAndListedUnderItsNewNameAndAnEmptyNameGivesTheModels() throws Exception {
        setUpToTheEnd();
        // The home screen is open while the phone is renamed in the system settings.
        Robolectric.buildActivity(AssistantHomeActivity.class).setup();
        String serviceId = ProvisionDataManager.getCachedProvisionValue();
        for (String name : new String[] {"Kitchen phone", "Hall phone", ""}) {
            Settings.Global.putString(app.getContentResolver(), Settings.Global.DEVICE_NAME, name);
            app.sendBroadcast(new Intent("com.android.settings.DEVICE_NAME_CHANGED"));
            String expected = name.isEmpty() ? Build.MODEL : name;
            waitUntil(() -> expected.equals(DataRegistry.getSecondaryStore().getDeviceName(serviceId).onErrorReturnItem("").blockingGet()));
            assertTrue(DataRegistry.getSecondaryStore().getDeviceList(true).blockingGet().stream()
                    .anyMatch(device -> serviceId.equals(device.getServiceId()) && expected.equals(device.getDeviceName())));
        }
    }

    /** The signed-in set-up of a German SIM, through to the main window. */
    private void setUpToTheEnd() throws Exception {
        ProvisionActivity setUp = signedIn("firstrun@example.com", "DEU");
        String continueText = app.getString(StringResources.onboarding_provision_terms_continue);
        waitUntil(() -> page(setUp) instanceof GreetingFragment && nextButton(setUp) != null
                && continueText.equals(((TextView) nextButton(setUp)).getText().toString()));
        pressNext(setUp, GreetingFragment.class);
        pressNext(setUp, PermissionFragment.class);
        waitUntil(setUp::isFinishing);
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * From the launcher with the account app installed (and this app signed, as on a device; the account store keeps
     * its keys): the greeting's sign-in opens the account app's sign-in screen, where the user signs in.
     */
    private ProvisionActivity signedIn(String loginId, String country) throws Exception {
        PackageInfo accountApp = new PackageInfo();
        accountApp.packageName = "com.sybebex.app.signin";
        shadowOf(app.getPackageManager()).installPackage(accountApp);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3})};
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        ContextHolder.setContext(app);
        ProvisionActivity setUp = fromTheLauncher();
        pressNext(setUp, GreetingFragment.class);

        ShadowActivity.IntentForResult signIn = shadowOf(setUp).getNextStartedActivityForResult();
        assertEquals("com.msc.action.samsungaccount.SIGNIN_POPUP", signIn.intent.getAction());
        RequestService accountService = SaSDKManager.getInstance().setSignedInAccount(app, loginId, country);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.msc.action.samsungaccount.REQUEST_SERVICE").setClassName("com.sybebex.app.signin", "com.msc.sa.service.RequestService"),
                new ComponentName("com.sybebex.app.signin", "com.msc.sa.service.RequestService"), accountService);
        shadowOf(setUp).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        return setUp;
    }

    /** Picks a language from the greeting's language popup. */
    private void pickLanguage(ProvisionActivity setUp, String languageCode) {
        ((ViewGroup) page(setUp).getView().findViewById(OnboardingViewIds.languages_spinner)).getChildAt(0).performClick();
        ListView languages = shadowOf(app).getLatestListPopupWindow().getListView();
        for (int i = 0; i < languages.getCount(); i++) {
            if (languageCode.equals(((BixbyLanguage) languages.getItemAtPosition(i)).getLanguageCode())) {
                languages.performItemClick(null, i, i);
            }
        }
    }

    /** The service country page's row that names the country. */
    private static View countryRow(ProvisionActivity setUp, String countryCode) {
        ViewGroup countries = page(setUp).getView().findViewById(OnboardingViewIds.country_list);
        String name = OnboardingUtils.getDisplayCountry(setUp, countryCode);
        for (int i = 0; i < countries.getChildCount(); i++) {
            TextView country = countries.getChildAt(i).findViewById(OnboardingViewIds.country_name);
            if (name.equals(country.getText().toString())) {
                return countries.getChildAt(i);
            }
        }
        return null;
    }

    /** The first view of the type in the tree. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a text in the tree links the phrase (at its last occurrence, where the terms put their links). */
    private static boolean links(View view, String phrase) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            int start = text.toString().lastIndexOf(phrase);
            if (start >= 0 && text.getSpans(start, start + phrase.length(), ClickableSpan.class).length > 0) {
                return true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (links(((ViewGroup) view).getChildAt(i), phrase)) {
                return true;
            }
        }
        return false;
    }

    /** A finger's tap on the view, which a disabled view ignores. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Runs each test in a class loader of its own (its configuration names a package after the test). */
    public static final class ProcessPerTest extends RobolectricTestRunner {

        public ProcessPerTest(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .addInstrumentedPackage(FirstRunTest.class.getName() + "." + method.getName()).build();
        }
    }

    /** Opens the launcher screen and each screen it hands on to, up to set-up. */
    private ProvisionActivity fromTheLauncher() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int hop = 0; hop < 5; hop++) {
            ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
            Activity screen = Robolectric.buildActivity(Class.forName(info.targetActivity != null ? info.targetActivity : info.name)
                    .asSubclass(Activity.class), intent).setup().get();
            if (screen instanceof ProvisionActivity) {
                return (ProvisionActivity) screen;
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        throw new AssertionError("the launcher does not hand on to set-up");
    }

    /** Waits for the page to offer its next button, and presses it. */
    private void pressNext(ProvisionActivity setUp, Class<? extends Fragment> pageClass) throws Exception {
        waitUntil(() -> pageClass.isInstance(page(setUp)) && nextButton(setUp) != null);
        nextButton(setUp).performClick();
        idle();
    }

    private static Fragment page(ProvisionActivity setUp) {
        return setUp.getSupportFragmentManager().findFragmentById(OnboardingViewIds.fragment_container);
    }

    private static View nextButton(ProvisionActivity setUp) {
        Fragment page = page(setUp);
        View button = page == null || page.getView() == null ? null : page.getView().findViewById(OnboardingViewIds.button);
        return button != null && button.isShown() && button.isEnabled() && button.hasOnClickListeners() ? button : null;
    }

    /** The texts of the dialog the page shows. */
    private static List<String> shownDialog() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<String> texts = new ArrayList<>();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets the app's background requests answer, then runs what they posted. */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
