/*
 * Public-field slot settings: event and announcement counts, recall time, service flag, update
 * date, country code and a display order list. Equality and hash use the same six fields and leave
 * out displayOrder, so two configs that differ only in order are equal.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import java.util.List;
import java.util.Objects;

public class SlotConfig {

    public String eventCount;
    public String announcementCount;
    public String recallTime;
    public String serviceYN = "N";
    public String promotionUpdateDate;
    public String countryCode;
    public List<String> displayOrder;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof SlotConfig)) {
            return false;
        }
        SlotConfig that = (SlotConfig) o;
        // Each field is compared with Objects.equals, which treats two nulls as equal; the negated
        // OR returns true only when all six fields match.
        return !(!Objects.equals(announcementCount, that.announcementCount) ||
                !Objects.equals(eventCount, that.eventCount) ||
                !Objects.equals(recallTime, that.recallTime) ||
                !Objects.equals(serviceYN, that.serviceYN) ||
                !Objects.equals(promotionUpdateDate, that.promotionUpdateDate) ||
                !Objects.equals(countryCode, that.countryCode));
    }

    @Override
    public int hashCode() {
        return Objects.hash(announcementCount, eventCount, recallTime, serviceYN, promotionUpdateDate, countryCode);
    }

    @Override
    public String toString() {
        // Leaves out announcementCount and displayOrder, so two unequal configs can print the same
        // text.
        return "\t=========\t" + "eventCount: " + eventCount +
                "\trecallTime: " + recallTime +
                "\tserviceYN: " + serviceYN +
                "\tpromotionUpdateDate: " + promotionUpdateDate +
                "\tcountryCode: " + countryCode;
    }
}
