/*
 * Uses a capsule's detail screen as a user would, against servers from ContentStandIns. Most tests
 * open the detail through MainUiUtils.startCapsuleDetails, as the main window does. They then tap
 * rows by their text, take the activity each tap starts, and wait for text to appear. Tests that
 * keep state across screens reopen a screen from its own intent and check that the choice
 * survived. One test also starts a local gRPC speech server and binds BixbyCoreService, so that a
 * tapped hint's utterance can be read at the server.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static com.samsung.android.bixby.assistanthome.ContentStandIns.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeStringRes;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.marketplace.hint.HintListActivity;
import com.samsung.android.bixby.assistanthome.marketplace.main.MarketplaceMainActivity;
import com.samsung.android.bixby.assistanthome.marketplace.mycapsules.MyCapsulesActivity;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.PreferredCapsuleActivity;
import com.samsung.android.bixby.assistanthome.marketplace.review.ReviewListActivity;
import com.samsung.android.bixby.assistanthome.marketplace.transaction.TransactionListActivity;
import com.samsung.android.bixby.assistanthome.marketplace.widget.StarRating;
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil;
import com.samsung.android.bixby.settings.privacy.capsule.CapsulePermissionActivity;
import com.tellerix.protos.service.SpeechServerStandIn;
import com.tellerix.protos.viv.VivRequest;

import io.grpc.ForwardingServerCallListener;
import io.grpc.InsecureServerCredentials;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.okhttp.OkHttpServerBuilder;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A capsule's detail as a user uses it, against the content and provisioning stand-ins. Each job's test runs in a
 * class loader of its own (its own instrumented package), as in a new process, so that the app's singletons keep no
 * other test's state.
 */
@RunWith(RobolectricTestRunner.class)
public class CapsuleDetailActivityTest {

    @Test
    public void aMarketplaceCapsuleOpensItsDetail() throws Exception {
        // The detail is reached from the marketplace main screen by tapping the capsule's name,
        // rather than by a link.
        try (ContentStandIns servers = ContentStandIns.start()) {
            MarketplaceMainActivity market = Robolectric.buildActivity(MarketplaceMainActivity.class,
                    MarketplaceMainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            assertTrue(awaitShown(market, "Acme Forecast"));

            ContentStandIns.tap(market, "Acme Forecast");
            Activity detail = ContentStandIns.openStarted();

            assertTrue(detail instanceof CapsuleDetailActivity);
            // Name, description, a hint and the device type must all show on the opened detail.
            assertTrue(awaitShown(detail, "Acme Forecast", "Hour by hour forecasts.", "Ask Acme Forecast about the wind", "Phone"));
        }
    }

    @Test
    public void theMainWindowsLinkToAnUnknownCapsuleClosesTheDetailWithAServerError() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // A capsule id the content server does not know.
            MainUiUtils.startCapsuleDetails(app, "no.such.capsule");
            Intent sent = shadowOf(app).getNextStartedActivity();
            assertNotNull(sent);
            // The sent intent is resolved by the package manager within this app, so this checks
            // the intent's target rather than a component it may or may not name.
            assertEquals(CapsuleDetailActivity.class.getName(),
                    app.getPackageManager().resolveActivity(new Intent(sent).setPackage(app.getPackageName()), 0).activityInfo.name);

            CapsuleDetailActivity detail = Robolectric.buildActivity(CapsuleDetailActivity.class, sent).setup().get();
            // The detail first lays out its list. It finishes only after the lookup fails, so the
            // loop below waits up to 200 rounds of 50 ms.
            assertNotNull(detail.findViewById(AssistantHomeResources.detail_recycler_view));
            for (int i = 0; i < 200 && !detail.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(detail.isFinishing());
            // The toast must carry the detail's server-error text.
            assertEquals(app.getString(StringResources.assi_home_capsule_detail_server_error), ShadowToast.getTextOfLatestToast());

            Intent withoutId = new Intent(sent);
            withoutId.removeExtra("intent_extra_capsule_id");
            // Without the capsule id extra the detail is already finishing right after setup, with
            // no waiting.
            CapsuleDetailActivity noCapsule = Robolectric.buildActivity(CapsuleDetailActivity.class, withoutId).setup().get();
            assertTrue(noCapsule.isFinishing());
        }
    }

    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.settings.privacy.capsule")
    public void thePermissionsRowOpensTheCapsulesPermissionsAndASwitchRevokedAndGrantedIsKept() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            // The detail's permissions row shows the some-allowed text, so it must start with some
            // but not all permissions granted.
            Activity detail = openDetail("acme.forecast");
            // One of its two permissions (this phone's location, the account's calendar) is granted.
            String some = detail.getString(StringResources.assi_home_some_permission_allowed);
            assertTrue(awaitShown(detail, some));
            ContentStandIns.tap(detail, some);
            Activity permissions = ContentStandIns.openStarted();
            assertTrue(permissions instanceof CapsulePermissionActivity);
            assertTrue(awaitShown(permissions, "Precise location", "Calendar"));
            assertTrue(locationSwitch(permissions).isChecked());

