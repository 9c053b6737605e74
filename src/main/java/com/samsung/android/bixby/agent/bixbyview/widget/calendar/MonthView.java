/*
 * Builds one month of a calendar widget. create inflates the month layout, passes styling to the
 * inner grid, fills the seven weekday headers, and stores the listener and decorators. init then
 * fills up to six week rows from cell descriptors. In the grid, child 0 is the weekday header row
 * and children 1 to 6 are the week rows of seven cells each. A right-to-left locale, detected from
 * the locale's own display name, mirrors both the header order and the cell order.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.nativerenderer.R;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Renders a single month view. */
public class MonthView extends LinearLayout {
    /**
     * Handed to every week row in init, so that clicks in a row reach the owner.
     */
    public Listener listener;
    public TextView title;
    public CalendarGridView grid;
    /**
     * Set in create and read by init to format day numbers, so create must run before init.
     */
    public Locale locale;
    /**
     * Set in create; when true, headers and cells are laid out right to left.
     */
    public boolean isRtl;
    /**
     * Applied to each cell at the end of init, after its state is set, so a decorator can override
     * that state; null means none.
     */
    public List<CalendarCellDecorator> decorators;

    public static MonthView create(ViewGroup parent, LayoutInflater inflater, DateFormat headerDateFormat, Listener listener, Calendar displayCalendar, int dividerColor, int dayBackgroundResId, boolean displayHeader, List<CalendarCellDecorator> decorators, Locale locale, DayViewAdapter adapter) {
        // grid is bound in onFinishInflate during this inflation, so the setters below can forward
        // to it.
        final MonthView view = (MonthView) inflater.inflate(R.layout.calendar_month, parent, false);
        view.setDayViewAdapter(adapter);
        view.setDividerColor(dividerColor);
        view.setDisplayHeader(displayHeader);
        // Zero means no custom day background, and the grid keeps its own.
        if (dayBackgroundResId != 0) {
            view.setDayBackground(dayBackgroundResId);
        }

        // Saves the calendar's current day-of-week field, because the loop moves the caller's
        // calendar to each weekday in turn; the field is restored after the loop.
        int firstDayOfWeek = displayCalendar.get(Calendar.DAY_OF_WEEK);
        view.isRtl = isRtl(locale);
        view.locale = locale;
        int firstDayOfWeekInLocale = displayCalendar.getFirstDayOfWeek();
        final CalendarRowView headerRow = (CalendarRowView) view.grid.getChildAt(0);

        // Offset 0 is the leftmost header. With Monday as first day, a left-to-right locale shows
        // Monday to Sunday, and a right-to-left one puts Sunday leftmost.
        for (int offset = 0; offset < 7; offset++) {
            int dayOfWeek = getDayOfWeek(firstDayOfWeekInLocale, offset, view.isRtl);
            displayCalendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            final TextView textView = (TextView) headerRow.getChildAt(offset);

            // Setting DAY_OF_WEEK moves the date within its week, so formatting the time yields
            // that weekday's name in the header format.
            textView.setText(headerDateFormat.format(displayCalendar.getTime()));
        }
        displayCalendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
        headerRow.setVisibility(VISIBLE);
        view.listener = listener;
        view.decorators = decorators;
        return view;
    }

    /**
     * True when the first character of the locale's name, written in that locale, is strongly
     * right-to-left or Arabic right-to-left. For an English locale the name starts with a Latin
     * letter, so the result is false.
     */
    public static boolean isRtl(Locale locale)
    {
        Locale currentLocale = locale;
        String localeName = currentLocale.getDisplayName(currentLocale);
        int dir = Character.getDirectionality(localeName.charAt(0));

        boolean isBiDiScript = dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT || dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
        return isBiDiScript;
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set custom decorators for handling specific dates
     *
     * @param decorators List of custom date decorators
     */
    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
    }

    /**
     * Return the custom decorators currently used
     * @return List of custom date decorators
     */
    public List<CalendarCellDecorator> getDecorators() {
        return decorators;
    }

