/*
 * Holds the four contact values typed into a report form and turns them into a fill state. Items
 * come only from create, which stores all four keys. ReportContactViewHolder later overwrites
 * single fields through setField as the user types. ReportAdapter reads the resulting state
 * through combineStatus, since the item is always tracked.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.item;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.FillState;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ContactReportItem extends ReportItem {

    /**
     * Keyed by field. create puts all four keys, so getInitialStatus finds an entry for each one.
     */
    private final Map<ContactField, String> fields = new HashMap<>();

    public enum ContactField {
        NAME,
        PHONE,
        ADDRESS,
        EMAIL
    }

    /**
     * The constructor is private so every instance is seeded by create. It sets top override and
     * applies all app bar edges.
     */
    private ContactReportItem() {
        super.setTopOverride(true);
        super.setEdge(AppBarMode.All);
    }

    public static ContactReportItem create(String name, String phone, String address, String email) {
        ContactReportItem contactReportItem = new ContactReportItem();

        contactReportItem.setField(ContactField.NAME, name);
        contactReportItem.setField(ContactField.PHONE, phone);
        contactReportItem.setField(ContactField.ADDRESS, address);
        contactReportItem.setField(ContactField.EMAIL, email);
        return contactReportItem;
    }

    @Override
    protected FillState getInitialStatus() {
        // Counts only fields whose text is non-empty. For example, a filled name and email give 2
        // of 4, which FillState.fromCount turns into the item's state.
        int numFilledFields = 0;
        for (ContactField field : ContactField.values()) {
            if (!fields.get(field).isEmpty()) {
                numFilledFields++;
            }
        }
        return FillState.fromCount(ContactField.values().length, numFilledFields);
    }

    public String getField(ContactField field) {
        // Falls back to the empty string when the key was never stored.
        return fields.containsKey(field) ? fields.get(field) : "";
    }

    public void setField(ContactField field, String text) {
        fields.put(field, text);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContactReportItem)) {
            return false;
        }
        ContactReportItem that = (ContactReportItem) obj;
        // Inherited state is compared first, then the whole field map.
        return super.equals(obj) && that.fields.equals(this.fields);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fields);
    }

    @Override
    public Identifiable getIdentifier() {
        return ReportType.CONTACT;
    }

    @Override
    public boolean isStatusTracked() {
        return true;
    }
}
