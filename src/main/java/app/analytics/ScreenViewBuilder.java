/*
 * Builds a screen-view hit and stores the screen name under the same "pn" key that EventBuilder
 * uses for page names.
 */
package app.analytics;

import android.text.TextUtils;

import app.analytics.internal.util.Logger;

import java.util.Map;

public class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

    @Override
    protected ScreenViewBuilder self() {
        return this;
    }

    @Override
    public Map<String, String> build() {
        // Without a name, the failure is reported and no "t" tag is added, though super.build()
        // still adds the timestamp.
        if (TextUtils.isEmpty(params.get("pn"))) {
            Logger.reportFailure("Failure to build Log : Screen name cannot be null");
        } else {
            addParam("t", "pv");
        }
        return super.build();
    }

    public ScreenViewBuilder setScreenName(String screenName) {
        // An empty name is reported and not stored, so build() reports it a second time.
        if (TextUtils.isEmpty(screenName)) {
            Logger.reportFailure("Failure to set Screen View : Screen name cannot be null.");
        } else {
            addParam("pn", screenName);
        }
        return self();
    }
}
