package app.prefs3;

import java.util.ArrayList;

/**
 * Keeps the listeners registered for user info updates
 */

public class PlmInfoListeners {
	/**
	 * Listening to users information for update
	 */
	public interface Listener {

	}

	private static PlmInfoListeners instance;
	private ArrayList<Listener> listeners;

	/**
	 * 
	 * @return PlmInfoListeners
	 */
	public static PlmInfoListeners getInstance() {
		// Created on the first call and kept in the static field from then on.
		if (instance == null) {
			instance = new PlmInfoListeners();
		}
		return instance;

	}

	private PlmInfoListeners() {
	}

	/**
	 * Use this to listen change of user information. Make sure to remove the
	 * listener once work is finished
	 * 
	 * @param listener
	 * @see "removeListener"
	 */

	public void addListener(Listener listener) {
		// The list is created on first add. Duplicates are kept, and removeListener drops only the
		// first matching entry.
		if (listeners == null) {
			listeners = new ArrayList<Listener>();
		}
		listeners.add(listener);

	}

	/**
	 * Use this to stop listening change of user information
	 * 
	 * @param listener
	 * @see "addListener"
	 */

	public void removeListener(Listener listener) {
		if (listeners != null) {
			listeners.remove(listener);
		}
	}

}
