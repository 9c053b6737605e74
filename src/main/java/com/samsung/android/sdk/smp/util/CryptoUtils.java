/*
 * Decrypts hex-encoded AES/CBC ciphertext using key material taken from the app's own signing
 * certificate. decrypt gets the first certificate's encoded bytes through getSignature, uses bytes
 * 0–15 as the key and 16–31 as the IV, converts the hex input with hexToBytes, and returns the
 * UTF-8 plaintext, or null if any step throws.
 */
package com.samsung.android.sdk.smp.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Empty or null input is returned unchanged. Any exception, such as bad hex, a wrong padding
     * block or missing package info, is printed and yields null.
     */
    public static String decrypt(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        String res = null;

        try {
            byte[] keyBytes = new byte[16];
            byte[] ivBytes = new byte[16];

            // getSignature returns null when the package is not found, so the arraycopy below
            // throws and the method returns null. The certificate must hold at least 32 bytes.
            byte[] cert = getSignature(context);
            System.arraycopy(cert, 0, keyBytes, 0, 16);
            System.arraycopy(cert, 16, ivBytes, 0, 16);

            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

            byte[] decoded=cipher.doFinal(hexToBytes(str));
            res = new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    private static byte[] getSignature(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is used, even if the package reports several.
        byte[] signature= signatures[0].toByteArray();
        return signature;
    }

    private static byte[] hexToBytes(String str) {
        if (str==null) {
            return null;
        } else {
            int len = str.length() / 2;
            byte[] buffer = new byte[len];
            for (int i=0; i<len; i++) {
                // Each pair of hex digits is parsed as a short and narrowed to a byte, so "ff"
                // gives 255 and then -1. An odd trailing character is dropped because len is
                // length / 2.
                buffer[i] = (byte) Short.parseShort(str.substring(i*2,i*2+2),16);
            }
            return buffer;
        }
    }
}
