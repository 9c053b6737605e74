/*
 * Fetches the signed-in account's delivery addresses from the provisioning profile service and
 * returns them keyed by id. getDeliveryAddressInfo takes account and device details from
 * PLMSyncManager's PlmInfo. It builds the URL through BSPController.getUrl plus an
 * addressType=DELIVERY query, and sends a GET with bearer and device headers. On HTTP 200 it hands
 * the response's "detail" array to createLocationInfo. Network, read and parse failures are logged
 * and swallowed, so the caller gets an empty or partial map; only a missing PlmInfo throws.
 */
package com.velrinor.upload.cloud.bixbyprofile;

import android.net.Uri;
import android.os.Build;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.datatype.DeliveryAddressInfo;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BixbyProfileDataDownload {
	private String TAG = "BixbyProfileDataDownload";
	
	/**
	 * Sent unchanged as the x-csc header on every request; 422 and 423 feed x-mcc and x-csc-iso
	 * the same way.
	 */
	private final String HadCodingTextFixMeCsc = "xxx"; // TODO: Delete it after fix hardcoding issue
	private final String HadCodingTextFixMeMcc = "NUL"; // TODO: Delete it after fix hardcoding issue
	private final String HadCodingTextFixMeCscISO = "XX";

	public static class Resource {
		public static final String DEVICE_OS_TYPE = "Android";
		/**
		 * Build values are read once, when the class is initialized.
		 */
		public static final String DEVICE_OS_VERSION = Build.VERSION.RELEASE;

		public static final String DEVICE_MODEL_NAME = Build.MODEL;
		public static final String DEVICE_API_LEVEL = String.valueOf(Build.VERSION.SDK_INT);
		public static final String MOBILE_STR = "Mobile";

		private Resource() {}

		/**
		 * There is no null check; a null token yields the header value "Bearer null".
		 */
		public static String createBearerToken(String accessToken) {
			return "Bearer " + accessToken;
		}

	}


	/* Bixby profile api's controller */
	public enum BSPController {
		MEMBER("member"),
		PROFILE("profile"),
		SETTING("setting");

		public String toString() { return name; }

		private final String name;

		BSPController(String name) { this.name = name; }

		/**
		 * Any unmatched string falls back to PROFILE; a null value throws NullPointerException
		 * from equals.
		 */
		public static BSPController getType(String value) {
			if(value.equals("member")) return MEMBER;
			else if(value.equals("profile")) return PROFILE;
			else if(value.equals("setting")) return SETTING;
			return PROFILE;
		}

		public String getPrePix() {
			return getProvisioningEndPoint() + "/";
		}

		public String getUrl(String accountId) {
			// With endpoint E, PROFILE and account A, this gives E + "/member/api/v1/profile/A/".
			// getUrlBaseByUserId then appends a resource name such as "address".
			return getPrePix() + UrlProfile + (toString() + "/") + (accountId + "/");
		}
	}

	private static final String UrlProfile = "member/api/v1/";
	public static final String PROVIDER_NAME = "bps";

	public class BixbyProfileAPI {

		private BixbyProfileAPI() {}
		/* Bixby Profile URL Controller*/

		public static final String CONTROLLER_PROFILE = "profile";
		public static final String CONTROLLER_MEMBER = "member";
		public static final String CONTROLLER_SETTING = "setting";

		public static final String DATA_ADDRESS = "address";
		public static final String DATA_ADDRESS_TYPE_ADDRESS = "addressType";
		public static final String DATA_ADDRESS_TYPE_ADDRESS_VALUE_DELIVERY = "DELIVERY";
		public static final String DATA_ADDRESS_TYPE_ADDRESS_VALUE_PLACE = "PLACE";
	}

	public static String getProvisioningEndPoint() {
		String url = PLMUtils.getBixbyEndPoint(PLMUtils.ENDPOINT.PROVISIONING);
		if (null == url) {
			// A null endpoint becomes "/", which makes the prefix "//". new URL then fails with
			// MalformedURLException, and the request ends with an empty map.
			url = "/";
		}
		return url;
	}

	private String getUrlBaseByUserId(String accountId,BSPController controller,String profileName) {
		return controller.getUrl(accountId) + profileName;
	}

	private HashMap<String, DeliveryAddressInfo> createLocationInfo(JSONArray array) {
		HashMap<String, DeliveryAddressInfo> addrList = new HashMap<>();
		DeliveryAddressInfo addrInfo;
		for(int i =0 ; i < array.length() ; i ++) {
			try {
				JSONObject item = array.getJSONObject(i);
				JSONObject data = item.getJSONObject("delivery");
				// A non-numeric id throws NumberFormatException, and only that item is skipped.
				// Entries that share an id overwrite each other, and the last one wins.
				Long id = Long.valueOf(item.getString("id"));
				String address = data.getString("streetAddress");
				String title = data.getString("title");
				String aptOrSuite = data.getString("aptOrSuite");
				String zipCode = data.getString("zipCode");
				// Only "true" in any letter case gives true; any other string gives false.
				boolean setDefault = Boolean.valueOf(data.getString("isDefault"));
				addrInfo = new DeliveryAddressInfo(id, title, address,zipCode,aptOrSuite,setDefault);
				PlmLog.debug(TAG, "Location info parsed - " + addrInfo);
			}
			catch (Exception ex) {
				PlmLog.info(TAG, "Failed to parse location info - " + ex.getMessage());
				PlmLog.debug(TAG,"Failed mesasge is " + array.toString());
				// Required: addrInfo still holds the previous item after a failure, so falling
				// through would re-insert it.
				continue;
			}
			addrList.put(addrInfo.getId(), addrInfo);
		}
		return addrList;
	}

	/////////////////////////////////////////

	public HashMap<String, DeliveryAddressInfo> getDeliveryAddressInfo() {
		HashMap<String, DeliveryAddressInfo> addrList = new HashMap<>();

		PLMSyncManager manager = PLMSyncManager.getInstance();
		PlmInfo plmInfo = manager.getPLMInfo();

		if (null == plmInfo) {
			PlmLog.error(TAG, "Service is DEAD. Just return!!");
			// Thrown before the try blocks, so this exception reaches the caller, unlike the
			// network errors.
			throw new IllegalThreadStateException("Service is DEAD. Just return!!");
		}

		String targetUrl = getUrlBaseByUserId(plmInfo.getAccountAuthId(),BSPController.PROFILE,"address");

		Uri.Builder uriBuilder = new Uri.Builder();
		uriBuilder.appendQueryParameter(BixbyProfileAPI.DATA_ADDRESS_TYPE_ADDRESS, BixbyProfileAPI.DATA_ADDRESS_TYPE_ADDRESS_VALUE_DELIVERY);
		// With this single parameter the encoded query is "addressType=DELIVERY", so the "?" part
		// is appended.
		String parameters = uriBuilder.build().getEncodedQuery();

		if (null != parameters) {
			targetUrl = targetUrl + "?" + parameters;
		}

		JSONObject json;
		HttpURLConnection connection = null;
		try {
			try {
				URL url = new URL(targetUrl);
				PlmLog.secLog(TAG, "Start to request target url - %s", targetUrl);
				connection = (HttpURLConnection) url.openConnection();
				connection.setRequestProperty("Content-Type","application/json");
				connection.setRequestProperty("Accept","application/json");
				connection.setRequestProperty("Authorization",Resource.createBearerToken(plmInfo.getAccountAuthAccessToken()));

				connection.setRequestProperty("x-deviceid",plmInfo.getDeviceId());
				connection.setRequestProperty("x-device-os-type",Resource.DEVICE_OS_TYPE);
				connection.setRequestProperty("x-device-os-version", Resource.DEVICE_OS_VERSION);
				connection.setRequestProperty("x-device-api-level",Resource.DEVICE_API_LEVEL);
				connection.setRequestProperty("x-device-type",Resource.MOBILE_STR);
				connection.setRequestProperty("x-device-model-name", Resource.DEVICE_MODEL_NAME);

				connection.setRequestProperty("x-ssp-server-url",plmInfo.getAccountServerUrl());
				connection.setRequestProperty("x-bixby-service-id" , plmInfo.getSvcId());
				connection.setRequestProperty("x-bixby-type",plmInfo.getPDSSLibName());
				connection.setRequestProperty("x-bixby-version",plmInfo.getPDSSLibVersionCode());

				// TODO: get carrier's info
				connection.setRequestProperty("x-csc",HadCodingTextFixMeCsc);
				connection.setRequestProperty("x-mcc",HadCodingTextFixMeMcc);
				connection.setRequestProperty("x-csc-iso",HadCodingTextFixMeCscISO);

				// Read and connect timeouts of 60000 ms, that is 60 seconds each.
				connection.setReadTimeout(60000);
				connection.setConnectTimeout(60000);
				connection.setRequestMethod("GET");

				// Must run before getResponseCode, because getRequestProperties throws
				// IllegalStateException once the connection is open.
				Map<String, List<String>> properties = connection.getRequestProperties();

				PlmLog.debug(TAG,"===========================");
				for(String key: properties.keySet()) {
					List<String> values = properties.get(key);
					if(null != values) {
						for(String value : values) {
							// Never write the bearer token to the log
							if ("Authorization".equalsIgnoreCase(key)) {
								PlmLog.debug(TAG,key + ": ****");
							} else {
								PlmLog.debug(TAG,key + ": " + value);
							}
						}
					}
				}
				PlmLog.debug(TAG,"===========================");

				InputStream is;
				boolean isRealContent = false;
				// getResponseCode is what actually sends the request. On a non-200 code the error
				// body is read only for logging.
				if (HttpURLConnection.HTTP_OK != connection.getResponseCode()) {
					PlmLog.info(TAG, "Failed to get bixby profile data. check the log");
					is = connection.getErrorStream();
				}
				else {
					is = connection.getInputStream();
					isRealContent = true;
				}

				if (null != is) {
					BufferedReader in = null;
					try {
						in = new BufferedReader(new InputStreamReader(is), 8 * 1024);
						String line = "";
						String message = "";
						while ((line = in.readLine()) != null) {
							// Lines are joined without separators, which JSON parsing tolerates.
							// Repeated concatenation grows quadratically on large bodies.
							message += line;
						}

						if (isRealContent) {
							json = new JSONObject(message);
							// A missing "detail" key or a non-JSON body throws JSONException,
							// which the catch below logs and ignores.
							JSONArray detail = json.getJSONArray("detail");

							HashMap<String, DeliveryAddressInfo> sl = createLocationInfo(detail);
							if (null != sl) {
								addrList.putAll(sl);
							}
						}
						else {
							PlmLog.error(TAG,"Error log - " + message);
						}

					} catch (Exception e) {
						PlmLog.error(TAG, "Url read has failed. but ignored. " + e.getMessage());
						e.printStackTrace();
					} finally {
						if (null != in) {
							// An IOException from close propagates to the enclosing catch, which
							// logs it.
							in.close();
						}
					}
					PlmLog.debug(TAG, "Success to read response ");
				}
			} catch (Exception e) {
				PlmLog.error(TAG, "Url handle has failed. but ignored. " + e.getMessage());
				e.printStackTrace();
			} finally {
				if(null != connection) {
					// Runs on success and failure alike, so the connection is released before
					// returning.
					connection.disconnect();
				}
			}
		} catch (Exception e) {
			PlmLog.error(TAG, "Failed to read response " + e.getMessage());
			e.printStackTrace();
		}
		// Empty when the request, read or parse failed, or when no item parsed.
		return addrList;
	}
}
