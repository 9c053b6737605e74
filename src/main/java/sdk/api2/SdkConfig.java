package sdk.api2;

/**
 * Configuration that MobileServiceSdk.init stores and reset clears; the request headers and the
 * device id are built from it. The overrides stay null unless set, and the headers then fall
 * back to the SIM, network and locale values.
 */
public class SdkConfig {
    public static String prodId;
    public static String cc2;
    public static String version;
    public static String serialNumber;
    public static String imei;
    public static String salesCode;
    public static String option1;
    public static String option2;
    public static String option3;
    public static String option4;

    public static String mccOverride;
    public static String mncOverride;
    public static String language;
    public static String joinDate;
}
