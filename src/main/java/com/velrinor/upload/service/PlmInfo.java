/*
 * Holds the upload client's account, device, server and locale settings as in-memory fields backed
 * by PLMSharedPreference. Each string getter loads its field from the preference when it finds the
 * field null or empty, and otherwise returns the cached value. Each setter writes the preference
 * and the field together, so a fresh instance reads the same values back. getDeviceId, getIP and
 * getLanguage add fallbacks when the preference yields nothing usable, and setLanguage also
 * changes the process default Locale and the app's resource configuration.
 */
package com.velrinor.upload.service;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.util.PLMDeviceInfo;
import com.velrinor.upload.util.PlmLog;

import java.util.Locale;

public class PlmInfo {

	private static final String TAG = "PlmInfo";
	/**
	 * Zero means not loaded yet: getPort reads the preference while the field is still 0, so a
	 * stored 0 is re-read on every call.
	 */
	private int port = 0;
	private String mAccountAuthId = "";
	private String mAccountAuthAccessToken = "";
	private String mAccountAuthServerUrl = "";
	private String mAccountUserId= "";
	private String mLocalDeviceId = "";
	private String ip = "";
	private String language = "";
	private String mSvcId ="";
	private String mRampCode = "";
	private String mAccent = "";
	private String mStoreCode = "";
	/**
	 * This is the only value that is not persisted; it starts at 0 and changes only through
	 * setSessionId.
	 */
	private long mSessionId = 0;

	/**
	 * An empty cached value counts as unset here and in the other string getters, so a preference
	 * that also returns empty is queried again on every call.
	 */
	public String getAccent(){
		if(mAccent == null || mAccent.isEmpty()){
			mAccent = PLMSharedPreference.getAccent();
		}
		return mAccent;
	}

	public String getAccountAuthAccessToken(){
		if(mAccountAuthAccessToken == null || mAccountAuthAccessToken.isEmpty()){
			mAccountAuthAccessToken = PLMSharedPreference.getAccountAccessToken();
		}
		return mAccountAuthAccessToken;
	}

	public String getAccountAuthId(){
		if(mAccountAuthId == null || mAccountAuthId.isEmpty()){
			mAccountAuthId = PLMSharedPreference.getAccountAuthId();
		}
		return mAccountAuthId;
	}

	public String getAccountServerUrl(){
		if(mAccountAuthServerUrl == null || mAccountAuthServerUrl.isEmpty()){
			mAccountAuthServerUrl = PLMSharedPreference.getAccountAuthServerUrl();
		}
		return mAccountAuthServerUrl;
	}

	public String getAccountUserId(){
		if(mAccountUserId == null || mAccountUserId.isEmpty()){
			mAccountUserId = PLMSharedPreference.getAccountUserId();
		}
		return mAccountUserId;
	}

	/**
	 * Once any step yields a non-empty id, later calls return the cached field without reading the
	 * preference; generating an id needs the context from PlmUploadService.getAppContext.
	 */
	public String getDeviceId(){

		if (mLocalDeviceId == null || mLocalDeviceId.isEmpty()) {
			mLocalDeviceId = PLMSharedPreference.getDeviceId();
		}

		// A new identifier is generated and stored when the preference returned null or empty.
		if (null == mLocalDeviceId || mLocalDeviceId.isEmpty()) {
			mLocalDeviceId = PLMDeviceInfo.getUniqueDeviceIdentifier(PlmUploadService.getAppContext());
			PLMSharedPreference.setDeviceId(mLocalDeviceId);
		}

		return mLocalDeviceId;
	}

	/**
	 * Unlike the other getters, an empty preference value is returned as is; only null or the text
	 * false, in any case, is replaced by the built-in default host. The value is logged on every
	 * call.
	 */
	public String getIP(){
		if(ip == null || ip.isEmpty()){
			ip = PLMSharedPreference.getIP();
		}
		PlmLog.debug(TAG, "IP from preference is  :" + ip);
		//Default IP
		if(ip == null || ip.equalsIgnoreCase("false")){
			ip = "alpha-kr.upload-server.example";
		}
		return ip;
	}

    /**
     * Null or the text false falls back to the JVM default Locale, which is cached in the field
     * but not written to the preference; for example, en_US becomes en-US after the underscore
     * replacement.
     */
    public String getLanguage() {
        if (language == null || language.isEmpty()) {
            language = PLMSharedPreference.getLocale();
            PlmLog.info(TAG, "Locale from preference is  :" + language);
        }
        if (language == null || language.equalsIgnoreCase("false")) {
            language = Locale.getDefault().toString();
        } else {
            // Runs for every non-fallback value, so each call persists and applies the locale
            // again, and the field takes setLanguage's upper-cased region.
            setLanguage(language);
        }

        language = language.replace("_", "-");
        PlmLog.info(TAG, " locale being returned  is :" + language);

        return language;
    }

