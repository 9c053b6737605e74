/*
 * Turns the server resource JSON, the user data and the downloaded image files into the fields of
 * a FlipNotification. applyUserData reads the type codes f and e and the flip periods.
 * processResourceJson reads the ticker, the text fields chosen by those types, and the click links
 * and buttons. processAssets finds the image files chosen by those types in the message's image
 * directory. Both processResourceJson and processAssets index tables with type minus one, so they
 * depend on applyUserData having set the types first; missing required data ends in
 * InvalidArgumentException and null arguments end in InternalException.
 */
package com.samsung.android.sdk.smp.click;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.PushConfig;
import com.samsung.android.sdk.smp.internal.exception.InvalidArgumentException;
import com.samsung.android.sdk.smp.internal.exception.InternalException;
import com.samsung.android.sdk.smp.util.FileUtils;
import com.samsung.android.sdk.smp.util.PathUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class FlipNotificationParser extends AppDataParser {

    /**
     * For flip_f or flip_e, collects the numbered files flip_f1 up to flip_f10 and stops at the
     * first gap. If flip_f1 and flip_f2 exist but flip_f3 does not, two paths are added; if
     * flip_f1 is missing, it throws. For other fields, largeIcon and smallIcon are optional and
     * may be set to null, while any other field must have a file.
     */
    private void applyResourceField(
            String targetDir, FlipNotification message, String flipFieldName)
            throws InternalException, InvalidArgumentException {
        if (TextUtils.isEmpty(targetDir)
            || message == null
            || TextUtils.isEmpty(flipFieldName)) {
            throw new InternalException();
        }
        if ("flip_f".equals(flipFieldName) || "flip_e".equals(flipFieldName)) {
            for (int j = 1; j <= 10; j++) {
                String filePath =
                        FileUtils.findExistingFile(
                                targetDir,
                                flipFieldName + j,
                                PushConfig.IMAGE_EXTENSIONS);
                // A gap ends the list, so a flip_f4 file that follows a missing flip_f3 is never
                // read.
                if (filePath == null) {
                    if (j == 1) {
                        throw new InvalidArgumentException();
                    }
                    return;
                } else if ("flip_f".equals(flipFieldName)) {
                    message.addFFlipPath(filePath);
                } else {
                    message.addEFlipPath(filePath);
                }
            }
            return;
        }
        String filePath =
                FileUtils.findExistingFile(
                        targetDir,
                        flipFieldName,
                        PushConfig.IMAGE_EXTENSIONS);
        if ("largeIcon".equals(flipFieldName)) {
            message.setLargeIcon(filePath);
            return;
        } else if ("smallIcon".equals(flipFieldName)) {
            message.setSmallIcon(filePath);
            return;
        } else {
            // bigPicture, banner and any unrecognised field name all require a file. A file found
            // for an unrecognised name is not stored.
            if (filePath == null) {
                throw new InvalidArgumentException();
            }
            if ("bigPicture".equals(flipFieldName)) {
                message.setBigPicture(filePath);
            } else if ("banner".equals(flipFieldName)) {
                message.setBanner(filePath);
            }
        }
    }

    /**
     * contentTitle and contentText use getString, so a missing key throws JSONException.
     * subContentText uses optString with a null default and may be absent. Any other key is
     * ignored, and each value passes through applyDirectionMark before it is stored.
     */
    private void parseTextField(FlipNotification message, JSONObject userdata, String flipField)
            throws InternalException, JSONException {
        String temp;
        if (message == null || userdata == null || TextUtils.isEmpty(flipField)) {
            throw new InternalException();
        }
        switch (flipField) {
            case "contentTitle":
                temp = userdata.getString(flipField);
                message.setContentTitle(this.applyDirectionMark(temp, false));
                break;
            case "contentText":
                temp = userdata.getString(flipField);
                message.setContentText(this.applyDirectionMark(temp, false));
                break;
            case "subContentText":
                temp = userdata.optString(flipField, null);
                message.setSubContentText(this.applyDirectionMark(temp, false));
                break;
            default:
                break;
        }
    }

    @Override
    public void processAssets(Context context, MarketingMessage baseMessage)
            throws InternalException, InvalidArgumentException {
        if (context == null || baseMessage == null) {
            throw new InternalException();
        }
        String targetDir = PathUtils.getImageDir(context, baseMessage.getMarketingId());
        FlipNotification message = (FlipNotification) baseMessage;

        // fType picks the icon field list and eType picks the image field list. For example, fType
        // 2 and eType 5 read row 1 of ICON_FIELDS_BY_TYPE and row 4 of IMAGE_FIELDS_BY_TYPE. A
        // type left at 0 would give index -1 and an ArrayIndexOutOfBoundsException.
        int layoutIndex = message.getFType() - 1;
        int flipIndex = message.getEType() - 1;
        for (int i = 0;
             i < PushConfig.NotificationLayout.ICON_FIELDS_BY_TYPE[layoutIndex].length;
             i++) {
            this.applyResourceField(
                    targetDir,
                    message,
                    PushConfig.NotificationLayout.ICON_FIELDS_BY_TYPE[layoutIndex][i]);
        }
        for (int i = 0;
             i < PushConfig.NotificationLayout.IMAGE_FIELDS_BY_TYPE[flipIndex].length;
             i++) {
            this.applyResourceField(
                    targetDir, message, PushConfig.NotificationLayout.IMAGE_FIELDS_BY_TYPE[flipIndex][i]);
        }
    }

    @Override
    protected void processResourceJson(MarketingMessage _message, JSONObject json)
            throws InternalException, InvalidArgumentException {
        if (_message == null || json == null) {
            throw new InternalException();
        }
        FlipNotification message = (FlipNotification) _message;
        try {
            // The ticker is required and is flattened to a single line by replacing each newline
            // with a space.
            message.setTicker(json.getString("ticker").replaceAll("\n", " "));

            int layoutIndex = message.getFType() - 1;
            int flipIndex = message.getEType() - 1;
            // Text keys come from two tables, one chosen by fType and one by eType. A key listed
            // in both is parsed twice with the same result.
            for (int i = 0;
                 i < PushConfig.NotificationLayout.STYLE_TEXT_FIELDS[layoutIndex].length;
                 i++) {
                String key = PushConfig.NotificationLayout.STYLE_TEXT_FIELDS[layoutIndex][i];
                this.parseTextField(message, json, key);
            }
            for (int i = 0;
                 i < PushConfig.NotificationLayout.TEXT_FIELDS_BY_TYPE[flipIndex].length;
                 i++) {
                String key = PushConfig.NotificationLayout.TEXT_FIELDS_BY_TYPE[flipIndex][i];
                this.parseTextField(message, json, key);
            }

            ArrayList<FeedbackAction> links = FeedbackAction.parseActions(json);
            // Every click link must pass allValid, or the whole resource is rejected. The buttons
            // below are stored as parsed, with no check here.
            if (!FeedbackAction.allValid(links, "1")) {
                SmpLog.errorTagged(
                        logTag,
                        message.getMarketingId(),
                        "fail to parse resource. invalid landing page");
                throw new InvalidArgumentException();
            }
            message.setClickLinks(links);

            message.setButtons(FeedbackButton.parseButtons(json));
        } catch (JSONException e) {
            // Any missing required key or type mismatch is logged and turned into
            // InvalidArgumentException.
            SmpLog.errorTagged(
                    logTag, message.getMarketingId(), "fail to parse resource. " + e.toString());
            throw new InvalidArgumentException();
        }
    }

    @Override
    protected void applyUserData(Context context, MarketingMessage baseMessage, JSONObject userData)
            throws InvalidArgumentException {
        // The base class applies its share of the user data first.
        super.applyUserData(context, baseMessage, userData);

        FlipNotification message = (FlipNotification) baseMessage;
        try {
            // The type codes come from the message's own JSON, not from userData. The icon flag
            // defaults to true when absent.
            JSONObject jsonObject = message.getJson();
            message.setFType(jsonObject.getInt("f"));
            message.setEType(jsonObject.getInt("e"));

            message.setNotiBigIcon(userData.optBoolean("icon", true));

            JSONObject flipAnimation = userData.optJSONObject("fa");
            // eType 5 and fType 3 are the flipping types, and each needs a positive period in the
            // fp object. For example, fp {"e":3} gives an eFlipPeriod of 3, while 0 or a missing
            // fp is rejected. The animation value in fa is optional and defaults to 0.
            if (message.getEType() == 5) {
                JSONObject flipPeriod = userData.getJSONObject("fp");
                message.setEFlipPeriod(flipPeriod.getInt("e"));
                if (message.getEFlipPeriod() <= 0) {
                    SmpLog.errorTagged(
                            logTag, baseMessage.getMarketingId(), "invalid flipping period");
                    throw new InvalidArgumentException();
                } else if (flipAnimation != null) {
                    message.setEFlipAnim(flipAnimation.optInt("e"));
                }
            }
            if (message.getFType() == 3) {
                JSONObject flipPeriod = userData.getJSONObject("fp");
                message.setFFlipPeriod(flipPeriod.getInt("f"));
                if (message.getFFlipPeriod() <= 0) {
                    SmpLog.errorTagged(
                            logTag, baseMessage.getMarketingId(), "invalid flipping period");
                    throw new InvalidArgumentException();
                } else if (flipAnimation != null) {
                    message.setFFlipAnim(flipAnimation.optInt("f"));
                }
            }
        } catch (Exception e) {
            // The broad catch also takes the InvalidArgumentException thrown above, so a bad
            // period logs twice and is rethrown as a new InvalidArgumentException. A null message
            // JSON ends the same way.
            SmpLog.errorTagged(
                    logTag, baseMessage.getMarketingId(), "invalid userdata. " + e.toString());
            throw new InvalidArgumentException();
        }
    }
}
