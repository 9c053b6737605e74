/*
 * Holds the data of a marketing message shown as a popup: a template type, colours, body text, a
 * main image, a web address and two buttons, each with its own list of feedback actions. The
 * fields are filled through the protected setters, and getBundle flattens them into a Bundle under
 * fixed keys. canDisplay and canDownload both add the same popup permission check, which calls
 * handleFailure with DISABLE_POPUP_OPTION when a permission is missing.
 */
package com.samsung.android.sdk.smp.click;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.constants.PushConfig;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.ArrayList;

class PopupNotification extends MarketingMessage {
    private static final String TAG = "m";
    private boolean bottomVisible;
    private boolean closeVisible;
    private boolean disturb;

    private int templateType;
    private int btnAlign;

    private int colorBg;
    private int colorBottom;
    private int colorBody;
    private int colorBtnText;
    private int colorLine;

    /**
     * Stored as a CharSequence and passed to the Bundle with putCharSequence rather than
     * putString.
     */
    private CharSequence bodyText;

    private String imgMain;
    private String web;
    private String btn1Text;
    private String btn2Text;

    /**
     * Actions for each button. Either list may be null, and then getBundle writes no link keys for
     * that button.
     */
    private ArrayList<FeedbackAction> btn1Links;
    private ArrayList<FeedbackAction> btn2Links;

    protected PopupNotification(
            String marketingId, String marketingType, String displayId, int messageType) {
        super(marketingId, marketingType, displayId, messageType);
    }

