/*
 * Supplies the SmartThings set of dispatch components: ScreenEventLogger for analytics,
 * SmartThingsHintSource for hint items and IntentActionHandler for launches. Every provide call
 * builds a new instance.
 */
package com.samsung.android.bixby.assistanthome.smartthings;

import com.samsung.android.bixby.assistanthome.dispatch.ComponentFactory;
import com.samsung.android.bixby.assistanthome.dispatch.IntentLauncher;
import com.samsung.android.bixby.assistanthome.dispatch.ItemSource;
import com.samsung.android.bixby.assistanthome.dispatch.ScreenEventListener;

public final class SmartThingsFeatureFactory extends ComponentFactory {
    @Override
    public ScreenEventListener provideScreenEventListener() {
        return new ScreenEventLogger();
    }

    @Override
    public ItemSource provideItemSource() {
        return new SmartThingsHintSource();
    }

    @Override
    public IntentLauncher provideIntentLauncher() {
        return new IntentActionHandler();
    }
}
