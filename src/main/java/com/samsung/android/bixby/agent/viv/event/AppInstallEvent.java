/*
 * Carries an app install or update request: the package name, app name, icon URL and store URL are
 * fixed at construction, and the silent and forced flags are set by whichever constructor is used.
 * The action and the pending flag stay mutable through their setters. The four-argument
 * constructor delegates to the six-argument one with both flags false.
 */
package com.samsung.android.bixby.agent.viv.event;

public class AppInstallEvent extends BaseEvent {
    /**
     * Maps each action to a type code: 1 for the install variants, 2 for the update variants and 0
     * for unsupported. For example, EA_ACTOR_UPDATE.getType() equals UPDATE (2), so callers can
     * branch on the code instead of on each constant.
     */
    public enum AppAction {
        ACTION_NOT_SUPPORTED(0),
        ACTION_APP_INSTALL(1),
        ACTION_APP_UPDATE(2),
        SPS_APP_UPDATE(2),
        SPS_APP_INSTALL(1),
        EA_APP_UPDATE(2),
        EA_APP_INSTALL(1),
        EA_APP_ACTOR_UPDATE(2),
        EA_APP_ACTOR_INSTALL(1),
        EA_ACTOR_UPDATE(2);

        public static final int INSTALL = 1;
        public static final int UPDATE = 2;

        private int mType;

        AppAction(int type) {
            this.mType = type;
        }

        public int getType() {
            return mType;
        }
    }

    public final String packageName;
    public final String appName;
    public final String iconUrl;
    public final String storeUrl;

    private boolean silent = false;
    private boolean forced = false;
    /**
     * Null until setAction is called, because neither constructor sets it.
     */
    private AppAction action;
    private boolean pending = false;

    public AppInstallEvent(String packageName, String appName, String iconUrl, String storeUrl) {
        this(packageName, appName, iconUrl, storeUrl, false, false);
    }

    public AppInstallEvent(String packageName, String appName, String iconUrl, String storeUrl,
                           boolean isSilent, boolean isForced) {
        super(23);
        this.packageName = packageName;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.storeUrl = storeUrl;

        silent = isSilent;
        forced = isForced;
    }

    public AppAction getAction() {
        return action;
    }

    public boolean isForced() {
        return forced;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setAction(AppAction action) {
        this.action = action;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
