/*
 * Abstract base for notice storage, extended by NoticeDao_Impl with Room statements.
 */
package com.samsung.android.bixby.agent.data.companionrepository.notice.local;

public abstract class NoticeDao {
}
