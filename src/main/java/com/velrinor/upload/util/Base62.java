/*
 * Converts non-negative integers to and from base 62 using the digits 0-9, then A-Z, then a-z, and
 * builds fixed-width codes with an optional prefix. Both encode overloads are private, so
 * encodeWithPadding is the public way in; decode reverses the digit expansion.
 */
package com.velrinor.upload.util;

import java.math.BigInteger;

class Base62 {
    private static final String CHAR_SET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final String padding_str = "00000000000000000000000000000000";
    private static final BigInteger BASE = BigInteger.valueOf(CHAR_SET.length());

    public Base62() {
    }

    private static String encode(final BigInteger number) {
        // Negative input is rejected before the loop.
        if (-1 == number.compareTo(new BigInteger("0"))) {
            throw new NumberFormatException("Number should be positive!");
        }
        BigInteger _number = number;
        StringBuilder sb = new StringBuilder();

        // Each round prepends the remainder's digit, for example 125 = 2*62 + 1 gives "1" and then
        // "21".
        while (1 == _number.compareTo(new BigInteger("0"))) {
            BigInteger[] ans = _number.divideAndRemainder(BASE);
            _number = ans[0];
            sb.insert(0, CHAR_SET.charAt(ans[1].intValue()));
        }

        // Zero never enters the loop, so it is encoded as "0".
        if (0 == sb.length()) return "0";
        return sb.toString();
    }

    private static String encode(final long number) {
        return encode(BigInteger.valueOf(number));
    }

    public static BigInteger decode(final String encodestr) {
        int l = encodestr.length();
        if (0 == l) {
            throw new IllegalArgumentException("String is empty!");
        }
        BigInteger decodenum = BigInteger.ZERO;
        BigInteger i = BigInteger.ONE;
        // Reads from the rightmost character with weight 62^j, for example "21" gives 1*1 + 2*62 =
        // 125.
        for (int j=0; j < l; j++) {
            int ans = CHAR_SET.indexOf(encodestr.charAt(l-j-1));
            BigInteger pow = BASE.pow(j);
            decodenum = decodenum.add(BigInteger.valueOf(ans).multiply(pow));
        }
        return decodenum;
    }

    /**
     * Returns null when the digits need more than padding characters; start_string must be
     * non-null.
     */
    public static String encodeWithPadding(long value, int padding, String start_string) {
        String retv = encode(value);
        StringBuilder result = new StringBuilder(padding_str);
        if (retv.length() > padding) {
            return null;
        }
        if (!start_string.isEmpty()) result.insert(0, start_string);
        // setLength cuts the zero string, with any prefix at its front, to padding characters, and
        // the digits then overwrite its tail. Example: value 125, padding 6, prefix "A" gives
        // "A00000" and then "A00021".
        result.setLength(padding);
        result.replace(padding - retv.length(), padding, retv);
        return result.toString();
    }
}
