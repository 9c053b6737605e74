/*
 * Data holder for a service app's display text, images, endpoint id, service code, permissions,
 * silent-install flag and plugins, each plugin being a type and a URI.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class ServiceApp {
    public String appIconUrl;
    public String cardBgImageUrl;
    public String description;
    public String displayName;
    public String endPointAppId;
    public String serviceCode;
    public PluginData[] servicePlugins;
    /**
     * A boxed Boolean can be null as well as true or false; permissions start as an empty array,
     * while servicePlugins starts null.
     */
    public Boolean silentInstall;
    public String[] permissions = new String[0];

    @Keep
    public final class PluginData {
        public String pluginType;
        public String pluginUri;
    }
}
