/*
 * Wraps a native text front end that normalizes text and converts it to phonemes, and decides
 * which installed voice data feeds it. The constructor loads the native handle and builds
 * mVoiceMap, keyed by an ISO-3 "language-COUNTRY" string, from two sources: content providers in
 * separately installed language-pack apps, and directories under a fixed system folder.
 * setLanguage picks an entry, loads its engine library into the handle and passes open file
 * descriptors of its data files to the native side. getTN and getG2P then run against that state.
 * A package broadcast receiver triggers reload when a language pack changes, and destroy must come
 * last.
 */
package com.samsung.android.ttsservice.frontend.engine;

import common.LogModule;
import common.MetadataKey;
import common.VoiceType;

import config.ConfigParser;

import files.DataUtils;

import item.ConfigItem;

import langinfo.VoiceLangInfo;

import section.ConfigSection;

import util.HashUtil;
import util.LatencyPhase;
import util.LatencyTracker;
import util.LocaleCodeUtil;
import util.LocaleConstants;
import util.LogLevel;
import util.Logger2;

import voicedata.VoiceEntry;
import voicedata.VoiceSourceType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.samsung.android.ttsservice.frontend.ref.VoiceDataInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Most public methods are synchronized on this instance, so setLanguage, reload, getTN and getG2P
 * never overlap. mVoiceMap is also locked on its own monitor by the map helpers, which call each
 * other while already holding the instance lock.
 */
public class FrontEnd {
    /**
     * Used for receiver registration, package queries, content-provider access and the signature
     * hash. Every use happens after the constructor stores it.
     */
    private Context mContext = null;

    /**
     * Holds the key of the voice handed to the native side, such as "eng-USA". setVoice sets it to
     * null while the native state is replaced, and only writes the key after native setLanguage
     * succeeds.
     */
    private String mCurrentLocale = "";
    private String mEngineVersion = "";
    private String mModelVersion = "";
    /**
     * -1 means native_initialize threw, and 0 means native_terminate has run. checkNativeHandle
     * refuses only 0, so once terminated the checked wrappers skip their native calls.
     */
    private long mNativeHandle;
    /**
     * In the shown code this value is only a tag in log lines, used to tell instances apart.
     */
    private int mEngineID = hashCode();
    /**
     * destroy sets this to null. getSupportLanguages and initVoiceMap then create a new map before
     * using it.
     */
    private HashMap<String, VoiceEntry> mVoiceMap = new HashMap<>();
    /**
     * Computed once in the constructor from this app's own signing hash. getTN and getG2P use it
     * to encrypt text before the secure log call.
     */
    public String ENCRYPT_KEY = null;

    static {
        System.loadLibrary("smtfeloaderex");
    }

    /**
     * Each of these takes the handle returned by initialize. Callers go through the native_*
     * wrappers below, which catch UnsatisfiedLinkError and other exceptions and return a default
     * value: -1, false or null.
     */
    private native long initialize(int engineId);

    private native int loadEngine(long handle, String enginePath);

    private native int setLanguage(long handle, VoiceDataInfo[] infos);

    private native String normalize(long handle, String text);

    private native String g2p(long handle, String text);

    private native String getProperty(long handle, String property);

    private native int unloadEngine(long handle);

    private native int terminate(long handle);

    private native int getVersion(long handle);

    private native boolean isPreloadAvailableLanguage(long handle, String language, String country);

    /**
     * The order matters. The native handle must exist before initVoiceMap, because that scan calls
     * native_loadEngine and native_isPreloadAvailableLanguage, which skip their work when the
     * handle is 0.
     */
    public FrontEnd(Context context) {
        Logger2.info(LogModule.FRONT_END, "[%d] create.", Integer.valueOf(this.mEngineID));
        this.mContext = context;
        this.mNativeHandle = native_initialize();
        // Construction continues even after this error. The voice scan then runs with whatever
        // handle value came back.
        if (this.mNativeHandle == -1) {
            Logger2.error(LogModule.FRONT_END, "[%d] Fail to native_initialize.", Integer.valueOf(this.mEngineID));
        }
        // Builds the initial voice list so that getSupportLanguages and setLanguage have entries
        // right after construction.
        initVoiceMap();
        // One filter covers added, removed and changed packages, narrowed to the language-pack
        // name prefix. onReceive applies a stricter regex before it reloads anything.
        IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_CHANGED");
        filter.addDataScheme("package");
        filter.addDataSchemeSpecificPart("com.samsung.SMT.lang", 1);
        this.mContext.registerReceiver(this.mReceiver, filter);
        // Set last, so it is still null during the voice scan. The scan does no encrypted logging.
        this.ENCRYPT_KEY = HashUtil.getSignatureHash(this.mContext, this.mContext.getPackageName());
    }

    /**
     * Unregistering comes first so that a late broadcast cannot call reload on a terminated
     * engine. The engine is unloaded before terminate, because native_terminate zeroes the handle
     * and native_unloadEngine would then skip its native call.
     */
    public synchronized void destroy() {
        Logger2.info(LogModule.FRONT_END, "[%d] destroy.", Integer.valueOf(this.mEngineID));
        try {
            this.mContext.unregisterReceiver(this.mReceiver);
        } catch (IllegalArgumentException e) {
            Logger2.debug(LogModule.FRONT_END, "[%d] ReceiverLangPackChanged is already unregistered.", Integer.valueOf(this.mEngineID));
        }
        native_unloadEngine();
        native_terminate();
        if (this.mVoiceMap != null) {
            this.mVoiceMap.clear();
        }
        // After this, getVoice returns null, so getTN and getG2P report that no language is
        // loaded. getSupportLanguages would rebuild the map.
        this.mVoiceMap = null;
    }

    /**
     * setLanguage uses this form. Only reload forces a load again.
     */
    private boolean setVoice(String locale) {
        return setVoice(locale, false);
    }

