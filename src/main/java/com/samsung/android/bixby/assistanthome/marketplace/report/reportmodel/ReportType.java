package com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel;

import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.marketplace.report.CopyrightReportContentView;
import com.samsung.android.bixby.assistanthome.marketplace.report.ReportContentView;
import com.samsung.android.bixby.assistanthome.marketplace.report.SimpleReportContentView;

/**
 * Each constant pairs a server tag with a label resource and the content view class that fills it.
 */
public enum ReportType {
    /**
     * This is the only type with its own view. submitReport likewise gives it the only separate
     * branch, and every other type uses SimpleReportContentView.
     */
    COPYRIGHT_INFRINGEMENT("COPYRIGHT_INFRINGEMENT", R.string.assi_home_report_copyright_infringement, CopyrightReportContentView.class),
    SEXUAL_CONTENT("SEXUAL_CONTENT", R.string.assi_home_report_sexual_content, SimpleReportContentView.class),
    VIOLENCE("VIOLENCE", R.string.assi_home_report_violence, SimpleReportContentView.class),
    INSULTING_CONTENT("INSULTING_CONTENT", R.string.assi_home_report_insulting_content, SimpleReportContentView.class),
    REPULSIVE_CONTENT("REPULSIVE_CONTENT", R.string.assi_home_report_replusive_content, SimpleReportContentView.class),
    ADVERTISING("ADVERTISING", R.string.assi_home_report_advertising, SimpleReportContentView.class),
    OTHER("OTHER", R.string.assi_home_report_other, SimpleReportContentView.class);

    /**
     * The tag matches the constant name. It is sent as reportText and as the report tag.
     */
    public final String tag;
    public final int resId;
    public final Class<? extends ReportContentView> classOfContentView;

    ReportType(String tag, int resId, Class<? extends ReportContentView> classOfContentView) {
        this.tag = tag;
        this.resId = resId;
        this.classOfContentView = classOfContentView;
    }
}
