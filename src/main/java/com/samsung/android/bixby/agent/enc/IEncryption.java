package com.samsung.android.bixby.agent.enc;

import com.samsung.android.bixby.agent.resolver.PathResolver;

/**
 * The key is passed on every call, so decrypt must be given the same key that encrypt used.
 */
public interface IEncryption extends PathResolver {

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

    /**
     * As a PathResolver (what TextFile reads and writes with), decoding is decrypt.
     */
    @Override
    default String resolve(String key, String encryptedData) {
        return decrypt(key, encryptedData);
    }

    /**
     * As a PathResolver, encoding is encrypt.
     */
    @Override
    default String resolveAlternate(String key, String data) {
        return encrypt(key, data);
    }
}
