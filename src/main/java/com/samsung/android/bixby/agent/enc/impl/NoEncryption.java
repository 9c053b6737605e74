/*
 * Identity encryption: encrypt and decrypt each return their input unchanged and ignore the key
 * entirely.
 */
package com.samsung.android.bixby.agent.enc.impl;

import com.samsung.android.bixby.agent.enc.IEncryption;

public class NoEncryption implements IEncryption {

    @Override
    public String encrypt(String key, String data) {
        return data;
    }

    @Override
    public String decrypt(String key, String encryptedData) {
        return encryptedData;
    }
}
