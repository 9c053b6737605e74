/*
 * Loads contacts from the local "pdss.db" database into memory and runs locale-aware searches over
 * them, returning matches as PdssContactSearchResponse objects. prepare fills mContacts on a
 * background thread through addAllContacts, and find searches whatever mContacts holds at that
 * moment, so find should follow a completed prepare. For each call, find turns every search term
 * into a phoneme string with a per-call TextEngine, passes one combined request to mSearchService,
 * and resolves the returned contact IDs through ContactIndex into ContactInfo entries. mContacts
 * is the only state shared between loading, searching and the debug logging that find starts.
 */
package com.samsung.pds.search;

import com.samsung.phoebus.utils.Logger2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.samsung.bixby.epdss.search.model.Contact;
import com.samsung.bixby.epdss.search.model.ContactSearchInfo;
import com.samsung.bixby.epdss.search.model.ContactSearchRequest;
import com.samsung.bixby.epdss.search.model.ContactSearchRequestInfo;
import com.samsung.bixby.epdss.search.model.ContactSearchResponse;
import com.samsung.bixby.epdss.search.model.contact.AddressInfo;
import com.samsung.bixby.epdss.search.model.contact.EmailInfo;
import com.samsung.bixby.epdss.search.model.contact.NameInfo;
import com.samsung.bixby.epdss.search.model.contact.PhoneInfo;
import com.samsung.bixby.epdss.search.model.contact.PhotoInfo;
import com.samsung.bixby.epdss.search.model.contact.RelationshipInfo;
import com.samsung.bixby.epdss.search.model.contact.WorkInfo;
import com.samsung.bixby.epdss.search.service.ContactSearchService;
import com.samsung.pds.data.PrivateInfo;
import com.samsung.pds.databases.PostExtContactsDB$ContactInfo;
import com.samsung.phoebus.utils.GlobalConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import contactdb.ContactsDB;
import contactdb.DbUtils;
import contactdb.SearchContactDB;

import contactindex.ContactData;
import contactindex.ContactIndex;
import contactindex.PhoneData;

import dbschema.DbVersion;

import textprocessing.TextEngine;
import textprocessing.TextProcessor;

import tracing.TraceSection;

public class ContactSearch implements IPdssSearch<PdssContactSearchRequest, PdssContactSearchResponse> {
    private static final String TAG = "ContactSearch";
    /**
     * Caps how many contacts logDebugContacts writes: 10 when Logger2.DEBUG is set, otherwise 5.
     */
    private static long debugCnt = Logger2.DEBUG ? 10 : 5;

    private final Locale mLocale;
    /**
     * Filled only by addAllContacts, which appends, and read by find and logDebugContacts.
     */
    private final List<Contact> mContacts = new ArrayList<>();
    private final ContactSearchService mSearchService =
            new ContactSearchService(IPdssSearch.loggigLevel);
    private final ContactsDB mDB = new ContactsDB(null, null);
    /**
     * Only its tableName is used here, to pick and query the newer search table.
     */
    private final SearchContactDB mSearchDB;

    public ContactSearch(Locale locale) {
        mLocale = locale;
        mSearchDB = new SearchContactDB(locale, null, null);
        // The engine is released at once; find obtains and destroys its own engine on each call.
        TextEngine te = TextProcessor.forLocale(locale);
        te.destroy();
    }

    private void addAllContacts() {
        mContacts.addAll(getAllContactInfos());
    }

