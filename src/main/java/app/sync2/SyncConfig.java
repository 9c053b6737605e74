/*
 * Declares no members; SyncManager compares instances only by reference.
 */
package app.sync2;

public interface SyncConfig {
}
