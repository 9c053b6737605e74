/*
 * Extends ProfileBase with three version parts, a start and end time and four strings, all set and
 * read through plain accessors. Version parts start at -1, times at 0 and strings empty.
 * matchesKeyAndCode is the only comparison, and it looks at key and code alone.
 */
package app.profile;

public class SyncItem extends ProfileBase {

	/**
	 * The three version parts read as -1 until their setters run.
	 */
	private int majorVersion = -1;
    private int minorVersion = -1;
	private int patchVersion = -1;
	private long startTime = 0;
	private long endTime = 0;

	private String label2 = "";
	private String description = "";
	private String code = "";
	private String key = "";

	@Override
	public String toString() {
		return "";
	}

	public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPatchVersion(int patchVersion) {
        this.patchVersion = patchVersion;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


	// Check key and code of syncItem
	public boolean matchesKeyAndCode(SyncItem syncItem) {
		// A null argument gives false instead of throwing. Otherwise both key and code must be
		// equal by String.equals, and versions, times, label2 and description are ignored.
		// Example: key "a" with code "x", checked against key "a" with code "y", gives false.
		if (syncItem == null) {
			return false;
		}

		return (this.getKey().equals(syncItem.getKey()) && this.getCode().equals(syncItem.getCode()));
	}

	public int getMajorVersion() {
        return this.majorVersion;
    }
	
	public String getLabel2() {
		return label2;
	}

	
	public String getDescription() {
		return description;
	}

	
	public String getCode() {
		return this.code;
	}

	public int getMinorVersion() {
        return this.minorVersion;
    }
	
	public String getKey() {
		return this.key;
	}

	public int getPatchVersion() {
        return this.patchVersion;
    }

	public long getStartTime() {
        return this.startTime;
    }
}
