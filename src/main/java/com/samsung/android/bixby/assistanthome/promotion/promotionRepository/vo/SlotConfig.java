/*
 * Public-field settings for notification slots; equality and hash code use six of its seven
 * fields, so two configs are compared by value rather than identity.
 */
package com.samsung.android.bixby.assistanthome.promotion.promotionRepository.vo;

import java.util.List;
import java.util.Objects;

public class SlotConfig {
    public String announcementCount;
    public String eventCount;
    public String recallTime;
    public String serviceYN;
    public String promotionUpdateDate;
    public String countryCode;
    public List<String> displayOrder;

    public SlotConfig() {
        // serviceYN starts as N; the other fields start null.
        serviceYN= "N";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (!(o instanceof SlotConfig)) {
            return false;
        } else {
            SlotConfig slotConfig = (SlotConfig)o;
            // displayOrder is left out, so configs differing only in display order are equal; a
            // null field matches only null.
            return Objects.equals(this.announcementCount, slotConfig.announcementCount)
                    && Objects.equals(this.eventCount, slotConfig.eventCount)
                    && Objects.equals(this.recallTime, slotConfig.recallTime)
                    && Objects.equals(this.serviceYN, slotConfig.serviceYN)
                    && Objects.equals(this.promotionUpdateDate, slotConfig.promotionUpdateDate)
                    && Objects.equals(this.countryCode, slotConfig.countryCode);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equals, so equal configs always produce equal hash codes.
        return Objects.hash(this.announcementCount, this.eventCount, this.recallTime, this.serviceYN, this.promotionUpdateDate, this.countryCode);
    }

    @Override
    public String toString() {
        // announcementCount and displayOrder are not printed; null fields show as null.
        return "\t=========\teventCount: " + this.eventCount + "\trecallTime: " + this.recallTime + "\tserviceYN: " + this.serviceYN + "\tpromotionUpdateDate: " + this.promotionUpdateDate + "\tcountryCode: " + this.countryCode;
    }
}
