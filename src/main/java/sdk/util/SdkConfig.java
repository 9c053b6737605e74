/*
 * Process-wide holder for SDK state: the domain check status and response, the entry point
 * response, and the Custom Tab launcher. A single instance is created through the holder class.
 * The fields are plain, unsynchronized references read and written through getters and setters.
 * The entry point response also backs URI lookup by status code and is read by Encryption.
 */
package sdk.util;

import android.content.Context;

import com.sybebex.app.signin.sasdk.response.CheckDomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;

import browser.launch.CustomTabBrowser;

public class SdkConfig {

    private static final String TAG = "b";
    private int domainCheckStatus;
    private CheckDomainResponseData checkDomainResponse;
    private EntryPointResponseData entryPointResponse;
    private CustomTabBrowser browser;

    public static SdkConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public int getDomainCheckStatus() {
        return domainCheckStatus;
    }

    public CheckDomainResponseData getCheckDomainResponse() {
        return checkDomainResponse;
    }

    public CustomTabBrowser getBrowser() {
        return browser;
    }

    /**
     * Maps a status code to a URI from the entry point response: 103 and 104 give sign-up, 105
     * sign-in, 106 confirm password, 107 sign-out and 108 change password. Any other code, or a
     * missing response, returns the empty string.
     */
    public String getEntryPointUri(int status) {
        String uri = "";

        if (entryPointResponse == null) {
            SdkLogger.logError(TAG, "EntryPointResponaseData is null");
            return uri;
        }

        switch (status) {
            case 103:
            case 104: {
                uri = entryPointResponse.getSignUpURI();
                break;
            }
            case 105: {
                uri = entryPointResponse.getSignInURI();
                break;
            }
            case 106: {
                uri = entryPointResponse.getConfirmPasswordURI();
                break;
            }
            case 107: {
                uri = entryPointResponse.getSignOutURI();
                break;
            }
            case 108: {
                uri = entryPointResponse.getChangePasswordURI();
                break;
            }
        }
        return uri;
    }

    public EntryPointResponseData getEntryPointResponse() {
        return entryPointResponse;
    }

    public void setDomainCheckStatus(int status) {
        this.domainCheckStatus = status;
    }

    public void setCheckDomainResponse(Context context, CheckDomainResponseData checkDomainResponse) {
        SdkLogger.logInfo(TAG, "setCheckDomainResponseData");
        this.checkDomainResponse = checkDomainResponse;
        // checkDomainResponse must be non-null, since it is used right after being stored; its
        // country-code check runs on every call to this setter.
        this.checkDomainResponse.checkChinaCountryCode(SaUtil.getCountryCode(context));
    }

    public void setBrowser(CustomTabBrowser browser) {
        this.browser = browser;
    }

    public void setEntryPointResponse(EntryPointResponseData entryPointResponse) {
        SdkLogger.logInfo(TAG, "setEntryPointResponseData");
        this.entryPointResponse = entryPointResponse;
    }

    /**
     * INSTANCE is created when this class is first initialized, which happens on the first
     * getInstance() call, and class initialization runs only once.
     */
    private static class InstanceHolder {
        private static final SdkConfig INSTANCE = new SdkConfig();
    }
}
