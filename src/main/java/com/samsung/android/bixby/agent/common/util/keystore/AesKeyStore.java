package com.samsung.android.bixby.agent.common.util.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import com.samsung.android.bixby.agent.common.log.Log;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.security.auth.x500.X500Principal;

/**
 * Manages the creation and building of AES key
 */
public class AesKeyStore {
    private static final String ALIAS = "com.samsung.android.bixby.agentAES";

    /**
     * Encrypts text data using AES with a key stored in the Android keystore.
     *
     * @param data value to be encrypted
     * @return encrypted value
     */
    public static String encrypt(String data) {

        // Null or empty input returns an empty string, so callers cannot tell it apart from a
        // failed encryption.
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        try {

            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // A fresh 12-byte IV is drawn for every call and stored next to the ciphertext so
            // decrypt can reuse it.
            byte[] iv = getRandom();
            byte[] input = data.getBytes(StandardCharsets.UTF_8);

            // 128 is the GCM tag length in bits; doFinal appends that 16-byte tag to the
            // ciphertext.
            c.init(Cipher.ENCRYPT_MODE, getAesKey(), new GCMParameterSpec(128, iv));
            byte[] encodedBytes = c.doFinal(input);
            encodedBytes = Base64.encode(encodedBytes, Base64.DEFAULT);
            // Output is "base64(ciphertext+tag),base64(iv)". Base64 never emits a comma, so the
            // comma splits the two parts. For example, 5 input bytes give 21 bytes, which is 28
            // characters, and the 12-byte IV gives 16 characters.
            return new String(encodedBytes, StandardCharsets.UTF_8)
                    .concat(",").concat(new String(Base64.encode(iv, Base64.DEFAULT), StandardCharsets.UTF_8));

        } catch (Exception e) {
            Log.Common.e(AesKeyStore.class.getSimpleName(), e.getMessage());
        }

        // Any exception is logged and ends here with an empty string.
        return "";
    }

    /**
     * Decrypts text data using AES with a key stored in the Android keystore.
     *
     * @param data value to be decrypted
     * @return decrypted value
     */
    public static String decrypt(String data) {

        if (TextUtils.isEmpty(data)) {
            return "";
        }

        try {
            // Expects the "ciphertext,iv" layout that encrypt produces.
            String[] split = data.split(",");
            byte[] iv = Base64.decode(split[1], Base64.DEFAULT);


            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, getAesKey(), new GCMParameterSpec(128, iv));
            return new String(c.doFinal(Base64.decode(split[0], Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            //fall back to decrypting with a fixed iv value
            try {
                Log.Common.e(AesKeyStore.class.getSimpleName(), e.getMessage() + " - Attempt again using fixed IV");

                // This retry decodes the whole input, not split[0], as the ciphertext. If it also
                // fails, the result is an empty string.
                Cipher c1 = Cipher.getInstance("AES/GCM/NoPadding");
                c1.init(Cipher.DECRYPT_MODE, getAesKey(), new GCMParameterSpec(128, "429837498235".getBytes(StandardCharsets.UTF_8)));
                return new String(c1.doFinal(Base64.decode(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)), StandardCharsets.UTF_8);
            } catch (Exception e1) {
                Log.Common.e(AesKeyStore.class.getSimpleName(), "Decryption failure!! : " + e1.getMessage());
            }
        }

        return "";
    }

    /**
     * Gets the aes key from the keystore
     *
     * @return SecretKey value from the store
     * @throws Exception throws if any errors
     */
    public static SecretKey getAesKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        if (keyStore.containsAlias(ALIAS) && keyStore.entryInstanceOf(ALIAS, KeyStore.SecretKeyEntry.class)) {
            KeyStore.SecretKeyEntry secret = (KeyStore.SecretKeyEntry) keyStore.getEntry(ALIAS, null);
            return secret.getSecretKey();
        }

        //if we cant find the key, this will generate and store a new one
        return generateKey();
    }

    public static SecretKey generateKey() throws Exception {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        // The key can be used from now until 25 years later; after that the keystore refuses to
        // use it.
        end.add(Calendar.YEAR, 25);

        KeyGenerator kpg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

        // The block mode and padding must match the "AES/GCM/NoPadding" transformation. Randomized
        // encryption is off because encrypt supplies its own IV.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(new X500Principal("CN = Secured Preference Store, O = Example Org"))
                .setCertificateSerialNumber(BigInteger.ONE)
                .setKeySize(256)
                .setKeyValidityStart(start.getTime())
                .setKeyValidityEnd(end.getTime())
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(false)
                .build();

        kpg.init(spec);
        return kpg.generateKey();

    }

    public static byte[] getRandom() {
        // 12 bytes is the IV size GCM uses directly.
        byte[] iv = new byte[12];

        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);
        return iv;
    }
}
