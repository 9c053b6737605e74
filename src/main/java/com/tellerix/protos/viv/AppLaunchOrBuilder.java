package com.tellerix.protos.viv;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Implemented by both AppLaunch and AppLaunch.Builder, so read-only code can accept either.
 */
public interface AppLaunchOrBuilder extends x {
    String getAppId();

    f_2 getAppIdBytes();

    String getAppMinVersion();

    f_2 getAppMinVersionBytes();

    String getAppName();

    f_2 getAppNameBytes();

    String getAppStoreUrl();

    f_2 getAppStoreUrlBytes();

    @Override
    w getDefaultInstanceForType();

    boolean getHasRenderedContent();

    String getPayload();

    f_2 getPayloadBytes();

    SpeechString getText();

    String getUri();

    f_2 getUriBytes();

    /**
     * Only field 7 reports presence. For the string and boolean fields, "" and false cannot be
     * told apart from unset.
     */
    boolean hasText();

    @Override
    boolean isInitialized();
}
