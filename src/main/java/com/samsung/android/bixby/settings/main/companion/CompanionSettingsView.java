/*
 * Calls the companion settings presenter makes on its view: a sign-in prompt, the device list with
 * a language-change flag and connected watch ids, and a refresh of a single device.
 */
package com.samsung.android.bixby.settings.main.companion;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.settings.main.base.VisibilityView;

import java.util.List;

public interface CompanionSettingsView extends VisibilityView {

   void showSignInRequired();

   void showDeviceList(List<? extends Device> deviceList, boolean isLanguageChanged, List<String> connectedWatches);

   void updateDeviceSetting(String deviceServiceId, boolean isLanguageChanged);
}
