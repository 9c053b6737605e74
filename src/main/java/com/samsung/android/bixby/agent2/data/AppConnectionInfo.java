/*
 * Mutable holder that pairs a fixed action name with a package name, a component name and a
 * connection object, which all start null.
 */
package com.samsung.android.bixby.agent2.data;

import com.samsung.android.bixby.agent2.e.a;

public class AppConnectionInfo {

    public String actionName = "com.samsung.android.sdk.bixby.APP_SERVICE";
    public String packageName = null;
    public a connection = null;
    public String componentName = null;
}
