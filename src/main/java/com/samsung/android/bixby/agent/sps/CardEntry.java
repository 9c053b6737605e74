package com.samsung.android.bixby.agent.sps;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.sps.sdk.card.SpsCardInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Fixed snapshot of one card's type name, id, title and asset URL, taken at construction.
 */
final class CardEntry {
    private final String cardId;
    private final String cardTitle;
    private final String type;
    private final String assetUrl;

    public CardEntry(SpsCardInfo card) {
        // type stays null when getBrand() is null, so name() is only called on a present value.
        if (null != card.getBrand()) {
            this.type = card.getBrand().name();
        } else {
            this.type = null;
        }
        this.cardId = card.getServiceId();
        this.cardTitle = card.getTitle();

        this.assetUrl = parseAssetUrl(card.getJsonAddr());
    }

    private static String parseAssetUrl(String assetJsonString) {
        String assetUrl = null;
        if (!TextUtils.isEmpty(assetJsonString)) {
            try {
                // Expects an array of objects with name and url fields; if no name matches, or
                // the JSON is malformed or not of that shape, the URL stays null.
                JsonArray urlJsonArr = new JsonParser().parse(assetJsonString).getAsJsonArray();

                if (null != urlJsonArr) {
                    for (JsonElement urlJsonObj : urlJsonArr) {
                        String name = urlJsonObj.getAsJsonObject().get("name").getAsString();

                        // The first asset whose name contains 138x90DT supplies the URL
                        if (!TextUtils.isEmpty(name) && name.contains("138x90DT")) {
                            assetUrl = urlJsonObj.getAsJsonObject().get("url").getAsString();
                            break;
                        }
                    }
                }
            } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                LogModule.CoreSvc.errorWithThrowable("CardInfo", "error in parsing asset url json from CardInfo", e);
            }
        }

        return assetUrl;
    }
}
