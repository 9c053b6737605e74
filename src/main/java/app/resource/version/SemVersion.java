/*
 * A three-part version compared field by field: major first, then minor, then patch. parse builds
 * an instance from a dotted string, and toVersionKey adapts one to Version so resource code can
 * compare against it. isValid rejects any negative part.
 */
package app.resource.version;

public interface SemVersion extends Comparable<SemVersion> {

	static Version<SemVersion> toVersionKey(SemVersion version) {
		return new Version<SemVersion>() {
			@Override
			public int compareTo(SemVersion og) {
				return version.compareTo(og);
			}

			@Override
			public SemVersion getVersion() {
				return version;
			}

			@Override
			public String toString() {
				return version.format();
			}
		};
	}

	// Parses "major.minor.patch"; each part may be negative.
	static SemVersion parse(String v) {
		final String formatVersion = ("[-]?[0-9]+"
			+ "\\.[-]?"
			+ "[0-9]+\\.[-]?[0-9]+");
		// For example, "1.-2.3" passes the pattern, but isValid later reports false; "1.2" throws.
		if (!v.matches(formatVersion)) {
			throw new IllegalArgumentException("version is wrong format :: " +v);
		}
		String[] split = v.split("\\.");
		int major = Integer.parseInt(split[0]);
		int minor = Integer.parseInt(split[1]);
		int patch = Integer.parseInt(split[2]);

		return new SemVersion() {
			@Override
			public int getMajor() {
				return major;
			}

			@Override
			public String toString() {
				return major + "." + minor + "." + patch;
			}

			@Override
			public int getPatch() {
				return patch;
			}

			@Override
			public int getMinor() {
				return minor;
			}
		};
	}

	@Override
	default int compareTo(SemVersion og) {
		// The first nonzero difference decides: 2.1.0 against 1.9.9 gives 1 from major alone, and
		// 1.2.3 against 1.2.5 gives -2.
		int compare = getMajor() - og.getMajor();
		if (compare == 0) compare = getMinor() - og.getMinor();
		if (compare == 0) compare = getPatch() - og.getPatch();
		return compare;
	}

	default boolean isValid() {
		return getMajor() >= 0 && getMinor() >= 0 && getPatch() >= 0;
	}

	int getMajor();

	int getMinor();

	int getPatch();

	default String format() {
		return getMajor() + "." + getMinor() + "." + getPatch();
	}
}
