/*
 * Keeps one bound connection per locale tag to a speech data service found by intent action, and
 * forwards model, audio and candidate requests to it. getInstance hands out the per-locale object,
 * and activate raises a usage counter and binds. Each request method waits briefly for the binder,
 * calls the service if it is alive, then lowers the counter in finally. The service field is set
 * and cleared by the ServiceConnection callbacks and read by request threads. release marks the
 * object dead, unbinds it and drops it from the shared map, so a later getInstance builds a fresh
 * one.
 */
package com.samsung.pds.func;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.samsung.android.bixby.asr.AsrPdssService;
import com.samsung.pds.sync2.SyncSource;
import com.samsung.phoebus.utils.Logger2;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class PdssServiceFunc {
    /**
     * Shared across all locales and keyed by the locale tag passed to getInstance; release removes
     * the entry.
     */
    private static final Map<String, PdssServiceFunc> instances = new ConcurrentHashMap<>();
    private final Context context;
    /**
     * Raised once per activate and lowered once in the finally block of each request method;
     * isIdle reports whether it is zero.
     */
    private final AtomicInteger activeCount = new AtomicInteger();
    private final String locale;
    /**
     * Written only by the connection callbacks and read by request threads; null until connected
     * and again after a disconnect.
     */
    private AsrPdssService service;
    /**
     * Once true it is never reset, so bind does nothing for the rest of this object's life,
     * including the rebind attempted from onBindingDied.
     */
    private boolean released = false;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger2.debug("PdssServiceFunc", "onServiceConnected");
            service = AsrPdssService.AsrPdssStub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger2.debug("PdssServiceFunc", "onServiceDisconnected");
            // Cleared so isConnected turns false and request methods skip the remote call until a
            // new connection arrives.
            service = null;
        }

        @Override
        public void onBindingDied(ComponentName name) {
            Logger2.error("PdssServiceFunc", "onBindingDied : " + name);
            // Tries a fresh bind with the same context and locale; bind returns early if release
            // has already run.
            bind(context, locale);
        }

        @Override
        public void onNullBinding(ComponentName name) {
            Logger2.error("PdssServiceFunc", "onNullBinding : " + name);
        }
    };
    private PdssServiceFunc(Context context, String locale) {
        Logger2.info("PdssServiceFunc", "constructor.");

        this.context = context;
        this.locale = locale;
    }

    /**
     * Maps the sync source to the category string sent to fetchCandidates: Contacts gives contact,
     * Applications and Launchable give app, and every other source falls through to iot.
     */
    private String toCategoryName(SyncSource src) {
        switch (src) {
            case Contacts:
                return "contact";
            case Applications:
            case Launchable:
                return "app";
            default:
                return "iot";
        }
    }

    /**
     * The containsKey check skips the lock when an instance already exists, and computeIfAbsent
     * inside the lock creates one per locale. The context from the first caller for a locale is
     * kept for that instance's life.
     */
    static PdssServiceFunc getInstance(Context context, String locale) {
        if (!instances.containsKey(locale)) {
            synchronized (instances) {
                return instances.computeIfAbsent(locale, s -> new PdssServiceFunc(context, s));
            }
        }
        return instances.get(locale);
    }

    /**
     * Gson target for each candidate JSON string; only plmTokens is read, and displayName is
     * parsed but unused.
     */
    private static class GenData {
        String displayName;
        List<String> plmTokens;

        /**
         * Joins tokens with commas in list order, so [a, b] becomes a,b. A JSON entry without
         * plmTokens leaves the field null and this throws NullPointerException, which
         * processNluGeneration catches.
         */
        public String getTokens() {
            return plmTokens.parallelStream().collect(Collectors.joining(","));
        }
    }

    private List<String> convertToTokens(List<String> jsonStringList) {
        Gson converter = new Gson();
        // The stream is ordered and toList collects in encounter order, so even with parallel
        // mapping output i still matches JSON string i.
        return jsonStringList.parallelStream()
                .map(s -> converter.fromJson(s, GenData.class).getTokens())
                .collect(Collectors.toList());
    }

    private void decrementActiveCount() {
        Logger2.info("PdssServiceFunc", "inactive @" + hashCode());
        activeCount.decrementAndGet();
        Logger2.info("PdssServiceFunc", "inactive:" + activeCount.get());
    }

    /**
     * Splits the list into consecutive sublist views of at most CHUNK_SIZE, rounding the count up.
     * For example, 1201 items with 500 gives (1201+499)/500 = 3 chunks of 500, 500 and 201; an
     * empty list gives none.
     */
    private List<List<String>> partition(List<String> contacts, final int CHUNK_SIZE) {
        return IntStream.range(0, (contacts.size() + CHUNK_SIZE -1) / CHUNK_SIZE)
                .mapToObj(index -> contacts.subList(index * CHUNK_SIZE,
                        Math.min((index + 1) * CHUNK_SIZE, contacts.size())))
                .collect(Collectors.toList());
    }

    private void unbindService(Context context) {
        Logger2.error("PdssServiceFunc", "unbind : " + connection);
        Optional.ofNullable(connection).ifPresent(context::unbindService);
    }

    /**
     * Polls up to 20 times with a 20 ms sleep, so it waits at most about 400 ms and returns as
     * soon as the callback sets service; an interrupt ends the wait early. Callers must still
     * check isConnected, since the service may not be ready.
     */
    private void waitForService() {
        Logger2.debug("PdssServiceFunc", "[PDSS]waitService START");
        try {
            for (int i = 0; i < 20 && service == null; i++) {
                Thread.sleep(0x14);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logger2.debug("PdssServiceFunc", "waitService :: " + service);
        Logger2.debug("PdssServiceFunc", "[PDSS]waitService END");
    }

    /**
     * Must come before a request method, because every request method lowers the counter in
     * finally; the bind here is skipped when already connected or released.
     */
    void activate() {
        Logger2.info("PdssServiceFunc", "active @" + hashCode());
        activeCount.incrementAndGet();
        Logger2.info("PdssServiceFunc", "active:" + activeCount.get());

        bind(context, locale);
    }

    /**
     * Sends the token list to deleteModels and returns its result. Returns -1 when no live binder
     * appeared within the wait or the remote call threw.
     */
    public int generateClmPair(List<String> tokens) {
        try {
            waitForService();
            if (!isConnected()) {
                return -1;
            }
            Logger2.debug("PdssServiceFunc", "generateClmPairWithTokens tokens >> " + tokens);
            int result = service.deleteModels(tokens);
            Logger2.info("PdssServiceFunc", "generateClmPairWithTokens result" + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        } finally {
            decrementActiveCount();
        }
    }

    /**
     * Returns null when the service is not connected or the call throws.
     */
    public Uri getArpaUri(String src) {
        Logger2.info("PdssServiceFunc", "[PDSS]getArpaUri START :: tag " + src);
        Uri result = null;
        try {
            waitForService();
            if (isConnected()) {
                result = service.getModelUri(src);
            }
            Logger2.info("PdssServiceFunc", "getArpaUri :: " + result);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        } finally {
            decrementActiveCount();
        }
        Logger2.info("PdssServiceFunc", "[PDSS]getArpaUri END");
        return result;
    }

    boolean isConnected() {
        // Reads the field once, so a disconnect callback clearing it between the null check and
        // asBinder cannot cause a null dereference.
        IInterface current = service;
        return current != null && current.asBinder().isBinderAlive();
    }

    boolean isIdle() {
        return activeCount.get() == 0;
    }

    /**
     * Returns -999 when the file cannot be opened, the service is not connected or the call fails.
     * The descriptor is opened read-only before the wait and is closed by try-with-resources once
     * submitAudio returns.
     */
    public int postGeneratePlmFile(String tag, File file, PendingIntent pi) {
        int result = -999;
        Logger2.info("PdssServiceFunc", "[PDSS]postGeneratePLM(file) START :: tag " + tag);
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
            Logger2.debugSecure("PdssServiceFunc", "postGeneratePLM :: " + pfd.getStatSize());
            waitForService();
            if (isConnected()) {
                result = service.submitAudio(tag, pfd, pi);
            }
        } catch (RemoteException | IOException e) {
            e.printStackTrace();
        } finally {
            decrementActiveCount();
        }
        Logger2.info("PdssServiceFunc", "[PDSS]postGeneratePLM END,  " + result);
        return result;
    }

    /**
     * Passes the whole map in one enqueueRequest call and returns its request id, or -999 if the
     * service is not connected or the call fails.
     */
    public int postGeneratePlm(String tag, Map<String, List<String>> dataMap, PendingIntent result) {
        int requestId = -999;
        Logger2.info("PdssServiceFunc", "[PDSS]postGeneratePLM START :: tag " + tag + ", dataCnt " + dataMap.size());
        try {
            Logger2.debugSecure("PdssServiceFunc", "postGeneratePLM :: " + dataMap);
            waitForService();
            if (isConnected()) {
                requestId = service.enqueueRequest(tag, dataMap, result);
            }
            Logger2.info("PdssServiceFunc", "postGeneratePLM :: " + requestId);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            decrementActiveCount();
        }
        Logger2.info("PdssServiceFunc", "[PDSS]postGeneratePLM END,  " + requestId);
        return requestId;
    }

    /**
     * Synchronized with release, so a bind cannot start while release is setting released and
     * unbinding.
     */
    synchronized void bind(Context context, String locale) {
        Logger2.debug("PdssServiceFunc", "prepare, released : " + released);

        if (released) {
            Logger2.error("PdssServiceFunc", "Can NOT Connect!!");
            return;
        }
        if (isConnected()) {
            Logger2.info("PdssServiceFunc", "already connected, skip binding");
            return;
        }
        // The action ends with the locale tag minus its hyphens, so en-US gives the suffix enUS.
        Intent intent = new Intent("com.samsung.android.bixby.asr.action.ASR_PDSS." + locale.replace("-", ""));
        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 0x80);
        if (list.size() > 0) {
            // bind to the first resolved service only
            for (ResolveInfo info : list) {
                if (info != null) {
                    // The process name of the resolved app is used as the target package, which
                    // makes the intent explicit.
                    String packageName = info.serviceInfo.applicationInfo.processName;
                    Logger2.debug("PdssServiceFunc", "ResolveInfo : PackageName : " + packageName);
                    intent.setPackage(packageName);
                    // Tells the service which package is binding to it.
                    intent.putExtra("android.intent.extra.PACKAGE_NAME", context.getPackageName());
                    Logger2.debug("PdssServiceFunc", "bindService : " + intent);
                    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                    break;
                }
            }
        }

        Logger2.debug("PdssServiceFunc", "prepare with " + locale);
    }

    /**
     * Sends files to fetchCandidates in chunks of 500, under the source's category and this
     * locale, and turns each returned JSON string into a comma-joined token string. A failure in
     * any chunk stops the loop, but tokens from earlier chunks are still returned; the list comes
     * back empty when not connected.
     */
    public List<String> processNluGeneration(SyncSource src, List<String> files) {
        Logger2.info("PdssServiceFunc", "[PDSS]processNLUGen START :: src " + src + ", dataCnt " + files.size());
        List<String> nlus = new ArrayList<>();
        try {
            waitForService();
            if (isConnected()) {
                final int CHUNK_SIZE = 500;
                List<List<String>> chunks = partition(files, CHUNK_SIZE);

                String category = toCategoryName(src);

                for (List<String> sub: chunks) {
                    Logger2.info("PdssServiceFunc", "sub data size : " + sub.size());
                    List<String> jsonStringList = service.fetchCandidates(category, locale, sub);
                    nlus.addAll(convertToTokens(jsonStringList));
                }
            }
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
            Logger2.error("PdssServiceFunc", "[PDSS] " + e.getMessage());
        } finally {
            decrementActiveCount();
        }
        Logger2.info("PdssServiceFunc", "[PDSS]processNLUGen END");
        return nlus;
    }

    /**
     * Synchronized with bind so no new binding starts mid-release. Setting released first stops
     * later rebinds. Unbinding an object that never bound throws IllegalArgumentException, which
     * is logged and ignored.
     */
    synchronized void release() {
        Logger2.debug("PdssServiceFunc", "release. call unbind. locale : " + locale);
        released = true;
        try {
            unbindService(context);
        } catch (IllegalArgumentException e) {
            Logger2.error("PdssServiceFunc", "unbind skipped, not bound : " + e.getMessage());
        }
        // Removing the map entry makes the next getInstance for this locale create a new,
        // unreleased object.
        PdssServiceFunc self = instances.remove(locale);
        Logger2.info("PdssServiceFunc", "released : " + locale + ", " + self);
    }
}
