// Stand-in for the app-functions library's document type, which Maven Central does not serve: only the
// builder the app's document helpers call.
package com.google.android.appfunctions;

public class AppFunctionDocument {

    public static class Builder {
        public AppFunctionDocument build() {
            return new AppFunctionDocument();
        }
    }
}
