// Stand-in for the app-functions library's bundle writer, which Maven Central does not serve: the one
// member the contextual classes implement.
package com.google.android.appfunctions.contextual

import android.os.Bundle

public interface Bundleable {
    public fun writeToBundle(bundle: Bundle, key: String)
}
