/*
 * Carries store details for an app that needs installing or updating, and getRawData returns the
 * store URL. The TTS flag, the back-key flag and the event kind are mutable and may be set after
 * construction. The four-argument constructor delegates with back-key handling turned off.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

public class BixbyAppInstallNotification extends BixbyUiNotification {

    public final String id;
    public final String storeUrl;
    public final String version;
    public final String appName;
    public boolean bTtsPlayingOn = false;
    public boolean needToHandleBackKey = false;
    /**
     * Stays null until setActionType is called, because neither constructor sets it.
     */
    public ClientAppEventType actionType;

    /**
     * Several constants share a number, so getActionType on a constant yields only 0, 1 or 2,
     * matching INSTALL and UPDATE. It cannot tell SPS_APP_UPDATE from ACTION_APP_UPDATE, for
     * example, so compare the constants themselves when the source matters.
     */
    public enum ClientAppEventType {
        ACTION_NOT_SUPPORTED(0),
        ACTION_APP_INSTALL(1),
        ACTION_APP_UPDATE(2),

        SPS_APP_UPDATE(2),
        SPS_APP_INSTALL(1),

        EA_APP_UPDATE(2),
        EA_APP_INSTALL(1),

        EA_APP_ACTOR_UPDATE(2),
        EA_APP_ACTOR_INSTALL(1),

        EA_ACTOR_UPDATE(2),
        ;

        public static final int INSTALL = 1;
        public static final int UPDATE = 2;


        ClientAppEventType(int type) {
            mType = type;
        }

        public int mType;

        public int getActionType() {
            return mType;
        }
    }

    public BixbyAppInstallNotification(
            String id, String storeUrl, String version, String appName) {
        this(id, storeUrl, version, appName, false);
    }

    public BixbyAppInstallNotification(
            String id, String storeUrl, String version, String appName,
            boolean needToHandleBackKey) {
        super(23);
        this.id = id;
        this.storeUrl = storeUrl;
        this.version = version;
        this.appName = appName;
        this.needToHandleBackKey = needToHandleBackKey;
    }

    @Override
    public String getRawData() {
        return storeUrl;
    }

    public boolean needToHandleBackKey() {
        return needToHandleBackKey;
    }

    public boolean isTtsPlayingOn() {
        return bTtsPlayingOn;
    }

    public void setTtsPlayingOn(boolean bTtsPlayingOn) {
        this.bTtsPlayingOn = bTtsPlayingOn;
    }

    public String toString() {
        return super.toString();
    }

    public ClientAppEventType getActionType() {
        return actionType;
    }

    public void setActionType(ClientAppEventType actionType) {
        this.actionType = actionType;
    }

}
