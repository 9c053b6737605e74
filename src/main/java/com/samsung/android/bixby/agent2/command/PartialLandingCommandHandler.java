/*
 * Runs a partial-landing session: while a requested app is being shown, it tracks whether the user
 * is on the requested screen, in the same app, or in another app, and reports each change as a
 * status command. Intents from the shared CommandBus and state-log JSON commands from doCommand
 * are both posted to one Handler, so the session fields are read and written on that Handler's
 * thread in posting order. A start intent records the target app, state ids and foreground
 * package, enables the app's accessibility service in secure settings and reports the paused
 * status. Status updates and state logs then choose the next status, and an end intent notifies
 * the app, clears the session and disables the service.
 */
package com.samsung.android.bixby.agent2.command;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.actorcore.ActorNormalAccessibilityService;
import com.samsung.android.bixby.agent2.bus.CommandBus;
import com.samsung.android.bixby.agent2.config.AppDebugConfig;
import com.samsung.android.bixby.agent2.executor.ExecutorManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.StringTokenizer;

public class PartialLandingCommandHandler extends CommandHandler {
    private static final String TAG = "BixbyEm";

    public static final String CMD_START_PARTIAL_LANDING = "start_partial_landing";
    public static final String CMD_UPDATE_APP_STATUS = "update_app_status";
    public static final String CMD_UPDATE_STATE_COMMAND = "state_command_updated";
    private static final String EMDC_PARTIAL_LANDING_UPDATE="emdc_partial_landing_update";
    private static final String ESEM_STATE_LOG="esem_state_log";
    private static final String STATUS_ON_RULE_PAUSED = "on_rule_paused";
    private static final String STATUS_ON_RULE_RESUMED = "on_rule_resumed";
    private static final String STATUS_ON_REQUESTING_SCREEN = "on_requesting_screen";
    private static final String STATUS_ON_ANOTHER_SCREEN_REQUESTING_APP = "on_another_screen_requesting_app";
    private static final String STATUS_ON_ANOTHER_APP = "on_another_app";
    public static String ENDING_TYPE_RULE_ENDED = "rule_ended";
    public static String ENDING_TYPE_RULE_RESUMED = "rule_resumed";

    /**
     * Same separator as the secure ENABLED_ACCESSIBILITY_SERVICES list, used both to parse and to
     * rebuild that list.
     */
    private char ENABLED_ACCESSIBILITY_SERVICES_SEPARATOR = ':';

    private Context mContext;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * all posted work runs there.
     */
    private Handler mMainHandler = new Handler();

    private String mRequestedAppName;
    private String mRequestedStateIds;
    private String mRequestedPackageName;
    private boolean mIsRequestedStateKept;

    /**
     * Last status sent to the B app; used to drop a status identical to the one just sent.
     */
    private String mLastUpdatedStatus;

