package com.samsung.android.bixby.callback;

/**
 * Represents an operation that
 * accepts a single input argument.
 */
public interface ValueConsumer<T> {

	/**
	 * Receives one value per call; any outcome is a side effect.
	 */
	void accept(T value);


}
