/*
 * A comparable wrapper around a version value; ofInteger compares by subtraction, so 3 against 5
 * gives -2.
 */
package app.resource.version;

public interface Version<T> extends Comparable<T> {
	static Version<Integer> ofInteger(int version) {
		return new Version<Integer>() {
			@Override
			public int compareTo(Integer og) {
				return version - og;
			}

			@Override
			public Integer getVersion() {
				return version;
			}
		};
	}

	T getVersion();
}
