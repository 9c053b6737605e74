/*
 * Mutable holder for one alias string that a list row displays.
 */
package com.samsung.android.bixby.agent.debugsettings;

class AliasItem {
    private String alias;

    public String getAlias() { return alias; }

    public void setAlias(String alias) { this.alias = alias; }
}
