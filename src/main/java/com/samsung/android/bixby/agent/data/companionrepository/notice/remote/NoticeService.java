/*
 * Empty interface in the remote notice package, declaring no members.
 */
package com.samsung.android.bixby.agent.data.companionrepository.notice.remote;

@SuppressWarnings("ALL")
public interface NoticeService {
}
