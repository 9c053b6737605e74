/*
 * Checks that StringUtils.strip turns a run of spaces and a tab into the empty string.
 */
package com.tellerix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void stripOfWhitespaceOnlyGivesTheEmptyString() {
        assertEquals("", StringUtils.strip("  \t "));
    }
}
