/*
 * Serves an app raw resource, identified by resId, as a zip with an integer version. The
 * constructor opens and closes the resource once and marks it invalid if closing throws.
 * getResource then copies the stream into the cache on first use and keeps the resulting
 * ZipResource. getPath returns an empty string when no zip could be produced.
 */
package app.resource.source;

import android.content.Context;

import com.samsung.phoebus.utils.LogHelper;

import app.resource.version.Resource;
import app.resource.version.Version;

import java.io.IOException;
import java.io.InputStream;

public class RawResource implements Resource<ZipResource<Integer>, Integer> {
	private ZipResource<Integer> cached;
	private boolean valid = true;

	private Context context;
	private int resId;
	private final RawVersion version;

	public RawResource(Context context, int resId, int version) {
		this.context = context;
		this.resId = resId;
		this.version = new RawVersion(version);
		// Probe the raw resource once; a failure to close marks it invalid.
		try {
			InputStream inputStream = openStream();
			if (inputStream != null) inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			valid = false;
		}
	}

	private InputStream openStream() {
		return context.getResources().openRawResource(resId);
	}
	@Override
	public ZipResource<Integer> getResource() {
		if (!isValid()) return null;
		if (cached == null) {
			// openStream is passed as a supplier, so a fresh stream is opened for the copy, and
			// copyToCache's try-with-resources closes it.
			cached = ZipResource.copyToCache(context, "ZIP_RES", this::openStream,
								  version);
			if (cached == null) return null;
			LogHelper.debug("RawZipResData", "asset copied " + cached);
		}
		return cached;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public Version<Integer> getVersionKey() {
		return version;
	}

	@Override
	public String getPath() {
		if (getResource() == null) return "";
		return cached.getPath();
	}

	private static class RawVersion implements Version<Integer> {
		private int version;

		public RawVersion(int version) {
			this.version = version;
		}

		@Override
		public int compareTo(Integer og) {
			// Plain subtraction: version 3 against 5 gives -2, so this one sorts older and can be
			// replaced.
			return version - og;
		}

		@Override
		public Integer getVersion() {
			return version;
		}

		@Override
		public String toString() {
			return "RawVersion{" +
				   "version=" + version +
				   '}';
		}
	}
}
