/*
 * Describes one sync domain: an integer type plus a key, content URI, observer, sync handler and
 * list of watched URIs, built through SyncDomainBuilder. getKey, getUri, getObserver, getProvider
 * and getUris each return the value from an optional SyncDomainOverride when one is set and its
 * value is non-null, and fall back to the builder's value otherwise, so an override object can
 * define a domain entirely. The type alone drives createHandler's table choice and, through
 * SyncDomainRegistry.SyncAction, the name and string form.
 */
package app.sync;

import android.database.ContentObserver;
import android.net.Uri;

import app.data.tables.AddressTable;
import app.data.tables.ApplicationTable;
import app.data.tables.BixbyRoutinesTable;
import app.data.tables.ContactsTable;
import app.data.tables.MyPlaceTable;
import app.data.tables.ProfileTable;
import app.data.tables.QuickCommandTable;
import app.data.tables.ShareViaTable;
import app.data.tables.TableSchema;
import app.data.tables.WakeupWordTable;
import app.sync3.SyncHandler;
import app.sync.receiver.SyncAlarmReceiver;
import app.device.SyncLogger;

import java.util.ArrayList;

public class SyncDomain {
    private final String logTag = SyncDomain.class.getSimpleName();
    private final String key;
    private final int type;
    private final Uri uri;
    private final ContentObserver observer;
    private final SyncHandler provider;
    private final ArrayList<Uri> uris;
    /**
     * Null unless the builder was given one; while it is null, every getter uses the local fields.
     */
    private SyncDomainRegistry.SyncDomainOverride domainOverride = null;

    public int getType() {
        return type;
    }

    public String getKey() {
        if (domainOverride != null && domainOverride.getKey() != null) {
            return domainOverride.getKey();
        } else {
            return key;
        }
    }

    public Uri getUri() {
        if (domainOverride != null && domainOverride.getUri() != null) {
            return domainOverride.getUri();
        } else {
            return uri;
        }
    }

    public ContentObserver getObserver() {
        if (domainOverride != null && domainOverride.getObserver() != null) {
            return domainOverride.getObserver();
        } else {
            return observer;
        }
    }

    /**
     * Maps the type to a new table schema instance, for example 3 gives a ContactsTable and 52 a
     * ProfileTable; a type with no case, such as 2, logs a warning and returns null, so callers
     * must handle null.
     */
    public TableSchema createHandler() {
        switch (this.type) {
            case 1:
                return new ApplicationTable();
            case 3:
                return new ContactsTable();
            case 4:
                return new MyPlaceTable();
            case 5:
                return new QuickCommandTable();
            case 6:
                return new WakeupWordTable();
            case 7:
                return new AddressTable();
            case 8:
                return new BixbyRoutinesTable();
            case 51:
                return new ShareViaTable();
            case 52:
                return new ProfileTable();
            default:
                SyncLogger.warn(logTag, "Domain is not valid " + this.type);
                break;
        }
        return null;
    }

    public SyncHandler getProvider() {
        if (domainOverride != null && domainOverride.getProvider() != null) {
            return domainOverride.getProvider();
        } else {
            return provider;
        }
    }

    /**
     * Uses the short code of the type's SyncAction: type 3 maps to SYNC_ACTION_CONTACT and yields
     * "CTT", while an unknown type maps to SYNC_ACTION_NONE and falls back to its label
     * "ACTION_NONE".
     */
    public String getName() {
        return SyncDomainRegistry.SyncAction.fromValue(getType()).getShortCode();
    }

    public ArrayList<Uri> getUris() {
        if (domainOverride != null && domainOverride.getUris() != null) {
            return domainOverride.getUris();
        } else {
            return uris;
        }
    }

    @Override
    public String toString() {
        return SyncDomainRegistry.SyncAction.fromValue(getType()).toString();
    }

    /**
     * Stores the builder's list reference directly, so later changes to the list that was passed
     * to setUris also change this domain's URIs.
     */
    private SyncDomain(SyncDomainBuilder builder) {
        this.type = builder.type;
        this.key = builder.key;
        this.observer = builder.observer;
        this.uri = builder.uri;
        this.provider = builder.provider;
        this.uris = builder.uris;
        SyncAlarmReceiver filter = builder.filter;
        this.domainOverride = builder.domainOverride;
    }

    public static class SyncDomainBuilder {
        private final int type;
        private String key = null;
        private SyncHandler provider = null;
        private ContentObserver observer = null;
        private Uri uri = null;
        /**
         * Defaults to a one-element list holding Uri.EMPTY, so a domain built without calling
         * setUris has one placeholder entry rather than an empty list.
         */
        private ArrayList uris = new ArrayList<Uri>() {{
            add(Uri.EMPTY);
        }};

        private SyncAlarmReceiver filter;
        private SyncDomainRegistry.SyncDomainOverride domainOverride = null;

        /**
         * Only the type is required; every other field stays null until its setter is called, and
         * each setter returns the builder for chaining.
         */
        public SyncDomainBuilder(int type) {
            this.type = type;
            this.domainOverride = null;
        }

        public SyncDomain build() {
            return new SyncDomain(this);
        }

        public SyncDomainBuilder setDomainOverride(SyncDomainRegistry.SyncDomainOverride override) {
            this.domainOverride = override;
            return this;
        }

        public SyncDomainBuilder setKey(String key) {
            this.key = key;
            return this;
        }


        public SyncDomainBuilder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public SyncDomainBuilder setObserver(ContentObserver observer) {
            this.observer = observer;
            return this;
        }

        public SyncDomainBuilder setProvider(SyncHandler provider) {
            this.provider = provider;
            return this;
        }

        public SyncDomainBuilder setUris(ArrayList<Uri> uris) {
            this.uris = uris;
            return this;
        }
    }
}
