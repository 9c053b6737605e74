/*
 * Holds the integrity API paths, the fixed header values and the DOMAIN enum used by
 * DataIntegritySession.
 */
package com.velrinor.upload.cloud.pdss.integrity;

/**
 * Constant values used while integrity sync
 *
 */
public class IntegrityConstants {

    final static String HTTPS  = "https://";
    final static String HTTP  = "http://";
    final static String ENDPOINT = "https://integrity-sync.example:443";
    final static String INTEGRITY_COMPARE_API = "/api/v1/integrity/compare";
    final static String INTEGRITY_SCYNCDATA_API = "/api/v1/integrity/data";
    final static String INTEGRITY_SYNCDONE_API = "/api/v1/integrity/done";
    public final static String REV = "1";
    final static String DEVICE_OS_TYPE = "Android";
    final static String DEVICE_OS_VERSION = "8.0";

    /**
     * DOMAINS that can be compared (with PDSS)
     */
    public enum DOMAIN {
        /**
         * mValue is the key used in the compare query, in the response's syncStatus and in the
         * domains list; mType selects the domain config and JSON composer. The number of constants
         * sets how many MD5 reports trigger a compare.
         */
        CONTACTS("contacts", 3),
        APPLICATION("installedApps", 1),
        APP_FUNCTION("appFunction", 10),
        MYPLACE("myPlace", 4),
        QUICK_COMMAND("macro", 5);

        final String mValue;
        final int mType;

        DOMAIN(String value, int type) {
            mValue = value;
            mType = type;
        }
    }
}
