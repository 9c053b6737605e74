/*
 * Holds one process-wide set of launch details: type, component, categories, uri, action, package
 * name and a launched flag. Callers fill it through setters and read it back through getters. The
 * single instance comes from getInstance. Its fields have no synchronization, so callers that
 * share it across threads must order their own reads and writes.
 */
package com.samsung.android.bixby.agent.appbridge;

public class AppActionSession {
    private String type;
    private String component;
    private String categories;
    private String uri;
    private String action;
    private String packageName;
    private boolean launched;

    public String getUri() {
        return uri;
    }

    public String getAction() {
        return action;
    }

    public String getCategories() {
        return categories;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getComponent() {
        return component;
    }

    public String getType() {
        return type;
    }

    public boolean isLaunched() {
        return launched;
    }

    /**
     * The holder class is loaded only on the first call, so the instance is created lazily, and
     * JVM class initialization makes that creation happen once.
     */
    public static AppActionSession getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AppActionSession() {
    }

    /**
     * Clears type, component, categories and the launched flag; uri, action and packageName keep
     * their last values across a reset.
     */
    public void reset() {
        type = null;
        component = null;
        categories = null;
        launched = false;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setLaunched(boolean launched) {
        this.launched = launched;
    }

    public void setType(String type) {
        this.type = type;
    }

    private static class SingletonHolder {
        private static final AppActionSession INSTANCE = new AppActionSession();
    }
}
