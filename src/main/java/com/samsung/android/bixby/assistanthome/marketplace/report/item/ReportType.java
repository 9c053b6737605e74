/*
 * Maps each report row type to its layout resource and view holder class, and also serves as the
 * widget identifier, whose id is the ordinal. ReportAdapter turns a view type id back into a
 * constant with fromId and builds the holder reflectively from clazz. Every listed holder class
 * therefore needs a constructor that takes a single View.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.item;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.report.widget.ReportContactViewHolder;
import com.samsung.android.bixby.assistanthome.marketplace.report.widget.ReportElectronicSignatureViewHolder;
import com.samsung.android.bixby.assistanthome.marketplace.report.widget.ReportInfringedContentViewHolder;
import com.samsung.android.bixby.assistanthome.marketplace.report.widget.ReportLegalNoticeViewHolder;
import com.samsung.android.bixby.assistanthome.marketplace.report.widget.ReportToolTipViewHolder;
import com.samsung.android.bixby.assistanthome.marketplace.report.widget.ReportViewHolder;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

public enum ReportType implements Identifiable  {
    TOOLTIP(LayoutIds.assistanthome_report_tool_tip_item, ReportToolTipViewHolder.class),
    CONTACT(LayoutIds.assistanthome_report_contact, ReportContactViewHolder.class),
    INFRINGED_CONTENT(LayoutIds.assistanthome_report_infringed_content, ReportInfringedContentViewHolder.class),
    /**
     * Shares its layout and holder with INFRINGED_CONTENT; only the identifier differs.
     */
    INFRINGED_COPYRIGHT(LayoutIds.assistanthome_report_infringed_content, ReportInfringedContentViewHolder.class),
    ELECTRONIC_SIGNATURE(LayoutIds.assistanthome_report_electronic_signature, ReportElectronicSignatureViewHolder.class),
    LEGAL_NOTICE(LayoutIds.assistanthome_report_copyright_legal_notice, ReportLegalNoticeViewHolder.class),
    /**
     * Rendered with the infringed content layout and holder as well.
     */
    SIMPLE_CONTENT(LayoutIds.assistanthome_report_infringed_content, ReportInfringedContentViewHolder.class)
    ;

    public final int layoutResId;
    public final Class<?extends ReportViewHolder> clazz;

    ReportType(int layoutResId, Class<? extends ReportViewHolder> clazz) {
        this.layoutResId = layoutResId;
        this.clazz = clazz;
    }

    @Override
    public int getId() {
        // Ids are ordinals, so reordering or inserting constants changes every id after that
        // point. fromId relies on the same ordinals.
        return ordinal();
    }

    public static ReportType fromId(int id) {
        // Returns null for any id outside 0 to values().length - 1, for example -1 or 7 with the
        // seven constants here.
        return (id >= 0 && ReportType.values().length > id) ? ReportType.values()[id] : null;
    }
}
