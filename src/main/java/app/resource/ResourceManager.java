/*
 * Manages one versioned resource directory and replaces it from a newer zip. update checks that
 * the candidate is newer and valid, renames the current directory aside, unzips into the same path
 * and runs the caller's validator. Success rebuilds the version and resource for that path and
 * deletes the backup, while failure renames the backup back. backupFile carries state from backup
 * to that delete or restore step.
 */
package app.resource;

import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.LogHelper;

import app.resource.source.UriResource;
import app.resource.source.ZipResource;
import app.resource.version.Resource;
import app.resource.version.Version;

import java.io.File;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.zip.ZipFile;

public class ResourceManager<VersionType> {
	private final String TAG = "PhResourceManager";

	private Resource<?, VersionType> resource;
	private Version<VersionType> version;
	private File backupFile;


	public ResourceManager(Resource<?, VersionType> resource) {
		this.resource = resource;
		this.version = resource.getVersionKey();
	}

	private void backup() {
		LogHelper.error(TAG, "backup :: " + resource.getPath());
		File f = new File(resource.getPath());
		// The backup is the path plus _backup; if nothing exists at the path, backupFile is still
		// set, but restore and delete skip it because it does not exist.
		backupFile = new File(resource.getPath() + "_backup");

		if (f.exists())
			f.renameTo(backupFile);
	}

	private void deleteBackup() {
		if (backupFile != null && backupFile.exists()) {
			LogHelper.error(TAG, "deleteBackup :: " + backupFile.getName());
			FileUtil.deleteRecursively(backupFile);
			backupFile = null;
		}
	}

	private Boolean verifyZip(ZipFile file) {
		return FileUtil.unzip(file, resource.getPath());
	}

	private void restoreBackup() {
		if (backupFile != null && backupFile.exists()) {
			LogHelper.error(TAG, "restoreBackup :: " + backupFile.getPath());
			File orign = new File(resource.getPath());
			// The new, partly unzipped content is removed first so the backup can take the
			// original name.
			FileUtil.deleteRecursively(orign);

			backupFile.renameTo(orign);
			backupFile = null;
		}
	}

	public String getPath() {
		return resource.getPath();
	}

	public VersionType getVersion() {
		return version.getVersion();
	}

	public boolean isValid() {
		return resource.isValid();
	}


	public boolean isOlderThan(Resource<?, VersionType> resData) {
		// With Version.ofInteger, current version 3 against candidate 5 gives 3 - 5 = -2, so an
		// update is allowed.
		return version.compareTo(resData.getVersion()) < 0;
	}

	public boolean verifyBundle(UriResource<?> res) {
		// False when no cached zip can be built; otherwise unzips it into this manager's path.
		return Optional.ofNullable(res.getResource())
			.map(ZipResource::getResource)
			.map(this::verifyZip).orElse(Boolean.FALSE);
	}

	// Replaces the current resource with the new one; the old content is kept as a backup until the update succeeds.
	public boolean update(ZipResource<VersionType> newResource,
						  BiFunction<VersionType, String, Boolean> validator) {
		if (newResource == null || validator == null) return false;
		if (!isOlderThan(newResource)) {
			LogHelper.info(TAG, "Not Updatable");
			return false;
		}
		if (!newResource.isValid()) {
			LogHelper.error(TAG, "Update Target Resource is NOT valid");
			return false;
		}
		backup();
		if (FileUtil.unzip(newResource.getResource(), resource.getPath())
			&& validator.apply(newResource.getVersion(), resource.getPath())) {
			version = newResource.getVersionKey();
			// forPath falls back to an unversioned resource if the path is not an existing
			// directory.
			resource = Resource.forPath(resource.getPath(), version);
			newResource.requiresRestart();
			deleteBackup();
			LogHelper.info(TAG, "Update done : " + version);
			return true;
		} else {
			LogHelper.error(TAG, "Update Failed");
			restoreBackup();
			return false;
		}
	}
}
