/*
 * Keeps one shared registry that ties numeric sync action codes to domain entries, and provides
 * lookups over it by code or by key string. The singleton is created lazily by getInstance, and
 * its list is built once by initDomainInfo through DomainInfo.Builder when that instance is
 * constructed. getDomain and both getSyncResultReceiver overloads scan the same list in insertion
 * order and return the first match or null. toString and convert turn codes into log names and
 * domain keys, and the nested SYNC_ACTION enum carries the same codes together with display names,
 * keys and three-letter tracking tags. release drops the singleton so the next getInstance builds
 * a fresh registry.
 */
package com.velrinor.upload;

import android.database.ContentObserver;
import android.net.Uri;
import android.provider.ContactsContract;

import com.velrinor.upload.composer.IJSONComposer;
import com.velrinor.upload.configure.BixbyRoutinesConfigure;
import com.velrinor.upload.configure.DeliveryAddressConfigure;
import com.velrinor.upload.configure.MyPlaceConfigure;
import com.velrinor.upload.database.UploadDataConstants;
import com.velrinor.upload.database.contract.AppFunction;
import com.velrinor.upload.database.contract.Application;
import com.velrinor.upload.database.contract.BixbyMode;
import com.velrinor.upload.database.contract.Contacts;
import com.velrinor.upload.database.contract.Media;
import com.velrinor.upload.database.contract.QuickCommand;
import com.velrinor.upload.database.contract.ShareVia;
import com.velrinor.upload.database.contract.UnifiedProfile;
import com.velrinor.upload.database.contract.WakeupWord;
import com.velrinor.upload.observer.ContactDBObserver;
import com.velrinor.upload.observer.QuickCommandObserver;
import com.velrinor.upload.receiver.SyncResultReceiver;
import com.velrinor.upload.synchandler.AppFunctionSyncHandler;
import com.velrinor.upload.synchandler.AppSyncHandler;
import com.velrinor.upload.synchandler.BixbyModeSyncHandler;
import com.velrinor.upload.synchandler.ContactsSyncHandler;
import com.velrinor.upload.synchandler.MediaSyncHandler;
import com.velrinor.upload.synchandler.ProfileSyncHandler;
import com.velrinor.upload.synchandler.QuickCommandSyncHandler;
import com.velrinor.upload.synchandler.ShareViaSyncHandler;
import com.velrinor.upload.synchandler.SyncHandler;
import com.velrinor.upload.synchandler.WakeupWordSyncHandler;

import java.util.ArrayList;

public class DomainsConfig {
    /**
     * These key strings are the same literals that initDomainInfo passes to the builder and that
     * convert returns, so changing one means changing all three places.
     */
    public static final String APP = "app";
    public static final String APP_FUNCTION = "appfunction";
    public static final String BIXBY_MODE = "bixby_mode";
    public static final String BIXBY_ROUTINES = "bixby_routines";
    public static final String CONTACT = "contact";
    public static final String DELIVERY_ADDRESS = "delivery_addr";
    public static final String MEDIA = "media";
    public static final String MYPLACE = "myplace";
    public static final String PROFILE = "profile";
    public static final String QUICK_COMMAND = "quickCommand";
    public static final String SHARE_VIA = "share_via";
    /**
     * The codes are not contiguous: domains use 1, 3 to 11, 51 and 52, while 50, 53, 60, 98, 99
     * and 100 are control or status codes that no registered domain carries.
     */
    public static final int SYNC_ACTION_APP = 1;
    public static final int SYNC_ACTION_APP_FUNCTION = 10;
    public static final int SYNC_ACTION_BIXBY_MODE = 9;
    public static final int SYNC_ACTION_BIXBY_ROUTINES = 8;
    public static final int SYNC_ACTION_CALL_DONE = 60;
    public static final int SYNC_ACTION_CONTACT = 3;
    public static final int SYNC_ACTION_DELIVERY_ADDRESS = 7;
    public static final int SYNC_ACTION_DONE_STATUS = 53;
    public static final int SYNC_ACTION_END_INDEX = 100;
    public static final int SYNC_ACTION_FILE = 50;
    public static final int SYNC_ACTION_MEDIA = 11;
    public static final int SYNC_ACTION_MYPLACE = 4;
    public static final int SYNC_ACTION_NONE = -1;
    public static final int SYNC_ACTION_PROFILE = 52;
    public static final int SYNC_ACTION_QUICK_COMMAND = 5;
    public static final int SYNC_ACTION_SHARE_VIA = 51;
    public static final int SYNC_ACTION_SYSTEM_FEATURE = 0;
    public static final int SYNC_ACTION_WAKE_UP_WORD = 6;
    public static final int SYNC_ACTION_WIPE = 98;
    public static final int SYNC_ACTION_WIPE_ALL = 99;
    public static final String WAKE_UP_WORD = "wakeupWord";
    /**
     * Set by getInstance and cleared by release; every static lookup goes through it.
     */
    private static DomainsConfig mDomainsConfig;
    /**
     * Filled when the constructor runs, so each new instance gets its own list, although the
     * handlers and observers in it come from their classes' shared getInstance calls.
     */
    private ArrayList<DomainInfo> domains = initDomainInfo();

