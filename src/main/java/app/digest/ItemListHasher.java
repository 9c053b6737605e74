package app.digest;

import app.device.SyncLogger;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

// Class responsible for item's list hashing
public class ItemListHasher {

    private static final String CLASS_NAME = "f";
    private final String seed = "00000000000000000000000000000000";

    // Constructor
    public ItemListHasher() {
    }

    /**
     * This method is responsible for hashing the items passed as a parameter
     *
     * @param itemList list of items to be hashed
     * @return String representing hash value
     */
    public String computeHash(final List<DigestItem> itemList) {
        String retv = "";
        String hexaNumberStr;
        // Null and empty lists both produce the empty string rather than a digest.
        if (itemList == null) {
            return "";
        }
        if (itemList.size() == 0) {
            return "";
        }
        SyncLogger.debug(CLASS_NAME, "Requested item size : " + itemList.size());

        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            if (itemList.size() > 0) {
                messageDigest.update(this.concatKeys(itemList).getBytes());
            }
            // BigInteger drops leading zero digits, so this hex text can be shorter than 32
            // characters.
            hexaNumberStr = new BigInteger(1, messageDigest.digest()).toString(16);
            retv = seed + hexaNumberStr;
            // Left-pads to exactly 32 characters: a 30-digit hex gives 62 characters, and dropping
            // the first 30 leaves two leading zeros.
            retv = retv.substring(hexaNumberStr.length());
        } catch (NoSuchAlgorithmException e) {
            SyncLogger.error(CLASS_NAME, "NoSuchAlgorithmException : " + e);
        } catch (Exception e) {
            // Any failure, including sorting an unmodifiable list, leaves the result empty.
            SyncLogger.error(CLASS_NAME, "Exception : " + e);
        }

        SyncLogger.debug(CLASS_NAME, "retv : " + retv);

        return retv;
    }

    /**
     * @param itemList the items to be concatenated
     * @return The string representation of the concatenated keys
     */

    protected String concatKeys(final List<DigestItem> itemList) {

        if (itemList == null) {
            return "";
        }

        if (itemList.size() == 0) {
            return "";
        }

        SyncLogger.error(CLASS_NAME, "List Size is : " + itemList.size());

        StringBuilder retv = new StringBuilder();

        // Sorts the caller's list in place so the hash does not depend on input order.
        Collections.sort(itemList);

        for (DigestItem item : itemList) {
            // Keys are joined with no separator: ["a", "bc"] and ["ab", "c"] give the same text.
            retv.append(item.getKey());
        }
        return retv.toString();
    }
}
