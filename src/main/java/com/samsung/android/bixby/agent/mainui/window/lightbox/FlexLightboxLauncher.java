/*
 * Shows the lightbox. It gets the shared BixbyWindowManager from ObjectRegistry, has it prepare a
 * FlexLightboxWindow from the bundle and callbacks, and then shows that window. The cast relies on
 * prepareWindow returning the requested class.
 */
package com.samsung.android.bixby.agent.mainui.window.lightbox;

import android.os.Bundle;

import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.mainui.controller.ControllerCallbacks;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;

public class FlexLightboxLauncher {
    public static void show(Bundle bundle, ControllerCallbacks controllerCallbacks) {
        BixbyWindowManager bixbyWindowManager = ObjectRegistry.getInstance().get(BixbyWindowManager.class);
        FlexLightboxWindow window = (FlexLightboxWindow) bixbyWindowManager.prepareWindow(FlexLightboxWindow.class, bundle, controllerCallbacks);
        bixbyWindowManager.showWindow(window);
    }
}
