/*
 * Gson TypeToken subclass capturing List<SmcsNotification.SlotData>, so the element type survives
 * erasure for deserialization.
 */
package com.samsung.android.bixby.assistanthome.promotion.promotionRepository.utils;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.assistanthome.promotion.promotionRepository.vo.SmcsNotification;

import java.util.List;

class McsUtils$1 extends TypeToken<List<SmcsNotification.SlotData>> {
    public McsUtils$1() {
    }
}
