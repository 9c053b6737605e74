/*
 * Shared base for the composers. It holds a GMT time string fixed when the instance is created and
 * the full-sync flag that subclasses read. It offers a builder for a regular document from a
 * ProfileBase item and two forms of delete document that need only an id and a revision.
 */
package app.sync.json;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.profile.ProfileBase;
import app.device.SyncUtils;

/**
 * Parent class of all json composers.
 */
public abstract class BaseJsonComposer {
    /**
     * Set once in the constructor as "yyyy-MM-dd HH:mm:ss" in GMT with US formatting, so it
     * reflects creation time, not upload time.
     */
    public String timestampGmt;
    /**
     * Read by AppJsonComposer to narrow its query to inserted rows and to skip its idle check.
     */
    protected boolean fullSync = false;

    public BaseJsonComposer() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String format = sdf.format(new Date());
        timestampGmt = format;
    }

    /**
     * Formats the current time in GMT, like timestampGmt.
     */
    private String formatTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String format = sdf.format(new Date());
        return format;
    }

    /**
     * Returns null rather than throwing when item or meta is null, the doc number is 0 or the
     * label is empty; RoutineJsonComposer treats null as a row that could not be composed.
     */
    JSONObject composeDocument(ProfileBase item, JSONObject meta) throws JSONException {
        JSONObject obj = null;
        if (item == null)
            return obj;

        if (meta == null)
            return obj;

        if (item.getCount() == 0)
            return obj;

        if (item.getLabel().length() == 0)
            return obj;

        String version = "0.82";
        // Type "macro" gets version 0.87; every other type, such as "routine", gets 0.82.
        if (item.getTitle().equals("macro"))
            version = "0.87";

        obj = new JSONObject();
        obj.put("version", version);
        obj.put("type", item.getTitle());
        obj.put("doc_number", item.getCount());
        obj.put("timestamp", System.currentTimeMillis());
        // Unlike the timestampGmt field, this time is taken at the moment each document is built.
        obj.put("timestamp_GMT", formatTimestamp());
        obj.put("device", SyncUtils.deviceTypeName(item.getType()));
        obj.put("meta_data", meta);

        obj.put("_id", item.getLabel());
        // Priority 3 marks an update, the only case where the revision is sent as _rev.
        if (item.getPriority() == 3)
            obj.put("_rev", item.getNumber());

        return obj;
    }

    /**
     * The "keys" object lists which fields are strings, integers and booleans; the revision must
     * already be an int, so callers parse it first.
     */
    JSONObject buildDeleteDoc(String uuid, int revision, /* not used */ String title) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONObject keyObj = new JSONObject();
        JSONArray strJson = new JSONArray();
        strJson.put("_id");
        strJson.put("status");
        keyObj.put("str", strJson);
        JSONArray intJson = new JSONArray();
        intJson.put("_rev");
        keyObj.put("int", intJson);
        JSONArray boolJson = new JSONArray();
        boolJson.put("_deleted");
        keyObj.put("bool", boolJson);
        obj.put("keys", keyObj);

        obj.put("_id", uuid);
        obj.put("_rev", revision);
        obj.put("_deleted", true);
        obj.put("status", "deleted");

        return obj;
    }

    /**
     * Shorter delete form with version 2.01 and the revision passed through as a string, with no
     * keys or status fields.
     */
    protected JSONObject buildDeleteDocWithRev(String uuid, String revision) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("version", "2.01");
        obj.put("_id", uuid);
        obj.put("_rev", revision);
        obj.put("_deleted", true);

        return obj;
    }

    public void setFullSync(boolean full) {
        fullSync = full;
    }
}
