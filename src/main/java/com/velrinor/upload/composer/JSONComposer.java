/*
 * Base for the composers, holding shared JSON key names and the builders for delete and upsert
 * documents that subclasses call per item before collecting results under DOC_STR. Both timestamps
 * are formatted in GMT as yyyy-MM-dd HH:mm:ss, and the upsert builder rejects items it cannot
 * number or identify by returning null.
 */
package com.velrinor.upload.composer;

import com.velrinor.upload.datatype.item.CommonItem;
import com.velrinor.upload.util.PLMUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONComposer
{
	public static final String NEW_ID_STR = "id";
	public static final String ID_STR = "_id";
	public static final String REV_STR = "_rev";
	public static final String DELETED_STR = "_deleted";
	public static final String DOC_STR = "docs";

	public static final String VER_STR_VALUE = "0.82";

	public static final String VERSION_STR = "version";
	public static final String TYPE_STR = "type";
	public static final String DOC_NUMBER_STR = "doc_number";
	public static final String TIME_STAMP_STR = "timestamp";
	public static final String TIME_STAMP_GMT_STR = "timestamp_GMT";
	public static final String DEVICE_STR = "device";
	public static final String META_DATA_STR = "meta_data";

	static final String STATUS = "status";
	static final String STATUS_DELETED = "deleted";
	static final String STATUS_INSERTED = "inserted";
	static final String STATUS_UPDATED = "updated";

	static final String KEYS_STR = "keys";
	static final String STR = "str";
	static final String INT_STR = "int";
	static final String BOOL_STR = "bool";

	static final int BATCH_LENGTH = 1000;
	static final String TIME_ZONE = "timeZone";
	static final String DATA_STR = "data";
	static final String JSON_STR = "json";
	static final String JSONARR_STR = "jsonArr";

	static final String TOTAL_DOCS = "total_docs";

	public static final String VER_2_01 = "2.01";

	/**
	 * Starts false and changes only through setIsDataIntegrityQuery.
	 */
	protected boolean isDataIntegrityQuery = false;
	public String  timestampGMT;

	/**
	 * timestampGMT is fixed at construction, so it records when the composer was built, not when a
	 * document is made; composeUpsertDocJson uses getCurrentTime instead.
	 */
	public JSONComposer()
	{
		DateFormat tsSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		tsSDF.setTimeZone(TimeZone.getTimeZone("GMT"));
		timestampGMT = tsSDF.format(new Date());
	}

	/**
	 * Flat delete marker with version 2.01 and _rev kept as a string.
	 */
	public JSONObject makeDeleteJSON(String _id, String _rev) throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(VERSION_STR, JSONComposer.VER_2_01);
		json.put(ID_STR, _id);
		json.put(REV_STR, _rev);
		json.put(DELETED_STR, true);

		return json;
	}

	/**
	 * Keyed delete form: the keys object lists which fields are strings (_id, status), ints (_rev)
	 * and booleans (_deleted), and the fields follow with status set to deleted.
	 */
	public JSONObject makeDeleteJSON(String id, int revId, String itemType)
			throws JSONException {
		JSONObject json = new JSONObject();
		JSONObject keys = new JSONObject();

		JSONArray strArray = new JSONArray();
		strArray.put(ID_STR);
		strArray.put(STATUS);

		keys.put(STR, strArray);

		JSONArray intArray = new JSONArray();
		intArray.put(REV_STR);

		keys.put(INT_STR, intArray);

		JSONArray boolArray = new JSONArray();
		boolArray.put(DELETED_STR);

		keys.put(BOOL_STR, boolArray);

		json.put(KEYS_STR, keys);
		json.put(ID_STR, id);
		json.put(REV_STR, revId);
		json.put(TYPE_STR, itemType);
		json.put(DELETED_STR, true);
		json.put(STATUS, STATUS_DELETED);

		return json;
	}

	private String getCurrentTime() {
		// Formats in GMT, like the constructor's timestampGMT.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		String date = format.format(new Date());

		return date;
	}

	/**
	 * Returns null rather than throwing for a null item or metadata, a sequence number of 0 or an
	 * empty id; a null id or item type would throw NullPointerException. Items of type macro get
	 * version 0.87 and others 0.82, so a routine item with sequence 3 gets version 0.82 and
	 * doc_number 3.
	 */
	public JSONObject composeUpsertDocJson(CommonItem rawItem, JSONObject meta) throws JSONException {
		if(null == rawItem) {
			return null;
		}

		if(null == meta) {
			return null;
		}

		if(rawItem.getDocSeqNum() == 0) {
			return null;
		}

		if(rawItem.getId().length() == 0) {
			return null;
		}

		JSONObject docJson = new JSONObject();
		docJson.put(VERSION_STR, rawItem.getItemType().equals("macro") ? "0.87" : VER_STR_VALUE);
		docJson.put(TYPE_STR, rawItem.getItemType());
		docJson.put(DOC_NUMBER_STR, rawItem.getDocSeqNum());
		// Two clocks are written: epoch milliseconds under timestamp and GMT text under
		// timestamp_GMT.
		docJson.put(TIME_STAMP_STR, System.currentTimeMillis());
		docJson.put(TIME_STAMP_GMT_STR, getCurrentTime());
		docJson.put(DEVICE_STR, PLMUtils.getDeviceType(rawItem.getDeviceMode()));
		docJson.put(META_DATA_STR, meta);
		docJson.put(ID_STR, rawItem.getId());

		// only updated items (dirty flag 3) carry their revision
		if (rawItem.getDirtyFlag() == 3) {
			docJson.put(REV_STR, rawItem.getRevId());
		}

		return docJson;
	}

	public void setIsDataIntegrityQuery(boolean isDataIntegrityQuery) {
		this.isDataIntegrityQuery = isDataIntegrityQuery;
	}
}
