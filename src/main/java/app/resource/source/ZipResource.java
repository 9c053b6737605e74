/*
 * Holds an open ZipFile with its version, and builds one from any stream through copyToCache.
 * copyToCache makes a cache subdirectory named from the current time plus the version's hash,
 * writes the stream to a file named by the caller, and opens that file as a zip. It returns null
 * when the directory cannot be made, the stream is null, or an IOException occurs.
 */
package app.resource.source;

import android.content.Context;

import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.LogHelper;

import app.resource.version.Resource;
import app.resource.version.Version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Supplier;
import java.util.zip.ZipFile;

public class ZipResource<VersionType> implements Resource<ZipFile, VersionType> {
	private ZipFile zip;
	private Version<VersionType> version;

	public ZipResource(ZipFile zip, Version<VersionType> version) {

		this.zip = zip;
		this.version = version;
	}

	// Copies the stream into a temporary cache directory and opens it as a zip; the directory is removed afterwards.
	protected static <V> ZipResource<V> copyToCache(Context context, String name,
										   Supplier<InputStream> supplier,
										   Version<V> version) {
		// Adding the version's hash makes it less likely that two copies started in the same
		// millisecond share a directory.
		File cacheDir = new File(context.getCacheDir(),
										String.valueOf(
											System.currentTimeMillis() + version.hashCode()));

		if (!cacheDir.exists() && !cacheDir.mkdir()) {
			LogHelper.error("ZipResData", "(copyToCache) mkdir failed :: " + cacheDir.getName());
			return null;
		}
		File temp = new File(cacheDir, name);
		ZipResource<V> resData = null;
		try (InputStream inputStream = supplier.get()) {
			try(OutputStream fos = new FileOutputStream(temp)) {
				if (inputStream == null) {
					LogHelper.error("ZipResData", "Failed to get inputstream");
					return null;
				}
				// available() is only logged; the copy runs whatever it reports.
				int available = inputStream.available();
				LogHelper.debug("ZipResData", "available : " + available);
				if (available >= 0) {
					byte[] buffer = new byte[1024 * 5];
					int len;
					int totalReadSize = 0;
					while ((len = inputStream.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
						totalReadSize += len;
					}
					// Opening the zip reads its central directory, so a truncated or non-zip
					// stream throws a ZipException, which is an IOException, and leaves resData
					// null.
					resData = new ZipResource<>(new ZipFile(temp), version);
					LogHelper.debug("ZipResData", "Total Write Size : " + totalReadSize);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (cacheDir.exists()) {
				FileUtil.deleteRecursively(cacheDir);
				LogHelper.debug("ZipResData", "Delete Cache");
			}
		}
		return resData;
	}

	@Override
	public ZipFile getResource() {
		return zip;
	}

	@Override
	public boolean isValid() {
		// A zip with no entries counts as invalid.
		return zip.size() > 0;
	}

	@Override
	public Version<VersionType> getVersionKey() {
		return version;
	}

	@Override
	public String getPath() {
		return zip.getName();
	}
}
