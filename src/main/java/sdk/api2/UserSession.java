package sdk.api2;

/**
 * Values of the signed-in user that the sign-in response sets and MobileServiceSdk.reset clears.
 */
public class UserSession {
    public static String masterId = "";
    public static String deviceMasterId = "";
    public static String pushKey = "";
    public static String accessToken = "";
    public static String partnerAccessToken = "";
}