    private boolean setVoice(String locale, boolean forceLoad) {
        // Accepts only three lowercase letters, a hyphen and three uppercase letters. For example,
        // "eng-USA" passes, while "en-US" and "eng_USA" are rejected before any lookup.
        if (!LocaleConstants.isNotEmpty(locale) || !locale.matches("^[a-z]{3}-[A-Z]{3}$")) {
            Logger2.error(LogModule.FRONT_END, "[%d] Invalid format : %s", Integer.valueOf(this.mEngineID), locale);
            return false;
        }
        VoiceLangInfo langInfo;
        if (TextUtils.isEmpty(locale)) {
            langInfo = null;
        } else {
            // Splits on '-' or '_'. The two parts go through the LocaleCodeUtil converters, and
            // the converted values form the map key.
            StringTokenizer tokenizer = new StringTokenizer(locale, "-_");
            String language = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
            String country = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
            String iso3Language = LocaleCodeUtil.toIso3Language(language);
            String iso3Country = LocaleCodeUtil.toIso3Country(country);
            langInfo = new VoiceLangInfo();
            langInfo.name = "";
            langInfo.type = VoiceType.UNKNOWN;
            langInfo.language = iso3Language;
            langInfo.country = iso3Country;
        }
        String key;
        if (langInfo == null) {
            key = "";
        } else {
            key = (String) langInfo.language + "-" + (String) langInfo.country;
        }
        // Returns early when the requested key already matches the loaded voice, compared
        // case-insensitively. reload passes forceLoad so that loading runs again after a rescan.
        if (!forceLoad && getCurrentVoice() != null) {
            VoiceEntry currentVoice = getCurrentVoice();
            if ((currentVoice.language + "-" + currentVoice.country).equalsIgnoreCase(key)) {
                Logger2.debug(LogModule.FRONT_END, "[%d] %s is already loaded.", Integer.valueOf(this.mEngineID), key);
                return true;
            }
        }
        // getSupportLanguages is synchronized on this instance too. The nested call works because
        // Java monitors are reentrant.
        if (!getSupportLanguages().contains(key)) {
            Logger2.error(LogModule.FRONT_END, "[%d] Not support language. %s", Integer.valueOf(this.mEngineID), key);
            return false;
        }
        // If the entry is missing, the map is rebuilt once before giving up.
        VoiceEntry voiceEntry = getVoice(key);
        if (voiceEntry == null) {
            initVoiceMap();
            voiceEntry = getVoice(key);
            if (voiceEntry == null) {
                Logger2.error(LogModule.FRONT_END, "[%d] Cannot get valid language pack for %s", Integer.valueOf(this.mEngineID), key);
                return false;
            }
        }
        // Loads the engine library path stored in the entry. This is the pack's own library or the
        // app's embedded one, as the scan chose.
        boolean engineLoaded = native_loadEngine(voiceEntry.enginePath);
        String packageName = voiceEntry.packageName;
        if (!engineLoaded) {
            Logger2.error(LogModule.FRONT_END, "[%d] Cannot load engine. from %s", Integer.valueOf(this.mEngineID), packageName);
            // A pack whose engine fails to load is dropped from the map. It stops appearing in
            // getSupportLanguages until the next rescan.
            removeVoice(key);
            return false;
        }
        // Cleared before the data descriptors are gathered. If any later step fails it stays null,
        // and reload then skips trying this voice again.
        this.mCurrentLocale = null;
        // A null result means no data file could be opened. The entry is removed, just as for an
        // engine failure.
        VoiceDataInfo[] fdInfo = getFDInfo(voiceEntry);
        if (fdInfo == null) {
            Logger2.error(LogModule.FRONT_END, "[%d] Cannot load FD infos. from %s", Integer.valueOf(this.mEngineID), packageName);
            removeVoice(key);
            return false;
        }
        // Collects bracketed file-type names only for the summary log line below.
        StringBuilder fileTypes = new StringBuilder();
        for (VoiceDataInfo info : fdInfo) {
            fileTypes.append(LocaleConstants.format("[%s]", info.getType().name()));
        }
        // Read before setLanguage. It is -1 when the handle is 0 or the native call fails.
        String engineVersion = LocaleConstants.format("%d", Integer.valueOf(native_getVersion()));
        // On this failure the entry stays in the map, unlike the two failures above.
        if (!native_setLanguage(fdInfo)) {
            Logger2.error(LogModule.FRONT_END, "[%d] Cannot set FD infos to the engine. %s", Integer.valueOf(this.mEngineID), engineVersion);
            return false;
        }
        // The key and both versions are set together only after every native step has succeeded.
        // getEngineVersion and getModelVersion therefore describe the voice that is actually
        // loaded.
        this.mCurrentLocale = key;
        this.mEngineVersion = engineVersion;
        this.mModelVersion = LocaleConstants.format("%d", Integer.valueOf(voiceEntry.version));
        Object[] obj = new Object[7];
        obj[0] = Integer.valueOf(this.mEngineID);
        obj[1] = this.mCurrentLocale;
        obj[2] = this.mEngineVersion;
        obj[3] = this.mModelVersion;
        // The pack name is shown without its common prefix. The source-type name has "VALID_"
        // removed, so VALID_DOWNLOAD_CP_FD is logged as "DOWNLOAD_CP_FD".
        obj[4] = packageName.replace("com.samsung.SMT.", "");
        obj[5] = voiceEntry.sourceType.name().replace("VALID_", "");
        obj[6] = fileTypes.toString();
        Logger2.info(LogModule.FRONT_END, "[%d] setLanguage : [%s][E:%s][M:%s][%s][%s]%s", obj);
        return true;
    }

    private VoiceEntry getCurrentVoice() {
        return getVoice(this.mCurrentLocale);
    }

    /**
     * The null check sits outside the synchronized block, because synchronizing on a null
     * reference throws NullPointerException. Locking the map itself shares one monitor with
     * initVoiceMap and removeVoice.
     */
    private VoiceEntry getVoice(String locale) {
        if (this.mVoiceMap == null) {
            return null;
        }
        synchronized (this.mVoiceMap) {
            if (LocaleConstants.isNotEmpty(locale) && this.mVoiceMap != null && this.mVoiceMap.containsKey(locale)) {
                VoiceEntry voiceEntry = (VoiceEntry) this.mVoiceMap.get(locale);
                return voiceEntry;
            }
            return null;
        }
    }

    /**
     * Removing an entry hides that voice from getSupportLanguages and setVoice until initVoiceMap
     * rebuilds the map.
     */
    private void removeVoice(String locale) {
        synchronized (this.mVoiceMap) {
            if (LocaleConstants.isNotEmpty(locale) && this.mVoiceMap != null && this.mVoiceMap.containsKey(locale)) {
                this.mVoiceMap.remove(locale);
            }
        }
    }

