/*
 * Keeps one gRPC channel and service stub for the cloud endpoint, and rebuilds them when the
 * endpoint changes, when the default network comes or goes, or when an ASR or capsule timeout
 * error arrives. Endpoints flow through a BehaviorSubject, and only valid ones that differ from
 * the previous value reach onEndpointChanged, which replaces the channel and publishes a new stub
 * on stubSubject. createService and createStreamCall get that stub through getVivServiceStub,
 * which waits while a rebuild is pending. One credentials object carries auth headers onto every
 * stub, and a channel state watch re-arms itself to report transient failures to the listener.
 */
package com.samsung.android.bixby.agent.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Event;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.network2.TaggingSslSocketFactory;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreferences;
import com.samsung.android.bixby.agent.request2.ChannelError;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.MetadataCredentials;
import com.samsung.android.bixby.agent.viv.stream.VivAsrStream;
import com.samsung.android.bixby.agent.viv.stream.VivGrpcStream;
import com.samsung.android.bixby.agent.viv.stream.VivResponseObserver;
import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.service.VivServiceGrpc;

import io.grpc.ConnectivityState;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.Subject;
import io.grpc.okhttp.OkHttpChannelBuilder;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * getEndpoint reads the latest value of the endpoint subject.
 */
public class CloudService implements EndpointProvider {

    /**
     * One credentials object is attached to every stub built here, so header changes reach calls
     * on the current channel and on later rebuilt channels.
     */
    private final MetadataCredentials callCredentials;
    private io.grpc.ManagedChannel channel;
    private Endpoint currentEndpoint;
    private ChannelErrorListener channelListener;
    /**
     * Becomes true once setHeaders runs; after that, onEndpointChanged no longer overwrites the
     * metadata with AuthHelper's headers.
     */
    private boolean headersSet;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Last response observer that can name a channel error; checkChannelState reads it, and
     * disconnect clears it.
     */
    private ErrorCodeProvider errorCodeProvider;
    /**
     * Cached stub of the current channel; onEndpointChanged sets it to null while it rebuilds.
     */
    private VivServiceGrpc.VivServiceStub vivServiceStub = null;
    /**
     * A BehaviorSubject, so getEndpoint and new subscribers see the latest endpoint at once.
     */
    private final Subject<Endpoint> endpointSubject;
    /**
     * Replays its latest stub so getVivServiceStub can wait for the one that matches the cached
     * field.
     */
    private final Subject<VivServiceGrpc.VivServiceStub> stubSubject;
    private final TokenListener authListener;

    public CloudService(Context context) {
        LogHelper.debug("CloudService", "constructor @" + hashCode());
        callCredentials = new MetadataCredentials();
        endpointSubject = io.reactivex.subjects.BehaviorSubject.create();
        stubSubject = io.reactivex.subjects.BehaviorSubject.create();

        authListener = new TokenListener() {
            @Override
            public void onResult() {
                // A successful token result pushes fresh auth headers into the shared credentials;
                // token errors are ignored.
                setHeaders(context, AuthHelper.getHeaders(context));
            }

            @Override
            public void onError(int i) {
            }
        };
        // Runs on the io scheduler. The scan starts from (null, null) and shifts each endpoint in,
        // so endpoints A, A, B give the pairs (null,A), (A,A), (A,B); the filter drops (A,A), so A
        // and B each cause one rebuild.
        endpointSubject.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .scan(androidx.core.util.Pair.<Endpoint, Endpoint>create(null, null),
                        (p1, p2) -> androidx.core.util.Pair.create(p1.second, p2))
                .filter(endpoints -> this.isEndpointChanged(endpoints))
                .map(endpoints -> endpoints.second)
                .subscribe(new LambdaObserver<>(endpoint -> onEndpointChanged(context, endpoint),
                        e -> LogModule.CoreSvc.errorWithThrowable("CloudService", "error", e),
                        () -> {
                        }, s -> {
                }));

        // Seeding with the configured endpoint makes the first channel get built asynchronously on
        // the io scheduler.
        endpointSubject.onNext(BixbyCoreConfig.resolveEndpoint(context));
        // handleError casts every event on the Error topic to ErrorEvent.
        DefaultEventBus.getInstance().subscribe("Error", this::handleError);
    }

