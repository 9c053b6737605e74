/*
 * Parses a JSON array of button descriptions into UpdateButton values, kept in array order and
 * returned by getRawData. Each element must be a JSON object, because getAsJsonObject throws
 * otherwise and construction is aborted.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellerix.protos.viv.Action;

import java.util.ArrayList;
import java.util.List;

public class BixbyUpdateActionsNotification extends BixbyUiNotification {

    public final List<UpdateButton> list;

    public BixbyUpdateActionsNotification(JsonArray data) {
        super(30);

        this.list = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            JsonObject button = data.get(i).getAsJsonObject();

            list.add(new UpdateButton(button));

        }
    }

    @Override
    public List<UpdateButton> getRawData() {
        return this.list;
    }

    /**
     * Reads each key only when it is present: a missing id or text gives null, and a missing
     * disabled gives false. The style "action" maps to CONVERSATION_DRIVER and "submit" maps to
     * TRANSACTION; any other value, or no style key, gives DEFAULT, so "primary" becomes DEFAULT.
     */
    public static final class UpdateButton {
        public final String rendererId;
        public final boolean disabled;
        public final String label;
        public final Action.Style style;

        public UpdateButton(JsonObject button) {
            // has is true even for an explicit JSON null, and getAsString on that value throws, so
            // a null id makes construction fail instead of leaving the field null.
            if (button.has("id")) {
                rendererId = button.get("id").getAsString();
            } else {
                rendererId = null;
            }

            if (button.has("disabled")) {
                disabled = button.get("disabled").getAsBoolean();
            } else {
                disabled = false;
            }


            if (button.has("text")) {
                label = button.get("text").getAsString();
            } else {
                label = null;
            }

            if (button.has("style")) {
                String styleStr = button.get("style").getAsString();

                if ("action".equals(styleStr)) {
                    style = Action.Style.CONVERSATION_DRIVER;
                } else if ("submit".equals(styleStr)) {
                    style = Action.Style.TRANSACTION;
                } else {
                    style = Action.Style.DEFAULT;
                }
            } else {
                style = Action.Style.DEFAULT;
            }
        }
    }

}
