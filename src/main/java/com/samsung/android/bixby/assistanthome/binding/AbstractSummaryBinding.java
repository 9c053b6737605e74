package com.samsung.android.bixby.assistanthome.binding;

/**
 * Base for summary layouts: a root layout holding time, title and subtitle views. Subclasses
 * implement the three text setters.
 */
public abstract class AbstractSummaryBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView subtitleView;

    public final android.widget.TextView titleView;

    protected java.lang.String subtitleText;
    protected java.lang.String titleText;
    public final android.widget.TextView timeView;
    protected java.lang.String timeText;

    /**
     * The constructor takes the views in the order root, time, title, subtitle, which differs
     * from the field order. Callers must pass them in parameter order.
     */
    protected AbstractSummaryBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView timeView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    public abstract void setSubtitleText(java.lang.String SubtitleText);

    public abstract void setTitleText(java.lang.String TitleText);

    public abstract void setTimeText(java.lang.String TimeText);
}
