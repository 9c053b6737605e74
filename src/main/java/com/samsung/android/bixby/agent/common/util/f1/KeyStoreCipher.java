/*
 * Encrypts and decrypts strings with AES-GCM, using a 256-bit key kept in the Android keystore
 * under one fixed alias. encrypt and decrypt both call getOrCreateSecretKey, which generates the
 * key the first time either one runs. Output is Base64 ciphertext, a comma, then the Base64 IV.
 * decrypt splits on that comma, and falls back to a constant IV for input that has no IV part.
 * Failures are logged and yield an empty string instead of an exception.
 */
package com.samsung.android.bixby.agent.common.util.f1;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.security.auth.x500.X500Principal;

public class KeyStoreCipher {
    private static final String TAG = "AesKeyStore";

    private static final String ANDROID_KEY_STORE2 = "AndroidKeyStore"; // 안드로이드 KeyStore 사용
    private static final int KEY_SIZE_IN_BITS = 256; // 키 크기
    private static final int IV_BYTE_SIZE = 12; // Iv 크기
    private static final int TAG_BIT_SIZE = 128; // GCM 인증 태그 크기
    private static final String ENCRYPT_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;
    private static final String ENCRYPT_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM;
    private static final String ENCRYPT_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE;
    private static final String ENCRYPT_TRANSFORMATION = ENCRYPT_ALGORITHM + "/" + ENCRYPT_BLOCK_MODE + "/" + ENCRYPT_PADDING;
    private static final String KEY_STORE_ALIAS_AES = "com.samsung.android.bixby.agentAES";

    /**
     * Expects "cipher,iv" as built by encrypt. Base64 never contains a comma, so split[0] is the
     * ciphertext with its GCM tag and split[1] is the 12-byte IV. Null or empty input returns ""
     * without touching the keystore.
     */
    public static String decrypt(String encryptedString) {
        if (TextUtils.isEmpty(encryptedString)) {
            return "";
        }
        try {
            String[] split = encryptedString.split(",");
            byte[] iv2 = Base64.decode(split[1], Base64.DEFAULT);
            Cipher desCipher = Cipher.getInstance(ENCRYPT_TRANSFORMATION);
            desCipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), new GCMParameterSpec(TAG_BIT_SIZE, iv2));
            byte[] bArr = Base64.decode(split[0], Base64.DEFAULT);
            return new String(desCipher.doFinal(bArr), StandardCharsets.UTF_8);
        } catch (Exception e) {
            try {
                // retry with fixed IV
                LogModule.Common.error(TAG, e.getMessage() + " - Attempt again using fixed IV");
                Cipher desCipher2 = Cipher.getInstance(ENCRYPT_TRANSFORMATION);
                byte[] iv = "429837498235".getBytes(StandardCharsets.UTF_8);
                desCipher2.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), new GCMParameterSpec(TAG_BIT_SIZE, iv));

                // The fallback decodes the whole input as ciphertext, so it only succeeds for
                // strings that carry no IV suffix.
                byte[] bArr = Base64.decode(encryptedString.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                return new String(desCipher2.doFinal(bArr), StandardCharsets.UTF_8);
            } catch (Exception e2) {
                LogModule.Common.error(TAG, "Decryption failure!! : " + e2.getMessage());
                return ""; // return blank
            }
        }
    }

    /**
     * Each call draws a fresh random IV, so encrypting the same text twice gives different output.
     * The IV travels with the ciphertext so that decrypt can reuse it.
     */
    public static String encrypt(String originalString) {
        if (TextUtils.isEmpty(originalString)) {
            return "";
        }
        try {
            Cipher desCipher = Cipher.getInstance(ENCRYPT_TRANSFORMATION);
            byte[] newIv = generateIv();
            byte[] bytes = originalString.getBytes(StandardCharsets.UTF_8);
            desCipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(), new GCMParameterSpec(TAG_BIT_SIZE, newIv));
            byte[] encryptedBytes = desCipher.doFinal(bytes);
            // Base64.DEFAULT appends line breaks to each part. Decoding ignores them, so the
            // joined string still round-trips through decrypt.
            String encrypt_str = new String(Base64.encode(encryptedBytes, Base64.DEFAULT), StandardCharsets.UTF_8);

            String iv_str = new String(Base64.encode(newIv, Base64.DEFAULT), StandardCharsets.UTF_8);

            return encrypt_str + "," + iv_str;
        } catch (Exception e) {
            LogModule.Common.error(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * Generating through the AndroidKeyStore provider stores the key under the alias, so later
     * getOrCreateSecretKey calls load it instead of creating another.
     */
    private static SecretKey createSecretKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 25);

        KeyGenerator generator = KeyGenerator.getInstance(ENCRYPT_ALGORITHM, ANDROID_KEY_STORE2);
        // Randomized encryption is switched off so that the keystore accepts an IV the caller
        // supplies in encrypt mode. Without this, encrypt's init with its own GCMParameterSpec
        // would be rejected.
        generator.init(new KeyGenParameterSpec.Builder(
                KEY_STORE_ALIAS_AES,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(new X500Principal("CN = Secured Preference Store, O = Devliving Online"))
                .setCertificateSerialNumber(BigInteger.ONE)
                .setKeySize(KEY_SIZE_IN_BITS)
                .setKeyValidityStart(start.getTime())
                .setKeyValidityEnd(end.getTime())
                .setBlockModes(ENCRYPT_BLOCK_MODE)
                .setEncryptionPaddings(ENCRYPT_PADDING)
                .setRandomizedEncryptionRequired(false)
                .build());
        return generator.generateKey();
    }

    private static SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE2);
        keyStore.load(null);
        // A key is generated when the alias is missing or holds something other than a secret key.
        if (!keyStore.containsAlias(KEY_STORE_ALIAS_AES) ||
                !keyStore.entryInstanceOf(KEY_STORE_ALIAS_AES, KeyStore.SecretKeyEntry.class)) {

            return createSecretKey();
        }
        return ((KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_STORE_ALIAS_AES, null)).getSecretKey();
    }

    /**
     * Twelve bytes is the IV length that GCM uses directly. It is paired with the 128-bit tag set
     * in every GCMParameterSpec here.
     */
    private static byte[] generateIv() {
        byte[] newIv = new byte[IV_BYTE_SIZE];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(newIv);
        return newIv;
    }
}
