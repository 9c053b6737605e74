/*
 * Copies the five string fields of a CapsuleExecutionScope message into public final fields. The
 * message can be given directly or unwrapped from a CapsuleExecutionStarting. toString joins the
 * values into two lines of text.
 */
package com.samsung.android.bixby.agent.misc;

import com.tellerix.protos.viv.CapsuleExecutionScope;
import com.tellerix.protos.viv.CapsuleExecutionStarting;

public class BixbyCapsuleExecutionScope {
    public final String appId;
    public final String displayName;
    public final String iconUrl;
    public final String capsuleId;
    public final String scopedCapsuleId;

    /**
     * Unwraps the embedded execution scope and delegates to the other constructor, so both
     * constructors fill the fields the same way.
     */
    public BixbyCapsuleExecutionScope(CapsuleExecutionStarting capsuleExecutionStarting) {
        this(capsuleExecutionStarting.getExecutionScope());
    }

    public BixbyCapsuleExecutionScope(CapsuleExecutionScope capsuleExecutionScope) {
        this.appId = capsuleExecutionScope.getAppId();
        this.displayName = capsuleExecutionScope.getDisplayName();
        this.iconUrl = capsuleExecutionScope.getIconUrl();
        this.capsuleId = capsuleExecutionScope.getCapsuleId();
        this.scopedCapsuleId = capsuleExecutionScope.getScopedCapsuleId();
    }

    @Override
    public String toString() {
        StringBuilder capsuleExecutionScopeBuilder = new StringBuilder();
        // Separators vary: appId is followed by ", ", and the others by "," or a newline. For
        // example, values a to e produce "BixbyCapsuleExecutionScope { a, b,c", then a line break,
        // then "d,e, }".
        capsuleExecutionScopeBuilder
                .append("BixbyCapsuleExecutionScope { ").append(appId).append(", ")
                .append(displayName).append(",").append(iconUrl).append("\n")
                .append(capsuleId).append(",").append(scopedCapsuleId).append(", }");
        return capsuleExecutionScopeBuilder.toString();
    }
}
