package com.samsung.pds;

import d.b.b.k.h1;

import java.util.List;

public class ListUtils {

    public static List listOf(Object first, Object second) {
        return h1.a(new Object[]{first, second});
    }
}
