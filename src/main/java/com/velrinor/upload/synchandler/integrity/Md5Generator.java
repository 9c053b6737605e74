/*
 * Builds a 32-digit hex MD5 fingerprint of a list of Md5Item values. getSerializedName sorts the
 * list by value and concatenates the values with no separator, and generate hashes that string and
 * left-pads the hex. Because of the sort, the same values in any input order give the same
 * fingerprint: ["b","a"] and ["a","b"] both hash "ab". A null or empty list yields "".
 */
package com.velrinor.upload.synchandler.integrity;

import com.velrinor.upload.util.PlmLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

public class Md5Generator {

    private static final String TAG = "Md5Generator";
    /**
     * BigInteger.toString(16) drops leading zero digits, so the hex is prefixed with these zeros
     * and cut back to its last 32 characters.
     */
    private final String ZERO32 = "00000000000000000000000000000000";

    public Md5Generator() {

    }

    public String generate(List<Md5Item> itemList) {
        String retv = "";

        if (null == itemList) return retv;
        if (0 == itemList.size()) return retv;

        PlmLog.debug(TAG, "Requested item size : " + itemList.size());

        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            if (0 < itemList.size()) {
                // getBytes() encodes with the platform default charset.
                m.update(getSerializedName(itemList).getBytes());
            }
            String md5 = (new BigInteger(1, m.digest())).toString(16);
            retv = ZERO32 + md5;
            // Example: a 30-digit hex string gives 62 characters after the prefix; substring(30)
            // keeps the last 32, that is two zeros followed by the digits.
            retv = retv.substring(md5.length());
        } catch (NoSuchAlgorithmException e) {
            PlmLog.error(TAG, "NoSuchAlgorithmException : " + e);
        } catch (Exception e) {
            PlmLog.error(TAG, "Exception : " + e);
        }
        PlmLog.debug(TAG, "retv : " + retv);
        return retv;
    }

    public String getSerializedName(List<Md5Item> itemlist) {
        if (null == itemlist) return "";
        if (0 == itemlist.size()) return "";

        PlmLog.error(TAG, "List Size is : " + itemlist.size());

        // Reorders the caller's list in place using each item's compareTo.
        Collections.sort(itemlist);
        StringBuilder sortedString = new StringBuilder();

        for (Md5Item item : itemlist) {
            sortedString.append(item.getValue());
        }

        return sortedString.toString();
    }
}
