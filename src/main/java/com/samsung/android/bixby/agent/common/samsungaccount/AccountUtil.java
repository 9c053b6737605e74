/*
 * Checks whether the signed-in account is one fixed account. It SHA-256-hashes the account id as
 * UTF-8, hex-encodes the digest and compares it with a stored hex string.
 */
package com.samsung.android.bixby.agent.common.samsungaccount;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AccountUtil {

    public static boolean matchesAccountHash(Context context) {
        String accountId = SaHelper.getAccountId();
        // No signed-in account gives false before any hashing.
        if (accountId == null) {
            return false;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(accountId.getBytes(StandardCharsets.UTF_8.name()));

            StringBuilder oneHexString = new StringBuilder();
            for (byte aHash : hash) {
                // The 0xff mask stops sign extension, so byte -1 gives "ff", not "ffffffff";
                // single digits are zero-padded, for example 0x0a gives "a", then "0a".
                String hex = Integer.toHexString(0xff & aHash);
                if (hex.length() == 1) oneHexString.append('0');
                oneHexString.append(hex);
            }
            accountId = oneHexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            LogModule.Common.error("AccountUtil", e.toString());
        }
        return "1ec0c31c773dbd1c345a991e3c0efacfab9332a7eb5e4144f78a8a1cac092622".equals(accountId);
    }
}
