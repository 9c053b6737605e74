package app.resource.version;

import java.io.File;

public interface Resource2<ResType, VersionType> {
	static <V> NoVersionFileResource<V> ofUnversioned(String path, V version) {
		return  new NoVersionFileResource<>(path, version);
	}

	// Falls back to an unversioned resource when the path is not an existing directory.
	static <T> Resource2<File, T> forPath(String path, Version<T> version) {
		Resource2<File, T> fileResource2 = new FileResource<>(path, version);
		if (fileResource2.isValid()) return fileResource2;
		// The version value is kept, but the result now compares as older than any candidate.
		return ofUnversioned(path, version.getVersion());
	}

	default VersionType getVersion() {
		return getVersionKey().getVersion();
	}
	boolean isValid();
	ResType getResource();
	Version<VersionType> getVersionKey();
	String getPath();

	/**
	 * No restart is reported unless an implementation overrides this.
	 */
	default boolean requiresRestart() {
		return false;
	}
}
