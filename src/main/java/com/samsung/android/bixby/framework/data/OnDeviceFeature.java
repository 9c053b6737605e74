/*
 * Pairs a language code with a list of supported feature names that starts empty. Callers fill the
 * list through the reference that getSupportedFeature returns.
 */
package com.samsung.android.bixby.framework.data;

import java.util.ArrayList;
import java.util.List;

public class OnDeviceFeature {
    String languageCode;
    List<String> supportedFeature;

    public OnDeviceFeature(String languageCode) {
        this.languageCode = languageCode;
        supportedFeature = new ArrayList<>();
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Returns the live list, so adding to it changes this object and what toString prints.
     */
    public List<String> getSupportedFeature() {
        return supportedFeature;
    }

    @Override
    public String toString() {
        return "OnDeviceFeature{" +
                "languageCode='" + languageCode + '\'' +
                ", supportedFeature=" + supportedFeature +
                '}';
    }
}
