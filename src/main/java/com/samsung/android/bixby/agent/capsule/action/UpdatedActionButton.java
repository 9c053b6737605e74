/*
 * Builds a partial button update from a JSON object in which every key is optional: a missing id
 * or text leaves rendererId or label null, and a missing disabled key means enabled. getType sets
 * it apart from a full ActionButton.
 */
package com.samsung.android.bixby.agent.capsule.action;

import com.google.gson.JsonObject;
import com.tellerix.protos.viv.Action;

public class UpdatedActionButton extends ActionBase {
    private final boolean disabled;

    public UpdatedActionButton(final JsonObject updatedAction) {
        if (updatedAction.has("id")) {
            rendererId = updatedAction.get("id").getAsString();
        } else {
            rendererId = null;
        }

        if (updatedAction.has("disabled")) {
            disabled = updatedAction.get("disabled").getAsBoolean();
        } else {
            disabled = false;
        }

        if (updatedAction.has("text")) {
            label = updatedAction.get("text").getAsString();
        } else {
            label = null;
        }

        // "action" maps to CONVERSATION_DRIVER and "submit" to TRANSACTION; any other value, or no
        // style key, gives DEFAULT.
        if (updatedAction.has("style")) {
            String styleSring = updatedAction.get("style").getAsString();
            if ("action".equals(styleSring)) {
                style = Action.Style.CONVERSATION_DRIVER;
            } else if ("submit".equals(styleSring)) {
                style = Action.Style.TRANSACTION;
            } else {
                style = Action.Style.DEFAULT;
            }
        } else {
            style = Action.Style.DEFAULT;
        }
    }

    public boolean isDisabled() {
        return disabled;
    }

    @Override
    public String getType() {
        return "UPDATED_ACTION_BUTTON";
    }
}
