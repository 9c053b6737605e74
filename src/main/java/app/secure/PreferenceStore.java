/*
 * Persists the master id, device master id and JWT in the private "mcs_preferences" file, each
 * encrypted through KeyStoreCipher with a keystore alias formed from the package name plus
 * "_mcssdk". Every value is stored under its own name and its IV under "iv_" plus that name, so a
 * setter and its getter must use the same name for decryption to work. Setters write
 * asynchronously with apply, while clearPreferences commits synchronously and also drops the saved
 * IVs.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class PreferenceStore {
	private static final String TAG = "c";

	public static void clearPreferences(Context context) {
		// Only the preference file is cleared; the keystore key is kept and reused by the next
		// setter.
		context.getSharedPreferences("mcs_preferences", Context.MODE_PRIVATE).edit().clear().commit();
	}

	/**
	 * Returns an empty string when nothing was stored, when no IV exists or when decryption throws
	 * one of the listed exceptions, which is only printed.
	 */
	public static String getDmid(Context context) {
		SharedPreferences pref = context.getSharedPreferences("mcs_preferences", Context.MODE_PRIVATE);
		String encrypted64 = pref.getString("dmid", "");
		String re = "";
		String group = context.getPackageName() + "_mcssdk";

		try {
			re = KeyStoreCipher.decrypt(context, group, encrypted64, "dmid");
		} catch (NoSuchPaddingException
				| NoSuchAlgorithmException
				| InvalidAlgorithmParameterException
				| InvalidKeyException
				| UnsupportedEncodingException
				| BadPaddingException
				| IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		return re;
	}

	/**
	 * Reads the IV that encrypt saved for this name; null when none is stored, which makes decrypt
	 * return an empty string.
	 */
	protected static byte[] getIv(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences("mcs_preferences", Context.MODE_PRIVATE);
		String base64Iv = pref.getString("iv_" + key, "");

		if (TextUtils.isEmpty(base64Iv)) {
			Log.e(TAG, "getIv. Invalid base64Iv.");
			return null;
		}

		byte[] iv = Base64.decode(base64Iv, Base64.NO_WRAP);

		return iv;
	}

	/**
	 * Follows the same steps as getDmid with the name "jwt".
	 */
	public static String getJwt(Context context) {
		SharedPreferences pref = context.getSharedPreferences("mcs_preferences", Context.MODE_PRIVATE);
		String encrypted64 = pref.getString("jwt", "");
		String re = "";
		String group = context.getPackageName() + "_mcssdk";

		try {
			re = KeyStoreCipher.decrypt(context, group, encrypted64, "jwt");
		} catch (NoSuchPaddingException
				| NoSuchAlgorithmException
				| InvalidAlgorithmParameterException
				| InvalidKeyException
				| UnsupportedEncodingException
				| BadPaddingException
				| IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		return re;
	}

	public static String getMid(Context context) {
		SharedPreferences pref = context.getSharedPreferences("mcs_preferences", Context.MODE_PRIVATE);
		String encrypted64 = pref.getString("mid", "");
		String re = "";
		String group = context.getPackageName() + "_mcssdk";

		try {
			re = KeyStoreCipher.decrypt(context, group, encrypted64, "mid");
		} catch (NoSuchPaddingException
				| NoSuchAlgorithmException
				| InvalidAlgorithmParameterException
				| InvalidKeyException
				| UnsupportedEncodingException
				| BadPaddingException
				| IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		return re;
	}

	/**
	 * An empty dmid is refused so it cannot replace the stored value.
	 */
	public static void setDmid(Context context, String dmid) {
		if (TextUtils.isEmpty(dmid)) {
			Log.e(TAG, "setDmid. Invalid dmid.");
			return;
		}

		String re = "";
		String group = context.getPackageName() + "_mcssdk";

		try {
			// If encryption throws, or the API level is below 23, re stays empty and that empty
			// string still overwrites the stored value.
			re = KeyStoreCipher.encrypt(context, group, dmid, "dmid");
		} catch (NoSuchPaddingException
				| NoSuchAlgorithmException
				| InvalidKeyException
				| UnsupportedEncodingException
				| BadPaddingException
				| IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		SharedPreferences pref = context.getSharedPreferences("mcs_preferences", Context.MODE_PRIVATE);
		// apply writes to disk in the background but updates the in-memory preferences at once, so
		// a getter called right after sees the new value.
		pref.edit().putString("dmid", re).apply();
	}

	/**
	 * Skips a null IV, leaving any earlier one in place.
	 */
	protected static void setIv(Context context, byte[] iv, String key) {
		if (iv == null) {
			Log.e(TAG, "setIv. Invalid iv.");
			return;
		}

		String base64Iv = Base64.encodeToString(iv, Base64.NO_WRAP);
		SharedPreferences pref = context.getSharedPreferences("mcs_preferences", Context.MODE_PRIVATE);
		pref.edit().putString("iv_" + key, base64Iv).apply();
	}

	/**
	 * Stores the token the same way as setDmid, under the name "jwt".
	 */
	public static void setJwt(Context context, String jwt) {
		if (TextUtils.isEmpty(jwt)) {
			Log.e(TAG, "setJwt. Invalid jwt.");
			return;
		}

		String re = "";
		String group = context.getPackageName() + "_mcssdk";

		try {
			re = KeyStoreCipher.encrypt(context, group, jwt, "jwt");
		} catch (NoSuchPaddingException
				| NoSuchAlgorithmException
				| InvalidKeyException
				| UnsupportedEncodingException
				| BadPaddingException
				| IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		SharedPreferences pref = context.getSharedPreferences("mcs_preferences", Context.MODE_PRIVATE);
		pref.edit().putString("jwt", re).apply();
	}

	/**
	 * Stores the id the same way as setDmid, under the name "mid".
	 */
	public static void setMid(Context context, String mid) {
		if (TextUtils.isEmpty(mid)) {
			Log.e(TAG, "setMid. Invalid mid.");
			return;
		}

		String re = "";
		String group = context.getPackageName() + "_mcssdk";

		try {
			re = KeyStoreCipher.encrypt(context, group, mid, "mid");
		} catch (NoSuchPaddingException
				| NoSuchAlgorithmException
				| InvalidKeyException
				| UnsupportedEncodingException
				| BadPaddingException
				| IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		SharedPreferences pref = context.getSharedPreferences("mcs_preferences", Context.MODE_PRIVATE);
		pref.edit().putString("mid", re).apply();
	}
}
