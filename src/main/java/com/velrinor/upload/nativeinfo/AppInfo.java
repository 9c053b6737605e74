/*
 * Plain mutable holder for one application's fields: identifiers, display names, package name, an
 * install-type code, a numeric version, a functions string and a target window name. Each field is
 * set and read only through its paired accessors. Nothing is validated or derived, so whatever a
 * caller stores is returned unchanged.
 */
package com.velrinor.upload.nativeinfo;

public class AppInfo {
	private String mId;
	private String mCustomId;
	private String mAppName;
	private String mName;
	private String mPkgName;
	/**
	 * Stays 0, as mVersion stays 0L, until its setter is called; the string fields stay null until
	 * set.
	 */
	private int mInstalledType;
	private long mVersion;
	private String appFunctionsString;
	private String mTargetWindowName;


	public String getAppName() {
		return mAppName;
	}
	public String getCustomId() {
		return mCustomId;
	}
	public String getId() {
		return mId;
	}
	public int getInstalledType() {
		return mInstalledType;
	}
	public String getName() {
		return mName;
	}
	public String getPkgName() {
		return mPkgName;
	}
	public long getVersion() {
		return mVersion;
	}
	public String getAppFunctionsString() {
		return appFunctionsString;
	}
	public String getTargetWindowName() {
		return mTargetWindowName;
	}
	public void setAppName(String mAppName) {
		this.mAppName = mAppName;
	}
	public void setCustomId(String mCustomId) {
		this.mCustomId = mCustomId;
	}

	public void setId(String mId) {
		this.mId = mId;
	}
	public void setInstalledType(int mInstalledType) {
		this.mInstalledType = mInstalledType;
	}
	public void setName(String mName) {
		this.mName = mName;
	}
	public void setPkgName(String mPkgName) {
		this.mPkgName = mPkgName;
	}
	public void setVersion(long mVersion) {
		this.mVersion = mVersion;
	}
	public void setAppFunctionsString(String appFunctionsString) {
		this.appFunctionsString = appFunctionsString;
	}
	public void setTargetWindowName(String mTargetWindowName) {
		this.mTargetWindowName = mTargetWindowName;
	}
}
