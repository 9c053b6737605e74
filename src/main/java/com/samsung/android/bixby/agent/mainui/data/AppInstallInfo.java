package com.samsung.android.bixby.agent.mainui.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyAppInstallNotification;

public class AppInstallInfo implements Parcelable {

    /**
     * Fields are public and mutable. Setters and direct writes both change what the message
     * builders and writeToParcel see.
     */
    public String mAppId;
    public String mStoreUrl;
    public String mAppName;
    public String mVersionCode;
    public BixbyAppInstallNotification.ClientAppEventType mAppEventType;
    public boolean mNeedTtsPlaying;
    public boolean mNeedToHandleBackKey;

    public AppInstallInfo(BixbyAppInstallNotification clientAppEventMessage) {
        mAppId = clientAppEventMessage.id;
        mStoreUrl = clientAppEventMessage.storeUrl;
        mAppName = clientAppEventMessage.appName;
        mVersionCode = clientAppEventMessage.version;
        mAppEventType = clientAppEventMessage.getActionType();
        mNeedTtsPlaying = clientAppEventMessage.isTtsPlayingOn();
        mNeedToHandleBackKey = clientAppEventMessage.needToHandleBackKey();
    }

    /**
     * Empty strings rather than null keep the name-to-id fallback in the message builders from
     * picking the id. The event type stays null, so getConversationMessage returns the generic
     * text. Set a type before calling getEaMessage, because switching on a null enum throws
     * NullPointerException.
     */
    public AppInstallInfo() {
        mAppId = "";
        mStoreUrl = "";
        mAppName = "";
        mVersionCode = "";
        mAppEventType = null;
        mNeedTtsPlaying = false;
        mNeedToHandleBackKey = false;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, the event type name (null
     * stays null), then two bytes where any non-zero byte means true. valueOf throws
     * IllegalArgumentException if the name matches no constant.
     */
    public AppInstallInfo(Parcel in) {
        mAppId = in.readString();
        mStoreUrl = in.readString();
        mAppName = in.readString();
        mVersionCode = in.readString();
        String eventType = in.readString();
        mAppEventType = eventType == null ? null
                : BixbyAppInstallNotification.ClientAppEventType.valueOf(eventType);
        mNeedTtsPlaying = in.readByte() != 0;
        mNeedToHandleBackKey = in.readByte() != 0;
    }

    public static final Creator<AppInstallInfo> CREATOR = new Creator<AppInstallInfo>() {
        @Override
        public AppInstallInfo createFromParcel(Parcel in) {
            return new AppInstallInfo(in);
        }

        @Override
        public AppInstallInfo[] newArray(int size) {
            return new AppInstallInfo[size];
        }
    };

    public static boolean isUrlNotSupported(String url) {
        return TextUtils.isEmpty(url) || url.startsWith("error://");
    }

    /**
     * Exact, case-sensitive match on the literal. Calling equals on the literal makes a null url
     * return false.
     */
    public static boolean needClientToBeUpdated(String url) {
        return "error://update-client".equals(url);
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getStoreUrl() {
        return mStoreUrl;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String name) {
        mAppName = name;
    }

    /**
     * Parses the stored string as a decimal int, so "305" gives 305. Null, "", "1.2" or a value
     * beyond int range is logged and gives 0.
     */
    public int getVersionCode() {
        try {
            return Integer.parseInt(mVersionCode);
        } catch (Exception e) {
            Log.MainUi.e("AppInstallInfo", "version code is not integer form : " + e.getMessage());
        }
        return 0;
    }

    public void setVersionCode(String versionCode) {
        mVersionCode = versionCode;
    }

    public BixbyAppInstallNotification.ClientAppEventType getAppEventType() {
        return mAppEventType;
    }

    public void setAppEventType(BixbyAppInstallNotification.ClientAppEventType appEventType) {
        this.mAppEventType = appEventType;
    }

    public boolean needTtsPlaying() {
        return mNeedTtsPlaying;
    }

    public boolean needToHandleBackKey() {
        return mNeedToHandleBackKey;
    }

    /**
     * Starts from the generic cannot_do_that text and uses the app id when the name is null.
     * Install and update types switch to their own scripts. ACTION_NOT_SUPPORTED keeps the generic
     * text with an empty name, and any other type keeps the generic text formatted with the name.
     * A null type returns the generic text unformatted.
     */
    public String getConversationMessage(Context context) {
        String message = context.getString(R.string.cannot_do_that);
        String appName = mAppName;
        if (appName == null) {
            appName = mAppId;
        }
        BixbyAppInstallNotification.ClientAppEventType type = mAppEventType;
        if (type == null) return message;
        switch (type) {
            case ACTION_APP_INSTALL:
            case SPS_APP_INSTALL:
                message = context.getString(R.string.app_install_script);
                break;
            case ACTION_APP_UPDATE:
            case SPS_APP_UPDATE:
                message = context.getString(R.string.app_update_script);
                break;
            case ACTION_NOT_SUPPORTED:
                appName = "";
                break;
            default:
                break;
        }

        // String.format ignores surplus arguments, so a template with no placeholder comes back
        // unchanged.
        return String.format(message, appName);
    }

    /**
     * Covers only the EA_ types. The install, update and actor-update scripts take the name once,
     * and the combined app-and-actor scripts take it twice. Any other type yields an empty string,
     * and the name falls back to the id when null.
     */
    public String getEaMessage(Context context) {
        String appName;
        if (getAppName() != null) {
            appName = getAppName();
        } else {
            appName = getAppId();
        }
        String msg = "";

        switch (mAppEventType) {
            case EA_APP_INSTALL:
                msg = String.format(context.getString(R.string.app_install_script), appName);
                break;
            case EA_APP_UPDATE:
                msg = String.format(context.getString(R.string.app_update_script), appName);
                break;
            case EA_ACTOR_UPDATE:
                msg = String.format(context.getString(R.string.actor_update_script), appName);
                break;
            case EA_APP_ACTOR_INSTALL:
                msg = String.format(context.getString(R.string.app_actor_install_script), appName, appName);
                break;
            case EA_APP_ACTOR_UPDATE:
                msg = String.format(context.getString(R.string.app_actor_update_script), appName, appName);
                break;
            default:
                break;
        }
        return msg;
    }

    /**
     * Only EA_ACTOR_UPDATE counts; the combined EA_APP_ACTOR_ types return false.
     */
    public boolean isActorEvent() {
        return getAppEventType() == BixbyAppInstallNotification.ClientAppEventType.EA_ACTOR_UPDATE;
    }

    public boolean isSpsEvent() {
        return getAppEventType() == BixbyAppInstallNotification.ClientAppEventType.SPS_APP_UPDATE ||
                getAppEventType() == BixbyAppInstallNotification.ClientAppEventType.SPS_APP_INSTALL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAppId);
        dest.writeString(mStoreUrl);
        dest.writeString(mAppName);
        dest.writeString(mVersionCode);
        // The enum is stored by name, so reading it back depends on the constant names, not their
        // declaration order.
        dest.writeString(mAppEventType == null ? null : mAppEventType.name());
        dest.writeByte((byte) (mNeedTtsPlaying ? 1 : 0));
        dest.writeByte((byte) (mNeedToHandleBackKey ? 1 : 0));
    }
}
