package com.samsung.android.bixby.assistanthome.binding;

/**
 * Base for summary layouts with title, subtitle, footer and time views. Subclasses implement the
 * three text setters.
 */
public abstract class AbstractSummaryBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView footerView;

    public final android.widget.TextView subtitleView;

    public final android.widget.TextView titleView;

    protected java.lang.String subtitleText;
    protected java.lang.String titleText;
    public final android.widget.LinearLayout timeView;
    protected java.lang.String timeText;

    /**
     * The constructor takes the views in the order time, title, subtitle, footer, which differs
     * from the field order. Callers must pass them in parameter order.
     */
    protected AbstractSummaryBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.LinearLayout timeView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView footerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    public abstract void setSubtitleText(java.lang.String SubtitleText);

    public abstract void setTitleText(java.lang.String TitleText);

    public abstract void setTimeText(java.lang.String TimeText);
}
