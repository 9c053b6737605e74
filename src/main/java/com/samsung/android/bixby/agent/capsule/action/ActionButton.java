/*
 * Copies the display and request fields of an Action into a button, keeping the Action itself for
 * getAction and hasRequest. equals and hashCode cover the same eight fields, leaving out sublabel
 * and the wrapped Action.
 */
package com.samsung.android.bixby.agent.capsule.action;

import com.tellerix.protos.viv.Action;
import com.tellerix.protos.viv.VivRequest;

import java.util.Objects;

public class ActionButton extends ActionBase {
    private final Action action;
    private final String speech;
    private String backgroundColor;
    private String textColor;
    private String iconUrl;
    private String sublabel;
    private final VivRequest.IntentRequest request;

    public ActionButton(final Action action) {
        this.action = action;
        // Empty color strings become null, so the color getters report an absent color as null
        // rather than an empty string.
        backgroundColor = action.getBackgroundColor().isEmpty() ? null : action.getBackgroundColor();
        textColor = action.getTextColor().isEmpty() ? null : action.getTextColor();
        rendererId = action.getRendererId();
        iconUrl = action.getIconUrl();
        label = action.getLabel().getDisplay();
        sublabel = action.getSublabel().getDisplay();
        style = action.getStyle();
        speech = action.getLabel().getSpeech();
        request = action.getRequest();
    }

    public Action getAction() {
        return action;
    }

    @Override
    public boolean equals(final Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (!(otherObject instanceof ActionButton)) {
            return false;
        }
        ActionButton actionButton = (ActionButton) otherObject;
        // Both colors must be non-null for a match, so two distinct buttons with a missing color
        // never compare equal; only the same instance does.
        return label.equals(actionButton.label) &&
                backgroundColor != null && backgroundColor.equals(actionButton.backgroundColor) &&
                textColor != null && textColor.equals(actionButton.textColor) &&
                rendererId.equals(actionButton.rendererId) &&
                iconUrl.equals(actionButton.iconUrl) &&
                style.equals(actionButton.style) &&
                speech.equals(actionButton.speech) &&
                request.equals(actionButton.request);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSublabel() {
        return sublabel;
    }

    public VivRequest.IntentRequest getRequest() {
        return request;
    }

    @Override
    public int hashCode() {
        // Hashes through the getters, which return the same fields equals compares, so equal
        // buttons get equal hashes.
        return Objects.hash(getBackgroundColor(), getTextColor(), getRendererId(),
                getIconUrl(), getLabel(), getStyle(), getSpeech(),
                getRequest());
    }

    public String getSpeech() {
        return speech;
    }

    /**
     * Asks the wrapped Action whether a request is present instead of inspecting the copied
     * request field.
     */
    public boolean hasRequest() {
        return action.hasRequest();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public String getType() {
        return "ACTION_BUTTON";
    }
}
