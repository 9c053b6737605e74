/*
 * Empty data holder whose package-private constructor limits creation to this package, as
 * EntryFactory does.
 */
package com.samsung.android.bixby.companion.repository.service.entry;

public class EntryData {
    EntryData() {}
}