    private void handleError(Event event) {
        LogModule.CoreSvc.info("CloudService", "error received : " + event);

        ErrorEvent errorEvent = (ErrorEvent) event;
        ErrorCode errorCode = errorEvent.actionInfo;
        // Only the ASR and capsule client timeouts force a channel rebuild; other error codes are
        // just logged.
        if (ErrorCode.CLIENT_ASR_TIMEOUT == errorCode
                || ErrorCode.CLIENT_CAPSULE_TIMEOUT == errorCode) {
            resetChannel();
        }
    }

    private void notifyChannelError(ChannelError channelError, Endpoint endpoint) {
        // With no listener registered, the error is dropped.
        Optional.ofNullable(channelListener).ifPresent(l -> l.onChannelError(channelError, endpoint));
    }

    /**
     * Rebuilds the channel and stub for currentEndpoint without going through the endpoint
     * subject, so it runs even when the endpoint has not changed; before any endpoint is applied,
     * it only shuts down the old channel.
     */
    private void resetChannel() {
        LogModule.CoreSvc.info("CloudService", "resetChannel()");

        Optional.ofNullable(channel).ifPresent(it -> {
            it.shutdownNow();
            it.shutdown();
        });

        Endpoint endpoint = currentEndpoint;
        if (endpoint != null) {
            io.grpc.ManagedChannel newChannel = createChannel(endpoint);
            this.channel = newChannel;
            VivServiceGrpc.VivServiceStub serviceStub = VivServiceGrpc.newStub(newChannel)
                    .withCallCredentials(callCredentials)
                    .withCompression("gzip");
            vivServiceStub = serviceStub;
            // Publishing here releases any getVivServiceStub caller that is waiting for the new
            // stub.
            stubSubject.onNext(serviceStub);
        }
    }

    /**
     * A secure port gets a fresh SSL context with default key and trust managers and the platform
     * hostname verifier. It is returned without keep-alive, interceptor or state watch. Otherwise,
     * on API 26 and later, localhost runs plaintext and other hosts use the default SSL socket
     * factory. Every channel that is not on a secure port then gets a 180-second keep-alive, the
     * header interceptor and a state watch.
     */
    private io.grpc.ManagedChannel createChannel(Endpoint endpoint) {
        LogModule.CoreSvc.info("CloudService", "createChannel(), address = "
                + endpoint.host + ", port = " + endpoint.port);

        OkHttpChannelBuilder builder = OkHttpChannelBuilder.forAddress(endpoint.host, endpoint.port);
        if (endpoint.isSecurePort()) {
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, null, new SecureRandom());
            } catch (NoSuchAlgorithmException | KeyManagementException ex) {
                LogModule.CoreSvc.errorWithThrowable("CloudService", "Failed", ex);
            }

            builder.hostnameVerifier((host, sslSession) -> {
                LogModule.CoreSvc.debug("CloudService", "Are you going to trust to " + host + "?");
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
            });

            if (sslContext != null) {
                // If the context could not be made, the builder keeps its own default socket
                // factory.
                builder.sslSocketFactory(new TaggingSslSocketFactory(sslContext.getSocketFactory()));
            } else {
                LogModule.CoreSvc.error("CloudService", "can't get sslContext");
            }

            // Secure endpoints are built without keep-alive, interceptor or state listener.
            return builder.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SSLContext sslContext = null;
            SSLSocketFactory socketFactory = null;

            try {
                sslContext = SSLContext.getDefault();
                socketFactory = sslContext.getSocketFactory();
            } catch (NoSuchAlgorithmException ex) {
                LogModule.CoreSvc.errorWithThrowable("CloudService", "Failed", ex);
            }

