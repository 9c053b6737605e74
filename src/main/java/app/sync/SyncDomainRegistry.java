/*
 * Holds the process-wide list of sync domains and the codes that name them. The list is built
 * once, when getInstance first creates the registry, and findDomain, getDomains and their callers
 * read it in insertion order. SyncAction maps each integer domain type to a label, an optional key
 * and a three-letter short code. SyncDomainOverride lets an outside object supply a domain's key,
 * URIs, observer and handler.
 */
package app.sync;

import android.database.ContentObserver;
import android.net.Uri;
import android.provider.ContactsContract;

import app.prefs2.PlmConstants;
import app.data.tables.ApplicationTable;
import app.data.tables.ContactsTable;
import app.data.tables.ProfileTable;
import app.data.tables.QuickCommandTable;
import app.data.tables.ShareViaTable;
import app.data.tables.WakeupWordTable;
import app.sync3.AppSyncHandler;
import app.sync3.ContactsSyncHandler;
import app.sync3.ProfileSyncHandler;
import app.sync3.QuickCommandSyncHandler;
import app.sync3.ShareViaSyncHandler;
import app.sync3.SyncHandler;
import app.sync3.WakeupWordSyncHandler;
import sync.providers.BixbyRoutineSyncProvider;
import sync.providers.DeliveryAddressSyncProvider;
import sync.providers.MyPlaceSyncProvider;

import com.velrinor.upload.observer.ContactDBObserver;
import com.velrinor.upload.observer.QuickCommandObserver;

import java.util.ArrayList;

public class SyncDomainRegistry {
    /**
     * Created lazily by getInstance and not reassigned afterwards.
     */
    private static SyncDomainRegistry instance;
    private ArrayList<SyncDomain> domains;

    private SyncDomainRegistry() {
        domains = loadDomains();
    }

    /**
     * Linear scan that returns the first domain of the given type, or null if none matches; with
     * one entry per type, 5 returns the quick command domain.
     */
    public static SyncDomain findDomain(int type) {
        SyncDomainRegistry syncDomainRegistry = getInstance();
        for (SyncDomain domain : syncDomainRegistry.getDomains()) {
            if (domain != null && domain.getType() == type) {
                return domain;
            }
        }
        return null;
    }

    /**
     * Synchronized so that concurrent first calls build only one registry and load the domain list
     * only once.
     */
    public static synchronized SyncDomainRegistry getInstance() {
        if (null == instance) {
            instance = new SyncDomainRegistry();
        }

        return instance;
    }

    /**
     * Builds nine domains, one each for types 1, 3, 51, 52, 4, 5, 6, 7 and 8, and every loop over
     * getDomains visits them in this order. Types 4, 7 and 8 carry only an override, so their key,
     * URI and handler come entirely from that provider object.
     */
    private ArrayList<SyncDomain> loadDomains() {
        ArrayList<SyncDomain> domains = new ArrayList<>();

        domains.add(new SyncDomain.SyncDomainBuilder(1).setKey("app").setUri(ApplicationTable.contentUri).setProvider(AppSyncHandler.getInstance()).build());
        // The contact domain watches two contacts provider tables, data and raw contacts, in
        // addition to its own table URI.
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(ContactsContract.Data.CONTENT_URI);
        uris.add(ContactsContract.RawContacts.CONTENT_URI);
        domains.add(new SyncDomain.SyncDomainBuilder(3).setKey("contact").setProvider(ContactsSyncHandler.getInstance()).setObserver(ContactDBObserver.getInstance()).setUris(uris).setUri(ContactsTable.contentUri).build());
        domains.add(new SyncDomain.SyncDomainBuilder(51).setKey("share_via").setUri(ShareViaTable.contentUri).setProvider(ShareViaSyncHandler.getInstance()).build());
        domains.add(new SyncDomain.SyncDomainBuilder(52).setKey("profile").setUri(ProfileTable.contentUri).setProvider(ProfileSyncHandler.getInstance()).build());

        domains.add(new SyncDomain.SyncDomainBuilder(4).setDomainOverride(MyPlaceSyncProvider.getInstance()).build());

        // A fresh list is needed because the builder and the domain keep the list reference;
        // adding to the old list would also add the quick command URI to the contact domain.
        uris = new ArrayList<>();
        uris.add(PlmConstants.QUICK_COMMAND_URI);
        domains.add(new SyncDomain.SyncDomainBuilder(5).setKey("quickCommand").setProvider(QuickCommandSyncHandler.getInstance()).setObserver(QuickCommandObserver.getInstance()).setUris(uris).setUri(QuickCommandTable.contentUri).build());
        domains.add(new SyncDomain.SyncDomainBuilder(6).setKey("wakeupWord").setProvider(WakeupWordSyncHandler.getInstance()).setUri(WakeupWordTable.contentUri).build());

        domains.add(new SyncDomain.SyncDomainBuilder(7).setDomainOverride(DeliveryAddressSyncProvider.getInstance()).build());

        domains.add(new SyncDomain.SyncDomainBuilder(8).setDomainOverride(BixbyRoutineSyncProvider.getInstance()).build());

        return domains;
    }

