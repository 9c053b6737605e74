/*
 * A resource for a filesystem path that holds the File and a version; it counts as valid only when
 * the path exists and is a directory, which Resource.forPath relies on to choose it.
 */
package app.resource.version;

import java.io.File;

class FileResource<VersionType> implements Resource<File, VersionType> {
	private final String path;
	private final File file;
	private Version<VersionType> version;


	FileResource(String path, Version<VersionType> version) {
		this.path = path;
		this.file = new File(path);
		this.version = version;
	}

	@Override
	public File getResource() {
		return file;
	}

	@Override
	public boolean isValid() {
		return file.exists() && file.isDirectory();
	}

	@Override
	public Version<VersionType> getVersionKey() {
		return version;
	}

	@Override
	public String getPath() {
		return path;
	}
}
