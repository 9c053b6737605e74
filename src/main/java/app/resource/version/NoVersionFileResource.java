/*
 * A FileResource whose version key wraps a fixed value and compares below any other, so forPath
 * uses it for a path that is not an existing directory, and it never blocks an update.
 */
package app.resource.version;

import com.samsung.phoebus.utils.LogHelper;

public class NoVersionFileResource<VersionType> extends FileResource<VersionType> {
	NoVersionFileResource(String path, VersionType version) {
		super(path, new ConstantVersion<>(version));
	}

	// Always compares as older, so any other version can replace it.
	private static class ConstantVersion<V> implements Version<V> {
		private final V value;

		public ConstantVersion(V value) {
			LogHelper.debug("NoneVersion", "NoneVersion : " + value);
			this.value = value;
		}

		@Override
		public V getVersion() {
			return value;
		}

		@Override
		public int compareTo(V og) {
			return -1;
		}
	}
}
