/*
 * appendBlc puts blc after "?" when the URL has no query and after "&" when it already has one,
 * and returns null for a null URL.
 */
package com.samsung.android.bixby.companion.repository.service.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UrlUtilsTest {

    @Test
    public void blcJoinsAsTheFirstOrANextQueryParameter() {
        assertEquals("https://store.example/capsules?blc=7", UrlUtils.appendBlc("https://store.example/capsules", "7"));
        assertEquals("https://store.example/capsules?page=2&blc=7", UrlUtils.appendBlc("https://store.example/capsules?page=2", "7"));
        // A null URL gives null back instead of throwing.
        assertNull(UrlUtils.appendBlc(null, "7"));
    }
}
