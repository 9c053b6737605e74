/*
 * Keeps one pooled instance per locale that binds to an installed language-pack service and to an
 * NLEpd resource service, then forwards model, getItn and post-processing requests to them over
 * Binder. Callers get an instance from getInstance, mark use with active and inactive (a reference
 * count that isIdle reports), and call release to unbind both services and drop the instance from
 * the pool. Each language-pack request first calls waitingBinding, which calls prepare when no
 * bind is in progress and polls until a connection callback has stored the service or the timeout
 * passes. The two inner ServiceConnection classes hold the connection state, and their callbacks
 * write the service references through the static setters that the request methods read.
 * getAsrData turns a recognizer response into an AsrData result, either by sending its JSON
 * through post-processing or by running its plain text through getItn.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import builder.TextBuilder;

import com.google.gson.Gson;
import com.samsung.android.recognizer.ondevice.stt.data.AsrData;
import com.samsung.android.recognizer.ondevice.stt.utils.LangPackUtils;
import com.samsung.phoebus.data.SpotterInfo;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.data.SttContext;
import com.samsung.phoebus.data.WakeupInfo;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;
import com.samsung.sec.svoice.asr.ondeviceasr.OnDeviceAsrAPI;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;

import common.CommonHelper;

import formatting.NumberText;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import langpack.ILangPackService;
import langpack.LangPackServiceConstants;
import langpack.LangPackServiceProxy;

import com.samsung.phoebus.utils.AppLog;

import nlepd.INlEpdService;
import nlepd.NlEpdServiceConstants;
import nlepd.NlEpdServiceProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.samsung.phoebus.recognizer.SttResult;

import versioning.VersionInfo;

/**
 * Instances come only from getInstance, because the constructor is private. active, inactive,
 * isIdle and release serve IObjectPoolItem, and close serves AutoCloseable.
 */
public class LangPackFuncs extends LangPackBindable implements IObjectPoolItem, AutoCloseable {
    private static final long IDLE_TIMEOUT = 30000;
    private static final String TAG = "LangPackFuncs";
    /**
     * Keyed by the exact locale string passed to getInstance. release removes the entry, so the
     * next getInstance for that locale builds a new, unbound instance.
     */
    private static final Map<String, LangPackFuncs> mLocalizedPool = new ConcurrentHashMap();
    private final Context mContext;
    private final String mLocale;
    private ILangPackService mLangPackService = null;
    private INlEpdService mNLEpdService = null;
    /**
     * Equals the number of active() calls minus the number of inactive() calls. isIdle is true
     * only when it is zero.
     */
    private final AtomicInteger mRefCount = new AtomicInteger(0);
    /**
     * The language-pack binding, whose state decides whether bindWithLanguagePack and
     * waitingBinding start a new bind.
     */
    private final MyServiceConnection mServiceConnection = new MyServiceConnection();
    /**
     * A separate binding for the NLEpd service. openNLEpdRes starts it when needed and release
     * undoes it.
     */
    private final NLEpdServiceConnection mNLEpdServiceConnection = new NLEpdServiceConnection();

    /**
     * Gson serializes this into the extraInfo string for post-processing, so its field names
     * become the JSON keys the service receives. Renaming a field changes that payload.
     */
    public static class SttConfigExtender {
        private final List<String> dictationMode;
        private final SttContext sttContext;
        private final String asrMode;
        private final WakeupInfo wakeup;

        public SttConfigExtender(SttConfiguration configuration, String asrMode) {
            ArrayList arrayList = new ArrayList();
            this.dictationMode = arrayList;
            // A null mode falls back to the NONE mode name, so the serialized asrMode is never
            // null.
            this.asrMode = (String) Optional.ofNullable(asrMode).orElse(ASRCoreMode.NONE.name());
            this.wakeup = configuration.getWakeup();
            this.sttContext = configuration.getSttContext();
            // A null dictation-mode set becomes an empty list, so the field serializes as an empty
            // array rather than being dropped.
            arrayList.addAll((Set) Optional.ofNullable(configuration.getDictationMode()).orElseGet(Collections::emptySet));
        }
    }

    /**
     * Shared by both connection classes. The bind paths treat CONNECTING and CONNECTED as already
     * bound, and NLEpd unbinding acts only in those two states.
     */
    public enum ServiceConnectionState {
        IDLE,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED
    }

    /**
     * Passes a timeout of 0, so waitingBinding never sleeps. Unless the service reference is set
     * by the time it returns, the call ends in NullPointerException rather than TimeoutException.
     */
    public Uri getAsrModels() throws RemoteException, InterruptedException, TimeoutException {
        return getAsrModels(0L);
    }

