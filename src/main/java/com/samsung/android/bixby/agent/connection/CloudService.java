/*
 * Keeps one gRPC channel and stub for the cloud service and rebuilds both whenever the default
 * network or the endpoint changes. Network and endpoint values go into two BehaviorSubjects; these
 * are combined, compared with the previous pair and filtered, then handled on an I/O thread that
 * shuts down the old channel, builds a new one with auth metadata and publishes the new stub.
 * getVivStream and getAsrStream wrap that stub and block until one exists. A self-renewing state
 * callback reports transient failures to an optional listener, refined by the latest stream
 * observer that can supply detail. Token updates and network callbacks only take effect after
 * their register methods are called.
 */
package com.samsung.android.bixby.agent.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaTokenResultListener;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.grpc.IStreamObserver;
import com.samsung.android.bixby.agent.connection.grpc.MetadataCredentials;
import com.samsung.android.bixby.agent.connection.grpc.VivAsrStream;
import com.samsung.android.bixby.agent.connection.grpc.VivGrpcStream;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreference;
import com.samsung.android.bixby.agent.transport.DelegatingSocketFactory;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.phoebus.utils.PhLog;
import com.tellerix.protos.service.VivServiceGrpc;

import io.grpc.ConnectivityState;
import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.reactivex.Observable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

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

public class CloudService implements ICesService {
    private static final String TAG = "CloudService";
    /**
     * Holds the latest endpoint and replays it, so getEndpoint returns at once after the
     * constructor's first push.
     */
    public final Subject<Endpoint> mEndpointSubject;
    /**
     * Stays empty until a network is known, and combineLatest emits nothing until both subjects
     * have a value.
     */
    public final Subject<Network> mNetworkSubject;
    /**
     * Set to null at the start of each rebuild so getVivServiceStub waits for the replacement
     * instead of returning the old stub.
     */
    public VivServiceGrpc.VivServiceStub mVivServiceStub = null;
    /**
     * Replays the last built stub; getVivServiceStub skips that replay unless it matches the
     * field.
     */
    public final Subject<VivServiceGrpc.VivServiceStub> mVivServiceStubSubject;
    public final MetadataCredentials mMetadata;
    public ManagedChannel mChannel;
    public IChannelStateListener mListener;
    /**
     * Set by setHeaders; once true, a rebuild keeps the headers already in mMetadata instead of
     * regenerating them.
     */
    public boolean mIsHeaderSet;
    /**
     * Observer of the most recently requested stream, if it can refine transient failures; cleared
     * by disconnect.
     */
    public IGrpcDetailErrorProvider mGrpcDetailErrorProvider;
    public ConnectivityManager.NetworkCallback mNetworkCallback;
    public final SaTokenResultListener mTokenUpdateListener;

