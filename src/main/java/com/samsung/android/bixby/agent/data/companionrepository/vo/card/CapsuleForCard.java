/*
 * Extends CapsuleBase with the per-device hints shown on a card for a capsule, taken from the JSON
 * "deviceHints" array as DeviceHintForCard objects.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.base.CapsuleBase;

import java.util.List;

public class CapsuleForCard extends CapsuleBase {
    /**
     * Filled only when Gson deserializes the field or setDeviceHintsForCard is called; otherwise
     * it stays null.
     */
    @Expose
    @SerializedName("deviceHints")
    public List<DeviceHintForCard> mDeviceHintsForCard;

    public List<DeviceHintForCard> getDeviceHintsForCard() {
        return mDeviceHintsForCard;
    }

    public void setDeviceHintsForCard(List<DeviceHintForCard> deviceHintsForCard) {
        mDeviceHintsForCard = deviceHintsForCard;
    }
}
