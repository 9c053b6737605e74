/*
 * Maps debug preference keys to the listeners that handle their changes. The Builder gathers a
 * context and the native renderer checkbox, and build() runs the private constructor, which fills
 * the map and returns it. The context must be set before build() because the constructor resolves
 * the map key from a string resource through it. The shown constructor registers one entry.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;
import android.content.Context;

import androidx.preference.CheckBoxPreference;

import com.samsung.android.bixby.agent.R;

import java.util.HashMap;
import java.util.Map;

public class OnChangedListenerMapFactory {
    /**
     * Keys are resolved resource strings, so a lookup must use the same string the preference
     * screen uses for that setting.
     */
    public Map<String, OnPreferenceChangedListener> onPreferenceChangedActionMap = new HashMap<>();

    private OnChangedListenerMapFactory(final Context context, final CheckBoxPreference nativeRendererEnable) {
        onPreferenceChangedActionMap.put(context.getString(R.string.debug_native_renderer_enable),
                new NativeRendererEnableOnChangedListener(nativeRendererEnable));
    }

    public static class Builder {
        public Context context;
        public CheckBoxPreference nativeRendererEnable;

        public Builder() {
        }

        public Map<String, OnPreferenceChangedListener> build() {
            // Each call creates a new factory, which wires a new listener to the current checkbox,
            // and returns a new map. Earlier maps are not affected.
            return new OnChangedListenerMapFactory(context, nativeRendererEnable).onPreferenceChangedActionMap;
        }

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setNativeRendererEnable(final CheckBoxPreference nativeRendererEnable) {
            this.nativeRendererEnable = nativeRendererEnable;
            return this;
        }

        public Builder setContext(final Context context) {
            this.context = context;
            return this;
        }
    }
}
