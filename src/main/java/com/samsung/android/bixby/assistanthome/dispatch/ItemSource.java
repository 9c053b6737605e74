package com.samsung.android.bixby.assistanthome.dispatch;

import com.samsung.android.bixby.discovery.Hint2;

import f.d.x;

import java.util.List;

/**
 * Loads hint items. The no-op default returns null, so callers may get null back.
 */
public interface ItemSource {
    x<List<Hint2>> loadItems(final int maxCount);
}