    /**
     * Picks one of two queries: the search table when the database version is at least
     * DbVersion.VERSION_5 and that table exists, otherwise the contacts_ref join. For example, a
     * database at version 4 always takes the join path even if the table exists. A failed support
     * check also falls back to the join. Read failures are only logged, and rows already added to
     * the list before the failure are still converted.
     */
    private List<Contact> getAllContactInfos() {
        List<Contact> contacts = new ArrayList<>();
        // The search table is used only when the schema version and the table itself are present.
        boolean supported;
        try (SQLiteDatabase database = GlobalConstant.getContext().openOrCreateDatabase("pdss.db", 0, null)) {
            supported = database.getVersion() >= DbVersion.VERSION_5.number
                    && DbUtils.hasTable(database, mSearchDB.tableName);
        } catch (Exception e) {
            Logger2.error("PostExtSearchContactDB", "Failed to check support", e);
            supported = false;
        }
        if (supported) {
            String tableName = mSearchDB.tableName;
            List<PostExtContactsDB$ContactInfo> rows = new ArrayList<>();
            try (SQLiteDatabase database = GlobalConstant.getContext().openOrCreateDatabase("pdss.db", 0, null)) {
                // Older search tables lack search_name, so NULL is selected under the same alias
                // to keep the column list that readContacts reads unchanged.
                String searchNameColumn = !DbUtils.hasColumn(database, tableName, "search_name")
                        ? "NULL as search_name" : "search_name";
                try (Cursor cursor = database.rawQuery(String.format("SELECT name , %s, name_ext , contactId , first_name, first_name_alias, middle_name, last_name,  last_name_alias, grapheme, phoneme, phoneme_post FROM "
                        + tableName + ";", searchNameColumn), null)) {
                    // The cursor is moved to the first row before readContacts receives it.
                    cursor.moveToFirst();
                    Logger2.log(Log.INFO, "PostExtSearchContactDB", "load contacts " + cursor.getCount());
                    SearchContactDB.readContacts(cursor, rows);
                }
            } catch (Exception e) {
                Logger2.error("PostExtSearchContactDB", "Failed to get all contacts", e);
                if (Logger2.DEBUG) {
                    e.printStackTrace();
                }
            }
            // Null rows become null from convertContactInfo and are dropped here.
            contacts.addAll(rows.stream().map(this::convertContactInfo)
                    .filter(Objects::nonNull).collect(Collectors.toList()));
        } else {
            List<PostExtContactsDB$ContactInfo> rows = new ArrayList<>();
            try (SQLiteDatabase database = GlobalConstant.getContext().openOrCreateDatabase("pdss.db", 0, null)) {
                database.getVersion();
                // The LEFT OUTER JOIN keeps contacts_ref rows with no matching name in contacts;
                // their contact_id comes back as NULL.
                try (Cursor cursor = database.rawQuery("SELECT contacts_ref.*, contacts.contact_id FROM contacts_ref LEFT OUTER JOIN contacts ON contacts_ref.name = contacts.name;",
                        null)) {
                    cursor.moveToFirst();
                    Logger2.log(Log.INFO, "PostExtContactsDB", "load contacts " + cursor.getCount());
                    ContactsDB.readContacts(cursor, rows);
                }
            } catch (Exception e) {
                Logger2.error("PostExtContactsDB", "Failed to get all contacts", e);
                if (Logger2.DEBUG) {
                    e.printStackTrace();
                }
            }
            contacts.addAll(rows.stream().map(this::convertContactInfo)
                    .filter(Objects::nonNull).collect(Collectors.toList()));
        }
        return contacts;
    }

    /**
     * Only the id, the alias, search name and phoneme fields carry over; addresses, phones,
     * emails, relationships, photo, work info and favorite stay null. info.g2p becomes nameG2p,
     * while info.g2pPost goes into the NameInfo.
     */
    private ExtContactVO convertContactInfo(PostExtContactsDB$ContactInfo info) {
        if (info == null) {
            return null;
        }
        NameInfo ni = new NameInfo(info.alias, info.g2pPost, info.search_name, null, null, null, null, null,
                null);
        return new ExtContactVO(info.id, ni, null, null, null, null, null, null, null, info.g2p);
    }

    /**
     * Contact subtype that also carries a nameG2p string; toString prints nameG2p directly and
     * passes the parent's text through getPrivateLog from PrivateInfo.
     */
    @Keep
    public static class ExtContactVO extends Contact implements PrivateInfo {
        private final String nameG2p;

        private ExtContactVO(String id, String name, String alias, String g2p, String g2pAlias) {
            this(id, new NameInfo(alias, g2pAlias, name, null, null, null, null, null, null), null,
                    null, null, null, null, null, null, g2p);
        }

        private ExtContactVO(String id, NameInfo mName, List<AddressInfo> mAddresses,
                             List<PhoneInfo> mPhones, List<EmailInfo> mEmails,
                             List<RelationshipInfo> mRelationships, PhotoInfo mPhoto,
                             WorkInfo workInfo, Boolean favorite,
                             String nameG2p) {
            super(id, mName, mAddresses, mPhones, mEmails, mRelationships, mPhoto, workInfo,
                    favorite);
            this.nameG2p = nameG2p;
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ExtContactVO{");
            sb.append("nameG2p='").append(nameG2p).append("'");
            sb.append(getPrivateLog("ContactVO=" + super.toString()));
            return sb.append("}").toString();
        }
    }


