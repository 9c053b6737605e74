/*
 * Holds fixed descriptive data about an app's rule set: names, version codes, binding and
 * component details, and whether the package is installed externally. Both constructors funnel
 * into the private set method, and each fills the fields it does not take with fixed defaults.
 * Only getters are public, so the values cannot change after construction.
 */
package com.samsung.android.bixby.agent2.data;

public class RuleSetInfo {
    private int actorDivision;
    private String aliasAppName;
    private String bindPackageName;
    private String componentName;
    private int actorVersionCode = 0;
    private String actionName = "";
    private String packageName;
    private String pathRuleAppName;
    private boolean packageInstalledExternal = false;
    private String versionName = "";
    private int versionCode = 0;

    /**
     * Used when binding details are known. packageInstalledExternal is forced false, and
     * actionName, componentName and aliasAppName become empty strings.
     */
    public RuleSetInfo(String pathRuleAppName, String packageName, String versionName, int versionCode, int actorVersionCode, String bindPackageName, int actorDivision) {
        this.bindPackageName = "";
        this.componentName = "";
        this.aliasAppName = "";
        set(pathRuleAppName, packageName, versionName, versionCode, actorVersionCode, false, bindPackageName, actorDivision, "", "", "");
    }

    /**
     * Used for action and component based entries. actorVersionCode becomes 0 and bindPackageName
     * an empty string, so isActorPackage returns false for any object built here.
     */
    public RuleSetInfo(String pathRuleAppName, String packageName, String versionName, int versionCode, boolean packageInstalledExternal, int actorDivision, String action, String compName, String aliasAppName) {
        this.bindPackageName = "";
        this.componentName = "";
        this.aliasAppName = "";
        set(pathRuleAppName, packageName, versionName, versionCode, 0, packageInstalledExternal, "", actorDivision, action, compName, aliasAppName);
    }

    /**
     * Assigns all eleven fields in one place, overwriting the values the constructors set first.
     * Only aliasAppName is normalized, turning null into an empty string, so getAliasAppName never
     * returns null while the other string getters may.
     */
    private void set(String pathRuleAppName, String packageName, String versionName, int versionCode, int actorVersionCode, boolean packageInstalledExternal, String bindPackageName, int actorDivision, String actionName, String componentName, String aliasAppName) {
        this.pathRuleAppName = pathRuleAppName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.actorVersionCode = actorVersionCode;
        this.packageInstalledExternal = packageInstalledExternal;
        this.bindPackageName = bindPackageName;
        this.actorDivision = actorDivision;
        this.actionName = actionName;
        this.componentName = componentName;
        if (aliasAppName == null) {
            aliasAppName = "";
        }
        this.aliasAppName = aliasAppName;
    }

    public String getPathRuleAppName() {
        return this.pathRuleAppName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public int getActorVersionCode() {
        return this.actorVersionCode;
    }

    public boolean isPackageInstalledExternal() {
        return this.packageInstalledExternal;
    }

    /**
     * compareTo returns 0 only for equal strings, so this is true only when bindPackageName
     * exactly matches the package name this class is declared in. A null bindPackageName, possible
     * through the first constructor, makes compareTo throw NullPointerException.
     */
    public boolean isActorPackage() {
        return "com.samsung.android.bixby.agent2".compareTo(this.bindPackageName) == 0;
    }

    public String getBindPackageName() {
        return this.bindPackageName;
    }

    public int getActorDivision() {
        return this.actorDivision;
    }

    public String getActionName() {
        return this.actionName;
    }

    public String getComponentName() {
        return this.componentName;
    }

    public String getAliasAppName() {
        return this.aliasAppName;
    }
}
