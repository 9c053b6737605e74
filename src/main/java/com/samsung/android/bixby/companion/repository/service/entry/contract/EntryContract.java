/*
 * Empty marker interface in the entry contract package, declaring no members.
 */
package com.samsung.android.bixby.companion.repository.service.entry.contract;

public interface EntryContract {
}
