/*
 * Draws one day cell of the month grid. Every state setter stores its flag and calls refreshLook,
 * which works out the cell's look again from all flags together, so the setters can be called in
 * any order. The day-number text view must be set with setDayOfMonthTextView; until then only the
 * activated state is updated.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One day of the month grid. Its state (selected, range position, today ...) is shown through the
 * day number's color and weight and the cell's activated look.
 */
public class CalendarCellView extends FrameLayout {
    /**
     * Set through setDayOfMonthTextView; null until then, which getDayOfMonthTextView rejects.
     */
    public TextView dayOfMonthTextView;
    public boolean isSelectable;
    public boolean isCurrentMonth;
    public boolean isToday;
    public boolean isHighlighted;
    public boolean isRangeUnavailable;
    public boolean isDeactivated;
    public boolean isSunday;
    /**
     * Never null: setRangeState maps null to NONE.
     */
    public RangeState rangeState = RangeState.NONE;
    /**
     * Text color of marked days (selected or in a range); dayTextColor is used for every other
     * day.
     */
    public int selectedTextColor = Color.WHITE;
    public int dayTextColor = Color.BLACK;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectable(boolean isSelectable) {
        this.isSelectable = isSelectable;
        refreshLook();
    }

    public void setCurrentMonth(boolean isCurrentMonth) {
        this.isCurrentMonth = isCurrentMonth;
        refreshLook();
    }

    public void setToday(boolean isToday) {
        this.isToday = isToday;
        refreshLook();
    }

    public void setRangeState(RangeState rangeState) {
        // Null is turned into NONE, so refreshLook can compare the range state without a null
        // check.
        this.rangeState = rangeState != null ? rangeState : RangeState.NONE;
        refreshLook();
    }

    public void setHighlighted(boolean highlighted) {
        isHighlighted = highlighted;
        refreshLook();
    }

    public void setRangeUnavailable(boolean rangeUnavailable) {
        isRangeUnavailable = rangeUnavailable;
        refreshLook();
    }

    public void setDeactivated(boolean deactivated) {
        isDeactivated = deactivated;
        refreshLook();
    }

    public void setSunday(boolean sunday) {
        isSunday = sunday;
        refreshLook();
    }

    /**
     * Also overrides the platform's selected state, so the day's colors follow selection.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refreshLook();
    }

    public void setDayTextColor(int selectedTextColor, int dayTextColor) {
        this.selectedTextColor = selectedTextColor;
        this.dayTextColor = dayTextColor;
        refreshLook();
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public boolean isDeactivated() {
        return isDeactivated;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
        refreshLook();
    }

    /**
     * Throws rather than return null, so a day view adapter that forgot to set the text view fails
     * at once.
     */
    public TextView getDayOfMonthTextView() {
        if (dayOfMonthTextView == null) {
            throw new IllegalStateException("You have to setDayOfMonthTextView in your custom DayViewAdapter.");
        }
        return dayOfMonthTextView;
    }

    /** Days outside the month, unselectable or deactivated are dimmed; selected days are marked. */
    public void refreshLook() {
        // A day counts as marked when it is selected or has any range position, and the cell's
        // activated state follows that.
        boolean marked = isSelected() || rangeState != RangeState.NONE;
        setActivated(marked);
        // Without a text view there is nothing more to style; the activated state above is still
        // applied.
        if (dayOfMonthTextView == null) {
            return;
        }
        dayOfMonthTextView.setTextColor(marked ? selectedTextColor : dayTextColor);
        // Today's number is bold and all other days are normal weight, whether or not they are
        // marked.
        dayOfMonthTextView.setTypeface(null, isToday ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // Any one of these flags dims the number to 40% opacity; for example, a selectable
        // current-month day that is deactivated is dimmed.
        boolean dimmed = !isCurrentMonth || !isSelectable || isDeactivated || isRangeUnavailable;
        dayOfMonthTextView.setAlpha(dimmed ? 0.4f : 1f);
    }
}
