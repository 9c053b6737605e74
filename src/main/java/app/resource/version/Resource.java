/*
 * Common contract for versioned resources: a payload, a version key, a path and a validity check.
 * getVersion unwraps the key, and requiresRestart defaults to false. The static factories build
 * file resources for a path.
 */
package app.resource.version;

import java.io.File;

public interface Resource<ResType, VersionType> {
	static <V> NoVersionFileResource<V> ofUnversioned(String path, V version) {
		return  new NoVersionFileResource<>(path, version);
	}

	// Falls back to an unversioned resource when the path is not an existing directory.
	static <T> Resource<File, T> forPath(String path, Version<T> version) {
		Resource<File, T> fileResource = new FileResource<>(path, version);
		if (fileResource.isValid()) return fileResource;
		return ofUnversioned(path, version.getVersion());
	}

	default VersionType getVersion() {
		return getVersionKey().getVersion();
	}
	boolean isValid();
	ResType getResource();
	Version<VersionType> getVersionKey();
	String getPath();

	default boolean requiresRestart() {
		return false;
	}
}
