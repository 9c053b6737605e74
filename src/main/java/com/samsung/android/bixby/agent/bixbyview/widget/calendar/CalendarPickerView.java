/*
 * Shows the months between two dates as a vertical list, one MonthView per row, and keeps the
 * user's picked dates in step with it. init sets midnight bounds and fills months, then
 * rebuildCells builds one grid of MonthCellDescriptor per month in cells, at the same index as
 * months and as the adapter positions. A tap reaches onCellClicked through listener, and
 * doSelectDate updates the shared selectedCals and selectedCells lists. notifyDataSetChanged then
 * redraws from the changed cells. FluentInitializer calls must follow init, because init resets
 * the mode and the selection.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A scrolling list of months between a first and a last date, in which the user picks one date,
 * several dates or a range of dates. Set it up through init(...) and the returned
 * FluentInitializer.
 */
public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        /** Only one date can be selected; selecting another unselects the first. */
        SINGLE,
        /** Any number of dates can be selected; selecting one again unselects it. */
        MULTIPLE,
        /** A first and a last date, with every date between them in the range. */
        RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public final MonthAdapter adapter = new MonthAdapter();
    public final List<MonthDescriptor> months = new ArrayList<>();
    /**
     * Indexed like months: each entry holds up to CalendarGridView.WEEK_ROWS weeks of seven cells,
     * including padding days from the neighbouring months.
     */
    public final List<List<List<MonthCellDescriptor>>> cells = new ArrayList<>();
    /**
     * Midnight calendars in the order they were selected; in RANGE mode index 0 is the start and
     * index 1 the end, and getMonthCells reads selected and range flags from this list alone.
     */
    public final List<Calendar> selectedCals = new ArrayList<>();
    /**
     * Cell objects drawn as selected, which in RANGE mode also holds the MIDDLE days, so it can be
     * longer than selectedCals.
     */
    public final List<MonthCellDescriptor> selectedCells = new ArrayList<>();
    public final List<CalendarCellDecorator> decorators = new ArrayList<>();
    /**
     * Handed to every MonthView, so each tap on a day cell ends in onCellClicked.
     */
    public final MonthView.Listener listener = this::onCellClicked;
    public Locale locale = Locale.getDefault();
    public DateFormat monthNameFormat;
    public DateFormat weekdayNameFormat;
    public Calendar minCal;
    public Calendar maxCal;
    public Calendar today;
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    public OnDateSelectedListener dateListener;
    public DayViewAdapter dayViewAdapter = new DefaultDayViewAdapter();
    public int dividerColor = Color.TRANSPARENT;
    public int dayBackgroundResId;
    public boolean displayHeader = true;
    /**
     * Month views built with the current dayViewAdapter, held weakly so discarded views can be
     * collected; setCustomDayView clears it so getView inflates new views instead of reusing ones
     * made by the old adapter.
     */
    private final Set<View> currentDayViewMonths = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Until init runs, months is empty, so the list shows no rows.
     */
    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setAdapter(adapter);
    }

    /**
     * Shows the months from minDate up to (not including) maxDate, titled with monthNameFormat.
     * No date is selected until the initializer says so.
     */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        if (minDate == null || maxDate == null) {
            throw new IllegalArgumentException("minDate and maxDate must be non-null.");
        }
        // Equal dates pass this check: with both on 15 January, the January row appears, but no
        // day in it is selectable, because no day is before the exclusive maxCal.
        if (minDate.after(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate.");
        }
        this.monthNameFormat = monthNameFormat;
        this.weekdayNameFormat = new SimpleDateFormat("EEE", locale);
        today = Calendar.getInstance(locale);
        minCal = Calendar.getInstance(locale);
        maxCal = Calendar.getInstance(locale);
        minCal.setTime(minDate);
        // Dropping the time of day makes the later before/after checks compare whole days; minCal
        // is inclusive and maxCal is exclusive.
        setMidnight(minCal);
        maxCal.setTime(maxDate);
        setMidnight(maxCal);
        // A second init discards the earlier mode and selection without calling dateListener.
        selectionMode = SelectionMode.SINGLE;
        selectedCals.clear();
        selectedCells.clear();
        months.clear();
        // Example: minDate 20 January and maxDate 3 March give counters of 1 January, 1 February
        // and 1 March, all before maxCal, so three months. With maxDate on 1 March, March is left
        // out.
        Calendar monthCounter = Calendar.getInstance(locale);
        monthCounter.setTime(minCal.getTime());
        monthCounter.set(Calendar.DAY_OF_MONTH, 1);
        while (monthCounter.before(maxCal)) {
            Date date = monthCounter.getTime();
            months.add(new MonthDescriptor(monthCounter.get(Calendar.MONTH), monthCounter.get(Calendar.YEAR), date,
                    monthNameFormat.format(date)));
            monthCounter.add(Calendar.MONTH, 1);
        }
        rebuildCells();
        return new FluentInitializer();
    }

    public class FluentInitializer {
        /**
         * The grid is rebuilt, and its selected cells come back from selectedCals alone, so choose
         * the mode before selecting dates so that doSelectDate marks range cells.
         */
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            rebuildCells();
            return this;
        }

        public FluentInitializer withSelectedDate(Date selectedDate) {
            return withSelectedDates(Collections.singletonList(selectedDate));
        }

        /**
         * Dates are applied in list order, and those selectDate rejects are skipped silently; in
         * SINGLE mode only the last accepted date stays selected.
         */
        public FluentInitializer withSelectedDates(List<Date> selectedDates) {
            if (selectedDates != null) {
                for (Date date : selectedDates) {
                    selectDate(date);
                }
            }
            return this;
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    /**
     * The list is copied, and null leaves no decorators; visible months are redrawn through the
     * adapter.
     */
    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators.clear();
        if (decorators != null) {
            this.decorators.addAll(decorators);
        }
        adapter.notifyDataSetChanged();
    }

    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        currentDayViewMonths.clear();
        adapter.notifyDataSetChanged();
    }

    /** Selected dates in order, first to last. */
    public List<Date> getSelectedDates() {
        // Built from selectedCells, so a RANGE selection also returns every MIDDLE day; the sort
        // is needed because the list is in selection order.
        List<Date> dates = new ArrayList<>();
        for (MonthCellDescriptor cell : selectedCells) {
            dates.add(cell.getDate());
        }
        Collections.sort(dates);
        return dates;
    }

    public Date getSelectedDate() {
        // The first entry of selectedCals: the only date in SINGLE mode, the range start in RANGE
        // mode, or the oldest date still selected in MULTIPLE mode.
        return selectedCals.isEmpty() ? null : selectedCals.get(0).getTime();
    }

    /** Scrolls so that the month holding date is shown; a date outside the months does nothing. */
    public void scrollToDate(Date date) {
        // The date is matched by month and year in the picker's locale, and setSelection is posted
        // to the view's queue rather than called at once.
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(date);
        for (int i = 0; i < months.size(); i++) {
            MonthDescriptor month = months.get(i);
            if (month.getMonth() == cal.get(Calendar.MONTH) && month.getYear() == cal.get(Calendar.YEAR)) {
                final int position = i;
                post(() -> setSelection(position));
                return;
            }
        }
    }

    /** Selects date as a tap on it would; returns false when the date cannot be selected. */
    public boolean selectDate(Date date) {
        // findCell only matches current-month cells, so a padding day never counts. This path
        // fires no onDateSelected, though clearOldSelections can still report unselected dates.
        MonthCellDescriptor cell = findCell(date);
        if (cell == null || !cell.isSelectable() || !cell.isCurrentMonth()) {
            return false;
        }
        boolean selected = doSelectDate(cell);
        adapter.notifyDataSetChanged();
        return selected;
    }

    public void onCellClicked(MonthCellDescriptor cell) {
        if (!cell.isSelectable() || !cell.isCurrentMonth()) {
            return;
        }
        Date date = cell.getDate();
        // Read before doSelectDate changes the cell; it is always false in RANGE mode, so a tap
        // there never reports an unselection.
        boolean wasSelected = cell.isSelected() && selectionMode != SelectionMode.RANGE;
        boolean selected = doSelectDate(cell);
        adapter.notifyDataSetChanged();
        if (dateListener != null) {
            // In MULTIPLE mode, re-tapping a selected day makes doSelectDate return false and
            // reports only onDateUnselected. In SINGLE mode, clearOldSelections reports the
            // unselect and the same day is then reported as selected again.
            if (selected) {
                dateListener.onDateSelected(date);
            } else if (wasSelected) {
                dateListener.onDateUnselected(date);
            }
        }
    }

    public boolean doSelectDate(MonthCellDescriptor cell) {
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(cell.getDate());
        setMidnight(cal);
        switch (selectionMode) {
            // Example: tapping the 10th gives [10]; then the 14th gives [10, 14] and a range; then
            // the 12th clears that range and starts a new one at 12. Tapping the 8th after [10]
            // also restarts, at 8.
            case RANGE:
                // A third tap, or a tap before the start, begins a new range.
                if (selectedCals.size() > 1 || (selectedCals.size() == 1 && cal.before(selectedCals.get(0)))) {
                    clearOldSelections();
                }
                break;
            case MULTIPLE:
                if (cell.isSelected()) {
                    cell.setSelected(false);
                    selectedCells.remove(cell);
                    // Removes every calendar for that day, because selectedCals holds calendars,
                    // not the cell.
                    removeCal(cal);
                    return false;
                }
                break;
            case SINGLE:
            default:
                clearOldSelections();
                break;
        }
        cell.setSelected(true);
        selectedCells.add(cell);
        selectedCals.add(cal);
        // The end is never before the start, since an earlier tap clears the old selection. Only
        // the start cell can sit at selectedCells index 0, because clearOldSelections emptied the
        // list first.
        if (selectionMode == SelectionMode.RANGE && selectedCals.size() > 1) {
            Date start = selectedCals.get(0).getTime();
            Date end = selectedCals.get(1).getTime();
            selectedCells.get(0).setRangeState(RangeState.FIRST);
            cell.setRangeState(RangeState.LAST);
            for (List<List<MonthCellDescriptor>> month : cells) {
                for (List<MonthCellDescriptor> week : month) {
                    for (MonthCellDescriptor day : week) {
                        // Days strictly between the ends, across month boundaries, become MIDDLE;
                        // unselectable days and padding days are skipped and stay out of the
                        // range.
                        if (day.isCurrentMonth() && day.getDate().after(start) && day.getDate().before(end)
                                && day.isSelectable()) {
                            day.setSelected(true);
                            day.setRangeState(RangeState.MIDDLE);
                            selectedCells.add(day);
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Every selected cell, MIDDLE days included, gets its flags reset; the listener hears of each
     * one except in RANGE mode.
     */
    public void clearOldSelections() {
        for (MonthCellDescriptor cell : selectedCells) {
            cell.setSelected(false);
            cell.setRangeState(RangeState.NONE);
            if (dateListener != null && selectionMode != SelectionMode.RANGE) {
                dateListener.onDateUnselected(cell.getDate());
            }
        }
        selectedCells.clear();
        selectedCals.clear();
    }

    public void removeCal(Calendar cal) {
        // Walking backwards lets remove(i) drop every match without skipping the element after a
        // removed one.
        for (int i = selectedCals.size() - 1; i >= 0; i--) {
            if (sameDate(selectedCals.get(i), cal)) {
                selectedCals.remove(i);
            }
        }
    }

    /**
     * A linear scan over every cell, reusing one Calendar for each cell date; it returns null for
     * a date outside all shown months.
     */
    public MonthCellDescriptor findCell(Date date) {
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(date);
        Calendar cellCal = Calendar.getInstance(locale);
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> week : month) {
                for (MonthCellDescriptor cell : week) {
                    cellCal.setTime(cell.getDate());
                    if (cell.isCurrentMonth() && sameDate(cellCal, cal)) {
                        return cell;
                    }
                }
            }
        }
        return null;
    }

    /**
     * selectedCells is emptied first so it holds no cells from the discarded grids; getMonthCells
     * adds the new selected cells.
     */
    public void rebuildCells() {
        cells.clear();
        selectedCells.clear();
        for (MonthDescriptor month : months) {
            cells.add(getMonthCells(month));
        }
        adapter.notifyDataSetChanged();
    }

    /** Six weeks of seven days starting on the locale's first day of the week. */
    public List<List<MonthCellDescriptor>> getMonthCells(MonthDescriptor month) {
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(month.getDate());
        List<List<MonthCellDescriptor>> weeks = new ArrayList<>();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Example: with Sunday (1) as the first weekday and a month starting on Wednesday (4), the
        // offset is -3. With Monday (2) first and a month starting on Sunday (1), 1 becomes -6, so
        // the grid opens six days back.
        int offset = cal.getFirstDayOfWeek() - cal.get(Calendar.DAY_OF_WEEK);
        if (offset > 0) {
            offset -= 7;
        }
        cal.add(Calendar.DATE, offset);
        // Rows continue while the cursor has not passed the month and fewer than WEEK_ROWS rows
        // exist. For a December grid, the next January has month 0, which passes the month test,
        // so the year test ends the loop. For a January grid that starts in December, the earlier
        // year keeps it going.
        while ((cal.get(Calendar.MONTH) < month.getMonth() + 1 || cal.get(Calendar.YEAR) < month.getYear())
                && cal.get(Calendar.YEAR) <= month.getYear() && weeks.size() < CalendarGridView.WEEK_ROWS) {
            List<MonthCellDescriptor> week = new ArrayList<>();
            weeks.add(week);
            for (int c = 0; c < 7; c++) {
                Date date = cal.getTime();
                // Padding days from the neighbouring months are never current, so they can be
                // neither selected nor selectable.
                boolean isCurrentMonth = cal.get(Calendar.MONTH) == month.getMonth();
                boolean isSelected = isCurrentMonth && containsDate(selectedCals, cal);
                boolean isSelectable = isCurrentMonth && !cal.before(minCal) && cal.before(maxCal);
                boolean isToday = sameDate(cal, today);
                RangeState rangeState = RangeState.NONE;
                // The first calendar in selection order is FIRST, the last is LAST, and any other
                // selected day is MIDDLE.
                if (isSelected && selectionMode == SelectionMode.RANGE && selectedCals.size() > 1) {
                    if (sameDate(cal, selectedCals.get(0))) {
                        rangeState = RangeState.FIRST;
                    } else if (sameDate(cal, selectedCals.get(selectedCals.size() - 1))) {
                        rangeState = RangeState.LAST;
                    } else {
                        rangeState = RangeState.MIDDLE;
                    }
                }
                MonthCellDescriptor cell = new MonthCellDescriptor(date, isCurrentMonth, isSelectable, isSelected,
                        isToday, false, cal.get(Calendar.DAY_OF_MONTH), rangeState,
                        cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
                // Keeps selectedCells listing the same cells that carry isSelected in the new
                // grid.
                if (isSelected) {
                    selectedCells.add(cell);
                }
                week.add(cell);
                cal.add(Calendar.DATE, 1);
            }
        }
        return weeks;
    }

    /**
     * Changes the calendar in place and clears only the time fields; the date stays as it was.
     */
    public static void setMidnight(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Year and day of year are compared, so times of day are ignored; a null other gives false,
     * but cal must not be null.
     */
    public static boolean sameDate(Calendar cal, Calendar other) {
        return other != null && cal.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean containsDate(List<Calendar> cals, Calendar cal) {
        for (Calendar selected : cals) {
            if (sameDate(cal, selected)) {
                return true;
            }
        }
        return false;
    }

    public class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView monthView = (MonthView) convertView;
            // A view is reused only if it was built with the current dayViewAdapter; a reused view
            // takes the current decorators.
            if (monthView == null || !currentDayViewMonths.contains(monthView)) {
                monthView = MonthView.create(parent, LayoutInflater.from(getContext()), weekdayNameFormat, listener,
                        Calendar.getInstance(locale), dividerColor, dayBackgroundResId, displayHeader, decorators,
                        locale, dayViewAdapter);
                currentDayViewMonths.add(monthView);
            } else {
                monthView.setDecorators(decorators);
            }
            // Each call binds the row to the month and the grid at its position, so a recycled
            // view shows fresh data.
            monthView.init(months.get(position), cells.get(position), false, null, null, new ArrayList<>());
            return monthView;
        }
    }
}
