/*
 * Builds a fixed-size, array-backed list of two elements.
 */
package com.samsung.pds;

import java.util.Arrays;
import java.util.List;

public class ListUtils {

    public static List listOf(Object first, Object second) {
        return Arrays.asList(first, second);
    }
}
