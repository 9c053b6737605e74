/*
 * Handles shared quick command links, where the param query holds encoded share data that
 * QuickCommandUtil.decodeShareData turns into a title, locale, device details and a command list.
 * When the data's locale equals the receiver's Bixby locale, the editor opens prefilled with that
 * data. When it differs, a language error is reported as an EDGE_CASE state through the
 * ConversationStateListener held in ObjectRegistry. An empty param, or any exception while
 * decoding or launching, falls through to the quick command list.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandEditActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandListActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandShareData;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.StringResources;

import java.util.ArrayList;

public class QuickCommandShareDeepLinkLauncher extends DeepLinkLauncher {

    public QuickCommandShareDeepLinkLauncher() {
        pathPrefix = "/QuickCommandShare";
    }

    private void launchShareDeepLink(Context context, Uri uri) {
        final String TAG = "QuickCommandShareDeepLinkLauncher";
        LogModule.AssiHome.info(TAG, "launchDeepLink() + " + uri);

        // launchDeepLink from sharevia
        String cmd = uri.getQueryParameter("param");
        // An empty or missing param skips decoding and ends at the list activity below.
        if (TextUtils.isEmpty(cmd)) {
            LogModule.AssiHome.error(TAG, "cmd parameters are null Error");
        } else {
            LogModule.AssiHome.info(TAG, "deep link from sharevia link");
            try {
                QuickCommandShareData data = QuickCommandUtil.decodeShareData(cmd);

                LogModule.AssiHome.info(TAG, "Receiver's locale = "
                        + AssistantHomeUtils.getBixbyLocale() + "/ Data locale = " + data.getLocale()
                        + "/ Data device type = " + data.getDeviceType());

                // A null data locale, or any value not equal to getBixbyLocale(), takes the error
                // branch instead of opening the editor.
                if (data.getLocale() != null
                        && data.getLocale().equals(AssistantHomeUtils.getBixbyLocale())) {
                    // Device type, icon and display name are grouped here and then copied out
                    // again, one extra at a time.
                    QuickCommandDeviceTypeData deviceTypeData = new QuickCommandDeviceTypeData(
                            data.getDeviceType(), data.getIcon(), data.getDisplayName());
                    LogModule.AssiHome.info(TAG, "title =" + data.getTitle()
                            + " command size :" + data.getCommandList().size()
                    );
                    Intent intent = new Intent(context, QuickCommandEditActivity.class);
                    intent.putExtra("extra_launch_from_share_via", true);
                    intent.putExtra("extra_data_quick_command", data.getTitle());
                    intent.putExtra("extra_data_device_type", deviceTypeData.getDeviceType());
                    intent.putExtra("extra_data_device_icon", deviceTypeData.getDeviceIcon());
                    intent.putExtra("extra_data_device_type_name",
                            deviceTypeData.getDeviceTypeName());
                    // putStringArrayListExtra needs an ArrayList, so the command list is copied
                    // into one.
                    intent.putStringArrayListExtra("extra_data_quick_commands",
                            new ArrayList<>(data.getCommandList()));
                    LaunchUtils.startActivity(context, intent);
                    // Returning here keeps the list activity below from also opening after the
                    // editor.
                    return;
                } else {
                    LogModule.AssiHome.info(TAG, "Locales don't match");
                    Bundle bundle = new Bundle();
                    bundle.putString("key_message",
                            context.getString(
                                    StringResources.assi_home_myprofile_quickcommand_share_language_error));
                    // The bundle carries the language-error text and display type 1 with the
                    // EDGE_CASE state; no activity starts in this branch, and the return skips the
                    // list.
                    bundle.putInt("key_edge_case_display_type", 1);
                    ObjectRegistry.getInstance().get(ConversationStateListener.class)
                            .onStateChanged(ConversationState.EDGE_CASE, bundle);
                    return;
                }
            } catch (Exception e) {
                // Any exception thrown inside the try is only logged; control then falls through
                // to the list activity.
                LogModule.AssiHome.error(TAG, e.getMessage());
            }
        }
        // launch commandList
        QuickCommandUtil.startActivityOfClass(context, QuickCommandListActivity.class);
    }

    @Override
    public void launch(Context context, Uri uri) {
        launchShareDeepLink(context, uri);
    }
}
