package app.device;

import java.math.BigInteger;

/**
 * This class is a util class that is used to encode numeric IDs into base62 encoded strings
 */

class Base62Encoder {

    // Constants used by the algorithm
    private static final BigInteger BASE62 = BigInteger.valueOf(62);
    /**
     * Digit values 0-9 map to '0'-'9', 10-35 to 'A'-'Z' and 36-61 to 'a'-'z'.
     */
    private static final String MY_RADIX   = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                                             "abcdefghijklmnopqrstuvwxyz";
    /**
     * @param value number to be encoded
     * @return the encoded number as a String if the number is a positive value
     */
    private static String toBase62(long value) {
        return encodeBase62(BigInteger.valueOf(value));
    }

    /**
     * @param value number to be encoded
     * @return the encoded number as a String
     */
    private static String encodeBase62(BigInteger value) {
        // Negative input is rejected; toBase62 passes this on for negative longs.
        if (-1 ==  value.compareTo(BigInteger.ZERO)) {
            throw new NumberFormatException("Number should be positive!");
        }

        StringBuilder b = new StringBuilder();
        BigInteger val = value;

        // Peels off the least significant digit each pass and prepends it: 125 = 2*62 + 1 gives
        // "21".
        while (1 == val.compareTo(BigInteger.ZERO)) {
            // get the quotient and remainder of dividing the number by BASE62
            BigInteger quotient1;
            BigInteger[] qnr = val.divideAndRemainder(BASE62);
            quotient1 = qnr[0];
            // this number can be fit into an int
            int remainder = qnr[1].intValue();
            // add the letter to the output string
            b.insert(0, MY_RADIX.charAt(remainder));
            val = quotient1;
        }
        // Zero never enters the loop, so it is encoded as a single "0".
        if (b.length() == 0) {
            return "0";
        }
        return b.toString();
    }

    /**
     * @param value number to be encoded
     * @param length the desired length of the output String
     * @param idKey the prefix to be prepended to each Id
     * @return the id value as a base62 encoded string with a fixed length prefixed with a custom
     * string
     */
    static String encodeFixedLength(long value, int length, String idKey) {
        final String id = Base62Encoder.toBase62(value);
        final String zeros = "00000000000000000000000000000000";
        // The 32 zeros pad the buffer, so length must not exceed the prefix length plus 32.
        final StringBuilder sb = new StringBuilder(zeros);
        int idLength = id.length();
        // If the encoded number is longer than the desired length, return null
        if (idLength > length) return null;
        // Prepend the prefix if present
        if (!idKey.isEmpty())
            sb.insert(0, idKey);
        // Fit the buffer to the desired length
        sb.setLength(length);
        // Value 125, length 12 and prefix "ab_" give "ab_000000021"; when prefix plus id exceed
        // length, the id overwrites the end of the prefix.
        sb.replace(length - idLength, length, id);
        return sb.toString();
    }
}
