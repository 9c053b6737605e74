/*
 * Shared display fields for action buttons; subclass constructors set them, and getType returns a
 * string naming the concrete kind.
 */
package com.samsung.android.bixby.agent.capsule.action;

import com.tellerix.protos.viv.Action;

public abstract class ActionBase {
    protected String rendererId;
    protected Action.Style style;
    protected String label;

    public String getLabel() {
        return label;
    }

    public String getRendererId() {
        return rendererId;
    }

    public Action.Style getStyle() {
        return style;
    }

    public abstract String getType();
}
