package com.samsung.android.bixby.agent.enc;

/**
 * The key is passed on every call, so decrypt must be given the same key that encrypt used.
 */
public interface IEncryption {

    /**
     * encrypt with the key
     * @param key input key
     * @param data data for encrypt
     * @return encrypted string
     */
    String encrypt(String key, String data);

    /**
     * Decrypts the encrypted String with the key
     * @param key input key
     * @param encryptedData Encrypted data
     * @return data
     */
    String decrypt(String key, String encryptedData);
}
