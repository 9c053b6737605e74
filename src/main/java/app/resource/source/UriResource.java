/*
 * Wraps content behind a Uri as a versioned zip. The constructor opens a read-only file descriptor
 * through the content resolver, with a null Uri replaced by Uri.EMPTY, and records whether it
 * opened. isValid reports only that flag. getResource copies the descriptor's stream into the
 * cache on first use and keeps the zip.
 */
package app.resource.source;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.samsung.phoebus.utils.LogHelper;

import app.resource.version.Resource;
import app.resource.version.Version;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

public class UriResource<VersionType> implements Resource<ZipResource<VersionType>, VersionType> {
	private final boolean opened;
	private ParcelFileDescriptor descriptor;
	private final Context context;
	private final Version<VersionType> version;

	private ZipResource<VersionType> cached;

	public UriResource(Context context, Uri uri, Version<VersionType> version) {
		this.context = context;
		Uri nonNullUri = Optional.ofNullable(uri).orElse(Uri.EMPTY);
		this.version = version;
		try {
			descriptor = context.getContentResolver().openFileDescriptor(nonNullUri, "r");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Stays false when openFileDescriptor threw or returned null, which makes every later
		// getResource return null.
		opened = descriptor != null;
	}

	private InputStream openStream() {
		if (!isValid()) {
			LogHelper.debug("UriZipResData", "pfd is invalid");
			return null;
		}

		// Closing this stream, as copyToCache does, also closes the descriptor.
		return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
	}
	@Override
	public ZipResource<VersionType> getResource() {
		if (!isValid()) return null;
		if (cached == null) {
			cached = ZipResource.copyToCache(context, "UriZipResData",
													this::openStream, version);
			if (cached == null) return null;
			LogHelper.debug("UriZipResData", "asset copied " + cached);
		}
		return cached;
	}

	@Override
	public boolean isValid() {
		return opened;
	}

	@Override
	public Version<VersionType> getVersionKey() {
		return version;
	}

	@Override
	public String getPath() {
		if (getResource() == null) return "";
		return cached.getPath();
	}
}
