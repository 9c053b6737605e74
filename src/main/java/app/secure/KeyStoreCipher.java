/*
 * Wraps AES-256/CBC/PKCS7 encryption with keys held in the Android keystore, plus HTTP Basic
 * credentials and HMAC-SHA256 signing. encrypt and decrypt find or create the keystore key named
 * by group; encrypt saves the random IV it used through PreferenceStore under the caller's key
 * name and decrypt reads it back by that same name, so each decrypt must use the same group and
 * key as the encrypt it undoes. Both return an empty string below API 23.
 */
package app.secure;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class KeyStoreCipher {
	private static final String TAG = "a";

	/**
	 * Opens the keystore with load(null), as the Android keystore needs no stream or password, and
	 * returns the key stored under alias.
	 */
	private static SecretKey loadKey(String alias) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
		KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
		keyStore.load(null);
		KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
		SecretKey secretKey = secretKeyEntry.getSecretKey();
		return secretKey;
	}

	private static boolean hasKey(String alias) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
		KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
		keyStore.load(null);
		return keyStore.containsAlias(alias);
	}

	/**
	 * The key is generated inside the keystore and only allows CBC with PKCS7 padding, matching
	 * the cipher string used by encrypt and decrypt.
	 */
	private static SecretKey createKey(String alias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
		KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias,
				KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
				.setKeySize(256)
				.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
				.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
				.build();

		KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
		keyGenerator.init(spec);

		SecretKey secretKey = keyGenerator.generateKey();

		return secretKey;
	}

	/**
	 * Returns null when any keystore step fails; the exception is only printed.
	 */
	private static SecretKey getOrCreateKey(String alias) {
		SecretKey key = null;
		try {
			if (hasKey(alias)) {
				key = loadKey(alias);
			} else {
				key = createKey(alias);
			}
		} catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException | UnrecoverableEntryException |
				NoSuchProviderException | InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		}

		return key;
	}

	public static String decrypt(Context context, String group, String encrypted, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		String result = "";
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			Log.e(TAG, "Not support decrypt.");
			return result;
		}

		// The IV saved by the most recent encrypt under this key name; without one nothing can be
		// decrypted, so an empty string is returned.
		byte[] ivBytes = PreferenceStore.getIv(context, key);
		if (ivBytes == null) {
			Log.e(TAG, "decryptString. Invalid iv.");
			return result;
		}

		SecretKey secretKey = getOrCreateKey(group);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
		IvParameterSpec ivParams = new IvParameterSpec(ivBytes);
		cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);
		// The input is the Base64 text produced by encrypt.
		byte[] dec = Base64.decode(encrypted.getBytes("UTF-8"), Base64.NO_WRAP);
		byte[] decryptedBytes = cipher.doFinal(dec);
		String decrypted = new String(decryptedBytes, "UTF-8");

		return decrypted;
	}

	public static String basicAuth(String username, String password) throws UnsupportedEncodingException {
		String re = username + ":" + password;

		// For example "a" and "b" become "Basic YTpi"; below API 8 only the bare prefix is
		// returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			re = "Basic " + new String(Base64.encode(re.getBytes("UTF-8"), Base64.NO_WRAP));
		} else {
			re = "Basic ";
		}

		return re;
	}

	public static String encrypt(Context context, String group, String plaintext, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		String encrypted64 = "";
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			Log.e(TAG, "Not support encrypt.");
			return encrypted64;
		}

		SecretKey secretKey = getOrCreateKey(group);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
		// No IV is passed, so the cipher picks a fresh one; it is stored before doFinal so decrypt
		// can rebuild the same parameters, and it replaces any earlier IV saved under this key
		// name.
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);

		PreferenceStore.setIv(context, cipher.getIV(), key);
		byte[] encrypted = cipher.doFinal(plaintext.getBytes("UTF-8"));
		encrypted64 = new String(Base64.encode(encrypted, Base64.NO_WRAP));
		Log.d(TAG, "encrypted(base64) : " + encrypted64 + ", " + encrypted64.length());

		return encrypted64;
	}

	/**
	 * The result is always 32 bytes.
	 */
	public static byte[] hmacSha256(byte[] key, byte[] message) throws InvalidKeyException {
		Mac sha256_HMAC = null;
		try {
			sha256_HMAC = Mac.getInstance("HmacSHA256");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		SecretKeySpec secret_key = new SecretKeySpec(key, "HmacSHA256");
		sha256_HMAC.init(secret_key);
		return sha256_HMAC.doFinal(message);
	}

	public static String sign(final String message) {
		String signedMessage = "";
		try {
			String signingKey = "YOUR_HMAC_SIGNING_KEY";
			// Both strings become bytes in the platform default charset; the 32-byte result turns
			// into 44 Base64 characters, and an empty string is returned if the key is rejected.
			byte[] signed = hmacSha256(signingKey.getBytes(), message.getBytes());
			// encoding을 NO_WRAP으로 하지않으면 \n문자열이 붙음
			signedMessage = Base64.encodeToString(signed, Base64.NO_WRAP);

		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}

		return signedMessage;
	}

}
