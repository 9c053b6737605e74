/*
 * Runs a client session that binds to a set of named remote services, checks version compatibility
 * with the agent first, and reports the outcome through ConnectCallback on the main thread.
 * connect() checks that the agent packages are installed, then posts commands to a
 * ConnectionHandler on a private HandlerThread. That handler binds the common service (preceded by
 * CommonServiceForSA when AgentUtils.usesAccountAgent is true), exchanges version info, unbinds
 * both common services and binds each supported requested service. The ServiceConnection callbacks
 * record bind state in a ServiceConnectionManager and post events back to the handler. The
 * handler's connectState machine waits for all connections, a failure or a 20-second timeout, and
 * disconnect() blocks on a CountDownLatch until the handler has finished.
 */
package app.mobileservice.session;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import app.mobileservice.session.agent.AgentUtils;
import app.mobileservice.session.agent.CommonServiceApi;
import mobileservice.auth.MobileServiceAuth;
import app.mobileservice.session.log.SessionLog;
import com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile;
import mobileservice.place.PlaceService;
import mobileservice.social.SocialService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Instances come only from the package-private constructor, and each one owns one HandlerThread
 * that runs every connect, disconnect and reconnect step in order.
 */
public class SeMobileServiceSession implements MobileServiceClient {
    /**
     * Service names copied in the constructor and not changed afterwards. They decide which
     * connections are bound, which names go into the version request, and which connections
     * areAllServicesConnected waits for.
     */
    private HashSet<String> requestedServices = new HashSet();
    /**
     * Filled by exchangeVersionInfo with requested services whose reported version is 0 or whose
     * status is not 0. Binding skips them and areAllServicesConnected does not wait for them. Only
     * unbindAllServices clears the set.
     */
    private HashSet<String> unsupportedServices = new HashSet();
    private String appId;
    /**
     * Holds each connection's BindState and the set of requested services that have reported
     * connected. Both the binder callbacks below and the handler use it.
     */
    private ServiceConnectionManager connectionManager = new ServiceConnectionManager();
    private IMobileServiceProfile profileService;
    private PlaceService placeService;
    private SocialService socialService;
    private MobileServiceAuth authService;
    /**
     * commonService and commonServiceForSa are held only between their onServiceConnected and
     * onCommonServiceConnected, which unbinds both right after the version check.
     */
    private CommonServiceApi commonService;
    private CommonServiceApi commonServiceForSa;
    /**
     * Result of the latest version exchange. It is replaced on success, cleared on exchange
     * failure and at the end of disconnect, and read later by notifyConnected, getServiceState and
     * isFeatureEnabled.
     */
    private VersionInfo versionInfo = new VersionInfo();
    private MobileServiceClient.ConnectCallback callback;
    /**
     * Receives onReady from ConnectionReceiver when a watched agent package is installed while the
     * package receiver is registered.
     */
    private ReadyCallback updateListener;
    /**
     * Receives onError(-1, name) when a requested service's connection drops, and onError(1, name)
     * when that service binds again after it was already counted as connected.
     */
    private ErrorCallback statusListener;
    private Context context;
    /**
     * Registered in connect() after the install check passes and unregistered in disconnect(); it
     * never starts a reconnect by itself.
     */
    private BroadcastReceiver packageReceiver = new SeMobileServiceSession.ConnectionReceiver();
    /**
     * The thread is started in the constructor before the handler is built, because the handler is
     * attached to its Looper.
     */
    private HandlerThread handlerThread = null;
    private SeMobileServiceSession.ConnectionHandler handler = null;
    /**
     * Latches of callers blocked in disconnect(). Access is synchronized on the set itself, and
     * notifyConnectDone counts down and removes every entry.
     */
    private HashSet<CountDownLatch> doneLatches = new HashSet();
    private ServiceConnection commonServiceConnection = new ServiceConnection() {
        // Stores the proxy and marks the connection BOUND. The version check itself is posted as
        // event 1001 so that it runs on the handler thread, in order with the other steps, and not
        // inside this callback.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            SeMobileServiceSession.this.connectionManager.setBindState("CommonService", SeMobileServiceSession.BindState.BOUND);
            SeMobileServiceSession.this.commonService = CommonServiceApi.Stub.asInterface(binder);
            SessionLog.debug("SeMobileServiceSession", "common service connection established!" + SessionLog.describe(this));
            SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1001));
        }

        // Only resets the bind state and proxy. Unlike the requested-service connections, this
        // callback notifies no listener.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            SeMobileServiceSession.this.connectionManager.setBindState("CommonService", SeMobileServiceSession.BindState.UNBOUND);
            SeMobileServiceSession.this.commonService = null;
            SessionLog.debug("SeMobileServiceSession", "CommonService disconnected!" + SessionLog.describe(this));
        }
    };
    /**
     * Used only when AgentUtils.usesAccountAgent is true. Its connect event 1000 makes the handler
     * bind the plain common service next, so both proxies exist when the version exchange runs.
     */
    private ServiceConnection commonServiceForSaConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            SeMobileServiceSession.this.connectionManager.setBindState("CommonServiceForSA", SeMobileServiceSession.BindState.BOUND);
            SeMobileServiceSession.this.commonServiceForSa = CommonServiceApi.Stub.asInterface(binder);
            SessionLog.debug("SeMobileServiceSession", "common service for sa connection established!" + SessionLog.describe(this));
            // Event 1000 does not check connectState, so a late callback still leads to a bind of
            // the common service. That bind is then ignored as event 1001 if the state is 0 by
            // then.
            SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1000));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SeMobileServiceSession.this.connectionManager.setBindState("CommonServiceForSA", SeMobileServiceSession.BindState.UNBOUND);
            SeMobileServiceSession.this.commonServiceForSa = null;
            SessionLog.debug("SeMobileServiceSession", "CommonServiceForSA disconnected!" + SessionLog.describe(this));
        }
    };
    private ServiceConnection authServiceConnection = new ServiceConnection() {
        // Auth, profile, place and social connections follow one pattern. Each stores the proxy
        // and marks the connection BOUND. A first connection posts event 1002 with the service
        // name in obj; a service already in the connected set is treated as a reconnection, and
        // statusListener gets code 1 instead.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            SeMobileServiceSession.this.authService = MobileServiceAuth.Stub.asInterface(binder);
            SeMobileServiceSession.this.connectionManager.setBindState("AuthService", SeMobileServiceSession.BindState.BOUND);
            SessionLog.debug("SeMobileServiceSession", "AuthApi service connection established!" + SessionLog.describe(this));
            // connectedServices is cleared only by unbindAllServices. A service whose connection
            // dropped and came back therefore stays listed and takes the reconnection branch, and
            // it is not counted twice toward completion.
            if(!SeMobileServiceSession.this.connectionManager.isConnected("AuthService")) {
                SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1002, "AuthService"));
            } else if(SeMobileServiceSession.this.statusListener != null) {
                SessionLog.debug("SeMobileServiceSession", "AuthService service reconnected!" + SessionLog.describe(this));
                SeMobileServiceSession.this.statusListener.onError(1, "AuthService");
            }

        }

        // Marks the connection UNBOUND so that reconnect() will bind it again. It stays in
        // connectedServices, so hasFeature keeps reporting it and the next onServiceConnected is
        // reported as a reconnection.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            SeMobileServiceSession.this.connectionManager.setBindState("AuthService", SeMobileServiceSession.BindState.UNBOUND);
            SeMobileServiceSession.this.authService = null;
            SessionLog.debug("SeMobileServiceSession", "AuthApi service disconnected!" + SessionLog.describe(this));
            if(SeMobileServiceSession.this.statusListener != null) {
                SeMobileServiceSession.this.statusListener.onError(-1, "AuthService");
            }

        }
    };
    private ServiceConnection profileServiceConnection = new ServiceConnection() {
        // Same pattern as authServiceConnection, for ProfileService: a first connection counts
        // toward completion, and a later one is reported to statusListener with code 1.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            SeMobileServiceSession.this.profileService = IMobileServiceProfile.Stub.asInterface(binder);
            SeMobileServiceSession.this.connectionManager.setBindState("ProfileService", SeMobileServiceSession.BindState.BOUND);
            SessionLog.debug("SeMobileServiceSession", "ProfileApi service connection established!" + SessionLog.describe(this));
            if(!SeMobileServiceSession.this.connectionManager.isConnected("ProfileService")) {
                SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1002, "ProfileService"));
            } else if(SeMobileServiceSession.this.statusListener != null) {
                SessionLog.debug("SeMobileServiceSession", "ProfileService service reconnected!" + SessionLog.describe(this));
                SeMobileServiceSession.this.statusListener.onError(1, "ProfileService");
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SeMobileServiceSession.this.connectionManager.setBindState("ProfileService", SeMobileServiceSession.BindState.UNBOUND);
            SeMobileServiceSession.this.profileService = null;
            SessionLog.debug("SeMobileServiceSession", "ProfileApi service disconnected!" + SessionLog.describe(this));
            if(SeMobileServiceSession.this.statusListener != null) {
                SeMobileServiceSession.this.statusListener.onError(-1, "ProfileService");
            }

        }
    };
    private ServiceConnection placeServiceConnection = new ServiceConnection() {
        // Same pattern as authServiceConnection, for PlaceService.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            SeMobileServiceSession.this.placeService = PlaceService.Stub.asInterface(binder);
            SeMobileServiceSession.this.connectionManager.setBindState("PlaceService", SeMobileServiceSession.BindState.BOUND);
            SessionLog.debug("SeMobileServiceSession", "PlaceApi service connection established!" + SessionLog.describe(this));
            if(!SeMobileServiceSession.this.connectionManager.isConnected("PlaceService")) {
                SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1002, "PlaceService"));
            } else if(SeMobileServiceSession.this.statusListener != null) {
                SessionLog.debug("SeMobileServiceSession", "PlaceService service reconnected!" + SessionLog.describe(this));
                SeMobileServiceSession.this.statusListener.onError(1, "PlaceService");
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SeMobileServiceSession.this.connectionManager.setBindState("PlaceService", SeMobileServiceSession.BindState.UNBOUND);
            SeMobileServiceSession.this.placeService = null;
            SessionLog.debug("SeMobileServiceSession", "PlaceApi service disconnected!" + SessionLog.describe(this));
            if(SeMobileServiceSession.this.statusListener != null) {
                SeMobileServiceSession.this.statusListener.onError(-1, "PlaceService");
            }

        }
    };
    private ServiceConnection socialServiceConnection = new ServiceConnection() {
        // Same pattern as authServiceConnection, for SocialService. With usesAccountAgent true,
        // getAuthorized also depends on this proxy for user info.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            SeMobileServiceSession.this.socialService = SocialService.Stub.asInterface(binder);
            SeMobileServiceSession.this.connectionManager.setBindState("SocialService", SeMobileServiceSession.BindState.BOUND);
            SessionLog.debug("SeMobileServiceSession", "SocialApi service connection established!" + SessionLog.describe(this));
            if(!SeMobileServiceSession.this.connectionManager.isConnected("SocialService")) {
                SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1002, "SocialService"));
            } else if(SeMobileServiceSession.this.statusListener != null) {
                SessionLog.debug("SeMobileServiceSession", "SocialService service reconnected!" + SessionLog.describe(this));
                SeMobileServiceSession.this.statusListener.onError(1, "SocialService");
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SeMobileServiceSession.this.connectionManager.setBindState("SocialService", SeMobileServiceSession.BindState.UNBOUND);
            SeMobileServiceSession.this.socialService = null;
            SessionLog.debug("SeMobileServiceSession", "SocialApi service disconnected!" + SessionLog.describe(this));
            if(SeMobileServiceSession.this.statusListener != null) {
                SeMobileServiceSession.this.statusListener.onError(-1, "SocialService");
            }

        }
    };

    /**
     * Uses the application context for all bind, unbind and receiver calls, and that context
     * outlives any single activity. The HandlerThread is started before the handler is created
     * because the handler needs its Looper. The services set is copied element by element, so
     * later changes to the caller's set do not reach this session.
     */
    SeMobileServiceSession(Context context, HashSet<String> services, String appId, MobileServiceClient.ConnectCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.handlerThread = new HandlerThread("ConnectionHandler");
        this.handlerThread.start();
        this.handler = this.new ConnectionHandler(this.handlerThread.getLooper());
        Iterator iterator = services.iterator();

        while(iterator.hasNext()) {
            String service = (String)iterator.next();
            this.requestedServices.add(service);
        }

        this.appId = appId;
    }

    /**
     * Asks the common service whether data migration succeeded and, only if it did and
     * usesAccountAgent is true, asks CommonServiceForSA as well. A null proxy or RemoteException
     * is logged and counts as not migrated. Every path returns NO_PROBLEM, so the outcome changes
     * only the log, never the connect.
     */
    private ResultCode checkDataMigration() {
        boolean migrated = false;

        try {
            SessionLog.debug("SeMobileServiceSession", "check data migration+++");
            migrated = this.commonService.checkDataMigration();
            SessionLog.debug("SeMobileServiceSession", "check data migration---");
        } catch (NullPointerException | RemoteException e) {
            SessionLog.exception(e);
        }

        if(!migrated) {
            SessionLog.debug("SeMobileServiceSession", "migration fail. But nothing can do.");
            return ResultCode.NO_PROBLEM;
        } else {
            // The second check runs only when the first reported true; a false first result
            // returns before CommonServiceForSA is asked.
            if(AgentUtils.usesAccountAgent(this.getContext())) {
                boolean saMigrated = false;

                try {
                    SessionLog.debug("SeMobileServiceSession", "check SA data migration+++");
                    saMigrated = this.commonServiceForSa.checkDataMigration();
                    SessionLog.debug("SeMobileServiceSession", "check SA data migration---");
                } catch (NullPointerException | RemoteException e) {
                    SessionLog.exception(e);
                }

                if(!saMigrated) {
                    SessionLog.debug("SeMobileServiceSession", "sa migration fail. But nothing can do.");
                    return ResultCode.NO_PROBLEM;
                }
            }

            return ResultCode.NO_PROBLEM;
        }
    }

    /**
     * Runs the migration check and then the version exchange, and returns the first code that is
     * not NO_PROBLEM. Because checkDataMigration always returns NO_PROBLEM, the result is the one
     * from exchangeVersionInfo. The common proxies must still be bound when this runs.
     */
    private ResultCode checkMigrationAndVersion() {
        ResultCode result = ResultCode.NO_PROBLEM;
        result = this.checkDataMigration();
        if(result != ResultCode.NO_PROBLEM) {
            return result;
        } else {
            result = this.exchangeVersionInfo();
            return result;
        }
    }

    /**
     * Builds a request with the SDK version, app id and every requested service, and replaces
     * versionInfo with the common service's reply. With usesAccountAgent true it merges the reply
     * from CommonServiceForSA. It then maps statuses to a ResultCode and fills
     * unsupportedServices.
     */
    private ResultCode exchangeVersionInfo() {
        VersionInfo request = new VersionInfo();
        request.setSdkVersion(MobileServiceHelper.getSdkVersion());
        request.setAppId(this.appId);
        Iterator iterator = this.requestedServices.iterator();

        String service;
        while(iterator.hasNext()) {
            service = (String)iterator.next();
            request.addRequestedService(service);
        }

        try {
            // Any exception in this block returns CAUSE_AGENT_NOT_AVAILABLE. That includes a
            // NullPointerException from a null commonService or commonServiceForSa, or one from
            // the merge.
            this.versionInfo = new VersionInfo(this.commonService.exchangeVersion(request.toBundle()));
            if(AgentUtils.usesAccountAgent(this.getContext())) {
                this.mergeVersionExchangeInfoOfCommonServiceForSa(request.toBundle());
            }
        } catch (Exception e) {
            // Clearing keeps a partly replaced or older result from being read after the failure.
            if(this.versionInfo != null) {
                this.versionInfo.clear();
            }

            SessionLog.debug("SeMobileServiceSession", "error during version exchange.");
            return ResultCode.CAUSE_AGENT_NOT_AVAILABLE;
        }

        SessionLog.debug("SeMobileServiceSession", "sems version:" + this.versionInfo.getSemsVersion());
        // The checks run in a fixed order: agent status 3, then 2, then a negative sems version,
        // then status 4, then 99. Only the first match returns. For example, status 3 with sems
        // version -1 gives CAUSE_AGENT_FORCE_UPDATE_REQUIRED, and any status outside these, such
        // as 0 or 1, goes on.
        if(this.versionInfo.getAgentStatus() == 3) {
            SessionLog.debug("SeMobileServiceSession", "Force update is needed for old agent");
            return ResultCode.CAUSE_AGENT_FORCE_UPDATE_REQUIRED;
        } else if(this.versionInfo.getAgentStatus() == 2) {
            SessionLog.debug("SeMobileServiceSession", "SDK version " + MobileServiceHelper.getSdkVersion() + " is lower than min SEMS required SDK version");
            return ResultCode.CAUSE_SDK_OLD_VERSION;
        } else if(this.versionInfo.getSemsVersion() < 0) {
            SessionLog.debug("SeMobileServiceSession", "sems version " + this.versionInfo.getSemsVersion() + " is lower than min required version 0");
            return ResultCode.CAUSE_AGENT_OLD_VERSION;
        } else if(this.versionInfo.getAgentStatus() == 4) {
            SessionLog.debug("SeMobileServiceSession", "Agent is not available");
            return ResultCode.CAUSE_AGENT_NOT_AVAILABLE;
        } else if(this.versionInfo.getAgentStatus() == 99) {
            SessionLog.debug("SeMobileServiceSession", "Agent error status is not defined.");
            return ResultCode.CAUSE_UNDEFINED;
        } else {
            // The same order of checks is applied to the SA agent's status and version, which the
            // merge copied into versionInfo. A failure here also returns before
            // unsupportedServices is updated.
            if(AgentUtils.usesAccountAgent(this.context)) {
                SessionLog.debug("SeMobileServiceSession", "samsung account agent version:" + this.versionInfo.getSaAgentVersion());
                int saAgentStatus = this.versionInfo.getSaAgentStatus();
                SessionLog.debug("SeMobileServiceSession", "exchangeConfiguration : saAgentStatus = " + saAgentStatus);
                if(saAgentStatus == 3) {
                    SessionLog.debug("SeMobileServiceSession", "Force update is needed for old agent");
                    return ResultCode.CAUSE_AGENT_FORCE_UPDATE_REQUIRED;
                }

                if(saAgentStatus == 2) {
                    SessionLog.debug("SeMobileServiceSession", "SDK version " + MobileServiceHelper.getSdkVersion() + " is lower than min SEMS required SDK version");
                    return ResultCode.CAUSE_SDK_OLD_VERSION;
                }

                if(AgentUtils.usesAccountAgent(this.getContext()) && this.versionInfo.getSaAgentVersion() < 0) {
                    SessionLog.debug("SeMobileServiceSession", "samsung account agent version " + this.versionInfo.getSaAgentVersion() + " is lower than min required version 0");
                    return ResultCode.CAUSE_AGENT_OLD_VERSION;
                }

                if(saAgentStatus == 4) {
                    SessionLog.debug("SeMobileServiceSession", "Agent is not available");
                    return ResultCode.CAUSE_AGENT_NOT_AVAILABLE;
                }

                if(saAgentStatus == 99) {
                    SessionLog.debug("SeMobileServiceSession", "Agent error status is not defined.");
                    return ResultCode.CAUSE_UNDEFINED;
                }
            }

            // A requested service counts as unsupported when its version is 0 or its status is not
            // 0. For example, version 2 with status 0 is kept, while version 2 with status 1 or
            // version 0 with status 0 is added. Additions accumulate until unbindAllServices
            // clears the set.
            iterator = this.requestedServices.iterator();

            while(iterator.hasNext()) {
                service = (String)iterator.next();
                int version = this.versionInfo.getServiceVersion(service);
                int status = this.versionInfo.getServiceStatus(service);
                if(version == 0 || status != 0) {
                    this.unsupportedServices.add(service);
                }

                SessionLog.debug("SeMobileServiceSession", "requested service:" + service + "[" + version + "], status: " + status);
            }

            return ResultCode.NO_PROBLEM;
        }
    }

    /**
     * Returns CAUSE_AGENT_NOT_INSTALLED when MobileServiceHelper.isAgentInstalled is false, or
     * when usesAccountAgent is true and isAccountAgentInstalled is false; otherwise it returns
     * NO_PROBLEM. connect() calls it on the caller's thread before anything is posted.
     */
    private ResultCode checkAgentInstalled() {
        return !MobileServiceHelper.isAgentInstalled(this.getContext())?ResultCode.CAUSE_AGENT_NOT_INSTALLED:(AgentUtils.usesAccountAgent(this.getContext()) && !MobileServiceHelper.isAccountAgentInstalled(this.getContext())?ResultCode.CAUSE_AGENT_NOT_INSTALLED:ResultCode.NO_PROBLEM);
    }

    /**
     * Sends the same request to CommonServiceForSA and copies its reply into versionInfo. The
     * fields copied are the SA agent version, status and extra, every service status, and the
     * service versions and states for every key except SocialService. A RemoteException leaves
     * versionInfo as it was; an SDK version or app id mismatch is only logged.
     */
    private void mergeVersionExchangeInfoOfCommonServiceForSa(Bundle request) {
        SessionLog.debug("SeMobileServiceSession", "mergeVersionExchangeInfoOfCommonServiceForSa");
        VersionInfo saInfo = null;

        try {
            // Only RemoteException is caught here. A null commonServiceForSa throws
            // NullPointerException, which reaches the catch in exchangeVersionInfo and ends in
            // CAUSE_AGENT_NOT_AVAILABLE.
            saInfo = new VersionInfo(this.commonServiceForSa.exchangeVersion(request));
        } catch (RemoteException e) {
            SessionLog.error("SeMobileServiceSession", "mergeVersionExchangeInfoOfCommonServiceForSa : RemoteException");
        }

        if(saInfo != null) {
            if(this.versionInfo.getSdkVersion() != saInfo.getSdkVersion()) {
                SessionLog.error("SeMobileServiceSession", "mergeVersionExchangeInfoOfCommonServiceForSa : sdk version mismatch");
            }

            this.versionInfo.setSaAgentVersion(saInfo.getSaAgentVersion());
            HashMap map = saInfo.getServiceVersions();
            Iterator iterator = null;
            if(!map.isEmpty()) {
                iterator = map.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String key = (String)entry.getKey();
                    // SocialService's version, and below its state, are taken only from the first
                    // exchange. Statuses, by contrast, are overwritten for every key,
                    // SocialService included.
                    if(!"SocialService".equals(key)) {
                        this.versionInfo.setServiceVersion(key, ((Integer)entry.getValue()).intValue());
                    }
                }
            }

            map = saInfo.getServiceStatuses();
            if(!map.isEmpty()) {
                iterator = map.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    this.versionInfo.setServiceStatus((String)entry.getKey(), ((Integer)entry.getValue()).intValue());
                }
            }

            // The SA agent status set here is what exchangeVersionInfo and notifyConnected later
            // read when usesAccountAgent is true.
            this.versionInfo.setSaAgentStatus(saInfo.getSaAgentStatus());
            map = saInfo.getServiceStates();
            if(!map.isEmpty()) {
                iterator = map.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String key = (String)entry.getKey();
                    if(!"SocialService".equals(key)) {
                        this.versionInfo.setServiceState(key, ((Integer)entry.getValue()).intValue());
                    }
                }
            }

            this.versionInfo.setSaAgentExtra(saInfo.getSaAgentExtra());
            String appId = this.versionInfo.getAppId();
            if(!appId.equals(saInfo.getAppId())) {
                SessionLog.error("SeMobileServiceSession", "mergeVersionExchangeInfoOfCommonServiceForSa : app id mismatch");
            }

        }
    }

    /**
     * Returns the current proxy, which is null before the auth connection binds, after it drops
     * and after unbindAllServices.
     */
    public MobileServiceAuth getAuthService() {
        SessionLog.debug("SeMobileServiceSession", "mAuthService = " + this.authService);
        return this.authService;
    }

    /**
     * Returns 0 when the auth proxy is missing, when usesAccountAgent is true and the social proxy
     * is missing, or when a call throws. It returns 1 when auth info is non-empty but user info is
     * null or empty, and 3 when both are non-empty. These are binder calls made on the caller's
     * thread.
     */
    public int getAuthorized() {
        int authorized = 0;

        try {
            MobileServiceAuth auth = this.getAuthService();
            if(auth == null) {
                SessionLog.debug("SeMobileServiceSession", "getAuthService() return null!");
                return 0;
            }

            Bundle authInfo = this.getAuthService().getAuthInfo();
            Bundle userInfo;
            // The source of user info depends on the agent mode: SocialService.getProfile when
            // usesAccountAgent is true, otherwise the auth service's getUserInfo.
            if(AgentUtils.usesAccountAgent(this.context)) {
                SocialService social = this.getSocialService();
                if(social == null) {
                    SessionLog.debug("SeMobileServiceSession", "getSocialService() return null!");
                    return 0;
                }

                userInfo = this.getSocialService().getProfile();
            } else {
                userInfo = this.getAuthService().getUserInfo();
            }

            // Auth info is checked first, so empty auth info gives 0 whatever user info holds.
            if(authInfo != null && !authInfo.isEmpty()) {
                if(userInfo != null && !userInfo.isEmpty()) {
                    authorized = 3;
                } else {
                    authorized = 1;
                }
            }
        } catch (NullPointerException | RemoteException e) {
            SessionLog.exception(e);
        }

        SessionLog.debug("SeMobileServiceSession", "getAuthorized:" + authorized);
        return authorized;
    }

    public Context getContext() {
        return this.context;
    }

    public IMobileServiceProfile getProfileService() {
        SessionLog.debug("SeMobileServiceSession", "mProfileService = " + this.profileService);
        return this.profileService;
    }

    /**
     * Reads the state from the last version exchange, merged with the SA reply when
     * usesAccountAgent is true. isFeatureEnabled builds on this value.
     */
    public int getServiceState(String service) {
        return this.versionInfo.getServiceState(service);
    }

    public SocialService getSocialService() {
        SessionLog.debug("SeMobileServiceSession", "mSocialService = " + this.socialService);
        return this.socialService;
    }

    public boolean isServiceRequested(String service) {
        return this.requestedServices.contains(service);
    }

    /**
     * Delegates to ServiceConnectionManager, which ignores unsupported services and any name
     * outside the four known ones.
     */
    public boolean areAllServicesConnected() {
        return this.connectionManager.areAllServicesConnected();
    }

    /**
     * A PACKAGE_ADDED broadcast carries a package: data URI, so the filter needs the "package"
     * scheme to match it.
     */
    void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        this.context.registerReceiver(this.packageReceiver, filter);
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, and disconnect catches that.
     */
    void unregisterPackageReceiver() {
        this.context.unregisterReceiver(this.packageReceiver);
    }

    /**
     * Blocks the caller until the handler has handled the disconnect. The latch is added before
     * message 4 is posted, so notifyConnectDone cannot run before the latch is in the set. During
     * a connect the wait lasts until that connect completes, fails or times out. It must not be
     * called on the handler's own thread, because that thread has to release the latch.
     */
    @Override
    public void disconnect() {
        SessionLog.debug("SeMobileServiceSession", "disconnect");

        try {
            this.unregisterPackageReceiver();
        } catch (Exception e) {
            SessionLog.debug("SeMobileServiceSession", "receiver is not registered.");
        }

        CountDownLatch latch = new CountDownLatch(1);
        synchronized(this.doneLatches) {
            this.doneLatches.add(latch);
        }

        // Message 4 is handled in order behind any connect steps already queued.
        this.handler.sendMessage(this.handler.obtainMessage(4));

        try {
            SessionLog.debug("SeMobileServiceSession", "wait for disconnecting");
            // If the wait is interrupted the exception is logged and disconnect goes on to clear
            // versionInfo without waiting further.
            latch.await();
        } catch (InterruptedException e) {
            SessionLog.exception(e);
        }

        // versionInfo is cleared only after the wait, so service states are empty by the time
        // disconnect returns.
        this.versionInfo.clear();
        SessionLog.debug("SeMobileServiceSession", "disconnect done");
    }

    /**
     * If the install check fails, callback.onError runs directly on the caller's thread; results
     * that come through the handler are posted to the main thread instead. On success the receiver
     * is registered and CMD_CONNECT is posted, and the handler ignores that command if a connect
     * is already running.
     */
    @Override
    public void connect() {
        SessionLog.debug("SeMobileServiceSession", "connect ");
        ResultCode result = ResultCode.NO_PROBLEM;
        result = this.checkAgentInstalled();
        if(result != ResultCode.NO_PROBLEM) {
            if(this.callback != null) {
                this.callback.onError(result.getCode());
            }

            SessionLog.debug("SeMobileServiceSession", "MobileService agent is not installed.");
        } else {
            this.registerPackageReceiver();
            this.handler.sendMessage(this.handler.obtainMessage(0));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops onReady calls from ConnectionReceiver.
     */
    @Override
    public void setReadyCallback(ReadyCallback listener) {
        this.updateListener = listener;
    }

    /**
     * Replaces any earlier listener; passing null stops the -1 and 1 notifications from the
     * requested-service connections.
     */
    @Override
    public void setErrorCallback(ErrorCallback listener) {
        this.statusListener = listener;
    }

    /**
     * True only for services that posted event 1002 during this session, and they stay listed
     * after a drop until unbindAllServices empties the set.
     */
    @Override
    public boolean hasFeature(String service) {
        return this.connectionManager.getConnectedServices().contains(service);
    }

    /**
     * A state above 0 counts as enabled. For example, state 1 is enabled, while 0 or any negative
     * value is not.
     */
    @Override
    public boolean isFeatureEnabled(String service) {
        return this.getServiceState(service) > 0;
    }

    /**
     * When the session is garbage collected, quitSafely lets messages that are already due finish
     * and discards delayed ones, such as a pending timeout.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            this.handlerThread.quitSafely();
        } catch (Exception e) {
            SessionLog.exception(e);
        }

        super.finalize();
    }

    /**
     * Handled only when connectState is 2. It binds again any requested, supported service whose
     * state is UNBOUND, for example one whose connection dropped, and it does no new version
     * check.
     */
    @Override
    public void reconnect() {
        SessionLog.debug("SeMobileServiceSession", "reconnect ");
        this.handler.sendMessage(this.handler.obtainMessage(5));
    }

    /**
     * Owns the connection state machine. Its connectState field, read and written only by
     * handleMessage and its helpers, moves 0 to 1 on CMD_CONNECT, 1 to 2 on completion, 1 to 3 on
     * a disconnect during connect, and back to 0 on failure, timeout, cancel or disconnect.
     */
    private class ConnectionHandler extends Handler {
        // 0: idle, 1: connecting, 2: connected, 3: disconnect pending until connect completes
        private int connectState = 0;

        private ConnectionHandler(Looper looper) {
            super(looper);
            this.connectState = 0;
        }

        /**
         * Binds only from UNBOUND. The state moves to BINDING before bindService so that a
         * repeated request does nothing. If bindService returns false, the state goes back to
         * UNBOUND and failure event 1005 is posted with CAUSE_AGENT_NOT_AVAILABLE.
         */
        private void connectCommonServiceForSa() {
            SessionLog.debug("SeMobileServiceSession", "connectCommonServiceForSA");
            Intent intent = new Intent();
            intent.setAction("com.samsung.android.mobileservice.common.REQUEST_SERVICE");
            intent.setClassName("com.sybebex.app.signin", "com.samsung.android.samsungaccount.mobileservice.commonservice.CommonService");
            SessionLog.debug("SeMobileServiceSession", "bind CommonServiceConnection for SA");
            SeMobileServiceSession.BindState state = SeMobileServiceSession.this.connectionManager.getBindState("CommonServiceForSA");
            SeMobileServiceSession.BindState unbound = SeMobileServiceSession.BindState.UNBOUND;
            if(state == unbound) {
                SeMobileServiceSession.this.connectionManager.setBindState("CommonServiceForSA", SeMobileServiceSession.BindState.BINDING);
                if(!SeMobileServiceSession.this.context.bindService(intent, SeMobileServiceSession.this.commonServiceForSaConnection, Context.BIND_AUTO_CREATE)) {
                    SeMobileServiceSession.this.connectionManager.setBindState("CommonServiceForSA", unbound);
                    SessionLog.debug("SeMobileServiceSession", "CommonServiceForSA bindService fail.");
                    SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1005, ResultCode.CAUSE_AGENT_NOT_AVAILABLE.getCode(), 0, (Object)null));
                }

            }
        }

        /**
         * Binds each requested, supported service whose state is UNBOUND, and collects the names
         * whose bindService returned false. Completion does not come from here; it follows once
         * the bound connections post their events.
         */
        private void connectRequestedServices(HashSet<String> services) {
            SessionLog.debug("SeMobileServiceSession", "connectInternal " + services.toString() + SessionLog.describe(this));
            HashSet failServices = new HashSet();
            HashSet requestBindServices = new HashSet();
            String[] failed;
            // unsupportedServices only holds requested names, so equal sizes mean every requested
            // service is unsupported, and the connect completes at once. notifyConnected then
            // passes false as the second argument. With an empty request set both sizes are 0, so
            // the connect also completes at once and passes true.
            if(SeMobileServiceSession.this.unsupportedServices.size() == SeMobileServiceSession.this.requestedServices.size()) {
                SessionLog.debug("SeMobileServiceSession", "all services are not supported by Sems.");
                SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1004));
                return;
            }

            Intent intent;
            // Auth, profile and place bind to the same service class in the package from
            // getAuthPackageName and differ only in action. Each passes the app id as an extra.
            if(services.contains("AuthService")) {
                if(SeMobileServiceSession.this.unsupportedServices.contains("AuthService")) {
                    SessionLog.debug("SeMobileServiceSession", "Smes not support:" + "AuthService");
                } else {
                    BindState state = SeMobileServiceSession.this.connectionManager.getBindState("AuthService");
                    BindState unbound = BindState.UNBOUND;
                    if(state == unbound) {
                        intent = new Intent();
                        intent.putExtra("app_id", SeMobileServiceSession.this.appId);
                        intent.setAction("com.samsung.android.mobileservice.auth.REQUEST_SERVICE");
                        intent.setClassName(this.getAuthPackageName(), "com.sybebex.app.signin.service.SemsAidlService");
                        SessionLog.debug("SeMobileServiceSession", "bind AuthServiceConnection");
                        // The name is recorded and the state moves to BINDING before bindService.
                        // If the bind fails, the state goes back to UNBOUND so that a later
                        // connect or reconnect can try again.
                        requestBindServices.add("AuthService");
                        SeMobileServiceSession.this.connectionManager.setBindState("AuthService", SeMobileServiceSession.BindState.BINDING);
                        if(!SeMobileServiceSession.this.context.bindService(intent, SeMobileServiceSession.this.authServiceConnection, Context.BIND_AUTO_CREATE)) {
                            SessionLog.debug("SeMobileServiceSession", "AuthService bindService fail.");
                            SeMobileServiceSession.this.connectionManager.setBindState("AuthService", unbound);
                            failServices.add("AuthService");
                        }
                    }
                }
            }

            if(services.contains("ProfileService")) {
                if(SeMobileServiceSession.this.unsupportedServices.contains("ProfileService")) {
                    SessionLog.debug("SeMobileServiceSession", "Smes not support:" + "ProfileService");
                } else {
                    BindState state = SeMobileServiceSession.this.connectionManager.getBindState("ProfileService");
                    BindState unbound = BindState.UNBOUND;
                    if(state == unbound) {
                        intent = new Intent();
                        intent.putExtra("app_id", SeMobileServiceSession.this.appId);
                        intent.setAction("com.samsung.android.mobileservice.profile.REQUEST_SERVICE");
                        intent.setClassName(this.getAuthPackageName(), "com.sybebex.app.signin.service.SemsAidlService");
                        SessionLog.debug("SeMobileServiceSession", "bind ProfileServiceConnection");
                        SeMobileServiceSession.this.connectionManager.setBindState("ProfileService", SeMobileServiceSession.BindState.BINDING);
                        requestBindServices.add("ProfileService");
                        if(!SeMobileServiceSession.this.context.bindService(intent, SeMobileServiceSession.this.profileServiceConnection, Context.BIND_AUTO_CREATE)) {
                            SessionLog.debug("SeMobileServiceSession", "ProfileService bindService fail.");
                            SeMobileServiceSession.this.connectionManager.setBindState("ProfileService", unbound);
                            failServices.add("ProfileService");
                        }
                    }
                }
            }

            if(services.contains("PlaceService")) {
                if(SeMobileServiceSession.this.unsupportedServices.contains("PlaceService")) {
                    SessionLog.debug("SeMobileServiceSession", "Smes not support:" + "PlaceService");
                } else {
                    BindState state = SeMobileServiceSession.this.connectionManager.getBindState("PlaceService");
                    BindState unbound = BindState.UNBOUND;
                    if(state == unbound) {
                        Intent placeIntent = new Intent();
                        placeIntent.putExtra("app_id", SeMobileServiceSession.this.appId);
                        placeIntent.setAction("com.samsung.android.mobileservice.place.REQUEST_SERVICE");
                        placeIntent.setClassName(this.getAuthPackageName(), "com.sybebex.app.signin.service.SemsAidlService");
                        SessionLog.debug("SeMobileServiceSession", "bind PlaceServiceConnection");
                        SeMobileServiceSession.this.connectionManager.setBindState("PlaceService", SeMobileServiceSession.BindState.BINDING);
                        requestBindServices.add("PlaceService");
                        if(!SeMobileServiceSession.this.context.bindService(placeIntent, SeMobileServiceSession.this.placeServiceConnection, Context.BIND_AUTO_CREATE)) {
                            SessionLog.debug("SeMobileServiceSession", "PlaceService bindService fail.");
                            SeMobileServiceSession.this.connectionManager.setBindState("PlaceService", unbound);
                            failServices.add("PlaceService");
                        }
                    }
                }
            }

            if(services.contains("SocialService")) {
                if(SeMobileServiceSession.this.unsupportedServices.contains("SocialService")) {
                    SessionLog.debug("SeMobileServiceSession", "Smes not support:" + "SocialService");
                } else {
                    BindState state = SeMobileServiceSession.this.connectionManager.getBindState("SocialService");
                    BindState unbound = BindState.UNBOUND;
                    if(state == unbound) {
                        intent = new Intent();
                        intent.putExtra("app_id", SeMobileServiceSession.this.appId);
                        // Unlike the other three, the social binding sets no action and always
                        // targets the fixed package named here, whatever getAuthPackageName
                        // returns.
                        intent.setClassName("com.samsung.android.mobileservice", "com.samsung.android.mobileservice.social.MobileServiceSocialService");
                        SessionLog.debug("SeMobileServiceSession", "bind SocialServiceConnection");
                        SeMobileServiceSession.this.connectionManager.setBindState("SocialService", SeMobileServiceSession.BindState.BINDING);
                        requestBindServices.add("SocialService");
                        if(!SeMobileServiceSession.this.context.bindService(intent, SeMobileServiceSession.this.socialServiceConnection, Context.BIND_AUTO_CREATE)) {
                            SessionLog.debug("SeMobileServiceSession", "SocialService bindService fail.");
                            SeMobileServiceSession.this.connectionManager.setBindState("SocialService", unbound);
                            failServices.add("SocialService");
                        }
                    }
                }
            }

            SessionLog.debug("SeMobileServiceSession", String.format("requestBindServices.size() %d", new Object[]{Integer.valueOf(requestBindServices.size())}));
            // One failure event covers every failed bind. The array of names in obj is not read by
            // the handler; only arg1, the error code, is passed on.
            if(failServices.size() > 0) {
                SessionLog.debug("SeMobileServiceSession", "failServices => " + failServices.size());
                failed = new String[failServices.size()];
                failServices.toArray(failed);
                SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1005, ResultCode.CAUSE_AGENT_NOT_AVAILABLE.getCode(), 0, failed));
            }

        }

        /**
         * Unbinds every connection whose state is not UNBOUND, BINDING included, and nulls every
         * proxy. The requested-service connections are also gated on isServiceRequested. Clearing
         * unsupportedServices and the manager leaves every state UNBOUND, so the next connect
         * starts with a fresh version check.
         */
        private void unbindAllServices() {
            BindState state = SeMobileServiceSession.this.connectionManager.getBindState("CommonService");
            BindState unbound = BindState.UNBOUND;
            if(state != unbound) {
                SeMobileServiceSession.this.context.unbindService(SeMobileServiceSession.this.commonServiceConnection);
                SeMobileServiceSession.this.connectionManager.setBindState("CommonService", unbound);
            }

            SeMobileServiceSession.this.commonService = null;
            if(SeMobileServiceSession.this.connectionManager.getBindState("CommonServiceForSA") != unbound) {
                SeMobileServiceSession.this.context.unbindService(SeMobileServiceSession.this.commonServiceForSaConnection);
                SeMobileServiceSession.this.connectionManager.setBindState("CommonServiceForSA", unbound);
            }

            SeMobileServiceSession.this.commonServiceForSa = null;
            // unbindService is called only for connections whose state is not UNBOUND, which
            // covers the ones this session bound and have not released.
            if(SeMobileServiceSession.this.isServiceRequested("AuthService") && SeMobileServiceSession.this.connectionManager.getBindState("AuthService") != unbound) {
                SeMobileServiceSession.this.context.unbindService(SeMobileServiceSession.this.authServiceConnection);
                SeMobileServiceSession.this.connectionManager.setBindState("AuthService", unbound);
                SessionLog.debug("SeMobileServiceSession", "unbindService AuthService");
            }

            SeMobileServiceSession.this.authService = null;
            if(SeMobileServiceSession.this.isServiceRequested("ProfileService") && SeMobileServiceSession.this.connectionManager.getBindState("ProfileService") != unbound) {
                SeMobileServiceSession.this.context.unbindService(SeMobileServiceSession.this.profileServiceConnection);
                SeMobileServiceSession.this.connectionManager.setBindState("ProfileService", unbound);
                SessionLog.debug("SeMobileServiceSession", "unbindService ProfileService");
            }

            SeMobileServiceSession.this.profileService = null;
            if(SeMobileServiceSession.this.isServiceRequested("PlaceService") && SeMobileServiceSession.this.connectionManager.getBindState("PlaceService") != unbound) {
                SeMobileServiceSession.this.context.unbindService(SeMobileServiceSession.this.placeServiceConnection);
                SeMobileServiceSession.this.connectionManager.setBindState("PlaceService", unbound);
                SessionLog.debug("SeMobileServiceSession", "unbindService PlaceService");
            }

            SeMobileServiceSession.this.placeService = null;
            if(SeMobileServiceSession.this.isServiceRequested("SocialService") && SeMobileServiceSession.this.connectionManager.getBindState("SocialService") != unbound) {
                SeMobileServiceSession.this.context.unbindService(SeMobileServiceSession.this.socialServiceConnection);
                SeMobileServiceSession.this.connectionManager.setBindState("SocialService", unbound);
                SessionLog.debug("SeMobileServiceSession", "unbindService SocialService");
            }

            SeMobileServiceSession.this.socialService = null;
            // This must be cleared because exchangeVersionInfo only adds names, and stale entries
            // would otherwise skip services on the next connect.
            SeMobileServiceSession.this.unsupportedServices.clear();
            SeMobileServiceSession.this.connectionManager.clearServices();
        }

        /**
         * Releases every caller waiting in disconnect. Each path that sets connectState back to 0
         * calls it, so disconnect also returns after a failed, timed-out or cancelled connect.
         */
        private void notifyConnectDone() {
            SessionLog.debug("SeMobileServiceSession", "doneSignal()");
            synchronized(SeMobileServiceSession.this.doneLatches) {
                Iterator iterator = SeMobileServiceSession.this.doneLatches.iterator();

                while(iterator.hasNext()) {
                    CountDownLatch latch = (CountDownLatch)iterator.next();
                    latch.countDown();
                    iterator.remove();
                }

            }
        }

        /**
         * Chooses the package that the auth, profile and place intents target: one when
         * usesAccountAgent is true, the other otherwise.
         */
        private String getAuthPackageName() {
            return AgentUtils.usesAccountAgent(SeMobileServiceSession.this.getContext()) ? "com.sybebex.app.signin" : "com.samsung.android.mobileservice";
        }

        /**
         * Posts to the main looper, so the callback runs on the main thread. versionInfo and
         * unsupportedServices are read when the runnable runs, not when it is posted. The callback
         * is looked up at run time, so one set to null in between is skipped.
         */
        private void notifyConnected() {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(SeMobileServiceSession.this.callback != null) {
                        boolean available = false;
                        // The connect counts as available only when the agent status is 0 or 1
                        // and, with usesAccountAgent, the SA agent status is also 0 or 1. For
                        // example, agent status 1 with SA status 4 reports CAUSE_CONNECT_CANCELED
                        // instead of a result.
                        if(SeMobileServiceSession.this.versionInfo.getAgentStatus() == 0 || SeMobileServiceSession.this.versionInfo.getAgentStatus() == 1) {
                            available = true;
                        }

                        if(AgentUtils.usesAccountAgent(SeMobileServiceSession.this.context)) {
                            boolean saAvailable = false;
                            if(SeMobileServiceSession.this.versionInfo.getSaAgentStatus() == 0 || SeMobileServiceSession.this.versionInfo.getSaAgentStatus() == 1) {
                                saAvailable = true;
                            }

                            if(!available || !saAvailable) {
                                available = false;
                            }
                        }

                        if(available) {
                            // The second argument is true only when no requested service was
                            // marked unsupported.
                            SeMobileServiceSession.this.callback.onResult(SeMobileServiceSession.this.versionInfo.getServiceStates(), SeMobileServiceSession.this.unsupportedServices.size() == 0);
                        } else {
                            SeMobileServiceSession.this.callback.onError(ResultCode.CAUSE_CONNECT_CANCELED.getCode());
                        }
                    }

                }
            });
        }

        /**
         * Posts onError with the given code to the main thread. The callback is checked again when
         * the runnable runs, because it may have changed since posting.
         */
        private void notifyConnectFailed(final int errorCode) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(SeMobileServiceSession.this.callback != null) {
                        SeMobileServiceSession.this.callback.onError(errorCode);
                    }

                }
            });
        }

        /**
         * Adds the name, then posts event 1003 once areAllServicesConnected holds. A duplicate
         * name leaves the set unchanged, so a second event does not count twice, although it may
         * post 1003 again.
         */
        private void markServiceConnected(String service) {
            SeMobileServiceSession.this.connectionManager.addConnectedService(service);
            if(SeMobileServiceSession.this.connectionManager.areAllServicesConnected()) {
                SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1003));
            }

        }

        /**
         * Runs the version check while both common proxies are still bound, then unbinds each one
         * that is not UNBOUND, whatever the result. A code other than NO_PROBLEM becomes failure
         * event 1005 with that code in arg1; otherwise command 3 binds the requested services.
         */
        private void onCommonServiceConnected() {
            ResultCode result = SeMobileServiceSession.this.checkMigrationAndVersion();
            BindState state = SeMobileServiceSession.this.connectionManager.getBindState("CommonService");
            BindState unbound = BindState.UNBOUND;
            // Unbinding before the result is acted on means the common services are never held
            // past this step, on success or failure alike.
            if(state != unbound) {
                SeMobileServiceSession.this.context.unbindService(SeMobileServiceSession.this.commonServiceConnection);
                SeMobileServiceSession.this.connectionManager.setBindState("CommonService", unbound);
                SeMobileServiceSession.this.commonService = null;
            }

            if(SeMobileServiceSession.this.connectionManager.getBindState("CommonServiceForSA") != unbound) {
                SeMobileServiceSession.this.context.unbindService(SeMobileServiceSession.this.commonServiceForSaConnection);
                SeMobileServiceSession.this.connectionManager.setBindState("CommonServiceForSA", unbound);
                SeMobileServiceSession.this.commonServiceForSa = null;
            }

            if(result != ResultCode.NO_PROBLEM) {
                SessionLog.debug("SeMobileServiceSession", "mobile service is NOT ready to serivce." + result.getCode() + SessionLog.describe(this));
                SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1005, result.getCode(), 0, (Object)null));
            } else {
                SessionLog.debug("SeMobileServiceSession", "mobile service is ready to serivce." + SessionLog.describe(this));
                SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(3));
            }

        }

        /**
         * Performs the same binding steps as connectRequestedServices, except that it has no
         * all-unsupported shortcut and posts no failure event. Failed binds are only counted in
         * the log, and those services stay UNBOUND for the next reconnect. Services that are BOUND
         * or BINDING are left alone.
         */
        private void reconnectRequestedServices(HashSet<String> services) {
            SessionLog.debug("SeMobileServiceSession", "reconnectInternal " + services.toString() + SessionLog.describe(this));
            HashSet failServices = new HashSet();
            HashSet requestBindServices = new HashSet();
            Intent intent;
            if(services.contains("AuthService")) {
                if(SeMobileServiceSession.this.unsupportedServices.contains("AuthService")) {
                    SessionLog.debug("SeMobileServiceSession", "Smes not support:" + "AuthService");
                } else {
                    BindState state = SeMobileServiceSession.this.connectionManager.getBindState("AuthService");
                    BindState unbound = BindState.UNBOUND;
                    if(state == unbound) {
                        intent = new Intent();
                        intent.putExtra("app_id", SeMobileServiceSession.this.appId);
                        intent.setAction("com.samsung.android.mobileservice.auth.REQUEST_SERVICE");
                        intent.setClassName(this.getAuthPackageName(), "com.sybebex.app.signin.service.SemsAidlService");
                        SessionLog.debug("SeMobileServiceSession", "bind AuthServiceConnection");
                        requestBindServices.add("AuthService");
                        SeMobileServiceSession.this.connectionManager.setBindState("AuthService", SeMobileServiceSession.BindState.BINDING);
                        if(!SeMobileServiceSession.this.context.bindService(intent, SeMobileServiceSession.this.authServiceConnection, Context.BIND_AUTO_CREATE)) {
                            SessionLog.debug("SeMobileServiceSession", "AuthService bindService fail.");
                            SeMobileServiceSession.this.connectionManager.setBindState("AuthService", unbound);
                            failServices.add("AuthService");
                        }
                    }
                }
            }

            if(services.contains("ProfileService")) {
                if(SeMobileServiceSession.this.unsupportedServices.contains("ProfileService")) {
                    SessionLog.debug("SeMobileServiceSession", "Smes not support:" + "ProfileService");
                } else {
                    BindState state = SeMobileServiceSession.this.connectionManager.getBindState("ProfileService");
                    BindState unbound = BindState.UNBOUND;
                    if(state == unbound) {
                        intent = new Intent();
                        intent.putExtra("app_id", SeMobileServiceSession.this.appId);
                        intent.setAction("com.samsung.android.mobileservice.profile.REQUEST_SERVICE");
                        intent.setClassName(this.getAuthPackageName(), "com.sybebex.app.signin.service.SemsAidlService");
                        SessionLog.debug("SeMobileServiceSession", "bind ProfileServiceConnection");
                        SeMobileServiceSession.this.connectionManager.setBindState("ProfileService", SeMobileServiceSession.BindState.BINDING);
                        requestBindServices.add("ProfileService");
                        if(!SeMobileServiceSession.this.context.bindService(intent, SeMobileServiceSession.this.profileServiceConnection, Context.BIND_AUTO_CREATE)) {
                            SessionLog.debug("SeMobileServiceSession", "ProfileService bindService fail.");
                            SeMobileServiceSession.this.connectionManager.setBindState("ProfileService", unbound);
                            failServices.add("ProfileService");
                        }
                    }
                }
            }

            if(services.contains("PlaceService")) {
                if(SeMobileServiceSession.this.unsupportedServices.contains("PlaceService")) {
                    SessionLog.debug("SeMobileServiceSession", "Smes not support:" + "PlaceService");
                } else {
                    BindState state = SeMobileServiceSession.this.connectionManager.getBindState("PlaceService");
                    BindState unbound = BindState.UNBOUND;
                    if(state == unbound) {
                        intent = new Intent();
                        intent.putExtra("app_id", SeMobileServiceSession.this.appId);
                        intent.setAction("com.samsung.android.mobileservice.place.REQUEST_SERVICE");
                        intent.setClassName(this.getAuthPackageName(), "com.sybebex.app.signin.service.SemsAidlService");
                        SessionLog.debug("SeMobileServiceSession", "bind PlaceServiceConnection");
                        SeMobileServiceSession.this.connectionManager.setBindState("PlaceService", SeMobileServiceSession.BindState.BINDING);
                        requestBindServices.add("PlaceService");
                        if(!SeMobileServiceSession.this.context.bindService(intent, SeMobileServiceSession.this.placeServiceConnection, Context.BIND_AUTO_CREATE)) {
                            SessionLog.debug("SeMobileServiceSession", "PlaceService bindService fail.");
                            SeMobileServiceSession.this.connectionManager.setBindState("PlaceService", unbound);
                            failServices.add("PlaceService");
                        }
                    }
                }
            }

            if(services.contains("SocialService")) {
                if(SeMobileServiceSession.this.unsupportedServices.contains("SocialService")) {
                    SessionLog.debug("SeMobileServiceSession", "Smes not support:" + "SocialService");
                } else {
                    BindState state = SeMobileServiceSession.this.connectionManager.getBindState("SocialService");
                    BindState unbound = BindState.UNBOUND;
                    if(state == unbound) {
                        intent = new Intent();
                        intent.putExtra("app_id", SeMobileServiceSession.this.appId);
                        intent.setClassName("com.samsung.android.mobileservice", "com.samsung.android.mobileservice.social.MobileServiceSocialService");
                        SessionLog.debug("SeMobileServiceSession", "bind SocialServiceConnection");
                        SeMobileServiceSession.this.connectionManager.setBindState("SocialService", SeMobileServiceSession.BindState.BINDING);
                        requestBindServices.add("SocialService");
                        if(!SeMobileServiceSession.this.context.bindService(intent, SeMobileServiceSession.this.socialServiceConnection, Context.BIND_AUTO_CREATE)) {
                            SessionLog.debug("SeMobileServiceSession", "SocialService bindService fail.");
                            SeMobileServiceSession.this.connectionManager.setBindState("SocialService", unbound);
                            failServices.add("SocialService");
                        }
                    }
                }
            }

            // Successful rebinds report back through the connection callbacks, and services
            // already listed as connected take the statusListener branch with code 1.
            SessionLog.debug("SeMobileServiceSession", String.format("reconnect requestBindServices.size() %d", new Object[]{Integer.valueOf(requestBindServices.size())}));
            SessionLog.debug("SeMobileServiceSession", String.format("reconnect failServices.size() %d", new Object[]{Integer.valueOf(failServices.size())}));
        }

        /**
         * Binds the common service in the fixed package named here, with the same BINDING guard
         * and failure path as connectCommonServiceForSa. Its connect event 1001 starts the version
         * check.
         */
        public void connectCommonService() {
            SessionLog.debug("SeMobileServiceSession", "connectCommonService");
            Intent intent = new Intent();
            intent.setAction("com.samsung.android.mobileservice.common.REQUEST_SERVICE");
            intent.setClassName("com.samsung.android.mobileservice", "com.samsung.android.mobileservice.commonservice.CommonService");
            SessionLog.debug("SeMobileServiceSession", "bind CommonServiceConnection");
            SeMobileServiceSession.BindState state = SeMobileServiceSession.this.connectionManager.getBindState("CommonService");
            SeMobileServiceSession.BindState unbound = SeMobileServiceSession.BindState.UNBOUND;
            if(state == unbound) {
                SeMobileServiceSession.this.connectionManager.setBindState("CommonService", SeMobileServiceSession.BindState.BINDING);
                if(!SeMobileServiceSession.this.context.bindService(intent, SeMobileServiceSession.this.commonServiceConnection, Context.BIND_AUTO_CREATE)) {
                    SeMobileServiceSession.this.connectionManager.setBindState("CommonService", unbound);
                    SessionLog.debug("SeMobileServiceSession", "CommonService bindService fail.");
                    SeMobileServiceSession.this.handler.sendMessage(SeMobileServiceSession.this.handler.obtainMessage(1005, ResultCode.CAUSE_AGENT_NOT_AVAILABLE.getCode(), 0, (Object)null));
                }

            }
        }

        /**
         * Codes below 1000 are commands from the public methods or from earlier steps. Codes from
         * 1000 upward are events from binder callbacks or internal results. Events 1001 to 1004
         * are ignored in state 0, so callbacks that arrive after a failure, timeout or disconnect
         * cannot restart or complete a finished connect.
         */
        @Override
        public final void handleMessage(Message message) {
            switch(message.what) {
                case 0:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE CMD_CONNECT");
                    // A second CMD_CONNECT while connecting is dropped. The first connect's
                    // callback is the only result reported.
                    if(this.connectState == 1) {
                        SessionLog.debug("SeMobileServiceSession", "connection is already under going.");
                    } else if(this.connectState == 2) {
                        // Reports the current versionInfo again through a fresh notifyConnected,
                        // without binding anything.
                        SessionLog.debug("SeMobileServiceSession", "connection is already complete.");
                        this.notifyConnected();
                    } else if(this.connectState == 3) {
                        SessionLog.debug("SeMobileServiceSession", "connect request during pending disconnect.");
                    } else if(this.connectState == 0) {
                        // The timeout message is posted before the first bind. Completion (1004)
                        // and failure (1005) both remove it, so it fires only if neither arrives
                        // within 20000 ms.
                        SessionLog.debug("SeMobileServiceSession", "connection is requested.");
                        this.connectState = 1;
                        this.sendMessageDelayed(this.obtainMessage(1006), 20000L);
                        // With usesAccountAgent true, CommonServiceForSA binds first and its event
                        // 1000 leads to CMD_CONNECT_COMMONSERVICE. Otherwise the common service
                        // binds at once.
                        if(AgentUtils.usesAccountAgent(SeMobileServiceSession.this.getContext())) {
                            this.sendMessage(this.obtainMessage(1));
                        } else {
                            this.sendMessage(this.obtainMessage(2));
                        }
                    }
                    break;
                case 1:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE CMD_CONNECT_COMMONSERVICE_FOR_SA");
                    this.connectCommonServiceForSa();
                    break;
                case 2:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE CMD_CONNECT_COMMONSERVICE");
                    this.connectCommonService();
                    break;
                case 3:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE CMD_CONNECT_REQUESTED_SERIVCES");
                    this.connectRequestedServices(SeMobileServiceSession.this.requestedServices);
                    break;
                case 4:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE CMD_DISCONNECT");
                    // With nothing connected, the waiting caller is released at once and nothing
                    // is unbound.
                    if(this.connectState == 0) {
                        SessionLog.debug("SeMobileServiceSession", "service not connected.");
                        this.notifyConnectDone();
                    } else if(this.connectState == 2) {
                        SessionLog.debug("SeMobileServiceSession", "disconnect services.");
                        this.unbindAllServices();
                        this.connectState = 0;
                        this.notifyConnectDone();
                    } else if(this.connectState == 1) {
                        SessionLog.debug("SeMobileServiceSession", "disconnect will done once connection completed");
                        // The disconnect is deferred. Completion in state 3 unbinds everything and
                        // reports CAUSE_CONNECT_CANCELED, while a failure reports its own code;
                        // both then release the waiting caller.
                        this.connectState = 3;
                    } else if(this.connectState == 3) {
                        SessionLog.debug("SeMobileServiceSession", "already disconnect request is pending");
                    }
                    break;
                case 5:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE CMD_RECONNECT");
                    // Reconnect is ignored during a connect, during a pending disconnect and when
                    // idle.
                    if(this.connectState != 2) {
                        SessionLog.debug("SeMobileServiceSession", "reconnect is not available");
                    } else {
                        this.reconnectRequestedServices(SeMobileServiceSession.this.requestedServices);
                    }
                    break;
                case 1000:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE EVT_COMMONSERVICE_FOR_SA_CONNECTED");
                    // Moves on to the plain common service; the version check waits for its event
                    // 1001.
                    this.sendMessage(this.obtainMessage(2));
                    break;
                case 1001:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE EVT_COMMONSERVICE_CONNECTED");
                    // Ignored in state 0 so that a bind completing after a failure or timeout does
                    // not start a version check on a reset session.
                    if(this.connectState == 0) {
                        SessionLog.debug("SeMobileServiceSession", "common service connected event was sent, Ignore it.");
                    } else {
                        this.onCommonServiceConnected();
                    }
                    break;
                case 1002:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE EVT_REQUESTED_SERVICE_CONNECTED");
                    // In state 0 the service stays out of the connected set even though its
                    // connection may now be BOUND.
                    if(this.connectState == 0) {
                        SessionLog.debug("SeMobileServiceSession", "service connected event was sent, Ignore it.");
                    } else {
                        this.markServiceConnected((String)message.obj);
                    }
                    break;
                case 1003:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE EVT_ALL_REQUESTED_SERVICE_CONNECTED");
                    if(this.connectState == 0) {
                        SessionLog.debug("SeMobileServiceSession", "service connected event was sent, Ignore it.");
                    } else {
                        // Completion goes through its own event so that state 3, cancellation and
                        // timeout removal are all handled in one place.
                        this.sendMessage(this.obtainMessage(1004));
                    }
                    break;
                case 1004:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE EVT_CONNECT_COMPLETE");
                    // The timeout is removed before the state is checked, so it cannot fire after
                    // any outcome of this event.
                    this.removeMessages(1006);
                    if(this.connectState == 3) {
                        SessionLog.debug("SeMobileServiceSession", "disconnect service by user during connect");
                        this.unbindAllServices();
                        if(SeMobileServiceSession.this.callback != null) {
                            this.notifyConnectFailed(ResultCode.CAUSE_CONNECT_CANCELED.getCode());
                        }

                        this.connectState = 0;
                        this.notifyConnectDone();
                    } else if(this.connectState == 0) {
                        SessionLog.debug("SeMobileServiceSession", "service connection completed event was sent, Ignore it.");
                    } else {
                        // Reached in state 1 or 2. The state becomes 2 here, which enables
                        // reconnect and makes a later CMD_CONNECT report again.
                        this.notifyConnected();
                        this.connectState = 2;
                    }
                    break;
                case 1005:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE EVT_CONNECT_FAIL");
                    // Handles bind failures, failed version checks and timeouts. arg1 holds the
                    // ResultCode value. Everything is unbound, the state returns to 0 and waiting
                    // disconnect callers are released, whatever the prior state was.
                    this.removeMessages(1006);
                    if(SeMobileServiceSession.this.callback != null) {
                        this.notifyConnectFailed(message.arg1);
                    }

                    // Unbinding also clears unsupportedServices and the connected set, so partly
                    // bound services from this attempt do not carry over.
                    this.unbindAllServices();
                    this.connectState = 0;
                    this.notifyConnectDone();
                    break;
                case 1006:
                    SessionLog.debug("SeMobileServiceSession", "MESSAGE EVT_CONNECT_TIMED_OUT");
                    // Turned into failure event 1005 with CAUSE_CONNECT_TIMEOUT and put at the
                    // front of the queue. It therefore runs before events already waiting; a
                    // queued completion then finds state 0 and is ignored.
                    this.sendMessageAtFrontOfQueue(this.obtainMessage(1005, ResultCode.CAUSE_CONNECT_TIMEOUT.getCode(), 0, (Object)null));
            }

        }
    }

    /**
     * Registered without a Handler, so onReceive runs on the main thread. It only calls
     * updateListener.onReady and leaves any reconnecting to that listener.
     */
    private class ConnectionReceiver extends BroadcastReceiver {
        private ConnectionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored even though the filter only admits PACKAGE_ADDED.
            if("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
                SessionLog.debug("SeMobileServiceSession", "onReceive - receive android.intent.action.PACKAGE_ADDED");
                Uri data = intent.getData();
                if(data != null) {
                    // For a package: URI the scheme-specific part is the installed package name.
                    String packageName = data.getSchemeSpecificPart();
                    // The first package name is always watched; the second only when
                    // usesAccountAgent is true.
                    if("com.samsung.android.mobileservice".equals(packageName) || AgentUtils.usesAccountAgent(SeMobileServiceSession.this.getContext()) && "com.sybebex.app.signin".equals(packageName)) {
                        SessionLog.debug("SeMobileServiceSession", "onReceive - package is " + packageName);
                        if(SeMobileServiceSession.this.updateListener != null) {
                            SeMobileServiceSession.this.updateListener.onReady();
                        }
                    }
                }
            }

        }
    }

    /**
     * Keeps a map from connection name to BindState and the set of services that posted a
     * connected event. A name missing from the map reads as UNBOUND, so clearServices returns
     * every connection to UNBOUND.
     */
    private class ServiceConnectionManager {
        private HashMap<String, BindState> bindStates;
        private HashSet<String> connectedServices;

        private ServiceConnectionManager() {
            this.bindStates = new HashMap();
            this.connectedServices = new HashSet();
        }

        /**
         * Counts a service as outstanding only if it is requested, supported and not yet in the
         * connected set. For example, a request for AuthService and PlaceService with PlaceService
         * unsupported returns true once AuthService alone has connected. Names other than the four
         * checked here are never waited on.
         */
        private boolean areAllServicesConnected() {
            boolean allConnected = true;
            if(SeMobileServiceSession.this.requestedServices.contains("AuthService") && !SeMobileServiceSession.this.unsupportedServices.contains("AuthService") && !this.connectedServices.contains("AuthService")) {
                SessionLog.debug("SeMobileServiceSession", "AuthService is not connected yet.");
                allConnected = false;
            }

            if(SeMobileServiceSession.this.requestedServices.contains("ProfileService") && !SeMobileServiceSession.this.unsupportedServices.contains("ProfileService") && !this.connectedServices.contains("ProfileService")) {
                SessionLog.debug("SeMobileServiceSession", "ProfileService is not connected yet.");
                allConnected = false;
            }

            if(SeMobileServiceSession.this.requestedServices.contains("PlaceService") && !SeMobileServiceSession.this.unsupportedServices.contains("PlaceService") && !this.connectedServices.contains("PlaceService")) {
                SessionLog.debug("SeMobileServiceSession", "PlaceService is not connected yet.");
                allConnected = false;
            }

            if(SeMobileServiceSession.this.requestedServices.contains("SocialService") && !SeMobileServiceSession.this.unsupportedServices.contains("SocialService") && !this.connectedServices.contains("SocialService")) {
                SessionLog.debug("SeMobileServiceSession", "SocialService is not connected yet.");
                allConnected = false;
            }

            if(allConnected) {
                SessionLog.debug("SeMobileServiceSession", "All reqeusted services are connected.");
            }

            return allConnected;
        }

        public void addConnectedService(String service) {
            SessionLog.debug("SeMobileServiceSession", "add " + service + " in connectionManager");
            this.connectedServices.add(service);
        }

        public void clearServices() {
            SessionLog.debug("SeMobileServiceSession", "clear in ServiceConnectionManager");
            this.connectedServices.clear();
            this.bindStates.clear();
        }

        /**
         * A missing key returns UNBOUND without logging, which is the normal case after
         * clearServices or before the first bind.
         */
        public SeMobileServiceSession.BindState getBindState(String service) {
            if(!this.bindStates.containsKey(service)) {
                return SeMobileServiceSession.BindState.UNBOUND;
            } else {
                SeMobileServiceSession.BindState state = this.bindStates.get(service);
                SessionLog.debug("SeMobileServiceSession", "bindState " + service + ": " + state + " in getBindState()");
                return state;
            }
        }

        /**
         * Returns the live set, so hasFeature sees later additions and clearing at once.
         */
        public HashSet<String> getConnectedServices() {
            return this.connectedServices;
        }

        public boolean isConnected(String service) {
            if(this.connectedServices.contains(service)) {
                SessionLog.debug("SeMobileServiceSession", "ConnectionManager has " + service);
                return true;
            } else {
                SessionLog.debug("SeMobileServiceSession", "ConnectionManager does not have " + service);
                return false;
            }
        }

        /**
         * Overwrites any earlier state for the name and returns the state it stored.
         */
        public SeMobileServiceSession.BindState setBindState(String service, SeMobileServiceSession.BindState state) {
            SessionLog.debug("SeMobileServiceSession", "bindState " + service + ": " + state + " in setBindState()");
            this.bindStates.put(service, state);
            return state;
        }
    }

    /**
     * BINDING covers the gap between a bindService call and its callback. Bind helpers act only on
     * UNBOUND, so a BINDING or BOUND connection is not bound twice, while unbind helpers act on
     * any state other than UNBOUND.
     */
    static enum BindState {
        UNBOUND,
        BINDING,
        BOUND;
    }
}
