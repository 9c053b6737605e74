package app.prefs3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.samsung.svoice.sync.PlmUploadService;

import app.device.DeviceIdentifier;
import app.device.SyncLogger;
import app.prefs2.PlmSharedPreference;

import java.util.Locale;

/**
 * This is responsible for storing user and client details, backed by the
 * shared preferences
 */

public class PlmInfo {
	/**
	 * Every string field starts empty; its getter treats null or empty as unset and reads the
	 * stored value from PlmSharedPreference, so an empty value is re-read on each call.
	 */
	private String accountId = "";
	private String countryCode = "";
	private String deviceGuid = "";
	private String serviceId = "";
	private String deviceKey = "";
	private String serverHost = "";
	private String locale = "";
	private String sessionToken = "";
	private String clientVersion = "";
	private String pendingToken = "";
	private String serviceUrl = "";
	private int appVersion = 0;
	private long timestamp = 0;

	/**
	 * PlmInfo constructor
	 */
	public PlmInfo() {
	}

	/**
	 * @return the library name
	 */
	public String getLibraryName() {
		return "BixbyPDSSLib";
	}

	/**
	 * get user's country code. Country code property
	 *
	 * @return countryCode
	 */
	public String getCountryCode() {
		if (countryCode == null || countryCode.isEmpty()) {
			countryCode = PlmSharedPreference.getAuthAccessToken();
		}
		return countryCode;

	}

	/**
	 * get user's accountId. accountId property
	 *
	 * @return accountId
	 */
	public String getAccountId() {
		if (accountId == null || accountId.isEmpty()) {
			accountId = PlmSharedPreference.getAuthId();
		}
		return accountId;

	}

	/**
	 * get user's deviceGuid. deviceGuid property
	 *
	 * @return deviceGuid
	 */
	public String getDeviceGuid() {
		if (deviceGuid == null || deviceGuid.isEmpty()) {
			deviceGuid = PlmSharedPreference.getAuthServerUrl();
		}
		return deviceGuid;

	}

	/**
	 * get user's serviceId. serviceId property
	 *
	 * @return serviceId
	 */
	public String getServiceId() {
		if (serviceId == null || serviceId.isEmpty()) {
			serviceId = PlmSharedPreference.getAccountUserId();
		}
		return serviceId;

	}

	/**
	 * get user's deviceKey. deviceKey property
	 *
	 * @return deviceKey
	 */
	public String getDeviceKey() {
		if (deviceKey == null || deviceKey.isEmpty()) {
			deviceKey = PlmSharedPreference.getDeviceId();
		}
		// A null or empty result triggers generation: a new unique id is created and stored so
		// later calls get the same key.
		if (deviceKey == null || deviceKey.isEmpty()) {
			deviceKey = DeviceIdentifier.getUniqueDeviceId(PlmUploadService
					.getAppContext());
			PlmSharedPreference.setDeviceId(deviceKey);
		}
		return deviceKey;

	}

	/**
	 * get user's serverHost. serverHost property
	 *
	 * @return serverHost
	 */
	public String getServerHost() {
		if (serverHost == null || serverHost.isEmpty()) {
			serverHost = PlmSharedPreference.getTriggerIp();
		}
		SyncLogger.debugInfo("PlmInfo", "IP from preference is  :" + serverHost);
		// A missing host, or one stored as the text "false" in any case, falls back to the
		// built-in host.
		if (serverHost == null || serverHost.equalsIgnoreCase("false")) {
			serverHost = "sync-alpha-kr.example";
		}
		return serverHost;

	}

	/**
	 * get user's locale. locale property
	 *
	 * @return locale
	 */
	public String getLocale() {
		if (locale == null || locale.isEmpty()) {
			locale = PlmSharedPreference.getTriggerLocale();
			SyncLogger.debugInfo("PlmInfo", "Locale from preference is  :" + locale);
		}

		// The same "false" marker falls back to the default locale; any other value goes through
		// applyLocale on every call, rewriting the stored locale and the app resources.
		if (locale == null || locale.equalsIgnoreCase("false")) {
			/**
			 * locale format : de_DE locale.getLanguage() : de
			 * locale.getCountry() : DE
			 */
			Locale defLocale = Locale.getDefault();
			locale = defLocale.toString();
		} else {

			applyLocale(locale);
		}

		// Output always uses hyphens: "de_DE" becomes "de-DE".
		locale = locale.replace("_", "-");
		SyncLogger.debugInfo("PlmInfo",
				" locale being returned  is :" + locale);
		return locale;

	}

	/**
	 * get user's deviceModel. deviceModel property
	 *
	 * @return deviceModel
	 */
	public String getDeviceModel() {
		// Model name plus a fixed suffix, e.g. "SM-X" becomes "SM-X_N66".
		return Build.MODEL + "_N66";

	}

	/**
	 * protocol version. protocolVersion property
	 *
	 * @return protocolVersion
	 */
	public String getProtocolVersion() {
		return String.valueOf(75L);

	}



	/**
	 * app client version. ClientVersion property
	 *
	 * @return clientVersion
	 */
	public String getClientVersion() {
		if (clientVersion == null || clientVersion.isEmpty()) {
			clientVersion = PlmSharedPreference.getRampcode();
		}
		return clientVersion;
	}