    @Override
    public Uri getAsrModels(long timeout) throws RemoteException, InterruptedException, TimeoutException {
        AppLog.info(TAG, "getAsrModels @" + hashCode());
        long waiting = waitingBinding(timeout);
        ILangPackService service = this.mLangPackService;
        if (service != null) {
            try {
                Uri path = ((LangPackServiceProxy) service).getAsrModelsForPackage(this.mContext.getPackageName());
                if (path == null) {
                    AppLog.warn(TAG, "call getAsrModels() ");
                    return ((LangPackServiceProxy) this.mLangPackService).getDefaultAsrModels();
                }
                return path;
            } catch (RemoteException e) {
                throw new RemoteException("LangPackService has remote-invocation errors with getAsrModels. " + e.getMessage());
            }
        }
        if (waiting != 0) {
            throw new TimeoutException(NumberText.prefixed(waiting, "LangPackService is null after "));
        }
        throw new NullPointerException("LangPackService is null");
    }

    /**
     * Tracks the NLEpd binding. Unlike MyServiceConnection, its setState and unbind are
     * synchronized, and it carries its own unbind logic guarded by NECESSARY_UNBIND_STATE.
     */
    public class NLEpdServiceConnection implements ServiceConnection {
        private final EnumSet<ServiceConnectionState> NECESSARY_UNBIND_STATE;
        private AtomicReference<ComponentName> mComponent;
        private ServiceConnectionState mState;
        private String prefixLog;

        private NLEpdServiceConnection() {
            this.mState = ServiceConnectionState.IDLE;
            this.mComponent = new AtomicReference<>(null);
            // Only these two states have an outstanding bindService call to undo, so unbind does
            // nothing in IDLE, DISCONNECTING or DISCONNECTED.
            this.NECESSARY_UNBIND_STATE = EnumSet.of(ServiceConnectionState.CONNECTING, ServiceConnectionState.CONNECTED);
            this.prefixLog = "NLEpdService @" + hashCode() + " ";
        }

        public String getComponentName() {
            return Optional.ofNullable(this.mComponent.get()).map(ComponentName::flattenToShortString).orElse("None");
        }

        public synchronized void setState(ServiceConnectionState state) {
            AppLog.info(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "setState to " + state + ", from " + this.mState);
            this.mState = state;
        }

        public ServiceConnectionState getState() {
            return this.mState;
        }

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName component, IBinder binder) {
            AppLog.info(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "onServiceConnected");
            this.mComponent.set(component);
            LangPackFuncs langPackFuncs = LangPackFuncs.this;
            int i = NlEpdServiceConstants.TRANSACTION_FLAGS;
            INlEpdService iNlEpdService = null;
            if (binder != null) {
                IInterface iInterface = binder.queryLocalInterface("com.samsung.epd.nlepd.resource.nlepdServiceInterface");
                if (iInterface == null || !(iInterface instanceof INlEpdService)) {
                    NlEpdServiceProxy nlEpdServiceProxy = new NlEpdServiceProxy();
                    nlEpdServiceProxy.remote = binder;
                    iNlEpdService = nlEpdServiceProxy;
                } else {
                    iNlEpdService = (INlEpdService) iInterface;
                }
            }
            LangPackFuncs.setNLEpdService(langPackFuncs, iNlEpdService);
            setState(ServiceConnectionState.CONNECTED);
        }

        @Override // android.content.ServiceConnection
        public void onNullBinding(ComponentName componentName) {
            this.mComponent.set(null);
            AppLog.warn(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "onNullBinding");
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
            AppLog.info(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "onServiceDisconnected");
            this.mComponent.set(null);
            setState(ServiceConnectionState.DISCONNECTED);
            LangPackFuncs.setNLEpdService(LangPackFuncs.this, null);
        }

        @Override // android.content.ServiceConnection
        public void onBindingDied(ComponentName componentName) {
            AppLog.warn(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "onBindingDied");
            this.mComponent.set(null);
            setState(ServiceConnectionState.DISCONNECTED);
        }

        public static ServiceConnectionState stateOf(NLEpdServiceConnection instance) {
            return instance.mState;
        }

        /**
         * Static entry point that release uses to reach the private, synchronized unbind.
         */
        public static void unbindConnection(NLEpdServiceConnection instance, Context context) {
            instance.unbind(context);
        }

