/*
 * Lists the sources of data that synchronization can draw from.
 */
package com.samsung.pds.sync2;

/**
 * 동기화 소스
 */
public enum SyncSource {
    Contacts,
    Applications,
    Launchable,
    IoT,
    QuickCommand,
    Routine
}
