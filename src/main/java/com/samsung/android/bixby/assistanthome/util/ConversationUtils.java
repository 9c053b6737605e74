/*
 * Prepares utterance text for display and for the conversation view. Display text is wrapped in
 * double quotes with every brace marker removed. Text sent to the conversation view has its braces
 * and any surrounding quote pairs stripped. showConversationView broadcasts the request within
 * this app's own package, and only when the network or on-device processing is available.
 */
package com.samsung.android.bixby.assistanthome.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {

    /**
     * The result is the quoted input with every '{' and '}' removed; for example, set {alarm}
     * becomes "set alarm". Null or empty input gives an empty builder.
     */
    public static SpannableStringBuilder toSpannable(String input) {
        if (!TextUtils.isEmpty(input)) {
            String stringWithQuotes = ConversationUtils.wrapInQuotes(input);
            List<Integer> openPlaceholderPositions = ConversationUtils.indexesOf("{", stringWithQuotes);
            List<Integer> closePlaceholderPositions = ConversationUtils.indexesOf(
                    "}", stringWithQuotes);
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    stringWithQuotes.replaceAll("[{}]", ""));
            boolean invalidInput = openPlaceholderPositions.size()
                    != closePlaceholderPositions.size();
            return new SpannableStringBuilder(invalidInput
                    ? stringWithQuotes.replaceAll("[{}]", "") : builder);
        }
        return new SpannableStringBuilder("");
    }

    public static String wrapInQuotes(String string) {
        return isQuoted(string) ? string
                : String.format("%c%s%c", '"', string, '"');
    }

    /**
     * A lone '"' counts as quoted, because its first and last character are the same.
     */
    private static boolean isQuoted(String string) {
        return string.length() > 0 && string.charAt(0) == '"'
                && string.charAt(string.length() - 1) == '"';
    }

    /**
     * Each search resumes just past the previous match, so positions never overlap; for "{a}{b}"
     * and "{" the list is [0, 3].
     */
    private static List<Integer> indexesOf(String pattern, String nlText) {
        List<Integer> indexList = new ArrayList<>();
        int index = nlText.indexOf(pattern);
        while (index >= 0) {
            indexList.add(index);
            index = nlText.indexOf(pattern, index + pattern.length());
        }
        return indexList;
    }

    public static void showConversation(Context context, String nl) {
        showConversationView(context, nl, "", true, false, "");
    }

    public static void showConversationWithMethod(Context context, String nl, String launchMethod) {
        showConversationView(context, nl, "", true, false, launchMethod);
    }

    /**
     * If neither the network nor on-device processing is available, only the toast is shown. The
     * broadcast is limited to this app's package and carries prior_request_id 0 and need_tts true.
     * The capsule and launch-method extras are added only when non-empty.
     */
    public static void showConversationView(Context context, String nl,
                                	String contextCapsuleId, boolean exposeNL, boolean hideProcessing, String launchMethod) {
        if (!DeviceInfoUtils.isNetworkAvailable(context) && !OnDevicePackageManager.getInstance().isOnDeviceEnabled()) {
            AssistantHomeUtils.showNoNetworkToast(context);
            return;
        }

        nl = ConversationUtils.stripBraces(nl);

        Intent showConversationIntent = new Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW");
        showConversationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showConversationIntent.putExtra("nl", nl);
        showConversationIntent.putExtra("exposeNl", exposeNL);
        showConversationIntent.putExtra("hideProcessing", hideProcessing);
        showConversationIntent.putExtra("prior_request_id", 0L);

        if (!TextUtils.isEmpty(contextCapsuleId)) {
            showConversationIntent.putExtra("calsuleContext", contextCapsuleId);
        }

        showConversationIntent.putExtra("need_tts", true);
        if(!TextUtils.isEmpty(launchMethod)){
            showConversationIntent.putExtra("LAUNCH_METHOD", launchMethod);
        }
        showConversationIntent.setPackage(context.getPackageName());
        context.sendBroadcast(showConversationIntent);
    }

    /**
     * Removes every brace; then, if the rest starts and ends with '"', drops that pair and
     * repeats. For example, ""x"" becomes "x" and then x. Null or empty input gives "".
     */
    public static String stripBraces(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        input = input.replaceAll("[{}]", "");

        // The length check keeps a lone '"', which isQuoted accepts, from reaching substring(1,
        // 0), which would throw.
        if (input.length() < 2 || !ConversationUtils.isQuoted(input)) {
            return input;
        }

        // remove both the quotes
        return stripBraces(input.substring(1, input.length() - 1));
    }
}
