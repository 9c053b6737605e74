/*
 * Fetches the account's delivery addresses from a remote profile service and returns them as a
 * map. fetchAddresses reads the upload state from PLMSyncManager and builds the request URL
 * through ApiScope and getBaseUrl. It sends a GET request with headers taken from DeviceInfo and
 * the state object, then hands the response's detail array to parseAddresses. Network, HTTP and
 * parse failures are logged and produce an empty or partial map. Only a missing upload state is
 * thrown to the caller.
 */
package app.sync.address;

import android.net.Uri;
import android.os.Build;

import app.delivery.DeliveryAddress;
import app.device.SyncLogger;
import app.device.SyncUtils;
import app.prefs3.PlmInfo;
import app.sync.PLMSyncManager;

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

public class AddressFetcher {
    private String tag = AddressFetcher.class.getSimpleName();
    private final String csc = "xxx";
    private final String mcc = "NUL";
    private final String cscIso = "XX";

    public AddressFetcher() {
    }

    /**
     * Turns each element of the detail array into a DeliveryAddress keyed by its getAddressId
     * value. An element needs a string id that parses as a long and a delivery object with
     * streetAddress, title, aptOrSuite, zipCode and isDefault. An element missing any of these, or
     * with a non-numeric id, is logged and skipped while the rest still load. An empty array gives
     * an empty map, and when two elements share a key the later one replaces the earlier.
     */
    private HashMap<String, DeliveryAddress> parseAddresses(JSONArray addressList) {
        HashMap<String, DeliveryAddress> addresses = new HashMap<>();

        for(int i = 0; i < addressList.length(); ++i) {
            try {
                JSONObject record = addressList.getJSONObject(i);
                JSONObject deliveryData = record.getJSONObject("delivery");
                Long addressId = Long.valueOf(record.getString("id"));
                String addressLine = deliveryData.getString("streetAddress");
                String name = deliveryData.getString("title");
                String details = deliveryData.getString("aptOrSuite");
                String zipCode = deliveryData.getString("zipCode");
                // Only the text true, in any letter case, makes the address preferred; false, any
                // other text or an empty string gives false.
                boolean preferred = Boolean.valueOf(deliveryData.getString("isDefault"));
                DeliveryAddress address = new DeliveryAddress(addressId, name, addressLine, zipCode, details, preferred);
                SyncLogger.debug(this.tag, "Location info parsed - " + address);
                addresses.put(address.getAddressId(), address);
            } catch (Exception e) {
                SyncLogger.debugInfo(this.tag, "Failed to parse location info - " + e.getMessage());
                SyncLogger.debug(this.tag, "Failed mesasge is " + addressList.toString());
            }
        }

        return addresses;
    }

    /**
     * Falls back to "/" when no provisioning endpoint is set, so URL building never concatenates a
     * null. ApiScope.getBasePath adds another slash, so in that case the path starts with two
     * slashes.
     */
    public static String getBaseUrl() {
        String endPointUrl = SyncUtils.getEndpoint(SyncUtils.ProvisioningTarget.PROVISIONING);
        if(endPointUrl == null) {
            endPointUrl = "/";
        }

        return endPointUrl;
    }

    /**
     * With endpoint E, scope PROFILE, account id A and apiName address, this yields
     * E/member/api/v1/profile/A/address.
     */
    private String buildUrl(String endPoint, ApiScope scope, String apiName) {
        return String.format("%s%s", scope.buildPath(endPoint), apiName);
    }