    private Observer mObserver = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            Intent intent = (Intent)data;
            requestHandleObserverCommand(intent);
        }
    };

    public PartialLandingCommandHandler(ExecutorManager em) {
        super(em);
        mCommandList.add(ESEM_STATE_LOG);

        mContext = em.getContext();
        mRequestedAppName = null;
        mRequestedStateIds = null;
        mLastUpdatedStatus = null;

        // Removes every observer already on the shared bus, so after construction this instance is
        // the only one receiving bus intents.
        CommandBus.getInstance().deleteObservers();
        CommandBus.getInstance().addObserver(mObserver);
    }

    @Override
    public boolean doCommand(String jsonCommand) {
        Command command = new Command(jsonCommand);

        String commandName = command.getCommand();
        if(commandName.equals(ESEM_STATE_LOG)) {
            requestHandleStateLogCommand(jsonCommand);
        }
        else {
            throw new IllegalArgumentException("Unsupported command:" + commandName);
        }
        return true;
    }

    /**
     * Posting instead of handling inline keeps bus intents and state logs in one queue on the
     * Handler thread, so they never touch the session fields at the same time.
     */
    private void requestHandleObserverCommand(Intent intent) {
        if (mMainHandler == null) {
            return;
        }

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleObserverCommand(intent);
            }
        });
    }

    private void requestHandleStateLogCommand(String jsonCommand) {
        if (mMainHandler == null) {
            return;
        }

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleStateLogCommand(jsonCommand);
            }
        });
    }

    private void handleObserverCommand(Intent intent) {
        String command = intent.getStringExtra("command");

        LogModule.Em.debug(TAG, "PartialLandingCommandHandler: " + command);

        if(command.equals(CMD_UPDATE_APP_STATUS)) {
            updatePartialLandingState(intent);
        } else if(command.equals(CMD_START_PARTIAL_LANDING)) {
            startPartialLanding(intent);
        } else if(command.equals(CMD_UPDATE_STATE_COMMAND)) {
            endPartialLanding(intent);
        } else {
            LogModule.Em.error(TAG, "Unexpected command for Partial Landing. ");
        }
    }

    /**
     * Ignored unless a session is running, and only logs for the requested app with known state
     * ids count; state_enter on a matching state reports the requesting screen and marks the state
     * as kept, state_exit reports another screen of the same app, and any other log type changes
     * nothing.
     */
    private void handleStateLogCommand(String jsonCommand) {
        LogModule.Em.debug(TAG, "handleStateLogCommand");

        if(!mIsInProgress) {
            LogModule.Em.debug(TAG, "PartialLandingCommandHandler: Not in progress.");
            return;
        }

        StateLogCommand command = new StateLogCommand(jsonCommand);

        LogModule.Em.debug(TAG," AppName:" + command.getAppName()
                + ", Log type:" + command.getLogType()
                + ", stateIds: " + command.getStateIds());

        // Any app name containing "Call," is compared as plain "Call".
        if(command.getAppName().contains("Call,")) {
            command.setAppName("Call");
            LogModule.Em.debug(TAG, "W/A: App Name changed to Call");
        }

        LogModule.Em.debug(TAG, "Requested AppName:" + mRequestedAppName
                + ", Requested StateIds:" + mRequestedStateIds);

        if(!command.getAppName().equals(mRequestedAppName)) {
            return;
        }

        if(mRequestedStateIds == null) {
            return;
        }

        if(isTheSameStates(mRequestedStateIds, command.getStateIds())) {
            LogModule.Em.error(TAG, "Requested StateIds:" + mRequestedStateIds);
            if(command.getLogType().equals("state_enter")) {
                sendCommandToBAppForUpdate(STATUS_ON_REQUESTING_SCREEN);
                mIsRequestedStateKept = true;
            }
            else if(command.getLogType().equals("state_exit")) {
                sendCommandToBAppForUpdate(STATUS_ON_ANOTHER_SCREEN_REQUESTING_APP);
                mIsRequestedStateKept = false;
            }
        }

        LogModule.Em.error(TAG, "Requested State Kept:" + mIsRequestedStateKept);
    }

    /**
     * True when the two comma-separated lists share at least one id; for example "10,20" against
     * "30,20" matches on 20, while "10" against "30" does not. Empty tokens are skipped and a null
     * on either side gives false.
     */
    private boolean isTheSameStates(String requestedState, String logState) {
        if(requestedState == null | logState == null) {
            return false;
        }

        Set<String> stateSet = new HashSet<>();
        StringTokenizer requestedStates = new StringTokenizer(requestedState, ",");
        while (requestedStates.hasMoreTokens()) {
            stateSet.add(requestedStates.nextToken());
        }

        StringTokenizer logStates = new StringTokenizer(logState, ",");
        while (logStates.hasMoreTokens()) {
            if (stateSet.contains(logStates.nextToken())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Called on app status intents: if the topmost package is the one that was in front when the
     * session started, the kept flag chooses between the requesting screen and another screen of
     * that app; any other package reports another app.
     */
    private void updatePartialLandingState(Intent intent) {
        LogModule.Em.debug(TAG, "updatePartialLandingState");

        if(!mIsInProgress) {
            LogModule.Em.debug(TAG, "PartialLandingCommandHandler: Not in progress.");
            return;
        }

        String topmostPackageName = intent.getStringExtra("packageName");
        LogModule.Em.error(TAG, "topmost package:" + topmostPackageName);

        if(topmostPackageName == null) {
            return;
        }

        LogModule.Em.debug(TAG, "Requested:" + mRequestedPackageName + ", Current:" + topmostPackageName);

        if(topmostPackageName.equals(mRequestedPackageName)) {
            if(mIsRequestedStateKept) {
                sendCommandToBAppForUpdate(STATUS_ON_REQUESTING_SCREEN);
            }
            else {
                sendCommandToBAppForUpdate(STATUS_ON_ANOTHER_SCREEN_REQUESTING_APP);
            }
        } else {
            sendCommandToBAppForUpdate(STATUS_ON_ANOTHER_APP);
        }
    }

    /**
     * A second start during a session is ignored. The kept flag starts true, so the requested
     * screen is assumed until a state_exit log arrives, and the last status is cleared so the
     * paused status below is always sent.
     */
    private void startPartialLanding(Intent intent) {
        String requestedAppName = intent.getStringExtra("appName");

        LogModule.Em.debug(TAG,"startPartialLanding : " + requestedAppName);

        if(mIsInProgress) {
            LogModule.Em.error(TAG, "Already Partial Landing!");
            return;
        }

        String requestedStateIds = intent.getStringExtra("requestedStateId");

        mLastUpdatedStatus = null;
        // The requested package is whatever is in the foreground at start, not derived from the
        // app name.
        mRequestedPackageName = AppDebugConfig.getForegroundPackageName();
        mRequestedAppName = requestedAppName;
        mRequestedStateIds = requestedStateIds;
        mIsRequestedStateKept = true;
        mIsInProgress = true;

        setAppMonitorServiceEnabled(true);
        sendCommandToBAppForUpdate(STATUS_ON_RULE_PAUSED);
    }

    /**
     * The resumed status is sent only for the rule_resumed ending type; for every ending type the
     * app then gets an isLanded false command before the session fields are cleared and the
     * service is disabled.
     */
    private void endPartialLanding(Intent intent) {
        String endingType = intent.getStringExtra("endingType");

        LogModule.Em.debug(TAG, "endPartialLanding: " + endingType);

        if(!mIsInProgress) {
            LogModule.Em.debug(TAG, "PartialLandingCommandHandler: Not in progress.");
            return;
        }

        if(endingType.equals(ENDING_TYPE_RULE_RESUMED)) {
            sendCommandToBAppForUpdate(STATUS_ON_RULE_RESUMED);
        }

        PartialLandingStateCommand command = new PartialLandingStateCommand(false);
        sendCommandToApp(mRequestedAppName, command.toJson());

        mIsInProgress = false;
        mRequestedAppName = null;
        mRequestedStateIds = null;
        mRequestedPackageName = null;

        setAppMonitorServiceEnabled(false);
    }

    /**
     * Consecutive duplicates are dropped: two on_another_app updates in a row send one command,
     * while on_another_app, on_requesting_screen, on_another_app sends three.
     */
    private void sendCommandToBAppForUpdate(String status) {
        if(mLastUpdatedStatus != null && mLastUpdatedStatus.equals(status)) {
            return;
        }

        mLastUpdatedStatus = status;

        PartialLandingCommand command = new PartialLandingCommand();
        command.setCommand(EMDC_PARTIAL_LANDING_UPDATE);
        command.setRequestId("1");
        command.setVersion("1.0");
        command.setStatus(status);

        sendCommandToBApp(command.toJson());
    }

    /**
     * Rewrites the secure enabled-services list with this app's accessibility service added or
     * removed, keeping every other entry.
     */
    private void setAppMonitorServiceEnabled(boolean bEnable) {
        Set<ComponentName> componentNameSet = getEnabledServicesFromSettings(mContext);

        // Identity comparison works because getEnabledServicesFromSettings returns this exact
        // empty-set instance when the setting is unset; disabling then has nothing to remove,
        // while enabling needs a mutable set.
        if (componentNameSet == Collections.<ComponentName>emptySet()) {
            if (bEnable) {
                componentNameSet = new HashSet<>();
            } else{
                return;
            }
        }

        ComponentName componentName = ComponentName.unflattenFromString( mContext.getPackageName()
                + '/' + ActorNormalAccessibilityService.class.getName());

        // Added in both modes so the set holds it; when disabling, the loop below skips it by its
        // flattened name.
        componentNameSet.add(componentName);

        StringBuilder stringBuilder = new StringBuilder();
        int serviceEnabledCount = 0;
        for(ComponentName enabledComonentName : componentNameSet) {
            if (!bEnable) {
                String flattenCompName = enabledComonentName.flattenToString();
                String flattenComponentName = componentName.flattenToString();
                if (flattenCompName.equals(flattenComponentName)) {
                    continue;
                }
            }
            stringBuilder.append(enabledComonentName.flattenToString());
            stringBuilder.append(ENABLED_ACCESSIBILITY_SERVICES_SEPARATOR);
            ++serviceEnabledCount;
        }

        // Drops the trailing separator, so entries a and b become "a:b" rather than "a:b:". Order
        // follows HashSet iteration.
        int stringBuilderLen = stringBuilder.length();
        if (stringBuilderLen > 0) {
            stringBuilder.deleteCharAt(stringBuilderLen - 1);
        }

        String listString = stringBuilder.toString();
        Settings.Secure.putString(mContext.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                listString);

        if (AppDebugConfig.isDebug) {
            LogModule.Em.debug(TAG, "PartialLandingCommandHandler: " + listString);
        }

        // The master accessibility switch is turned on whenever enabling, and turned off only when
        // no service remains; disabling while other services stay listed leaves the switch as it
        // is.
        boolean isAccessibilityEnabled = serviceEnabledCount > 0;
        if (bEnable || isAccessibilityEnabled == false) {
            Settings.Secure.putInt(mContext.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED,
                    isAccessibilityEnabled ? 1 : 0);
        }

        LogModule.Em.error(TAG, "App Monitor Service Enabled: " + bEnable
                +", isAccessibilityEnabled: " + (isAccessibilityEnabled ? 1 : 0)
                + ", serviceCount: " + serviceEnabledCount);
    }

    /**
     * Parses the colon-separated secure setting into component names, dropping entries that do not
     * parse. An unset value yields the shared immutable empty set, which callers must not modify.
     */
    private Set<ComponentName> getEnabledServicesFromSettings(Context context) {
        // Iterate through the list of enabled services.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(ENABLED_ACCESSIBILITY_SERVICES_SEPARATOR);

        String enabledServicesList = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

        if (enabledServicesList == null) {
            return Collections.<ComponentName>emptySet();
        }

        Set<ComponentName> enabledServicesSet = new HashSet<>();

        splitter.setString(enabledServicesList);
        while (splitter.hasNext()) {
            ComponentName enabledService = ComponentName.unflattenFromString(splitter.next());
            if (enabledService != null) {
                enabledServicesSet.add(enabledService);
            }
        }
        return enabledServicesSet;
    }

    /**
     * Takes this app's accessibility service out of the enabled list and turns the master switch
     * off if no other service is left.
     */
    public void release() {
        setAppMonitorServiceEnabled(false);
    }

}
