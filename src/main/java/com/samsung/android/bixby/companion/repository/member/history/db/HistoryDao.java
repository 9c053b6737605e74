/*
 * Abstract base with no members, extended by HistoryDao_Impl.
 */
package com.samsung.android.bixby.companion.repository.member.history.db;

public abstract class HistoryDao {
}
