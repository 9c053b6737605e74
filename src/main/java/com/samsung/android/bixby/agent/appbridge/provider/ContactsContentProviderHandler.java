/*
 * Answers two background queries against the system contacts data table, for packages that
 * PackagePrefixChecker allows. Requests arrive as URIs with host "contact" and path
 * /FindDataId/background or /FindDataIds/background. execute dispatches by path and decodes the
 * Base64 query parameters. It then looks up the first data row that matches a contact id and MIME
 * type, and returns the row fields as a JSON string inside an ActionResult message. Missing or
 * malformed parameters produce error code -4.
 */
package com.samsung.android.bixby.agent.appbridge.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.config2.PackagePrefixChecker;

import java.nio.charset.StandardCharsets;
import java.util.Optional;

class ContactsContentProviderHandler extends ContentProviderHandler {
    public ContactsContentProviderHandler(Context context, Uri uri, String packageName) {
        super(context, uri, packageName);
    }

    /**
     * Decodes Base64 without line wrapping into UTF-8 text. Invalid input returns an empty string
     * instead of throwing, and callers still query with that string.
     */
    private String decodeBase64(final String encoded) {
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Appends the query parameter account_query_type=all to the contacts data URI.
     */
    private Uri buildContactsUri() {
        return Optional.ofNullable(ContactsContract.Data.CONTENT_URI)
                .map(uri -> uri.buildUpon().appendQueryParameter("account_query_type", "all").build())
                .orElse(ContactsContract.Data.CONTENT_URI);
    }

    /**
     * Returns the first row whose contact id and MIME type match, as JSON with six string fields.
     * A column absent from the cursor becomes an empty string, and a query with no match returns
     * an empty object {}.
     */
    private JsonObject queryDataRow(Context context, final String contactId, final String mimeType) {
        ContentResolver resolver = context.getContentResolver();
        String selection = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        // try-with-resources closes the cursor on every exit, including the early return with a
        // row.
        try (Cursor cur = resolver.query(
                buildContactsUri(), null, selection, new String[]{contactId, mimeType}, null)
        ) {
            if (cur.moveToNext()) {
                JsonObject row = new JsonObject();
                row.addProperty("accountType", getColumnString(cur, "account_type"));
                row.addProperty("displayName", getColumnString(cur, "display_name"));
                row.addProperty("mimeType", getColumnString(cur, "mimetype"));
                row.addProperty("dataId", getColumnString(cur, ContactsContract.Data._ID));
                row.addProperty("contactId", getColumnString(cur, ContactsContract.Data.CONTACT_ID));
                row.addProperty("phoneNumber", getColumnString(cur, ContactsContract.CommonDataKinds.Phone.NUMBER));
                return row;
            }
        }
        return new JsonObject();
    }

    private ActionResult handleFindDataId(Context context, Uri uri) {
        String contactId = uri.getQueryParameter("contactId");
        String encodedMimeType = uri.getQueryParameter("mimeType");
        // Both parameters are required; for example, a URI with only ?contactId=12 returns code
        // -4, "uri is invalid".
        if (TextUtils.isEmpty(contactId) || TextUtils.isEmpty(encodedMimeType)) {
            return ActionResult.ofCode(-4);
        }
        String mimeType = decodeBase64(encodedMimeType);
        JsonObject row = queryDataRow(context, contactId, mimeType);
        return ActionResult.ofMessage(row.toString());
    }

    private ActionResult handleFindDataIds(Context context, Uri uri) {
        String encodedPayload = uri.getQueryParameter("payload");
        if (TextUtils.isEmpty(encodedPayload)) {
            return ActionResult.ofCode(-4);
        }
        String payload = decodeBase64(encodedPayload);
        JsonParser parser = new JsonParser();
        JsonElement parsed = parser.parse(payload);
        // A payload that parses to an array or a primitive is rejected with -4, and so is an
        // object without an "ids" array.
        if (!parsed.isJsonObject()) {
            return ActionResult.ofCode(-4);
        }
        JsonArray ids = parsed.getAsJsonObject().getAsJsonArray("ids");
        if (ids == null) {
            return ActionResult.ofCode(-4);
        }
        JsonArray resultArray = new JsonArray();
        // Each element is read as an object with string fields contactId and mimeType, and here
        // the MIME type is used as given, with no Base64 decoding. Results keep the input order,
        // one object per id, so an id with no matching row shows up as {} at its position.
        for (JsonElement idElement : ids) {
            JsonObject id = (JsonObject) idElement;
            String contactId = id.get("contactId").getAsString();
            String mimeType = id.get("mimeType").getAsString();
            resultArray.add(queryDataRow(context, contactId, mimeType));
        }
        JsonObject resultJson = new JsonObject();
        resultJson.add("result", resultArray);
        return ActionResult.ofMessage(resultJson.toString());
    }

    /**
     * Checks the caller package first, then accepts only host "contact" with one of the two
     * supported paths.
     */
    public static boolean canHandle(Uri uri, String packageName) {
        if (!PackagePrefixChecker.isAllowedPackage(packageName)) {
            return false;
        }

        LogModule.CoreSvc.info("ContactsContentProviderHandler", "path : " + uri.getPath());
        return "contact".equals(uri.getHost()) &&
                ("/FindDataId/background".equals(uri.getPath()) || "/FindDataIds/background".equals(uri.getPath()));
    }

    @Override
    public ActionResult execute(Context context, Uri uri, String packageName) {
        LogModule.CoreSvc.info("ContactsContentProviderHandler", "execute() : " + uri.toString());

        String path = uri.getPath();
        if ("/FindDataId/background".equals(path)) {
            return handleFindDataId(context, uri);
        } else if ("/FindDataIds/background".equals(path)) {
            return handleFindDataIds(context, uri);
        } else {
            return ActionResult.ofCode(-4);
        }
    }
}