    /**
     * One TextEngine serves the whole call and is destroyed on every path. The trace section is
     * ended before the engine is destroyed, and a failure in either cleanup step is attached as a
     * suppressed exception to the original one. Any Exception is logged and turned into an empty
     * list, so callers cannot tell a failure from no matches; Errors still propagate after
     * cleanup.
     */
    @Override
    public List<PdssContactSearchResponse> find(PdssContactSearchRequest request) {
        Logger2.log(Log.WARN, TAG, "find contact at " + mLocale);
        try {
            TextEngine te = TextProcessor.forLocale(mLocale);
            List<PdssContactSearchResponse> found;
            try {
                TraceSection tc = TraceSection.begin("", "find contact");
                try {
                    List<ContactSearchRequestInfo> fp = new ArrayList<>();
                    int reqId = request.getRequestId();

                    // Each term gets its phoneme text from the same engine that later converts the
                    // results.
                    List<ContactSearchInfo> infos = request.getSearchInfos().stream()
                            .map(i -> toSearchInfo(te, i)).collect(Collectors.toList());

                    Logger2.log(Log.INFO, TAG, "requests  : " + infos + " at " + mContacts.size() + " contacts.");

                    // All terms go into a single ContactSearchRequestInfo under the caller's
                    // request id, tagged with the locale's language tag.
                    ContactSearchRequestInfo info = new ContactSearchRequestInfo(reqId, infos);
                    fp.add(info);

                    ContactSearchRequest r = new ContactSearchRequest(mLocale.toLanguageTag(), fp);
                    tc.mark("start to search", true);
                    // Searches the current content of mContacts; before prepare has completed this
                    // may be empty or partial.
                    List<ContactSearchResponse> result = mSearchService.search(mContacts, r);
                    tc.mark("finished to search", true);
                    Logger2.log(Log.INFO, TAG, "result  : " + result.size() + ", " + result);

                    List<PdssContactSearchResponse> response =
                            result.stream().map(i -> toContactSearchResponse(te, i))
                                    .collect(Collectors.toList());

                    Logger2.log(Log.INFO, TAG, "converted result : " + response.size() + ", " + response);
                    if (Logger2.DEBUG) {
                        // Runs on another thread, so debug logging does not delay the returned
                        // result.
                        CompletableFuture.runAsync(() -> logDebugContacts(response, result));
                    }
                    found = response;
                } catch (Throwable t) {
                    // End the trace before rethrowing so the section is closed even on failure.
                    try {
                        tc.end();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                tc.end();
            } catch (Throwable t) {
                try {
                    te.destroy();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
                throw t;
            }
            te.destroy();
            return found;
        } catch (Exception e) {
            Logger2.error(TAG, "Failed to find contacts ", e);
            if (Logger2.DEBUG) {
                e.printStackTrace();
            }
            return Collections.emptyList();
        }
    }

    private static boolean isAnyContact(Contact contact) {
        return true;
    }

    /**
     * With an empty converted response, the first debugCnt contacts are logged; otherwise only
     * contacts whose id appears in some raw search result, up to debugCnt.
     */
    private void logDebugContacts(List<PdssContactSearchResponse> response,
                                  List<ContactSearchResponse> result) {
        // Without converted results any contacts are logged; otherwise only the matched ones.
        Predicate<Contact> p = response.isEmpty()
                ? ContactSearch::isAnyContact
                : c -> result.stream().anyMatch(r -> isInResponse(c, r));
        mContacts.stream().filter(p).limit(debugCnt).forEach(ContactSearch::debugLogContact);
    }

    private static void debugLogContact(Contact contact) {
        Logger2.debug(TAG, "[DEBUG] ", contact.toString());
    }

    private static boolean isInResponse(Contact c, ContactSearchResponse r) {
        return r.getContactIds().contains(c.getId());
    }

    private ContactSearchInfo toSearchInfo(TextProcessor textProcessor, PdssContactSearchRequest.SearchInfo i) {
        return mapToSearchInfoRequest(i, textProcessor);
    }

    private PdssContactSearchResponse toContactSearchResponse(TextProcessor textProcessor,
                                                              ContactSearchResponse response) {
        return mapToContactSearchResponse(response, textProcessor);
    }

    /**
     * The search term's phoneme is recomputed and becomes "" when process returns null. Null or
     * empty contact IDs skip ContactIndex.lookup and give an empty list. Otherwise the order of
     * contactInfo follows the values of the map that lookup returns, not the order of the IDs.
     */
    private PdssContactSearchResponse mapToContactSearchResponse(
            ContactSearchResponse response, TextProcessor textProcessor) {
        PdssContactSearchResponse r = new PdssContactSearchResponse();
        r.requestId = response.getRequestId();
        r.searchTerm = response.getSearchTerm();
        r.searchTermPhoneme = Optional.ofNullable(textProcessor.process(r.searchTerm))
                .map(Object::toString).orElse("");
        List<String> contactIds = response.getContactIds();
        Object indexStore = ContactIndex.sStore;
        List<ContactData> contacts;
        if (contactIds == null || contactIds.size() <= 0) {
            contacts = new ArrayList<>();
        } else {
            contacts = ContactIndex.lookup(contactIds).values().stream().collect(Collectors.toList());
        }

        // Contacts whose conversion fails come back as null and are left out.
        r.contactInfo = contacts.stream().map(this::mapToContactInfo).filter(Objects::nonNull)
                .collect(
                        Collectors.toList());
        return r;
    }

    private ContactSearchInfo mapToSearchInfoRequest(PdssContactSearchRequest.SearchInfo info,
                                                     TextProcessor textProcessor) {
        // The phoneme string is the TextProcessor output as text, or "" when it returns null;
        // phone type, contact type and fuzziness pass through unchanged.
        return new ContactSearchInfo(info.getSearchTerm(),
                Optional.ofNullable(textProcessor.process(info.getSearchTerm()))
                        .map(Object::toString).orElse(""), null, info.getPhoneType(),
                info.getContactType(), info.isFuzziness());
    }

    /**
     * Copies the id, name, nickname, pronunciation and phones only. Any exception, such as a
     * missing nameData or phones, is logged and yields null, which the caller drops.
     */
    private PdssContactSearchResponse.ContactInfo mapToContactInfo(ContactData contactData) {
        try {
            PdssContactSearchResponse.ContactInfo info = new PdssContactSearchResponse.ContactInfo();
            info.contactId = contactData.id;
            info.nameInfo = new NameInfo(null, null, contactData.nameData.name,
                    contactData.nameData.nickname, null, contactData.nameData.pronunciation, null,
                    null, null);
            info.phoneInfos = new ArrayList<>();
            info.phoneInfos.addAll(contactData.phones.stream()
                    .map(ContactSearch::mapToPhoneInfo)
                    .collect(Collectors.toList()));
            return info;
        } catch (Exception e) {
            Logger2.error(TAG, "Failed to convert contact info", e);
            return null;
        }
    }

    private static PhoneInfo mapToPhoneInfo(PhoneData phoneData) {
        return new PhoneInfo(phoneData.number, phoneData.type, false);
    }

    /**
     * A null list serializes as "[]"; otherwise Gson writes the list using the response classes'
     * field names as keys.
     */
    public String parseJsonResult(List<PdssContactSearchResponse> response) {
        return Optional.ofNullable(response).map(ContactSearch::toJson).orElse("[]");
    }

    private static String toJson(List<?> object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Loads all contacts asynchronously.
     *
     * @param callback receives whether loading finished without an error; may be null
     */
    @Override
    public void prepare(Consumer<Boolean> callback) {
        // A null callback is replaced by a no-op so notifyCompletion can always call accept.
        Consumer<Boolean> callable = Optional.ofNullable(callback).orElse(i -> {
        });
        // The callback gets true unless addAllContacts throws; database errors are caught and
        // logged inside getAllContactInfos, so they still report true.
        CompletableFuture
                .runAsync(this::addAllContacts)
                .whenCompleteAsync((a, b) -> notifyCompletion(callable, a, b));
    }

    private static void notifyCompletion(Consumer<Boolean> callable, Void aVoid, Throwable err) {
        callable.accept(err == null);
    }
}