    public ArrayList<SyncDomain> getDomains() {
        return domains;
    }

    /**
     * Returns a key string for a type from a fixed switch rather than from the domain list; a type
     * with no case, such as 2, returns an empty string.
     */
    public String getDomainName(int type) {
        switch (type) {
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
            case 7:
                break;
            case 8:
                return "bixby_routines";
            case 51:
                return "share_via";
            case 52:
                return "profile";
            default:
                return "";
        }
        return "";
    }

    /**
     * Each constant pairs a label, the integer domain type used throughout the sync code and, for
     * syncable domains, a key string; the two-argument constructor leaves the key null.
     */
    public enum SyncAction {

        SYNC_ACTION_NONE("ACTION_NONE", -1),
        SYNC_ACTION_SYSTEM_FEATURE("SYSTEM_FEATURE", 0),
        SYNC_ACTION_APP("APP", 1, "app"),
        SYNC_ACTION_CONTACT("CONTACT", 3, "contact"),
        SYNC_ACTION_MYPLACE("MYPLACE", 4, "myplace"),
        SYNC_ACTION_QUICK_COMMAND("QUICK_COMMAND", 5, "quickCommand"),
        SYNC_ACTION_WAKE_UP_WORD("WAKE_UP_WORD", 6, "wakeupWord"),
        SYNC_ACTION_DELIVERY_ADDRESS("DELIVERY_ADDRESS", 7, "delivery_addr"),
        SYNC_ACTION_FILE("FILE", 50),
        SYNC_ACTION_DONE_STATUS("SYNC_ACTION_DONE_STATUS",53),
        SYNC_ACTION_SHARE_VIA("SHARE_VIA", 51, "share_via"),
        SYNC_ACTION_PROFILE("PROFILE", 52, "profile"),
        SYNC_ACTION_BIXBY_ROUTINE("BIXBY_ROUTINE", 8, "bixby_routines");


        private final String name;
        private final String key;
        private final int value;


        SyncAction(String name, int value) {
            this.name = name;
            this.value = value;
            this.key = null;
        }

        SyncAction(String name, int value, String key) {
            this.name = name;
            this.value = value;
            this.key = key;
        }

        /**
         * Compares the value against each tested constant in turn and returns the first match; any
         * value that is not tested, such as 2, falls through to SYNC_ACTION_NONE.
         */
        public static SyncAction fromValue(int value) {
            SyncAction result = SYNC_ACTION_NONE;
            if (value == SYNC_ACTION_SYSTEM_FEATURE.getValue()) {
                return SYNC_ACTION_SYSTEM_FEATURE;
            }
            if (value == SYNC_ACTION_APP.getValue()) {
                return SYNC_ACTION_APP;
            }
            if (value == SYNC_ACTION_CONTACT.getValue()) {
                return SYNC_ACTION_CONTACT;
            }
            if (value == SYNC_ACTION_MYPLACE.getValue()) {
                return SYNC_ACTION_MYPLACE;
            }

            if (value == SYNC_ACTION_QUICK_COMMAND.getValue()) {
                return SYNC_ACTION_QUICK_COMMAND;
            }
            if (value == SYNC_ACTION_WAKE_UP_WORD.getValue()) {
                return SYNC_ACTION_WAKE_UP_WORD;
            }

            if (value == SYNC_ACTION_DELIVERY_ADDRESS.getValue()) {
                return SYNC_ACTION_DELIVERY_ADDRESS;
            }
            if (value == SYNC_ACTION_FILE.getValue()) {
                return SYNC_ACTION_FILE;
            }
            if (value == SYNC_ACTION_SHARE_VIA.getValue()) {
                return SYNC_ACTION_SHARE_VIA;
            }
            if (value == SYNC_ACTION_PROFILE.getValue()) {
                return SYNC_ACTION_PROFILE;
            }
            if (value == SYNC_ACTION_BIXBY_ROUTINE.getValue()) {
                return SYNC_ACTION_BIXBY_ROUTINE;
            }
            return result;
        }

        public String getKey() {
            return key;
        }

        /**
         * Three-letter codes for the domains that sync data; any other constant, such as
         * SYNC_ACTION_FILE, falls back to its label, here "FILE".
         */
        public String getShortCode() {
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
                default:
                    return this.toString();

            }
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns the label passed to the constructor rather than the constant name, for example
         * "CONTACT" rather than SYNC_ACTION_CONTACT.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Lets an outside object define a domain. SyncDomain asks it for each value and uses its own
     * field whenever the override returns null, so an implementation may supply only some of the
     * values.
     */
    public interface SyncDomainOverride {
        String getKey();

        Uri getUri();

        ContentObserver getObserver();

        SyncHandler getProvider();

        ArrayList<Uri> getUris();
    }
}