        /**
         * Being synchronized alongside setState means a state check and its transition cannot
         * interleave with another unbind on the same connection. The finally block leaves the
         * state DISCONNECTED even when unbindService throws, and that exception is logged but not
         * rethrown.
         */
        private synchronized void unbind(Context context) {
            AppLog.info(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "unbind state : " + getState());
            if (!this.NECESSARY_UNBIND_STATE.contains(getState())) {
                return;
            }
            setState(ServiceConnectionState.DISCONNECTING);
            try {
                try {
                    context.unbindService(this);
                } catch (Exception ex) {
                    AppLog.warn(LangPackFuncs.TAG, "Fail to unbind NlEPD:" + ex);
                }
            } finally {
                setState(ServiceConnectionState.DISCONNECTED);
            }
        }
    }

    @Override
    public InputStream openAsrModels(long timeout) throws RemoteException, IOException, InterruptedException, TimeoutException {
        AssetFileDescriptor fd;
        AppLog.info(TAG, "getAsrModels @" + hashCode());
        long waiting = waitingBinding(timeout);
        ILangPackService service = this.mLangPackService;
        if (service != null) {
            LangPackServiceProxy proxy = (LangPackServiceProxy) service;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.samsung.android.bixby.language.ILangPackService");
                proxy.remote.transact(10, _data, _reply, 0);
                // Rethrows any exception the service wrote into the reply before the payload is
                // read, as generated AIDL proxies do.
                _reply.readException();
                if (_reply.readInt() != 0) {
                    fd = AssetFileDescriptor.CREATOR.createFromParcel(_reply);
                } else {
                    fd = null;
                }
            } finally {
                // Both parcels are recycled whether or not the transaction throws. The descriptor
                // has already been unparceled by this point, so recycling does not affect it.
                _reply.recycle();
                _data.recycle();
            }
            if (fd == null) {
                throw new IOException("ASR model descriptor is not available");
            }
            return fd.createInputStream();
        }
        if (waiting != 0) {
            throw new TimeoutException(NumberText.prefixed(waiting, "LangPackService is null after "));
        }
        throw new NullPointerException("LangPackService is null");
    }

    @Override
    public AssetFileDescriptor openNLEpdRes(long timeout) throws RemoteException, InterruptedException {
        if (this.mNLEpdServiceConnection.getState() != ServiceConnectionState.CONNECTING && this.mNLEpdServiceConnection.getState() != ServiceConnectionState.CONNECTED) {
            // The second argument is built from the locale with dashes removed and lower-cased, so
            // "en-US" contributes "enus". The bind uses GlobalConstant's context with flag 1
            // (Context.BIND_AUTO_CREATE), not the instance's stored context.
            Intent intent = CommonHelper.createIntent("com.samsung.epd.nlepd.resource", android.support.v4.media.c_2.p("com.samsung.android.bixby.ondevice.", this.mLocale.replace("-", "").toLowerCase()));
            GlobalConstant.getContext().bindService(intent, this.mNLEpdServiceConnection, 1);
        }
        AppLog.debug(TAG, NumberText.between(timeout, "(waitingBindingNLEPD) start to wait ", " at ").append(this.mLocale).toString());
        // waitingBindingNLEPD is called inside this log message, so removing the log line would
        // also remove the wait.
        AppLog.debug(TAG, "(waitingBindingNLEPD) wait times as " + waitingBindingNLEPD(timeout));
        INlEpdService iNlEpdService2 = this.mNLEpdService;
        // Unlike the language-pack requests, a missing service here returns null instead of
        // throwing.
        if (iNlEpdService2 == null) {
            return null;
        }
        NlEpdServiceProxy proxy = (NlEpdServiceProxy) iNlEpdService2;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        AssetFileDescriptor __result = null;
        try {
            _data.writeInterfaceToken("com.samsung.epd.nlepd.resource.nlepdServiceInterface");
            // Transaction code 1 with only the interface token. The reply is a presence flag,
            // followed by the parceled descriptor when the flag is nonzero.
            proxy.remote.transact(1, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                __result = AssetFileDescriptor.CREATOR.createFromParcel(_reply);
            }
            return __result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void active() {
        AppLog.info(TAG, "active @" + hashCode());
        this.mRefCount.incrementAndGet();
        prepare(this.mContext, this.mLocale);
        AppLog.info(TAG, "active:" + this.mRefCount.get());
    }

    @Override
    public void inactive() {
        AppLog.info(TAG, "inactive @" + hashCode());
        this.mRefCount.decrementAndGet();
        AppLog.info(TAG, "inactive:" + this.mRefCount.get());
    }

    @Override
    public boolean isIdle() {
        return this.mRefCount.get() == 0;
    }

    /**
     * Returns the pooled instance for the locale, creating it on the first request. Creation runs
     * in computeIfAbsent under the map lock, so two threads racing on a new locale get the same
     * instance. The context is captured only at creation: later calls pass their context for
     * nothing and receive the existing instance.
     */
    public static LangPackFuncs getInstance(Context context, String locale) {
        Map<String, LangPackFuncs> map = mLocalizedPool;
        if (!map.containsKey(locale)) {
            synchronized (map) {
                return map.computeIfAbsent(locale, key -> new LangPackFuncs(context, key));
            }
        }
        return map.get(locale);
    }

    private LangPackFuncs(Context context, String locale) {
        this.mContext = context;
        this.mLocale = locale;
    }

    @Override
    public boolean bindWithLanguagePack(Context context, String locale, String action) {
        AppLog.info(TAG, "bindWithLanguagePack! state : " + this.mServiceConnection.getState());
        if (this.mServiceConnection.getState() == ServiceConnectionState.CONNECTED || this.mServiceConnection.getState() == ServiceConnectionState.CONNECTING) {
            AppLog.info(TAG, "bindService already called - " + this.mServiceConnection.getComponentName());
            return true;
        }
        boolean result = false;
        AppLog.secure(TAG, "searchAction : " + action);
        Intent intent = new Intent(TextBuilder.start(action, ".").append(locale.replace("-", "")).toString());
        // Flag 128 is PackageManager.GET_META_DATA. It is needed because findTheLatestLangPack and
        // findMinCoreVersion read the metadata bundles.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(intent, 128);
        if (resolveInfos.size() > 0) {
            String packageName = findTheLatestLangPack(resolveInfos);
            // findTheLatestLangPack returns an empty string when every candidate was skipped, for
            // example when all lack asr_version or all are core-incompatible, so this branch runs
            // in that case.
            if (TextUtils.isEmpty(packageName)) {
                AppLog.warn(TAG, "packageName is not available. This log should be never called.");
            } else {
                intent.setPackage(packageName);
                intent.putExtra("android.intent.extra.PACKAGE_NAME", context.getPackageName());
                this.mServiceConnection.setState(ServiceConnectionState.CONNECTING);
                try {
                    AppLog.info(TAG, "bindService!!");
                    result = context.bindService(intent, this.mServiceConnection, 1);
                } catch (SecurityException e) {
                    AppLog.warn(TAG, "bindService failed. " + e);
                    this.mServiceConnection.setState(ServiceConnectionState.IDLE);
                    throw e;
                }
            }
        } else {
            AppLog.warn(TAG, "Langpack is not found.");
        }
        if (!result) {
            this.mServiceConnection.setState(ServiceConnectionState.IDLE);
        }
        CommonHelper.logBindResult("bindWithBixbyLanguagePack : ", TAG, result);
        return result;
    }

    /**
     * Reads min_core_version from the service's own metadata, not the application's. Returns null
     * when the service has no metadata bundle or no such key, and a null result means no
     * compatibility check is applied.
     */
    private String findMinCoreVersion(ResolveInfo resolveInfo) {
        Bundle metaData = resolveInfo.serviceInfo.metaData;
        String min_core_version;
        if (metaData != null) {
            min_core_version = metaData.getString("min_core_version");
        } else {
            AppLog.warn(TAG, "serviceInfo.metaData is null");
            min_core_version = null;
        }
        AppLog.info(TAG, "min_core_version : " + min_core_version);
        return min_core_version;
    }

    /**
     * Keeps the package whose asr_version compares strictly greater than the best so far, starting
     * from 0.0.0. A version that does not exceed 0.0.0 is therefore never chosen, and among equal
     * versions the first one listed wins. Candidates with no asr_version, or whose
     * min_core_version the on-device core reports as incompatible, are logged and skipped. Returns
     * an empty string when none qualifies.
     */
    private String findTheLatestLangPack(List<ResolveInfo> resolveInfos) {
        VersionInfo maxVersion = LangPackUtils.parseVersionInfo("0.0.0");
        String latestVersionPackageName = "";
        if (resolveInfos.size() > 0) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo != null) {
                    ApplicationInfo applicationInfo = resolveInfo.serviceInfo.applicationInfo;
                    // The package name used for binding is taken from the application's process
                    // name.
                    String packageName = applicationInfo.processName;
                    AppLog.debug(TAG, "ResolveInfo : PackageName : " + packageName);
                    // asr_version comes from the application-level metadata, whereas
                    // min_core_version is read from the service-level metadata.
                    String temp_version_str = applicationInfo.metaData.getString("asr_version");
                    AppLog.info(TAG, "metadata from Langpack. asr_version : " + temp_version_str);
                    boolean isNeedToVersionCheck = true;
                    String min_core_version = findMinCoreVersion(resolveInfo);
                    // A pack whose declared min_core_version fails isCoreCompatible is skipped
                    // even if its asr_version is the highest.
                    if (min_core_version != null && !OnDeviceAsrAPI.isCoreCompatible(min_core_version)) {
                        isNeedToVersionCheck = false;
                    }
                    if (!isNeedToVersionCheck || temp_version_str == null) {
                        AppLog.warn(TAG, "asr_version : " + temp_version_str + ", isNeedToVersionCheck : " + isNeedToVersionCheck);
                    } else {
                        VersionInfo temp_version = LangPackUtils.parseVersionInfo(temp_version_str);
                        if (temp_version.compareTo(maxVersion) > 0) {
                            latestVersionPackageName = packageName;
                            maxVersion = temp_version;
                        }
                    }
                } else {
                    AppLog.warn(TAG, "resolve info is null.");
                }
            }
        } else {
            AppLog.info(TAG, "resolveInfo list is empty.");
        }
        AppLog.info(TAG, "findTheLatestLangPack : " + latestVersionPackageName);
        return latestVersionPackageName;
    }

    /**
     * Returns 0 at once when the state is CONNECTED, even if the stored service is null. Otherwise
     * it calls prepare unless a bind is already in progress, then sleeps in 20 ms steps until the
     * service is stored or the elapsed total reaches the timeout, and returns that total. With
     * timeout 50 and no service, it sleeps at 0, 20 and 40 and returns 60, so the result can
     * exceed the timeout by up to 20 ms. A timeout of 0 never sleeps and returns 0, which callers
     * read as "did not wait".
     */
    private long waitingBinding(long timeout) throws InterruptedException {
        if (ServiceConnectionState.CONNECTED.equals(this.mServiceConnection.getState())) {
            AppLog.warn(TAG, "(waitingBinding)Service is connected :: " + this.mLangPackService);
            return 0L;
        }
        if (!ServiceConnectionState.CONNECTING.equals(this.mServiceConnection.getState())) {
            AppLog.info(TAG, "Service is not connected or connecting. do prepare first.");
            prepare(this.mContext, this.mLocale);
        }
        AppLog.debug(TAG, "Service Connection State : " + this.mServiceConnection.getState());
        long timeTaken = 0;
        while (this.mLangPackService == null && timeTaken < timeout) {
            try {
                Thread.sleep(20L);
                timeTaken += 20;
            } catch (InterruptedException e) {
                throw new InterruptedException("LangPackService is not created by interrupt");
            }
        }
        return timeTaken;
    }

    /**
     * Polls the NLEpd service the same way waitingBinding does, but it never binds or calls
     * prepare, so openNLEpdRes must have started the bind. Returns 0 at once when the state is
     * CONNECTED.
     */
    private long waitingBindingNLEPD(long timeout) throws InterruptedException {
        if (ServiceConnectionState.CONNECTED.equals(this.mNLEpdServiceConnection.getState())) {
            AppLog.debug(TAG, "(waitingBindingNLEPD) Service is connected");
            return 0L;
        }
        if (!ServiceConnectionState.CONNECTING.equals(this.mNLEpdServiceConnection.getState())) {
            AppLog.debug(TAG, "Service is not connected or connecting. do prepare first.");
        }
        AppLog.debug(TAG, "Service Connection State : " + this.mNLEpdServiceConnection.getState());
        long timeTaken = 0;
        while (this.mNLEpdService == null && timeTaken < timeout) {
            try {
                Thread.sleep(20L);
                timeTaken += 20;
            } catch (InterruptedException e) {
                throw new InterruptedException("Service is not created by interrupt");
            }
        }
        return timeTaken;
    }

    /**
     * The platform throws IllegalArgumentException for a connection that was never registered.
     * That exception is logged and ignored, so release can run on an instance that never bound.
     */
    private void unbind(Context context) {
        AppLog.info(TAG, "unbind @" + hashCode());
        try {
            context.unbindService(this.mServiceConnection);
        } catch (IllegalArgumentException e) {
            AppLog.warn(TAG, "IllegalArgumentException:" + e.getMessage());
        }
    }

    /**
     * Tracks the language-pack binding. The outer class sets CONNECTING, IDLE and DISCONNECTING,
     * and the callbacks set CONNECTED and DISCONNECTED.
     */
    public class MyServiceConnection implements ServiceConnection {
        private AtomicReference<ComponentName> mComponent;
        private ServiceConnectionState mState;
        private String prefixLog;

        private MyServiceConnection() {
            this.mState = ServiceConnectionState.IDLE;
            this.mComponent = new AtomicReference<>(null);
            this.prefixLog = "MyService @" + hashCode() + " ";
        }

        public String getComponentName() {
            return Optional.ofNullable(this.mComponent.get()).map(ComponentName::flattenToShortString).orElse("None");
        }

        public void setState(ServiceConnectionState state) {
            AppLog.info(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "setState to " + state + ", from " + this.mState);
            this.mState = state;
        }

        public ServiceConnectionState getState() {
            return this.mState;
        }

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName component, IBinder binder) {
            AppLog.info(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "onServiceConnected");
            this.mComponent.set(component);
            LangPackFuncs langPackFuncs = LangPackFuncs.this;
            int i = LangPackServiceConstants.TRANSACTION_FLAGS;
            ILangPackService iLangPackService = null;
            if (binder != null) {
                IInterface iInterface = binder.queryLocalInterface("com.samsung.android.bixby.language.ILangPackService");
                if (iInterface == null || !(iInterface instanceof ILangPackService)) {
                    LangPackServiceProxy langPackServiceProxy = new LangPackServiceProxy();
                    langPackServiceProxy.remote = binder;
                    iLangPackService = langPackServiceProxy;
                } else {
                    iLangPackService = (ILangPackService) iInterface;
                }
            }
            LangPackFuncs.setLangPackService(langPackFuncs, iLangPackService);
            setState(ServiceConnectionState.CONNECTED);
        }

        @Override // android.content.ServiceConnection
        public void onNullBinding(ComponentName componentName) {
            this.mComponent.set(null);
            AppLog.warn(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "onNullBinding");
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
            AppLog.info(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "onServiceDisconnected");
            this.mComponent.set(null);
            setState(ServiceConnectionState.DISCONNECTED);
            LangPackFuncs.setLangPackService(LangPackFuncs.this, null);
        }

        @Override // android.content.ServiceConnection
        public void onBindingDied(ComponentName componentName) {
            AppLog.warn(LangPackFuncs.TAG, String.valueOf(this.prefixLog) + "onBindingDied ");
            this.mComponent.set(null);
            setState(ServiceConnectionState.DISCONNECTED);
        }
    }

    /**
     * Static setters that the inner connection callbacks use to publish or clear the service
     * references the request methods read.
     */
    public static void setLangPackService(LangPackFuncs instance, ILangPackService service) {
        instance.mLangPackService = service;
    }

    public static void setNLEpdService(LangPackFuncs instance, INlEpdService service) {
        instance.mNLEpdService = service;
    }

    @Override
    public boolean setCensorFilter(boolean on, long timeout) throws RemoteException, InterruptedException, TimeoutException {
        long waiting = waitingBinding(timeout);
        ILangPackService service = this.mLangPackService;
        if (service != null) {
            try {
                boolean result = ((LangPackServiceProxy) service).setCensorFilter(on);
                AppLog.info(TAG, "setCensoredOption:" + on + ", result : " + result);
                return result;
            } catch (RemoteException e) {
                throw new RemoteException("LangPackService has remote-invocation errors with setCensorFilter. " + e.getMessage());
            }
        }
        if (waiting != 0) {
            throw new TimeoutException(NumberText.prefixed(waiting, "LangPackService is null after "));
        }
        throw new NullPointerException("LangPackService is null");
    }

    @Override // java.lang.AutoCloseable
    public void close() {
        if (!isIdle()) {
            inactive();
        }
    }

    @Override
    public void release() {
        AppLog.debug(TAG, "release @" + hashCode() + " call unbind. locale : " + this.mLocale);
        this.mServiceConnection.setState(ServiceConnectionState.DISCONNECTING);
        unbind(this.mContext);
        NLEpdServiceConnection.unbindConnection(this.mNLEpdServiceConnection, this.mContext);
        mLocalizedPool.remove(this.mLocale);
    }

    /**
     * Logs and delegates unchanged. The choice between plain and rejection post-processing is made
     * inside getAsrPostProcessJsonWithRejection.
     */
    private String getAsrPostProcessJson(String asrHypothesisJson, SttConfiguration sttConfiguration, Map<String, Set<String>> versionMap, long timeout, String asrMode) throws RemoteException, InterruptedException, TimeoutException {
        AppLog.info(TAG, "getAsrPostProcessJson @" + hashCode());
        return getAsrPostProcessJsonWithRejection(asrHypothesisJson, sttConfiguration, versionMap, timeout, asrMode);
    }

    /**
     * Waits for the binding, then sends the hypothesis JSON together with an extraInfo JSON built
     * by Gson from SttConfigExtender. The rejection call, which also passes versionMap, is used
     * only when isEnabledRejection holds; otherwise the plain call is used. A malformed hypothesis
     * is logged and yields an empty string, which makes the JSONObject constructor in getAsrData
     * throw JSONException.
     */
    private String getAsrPostProcessJsonWithRejection(String asrHypothesisJson, SttConfiguration sttConfiguration, Map<String, Set<String>> versionMap, long timeout, String asrMode) throws RemoteException, InterruptedException, TimeoutException {
        AppLog.info(TAG, "getAsrPostProcessJsonWithRejection @" + hashCode() + ", bind timeout : " + timeout);
        long waiting = waitingBinding(timeout);
        if (this.mLangPackService != null) {
            String resultJson;
            try {
                AppLog.secure(TAG, "input : " + asrHypothesisJson + ", " + versionMap);
                // The hypothesis is parsed only to read and log its text field. The service
                // receives the original string.
                JSONObject jParse = new JSONObject(asrHypothesisJson);
                String asrRawText = jParse.optString("text");
                AppLog.secure(TAG, "asr core result text : " + asrRawText);
                AppLog.info(TAG, "asr core result(" + this.mLocale + ") length : " + asrRawText.length());
                Gson gson = new Gson();
                SttConfiguration.Builder builder = new SttConfiguration.Builder();
                // A null configuration is replaced by a default one from SttConfiguration.Builder,
                // so SttConfigExtender never receives null.
                String extraInfo = gson.toJson(new SttConfigExtender(Optional.ofNullable(sttConfiguration).orElseGet(builder::build), asrMode));
                AppLog.info(TAG, "extraInfo : " + extraInfo);
                if (isEnabledRejection(versionMap, sttConfiguration)) {
                    resultJson = ((LangPackServiceProxy) this.mLangPackService).getAsrPostProcessJsonWithRejection(asrHypothesisJson, extraInfo, versionMap);
                } else {
                    resultJson = ((LangPackServiceProxy) this.mLangPackService).getAsrPostProcessJson(asrHypothesisJson, extraInfo);
                }
            } catch (RemoteException e) {
                throw new RemoteException("LangPackService has remote-invocation errors with getAsrPostProcessJson. " + e.getMessage());
            } catch (JSONException e2) {
                AppLog.warn(TAG, "exception on getting text from asr core result" + e2.getMessage());
                resultJson = "";
            }
            return resultJson;
        }
        if (waiting != 0) {
            throw new TimeoutException(NumberText.prefixed(waiting, "LangPackService is null after "));
        }
        throw new NullPointerException("LangPackService is null");
    }

    @Override
    public SttResult getAsrData(OnDeviceASRResponse asrResponse, boolean receivedJson, long timeout) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        return getAsrData(asrResponse, receivedJson, timeout, null);
    }

    @Override
    public SttResult getAsrData(OnDeviceASRResponse asrResponse, boolean receivedJson, long timeout, SttConfiguration sttConfiguration) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        // A null versionMap keeps rejection disabled, because isEnabledRejection returns false for
        // it.
        return getAsrData(asrResponse, receivedJson, timeout, sttConfiguration, null);
    }

    @Override
    public SttResult getAsrData(OnDeviceASRResponse asrResponse, boolean receivedJson, long timeout, SttConfiguration sttConfiguration, Map<String, Set<String>> versionMap) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        // Fills in the NONE core mode name as the asrMode.
        return getAsrData(asrResponse, receivedJson, timeout, sttConfiguration, versionMap, ASRCoreMode.NONE.name());
    }

    @Override
    public SttResult getAsrData(OnDeviceASRResponse asrResponse, boolean receivedJson, long timeout, SttConfiguration sttConfiguration, Map<String, Set<String>> versionMap, String asrMode) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        Bundle versions = new Bundle();
        ArrayList<String> segmentedText = new ArrayList<>();
        ArrayList<String> nonSegmentedText = new ArrayList<>();
        boolean isAccepted;
        boolean hasSlot;
        boolean invalidWakeup;
        boolean eLoadClm;
        String resultJson;
        String text;
        String extraToken;
        String ePlmHit;
        String ePlmSync;
        String extHypothesis;
        boolean eLoadPlm;
        boolean rejected;
        String rawText;
        String metaData;
        String itnText;
        String extra;
        if (receivedJson) {
            AppLog.info(TAG, "getAsrData with Json");
            resultJson = getAsrPostProcessJson(asrResponse.getJson(), sttConfiguration, versionMap, timeout, asrMode);
            AppLog.secure(TAG, "resultJson:" + resultJson);
            JSONObject jObject = new JSONObject(resultJson);
            // text is required: getString throws JSONException when the key is missing, unlike the
            // optional fields below.
            text = jObject.getString("text");
            // isAccepted and rejected are both read from the "rejected" key, so they are always
            // opposites. A missing key means accepted and not rejected.
            isAccepted = !jObject.optBoolean("rejected", false);
            extra = jObject.optString("extra", "");
            extraToken = jObject.optString("extraToken", "");
            rawText = jObject.optString("rawText", "");
            metaData = jObject.optString("metaData");
            JSONObject versionsJson = jObject.optJSONObject("versions");
            extHypothesis = jObject.optString("extHypothesis");
            hasSlot = jObject.optBoolean("has_slot");
            rejected = jObject.optBoolean("rejected");
            invalidWakeup = jObject.optBoolean("invalidWakeup");
            itnText = jObject.optString("itnText");
            eLoadPlm = jObject.optBoolean("eLoadPlm");
            eLoadClm = jObject.optBoolean("eLoadClm");
            ePlmHit = jObject.optString("ePlmHit", "");
            ePlmSync = jObject.optString("ePlmSync", "");
            if (versionsJson != null) {
                // Each versions entry is copied into the Bundle as a string, so a non-string value
                // is stored as its string form.
                versionsJson.keys().forEachRemaining(key -> versions.putString(key, versionsJson.optString(key)));
            }
            // Each segData entry must have a text field. Entries flagged isSegmented go to
            // segmentedText, and the rest, including entries with no flag, go to nonSegmentedText.
            // For [{text:"a",isSegmented:true},{text:"b"}] the lists are ["a"] and ["b"].
            JSONArray segDataJson = jObject.optJSONArray("segData");
            if (segDataJson != null) {
                for (int i = 0; i < segDataJson.length(); i++) {
                    JSONObject sd = segDataJson.getJSONObject(i);
                    String segText = sd.getString("text");
                    if (sd.optBoolean("isSegmented")) {
                        segmentedText.add(segText);
                    } else {
                        nonSegmentedText.add(segText);
                    }
                }
            } else {
                AppLog.warn(TAG, "segData is NULL");
            }
        } else {
            AppLog.info(TAG, "getAsrData with text");
            // getItn returns an empty string for blank input, or for a missing service when no
            // wait happened. A wait that ran out throws TimeoutException instead.
            text = getItn(asrResponse.getText(), timeout);
            isAccepted = true;
            rawText = "";
            metaData = "";
            itnText = "";
            extra = "";
            extHypothesis = "";
            ePlmHit = "";
            ePlmSync = "";
            resultJson = "";
            extraToken = "";
            rejected = false;
            hasSlot = false;
            eLoadPlm = false;
            eLoadClm = false;
            invalidWakeup = false;
        }
        AsrData data = new AsrData(text, asrResponse.getConfidence(), asrResponse.isFinal(), isAccepted, extra, (int) asrResponse.latency, rawText, versions, metaData, rejected, hasSlot, extHypothesis, eLoadPlm, eLoadClm, ePlmHit, ePlmSync, resultJson, invalidWakeup, extraToken, segmentedText, nonSegmentedText);
        // itnText is set only on the JSON path. When it is present, it and the extra timing string
        // are attached as extra data under the forNlExecution keys.
        if (!TextUtils.isEmpty(itnText)) {
            Bundle extraData = new Bundle();
            extraData.putString("forNlExecution", itnText);
            extraData.putString("forNlExecution_TimingInfo", extra);
            data.setExtraData(extraData);
        }
        return data;
    }

    /**
     * Skips the service entirely for null or whitespace-only input. Otherwise it sends transaction
     * code 1 with the input string, returns the string read from the reply, and recycles both
     * parcels. When the service is still missing, it throws TimeoutException only if it actually
     * waited, and otherwise returns an empty string where the other requests would throw
     * NullPointerException.
     */
    private String getItn(String input, long timeout) throws RemoteException, InterruptedException, TimeoutException {
        if (input != null && !input.trim().isEmpty()) {
            AppLog.debug(TAG, "getItn::timeout:" + timeout);
            long waiting = waitingBinding(timeout);
            AppLog.debug(TAG, "getItn::waiting:" + waiting);
            if (this.mLangPackService != null) {
                try {
                    LangPackServiceProxy proxy = (LangPackServiceProxy) this.mLangPackService;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    String str = "";
                    try {
                        _data.writeInterfaceToken("com.samsung.android.bixby.language.ILangPackService");
                        _data.writeString(input);
                        proxy.remote.transact(1, _data, _reply, 0);
                        _reply.readException();
                        str = _reply.readString();
                        return str;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (RemoteException e) {
                    throw new RemoteException("LangPackService has remote-invocation errors with getItn. " + e.getMessage());
                }
            }
            if (waiting != 0) {
                throw new TimeoutException(NumberText.prefixed(waiting, "LangPackService is null after "));
            }
            return "";
        }
        AppLog.debug(TAG, "input string is empty. so skip calling getItn");
        return "";
    }

    /**
     * True only when versionMap is non-null and the configuration's wakeup is a SpotterInfo. A
     * null configuration, a null wakeup or any other wakeup type gives false.
     */
    private boolean isEnabledRejection(Map<String, Set<String>> versionMap, SttConfiguration sttConfig) {
        if (versionMap == null) {
            return false;
        }
        return Optional.ofNullable(sttConfig).map(SttConfiguration::getWakeup).map(wakeupInfo -> wakeupInfo instanceof SpotterInfo).orElse(Boolean.FALSE);
    }
}