    /**
     * Sends one GET request only when PLMSyncManager has an upload state; without one it throws
     * IllegalThreadStateException. Every other failure is caught and logged, so the caller gets an
     * empty map rather than an exception. That covers a non-200 status, an unreadable body and
     * JSON without a detail array.
     */
    public HashMap<String, DeliveryAddress> fetchAddresses() {
        HashMap<String, DeliveryAddress> result = new HashMap<>();
        PLMSyncManager.getInstance();
        PlmInfo plmInfo = PLMSyncManager.getUploadState();
        if(plmInfo == null) {
            SyncLogger.error(this.tag, "Service is DEAD. Just return!!");
            throw new IllegalThreadStateException("Service is DEAD. Just return!!");
        } else {
            String serverUrl = buildUrl(plmInfo.getAccountId(), AddressFetcher.ApiScope.PROFILE, "address");
            HttpURLConnection connection = null;
            BufferedReader br = null;

            try {
                // The builder holds only the query, so the encoded query is addressType=DELIVERY
                // and the URL gains ?addressType=DELIVERY.
                Uri.Builder builder = new Uri.Builder();
                builder.appendQueryParameter("addressType", "DELIVERY");
                String query = builder.build().getEncodedQuery();
                if(query != null) {
                    serverUrl = serverUrl + "?" + query;
                }

                URL url = new URL(serverUrl);
                // Stays true only for status 200; it decides between parsing the body and logging
                // it as an error.
                boolean success = true;
                SyncLogger.formatAndDebug(this.tag, "Start to request target url - %s", serverUrl);
                connection = (HttpURLConnection)url.openConnection();
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                // DeviceInfo.bearerToken formats the state's getCountryCode value as the word
                // Bearer, a space, then that value.
                connection.setRequestProperty("Authorization", DeviceInfo.bearerToken(plmInfo.getCountryCode()));
                connection.setRequestProperty("x-deviceid", plmInfo.getDeviceKey());
                connection.setRequestProperty("x-device-os-type", "Android");
                connection.setRequestProperty("x-device-os-version", DeviceInfo.osVersion);
                connection.setRequestProperty("x-device-api-level", DeviceInfo.apiLevel);
                connection.setRequestProperty("x-device-type", "Mobile");
                connection.setRequestProperty("x-device-model-name", DeviceInfo.deviceModel);
                connection.setRequestProperty("x-ssp-server-url", plmInfo.getDeviceGuid());
                connection.setRequestProperty("x-bixby-service-id", plmInfo.getSessionToken());
                connection.setRequestProperty("x-bixby-type", plmInfo.getLibraryName());
                connection.setRequestProperty("x-bixby-version", plmInfo.getProtocolVersion());
                connection.setRequestProperty("x-csc", "xxx");
                connection.setRequestProperty("x-mcc", "NUL");
                connection.setRequestProperty("x-csc-iso", "XX");
                // Each blocking connect or read gives up after 60000 ms (60 seconds), and the
                // resulting exception lands in the outer catch.
                connection.setReadTimeout(60000);
                connection.setConnectTimeout(60000);
                connection.setRequestMethod("GET");
                // Headers are read back before getResponseCode opens the connection, because
                // HttpURLConnection rejects reading or setting request properties once connected.
                // This logging and all setRequestProperty calls must stay ahead of the status
                // request.
                Map<String, List<String>> requestProperties = connection.getRequestProperties();
                SyncLogger.debug(this.tag, "===========================");

                // Log request headers, keeping the access token out of the log.
                for(String key : requestProperties.keySet()) {
                    List<String> values = requestProperties.get(key);
                    if(values != null) {
                        for(String value : values) {
                            String shown = "Authorization".equalsIgnoreCase(key) ? "***" : value;
                            SyncLogger.debug(this.tag, key + ": " + shown);
                        }
                    }
                }

                SyncLogger.debug(this.tag, "===========================");
                InputStream is;
                // Any status other than 200, including other 2xx codes, takes the error branch.
                // There getErrorStream may return null, in which case nothing is read and the map
                // stays empty.
                if(200 != connection.getResponseCode()) {
                    SyncLogger.debugInfo(this.tag, "Failed to get bixby profile data. check the log");
                    is = connection.getErrorStream();
                    success = false;
                } else {
                    is = connection.getInputStream();
                }

                if(is != null) {
                    try {
                        // Lines are joined without separators, which is harmless for JSON but
                        // removes line breaks from logged error bodies.
                        br = new BufferedReader(new InputStreamReader(is), 8192);
                        String response = "";

                        String line;
                        while((line = br.readLine()) != null) {
                            response = response + line;
                        }

                        if(success) {
                            // A 200 body must be a JSON object whose detail member is an array;
                            // otherwise this throws, the catch below logs it, and the map stays
                            // empty.
                            JSONArray addressDetailList = (new JSONObject(response)).getJSONArray("detail");
                            HashMap<String, DeliveryAddress> addressList = this.parseAddresses(addressDetailList);
                            if(addressList != null) {
                                result.putAll(addressList);
                            }
                        } else {
                            SyncLogger.error(this.tag, "Error log - " + response);
                        }
                    } catch (Exception e) {
                        SyncLogger.error(this.tag, "Url read has failed. but ignored. " + e.getMessage());
                        e.printStackTrace();
                    } finally {
                        // An exception from close is not handled by the inner catch; it falls to
                        // the outer one, which only logs it.
                        if(br != null) {
                            br.close();
                        }

                        SyncLogger.debug(this.tag, "Success to read response ");
                    }
                }
            } catch (Exception e) {
                SyncLogger.error(this.tag, "Url handle has failed. but ignored. " + e.getMessage());
                e.printStackTrace();
            } finally {
                // Runs whether or not the request succeeded; a failure to disconnect is only
                // logged, and the map is still returned.
                try {
                    if(connection != null) {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    SyncLogger.error(this.tag, "Failed to read response " + e.getMessage());
                    e.printStackTrace();
                }

            }

            return result;
        }
    }

    /**
     * Device facts are read once from android.os.Build by the static block when the class is first
     * used, and stay fixed for the process.
     */
    private static class DeviceInfo {
        public static final String osVersion;
        public static final String deviceModel;
        public static final String apiLevel;

        public DeviceInfo() {
        }

        /**
         * A null token becomes the text Bearer null, since String.format prints null as the text
         * null.
         */
        public static String bearerToken(String token) {
            return String.format("Bearer %s", new Object[]{token});
        }

        static {
            osVersion = Build.VERSION.RELEASE;
            deviceModel = Build.MODEL;
            // SDK_INT is an int, so level 33 becomes the header text "33".
            apiLevel = String.valueOf(Build.VERSION.SDK_INT);
        }
    }

    /**
     * Each constant's lower-case string, returned by toString, is what appears in URLs. Renaming a
     * constant leaves URLs unchanged, but changing its string changes them.
     */
    private static enum ApiScope {
        MEMBER("member"),
        PROFILE("profile"),
        SETTING("setting");

        private final String name;

        private ApiScope(String name) {
            this.name = name;
        }

        public String getBasePath() {
            return AddressFetcher.getBaseUrl() + "/";
        }

        /**
         * Each of the base path, the fixed member/api/v1/ prefix, the scope name and endPoint is
         * followed by a slash. As called from buildUrl, endPoint is the account id, not a host.
         */
        public String buildPath(String endPoint) {
            return String.format("%s%s%s%s", new Object[]{this.getBasePath(), "member/api/v1/", this.toString() + "/", endPoint + "/"});
        }

        @Override
        public String toString() {
            // Overriding the enum default makes string conversions, including buildPath, use the
            // lower-case name instead of the constant name.
            return this.name;
        }
    }
}