	public int getAppVersion(){
		// 0 means unset, so a stored 0 is re-read on every call.
		if(appVersion == 0){
			appVersion= PlmSharedPreference.getTriggerPort();
		}
		return appVersion;

	}

	/**
	 * TimeStamp for this session. TimeStamp property
	 *
	 * @return TimeStamp
	 */
	public long getTimestamp() {
		// Kept only in memory; 0 until setTimestamp is called.
		return this.timestamp;
	}

	public String getServiceUrl() {
		if (this.serviceUrl == null || this.serviceUrl.isEmpty()) {
			this.serviceUrl = PlmSharedPreference.getStoreCode();
		}
		return serviceUrl;
	}

	public String getSessionToken() {
		if (sessionToken == null || sessionToken.isEmpty()) {
			sessionToken = PlmSharedPreference.getSvcId();
		}
		return sessionToken;
	}

	/**
	 * Set user's pending Token
	 *
	 * @param pendingToken
	 */
	public void setPendingToken(String pendingToken) {
		PlmSharedPreference.setAccent(pendingToken);
		this.pendingToken = pendingToken;
	}

	/**
	 * Set user's service URL
	 *
	 * @param setServiceUrl
	 */
	public void setServiceUrl(String setServiceUrl) {
		PlmSharedPreference.setStoreCode(setServiceUrl);
		this.serviceUrl = setServiceUrl;
	}

	/**
	 * Set user's session token
	 *
	 * @param sessionToken
	 */
	public void setSessionToken(String sessionToken) {
		PlmSharedPreference.setSvcId(sessionToken);
		this.sessionToken = sessionToken;
	}

	/**
	 * Set user's country code
	 *
	 * @param countryCode
	 */
	public void setCountryCode(String countryCode) {
		PlmSharedPreference.setAuthAccessToken(countryCode);
		this.countryCode = countryCode;
	}

	/**
	 * Set user's account id
	 *
	 * @param accountId
	 */
	public void setAccountId(String accountId) {
		PlmSharedPreference.setAuthId(accountId);
		this.accountId = accountId;
	}

	/**
	 * Set device GUID
	 *
	 * @param deviceGuid
	 */
	public void setDeviceGuid(String deviceGuid) {
		PlmSharedPreference.setAuthServerUrl(deviceGuid);
		this.deviceGuid = deviceGuid;
	}

	/**
	 * Set service id
	 *
	 * @param serviceId
	 */
	public void setServiceId(String serviceId) {
		PlmSharedPreference.setAccountUserId(serviceId);
		this.serviceId = serviceId;
	}

	/**
	 * Set Device Key
	 *
	 * @param deviceKey
	 */
	public void setDeviceKey(String deviceKey) {
		PlmSharedPreference.setDeviceId(deviceKey);
		this.deviceKey = deviceKey;
	}

	/**
	 * Set server Host IP
	 *
	 * @param serverHost
	 */
	public void setServerHost(String serverHost) {
		this.serverHost = serverHost;
		PlmSharedPreference.setTriggerIp(serverHost);
	}

	/**
	 * Apply the new locale for the application
	 * 
	 * @param locale
	 */
	public void applyLocale(String locale) {
		/***
		 * locale format : de_DE locale.getLanguage() : de
		 * locale.getCountry() : DE
		 */
		locale = locale.replace("_", "-");

		// Stored after the underscore swap but before case fixing: "de_de" is stored as "de-de"
		// while the field ends up "de-DE".
		PlmSharedPreference.setTriggerLocale(locale);
		Context mContext = PlmUploadService.getAppContext();

		/************** apply this locale to the app resources *******/

		if (locale != null && locale.contains("-")) {

			// Only the first two hyphen parts are used; any further part is dropped.
			String[] lang = locale.split("-");
			locale = lang[0] + "-" + lang[1].toUpperCase(Locale.US);

			SyncLogger.debugInfo("PlmInfo", "Locale :: " + locale);

			Locale newlLocale = new Locale(lang[0],
					lang[1].toUpperCase(Locale.US));

			// Changes the process-wide default, which getLocale also falls back to.
			Locale.setDefault(newlLocale);

			Configuration conf = new Configuration();
			conf.locale = newlLocale;
			// A new Configuration starts with the default font scale, so the current one is copied
			// to keep the user's text size.
			conf.fontScale = mContext.getResources().getConfiguration().fontScale;

			// Passing null metrics keeps the current display metrics.
			mContext.getResources().updateConfiguration(conf, null);

		}

		SyncLogger.debugInfo("PlmInfo", " locale being set is :" + locale);
		this.locale = locale;

	}

	/**
	 * set app port no.
	 * 
	 * @param port
	 */
	public void setAppVersion(int port) {
		this.appVersion = port;
		PlmSharedPreference.setTriggerPort(port);
	}

	/**
	 * set app version
	 * 
	 * @param version
	 */
	public void setClientVersion(String version) {
		PlmSharedPreference.setRampcode(version);
		this.clientVersion = version;
	}

	/**
	 * set current timestamp
	 * 
	 * @param timestamp
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