    /**
     * Accessor contract for a domain's composer, key, URIs, observer, handler and receiver;
     * nothing in this class implements or calls it.
     */
    public interface Generator {
        IJSONComposer getJsonComposer();

        String getKey();

        Uri getLocalUri();

        ContentObserver getObserver();

        SyncHandler getSyncHandler();

        SyncResultReceiver getSyncResultReceiver();

        ArrayList<Uri> getUriList();
    }

    /**
     * A null or empty key returns null before any scan; otherwise the first entry whose key equals
     * the argument decides, for example "contact" selects the action 3 entry and returns its
     * receiver.
     */
    public SyncResultReceiver getSyncResultReceiver(String key) {
        if (key == null) {
            return null;
        }
        if (key.length() == 0) {
            return null;
        }
        ArrayList<DomainInfo> domains = getDomainsInfo();
        if (domains == null) {
            return null;
        }
        for (int i = 0; i < domains.size(); i++) {
            DomainInfo info = domains.get(i);
            // Checking the entry and its key for null lets entries without a key be skipped
            // instead of throwing.
            if (info != null && info.getKey() != null && info.getKey().equals(key)) {
                return info.getSyncResultReceiver();
            }
        }
        return null;
    }

    /**
     * Matches on the numeric code only; a code with no registered entry, such as 60 or 2, falls
     * through the loop and yields null.
     */
    public SyncResultReceiver getSyncResultReceiver(int action) {
        ArrayList<DomainInfo> domains = getDomainsInfo();
        if (domains == null) {
            return null;
        }
        for (int i = 0; i < domains.size(); i++) {
            DomainInfo info = domains.get(i);
            if (info != null && info.getAction() == action) {
                return info.getSyncResultReceiver();
            }
        }
        return null;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private DomainsConfig() {
    }

    /**
     * Calling this creates the singleton if needed; unlike the instance lookups it does not check
     * the list for null, and it returns the first entry whose action matches or null, so
     * getDomain(7) finds the delivery address entry while getDomain(50) returns null.
     */
    public static DomainInfo getDomain(int action) {
        ArrayList<DomainInfo> domains = getInstance().getDomainsInfo();
        for (DomainInfo domain : domains) {
            if (domain != null && domain.getAction() == action) {
                return domain;
            }
        }
        return null;
    }

    /**
     * Both the synchronized modifier and the inner block lock DomainsConfig.class, so concurrent
     * first calls see a single instance rather than each creating one.
     */
    public static synchronized DomainsConfig getInstance() {
        DomainsConfig domainsConfig;
        synchronized (DomainsConfig.class) {
            if (mDomainsConfig == null) {
                mDomainsConfig = new DomainsConfig();
            }
            domainsConfig = mDomainsConfig;
        }
        return domainsConfig;
    }

    /**
     * The order of the adds fixes the order in which every lookup scans. Entries 4, 7 and 8 hand
     * the builder only a configure object, while the others set key, local URI and sync handler
     * directly.
     */
    private ArrayList<DomainInfo> initDomainInfo() {
        ArrayList<DomainInfo> domains = new ArrayList<>();
        domains.add(new DomainInfo.Builder(1).key("app").localUri(Application.CONTENT_URI).syncHandler(AppSyncHandler.getInstance()).build());
        ArrayList<Uri> uriList = new ArrayList<>();
        // The contact entry's observer is paired with the platform contacts Data and RawContacts
        // URIs, the tables it is meant to watch for changes.
        uriList.add(ContactsContract.Data.CONTENT_URI);
        uriList.add(ContactsContract.RawContacts.CONTENT_URI);
        domains.add(new DomainInfo.Builder(3).key("contact").syncHandler(ContactsSyncHandler.getInstance()).observer(ContactDBObserver.getInstance()).uriList(uriList).localUri(Contacts.CONTENT_URI).build());
        domains.add(new DomainInfo.Builder(51).key("share_via").localUri(ShareVia.CONTENT_URI).syncHandler(ShareViaSyncHandler.getInstance()).build());
        domains.add(new DomainInfo.Builder(52).key("profile").localUri(UnifiedProfile.CONTENT_URI).syncHandler(ProfileSyncHandler.getInstance()).build());
        domains.add(new DomainInfo.Builder(4).configure(MyPlaceConfigure.getInstance()).build());
        ArrayList<Uri> uriList2 = new ArrayList<>();
        // The quick command entry likewise pairs its observer with a single native quick command
        // URI.
        uriList2.add(UploadDataConstants.NATIVE_QUICK_COMMAND_CONTENT_URI);
        domains.add(new DomainInfo.Builder(5).key("quickCommand").syncHandler(QuickCommandSyncHandler.getInstance()).observer(QuickCommandObserver.getInstance()).uriList(uriList2).localUri(QuickCommand.CONTENT_URI).build());
        domains.add(new DomainInfo.Builder(6).key("wakeupWord").syncHandler(WakeupWordSyncHandler.getInstance()).localUri(WakeupWord.CONTENT_URI).build());
        domains.add(new DomainInfo.Builder(7).configure(DeliveryAddressConfigure.getInstance()).build());
        domains.add(new DomainInfo.Builder(8).configure(BixbyRoutinesConfigure.getInstance()).build());
        domains.add(new DomainInfo.Builder(9).key("bixby_mode").syncHandler(BixbyModeSyncHandler.getInstance()).localUri(BixbyMode.CONTENT_URI).build());
        // The app function and media handlers are reached through Companion, the way Kotlin
        // companion objects are exposed to Java callers.
        domains.add(new DomainInfo.Builder(10).key("appfunction").syncHandler(AppFunctionSyncHandler.Companion.getInstance()).localUri(AppFunction.CONTENT_URI).build());
        domains.add(new DomainInfo.Builder(11).key("media").syncHandler(MediaSyncHandler.Companion.getInstance()).localUri(Media.CONTENT_URI).build());
        return domains;
    }

    /**
     * The nested switches behave as one lookup table meant for log output. Codes with no case,
     * such as 2, 7, 60, 98 and 99, reach the innermost default, so toString(7) gives "UNKNOWN(7)"
     * and toString(100) gives "SYNC_ACTION_END_INDEX".
     */
    public static final String toString(int information) {
        switch (information) {
            case -1:
                return "SYNC_ACTION_NONE";
            case 0:
                return "SYNC_ACTION_SYSTEM_FEATURE";
            case 1:
                return "SYNC_ACTION_APP";
            case 3:
                return "SYNC_ACTION_CONTACT";
            case 4:
                return "SYNC_ACTION_MYPLACE";
            case 5:
                return "SYNC_ACTION_QUICK_COMMAND";
            case 6:
                return "SYNC_ACTION_WAKE_UP_WORD";
            default:
                switch (information) {
                    case 8:
                        return "SYNC_ACTION_BIXBY_ROUTINES";
                    case 9:
                        return "SYNC_ACTION_BIXBY_MODE";
                    case 10:
                        return "SYNC_ACTION_APP_FUNCTION";
                    case 11:
                        return "SYNC_ACTION_MEDIA";
                    case 50:
                        return "SYNC_ACTION_FILE";
                    case 51:
                        return "SYNC_ACTION_SHARE_VIA";
                    case 52:
                        return "SYNC_ACTION_PROFILE";
                    case 53:
                        return "SYNC_ACTION_DONE_STATUS";
                    default:
                        switch (information) {
                            case 100:
                                return "SYNC_ACTION_END_INDEX";
                            default:
                                // The int is boxed for String.format, which renders it in decimal,
                                // for example "UNKNOWN(-5)".
                                return String.format("UNKNOWN(%d)", Integer.valueOf(information));
                        }
                }
        }
    }

    /**
     * Returns the domain key string for a code; codes without a case, including 7, 50 and 53,
     * return the empty string held in path, while convert(52) returns "profile".
     */
    public String convert(int action) {
        String path = "";
        switch (action) {
            case 1:
                return "app";
            case 3:
                return "contact";
            case 4:
                return "myplace";
            case 5:
                return "quickCommand";
            case 6:
                return "wakeupWord";
            default:
                switch (action) {
                    case 8:
                        return "bixby_routines";
                    case 9:
                        return "bixby_mode";
                    case 10:
                        return "appfunction";
                    case 11:
                        return "media";
                    default:
                        switch (action) {
                            case 51:
                                return "share_via";
                            case 52:
                                return "profile";
                            default:
                                return path;
                        }
                }
        }
    }

    /**
     * Returns the live list itself rather than a copy, so a caller that adds or removes entries
     * changes what every later lookup sees.
     */
    public ArrayList<DomainInfo> getDomainsInfo() {
        return this.domains;
    }

    /**
     * Only the static reference is cleared; callers that still hold the old instance keep using
     * its list, and the next getInstance runs initDomainInfo again on a new object.
     */
    public void release() {
        mDomainsConfig = null;
    }

    /**
     * Declaration order differs from numeric order (FILE 50 and DONE_STATUS 53 come before
     * SHARE_VIA 51), so ordinal() does not match the code; use getValue for the numeric value.
     */
    public enum SYNC_ACTION {
        SYNC_ACTION_NONE("ACTION_NONE", -1),
        SYNC_ACTION_SYSTEM_FEATURE("SYSTEM_FEATURE", 0),
        SYNC_ACTION_APP("APP", 1, DomainsConfig.APP),
        SYNC_ACTION_CONTACT("CONTACT", 3, DomainsConfig.CONTACT),
        SYNC_ACTION_MYPLACE("MYPLACE", 4, DomainsConfig.MYPLACE),
        SYNC_ACTION_QUICK_COMMAND("QUICK_COMMAND", 5, DomainsConfig.QUICK_COMMAND),
        SYNC_ACTION_WAKE_UP_WORD("WAKE_UP_WORD", 6, DomainsConfig.WAKE_UP_WORD),
        SYNC_ACTION_DELIVERY_ADDRESS("DELIVERY_ADDRESS", 7, DomainsConfig.DELIVERY_ADDRESS),
        SYNC_ACTION_FILE("FILE", 50),
        SYNC_ACTION_DONE_STATUS("SYNC_ACTION_DONE_STATUS", 53),
        SYNC_ACTION_SHARE_VIA("SHARE_VIA", 51, DomainsConfig.SHARE_VIA),
        SYNC_ACTION_PROFILE("PROFILE", 52, DomainsConfig.PROFILE),
        SYNC_ACTION_BIXBY_ROUTINE("BIXBY_ROUTINE", 8, DomainsConfig.BIXBY_ROUTINES),
        SYNC_ACTION_BIXBY_MODE("BIXBY_MODE", 9, DomainsConfig.BIXBY_MODE),
        SYNC_ACTION_APP_FUNCTION("APP_FUNCTION", 10, DomainsConfig.APP_FUNCTION),
        SYNC_ACTION_MEDIA("MEDIA", 11, DomainsConfig.MEDIA);
        
        private final String key;
        private final String name;
        private final int value;

        /**
         * Used by the constants that map to a domain key string.
         */
        SYNC_ACTION(String name, int value, String key) {
            this.name = name;
            this.value = value;
            this.key = key;
        }

        /**
         * Used by control constants such as NONE, FILE and DONE_STATUS, whose getKey then returns
         * null.
         */
        SYNC_ACTION(String name, int value) {
            this.name = name;
            this.value = value;
            this.key = null;
        }

        /**
         * Compares the value against a fixed sequence of constants and falls back to
         * SYNC_ACTION_NONE. DONE_STATUS is not in the sequence, so get(53) returns
         * SYNC_ACTION_NONE, as do get(60) and get(-1).
         */
        public static SYNC_ACTION get(int value) {
            SYNC_ACTION action = SYNC_ACTION_SYSTEM_FEATURE;
            if (value == action.getValue()) {
                return action;
            }
            SYNC_ACTION action2 = SYNC_ACTION_APP;
            if (value == action2.getValue()) {
                return action2;
            }
            SYNC_ACTION action3 = SYNC_ACTION_CONTACT;
            if (value == action3.getValue()) {
                return action3;
            }
            SYNC_ACTION action4 = SYNC_ACTION_MYPLACE;
            if (value == action4.getValue()) {
                return action4;
            }
            SYNC_ACTION action5 = SYNC_ACTION_QUICK_COMMAND;
            if (value == action5.getValue()) {
                return action5;
            }
            SYNC_ACTION action6 = SYNC_ACTION_WAKE_UP_WORD;
            if (value == action6.getValue()) {
                return action6;
            }
            SYNC_ACTION action7 = SYNC_ACTION_DELIVERY_ADDRESS;
            if (value == action7.getValue()) {
                return action7;
            }
            SYNC_ACTION action8 = SYNC_ACTION_FILE;
            if (value == action8.getValue()) {
                return action8;
            }
            SYNC_ACTION action9 = SYNC_ACTION_SHARE_VIA;
            if (value == action9.getValue()) {
                return action9;
            }
            SYNC_ACTION action10 = SYNC_ACTION_PROFILE;
            if (value == action10.getValue()) {
                return action10;
            }
            SYNC_ACTION action11 = SYNC_ACTION_BIXBY_ROUTINE;
            if (value == action11.getValue()) {
                return action11;
            }
            SYNC_ACTION action12 = SYNC_ACTION_BIXBY_MODE;
            if (value == action12.getValue()) {
                return action12;
            }
            SYNC_ACTION action13 = SYNC_ACTION_APP_FUNCTION;
            if (value == action13.getValue()) {
                return action13;
            }
            SYNC_ACTION action14 = SYNC_ACTION_MEDIA;
            if (value == action14.getValue()) {
                return action14;
            }
            return SYNC_ACTION_NONE;
        }

        public String getKey() {
            return this.key;
        }

        /**
         * Each domain constant maps to a three-letter tag; NONE, SYSTEM_FEATURE, FILE and
         * DONE_STATUS reach the default and return the short name from toString, so FILE yields
         * "FILE".
         */
        public String getTrackString() {
            switch (this) {
                case SYNC_ACTION_APP:
                    return "APP";
                case SYNC_ACTION_CONTACT:
                    return "CTT";
                case SYNC_ACTION_MYPLACE:
                    return "PCE";
                case SYNC_ACTION_QUICK_COMMAND:
                    return "QCD";
                case SYNC_ACTION_WAKE_UP_WORD:
                    return "WPD";
                case SYNC_ACTION_DELIVERY_ADDRESS:
                    return "DLD";
                case SYNC_ACTION_SHARE_VIA:
                    return "SVA";
                case SYNC_ACTION_PROFILE:
                    return "PLE";
                case SYNC_ACTION_BIXBY_ROUTINE:
                    return "RUT";
                case SYNC_ACTION_BIXBY_MODE:
                    return "MOD";
                case SYNC_ACTION_APP_FUNCTION:
                    return "APF";
                case SYNC_ACTION_MEDIA:
                    return "MED";
                default:
                    return toString();
            }
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Returns the name passed to the constructor, not the constant's identifier:
         * SYNC_ACTION_APP prints "APP", while the inherited name() still returns
         * "SYNC_ACTION_APP".
         */
        @Override
        public String toString() {
            return this.name;
        }
    }
}