    /**
     * Returns null when no voice is loaded, when text is null, or when the native call fails or
     * the handle is 0. Callers must call setLanguage successfully first.
     */
    public synchronized String getTN(String text) {
        String result;
        if (getCurrentVoice() == null) {
            Logger2.error(LogModule.FRONT_END, "[%d] Language was not loaded.", Integer.valueOf(this.mEngineID));
            result = null;
        } else if (text == null) {
            Logger2.error(LogModule.FRONT_END, "[%d] Null input.", Integer.valueOf(this.mEngineID));
            result = null;
        } else {
            // When printLog returns 0 for the plain debug line and the text is not empty, an
            // encrypted copy is also written through printSecure using ENCRYPT_KEY.
            if (Logger2.printLog(LogModule.FRONT_END, LogLevel.D, "[%d][TN] in : %s", Integer.valueOf(this.mEngineID), text) == 0 && text.length() > 0) {
                Logger2.printSecure("[%d][TN] in : %s", this.mEngineID, HashUtil.encrypt(text, this.ENCRYPT_KEY));
            }
            // Runs against the language data passed in the last successful setVoice.
            result = native_normalize(text);
            if (result != null) {
                if (Logger2.printLog(LogModule.FRONT_END, LogLevel.D, "[%d][TN] out : %s", Integer.valueOf(this.mEngineID), result) == 0 && result.length() > 0) {
                    Logger2.printSecure("[%d][TN] out : %s", this.mEngineID, HashUtil.encrypt(result, this.ENCRYPT_KEY));
                }
            } else {
                Logger2.info(LogModule.FRONT_END, "[%d][TN] out : null", Integer.valueOf(this.mEngineID));
            }
        }
        return result;
    }

    /**
     * Works the same way as getTN but calls the native g2p. It returns null in the same cases: no
     * voice loaded, null input, or a failed or skipped native call.
     */
    public synchronized String getG2P(String text) {
        String result;
        if (getCurrentVoice() == null) {
            Logger2.error(LogModule.FRONT_END, "[%d] Language was not loaded.", Integer.valueOf(this.mEngineID));
            result = null;
        } else if (text == null) {
            Logger2.error(LogModule.FRONT_END, "[%d] Null input.", Integer.valueOf(this.mEngineID));
            result = null;
        } else {
            if (Logger2.printLog(LogModule.FRONT_END, LogLevel.D, "[%d][G2P] in : %s", Integer.valueOf(this.mEngineID), text) == 0 && text.length() > 0) {
                Logger2.printSecure("[%d][G2P] in : %s", this.mEngineID, HashUtil.encrypt(text, this.ENCRYPT_KEY));
            }
            // The input is used as given. Nothing here passes it through getTN first, so the
            // caller decides whether to normalize before conversion.
            result = native_g2p(text);
            if (result != null) {
                if (Logger2.printLog(LogModule.FRONT_END, LogLevel.D, "[%d][G2P] out : %s", Integer.valueOf(this.mEngineID), result) == 0 && result.length() > 0) {
                    Logger2.printSecure("[%d][G2P] out : %s", this.mEngineID, HashUtil.encrypt(result, this.ENCRYPT_KEY));
                }
            } else {
                Logger2.info(LogModule.FRONT_END, "[%d][G2P] out : null", Integer.valueOf(this.mEngineID));
            }
        }
        return result;
    }

    /**
     * Empty until the first successful setVoice. It keeps the value from the last success even
     * when a later setVoice fails.
     */
    public synchronized String getEngineVersion() {
        return this.mEngineVersion;
    }

    /**
     * Holds the loaded entry's version as a decimal string. That is the package version code for
     * downloaded packs, or the config "version" value for preloaded ones.
     */
    public synchronized String getModelVersion() {
        return this.mModelVersion;
    }

    /**
     * Returns a new list of the map's keys, so callers can change it without touching the map. The
     * order follows HashMap iteration and is not sorted.
     */
    public synchronized ArrayList<String> getSupportLanguages() {
        if (this.mVoiceMap == null) {
            initVoiceMap();
        }
        if (this.mVoiceMap.size() > 0) {
            return new ArrayList(this.mVoiceMap.keySet());
        }
        return new ArrayList();
    }

    /**
     * initVoiceMap loads the embedded engine library into the handle during its scan. The current
     * key is therefore loaded again with forceLoad, which bypasses setVoice's already-loaded
     * shortcut.
     */
    public synchronized void reload() {
        initVoiceMap();
        // If the current voice vanished or failed to load again, mCurrentLocale is cleared, and
        // getTN and getG2P then report that no language is loaded.
        if (this.mCurrentLocale != null && !setVoice(this.mCurrentLocale, true)) {
            this.mCurrentLocale = null;
        }
    }

