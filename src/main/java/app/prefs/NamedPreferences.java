/*
 * Opens the private SharedPreferences file with the given name through the app-wide context once,
 * at construction, and hands it to the PrefStore read and write defaults.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.phoebus.utils.GlobalConstant;

public class NamedPreferences implements PrefStore {
	private final String name;
	private final SharedPreferences preferences;

	public NamedPreferences(String name) {
		this.name = name;
		preferences = GlobalConstant.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Override
	public SharedPreferences getPreferences() {
		return preferences;
	}
}