	public String getModelAndVersion() {
		return Build.MODEL + "_N66";
	}

	public String getPDSSLibName() {
		return "BixbyPDSSLib";
	}

	public String getPDSSLibVersionCode() {
		return String.valueOf(9L);
	}

	public int getPort() {
		if(port == 0){
			port = PLMSharedPreference.getPort();
		}
		return port;
	}

	public String getRampcode(){
		if(mRampCode == null || mRampCode.isEmpty()){
			mRampCode = PLMSharedPreference.getRampCode();
		}
		return mRampCode;
	}

	public long getSessionId(){
		return mSessionId;
	}

	public String getStoreCode(){
		if(mStoreCode == null || mStoreCode.isEmpty()){
			mStoreCode = PLMSharedPreference.getStoreCode();
		}
		return mStoreCode;
	}

	public String getSvcId(){

		if(mSvcId ==null || mSvcId.isEmpty()){
			mSvcId =PLMSharedPreference.getServiceId();
		}
		return mSvcId;
	}


	public void setAccent(String txAccent){
		PLMSharedPreference.setAccent(txAccent);
		mAccent = txAccent;
	}

	public void setAccountAuthAccessToken(String txAccountToken) {
		PLMSharedPreference.setAccountAccessToken(txAccountToken);
		mAccountAuthAccessToken = txAccountToken;
	}

	public void setAccountAuthId(String txAccountId) {
		PLMSharedPreference.setAccountAuthId(txAccountId);
		mAccountAuthId = txAccountId;
	}

	public void setAccountServerUrl(String txAccountServerUrl) {
		PLMSharedPreference.setAccountAuthServerUrl(txAccountServerUrl);
		mAccountAuthServerUrl = txAccountServerUrl;
	}

	public void setAccountUserId(String txAccountUserId) {
		PLMSharedPreference.setAccountUserId(txAccountUserId);
		mAccountUserId = txAccountUserId;
	}

	public void setDeviceId(String deviceId){
		PLMSharedPreference.setDeviceId(deviceId);
		mLocalDeviceId = deviceId;
	}

	public void setIP(String ipadress){
		ip = ipadress;
		PLMSharedPreference.setIP(ipadress);
	}

    /**
     * The tag is stored with underscores turned into hyphens but before any case change, so en_us
     * is persisted as en-us while the field gets en-US. Only the first two hyphen parts are used,
     * so zh-hant-tw becomes zh-HANT. A tag without a hyphen is stored and cached unchanged, and
     * the system locale is left alone.
     */
    public void setLanguage(String locale) {
        String lang = locale.replace("_", "-");
        PLMSharedPreference.setLocale(lang);
        Context context = PlmUploadService.getAppContext();
        if (lang != null && lang.contains("-")) {
            String strPrefLang = lang.split("-")[0] + "-" + lang.split("-")[1].toUpperCase(Locale.US);
            PlmLog.info(TAG, "Locale :: " + strPrefLang);
            Locale sysLocale = new Locale(lang.split("-")[0], lang.split("-")[1].toUpperCase(Locale.US));
            // Sets both the JVM default and the app resources' locale.
            Locale.setDefault(sysLocale);
            Configuration config = new Configuration();
            config.locale = sysLocale;
            // Carries over the current font scale so that updating the locale does not also change
            // text scaling.
            config.fontScale = context.getResources().getConfiguration().fontScale;
            context.getResources().updateConfiguration(config, null);
            lang = strPrefLang;
        }
        PlmLog.info(TAG, " locale being set is :" + lang);
        this.language = lang;
    }

    public void setPort(int port) {
		this.port = port;
		PLMSharedPreference.setPort(this.port);
	}

	public void setRampCode(String rampcode){
		PLMSharedPreference.setRampCode(rampcode);
		mRampCode = rampcode;
	}

	public void setSessionId(long sessionId) {
		mSessionId = sessionId;
	}

	public void setStoreCode(String storeCode){
		PLMSharedPreference.setStoreCode(storeCode);
		mStoreCode = storeCode;
	}

	public void setSvcId(String svcId){
		PLMSharedPreference.setServiceId(svcId);
		mSvcId = svcId;
	}
}
