/*
 * Holds an app install or update request taken from an AppInstallEvent. It turns its action type
 * into a display message or speech text from string resources. It moves between processes as a
 * Parcelable inside a Bundle. toBundle and fromBundle share one key, and writeToParcel and the
 * Parcel constructor handle the same eight fields in the same order, so a field added on one side
 * must be added on the other. Setters can change the action type and the names after construction,
 * while url and the three flags stay fixed.
 */
package com.samsung.android.bixby.agent.conversation.data;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.conversation.StringResourceIds;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;

public class AppInstallInfo implements Parcelable {

    private String packageName;
    private final String url;
    private String displayName;
    private String summary;
    private AppInstallEvent.AppAction actionType;
    private final boolean isUpdatable;
    private final boolean isMandatory;
    private final boolean isSilent;

    public AppInstallInfo(AppInstallEvent appInstallEvent) {
        packageName = appInstallEvent.packageName;
        url = appInstallEvent.appName;
        displayName = appInstallEvent.storeUrl;
        summary = appInstallEvent.iconUrl;
        actionType = appInstallEvent.getAction();
        isUpdatable = appInstallEvent.isPending();
        isMandatory = appInstallEvent.isSilent();
        isSilent = appInstallEvent.isForced();
    }

    /**
     * Reads the value that toBundle stored under the same key; a Bundle without that key yields
     * null.
     */
    public static AppInstallInfo fromBundle(Bundle bundle) {
        return bundle.getParcelable("KEY_APP_INSTALL_INFO");
    }

    public static Bundle toBundle(AppInstallInfo info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_APP_INSTALL_INFO", (Parcelable) info);
        return bundle;
    }

    public AppInstallEvent.AppAction getActionType() {
        return actionType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Picks a template by action type and fills its format argument with the display name, falling
     * back to the package name when the display name is null. A null action type returns the
     * cannot-do-that text unformatted. For ACTION_NOT_SUPPORTED the cannot-do-that text is
     * formatted with an empty name. For any action not listed, that text is formatted with the
     * resolved name.
     */
    public String buildMessage(Context context) {
        String result = context.getString(StringResourceIds.cannot_do_that);
        String name = this.displayName != null ? this.displayName : packageName;
        if (actionType == null) {
            return result;
        }

        switch (actionType) {
            case ACTION_APP_INSTALL: {
                result = context.getString(StringResourceIds.app_install_script);
                break;
            }
            case ACTION_APP_UPDATE: {
                result = context.getString(StringResourceIds.app_update_script);
                break;
            }
            case ACTION_NOT_SUPPORTED: {
                name = "";
                break;
            }
        }


        // String.format ignores the name when the chosen template has no placeholder for it.
        result = String.format(result, name);
        return result;
    }

    /**
     * Builds spoken text only for the five EA_ actions; every other action leaves the result as an
     * empty string. The two app-and-actor templates receive the resolved name as both format
     * arguments.
     */
    public String buildSpeech(Context context) {
        String name = getDisplayName() != null ? getDisplayName() :
                getPackageName();
        String result = "";

        switch (actionType) {
            case EA_APP_INSTALL:
                result = String.format(context.getString(StringResourceIds.app_install_script), name);
                break;
            case EA_APP_UPDATE:
                result = String.format(context.getString(StringResourceIds.app_update_script), name);
                break;
            case EA_ACTOR_UPDATE:
                result = String.format(context.getString(StringResourceIds.actor_update_script), name);
                break;
            case EA_APP_ACTOR_INSTALL:
                result = String.format(context.getString(StringResourceIds.app_actor_install_script), name, name);
                break;
            case EA_APP_ACTOR_UPDATE:
                result = String.format(context.getString(StringResourceIds.app_actor_update_script), name, name);
                break;
            default:
                break;
        }
        return result;
    }

    public String getUrl() {
        return url;
    }

    public boolean isActorUpdate() {
        return getActionType() == AppInstallEvent.AppAction.EA_ACTOR_UPDATE;
    }

    public boolean isSpsAppUpdateOrInstall() {
        return getActionType() == AppInstallEvent.AppAction.SPS_APP_UPDATE ||
                getActionType() == AppInstallEvent.AppAction.SPS_APP_INSTALL;
    }


    /**
     * True when url is null, empty, or exactly equal to the not-supported error marker.
     */
    public boolean isUnsupported() {
        return TextUtils.isEmpty(url) || "error://not-supported".equals(url);
    }

    /**
     * Matches only the exact update-client error marker; an empty or null url gives false here.
     */
    public boolean isUpdateClientError() {
        return "error://update-client".equals(url);
    }

    public boolean isUpdatable() {
        return isUpdatable;
    }

    public void setActionType(AppInstallEvent.AppAction actionType) {
        this.actionType = actionType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeString(this.url);
        dest.writeString(this.displayName);
        dest.writeString(this.summary);
        // The action type is written by enum name and restored with valueOf, so both sides must
        // share the same AppAction constants; an unknown name makes valueOf throw
        // IllegalArgumentException.
        dest.writeString(this.actionType.name());
        // Each boolean takes one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        dest.writeByte(this.isUpdatable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMandatory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSilent ? (byte) 1 : (byte) 0);
    }

    /**
     * Builds an empty record: empty strings, no action type and all three flags false.
     */
    public AppInstallInfo() {
        this.packageName = "";
        this.url = "";
        this.displayName = "";
        this.summary = "";
        this.actionType = null;
        this.isUpdatable = false;
        this.isMandatory = false;
        this.isSilent = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side mixes up
     * the values.
     */
    protected AppInstallInfo(Parcel in) {
        this.packageName = in.readString();
        this.url = in.readString();
        this.displayName = in.readString();
        this.summary = in.readString();
        this.actionType = AppInstallEvent.AppAction.valueOf(in.readString());
        this.isUpdatable = in.readByte() != 0;
        this.isMandatory = in.readByte() != 0;
        this.isSilent = in.readByte() != 0;
    }

    /**
     * Parcel and Bundle use this to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AppInstallInfo> CREATOR = new Parcelable.Creator<AppInstallInfo>() {
        @Override
        public AppInstallInfo createFromParcel(Parcel source) {
            return new AppInstallInfo(source);
        }

        @Override
        public AppInstallInfo[] newArray(int size) {
            return new AppInstallInfo[size];
        }
    };
}
