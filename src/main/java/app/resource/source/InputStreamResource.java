/*
 * Turns a stream supplier into a zip resource by copying it once into the cache through
 * ZipResource.copyToCache and reusing that result. isValid, getPath and getResource all go through
 * the lazy getResource, so whichever is called first does the copy. A failed copy leaves cached
 * null, and the next call tries again with a fresh stream from the supplier.
 */
package app.resource.source;

import android.content.Context;

import com.samsung.phoebus.utils.LogHelper;

import app.resource.version.Resource;
import app.resource.version.Version;

import java.io.InputStream;
import java.util.function.Supplier;

public class InputStreamResource<VersionType> implements Resource<ZipResource<VersionType>, VersionType>  {
	private ZipResource<VersionType> cached;
	private final Context context;
	private final Supplier<InputStream> streamSupplier;
	private final Version<VersionType> version;

	public InputStreamResource(Context context, Supplier<InputStream> supplier, Version<VersionType> version) {
		this.context = context;
		this.streamSupplier = supplier;
		this.version = version;
	}

	@Override
	public ZipResource<VersionType> getResource() {
		if (cached == null) {
			cached = ZipResource.copyToCache(context, "InputStreamZipResData",
													streamSupplier, version);
			if (cached == null) return null;
			LogHelper.debug("InputStreamZipResData", "resource copied " + cached);
		}
		return cached;
	}

	@Override
	public boolean isValid() {
		return getResource() != null && getResource().isValid();
	}

	@Override
	public Version<VersionType> getVersionKey() {
		return version;
	}

	@Override
	public String getPath() {
		if (getResource() == null) return "";
		// getResource above has filled cached, so it is read directly.
		return cached.getPath();
	}

	@Override
	public String toString() {
		return "InputStreamZipResData{" +
						 "mVersion=" + version +
						 '}';
	}
}