    /**
     * Expects a key of the form "eng-USA". Returns false for a bad format, an unsupported key, or
     * any failed native step.
     */
    public synchronized boolean setLanguage(String locale) {
        return setVoice(locale);
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread. reload is synchronized,
     * so it waits for any getTN or getG2P call in progress.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.PACKAGE_ADDED") || action.equals("android.intent.action.PACKAGE_CHANGED") || action.equals("android.intent.action.PACKAGE_REMOVED")) {
                String packageName = intent.getData().getSchemeSpecificPart();
                // Only package names of the form <prefix>.lang_<2 letters>_<2 letters>_<letter><2
                // digits> trigger a rescan, for example one ending in "lang_en_us_a01".
                if (LocaleConstants.isNotEmpty(packageName) && packageName.matches("^com\\.samsung\\.SMT\\.lang_[a-z]{2}_[a-z]{2}_[a-z][0-9]{2}$")) {
                    Logger2.info(LogModule.FRONT_END, "[%d] LanguagePack [%s] is [%s]", Integer.valueOf(FrontEnd.this.mEngineID), packageName, action);
                    FrontEnd.this.reload();
                }
            }
        }
    };

    private String native_getProperty(String property) {
        String r = null;
        try {
            if (checkNativeHandle(this.mNativeHandle)) {
                r = getProperty(this.mNativeHandle, property);
            }
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native getProperty was deprecated. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native getProperty fail = %s", e2.getMessage());
        }
        return r;
    }

    /**
     * Called without checkNativeHandle, because no handle exists yet. It returns -1 when the
     * native method is missing or throws.
     */
    private long native_initialize() {
        long r = -1;
        try {
            r = initialize(this.mEngineID);
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native initialize was deprecated. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native initialize fail = %s", e2.getMessage());
        }
        return r;
    }

    /**
     * The native side reports success as 0. The wrapper also uses -1 when the handle is 0, and any
     * nonzero code or caught exception gives false.
     */
    private boolean native_loadEngine(String engineLibPath) {
        boolean result = false;
        try {
            int r;
            if (checkNativeHandle(this.mNativeHandle)) {
                r = loadEngine(this.mNativeHandle, engineLibPath);
            } else {
                r = -1;
            }
            if (r == 0) {
                result = true;
            } else {
                Logger2.log(null, LogLevel.A, "Native loadEngine failed r = %d", Integer.valueOf(r));
            }
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native loadEngine was deprecated. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native loadEngine fail = %s", e2.getMessage());
        }
        return result;
    }

    /**
     * Success only when the native call returns 0. With a zero handle, r stays -1 and the failure
     * is logged.
     */
    private boolean native_setLanguage(VoiceDataInfo[] vdi) {
        boolean result = false;
        int r = -1;
        try {
            if (checkNativeHandle(this.mNativeHandle)) {
                r = setLanguage(this.mNativeHandle, vdi);
            }
            if (r == 0) {
                result = true;
            } else {
                Logger2.error(LogModule.FRONT_END, "Native setLanguage failed r = %d", Integer.valueOf(r));
            }
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native setLanguage was deprecated. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native setLanguage fail = %s", e2.getMessage());
        }
        return result;
    }

    /**
     * Returns null for a zero handle, a missing native method or an exception. getTN logs these
     * cases as a null output.
     */
    private String native_normalize(String text) {
        String r = null;
        try {
            if (checkNativeHandle(this.mNativeHandle)) {
                r = normalize(this.mNativeHandle, text);
            }
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native normalize was deprecated. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native normalize fail = %s", e2.getMessage());
        }
        return r;
    }

    /**
     * Returns null in the same cases as native_normalize, and getG2P handles them the same way.
     */
    private String native_g2p(String text) {
        String r = null;
        try {
            if (checkNativeHandle(this.mNativeHandle)) {
                r = g2p(this.mNativeHandle, text);
            }
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native g2p was deprecated. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native g2p fail = %s", e2.getMessage());
        }
        return r;
    }

    /**
     * Returns -1 when the handle is 0. destroy ignores the return value.
     */
    private int native_unloadEngine() {
        int r = -1;
        try {
            if (checkNativeHandle(this.mNativeHandle)) {
                r = unloadEngine(this.mNativeHandle);
            }
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native unloadEngine was not implemented. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native unloadEngine fail = %s", e2.getMessage());
        }
        return r;
    }

    /**
     * Called without checkNativeHandle. The handle is set to 0 even when the native call fails, so
     * later checked wrappers always skip their native work.
     */
    private void native_terminate() {
        try {
            terminate(this.mNativeHandle);
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native terminate was deprecated. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native terminate fail = %s", e2.getMessage());
        }
        this.mNativeHandle = 0;
    }

    /**
     * The -1 fallback ends up as the string "-1" in mEngineVersion if setVoice later succeeds.
     */
    private int native_getVersion() {
        int r = -1;
        try {
            if (checkNativeHandle(this.mNativeHandle)) {
                r = getVersion(this.mNativeHandle);
            }
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native getVersion was deprecated. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native getVersion fail = %s", e2.getMessage());
        }
        return r;
    }

    /**
     * Only 0 counts as unusable. The -1 left by a failed initialize passes this check.
     */
    private boolean checkNativeHandle(long handle) {
        if (handle != 0) {
            return true;
        }
        Logger2.info(LogModule.FRONT_END, "[%d] already terminated.", Integer.valueOf(this.mEngineID));
        return false;
    }

    /**
     * A false result excludes the language, both for downloaded packs that fall back to the
     * embedded engine and for preloaded directories.
     */
    private boolean native_isPreloadAvailableLanguage(String lang, String csc) {
        boolean r = false;
        try {
            if (checkNativeHandle(this.mNativeHandle)) {
                r = isPreloadAvailableLanguage(this.mNativeHandle, lang, csc);
            }
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(LogModule.FRONT_END, "Native isPreloadAvailableLanguage was not implemented. %s", e.getMessage());
        } catch (Exception e2) {
            Logger2.error(LogModule.FRONT_END, "Native isPreloadAvailableLanguage fail = %s", e2.getMessage());
        }
        return r;
    }

    /**
     * Picks how to open data files from the entry's source type. Any other type gives null, which
     * setVoice treats as a failure and removes the entry.
     */
    private VoiceDataInfo[] getFDInfo(VoiceEntry voice) {
        switch (voice.sourceType) {
            case VALID_PRELOAD_FS_FD:
                return getFDInfoFromPreload(voice);
            case VALID_DOWNLOAD_CP_FD:
                return getFDInfoFromDownload(voice);
            default:
                return null;
        }
    }

    /**
     * Queries the pack's "<package>.VoiceDataProvider" authority. The returned cursor's column
     * names are used as data file names, and each file is opened as a separate URI under that
     * authority.
     */
    private VoiceDataInfo[] getFDInfoFromDownload(VoiceEntry voice) {
        ArrayList<VoiceDataInfo> vdInfoList = new ArrayList();
        Uri vdpUri = Uri.parse("content://" + voice.packageName + ".VoiceDataProvider");
        Cursor cursor = this.mContext.getContentResolver().query(vdpUri, new String[]{"voice_data_lists"}, null, null, null);
        if (cursor != null) {
            String[] list = cursor.getColumnNames();
            if (list != null && list.length > 0) {
                for (String name : list) {
                    VoiceDataInfo.eFileType fileType = VoiceDataInfo.parseFileType(name);
                    // Files of type IVC or CACHE are not passed to the engine.
                    if (fileType != VoiceDataInfo.eFileType.IVC && fileType != VoiceDataInfo.eFileType.CACHE) {
                        try {
                            VoiceDataInfo vdInfo = new VoiceDataInfo();
                            // A file that cannot be opened throws FileNotFoundException, an
                            // IOException, and is skipped without logging. The rest of the list is
                            // still tried.
                            AssetFileDescriptor asset = this.mContext.getContentResolver().openAssetFileDescriptor(Uri.parse(vdpUri.toString() + "/" + name), "r");
                            if (asset != null) {
                                // detachFd passes ownership of the raw descriptor to
                                // VoiceDataInfo, so closing the asset below does not close the
                                // descriptor handed to the native side. Offset and length come
                                // from the asset, so a file packed inside a larger file is
                                // described correctly.
                                vdInfo.setFDInfo(asset.getParcelFileDescriptor().detachFd(), asset.getStartOffset(), asset.getLength());
                                vdInfo.setFileInfo(name);
                                vdInfoList.add(vdInfo);
                                asset.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }
            }
            cursor.close();
        } else {
            Logger2.error(LogModule.FRONT_END, "[%d] Cannot get FD infos from %s", Integer.valueOf(this.mEngineID), voice.packageName);
        }
        // An empty list becomes null rather than an empty array, and setVoice treats null as a
        // failure.
        if (vdInfoList.size() > 0) {
            return (VoiceDataInfo[]) vdInfoList.toArray(new VoiceDataInfo[vdInfoList.size()]);
        }
        return null;
    }

    /**
     * Opens every file in the entry's data directory except IVC and CACHE types. Each file is
     * described from offset 0 for its full stat size.
     */
    private VoiceDataInfo[] getFDInfoFromPreload(VoiceEntry voice) {
        ArrayList<VoiceDataInfo> vdInfoList = new ArrayList();
        if (voice != null) {
            String dataPath = voice.dataPath;
            if (LocaleConstants.isNotEmpty(dataPath)) {
                File dataDir = new File(dataPath);
                if (dataDir.exists() && dataDir.isDirectory()) {
                    File[] files = dataDir.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            VoiceDataInfo.eFileType fileType = VoiceDataInfo.parseFileType(file.getAbsolutePath());
                            if (fileType != VoiceDataInfo.eFileType.IVC && fileType != VoiceDataInfo.eFileType.CACHE) {
                                try {
                                    VoiceDataInfo vdInfo = new VoiceDataInfo();
                                    ParcelFileDescriptor desc = ParcelFileDescriptor.open(file, 268435456);
                                    long len = desc.getStatSize();
                                    // As with the download path, detachFd moves ownership of the
                                    // descriptor to VoiceDataInfo before desc.close().
                                    vdInfo.setFDInfo(desc.detachFd(), 0, len);
                                    vdInfo.setFileInfo(file.getAbsolutePath());
                                    vdInfoList.add(vdInfo);
                                    desc.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            }
        }
        if (vdInfoList.size() > 0) {
            return (VoiceDataInfo[]) vdInfoList.toArray(new VoiceDataInfo[vdInfoList.size()]);
        }
        return null;
    }

    /**
     * Clears and refills the map under its own lock, so getVoice and removeVoice see either the
     * old contents or the finished new ones. Download packs are scanned first, and the preload
     * scan skips keys already present, so a downloaded pack wins over a preloaded one for the same
     * key.
     */
    private void initVoiceMap() {
        if (this.mVoiceMap == null) {
            this.mVoiceMap = new HashMap<>();
        }
        synchronized (this.mVoiceMap) {
            this.mVoiceMap.clear();
            LatencyTracker.getInstance().measure("latency_download", LatencyPhase.START, true);
            addVoiceFromDownload(this.mVoiceMap);
            // Each scan is timed separately. Both elapsed values appear in the summary log with
            // the counts below.
            int downloadElapse = LatencyTracker.getInstance().measure("latency_download", LatencyPhase.END, false);
            LatencyTracker.getInstance().measure("latency_preload", LatencyPhase.START, true);
            addVoiceFromPreload(this.mVoiceMap);
            int preloadElapse = LatencyTracker.getInstance().measure("latency_preload", LatencyPhase.END, false);
            int downloadCount = 0;
            int preloadCount = 0;
            // Counts entries by source type only for the log. Entries of other types would not be
            // counted in either total.
            for (Map.Entry<String, VoiceEntry> entry : this.mVoiceMap.entrySet()) {
                if (((VoiceEntry) entry.getValue()).sourceType == VoiceSourceType.VALID_DOWNLOAD_CP_FD) {
                    downloadCount++;
                } else if (((VoiceEntry) entry.getValue()).sourceType == VoiceSourceType.VALID_PRELOAD_FS_FD) {
                    preloadCount++;
                }
            }
            Logger2.info(LogModule.FRONT_END, "[%d]Found languages : download[%d][%dms] , preload[%d][%dms].", Integer.valueOf(this.mEngineID), Integer.valueOf(downloadCount), Integer.valueOf(downloadElapse), Integer.valueOf(preloadCount), Integer.valueOf(preloadElapse));
        }
    }

    /**
     * Loads the embedded engine first, because packs without their own engine library can only use
     * it. A failed load sets embeddedEnginePath to null, which later excludes those packs.
     */
    private void addVoiceFromDownload(HashMap<String, VoiceEntry> voiceMap) {
        Logger2.info(LogModule.FRONT_END, "[%d] checking download..", Integer.valueOf(this.mEngineID));
        String embeddedEnginePath = getEmbeddedEnginePath();
        if (embeddedEnginePath == null || !native_loadEngine(embeddedEnginePath)) {
            Logger2.error(LogModule.FRONT_END, "[%d] Can't use embedded engine.", Integer.valueOf(this.mEngineID));
            embeddedEnginePath = null;
        }
        // setAction replaces the action given to the constructor, so the query matches providers
        // declared for the voice-data check action.
        Intent intent = new Intent("android.intent.action.ALL_APPS", null);
        intent.setAction("com.samsung.SMT.action.CHECK_VOICE_DATA");
        intent.addCategory("android.intent.category.DEFAULT");
        for (ResolveInfo resolveInfo : this.mContext.getPackageManager().queryIntentContentProviders(intent, 128)) {
            ProviderInfo providerInfo = resolveInfo.providerInfo;
            if (providerInfo == null) {
                continue;
            }
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            if (applicationInfo == null) {
                continue;
            }
            Bundle metaData = applicationInfo.metaData;
            // A provider is skipped when its app has no metadata or when both frontend flags are
            // false.
            if (metaData == null || !metaData.getBoolean("voice.data.frontend", false) && !resolveInfo.providerInfo.applicationInfo.metaData.getBoolean("voice.data.frontend.multispeaker", false)) {
                continue;
            }
            String packageName = resolveInfo.providerInfo.packageName;
            String signature = HashUtil.getSignatureHash(this.mContext, packageName);
            // Only language packs signed with the trusted certificate are accepted
            if (signature == null || !LocaleConstants.isNotEmpty(signature) || !signature.equals("BnucqOEiknHpBMWXb+qMthttycYg47PkyOSIDcWR4OU=")) {
                Object[] objArr = new Object[1];
                objArr[0] = packageName;
                Logger2.log(null, LogLevel.A, "%s is invalid package.", objArr);
                continue;
            }
            // Parse "com.samsung.SMT.lang_<language>_<country>_<voice>" into its parts
            String langPackName = resolveInfo.providerInfo.packageName;
            // Example: a pack ending in "lang_en_us_a01" splits into "lang", "en", "us" and "a01".
            // "en" and "us" are converted to ISO-3 codes, and "a01" becomes the type name that
            // VoiceLangInfo resolves.
            VoiceLangInfo voiceInfo = null;
            if (LocaleConstants.isNotEmpty(langPackName) && langPackName.matches("^com\\.samsung\\.SMT\\.lang_[a-z]{2}_[a-z]{2}_[a-z][0-9]{2}$")) {
                StringTokenizer tokenizer = new StringTokenizer(langPackName.replace("com.samsung.SMT.", ""), "_");
                if ((tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "").equals("lang")) {
                    String language = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
                    String country = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
                    String voiceName = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
                    String iso3Language = LocaleCodeUtil.toIso3Language(language);
                    String iso3Country = LocaleCodeUtil.toIso3Country(country);
                    String typeName = voiceName == null ? null : voiceName.replace("SMT", "");
                    voiceInfo = new VoiceLangInfo(iso3Language, iso3Country, typeName);
                }
            }
            // voiceInfo stays null when the package name fails the regex or lacks the "lang"
            // token. Such providers are ignored.
            if (voiceInfo == null) {
                continue;
            }
            VoiceType type = (VoiceType) voiceInfo.type;
            // UNKNOWN and the other listed VoiceType values are never added from downloaded packs.
            if (type == VoiceType.UNKNOWN || type == VoiceType.x || type == VoiceType.y || type == VoiceType.s || type == VoiceType.h || type == VoiceType.p || type == VoiceType.d) {
                continue;
            }
            // A pack is expected to ship its own engine library in its native library directory.
            String engine = resolveInfo.providerInfo.applicationInfo.nativeLibraryDir + File.separator + "libsamsungtts.so";
            boolean soValid = LocaleConstants.isNotEmpty(engine) && new File(engine).exists();
            String country = (String) voiceInfo.country;
            String language = (String) voiceInfo.language;
            // Without its own library, a pack is used only if the embedded engine loaded and the
            // native side confirms the language. The entry then points at the embedded library.
            if (!soValid) {
                if (embeddedEnginePath == null) {
                    Logger2.info(LogModule.FRONT_END, "[%d][Deletable preload] %s is not supported without the engine.", Integer.valueOf(this.mEngineID), packageName);
                    continue;
                }
                if (!native_isPreloadAvailableLanguage(language, country)) {
                    Logger2.info(LogModule.FRONT_END, "[%d][Deletable preload] %s is not supported by embedded engine.", Integer.valueOf(this.mEngineID), packageName);
                    continue;
                }
                engine = embeddedEnginePath;
            }
            // The entry is added to the field rather than to the voiceMap parameter. initVoiceMap
            // passes that same map, so the result is the same.
            HashMap<String, VoiceEntry> targetMap = this.mVoiceMap;
            String key = voiceInfo.getKey();
            int version = -1;
            try {
                if (LocaleConstants.isNotEmpty(packageName)) {
                    // getLongVersionCode is cast to int, which keeps only the low 32 bits. The
                    // version stays -1 when the lookup throws, and addVoice compares the result.
                    version = (int) this.mContext.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
                }
            } catch (Exception e) {
            }
            VoiceEntry voice = new VoiceEntry();
            voice.type = type;
            voice.language = language;
            voice.country = country;
            voice.version = version;
            voice.packageName = packageName;
            voice.enginePath = engine;
            voice.sourceType = VoiceSourceType.VALID_DOWNLOAD_CP_FD;
            // Downloaded packs supply their files through the provider, so no directory path is
            // stored.
            voice.dataPath = "";
            addVoice(targetMap, key, voice);
        }
    }

    /**
     * Needs the embedded engine both as the engine path for every preloaded entry and for the
     * native availability check. If it cannot be found or loaded, no preloaded voice is added.
     */
    private void addVoiceFromPreload(HashMap<String, VoiceEntry> voiceMap) {
        Logger2.info(LogModule.FRONT_END, "[%d] checking preload..", Integer.valueOf(this.mEngineID));
        String embeddedEnginePath = getEmbeddedEnginePath();
        if (!LocaleConstants.isNotEmpty(embeddedEnginePath)) {
            Logger2.error(LogModule.FRONT_END, "[%d]Invalid engine. Can't use preload voice.", Integer.valueOf(this.mEngineID));
            return;
        }
        if (!native_loadEngine(embeddedEnginePath)) {
            Logger2.error(LogModule.FRONT_END, "[%d] Cannot load embedded engine.", Integer.valueOf(this.mEngineID));
            return;
        }
        File[] langDirs = new File("/system/tts/lang_SMT").listFiles(HashUtil.langDirFilter);
        if (langDirs == null || langDirs.length <= 0) {
            return;
        }
        for (File langDir : langDirs) {
            // Parse "<smt|vdata>_<language>_<COUNTRY>_[dict_]<voice>[.am|.ptts...]" into its parts
            String dirName = langDir.getName();
            VoiceLangInfo voiceInfo = null;
            // Example: "vdata_en_US_dict_a01.am" matches. The '.' split keeps
            // "vdata_en_US_dict_a01", isDict is true, and the '_' split yields "vdata", "en",
            // "US", "dict" and "a01", with "dict" skipped below.
            if (LocaleConstants.isNotEmpty(dirName) && dirName.matches("^(smt|vdata)_[a-z]{2}_[A-Z]{2}_(dict_)?[a-zA-Z][0-9]{2}(\\.(am|ptts)(\\.\\w*)?)?$")) {
                StringTokenizer tokenizer = new StringTokenizer(dirName, ".");
                String baseName = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
                boolean isDict = baseName.contains("_dict_");
                StringTokenizer partTokenizer = new StringTokenizer(baseName, "_");
                String prefix = partTokenizer.hasMoreTokens() ? partTokenizer.nextToken() : "";
                if (prefix.equals("smt") || prefix.equals("vdata")) {
                    String language = partTokenizer.hasMoreTokens() ? partTokenizer.nextToken() : "";
                    String country = partTokenizer.hasMoreTokens() ? partTokenizer.nextToken() : "";
                    if (isDict && partTokenizer.hasMoreTokens()) {
                        // skip the "dict" part
                        partTokenizer.nextToken();
                    }
                    String voiceName = partTokenizer.hasMoreTokens() ? partTokenizer.nextToken() : "";
                    String iso3Language = LocaleCodeUtil.toIso3Language(language);
                    String iso3Country = LocaleCodeUtil.toIso3Country(country);
                    // Certain type-name letters are rewritten to other VoiceType names before
                    // VoiceLangInfo resolves the type, with one more rewrite for dictionary
                    // directories. String.replace rewrites every occurrence, not only the leading
                    // one.
                    String typeName = voiceName == null ? null : voiceName.replace("SMT", "");
                    if (typeName != null && typeName.startsWith(VoiceType.F.name())) {
                        typeName = typeName.replace(VoiceType.F.name(), VoiceType.l.name());
                    }
                    if (typeName != null && typeName.startsWith(VoiceType.M.name())) {
                        typeName = typeName.replace(VoiceType.M.name(), VoiceType.g.name());
                    }
                    if (isDict && typeName != null) {
                        typeName = typeName.replace(VoiceType.f.name(), VoiceType.d.name());
                    }
                    voiceInfo = new VoiceLangInfo(iso3Language, iso3Country, typeName);
                }
            }
            if (voiceInfo == null) {
                continue;
            }
            VoiceType type = (VoiceType) voiceInfo.type;
            // A directory is skipped when it is not a directory, has an excluded type, or has a
            // key that a downloaded pack already filled.
            if (type == VoiceType.UNKNOWN || !langDir.isDirectory() || type == VoiceType.x || type == VoiceType.y || type == VoiceType.s || type == VoiceType.h || type == VoiceType.p || type == VoiceType.d || voiceMap.containsKey(voiceInfo.getKey())) {
                continue;
            }

            // Map the ISO-3 language code back to its ISO-2 code, extending the table on demand
            String language = (String) voiceInfo.language;
            String iso2Language;
            if (LocaleConstants.isNotEmpty(language)) {
                // The ISO-3 to ISO-2 table is static in LocaleCodeUtil. On a miss, a copy is
                // extended from Locale.getISOLanguages and published again as an unmodifiable map,
                // so the table is rebuilt only for codes it lacks. For example, "eng" resolves to
                // "en", and a code still missing is used unchanged.
                String lowerLanguage = language.toLowerCase(LocaleConstants.LOCALE);
                Map<String, String> languageMap = LocaleCodeUtil.iso3LanguageMap;
                if (languageMap == null || !languageMap.containsKey(lowerLanguage)) {
                    HashMap<String, String> newLanguageMap;
                    if (LocaleCodeUtil.iso3LanguageMap != null) {
                        newLanguageMap = new HashMap<>(LocaleCodeUtil.iso3LanguageMap);
                    } else {
                        newLanguageMap = new HashMap<>();
                    }
                    String[] isoLanguages = Locale.getISOLanguages();
                    if (isoLanguages != null && isoLanguages.length > 0) {
                        for (String isoLanguage : isoLanguages) {
                            String iso3Language = LocaleCodeUtil.toIso3Language(isoLanguage);
                            // When several ISO-2 codes map to the same ISO-3 code, the first one
                            // from Locale wins, because existing keys are not overwritten.
                            if (LocaleConstants.isNotEmpty(isoLanguage) && LocaleConstants.isNotEmpty(iso3Language) && !newLanguageMap.containsKey(iso3Language)) {
                                try {
                                    newLanguageMap.put(iso3Language, isoLanguage);
                                } catch (MissingResourceException e) {
                                }
                            }
                        }
                    }
                    LocaleCodeUtil.iso3LanguageMap = Collections.unmodifiableMap(newLanguageMap);
                }
                Map<String, String> updatedLanguageMap = LocaleCodeUtil.iso3LanguageMap;
                if (updatedLanguageMap != null && updatedLanguageMap.containsKey(lowerLanguage)) {
                    iso2Language = (String) LocaleCodeUtil.iso3LanguageMap.get(lowerLanguage);
                } else {
                    iso2Language = language;
                }
            } else {
                iso2Language = language;
            }
            // Guards the toLowerCase call below against a null language.
            if (iso2Language == null) {
                iso2Language = "";
            }
            String langCode = iso2Language.toLowerCase(LocaleConstants.LOCALE);

            // Map the ISO-3 country code back to its ISO-2 code, extending the table on demand
            String country = (String) voiceInfo.country;
            String iso2Country;
            if (LocaleConstants.isNotEmpty(country)) {
                // Countries are looked up in upper case. For example, "USA" resolves to "US",
                // which the package name below then lowercases.
                String upperCountry = country.toUpperCase(LocaleConstants.LOCALE);
                Map<String, String> countryMap = LocaleCodeUtil.iso3CountryMap;
                if (countryMap == null || !countryMap.containsKey(upperCountry)) {
                    HashMap<String, String> newCountryMap;
                    if (LocaleCodeUtil.iso3CountryMap != null) {
                        newCountryMap = new HashMap<>(LocaleCodeUtil.iso3CountryMap);
                    } else {
                        newCountryMap = new HashMap<>();
                    }
                    String[] isoCountries = Locale.getISOCountries();
                    if (isoCountries != null && isoCountries.length > 0) {
                        for (String isoCountry : isoCountries) {
                            String iso3Country = LocaleCodeUtil.toIso3Country(isoCountry);
                            if (LocaleConstants.isNotEmpty(isoCountry) && LocaleConstants.isNotEmpty(iso3Country) && !newCountryMap.containsKey(iso3Country)) {
                                try {
                                    newCountryMap.put(iso3Country, isoCountry);
                                } catch (MissingResourceException e) {
                                }
                            }
                        }
                    }
                    LocaleCodeUtil.iso3CountryMap = Collections.unmodifiableMap(newCountryMap);
                }
                Map<String, String> updatedCountryMap = LocaleCodeUtil.iso3CountryMap;
                if (updatedCountryMap != null && updatedCountryMap.containsKey(upperCountry)) {
                    iso2Country = (String) LocaleCodeUtil.iso3CountryMap.get(upperCountry);
                } else {
                    iso2Country = country;
                }
            } else {
                iso2Country = country;
            }
            // Builds a pack-style name such as "<prefix>.lang_en_us_<name>" from the resolved
            // codes. It is used for logs and stored as the entry's packageName, although no such
            // package is installed.
            String packageName = LocaleConstants.format("%s.%s", "com.samsung.SMT", LocaleConstants.format("lang_%s_%s_%s", langCode, (iso2Country == null ? "" : iso2Country).toLowerCase(LocaleConstants.LOCALE), (String) voiceInfo.name));

            // The config file is found inside the voice directory. If it is absent or fails to
            // open, the descriptor stays null, and the entry is rejected as having no metadata.
            ParcelFileDescriptor descriptor = null;
            String dirPath = langDir.getPath();
            if (LocaleConstants.isNotEmpty(dirPath)) {
                File dir = new File(dirPath);
                if (dir.exists() && dir.isDirectory()) {
                    File configFile = DataUtils.findConfigFile(dir);
                    if (configFile != null) {
                        try {
                            descriptor = ParcelFileDescriptor.open(configFile, 268435456);
                        } catch (FileNotFoundException e) {
                            descriptor = null;
                        }
                    }
                }
            }

            // Stays null only when no config descriptor was opened. A parse failure still produces
            // a map, with null values.
            HashMap<MetadataKey, String> metaDataMap = null;
            if (descriptor != null) {
                ConfigParser parser = null;
                try {
                    FileInputStream stream = null;
                    try {
                        // Reads the whole file into one buffer sized by its stat size, and parses
                        // only if read returns at least one byte. Read and parse exceptions are
                        // swallowed, leaving parser null.
                        if (descriptor.getStatSize() > 0) {
                            stream = new FileInputStream(descriptor.getFileDescriptor());
                            byte[] buffer = new byte[(int) descriptor.getStatSize()];
                            if (stream.read(buffer) > 0) {
                                parser = new ConfigParser(5);
                                parser.parse(buffer);
                            }
                            stream.close();
                        }
                    } catch (IOException e) {
                    } finally {
                        if (stream != null) {
                            stream.close();
                        }
                    }
                } catch (Exception e) {
                }
                metaDataMap = new HashMap<>();
                // For each MetadataKey, the parsed items are searched in order, and the first item
                // whose key equals the enum name is taken. Missing keys and a null parser both
                // store null.
                for (MetadataKey metadataKey : MetadataKey.values()) {
                    try {
                        String keyName = metadataKey.name();
                        String value = null;
                        if (parser != null) {
                            ConfigSection section = (ConfigSection) parser.section;
                            ConfigItem found = null;
                            for (int i = 0; i < ((Vector) section.items).size(); i++) {
                                ConfigItem item = (ConfigItem) ((Vector) section.items).get(i);
                                if (keyName.equals(item.key)) {
                                    found = item;
                                    break;
                                }
                            }
                            if (found != null) {
                                value = found.value;
                            }
                        }
                        metaDataMap.put(metadataKey, value);
                    } catch (Exception e) {
                    }
                }
                try {
                    descriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A directory without readable config metadata is never added.
            if (metaDataMap == null) {
                Logger2.error(LogModule.FRONT_END, "[%d][%s] Can not load metadata from cfg.", Integer.valueOf(this.mEngineID), packageName);
            } else {
                int version = 0;
                try {
                    // A missing or non-numeric version leaves 0. Integer.parseInt(null) throws
                    // NumberFormatException, which is caught here.
                    version = Integer.parseInt(metaDataMap.get(MetadataKey.version));
                } catch (Exception e) {
                }
                VoiceEntry voice = new VoiceEntry();
                voice.type = type;
                voice.language = language;
                voice.country = country;
                voice.version = version;
                voice.packageName = packageName;
                voice.enginePath = embeddedEnginePath;
                voice.sourceType = VoiceSourceType.VALID_PRELOAD_FS_FD;
                // getFDInfoFromPreload later lists this directory to open the data files.
                voice.dataPath = langDir.getPath();
                // The native side must still confirm the language before the entry is added, even
                // though its directory parsed correctly.
                if (!native_isPreloadAvailableLanguage(language, country)) {
                    Logger2.info(LogModule.FRONT_END, "[%d][Preload] %s is not supported by embedded engine.", Integer.valueOf(this.mEngineID), voiceInfo.getKey());
                } else {
                    addVoice(voiceMap, voiceInfo.getKey(), voice);
                }
            }
        }
    }

    /**
     * Replaces an existing entry when the new one is valid and the old one is not, or when both
     * have the same validity and the new version is equal or higher. For example, a valid v3 is
     * replaced by a valid v5, but a valid v5 is kept over an invalid v9. A key that fails
     * isNotEmpty is stored without comparison.
     */
    private void addVoice(HashMap<String, VoiceEntry> voiceMap, String csc, VoiceEntry voice) {
        if (voiceMap != null) {
            if (LocaleConstants.isNotEmpty(csc) && voiceMap.containsKey(csc)) {
                VoiceEntry oldVoice = (VoiceEntry) voiceMap.get(csc);
                if ((!oldVoice.isValid() && voice.isValid()) || (oldVoice.isValid() == voice.isValid() && oldVoice.version <= voice.version)) {
                    voiceMap.remove(csc);
                    voiceMap.put(csc, voice);
                }
            } else {
                voiceMap.put(csc, voice);
            }
        }
    }

    /**
     * Prefers the front-end library in this app's native library directory. If that file does not
     * exist, the bare library file name is returned instead. Returns null only when this app's own
     * package lookup fails.
     */
    private String getEmbeddedEnginePath() {
        String fePath = null;
        try {
            ApplicationInfo appInfo = this.mContext.getPackageManager().getApplicationInfo(this.mContext.getPackageName(), 128);
            if (appInfo != null) {
                fePath = appInfo.nativeLibraryDir + File.separator + "libsamsungttsfe.so";
                if (!(LocaleConstants.isNotEmpty(fePath) && new File(fePath).exists())) {
                    fePath = "libsamsungttsfe.so";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return fePath;
    }
}