    public CloudService(Context context) {
        mMetadata = new MetadataCredentials();
        mEndpointSubject = BehaviorSubject.create();
        mNetworkSubject = BehaviorSubject.create();
        mVivServiceStubSubject = BehaviorSubject.create();

        PhLog.i(TAG, "constructor @" + hashCode());

        // On each token update, fresh auth headers are applied through setHeaders, which also
        // marks headers as set.
        mTokenUpdateListener = new SaTokenResultListener() {
            @Override
            public void onResult() {
                setHeaders(context, AuthHelper.generateAuthHeaders(context));
            }

            @Override
            public void onError(int errorCode) {
            }
        };

        // The scan pairs each combined value with the one before it, starting from two nulls: the
        // first (network, endpoint) gives [null, p1] and the next gives [p1, p2]. Because scan
        // runs before filter, a dropped pair still becomes the remembered previous value. An error
        // in the handler is only logged and ends the subscription, so no later rebuilds happen.
        Observable
                .combineLatest
                        (mNetworkSubject,
                                mEndpointSubject,
                                Pair::create
                        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .scan(new Pair[2], (a, b) -> new Pair[]{a[1], b})
                .filter(a -> {
                    Log.CoreSvc.i(TAG, "filter : " + (a[0] == null) + ",  " + (a[1] == null));
                    if (a[1] == null) {
                        return false;
                    }

                    // The very first pair passes without the validity check, so the initial
                    // endpoint is used as given.
                    if (a[0] == null) {
                        return true;
                    }

                    //invalid endpoint. wait for valid endpoint
                    if (!isValidEndpoint((Endpoint) a[1].second)) {
                        Log.CoreSvc.i(TAG, "endpoint is invalid");
                        return false;
                    }

                    // Rebuild only on a change. With previous (N1, E1) and current (N1, E2),
                    // result0 is true and the channel is rebuilt. A pair equal by equals is
                    // dropped.
                    boolean result0 = !Objects.equals(a[0].second, a[1].second);
                    boolean result1 = !Objects.equals(a[0].first, a[1].first);
                    Log.CoreSvc.i(TAG, "result : " + result0 + ", " + result1);
                    return result0 || result1;
                })
                .map(a -> a[1].second)
                .subscribe(new LambdaObserver<>(
                        endpoint -> {
                            Log.CoreSvc.i(TAG, "endpoint is changed");
                            // Nulled before the old channel is shut down so concurrent stub
                            // lookups block rather than get a stub bound to a closing channel.
                            mVivServiceStub = null;
                            // Default auth headers are generated only when setHeaders has not
                            // already supplied some.
                            if (!mIsHeaderSet) {
                                mMetadata.setMetadata(AuthHelper.generateAuthHeaders(context));
                            }
                            Optional.ofNullable(mChannel)
                                    .ifPresent(channel -> {
                                        channel.shutdownNow();
                                        try {
                                            // Waits at most 100 ms; the new channel is built even
                                            // if the old one has not terminated.
                                            channel.awaitTermination(100, TimeUnit.MILLISECONDS);
                                        } catch (InterruptedException e) {
                                            Log.CoreSvc.e(TAG, "error", e);
                                        }
                                    });
                            // mChannel is assigned only after createChannel has registered its
                            // first state callback. The stub is published after mVivServiceStub is
                            // set, which the filter in getVivServiceStub depends on.
                            mVivServiceStub = VivServiceGrpc.newStub(mChannel = createChannel((Endpoint) endpoint))
                                    .withCallCredentials(mMetadata)
                                    .withCompression("gzip");
                            mVivServiceStubSubject.onNext(mVivServiceStub);
                        },
                        e -> Log.CoreSvc.e(TAG, "error", e),
                        () -> {},
                        disposable -> {}
                ));

        //We need to init endpoint value first
        mEndpointSubject.onNext(BixbyCoreConfig.resolveEndpoint(context));
        // A null active network leaves the network subject empty, so no channel exists until the
        // network callback reports one.
        Optional.ofNullable(getConnectivityManager(context).getActiveNetwork()).
                ifPresent(mNetworkSubject::onNext);

        //On these timeouts, an empty endpoint and then the current one are pushed so that the channel is recreated.
        BixbyEventBus.getInstance().subscribe("Error", showNotification -> {
            BixbyError bixbyErrorCode = ((BixbyErrorNotification) showNotification).bixbyErrorCode;
            if (BixbyError.CLIENT_ASR_TIMEOUT == bixbyErrorCode ||
                    BixbyError.CLIENT_CAPSULE_TIMEOUT == bixbyErrorCode) {
                Log.CoreSvc.i(TAG, "error received : " + bixbyErrorCode);
                // The empty endpoint becomes the pair the scan remembers, so the re-resolved
                // endpoint pushed next is compared against it rather than against the endpoint of
                // the current channel.
                mEndpointSubject.onNext(new Endpoint("", 0));
                mEndpointSubject.onNext(BixbyCoreConfig.resolveEndpoint(context));
            }
        });
    }

    public void disconnect() {
        Log.CoreSvc.i(TAG, "disconnect : " + mChannel);
        // Moves the channel to idle rather than shutting it down, then drops the reference. The
        // next rebuild has nothing to shut down, and changeGrpcChannelState stops renewing once it
        // finds no channel.
        Optional.ofNullable(mChannel).ifPresent(ManagedChannel::enterIdle);
        mGrpcDetailErrorProvider = null;
        mChannel = null;
    }

    public void setHeaders(final Context context, final Map<String, String> headers) {
        // Runs first so the on-device testing token lands in the same map that becomes the
        // metadata. headers must be non-null whenever on-device testing is enabled.
        ifOdtOnAddAccessTokenToHeader(context, headers);

        Log.CoreSvc.d(TAG, "setHeaders :" + (headers == null ? null : headers.keySet()));
        mMetadata.setMetadata(headers);
        mIsHeaderSet = true;
    }

    public static void ifOdtOnAddAccessTokenToHeader(final Context context,
            final Map<String, String> headers) {
        final OnDeviceTestingPreference pref = new OnDeviceTestingPreference(context);

        if (pref.isOnDeviceTestingEnabled()) {
            Log.CoreSvc.i(TAG, "ODT v2.0 enabled : add token to header");

            final String NAME_ACCESS_TOKEN_HEADER = "Viv-Access-Token";
            final String token = pref.getAccessToken();
            // Adds or overwrites this header in the caller's map, in the form "Bearer " followed
            // by the stored token.
            headers.put(NAME_ACCESS_TOKEN_HEADER, "Bearer " + token);
        }
    }

    /**
     * Return Endpoint which contains CES service info.
     * @return Endpoint that you can get address & port for CES
     * @see Endpoint
     */
    @Override
    public Endpoint getEndpoint() {
        // After a timeout error, a read between the two pushes returns the empty placeholder
        // endpoint.
        return mEndpointSubject.blockingFirst();
    }

    public void setEndpoint(final Endpoint endpoint) {
        // Feeds the rebuild pipeline. After the first pair, an invalid endpoint is dropped and
        // reported to the listener.
        mEndpointSubject.onNext(endpoint);
    }

    /**
     * Returns a {@link IBixbyStream} which represents stream connection for Viv. <br>
     * It contains methods for sending a request to CES and observing result from CES <br>
     *
     * @param streamObserver {@link IStreamObserver} as a callback for receiving CES response
     * @return {@link IBixbyStream} instance
     */
    public IBixbyStream getVivStream(@NonNull final IStreamObserver streamObserver) {
        return Optional.ofNullable(getVivServiceStubWithGrpcObserver(streamObserver))
                .map(streamStub -> new VivGrpcStream(VivGrpcStream.StreamType.VIV, streamStub, streamObserver))
                .orElse(null);
    }

    public IBixbyAsrStream getAsrStream(@NonNull final IStreamObserver streamObserver) {
        return Optional.ofNullable(getVivServiceStubWithGrpcObserver(streamObserver))
                .map(streamStub -> new VivAsrStream(streamStub, streamObserver))
                .orElse(null);
    }

    public VivServiceGrpc.VivServiceStub getVivServiceStub() {
        // Returns the current stub if present. Otherwise it blocks with no timeout until the
        // subject emits the stub now held in the field, skipping the stale replay. If no network
        // or endpoint ever arrives, it never returns.
        return Optional.ofNullable(mVivServiceStub)
                .orElseGet(() -> mVivServiceStubSubject
                        .filter(stub -> stub == mVivServiceStub)
                        .blockingFirst());
    }

    @Deprecated
    public void setChannelListener(IChannelStateListener listener) {
        // Only one listener is kept; a later call replaces it, and null stops error reporting.
        this.mListener = listener;

        Log.CoreSvc.d(TAG, "setChannelListener:" + this.mListener);
    }

    @NonNull
    public final ManagedChannel createChannel(final Endpoint endpoint) {
        Log.CoreSvc.i(TAG, "createChannel()");
        OkHttpChannelBuilder builder = OkHttpChannelBuilder.forAddress(endpoint.host, endpoint.port);

        // Local endpoints return from this branch, so they get no idle timeout, no interceptor and
        // no state-change callback.
        if (endpoint.isLocal()) {
            SSLContext sc = null;
            try {
                sc = SSLContext.getInstance("SSL");
                // Null key and trust managers make the context fall back to the platform defaults.
                sc.init(null, null, new SecureRandom());
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                Log.CoreSvc.e(TAG, "Failed", e);
            }
            builder.hostnameVerifier((s, sslSession) -> {
                Log.CoreSvc.d(TAG, "Are you going to trust to " + s + "?");
                // The verifier only adds logging; the decision comes from the default verifier.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            });
            if (null != sc) {
                builder.sslSocketFactory(new DelegatingSocketFactory(sc.getSocketFactory()));
            } else {
                Log.CoreSvc.e(TAG, "can't get sslContext");
            }
            return builder.build();
        } else {
            SSLSocketFactory sslSocketFactory = null;
            // Below Android O no socket factory or plaintext flag is set, so the builder's default
            // TLS setup applies, even for localhost.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    sslSocketFactory = SSLContext.getDefault().getSocketFactory();
                } catch (NoSuchAlgorithmException e) {
                    Log.CoreSvc.e(TAG, "Failed", e);
                }
                if ("localhost".equals(endpoint.host)) {
                    builder.usePlaintext();
                } else if (null != sslSocketFactory) {
                    builder.sslSocketFactory(new DelegatingSocketFactory(sslSocketFactory));
                }
            }
            // The channel goes idle after 180000 ms, or three minutes, without activity.
            builder.idleTimeout(180000L, TimeUnit.MILLISECONDS);
            // Each channel gets a new interceptor, so a host header learned on an earlier channel
            // is not carried over to a rebuilt one.
            builder.intercept(new CloudServiceInterceptor());
        }

        ManagedChannel channel = builder.build();
        Log.CoreSvc.i(TAG, "notifyWhenStateChanged() : from create channel");
        // Starts the state-watch chain from the current state; changeGrpcChannelState renews it
        // after each transition.
        channel.notifyWhenStateChanged(channel.getState(false), () ->
                changeGrpcChannelState(endpoint));
        return channel;
    }

    public void changeGrpcChannelState(Endpoint endpoint) {
        // Reads the mChannel field, not the channel that fired, so after a rebuild the chain
        // follows the newest channel. With no channel the state counts as IDLE and the chain ends.
        ConnectivityState state = Optional.ofNullable(mChannel)
                .map(c -> c.getState(false))
                .orElse(ConnectivityState.IDLE);
        if (state == ConnectivityState.TRANSIENT_FAILURE) {
            // Copied to a local so a concurrent disconnect clearing the field cannot null it
            // between the check and the call.
            IGrpcDetailErrorProvider provider = mGrpcDetailErrorProvider;
            IChannelStateListener.EChannelError error = provider == null
                    ? IChannelStateListener.EChannelError.ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE
                    : provider.getGrpcDetailError();
            propagateErrorEvent(error, endpoint);
        }
        Optional.ofNullable(mChannel).ifPresent(c -> {
            // Registers against the state just read, so the next callback fires on the following
            // transition.
            c.notifyWhenStateChanged(state, () ->
                    changeGrpcChannelState(endpoint));
            Log.CoreSvc.i(TAG, "notifyWhenStateChanged() : from change channel state");
        });
    }

    public final void propagateErrorEvent(IChannelStateListener.EChannelError error, Endpoint endpoint) {
        // Does nothing when no listener has been set.
        Optional.ofNullable(mListener)
                .ifPresent(listener -> listener.onError(error, endpoint));
    }

    public boolean isValidEndpoint(Endpoint endpoint) {
        // Reports to the listener as well as returning false, so the pipeline emits one error
        // event for each invalid endpoint it sees.
        if (endpoint == null || !endpoint.isValid()) {
            Log.CoreSvc.e(TAG, "isValidEndpoint : invalid - " + endpoint);
            propagateErrorEvent(IChannelStateListener.EChannelError.ERROR_ON_ESTABILISHING_CHANNEL, endpoint);
            return false;
        }
        return true;
    }

    public void registerTokenUpdateObserver() {
        // Without this call, token updates never refresh the headers; pair it with
        // unregisterTokenUpdateObserver.
        SaHelper.addTokenUpdateObserver(mTokenUpdateListener);
    }

    public void unregisterTokenUpdateObserver() {
        SaHelper.removeTokenUpdateObserver(mTokenUpdateListener);
    }

    public void registerDefaultNetworkCallback(Context context) {
        Log.CoreSvc.i(TAG, "registerDefaultNetworkCallback()");
        // Removes any earlier callback first, so at most one stays registered.
        if (null != mNetworkCallback) {
            unregisterDefaultNetworkCallback(context);
        }
        // This local shadows the field, which is assigned only after registration returns.
        ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                Log.CoreSvc.i(TAG, "onAvailable() : " + network.toString());
                super.onAvailable(network);
                mNetworkSubject.onNext(network);
            }

            @Override
            public void onLost(@NonNull Network network) {
                Log.CoreSvc.i(TAG, "onLost()");
                super.onLost(network);
                // Disconnects before pushing the lost network. If that network equals the current
                // one, the pair is unchanged and dropped, so nothing is rebuilt until onAvailable
                // reports a different network.
                disconnect();
                mNetworkSubject.onNext(network);
            }
        };

        getConnectivityManager(context).registerDefaultNetworkCallback(mNetworkCallback);
        this.mNetworkCallback = mNetworkCallback;
    }

    public void unregisterDefaultNetworkCallback(Context context) {
        Log.CoreSvc.i(TAG, "unregisterDefaultNetworkCallback()");
        // Clearing the field lets the next register call skip unregistering.
        getConnectivityManager(context).unregisterNetworkCallback(mNetworkCallback);
        mNetworkCallback = null;
    }

    public final ConnectivityManager getConnectivityManager(Context context){
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final VivServiceGrpc.VivServiceStub getVivServiceStubWithGrpcObserver(@NonNull IStreamObserver streamObserver) {
        // The latest stream observer that can refine errors replaces any earlier one and is
        // consulted on the next transient failure.
        if (streamObserver instanceof IGrpcDetailErrorProvider) {
            mGrpcDetailErrorProvider = (IGrpcDetailErrorProvider) streamObserver;
        }

        return getVivServiceStub();
    }
}
