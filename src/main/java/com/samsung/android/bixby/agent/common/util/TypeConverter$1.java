/*
 * Captures Object as a Gson TypeToken type through an empty subclass.
 */
package com.samsung.android.bixby.agent.common.util;

import com.google.gson.reflect.TypeToken;

class TypeConverter$1 extends TypeToken<Object> {
    public TypeConverter$1() {
    }
}
