/*
 * Shared keys and one size limit for the upload code. They include HTTP header names and values
 * such as Accept-Encoding, Content-Encoding, gzip and application/json, and a bulk-documents path
 * suffix. The rest are key strings for cookies, database URL, policy, mode, parameters, status,
 * result, timestamp and tracking id.
 */
package com.velrinor.upload.cloud;

public class DataUploadConstants {
	public static final String ACCEPT_ENCODING = "Accept-Encoding";

	public static final String BULK_DOCS = "/_bulk_docs";

	public static final String CHARSET = "charset";

	public static final String COOKIE = "cookie";

	public static final String CONTENT_ENCODING = "Content-Encoding";

	public static final String CONTENT_TYPE_JSON = "application/json";

	public static final String DB_URL = "dburl";

	public static final String FORCE_SYNC_REQUIRED = "forceSyncRequired";

	public static final String GZIP = "gzip";

	public static final String HYBRID_POLICY = "hybrid_policy";

	public static final String MODE = "mode";

	public static final String PARAMETER = "parameter";

	public static final String PARAMETERS = "parameters";

	public static final String PLM_ID = "plmid";

	public static final String POLICY = "policy";

	public static final String RESULT = "result";

	/**
	 * Compile-time constant 10240, which is 10 KiB when read as a byte count.
	 */
	public static final int SIZE_10KB = 10 * 1024;

	public static final String STATUS = "status";

	public static final String SYNC_POLICY = "syncpolicy";

	public static final String TIMESTAMP = "timestamp";

	public static final String TRACK_ID = "trackId";

	public static final String UTF_8_ENCODING = "UTF-8";
}
