package com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel;

import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.marketplace.report.CopyrightReportFragment;
import com.samsung.android.bixby.assistanthome.marketplace.report.ReportContentFragment;
import com.samsung.android.bixby.assistanthome.marketplace.report.SimpleReportFragment;

public enum ReportType {
    /**
     * This is the only type with its own view. submitReport likewise gives it the only separate
     * branch, and every other type uses SimpleReportFragment.
     */
    COPYRIGHT_INFRINGEMENT("COPYRIGHT_INFRINGEMENT", R.string.assi_home_report_copyright_infringement, CopyrightReportFragment.class),
    SEXUAL_CONTENT("SEXUAL_CONTENT", R.string.assi_home_report_sexual_content, SimpleReportFragment.class),
    VIOLENCE("VIOLENCE", R.string.assi_home_report_violence, SimpleReportFragment.class),
    INSULTING_CONTENT("INSULTING_CONTENT", R.string.assi_home_report_insulting_content, SimpleReportFragment.class),
    REPULSIVE_CONTENT("REPULSIVE_CONTENT", R.string.assi_home_report_replusive_content, SimpleReportFragment.class),
    ADVERTISING("ADVERTISING", R.string.assi_home_report_advertising, SimpleReportFragment.class),
    OTHER("OTHER", R.string.assi_home_report_other, SimpleReportFragment.class);

    /**
     * For each constant the tag equals its name, so it is the value the report calls receive.
     */
    public final String tag;
    /**
     * String resource used to label this type.
     */
    public final int resId;
    /**
     * The bound keeps the form class a ReportContentFragment subclass.
     */
    public final Class<? extends ReportContentFragment> classOfContentView;

    ReportType(String tag, int resId, Class<? extends ReportContentFragment> classOfContentView) {
        this.tag = tag;
        this.resId = resId;
        this.classOfContentView = classOfContentView;
    }
}
