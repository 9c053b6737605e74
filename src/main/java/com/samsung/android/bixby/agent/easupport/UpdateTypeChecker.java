/*
 * Reports whether an update intent string is one of two recognized update types; null yields
 * false.
 */
package com.samsung.android.bixby.agent.easupport;

public final class UpdateTypeChecker {

    public static boolean isUpdateType(String updateIntent) {
        return "actor_update".equals(updateIntent)
                || "ea_app_update".equals(updateIntent);
    }
}