            // This is an exact string match, so only the literal host "localhost" turns TLS off.
            if ("localhost".equals(endpoint.host)) {
                builder.usePlaintext();
            } else if (sslContext != null) {
                builder.sslSocketFactory(new TaggingSslSocketFactory(socketFactory));
            }
        }

        // 180_000 ms is three minutes between keep-alive pings.
        builder.keepAliveTime(180_000, TimeUnit.MILLISECONDS);
        builder.intercept(new CloudServiceInterceptor());

        io.grpc.ManagedChannel fromChannel = builder.build();
        LogModule.CoreSvc.info("CloudService", "notifyWhenStateChanged() : from create channel");
        // Arms the first one-shot state watch from the current state without triggering a
        // connection; checkChannelState arms each later watch.
        fromChannel.notifyWhenStateChanged(fromChannel.getState(false), () -> onChannelReady(endpoint));

        return fromChannel;
    }

    /**
     * Refreshes on-device feature availability first. An observer that can report channel errors
     * replaces the remembered provider, while any other observer leaves the previous provider in
     * place. Fetching the stub may then block.
     */
    private VivServiceGrpc.VivServiceStub prepareStub(VivResponseObserver vivResponseObserver) {
        OnDeviceBixbyFeatureChecker.getInstance().updateAvailability();
        if (vivResponseObserver instanceof ErrorCodeProvider) {
            errorCodeProvider = (ErrorCodeProvider) vivResponseObserver;
        }
        return getVivServiceStub();
    }

    private static void addOdtHeader(Context context, Map<String, String> headers) {
        OnDeviceTestingPreferences preferences = new OnDeviceTestingPreferences(context);
        // Only when on-device testing is enabled does the map get the stored token as a bearer
        // value.
        if (preferences.isEnabled()) {
            LogModule.CoreSvc.info("CloudService","ODT v2.0 enabled : add token to header");
            headers.put("Viv-Access-Token", "Bearer " + preferences.getAccessToken());
        }
    }

    private void onStateChangeRequested(Endpoint endpoint) {
        checkChannelState(endpoint);
    }

    private void onChannelReady(Endpoint endpoint) {
        checkChannelState(endpoint);
    }

    /**
     * Only the new endpoint is validated, and an invalid one is also reported through
     * isValidEndpoint. For example, the sequence A, invalid X, A gives the pair (A,X), which is
     * dropped, then (X,A), which differs and rebuilds toward A again.
     */
    private boolean isEndpointChanged(androidx.core.util.Pair endpoints) {
        LogModule.CoreSvc.info("CloudService", "filter : " + (endpoints.first == null)
                + ",  " + (endpoints.second == null));
        if (!isValidEndpoint((Endpoint) endpoints.second)) {
            LogModule.CoreSvc.info("CloudService", "endpoint is invalid");
            return false;
        }
        final boolean equals = !Objects.equals(endpoints.first, endpoints.second);
        LogModule.CoreSvc.info("CloudService", "isEndpointChanged : " + equals);
        return equals;
    }

    /**
     * Runs on the io scheduler. After shutdownNow it waits up to one second for the old channel to
     * terminate; an interrupt is only logged, and the rebuild goes on.
     */
    private void onEndpointChanged(Context context, Object o) {
        LogModule.CoreSvc.info("CloudService", "endpoint is changed");
        // Cleared first, so getVivServiceStub uses its fallback while the channel is rebuilt.
        vivServiceStub = null;
        LatencyLogger.markKeyWithExtra("CloudService", "channel", "start");
        if (!headersSet) {
            // AuthHelper's headers are applied only until setHeaders has run once.
            callCredentials.setMetadata(AuthHelper.getHeaders(context));
        }

        Optional.ofNullable(channel).ifPresent(it -> {
            it.shutdownNow();
            try {
                it.awaitTermination(1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LogModule.CoreSvc.info("CloudService", "error", e);
            }
        });

        io.grpc.ManagedChannel channel = createChannel((Endpoint) o);
        this.channel = channel;
        // Recorded so that resetChannel can later rebuild against this same endpoint.
        currentEndpoint = (Endpoint) o;

        VivServiceGrpc.VivServiceStub serviceStub = VivServiceGrpc.newStub(channel)
                .withCallCredentials(callCredentials)
                .withCompression("gzip");
        LatencyLogger.markKeyWithExtra("CloudService", "channel", "end");

        vivServiceStub = serviceStub;
        stubSubject.onNext(serviceStub);
        LogModule.CoreSvc.info("CloudService", "service stub is created");
    }

    public void registerDefaultNetworkCallback(Context context) {
        LogModule.CoreSvc.info("CloudService", "registerDefaultNetworkCallback()");
        // Removing any earlier callback first keeps a single registration across repeated calls.
        unregisterDefaultNetworkCallback(context);

        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                LogModule.CoreSvc.info("CloudService", "onAvailable() : " + network.toString());
                super.onAvailable(network);
                // A newly available default network rebuilds the channel on the current endpoint.
                resetChannel();
            }

            @Override
            public void onLost(Network network) {
                LogModule.CoreSvc.info("CloudService", "onLost()");
                super.onLost(network);
                // On loss, the channel is rebuilt and then shut down at once by disconnect, which
                // also forgets the error provider.
                resetChannel();
                disconnect();
            }
        };

        this.getConnectivityManager(context).registerDefaultNetworkCallback(networkCallback);

        this.networkCallback = networkCallback;
    }

    public void addAuthListener() {
        SaHelper.refreshSaInfo(authListener);
    }

    @Deprecated
    public void setChannelListener(ChannelErrorListener channelStateListener2) {
        // Only one listener is kept; a later call replaces it, and null stops all reports.
        this.channelListener = channelStateListener2;
        LogModule.CoreSvc.debug("CloudService", "setChannelListener:" + channelStateListener2);
    }

    public void setEndpoint(Endpoint endpoint) {
        // Goes through the subject, so the rebuild happens asynchronously and only for a valid
        // endpoint that differs from the previous one.
        endpointSubject.onNext(endpoint);
    }

    public void setHeaders(Context context, Map<String, String> headers) {
        // Adds the ODT token to the caller's map itself before the map becomes the call metadata.
        addOdtHeader(context, headers);
        LogModule.CoreSvc.debug("CloudService", "setHeaders :" + headers.keySet());
        callCredentials.setMetadata(headers);
        headersSet = true;
    }

    public void unregisterDefaultNetworkCallback(Context context) {
        LogModule.CoreSvc.info("CloudService", "unregisterDefaultNetworkCallback()");
        ConnectivityManager networkManager = getConnectivityManager(context);
        try {
            // If the platform rejects the callback with IllegalArgumentException, the exception is
            // logged and networkCallback keeps its value, because the assignment is skipped.
            Optional.ofNullable(networkCallback).ifPresent(networkManager::unregisterNetworkCallback);
            networkCallback = null;
        } catch (IllegalArgumentException ex) {
            LogModule.CoreSvc.debug("CloudService", ex.getMessage());
        }
    }

    public void removeAuthListener() {
        SaHelper.requestSaInfoRefresh(authListener);
    }

    public void updateHeader(String type, String value) {
        LogModule.CoreSvc.debug("CloudService", "updateHeader : (" + type + ", " + value + ")");
        // Changes one metadata entry in the shared credentials, so later calls on any stub carry
        // it.
        callCredentials.updateMetadata(type, value);
    }

    @Override
    public Endpoint getEndpoint() {
        // The constructor seeds the subject, so this returns the most recent endpoint passed in,
        // even one that was rejected as invalid or is not yet applied to the channel.
        return endpointSubject.blockingFirst();
    }

    /**
     * Reports TRANSIENT_FAILURE with the remembered provider's error, or with the generic
     * connectivity error when there is none, then arms the next one-shot watch from the state it
     * saw. With no channel, the state counts as IDLE and no watch is armed.
     */
    public void checkChannelState(Endpoint endpoint) {
        io.grpc.ManagedChannel channel = this.channel;
        final ConnectivityState channelState = (channel != null) ? channel.getState(false) : ConnectivityState.IDLE;
        LogModule.CoreSvc.info("CloudService", "State was changed to " + channelState);
        if (channelState == ConnectivityState.TRANSIENT_FAILURE) {
            ErrorCodeProvider errorCodeProvider = this.errorCodeProvider;
            notifyChannelError(errorCodeProvider == null
                    ? ChannelError.ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE
                    : errorCodeProvider.getChannelError(), endpoint);
        }

        // Read again so the watch goes on the channel held now, which after a rebuild may not be
        // the one whose change fired.
        channel = this.channel;
        if (channel != null) {
            channel.notifyWhenStateChanged(channelState, () -> onStateChangeRequested(endpoint));
            LogModule.CoreSvc.info("CloudService", "notifyWhenStateChanged() : from change channel state");
        }
    }

    public void disconnect() {
        LogModule.CoreSvc.info("CloudService", "disconnect : " + channel);
        // Shuts the channel down without rebuilding it or clearing the cached stub; a later
        // resetChannel or endpoint change supplies a new channel.
        Optional.ofNullable(channel).ifPresent(io.grpc.ManagedChannel::shutdownNow);
        errorCodeProvider = null;
    }

    public CloudByteCall createService(VivResponseObserver vivResponseObserver) {
        CloudByteCall service = null;
        // May block in getVivServiceStub until a stub for the current channel is published.
        VivServiceGrpc.VivServiceStub vivServiceStub = prepareStub(vivResponseObserver);
        if (vivServiceStub != null) {
            // VivAsrStream adds raw byte sending to the stream for the same stub and observer.
            service = new VivAsrStream(vivServiceStub, vivResponseObserver);
        }
        return service;
    }

    protected ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // Uses the cached stub, otherwise waits until stubSubject holds the stub of the current channel.
    public VivServiceGrpc.VivServiceStub getVivServiceStub() {
        LogModule.CoreSvc.info("CloudService", "getVivServiceStub() +");
        // When the cache is empty, this waits for a stub identical to the current field. A
        // replayed old stub fails the filter while the field is null, and onEndpointChanged sets
        // the field before it publishes, so the new stub passes.
        VivServiceGrpc.VivServiceStub vivServiceStub = Optional.ofNullable(this.vivServiceStub)
                .orElseGet(() -> stubSubject
                        .filter(stub -> stub == this.vivServiceStub)
                        .blockingFirst());
        LogModule.CoreSvc.info("CloudService", "getVivServiceStub() -");
        return vivServiceStub;
    }

    public GrpcStream createStreamCall(VivResponseObserver vivResponseObserver) {
        GrpcStream stream = null;
        VivServiceGrpc.VivServiceStub vivServiceStub = prepareStub(vivResponseObserver);
        if (vivServiceStub != null) {
            // The same stub path as createService, but the result is a plain VivGrpcStream.
            stream = new VivGrpcStream(vivServiceStub, vivResponseObserver);
        }
        return stream;
    }

    public boolean isValidEndpoint(Endpoint endpoint) {
        // A null or invalid endpoint sends one ERROR_ON_ESTABILISHING_CHANNEL notice to the
        // listener for each check that fails.
        if (endpoint == null || !endpoint.isValid()) {
            LogModule.CoreSvc.error("CloudService", "isValidEndpoint : invalid - " + endpoint);
            notifyChannelError(ChannelError.ERROR_ON_ESTABILISHING_CHANNEL, endpoint);
            return false;
        }
        return true;
    }
}
