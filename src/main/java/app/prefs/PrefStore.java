/*
 * Adds write methods to PrefReader: each put opens an editor, sets one key and commits
 * synchronously, so the value is stored before the call returns. DEFAULT holds one shared instance
 * backed by the app's default preferences, built when the interface is first initialised.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.samsung.phoebus.utils.GlobalConstant;

public interface PrefStore extends PrefReader {
	PrefStore DEFAULT = new DefaultPrefs();

	default void putLong(String key, long value) {
		SharedPreferences.Editor edit = getPreferences().edit();
		edit.putLong(key, value);
		edit.commit();
	}

	default void putString(String key, String value) {
		SharedPreferences.Editor edit = getPreferences().edit();
		edit.putString(key, value);
		edit.commit();
	}

	class DefaultPrefs implements PrefStore {
		private final SharedPreferences prefs = PreferenceManager
			.getDefaultSharedPreferences(GlobalConstant.getContext());

		private DefaultPrefs() {
		}

		@Override
		public SharedPreferences getPreferences() {
			return prefs;
		}
	}
}
