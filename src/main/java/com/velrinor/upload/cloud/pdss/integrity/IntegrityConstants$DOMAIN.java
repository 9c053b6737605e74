package com.velrinor.upload.cloud.pdss.integrity;

/**
 * mValue is the key used in server queries and JSON; mType selects the sync domain and composer.
 */
public enum IntegrityConstants$DOMAIN {
	CONTACTS("contacts", 3),
	APPLICATION("installedApps", 1),
	MYPLACE("myPlace", 4),
	QUICK_COMMAND("macro", 5);

	public final String mValue;
	public final int mType;

	IntegrityConstants$DOMAIN(String name, int type) {
		mValue = name;
		mType = type;
	}
}