    /**
     * Below API 29 popups are always allowed. From API 29 it requires the overlay permission, then
     * the FOREGROUND_SERVICE permission for apps targeting API 28 or higher, and finally a usable
     * notification channel. Each of the first two failures logs and calls handleFailure before
     * returning false, so every failing call from canDisplay or canDownload reaches handleFailure
     * again.
     */
    private boolean isPopupAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!DeviceUtils.canDrawOverlays(context)) {
                SmpLog.errorTagged(
                        TAG, getMarketingId(), "cannot show popup : disabled window overlay option");
                this.handleFailure(context, CardEventType.DISABLE_POPUP_OPTION, null);
                return false;
            } else if (DeviceUtils.getTargetSdkVersion(context) >= 28
                       && context.getPackageManager()
                                  .checkPermission(
                                          "android.permission.FOREGROUND_SERVICE", context.getPackageName())
                          != PackageManager.PERMISSION_GRANTED) {
                SmpLog.errorTagged(
                        TAG, getMarketingId(), "cannot show popup : disabled fourground service");
                this.handleFailure(context, CardEventType.DISABLE_POPUP_OPTION, null);
                return false;
            } else return canShowNotification(context, getChannelType());
        } else {
            return true;
        }
    }

    protected int getColorBg() {
        return this.colorBg;
    }

    protected CharSequence getBodyText() {
        return this.bodyText;
    }

    protected int getColorBottom() {
        return this.colorBottom;
    }

    protected ArrayList<FeedbackAction> getBtn1Links() {
        return this.btn1Links;
    }

    protected String getBtn1Text() {
        return this.btn1Text;
    }

    protected ArrayList<FeedbackAction> getBtn2Links() {
        return this.btn2Links;
    }

    protected String getBtn2Text() {
        return this.btn2Text;
    }

    protected int getBtnAlign() {
        return this.btnAlign;
    }

    protected int getColorBtnText() {
        return this.colorBtnText;
    }

    protected int getColorLine() {
        return this.colorLine;
    }

    @Override
    public boolean isSupportedType(Context context) {
        // The template type must be one that PushConfig.InAppLayout.isValidTemplate accepts.
        return super.isSupportedType(context)
               && PushConfig.InAppLayout.isValidTemplate(this.getTemplateType());
    }

    protected String getImgMain() {
        return this.imgMain;
    }

    protected int getTemplateType() {
        return this.templateType;
    }

    protected int getColorBody() {
        return this.colorBody;
    }

    protected String getWeb() {
        return this.web;
    }

    protected boolean isBottomVisible() {
        return this.bottomVisible;
    }

    protected boolean isCloseVisible() {
        return this.closeVisible;
    }

    protected boolean isDisturb() {
        return this.disturb;
    }

    protected void setColorBg(int color) {
        this.colorBg = color;
    }

    protected void setBodyText(CharSequence message) {
        this.bodyText = message;
    }

    protected void setColorBottom(int color) {
        this.colorBottom = color;
    }

    protected void setBtn1Links(ArrayList<FeedbackAction> links) {
        this.btn1Links = links;
    }

    protected void setBtn1Text(String message) {
        this.btn1Text = message;
    }

    protected void setBtn2Links(ArrayList<FeedbackAction> links) {
        this.btn2Links = links;
    }

    protected void setBtn2Text(String message) {
        this.btn2Text = message;
    }

    protected void setBtnAlign(int align) {
        this.btnAlign = align;
    }

    protected void setColorBtnText(int color) {
        this.colorBtnText = color;
    }

    protected void setBottomVisible(boolean visible) {
        this.bottomVisible = visible;
    }

    protected void setCloseVisible(boolean visible) {
        this.closeVisible = visible;
    }

    @Override
    public boolean canDisplay(Context context) {
        // isPopupAllowed runs only when the base checks pass, since && stops at the first false.
        // Its failure feedback is therefore not recorded for messages the base class already
        // refuses.
        return super.canDisplay(context) && isPopupAllowed(context);
    }

    protected void setDisturb(boolean disturb) {
        this.disturb = disturb;
    }

    protected void setColorLine(int color) {
        this.colorLine = color;
    }

    @Override
    public boolean canDownload(Context context) {
        // Download uses the same permission gate as display, so a missing permission also stops
        // content from being fetched.
        return super.canDownload(context) && isPopupAllowed(context);
    }

    protected void setImgMain(String imagePath) {
        this.imgMain = imagePath;
    }

    protected void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    protected void setColorBody(int color) {
        this.colorBody = color;
    }

    protected void setWeb(String url) {
        this.web = url;
    }

    @Override
    public Bundle getBundle() {
        // Colour and type values are ints written as they are. String and text fields may be null.
        Bundle bundle = super.getBundle();

        bundle.putInt("template_type", getTemplateType());
        bundle.putBoolean("bottom_visible", isBottomVisible());
        bundle.putBoolean("close_visible", isCloseVisible());
        bundle.putInt("btn_align", getBtnAlign());
        bundle.putInt("color_bg", getColorBg());
        bundle.putInt("color_bottom", getColorBottom());
        bundle.putInt("color_btn_text", getColorBtnText());
        bundle.putInt("color_body", getColorBody());
        bundle.putInt("color_line", getColorLine());
        bundle.putCharSequence("body_text", this.getBodyText());
        bundle.putString("web", this.getWeb());
        bundle.putString("btn1_text", this.getBtn1Text());
        bundle.putString("btn2_text", this.getBtn2Text());
        bundle.putString("img_main", getImgMain());

        // A single link_uris list gathers the resolved targets of both buttons, button 1 first.
        // For example, two button-1 links and one button-2 link that all resolve give three
        // entries.
        ArrayList<String> targetLinks = new ArrayList<>();
        if (this.getBtn1Links() != null) {
            // Each button keeps at most five links, keyed btn1_link0 to btn1_link4 and likewise
            // btn2_link0 to btn2_link4.
            for (int i = 0;
                 i < 5 && i < this.getBtn1Links().size();
                 i++) {
                FeedbackAction action = this.getBtn1Links().get(i);
                bundle.putBundle("btn1_link" + i, action.toBundle());
                String resolveTargetLink = action.resolveTarget();
                if (!TextUtils.isEmpty(resolveTargetLink)) {
                    targetLinks.add(resolveTargetLink);
                }
            }
        }
        if (this.getBtn2Links() != null) {
            for (int i = 0;
                 i < 5 && i < this.getBtn2Links().size();
                 i++) {
                FeedbackAction action = this.getBtn2Links().get(i);
                bundle.putBundle("btn2_link" + i, action.toBundle());
                String resolveTargetLink = action.resolveTarget();
                if (!TextUtils.isEmpty(resolveTargetLink)) {
                    targetLinks.add(resolveTargetLink);
                }
            }
        }
        // link_uris is left out when no target resolves to a non-empty string.
        if (!targetLinks.isEmpty()) {
            bundle.putStringArray("link_uris", targetLinks.toArray(new String[0]));
        }
        bundle.putBoolean("disturb", isDisturb());
        return bundle;
    }
}
