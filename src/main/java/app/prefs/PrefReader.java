/*
 * Typed getters over whatever SharedPreferences an implementer supplies; getLong falls back to
 * defValue when no preferences are returned, while getString calls straight through.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Optional;

@FunctionalInterface
public interface PrefReader {
	default long getLong(String key, long defValue) {
		return Optional.ofNullable(getPreferences())
			.map(pr -> pr.getLong(key, defValue))
			.orElse(defValue);
	}

	default String getString(String key, String defValue) {
		return getPreferences()
			   .getString(key, defValue);
	}

	SharedPreferences getPreferences();
}
