/*
 * Mutable holder for the package names and APK path that describe one actor.
 * AbstractActor.onCreate stores it, and AbstractActor.toString appends its text.
 */
package com.samsung.android.bixby.agent2.extension.data;

public class ActorInfo {
    private String actorPackageName;
    private String ruleSetAppName;      // rule set package name
    private String puppetPackageName;   // puppet package name
    private String apkPath;             // APK file path

    public String getActorPackageName() {
        return actorPackageName;
    }

    public String getApkPath() {
        // Returns an empty string when no path was set. The other getters instead return null
        // until their setter runs.
        return apkPath == null ? "" : apkPath;
    }

    public String getPuppetPackageName() {
        return puppetPackageName;
    }

    public String getRuleSetAppName() {
        return ruleSetAppName;
    }

    public void setActorPackageName(String actorPackageName) {
        this.actorPackageName = actorPackageName;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setPuppetPackageName(String puppetPackageName) {
        this.puppetPackageName = puppetPackageName;
    }

    public void setRuleSetAppName(String ruleSetAppName) {
        this.ruleSetAppName = ruleSetAppName;
    }

    @Override
    public String toString() {
        // apkPath is not included, so two infos that differ only by path print the same text.
        return "ActorInfo, ruleSetAppName: " + ruleSetAppName + ", puppetPackageName: " + puppetPackageName + ", actorPackageName: " + actorPackageName;
    }
}
