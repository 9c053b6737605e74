/*
 * Caches the mobile country and network codes, taken from the SIM operator when the SIM is ready
 * or else from the network operator. An empty cached value makes a getter read the telephony
 * service again, and clearCache forces that on the next call.
 */
package app.secure;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public class OperatorInfo {
	private static String TAG = "e";
	private static String mcc = "";
	private static String mnc = "";

	public static void clearCache() {
		mcc = "";
		mnc = "";
	}

	public static String getMcc(Context context) {
		if (TextUtils.isEmpty(mcc)) {
			loadOperator(context);
		}

		return mcc;
	}

	public static String getMnc(Context context) {
		if (TextUtils.isEmpty(mnc)) {
			loadOperator(context);
		}

		return mnc;
	}

	private static String readOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		if (tm == null) {
			Log.e(TAG, "getOperator error, tm is null");
			return null;
		}

		// simState
		String operator = tm.getSimOperator();

		// Codes starting with "0" are rejected from either source.
		if (!TextUtils.isEmpty(operator)) {
			if (tm.getSimState() == TelephonyManager.SIM_STATE_READY
					&& !operator.startsWith("0")) {
				return operator;
			}
		}

		// fall back to the network operator
		operator = tm.getNetworkOperator();

		if (!TextUtils.isEmpty(operator)) {
			if (!operator.startsWith("0")) {
				return operator;
			}
		}

		return null;
	}

	private static void loadOperator(Context context) {
		String o = readOperator(context);

		// The first three digits are the country code and the rest the network code, so "45005"
		// gives "450" and "05"; a result of three characters or fewer leaves the cache empty.
		if (o != null && o.length() > 3) {
			mcc = o.substring(0, 3);
			mnc = o.substring(3);
		}
	}
}
