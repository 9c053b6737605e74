package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;

/**
 * Runs the utterance of a "PerformUtterance?NL=..." link (home-screen shortcuts and the utterance
 * widget) in a conversation; FROM, when given, is passed on as the launch method.
 */
public class PerformUtteranceLauncher extends DeepLinkLauncher {

    public PerformUtteranceLauncher() {
        pathPrefix = "/PerformUtterance";
    }

    @Override
    public void launch(Context context, Uri uri) {
        String nl = uri.getQueryParameter("NL");
        if (TextUtils.isEmpty(nl)) {
            LogModule.AssiHome.error("PerformUtteranceLauncher", "no utterance");
            return;
        }
        String from = uri.getQueryParameter("FROM");
        ConversationUtils.showConversationWithMethod(context, nl, from == null ? "" : from);
    }
}
