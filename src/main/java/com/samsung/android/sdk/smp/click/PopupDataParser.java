/*
 * Fills a popup-type MarketingMessage from three inputs: applyUserData reads display flags,
 * template type and colors from user data and the message JSON. processResourceJson reads body,
 * web content and button texts and links from the resource's "pop" object, while processAssets
 * finds the main image file on disk. The latter two index view-id tables by the template type that
 * applyUserData stores, so they rely on it having run first. Bad content is reported as
 * InvalidArgumentException and null arguments as InternalException.
 */
package com.samsung.android.sdk.smp.click;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.PushConfig;
import com.samsung.android.sdk.smp.internal.exception.InvalidArgumentException;
import com.samsung.android.sdk.smp.internal.exception.InternalException;
import com.samsung.android.sdk.smp.util.FileUtils;
import com.samsung.android.sdk.smp.util.PathUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupDataParser extends AppDataParser {
    public PopupDataParser() {
    }

    /**
     * Falls back to the default when the string is empty or Color.parseColor rejects it, e.g.
     * "#FF0000" parses while "#12" returns the default.
     */
    private int parseColorOrDefault(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        } else {
            int result = defaultColor;

            try {
                result = Color.parseColor(color);
            } catch (Exception e) {
                result = defaultColor;
            }

            return result;
        }
    }

    private void applyAsset(String imageDir, PopupNotification popup, String viewId) throws InternalException, InvalidArgumentException {
        if (!TextUtils.isEmpty(imageDir) && popup != null && !TextUtils.isEmpty(viewId)) {
            // Only the "popupmain" view id is handled; any other id in the table passes without
            // effect.
            if ("popupmain".equals(viewId)) {
                // The parameter is reused to hold the path from findExistingFile; null means no
                // file matched, which rejects the whole message.
                imageDir = FileUtils.findExistingFile(imageDir, viewId, PushConfig.IMAGE_EXTENSIONS);
                if (imageDir == null) {
                    throw new InvalidArgumentException();
                }

                popup.setImgMain(imageDir);
            }

        } else {
            throw new InternalException();
        }
    }

    private void applyResourceField(PopupNotification popup, JSONObject pop, String viewId) throws InternalException, InvalidArgumentException, JSONException {
        if (popup != null && pop != null && !TextUtils.isEmpty(viewId)) {
            if ("body".equals(viewId)) {
                // getString throws JSONException when "body" is missing; it propagates to
                // processResourceJson, which turns it into InvalidArgumentException.
                String body = this.applyDirectionMark(pop.getString("body"), true);

                try {
                    // Any failure while building the styled text is reported as bad content rather
                    // than an internal error.
                    popup.setBodyText(Html.fromHtml(body));
                } catch (Exception e) {
                    throw new InvalidArgumentException();
                }
            } else if ("web".equals(viewId)) {
                popup.setWeb(pop.getString(viewId));
            }

        } else {
            throw new InternalException();
        }
    }

    /**
     * Requires a non-null context and message, and the message must be a PopupNotification, since
     * it is cast without a check.
     */
    @Override
    public void processAssets(Context context, MarketingMessage message) throws InternalException, InvalidArgumentException {
        if (context != null && message != null) {
            String imageDir = PathUtils.getImageDir(context, message.getMarketingId());
            PopupNotification popup = (PopupNotification) message;

            // view ids are listed per template type, which starts at 1
            for (int index = 0; index < PushConfig.InAppLayout.POPUP_VIEW_IDS[popup.getTemplateType() - 1].length; ++index) {
                this.applyAsset(imageDir, popup, PushConfig.InAppLayout.POPUP_VIEW_IDS[popup.getTemplateType() - 1][index]);
            }

        } else {
            throw new InternalException();
        }
    }

    @Override
    public void processResourceJson(MarketingMessage message, JSONObject resource) throws InternalException, InvalidArgumentException {
        if (message != null && resource != null) {
            PopupNotification popup = (PopupNotification) message;

            try {
                JSONObject pop = resource.getJSONObject("pop");

                int index;
                // Row templateType - 1 of the table lists the text fields for this layout, e.g.
                // template type 2 uses row 1.
                for (index = 0; index < PushConfig.InAppLayout.BODY_VIEW_IDS[popup.getTemplateType() - 1].length; ++index) {
                    this.applyResourceField(popup, pop, PushConfig.InAppLayout.BODY_VIEW_IDS[popup.getTemplateType() - 1][index]);
                }

                // Buttons are parsed only when the bottom bar is shown; btn1 is then required,
                // since getJSONObject throws, while btn2 is optional.
                if (popup.isBottomVisible()) {
                    JSONObject button = pop.getJSONObject("btn1");
                    String text = button.getString("text");
                    String shortText = text;
                    // Button labels are cut to their first 10 characters, e.g. "Download now"
                    // becomes "Download n".
                    if (text.length() > 10) {
                        shortText = text.substring(0, 10);
                    }

                    popup.setBtn1Text(shortText);
                    popup.setBtn1Links(FeedbackAction.parseActions(button));
                    // If any of the button's links fails validation, the whole resource is
                    // rejected.
                    if (!FeedbackAction.allValid(popup.getBtn1Links(), "2")) {
                        SmpLog.errorTagged(this.logTag, message.getMarketingId(), "fail to parse resource. invalid landing page");
                        throw new InvalidArgumentException();
                    }

                    button = pop.optJSONObject("btn2");
                    if (button != null) {
                        String secondText = button.getString("text");
                        text = secondText;
                        if (secondText.length() > 10) {
                            text = secondText.substring(0, 10);
                        }

                        popup.setBtn2Text(text);
                        popup.setBtn2Links(FeedbackAction.parseActions(button));
                        if (!FeedbackAction.allValid(popup.getBtn2Links(), "2")) {
                            SmpLog.errorTagged(this.logTag, message.getMarketingId(), "fail to parse resource. invalid landing page");
                            throw new InvalidArgumentException();
                        }
                    }
                }

            } catch (JSONException e) {
                // Missing keys or wrong types anywhere in the "pop" object end up here as
                // InvalidArgumentException.
                SmpLog.errorTagged(this.logTag, message.getMarketingId(), "invalid resource file. " + e.toString());
                throw new InvalidArgumentException();
            }
        } else {
            throw new InternalException();
        }
    }

    /**
     * Runs the superclass handling first, then reads popup settings; every exception in this part,
     * a null userData included, becomes InvalidArgumentException.
     */
    @Override
    public void applyUserData(Context context, MarketingMessage message, JSONObject userData) throws InvalidArgumentException {
        super.applyUserData(context, message, userData);
        PopupNotification popup = (PopupNotification) message;

        boolean disturb = true;

        try {
            // Disturb is on only when the value is exactly 1; a missing key reads as 0 and turns
            // it off.
            if (1 != userData.optInt("disturb", 0)) {
                disturb = false;
            }

            popup.setDisturb(disturb);
            // Test messages always get disturb on, whatever the user data says.
            if (popup.isTestMessage()) {
                popup.setDisturb(true);
            }

            JSONObject json = popup.getJson();
            // "pop" is required and its absence fails the message, while bottom, close and
            // btnalign default to 1.
            popup.setTemplateType(json.getInt("pop"));
            popup.setBottomVisible(1 == json.optInt("bottom", 1));
            popup.setCloseVisible(1 == json.optInt("close", 1));
            popup.setBtnAlign(json.optInt("btnalign", 1));
            JSONObject color = json.optJSONObject("color");
            int bgColor;
            int bottomColor;
            // Without a color object all five colors take their defaults together.
            if (color == null) {
                popup.setColorBg(-328966);
                popup.setColorBottom(-657931);
                popup.setColorBody(-570425344);
                popup.setColorBtnText(-570425344);
                popup.setColorLine(-1644826);
            } else {
                // optString returns an empty string for a missing key, which parseColorOrDefault
                // maps to the same default, so each color falls back on its own.
                bgColor = this.parseColorOrDefault(color.optString("bg"), -328966);
                bottomColor = this.parseColorOrDefault(color.optString("bottom"), -657931);
                int bodyColor = this.parseColorOrDefault(color.optString("text"), -570425344);
                int btnTextColor = this.parseColorOrDefault(color.optString("btntext"), -570425344);
                int lineColor = this.parseColorOrDefault(color.optString("line"), -1644826);
                popup.setColorBg(bgColor);
                popup.setColorBottom(bottomColor);
                popup.setColorBody(bodyColor);
                popup.setColorBtnText(btnTextColor);
                popup.setColorLine(lineColor);
            }

        } catch (Exception e) {
            SmpLog.warnTagged(this.logTag, message.getMarketingId(), "invalid userdata. " + e.toString());
            throw new InvalidArgumentException();
        }
    }
}