    /**
     * Binds title and grid once the layout's children exist; before this, grid is null and every
     * grid setter fails.
     */
    @Override public void onFinishInflate() {
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.title);
        grid = (CalendarGridView) findViewById(R.id.calendar_grid);
    }

    /**
     * Rows past cells.size() are hidden. Each visible week should hold seven cells, since a
     * mirrored row reads index 6 - c.
     */
    public void init(MonthDescriptor month, List<List<MonthCellDescriptor>> cells, boolean displayOnly,
                     Typeface titleTypeface, Typeface dateTypeface, ArrayList<Integer> deactivatedRowList) {
        title.setText(month.getLabel());
        title.setPaintFlags(title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        final int numRows = cells.size();
        grid.setNumRows(numRows);
        // Always walks all six week rows, so rows left visible by an earlier call for a longer
        // month are hidden again.
        for (int i = 0; i < 6; i++) {
            // Offset by one to skip the header row at child 0.
            final CalendarRowView weekRow = (CalendarRowView) grid.getChildAt(i + 1);
            weekRow.setListener(listener);
            if (i < numRows) {
                weekRow.setVisibility(VISIBLE);
                List<MonthCellDescriptor> week = cells.get(i);
                for (int c = 0; c < week.size(); c++) {
                    // In right-to-left mode, column 0 shows the week's last cell and column 6 its
                    // first.
                    MonthCellDescriptor cell = week.get(isRtl ? 6 - c : c);
                    CalendarCellView cellView = (CalendarCellView) weekRow.getChildAt(c);
                    NumberFormat numberFormat = NumberFormat.getInstance(locale);
                    String cellDate = numberFormat.format(cell.getValue());
                    // Skips the text update when the shown number already matches.
                    if (!cellView.getDayOfMonthTextView().getText().equals(cellDate)) {
                        cellView.getDayOfMonthTextView().setText(cellDate);
                    }
                    // Days from adjacent months are disabled.
                    cellView.setEnabled(cell.isCurrentMonth());
                    // The check uses the 1-based column position c + 1, boxed to an Integer. A
                    // listed value therefore deactivates that column in every visible week; for
                    // example, 1 deactivates column 0 of each row, which in right-to-left mode
                    // shows the week's last cell.
                    if (deactivatedRowList.contains(c+1)) {
                        // Deactivated cells are never clickable or selected, but keep their other
                        // display state.
                        cellView.setClickable(false);
                        cellView.setSelectable(cell.isSelectable());
                        cellView.setSelected(false);
                        cellView.setCurrentMonth(cell.isCurrentMonth());
                        cellView.setToday(cell.isToday());
                        cellView.setRangeState(cell.getRangeState());
                        cellView.setHighlighted(cell.isHighlighted());
                        cellView.setRangeUnavailable(cell.isUnavailable());
                        cellView.setDeactivated(true);
                        cellView.setSunday(cell.isSunday());
                    } else {
                        // Other cells accept clicks unless the month is display-only.
                        cellView.setClickable(!displayOnly);
                        cellView.setSelectable(cell.isSelectable());
                        cellView.setSelected(cell.isSelected());
                        cellView.setCurrentMonth(cell.isCurrentMonth());
                        cellView.setToday(cell.isToday());
                        cellView.setRangeState(cell.getRangeState());
                        cellView.setHighlighted(cell.isHighlighted());
                        cellView.setRangeUnavailable(cell.isUnavailable());
                        cellView.setDeactivated(false);
                        cellView.setSunday(cell.isSunday());
                    }
                    // The tag carries the descriptor, so a click on the view can be mapped back to
                    // its cell.
                    cellView.setTag(cell);

                    if (decorators != null) {
                        for (CalendarCellDecorator decorator : decorators) {
                            decorator.decorate(cellView, cell.getDate());
                        }
                    }
                }
            } else {
                weekRow.setVisibility(GONE);
            }
        }

        // Null typefaces leave the current ones in place.
        if(titleTypeface != null) {
            this.title.setTypeface(titleTypeface);
        }
        if(dateTypeface != null) {
            this.grid.setTypeface(dateTypeface);
        }
    }

    /**
     * Tests a point in screen coordinates against the grid's visible area on screen. Fractions are
     * truncated to int first, and a point on the right or bottom edge counts as outside.
     */
    public boolean isPositionInsideCalendarGrid(float x, float y) {
        Rect r = new Rect();
        this.grid.getGlobalVisibleRect(r);
        if (r.contains((int)x, (int)y)) {
            return true;
        }
        return false;
    }

    /** Sets the color for the inner horizontal and vertical dividers. */
    public void setDividerColor(int color) {
        grid.setDividerColor(color);
    }

    /** Sets the background drawable for the individual day cells. */
    public void setDayBackground(int resId) {
        grid.setDayBackground(resId);
    }

    public void setDayTextColor(int selectedTextColor, int dayTextColor) {
        grid.setDayTextColor(selectedTextColor, dayTextColor);
    }

    public void setDayViewAdapter(DayViewAdapter adapter) {
        grid.setDayViewAdapter(adapter);
    }

    public void setDisplayHeader(boolean displayHeader)
    {
        grid.setDisplayHeader(displayHeader);
    }

    public void setHeaderTextColor(int textColor, int disabledTextColor) {
        grid.setHeaderTextColor(textColor, disabledTextColor);
    }

    /**
     * Maps a header column to a Calendar weekday constant from 1 to 7, wrapping past Saturday. For
     * firstDayOfWeek 2 and offset 6, index 6 gives ((2 - 1 + 6) % 7) + 1 = 1, Sunday; with isRtl,
     * the same column uses index 0 and gives 2, Monday.
     */
    public static int getDayOfWeek(int firstDayOfWeek, int offset, boolean isRtl) {
        int index = isRtl ? 6 - offset : offset;
        int dayOfWeek = ((firstDayOfWeek - 1 + index) % 7) + 1;
        return dayOfWeek;
    }

    /**
     * Callback for a click on a day cell, receiving that cell's descriptor.
     */
    public interface Listener {
        void handleClick(MonthCellDescriptor cell);
    }
}
