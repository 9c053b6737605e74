package com.samsung.android.bixby.agent.appbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.capsule.ClientFunctionCallInfo;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.result.QueryResult;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.tellerix.protos.service.SpeechServerStandIn;
import com.tellerix.protos.viv.ClientFunctionCall;
import com.tellerix.protos.viv.DrivingModeDisplay;

import io.grpc.Server;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.security.Security;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A typed request whose server answer calls one of the app's own actions: the handler runs, and
 * its result goes back to the speech stand-in as the function's response, which the stand-in
 * repeats in its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerActionTest {

    @Test
    public void wakeUpDataGoesBackToTheServer() throws Exception {
        // The background suffix and the action name form the URI passed as the function call's uri
        // argument.
        JsonObject result = runAction("bixby://com.samsung.android.bixby.agent/GetWakeupData/background");
        assertEquals("Success", result.get("state").getAsString());
        assertTrue(result.has("isWakeUpEnabled"));
    }

    @Test
    public void dictationIsTurnedOn() throws Exception {
        // Turned off in the settings before.
        SettingsDataManager.setBooleanValue("dictation_enable", false);
        // Starts from false so a stored true can only come from this action.
        JsonObject result = runAction("bixby://com.samsung.android.bixby.agent/SetTurnOnOffFeature/background"
                + "?featureName=dictation&setEnable=true");
        assertEquals("Success", result.get("state").getAsString());
        assertTrue(SettingsDataManager.getBooleanPreference("dictation_enable"));
    }

    @Test
    public void aSettingWithoutCapsuleIdIsRefused() throws Exception {
        // The setting list is URI-encoded so its JSON survives as one query parameter; no
        // capsuleid parameter is given.
        JsonObject result = runAction("bixby://com.samsung.android.bixby.agent/SetBixbySetting/background?settingtype=general&settinglist="
                + Uri.encode("[{\"name\":\"key_allow_use_of_text\",\"value\":\"true\"}]"));
        // Failure answers use a status field, while the success answers above use state.
        assertEquals("Fail", result.get("status").getAsString());
    }

    @Test
    public void aSettingWithoutItsListFails() throws Exception {
        // Has capsuleid and settingtype but no settinglist.
        JsonObject result = runAction("bixby://com.samsung.android.bixby.agent/SetBixbySetting/background"
                + "?capsuleid=viv.weather&settingtype=general");
        assertEquals("Fail", result.get("status").getAsString());
    }

    @Test
    public void anIntentUriDoesNotOpenAScreenThatIsNotExported() throws Exception {
        // An intent URI naming a component inside the app itself.
        String answer = runActionForAnswer("intent://guide#Intent;component=com.samsung.android.bixby.agent/"
                + "com.samsung.android.bixby.settings.personalresults.PersonalResultsGuideActivity;end");
        // This answer is plain text, not JSON, which is why runActionForAnswer is called directly
        // here.
        assertEquals("dangerous protection level: not exported", answer);
        // No activity was started, so the refusal happened before any launch.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static JsonObject runAction(String actionUri) throws Exception {
        // Assumes a JSON object answer; a null answer after the timeout would fail here.
        return JsonParser.parseString(runActionForAnswer(actionUri)).getAsJsonObject();
    }

    /** Sends a typed request that the server answers by calling the action at the given URI. */
    private static String runActionForAnswer(String actionUri) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        JsonObject arguments = new JsonObject();
        arguments.addProperty("uri", actionUri);
        // Every utterance gets the same call: the utterance becomes the action id, call-1 the
        // service call id, and the arguments JSON holds only the uri.
        Server server = SpeechServerStandIn.start(port, utterance -> ClientFunctionCall.newBuilder()
                .setActionId(utterance).setServiceCallId("call-1").setArgumentsJson(arguments.toString()).build());
        // The finally block removes the provider under the name AndroidKeyStore.
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        try {
            Bundle login = new Bundle();
            login.putString("user_id", "user");
            login.putString("access_token", "token");
            login.putString("api_server_url", "localhost");
            // A stored login lets the request be sent with a user id, token and localhost server
            // URL.
            SaHelper.storeLoginBundle(login);
            app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP").putExtra("PORT", port));
            shadowOf(Looper.getMainLooper()).idle();
            BixbyCoreService service = Robolectric.buildService(BixbyCoreService.class).create().get();
            // The binder is cast to the service's own binder class to reach the listener, session
            // and request sender APIs.
            BixbyCoreService.CoreServiceBinder core = (BixbyCoreService.CoreServiceBinder) service.onBind(null);
            LinkedBlockingQueue<String> shown = new LinkedBlockingQueue<>();
            core.addAgentListener(new AgentListener() {
                @Override
                public void onDrivingModeDisplay(DrivingModeDisplay display) {
                    // A driving mode display is answered by reporting the UI as ready.
                    core.getSessionStateListener().onUiReady();
                }

                @Override
                public void onStateChanged(ClientFunctionCallInfo info) {
                    // The main window runs the call once it has shown it.
                    info.execute();
                }

                @Override
                public void onQueryResult(QueryResult result) {
                    // Each query result's message is queued, and the first one polled becomes the
                    // answer.
                    shown.add(result.getMessage());
                }
            }, new Handler(Looper.getMainLooper()));

            core.getIntentRequestSender().sendWithMethod("do it", null, false, InputMethodType.TEXT);

            String answer = null;
            for (int i = 0; i < 300 && answer == null; i++) {
                // Up to 300 rounds, about 30 seconds. Each round runs main-looper work, then waits
                // up to 100 ms for a message; if none comes, the answer stays null.
                shadowOf(Looper.getMainLooper()).idle();
                answer = shown.poll(100, TimeUnit.MILLISECONDS);
            }
            return answer;
        } finally {
            // The tracker keeps this request's logs in a database that outlives the test: send them
            // as the next request would.
            TestObserver<ArrayList<ArrayList<String>>> sent = BixbyTracker.getLogData().test();
            // The observer subscribed before sending, so the emission from this send is seen.
            BixbyTracker.sendTrackingLogs();
            // Waits up to 5000 ms, checking every 10 ms, for the one batch of logs.
            sent.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5000);
            Security.removeProvider("AndroidKeyStore");
            server.shutdownNow();
        }
    }
}
