// Stand-in for the maker's SemCustomDumpManager platform service, which no registry serves:
// only the members this app calls. Records nothing; no such system service exists off the device.
package com.samsung.android.sepunion;

public class SemCustomDumpManager {

    public void setDumpState(String dumpStateName, String dumpFilePath) {
    }
}
