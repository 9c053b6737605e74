/*
 * Copies the app id, display name, icon URL, capsule id and scoped capsule id out of the execution
 * scope of a CapsuleExecutionStarting message. The public constructor only unwraps the scope and
 * hands it to the private one. Only capsuleId can be read from outside; the other fields show up
 * only in toString.
 */
package com.samsung.android.bixby.agent.misc;

import com.tellerix.protos.viv.CapsuleExecutionScope;
import com.tellerix.protos.viv.CapsuleExecutionStarting;

public class CapsuleExecutionInfo {
    private final String appId;
    private final String displayName;
    private final String iconUrl;
    public final String capsuleId;
    private final String scopedCapsuleId;

    public CapsuleExecutionInfo(CapsuleExecutionStarting msg) { this(msg.getExecutionScope()); }

    @Override
    public String toString() {
        return "BixbyCapsuleExecutionScope { " + appId + ", " + displayName + "," + iconUrl + "\n" + capsuleId + "," + scopedCapsuleId + ", }";
    }

    private CapsuleExecutionInfo(CapsuleExecutionScope scope) {
        appId = scope.getAppId();
        displayName = scope.getDisplayName();
        iconUrl = scope.getIconUrl();
        capsuleId = scope.getCapsuleId();
        scopedCapsuleId = scope.getScopedCapsuleId();
    }
}
