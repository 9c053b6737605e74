/*
 * Keeps one shared connection per locale string to a language-pack service, found by an intent
 * query and bound asynchronously, and offers blocking calls that wait for that binding before
 * using the remote service. activate and deactivate count users and start binding; release unbinds
 * and drops the instance from the shared map. Each public query runs waitForBinding, which polls
 * the service field that the inner ServiceConnection sets from its callbacks, then calls the
 * remote interface and turns a still-null service into a TimeoutException or NullPointerException.
 * getAsrData routes a recognizer response through either JSON post-processing or plain text lookup
 * and packs the outcome into an AsrData.
 */
package com.samsung.android.recognizer.ondevice.langpack;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.samsung.android.bixby.language.LangPackService;
import com.samsung.android.recognizer.ondevice.langpack2.LangPackUtils;
import com.samsung.android.recognizer.ondevice.stt.data.AsrData;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.data.SttContext;
import com.samsung.phoebus.recognizer.AsrResult;
import com.samsung.phoebus.utils.LogHelper;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;

import com.google.gson.Gson;
import app.resource.version.SemVersion;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class LangPackConnection extends LangPackBindable implements AutoCloseable {

  private static final String TAG = "LangPackFuncs";

  /**
   * Keyed by the locale string exactly as passed, so "en-US" and "en_US" get separate connections.
   */
  private final static Map<String, LangPackConnection> instances = new ConcurrentHashMap<>();

  /**
   * Number of activate calls not yet matched by deactivate; zero means idle for isIdle and close.
   */
  private final AtomicInteger activeCount = new AtomicInteger(0);

  private final Context context;

  private final String locale;

  /**
   * Remote proxy set in onServiceConnected and cleared in onServiceDisconnected; waitForBinding
   * polls it for non-null.
   */
  private LangPackService service = null;

  private final LangPackServiceConnection connection = new LangPackServiceConnection();

  private LangPackConnection(Context context, String locale) {
    this.context = context;
    this.locale = locale;
  }

  /**
   * Both a non-null grammar map and an STT context with the flag on are needed; a null
   * configuration or context yields false.
   */
  private boolean isExtendedProcessingEnabled(Map<String, Set<String>> grammarExtraInfo, SttConfiguration sttConfiguration) {
    if (grammarExtraInfo == null) {
      return false;
    }

    return Optional
        .ofNullable(sttConfiguration)
        .map(SttConfiguration::getSttContext)
        .map(SttContext::isEnabledExtendedProcessing)
        .orElse(false);
  }

  /**
   * unbindService throws IllegalArgumentException for a connection that is not registered, such as
   * a release with no prior bind; it is only logged so release can still remove the instance.
   */
  private void unbindConnection(final Context ctx) {
    LogHelper.info(TAG, "unbind @" + hashCode());

    try {
      ctx.unbindService(connection);
    } catch (IllegalArgumentException e) {
      LogHelper.error(TAG, "IllegalArgumentException:" + e.getMessage());
    }
  }

  /**
   * Returns 0 at once when already CONNECTED; otherwise starts a bind if none is in progress, then
   * sleeps in 20 ms steps until the service appears or the elapsed total reaches the timeout. The
   * result counts whole steps, so a timeout of 50 sleeps three times and returns 60. A 0 return
   * with a null service, as with a zero or negative timeout, leads callers to throw
   * NullPointerException instead of TimeoutException.
   */
  private long waitForBinding(long timeout) throws InterruptedException {
    if (ConnectionState.CONNECTED.equals(connection.getState())) {
      LogHelper.error(TAG, "(waitingBinding)Service is connected :: " + service);
      return 0;
    }

    if (!ConnectionState.CONNECTING.equals(connection.getState())) {
      LogHelper.info(TAG, "Service is not connected or connecting. do prepare first.");
      prepare(context, locale);
    }

    LogHelper.debug(TAG, "Service Connection State : " + connection.getState());

    long bindingTime = 0;
    while (service == null && bindingTime < timeout) {
      try {
        int interval = 20;
        Thread.sleep(interval);
        bindingTime += interval;
      } catch (InterruptedException ie) {
        throw new InterruptedException("LangPackService is not created by interrupt");
      }
    }

    return bindingTime;
  }

  /**
   * Picks the package whose asr_version metadata is the highest version; null entries and entries
   * without that metadata are skipped. The comparison is strict against a 0.0.0 start, so on equal
   * versions the earlier entry wins, and a list with nothing above 0.0.0 yields the empty string.
   */
  private String findLatestLangPack(List<ResolveInfo> langpackInfo) {
    SemVersion latestVersion = LangPackUtils.parseVersion("0.0.0");
    String latestPackageName = "";

    int listSize = langpackInfo.size();
    if (listSize > 0) {
      for (ResolveInfo info : langpackInfo) {
        if (info == null) {
          LogHelper.error(TAG, "resolve info is null.");
          continue;
        }

        ApplicationInfo appInfo = info.serviceInfo.applicationInfo;
        // The process name serves as the package name that bindWithSearchAction passes to
        // setPackage.
        String pkgName = appInfo.processName;
        LogHelper.debug(TAG, "ResolveInfo : PackageName : " + pkgName);

        Bundle bundle = appInfo.metaData;
        String asrVersion = bundle != null ? bundle.getString("asr_version") : null;
        LogHelper.debug(TAG, "metadata from Langpack. asr_version : " + asrVersion);

        if (asrVersion == null) {
          LogHelper.error(TAG, "asr_version is null.");
          continue;
        }

        final SemVersion version = LangPackUtils.parseVersion(asrVersion);
        if (version.compareTo(latestVersion) > 0) {
          latestVersion = version;
          latestPackageName = pkgName;
        }
      }
    } else {
      LogHelper.info(TAG, "resolveInfo list is empty.");
    }

    LogHelper.info(TAG, "findTheLatestLangPack : " + latestPackageName);
    return latestPackageName;
  }

  private String getAsrPostProcessJson(String json,
                                       final SttConfiguration sttConfiguration, Map<String, Set<String>> grammarExtraInfo,
                                       long timeout) throws RemoteException, InterruptedException, TimeoutException {
    LogHelper.info(TAG, "getAsrPostProcessJson @" + hashCode());

    return getAsrPostProcessJsonWithRejection(json, sttConfiguration, grammarExtraInfo, timeout);
  }

  /**
   * Chooses one of three remote calls: getString when both configuration and grammar map are null,
   * queryWithParams when extended processing is enabled, and resolve otherwise. For the last two,
   * the configuration (or a default-built one when it is null) is serialized with Gson as
   * extraInfo. The flag check uses the original configuration, so a null one never selects
   * queryWithParams.
   */
  private String getAsrPostProcessJsonWithRejection(String json,
                                                    final SttConfiguration sttConfiguration,
                                                    Map<String, Set<String>> grammarExtraInfo, long timeout)
      throws RemoteException, InterruptedException, TimeoutException {
    LogHelper.info(TAG, "getAsrPostProcessJsonWithRejection @" + hashCode() + ", bind timeout : " + timeout);

    long waitingTime = waitForBinding(timeout);
    // A null service after waiting becomes a TimeoutException if time was spent polling, and a
    // NullPointerException if not.
    if (service == null) {
      if (waitingTime != 0) {
        throw new TimeoutException("LangPackService is null after " + waitingTime);
      } else {
        throw new NullPointerException("LangPackService is null");
      }
    }

    try {
      LogHelper.debugSecure(TAG, "input : " + json + ", " + grammarExtraInfo);

      if (sttConfiguration == null && grammarExtraInfo == null) {
        return service.getString(json);
      }

      final SttConfiguration rawSttConfiguration = Optional.ofNullable(sttConfiguration)
          .orElseGet(new SttConfiguration.Builder()::build);
      String extraInfo = new Gson().toJson(rawSttConfiguration);
      LogHelper.info(TAG, "extraInfo : " + extraInfo);

      return isExtendedProcessingEnabled(grammarExtraInfo, sttConfiguration) ?
          service.queryWithParams(json, extraInfo, grammarExtraInfo) :
          service.resolve(json, extraInfo);
    } catch (RemoteException re) {
      // Rewrapped with only the original message text.
      throw new RemoteException(
          "LangPackService has remote-invocation errors with getAsrPostProcessJson. " + re.getMessage());
    }
  }

  /**
   * The containsKey check runs outside the lock as a fast path; computeIfAbsent creates at most
   * one instance per locale. The context of the first caller for a locale is kept, and later
   * contexts are ignored until release removes the entry.
   */
  public static LangPackConnection getInstance(Context context, String locale) {
    if (!instances.containsKey(locale)) {
      synchronized (instances) {
        return instances.computeIfAbsent(locale, (localeIn) -> new LangPackConnection(context, localeIn));
      }
    } else {
      return instances.get(locale);
    }
  }

  /**
   * Null or blank input returns the empty string without binding. Otherwise the lookup result is
   * returned, and a null service after a zero wait also yields the empty string with no exception.
   */
  private String getItn(String input, long timeout) throws RemoteException, InterruptedException, TimeoutException {
    String result = "";
    if (input != null && !input.trim().isEmpty()) {
      LogHelper.debug(TAG, "getItn::timeout:" + timeout);
      long waitingbind = waitForBinding(timeout);
      LogHelper.debug(TAG, "getItn::waiting:" + waitingbind);

      // Read into a local so a concurrent disconnect that nulls the field cannot change the
      // reference between the check and the call.
      LangPackService langPackService = service;
      if (langPackService == null) {
        if (waitingbind != 0) {
          throw new TimeoutException("LangPackService is null after " + waitingbind);
        }
      } else {
        try {
          result = langPackService.lookup(input);
        } catch (RemoteException re) {
          throw new RemoteException("LangPackService has remote-invocation errors with getItn. " + re.getMessage());
        }
      }
    } else {
      LogHelper.debug(TAG, "input string is empty. so skip calling getItn");
    }

    return result;
  }

  public boolean isIdle() {
    return activeCount.get() == 0;
  }

  /**
   * Same wait and null handling as getAsrModelUri; opening the stream from the returned descriptor
   * can throw IOException.
   */
  public InputStream getAsrModelStream(long timeout) throws RemoteException, IOException, InterruptedException, TimeoutException {
    LogHelper.info(TAG, "getAsrModels @" + hashCode());

    long bindingTime = waitForBinding(timeout);

    LangPackService langPackService = service;
    if (langPackService == null) {
      if (bindingTime != 0) {
        throw new TimeoutException("LangPackService is null after " + bindingTime);
      } else {
        throw new NullPointerException("LangPackService is null");
      }
    }

    return langPackService.getAssetFileDescriptor().createInputStream();
  }

  /**
   * Marks DISCONNECTING first, so a later bindWithSearchAction on this object is not stopped by
   * its CONNECTED/CONNECTING check. Then it unbinds and removes the map entry, so the next
   * getInstance for the locale creates a fresh connection.
   */
  public void release() {
    LogHelper.debug(TAG, "release @" + hashCode() + " call unbind. locale : " + locale);

    connection.setState(ConnectionState.DISCONNECTING);
    unbindConnection(context);
    instances.remove(locale);
  }

  @Override
  boolean bindWithSearchAction(Context context, String locale, String action) {
    final boolean result;
    if (connection.getState() == ConnectionState.CONNECTED ||
        connection.getState() == ConnectionState.CONNECTING) {
      // Already bound or binding; do not bind again.
      LogHelper.info(TAG, "bindService called ");
      result = true;
    } else {
      LogHelper.info(TAG, "bindWithLanguagePack!");

      LogHelper.debugSecure(TAG, "searchAction : " + action);
      // Hyphens are stripped from the locale and it is appended as a suffix; for example, "en-US"
      // adds ".enUS" to the action.
      Intent intent = new Intent(action + "." + locale.replace("-", ""));
      PackageManager packageManager = context.getPackageManager();
      // GET_META_DATA is required so that findLatestLangPack can read asr_version from
      // applicationInfo.metaData.
      List<ResolveInfo> langpackInfo = packageManager
          .queryIntentServices(intent, PackageManager.GET_META_DATA);

      final int listSize = langpackInfo.size();
      if (listSize > 0) {
        final String packageName = findLatestLangPack(langpackInfo);
        if (!TextUtils.isEmpty(packageName)) {
          intent.setPackage(packageName);
          // Tells the service which package is binding.
          intent.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());

          // Mark as connecting before bindService() is called.
          connection.setState(ConnectionState.CONNECTING);

          // bindService() returns immediately; the service is connected asynchronously.
          context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
          LogHelper.debug(TAG, "bindService");

          // true means a bind was requested, not that the service is already connected.
          result = true;
        } else {
          LogHelper.error(TAG, "packageName is not available. This log should be never called.");
          result = false;
        }
      } else {
        LogHelper.error(TAG, "Langpack is not found.");
        result = false;
      }
    }

    LogHelper.info(TAG, "bindWithBixbyLanguagePack : " + result);

    return result;
  }

  @Override
  public void close() {
    if (!isIdle()) {
      deactivate();
    }
  }

  /**
   * Counts one user, then calls prepare, which binds only when the state is neither CONNECTED nor
   * CONNECTING, so repeated activations do not rebind.
   */
  public void activate() {
    LogHelper.info(TAG, "active @" + hashCode());
    activeCount.incrementAndGet();
    prepare(context, locale);
    LogHelper.info(TAG, "active:" + activeCount.get());
  }

  /**
   * With disablePrivateEntries set, the service post-processes the recognizer's JSON and the
   * returned JSON fills the fields. Otherwise only the plain text goes through getItn, and the
   * other fields keep their defaults, such as isReliable true and an empty versions bundle.
   * Confidence, finality and latency always come from asrResponse, with latency truncated to int.
   */
  public AsrResult getAsrData(OnDeviceASRResponse asrResponse,
                               boolean disablePrivateEntries, long timeout,
                               final SttConfiguration sttConfiguration, Map<String, Set<String>> grammarExtraInfo)
      throws RemoteException, InterruptedException, TimeoutException, JSONException {
    String json;
    String textProcessed;
    boolean isReliable = true;
    String extra = "";
    String rawText = "";
    Bundle versionInfo = new Bundle();
    String metaData = "";
    boolean isRejected = false;
    String extraHypothesis = "";
    boolean hasSlot = false;
    String resultJson = "";
    boolean eLoadPlm = false;
    boolean eLoadClm = false;
    String ePlmHit = "";
    String ePlmSync = "";
    boolean invalidWakeup = false;

    if (disablePrivateEntries) {
      LogHelper.info(TAG, "getAsrData with Json");
      json = asrResponse.getJson();
      resultJson = getAsrPostProcessJson(json, sttConfiguration, grammarExtraInfo, timeout);
      LogHelper.debugSecure(TAG, "resultJson:" + resultJson);

      JSONObject jsonObject = new JSONObject(resultJson);
      // text is required, so a missing key throws JSONException; the other keys fall back to
      // defaults.
      textProcessed = jsonObject.getString("text");
      // isReliable is the inverse of rejected, which is also stored directly as isRejected.
      isReliable = !jsonObject.optBoolean("rejected", false);
      extra = jsonObject.optString("extra", "");
      rawText = jsonObject.optString("rawText", "");
      metaData = jsonObject.optString("metaData");
      JSONObject versionObj = jsonObject.optJSONObject("versions");
      extraHypothesis = jsonObject.optString("extHypothesis");
      hasSlot = jsonObject.optBoolean("has_slot");
      isRejected = jsonObject.optBoolean("rejected");
      invalidWakeup = jsonObject.optBoolean("invalidWakeup");
      eLoadPlm = jsonObject.optBoolean("eLoadPlm");
      eLoadClm = jsonObject.optBoolean("eLoadClm");
      ePlmHit = jsonObject.optString("ePlmHit", "");
      ePlmSync = jsonObject.optString("ePlmSync", "");

      if (versionObj != null) {
        // Each versions entry is copied into the bundle as a string under the same key.
        versionObj.keys().forEachRemaining((key) -> versionInfo.putString(key, versionObj.optString(key)));
      }
    } else {
      LogHelper.info(TAG, "getAsrData with text");
      textProcessed = getItn(asrResponse.getText(), timeout);
    }

    return new AsrData(
        textProcessed, asrResponse.getConfidence(), asrResponse.isFinal()
        , isReliable, extra, (int) asrResponse.latency, rawText, versionInfo, metaData
        , isRejected, hasSlot, extraHypothesis, eLoadPlm, eLoadClm, ePlmHit, ePlmSync, resultJson, invalidWakeup);
  }

  /**
   * Asks first for a URI specific to this app's package and falls back to the service's general
   * URI when that is null.
   */
  public Uri getAsrModelUri(long timeout) throws RemoteException, InterruptedException, TimeoutException {
    LogHelper.info(TAG, "getAsrModels @" + hashCode());

    long bindingTime = waitForBinding(timeout);

    LangPackService langPackService = service;
    if (langPackService == null) {
      if (bindingTime != 0) {
        throw new TimeoutException("LangPackService is null after " + bindingTime);
      } else {
        throw new NullPointerException("LangPackService is null");
      }
    }

    try {
      Uri asrModels = langPackService.getUriFor(context.getPackageName());
      if (asrModels == null) {
        LogHelper.error(TAG, "call getAsrModels() ");
        asrModels = service.getUri();
      }
      return asrModels;
    } catch (RemoteException re) {
      throw new RemoteException("LangPackService has remote-invocation errors with getAsrModels. " + re.getMessage());
    }
  }

  /**
   * Pairs with activate; once the count returns to zero, isIdle reports true.
   */
  public void deactivate() {
    LogHelper.info(TAG, "inactive @" + hashCode());
    activeCount.decrementAndGet();
    LogHelper.info(TAG, "inactive:" + activeCount.get());
  }

  /**
   * IDLE applies before the first bind and DISCONNECTED after the binding dies or the service
   * drops; only CONNECTING and CONNECTED stop bindWithSearchAction from binding again.
   */
  private enum ConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
  }

  private class LangPackServiceConnection implements ServiceConnection {

    /**
     * Written by the binding callbacks, bindWithSearchAction and release; waitForBinding reads it
     * to decide whether to call prepare.
     */
    private ConnectionState state;

    LangPackServiceConnection() {
      this.state = ConnectionState.IDLE;
    }

    public ConnectionState getState() {
      return state;
    }

    public void setState(ConnectionState state) {
      LogHelper.info(TAG, "setState to " + state + ", from " + this.state);
      this.state = state;
    }

    @Override
    public void onBindingDied(ComponentName name) {
      LogHelper.error(TAG, "onBindingDied");

      setState(ConnectionState.DISCONNECTED);
    }

    @Override
    public void onNullBinding(ComponentName name) {
      // Only logs: the state stays CONNECTING and service stays null, so waitForBinding keeps
      // polling until its timeout.
      LogHelper.error(TAG, "onNullBinding");
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      LogHelper.info(TAG, "onServiceConnected");
      // Setting service is what ends the polling loop in waitForBinding; it is assigned before the
      // state turns CONNECTED.
      service = LangPackService.Stub.asInterface(binder);

      setState(ConnectionState.CONNECTED);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      LogHelper.info(TAG, "onServiceDisconnected");

      setState(ConnectionState.DISCONNECTED);

      // After this, the next waitForBinding sees DISCONNECTED and calls prepare to bind again.
      service = null;
    }
  }
}
