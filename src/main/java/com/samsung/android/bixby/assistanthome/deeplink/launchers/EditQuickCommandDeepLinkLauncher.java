/*
 * Opens the quick command editor prefilled from an /EditQuickCommand link: the device type, the
 * title and every command parameter go into the intent, marked as coming from recipe data and a
 * chat capsule preset and as not duplicated.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandEditActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;

import java.util.ArrayList;
import java.util.List;

public class EditQuickCommandDeepLinkLauncher extends DeepLinkLauncher {

    public EditQuickCommandDeepLinkLauncher() {
        pathPrefix = "/EditQuickCommand";
    }

    private void launchEditQuickCommand(Context context, Uri uri) {
        LogModule.AssiHome.info("EditQuickCommandDeepLinkLauncher", "launchDeepLink() + " + uri);

        String deviceType = uri.getQueryParameter("deviceType");
        // An absent or empty deviceType defaults to mobile.
        deviceType = TextUtils.isEmpty(deviceType) ? "mobile" : deviceType;

        // title may be null when the parameter is absent and is passed on as is.
        String quickCommand = uri.getQueryParameter("title");
        LogModule.AssiHome.info("EditQuickCommandDeepLinkLauncher", "launchDeepLink() title : " + quickCommand);

        // getQueryParameters returns every command value in order and an empty list when there is
        // none; it is copied into an ArrayList because putStringArrayListExtra takes that type.
        List<String> commandList = uri.getQueryParameters("command");
        LogModule.AssiHome.info("EditQuickCommandDeepLinkLauncher", "launchDeepLink() commandList : " + commandList);

        Intent editIntent = new Intent(context, QuickCommandEditActivity.class);
        editIntent.putExtra("extra_launch_from_recipe_data", true);
        editIntent.putExtra("from_chat_capsule_preset", true);

        editIntent.putExtra("extra_data_device_type", deviceType);
        editIntent.putExtra("extra_data_quick_command", quickCommand);
        editIntent.putStringArrayListExtra("extra_data_command_list", new ArrayList<>(commandList));
        editIntent.putExtra("extra_boolean_recipe_duplicated", false);

        QuickCommandUtil.startActivity(context, editIntent);
    }

    @Override
    public void launch(Context context, Uri uri) {
        launchEditQuickCommand(context, uri);
    }
}