            // Revoke, then a fresh instance must show the switch off. A grant on another fresh
            // instance must then show it on again, so each change is kept beyond the instance that
            // made it.
            locationSwitch(permissions).performClick();
            assertFalse(locationSwitch(reopen(permissions)).isChecked());

            CompoundButton revoked = locationSwitch(reopen(permissions));
            revoked.performClick();
            assertTrue(locationSwitch(reopen(permissions)).isChecked());
        }
    }

    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.companion.marketplace.capsule.auth")
    public void theLinkAccountItemOfACapsuleWithAProviderOpensItsSignInPageAndWaitsForTheResult() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            Activity detail = openDetail("acme.forecast");
            assertTrue(awaitShown(detail, "Hour by hour forecasts."));
            // The account-linking item may become visible only after loading, hence the wait.
            MenuItem link = awaitMenuItem(detail, AssistantHomeResources.assi_home_capsule_detail_account_linking);
            assertTrue(link.isVisible());
            assertEquals(detail.getString(StringResources.assi_home_capsule_link_account), link.getTitle().toString());

            // Tapped as the tool bar's menu does: the browser opens the provider's sign-in page at the stand-in.
            Toolbar bar = ContentStandIns.findView(detail.getWindow().getDecorView(), Toolbar.class);
            // Triggered through the toolbar's menu by id, as the menu's own selection would.
            bar.getMenu().performIdentifierAction(AssistantHomeResources.assi_home_capsule_detail_account_linking, 0);
            shadowOf(Looper.getMainLooper()).idle();
            Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(browser);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // The sign-in page is served by the content server, and its URL carries a state
            // parameter; the value itself is not checked.
            assertTrue(browser.getDataString(), browser.getDataString().startsWith(servers.contentUrl + "/oauth/acme?state="));
            MenuItem waiting = bar.getMenu().findItem(AssistantHomeResources.assi_home_capsule_detail_account_linking);
            assertEquals(detail.getString(StringResources.assi_home_capsule_link_account), waiting.getTitle().toString());
            // After the browser opens, the item keeps its title but is disabled until a result
            // comes back.
            assertFalse(waiting.isEnabled());

            Activity withoutProvider = openDetail("viv.weather");
            assertTrue(awaitShown(withoutProvider, "Forecasts for where you are."));
            // awaitMenuItem polls for its full count when the item stays hidden, then returns it
            // for this check.
            assertFalse(awaitMenuItem(withoutProvider, AssistantHomeResources.assi_home_capsule_detail_account_linking).isVisible());
        }
    }

    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule")
    public void anotherPreferredCapsulePickedIsKeptAndShownOnReopening() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            // The intent GeneralSettingsUtil builds for the action; the same intent is used to
            // reopen the screen.
            Intent intent = GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.assistanthome.PREFERRED_CAPSULE");
            Activity preferred = Robolectric.buildActivity(PreferredCapsuleActivity.class, intent).setup().get();
            assertTrue(awaitShown(preferred, "Acme Forecast"));
            assertFalse(radioOf(preferred, "Acme Forecast").isChecked());

            ContentStandIns.tap(preferred, "Acme Forecast");
            // The radio checks on the tap itself, without waiting.
            assertTrue(radioOf(preferred, "Acme Forecast").isChecked());

            // A new instance from the same intent must show the pick, so it was stored, not only
            // held by the first screen.
            Activity reopened = Robolectric.buildActivity(PreferredCapsuleActivity.class, intent).setup().get();
            assertTrue(awaitShown(reopened, "Acme Forecast"));
            assertTrue(radioOf(reopened, "Acme Forecast").isChecked());
        }
    }

    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.marketplace.review")
    public void theDetailShowsTheReviewSummaryAndAWrittenReviewIsListedAfterPosting() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            Activity detail = openDetail("acme.forecast");
            // The capsule's existing review shows on the detail, with no admin-deletion text and
            // no edit action, since it belongs to someone else.
            assertTrue(awaitShown(detail, "Good hour by hour detail.", "Nov 15, 2023"));
            String deletedByAdmin = detail.getString(StringResources.assi_home_deleted_review_by_admin);
            assertFalse(shows(detail, deletedByAdmin));
            String edit = detail.getString(StringResources.assi_home_edit);
            assertFalse(shows(detail, edit));

            // The list of the capsule's reviews, from the summary's count.
            String count = detail.getResources().getQuantityString(AssistantHomeStringRes.assi_home_reviews, 1, 1);
            ContentStandIns.tap(detail, count);
            Activity reviews = ContentStandIns.openStarted();
            assertTrue(reviews instanceof ReviewListActivity);
            assertTrue(awaitShown(reviews, "Sam", "Good hour by hour detail.", "Nov 15, 2023"));
            assertFalse(shows(reviews, deletedByAdmin));

            // The write action is tapped on the detail, which is still around after the review
            // list was opened.
            ContentStandIns.tap(detail, detail.getString(StringResources.assi_home_write_review));
            Button post = awaitDialogButton(DialogInterface.BUTTON_POSITIVE);
            // No stars, no posting.
            assertFalse(post.isEnabled());
            View dialog = post.getRootView();
            // Clicks the StarRating child at index 4, the fifth; any rating enables posting.
            ContentStandIns.findView(dialog, StarRating.class).getChildAt(4).performClick();
            assertTrue(post.isEnabled());
            ContentStandIns.findView(dialog, EditText.class).setText("Spot on for the wind.");
            post.performClick();
            assertTrue(awaitShown(detail, "Spot on for the wind."));

            // After posting, the summary shows the quantity string for two reviews, and that is
            // the tap target.
            ContentStandIns.tap(detail, detail.getResources().getQuantityString(AssistantHomeStringRes.assi_home_reviews, 2, 2));
            Activity afterPosting = ContentStandIns.openStarted();
            assertTrue(awaitShown(afterPosting, "Spot on for the wind.", "Good hour by hour detail."));

            // The own review's edit opens it in the dialog, and its delete removes it.
            ContentStandIns.tap(detail, edit);
            Button save = awaitDialogButton(DialogInterface.BUTTON_POSITIVE);
            EditText comment = ContentStandIns.findView(save.getRootView(), EditText.class);
            assertEquals("Spot on for the wind.", comment.getText().toString());
            comment.setText("Spot on for wind and rain.");
            save.performClick();
            assertTrue(awaitShown(detail, "Spot on for wind and rain."));
            // Deleting the own review brings the write action back and removes the text.
            ContentStandIns.tap(detail, detail.getString(StringResources.assi_home_delete));
            assertTrue(awaitShown(detail, detail.getString(StringResources.assi_home_write_review)));
            assertFalse(shows(detail, "Spot on for wind and rain."));
        }
    }

    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.binding")
    public void aReviewDeletedByTheAdminShowsTheAdminsMessageInsteadOfItsText() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            Activity detail = openDetail("viv.weather");
            // The message itself, not the name of a string that the resources lack.
            String deletedByAdmin = "This review was deleted by the administrator.";
            assertTrue(awaitShown(detail, "Forecasts for where you are.", deletedByAdmin, "Nov 16, 2023"));
            // The original text of the admin-deleted review must not show on the detail or in the
            // list.
            assertFalse(shows(detail, "Buy cheap watches here."));

            ContentStandIns.tap(detail, detail.getResources().getQuantityString(AssistantHomeStringRes.assi_home_reviews, 1, 1));
            Activity reviews = ContentStandIns.openStarted();
            assertTrue(awaitShown(reviews, deletedByAdmin, "Nov 16, 2023"));
            assertFalse(shows(reviews, "Buy cheap watches here."));
        }
    }

    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.marketplace.mycapsules")
    public void removingAndAddingACapsuleChangesMyCapsules() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            Activity detail = openDetail("acme.forecast");
            String remove = detail.getString(StringResources.assi_home_remove);
            assertTrue(awaitShown(detail, remove));
            ContentStandIns.tap(detail, remove);
            // Removal goes through a confirmation dialog, whose positive button is clicked.
            awaitDialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String add = detail.getString(StringResources.assi_home_add);
            assertTrue(awaitShown(detail, add));
            // My capsules is opened anew after each change, so it shows the stored state.
            Activity mine = openMyCapsules();
            assertTrue(awaitShown(mine, "Weather"));
            assertFalse(shows(mine, "Acme Forecast"));

            // Adding needs no confirmation; the remove action comes back on the detail.
            ContentStandIns.tap(detail, add);
            assertTrue(awaitShown(detail, remove));
            assertTrue(awaitShown(openMyCapsules(), "Weather", "Acme Forecast"));
        }
    }

    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.marketplace.hint")
    public void tappingAHintSendsItsUtteranceToTheServer() throws Exception {
        LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
        // The speech server starts before ContentStandIns, and the finally block stops it whether
        // or not the test passes.
        Server speech = startSpeechServer(heard);
        // The content stand-ins next, as the debug endpoint setting points the home and the marketplace at them.
        try (ContentStandIns servers = ContentStandIns.start()) {
            Bundle login = new Bundle();
            login.putString("user_id", "user");
            login.putString("access_token", "token");
            login.putString("api_server_url", "localhost");
            // A stored sign-in, then the core's binder is handed to bindService, so the screens'
            // requests reach the local speech server.
            SaHelper.storeLoginBundle(login);
            BixbyCoreService.CoreServiceBinder core = (BixbyCoreService.CoreServiceBinder)
                    Robolectric.buildService(BixbyCoreService.class).create().get().onBind(null);
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BixbyCoreService.class), core);
            Activity detail = openDetail("acme.forecast");
            assertTrue(awaitShown(detail, "Ask Acme Forecast about the wind"));
            ContentStandIns.tap(detail, "Ask Acme Forecast about the wind");
            // awaitHeard returns null on timeout, which fails this equality.
            assertEquals("Ask Acme Forecast about the wind", awaitHeard(heard));

            // The capsule's hint list, as the card's view-more opens it.
            Activity hints = Robolectric.buildActivity(HintListActivity.class,
                    CapsuleIntents.INSTANCE.createHintListIntent("acme.forecast")).setup().get();
            assertTrue(awaitShown(hints, "Ask Acme Forecast about the wind"));
            ContentStandIns.tap(hints, "Ask Acme Forecast about the wind");
            assertEquals("Ask Acme Forecast about the wind", awaitHeard(heard));
        } finally {
            speech.shutdownNow();
        }
    }

    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.marketplace.transaction")
    public void theTransactionsRowListsTheCapsulesActivities() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            Activity detail = openDetail("acme.forecast");
            String transactions = detail.getString(StringResources.assi_home_transaction_title);
            assertTrue(awaitShown(detail, transactions));
            ContentStandIns.tap(detail, transactions);
            Activity list = ContentStandIns.openStarted();

            assertTrue(list instanceof TransactionListActivity);
            // The list shows each transaction's title, time text and date.
            assertTrue(awaitShown(list, "Rain alert for Berlin", "Tomorrow from 7:00", "Nov 15, 2023"));
        }
    }

    /** The detail screen of a capsule, as the main window's link opens it. */
    private static Activity openDetail(String capsuleId) {
        // startCapsuleDetails records its intent with the application's shadow.
        // getNextStartedActivity takes it from the queue, and the detail is built and set up from
        // it.
        Application app = RuntimeEnvironment.getApplication();
        MainUiUtils.startCapsuleDetails(app, capsuleId);
        return Robolectric.buildActivity(CapsuleDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static Activity openMyCapsules() {
        // My capsules is opened by its action with the service_id extra.
        return Robolectric.buildActivity(MyCapsulesActivity.class,
                new Intent("com.samsung.android.bixby.assistanthome.MY_CAPSULES").putExtra("service_id", "service-1")).setup().get();
    }

    /** The same screen opened anew, once it shows its permissions. */
    private static Activity reopen(Activity screen) throws InterruptedException {
        // Advances the main looper's clock one second so delayed posts, such as a save, run before
        // a new instance is built from the same screen's class and intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity again = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
        assertTrue(awaitShown(again, "Precise location"));
        return again;
    }

    /** The switch of this device's first permission, the location. */
    private static CompoundButton locationSwitch(Activity permissions) {
        // Returns whichever CompoundButton ContentStandIns.findView reaches first in the decor
        // view; the tests treat that as the location row's switch.
        return ContentStandIns.findView(permissions.getWindow().getDecorView(), CompoundButton.class);
    }

    /** The radio button of the row that shows this text. */
    private static CompoundButton radioOf(Activity screen, String text) {
        // Climbs from the text's view to its parents until a subtree holds a CompoundButton, which
        // is then the row's radio.
        View view = textView(screen.getWindow().getDecorView(), text);
        while (ContentStandIns.findView(view, CompoundButton.class) == null) {
            view = (View) view.getParent();
        }
        return ContentStandIns.findView(view, CompoundButton.class);
    }

    private static View textView(View view, String text) {
        // Depth-first search in child order that returns the first TextView whose whole text
        // equals the given text, or null if none does.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static MenuItem awaitMenuItem(Activity screen, int id) throws InterruptedException {
        // Each round sleeps 50 ms of real time and advances the main looper 100 ms. After 50
        // rounds the item is returned whether visible or not, so a hidden item costs the full
        // wait.
        Toolbar bar = ContentStandIns.findView(screen.getWindow().getDecorView(), Toolbar.class);
        for (int i = 0; i < 50 && !bar.getMenu().findItem(id).isVisible(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return bar.getMenu().findItem(id);
    }

    /** The button of the dialog that shows now (a platform or an AppCompat one), once it shows. */
    private static Button awaitDialogButton(int which) throws InterruptedException {
        // ShadowDialog reports the latest dialog even after it is dismissed, so isShowing is
        // checked. The platform and AppCompat AlertDialog classes are unrelated, so each is tried.
        // After 100 rounds of 50 ms real sleep and 100 ms of looper time, the method throws.
        for (int i = 0; i < 100; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return ((AlertDialog) dialog).getButton(which);
            } else if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                return ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("No dialog");
    }

    /** The next utterance the speech server stand-in hears. */
    private static String awaitHeard(LinkedBlockingQueue<String> heard) throws InterruptedException {
        // At most 300 rounds, each advancing the main looper 100 ms and then waiting up to 100 ms
        // for the server thread; returns the first utterance, or null when none arrives.
        String utterance = null;
        for (int i = 0; i < 300 && utterance == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            utterance = heard.poll(100, TimeUnit.MILLISECONDS);
        }
        return utterance;
    }

    /** The speech server stand-in on this machine, the app pointed at it; it tells each intent request's utterance. */
    private static Server startSpeechServer(LinkedBlockingQueue<String> heard) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the device as provisioned before the app connects.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        int port;
        // Binding port 0 lets the OS choose a free port; the socket is closed so the server can
        // bind that number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Queues the nl text of every VivRequest whose metadata event carries an intent request,
        // then always forwards the message to the service.
        ServerInterceptor listening = new ServerInterceptor() {
            @Override
            public <Q, A> ServerCall.Listener<Q> interceptCall(ServerCall<Q, A> call, Metadata headers, ServerCallHandler<Q, A> next) {
                return new ForwardingServerCallListener.SimpleForwardingServerCallListener<Q>(next.startCall(call, headers)) {
                    @Override
                    public void onMessage(Q message) {
                        if (message instanceof VivRequest && ((VivRequest) message).getMetadataEvent().hasIntentRequest()) {
                            heard.add(((VivRequest) message).getMetadataEvent().getIntentRequest().getNl());
                        }
                        super.onMessage(message);
                    }
                };
            }
        };
        Server server = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .addService(ServerInterceptors.intercept(new SpeechServerStandIn().bindService(), listening)).build().start();
        // Sends the port in the MOCK_SERVER_SETUP broadcast, then idles the main looper so the
        // receiver runs before the server is returned. The caller must shut the server down.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP").putExtra("PORT", port));
        shadowOf(Looper.getMainLooper()).idle();
        return server;
    }
}
