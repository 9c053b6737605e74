/*
 * Builds native renderer views straight from data objects. setUp gives the singleton inflater an
 * execution scope with a listener that does nothing, which must happen before any view is built.
 * One test counts the rows of a header adapter. The other populates a date form and reads the
 * year, month and day wheels of the resulting DatePicker.
 */
package com.samsung.android.bixby.agent.bixbyview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.bixbyview.data.Form;
import com.samsung.android.bixby.agent.bixbyview.data.Header;
import com.samsung.android.bixby.agent.bixbyview.data.NativeDatePicker;
import com.samsung.android.bixby.agent.bixbyview.data.Section;
import com.samsung.android.bixby.agent.bixbyview.data.Value;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.bixbyview.widget.DatePicker;
import com.samsung.android.bixby.agent.bixbyview.widget.NumberPicker;
import com.samsung.android.bixby.agent.bixbyview.widget.adapter.HeaderAdapter;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The views the native renderer builds for a capsule's results and value prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class CapsuleViewsTest {

    private Context context;

    @Before
    public void setUp() {
        // The application context is used both for the inflater's scope and for building views.
        context = RuntimeEnvironment.getApplication();
        // The dynamic proxy returns null from every listener method. That serves methods returning
        // void or objects; a method returning a primitive would throw when the null is unboxed.
        BixbyViewListener listener = (BixbyViewListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BixbyViewListener.class}, (proxy, method, args) -> null);
        // Gives the singleton inflater its execution scope on a fresh FrameLayout.
        BixbyViewInflater.getInstance(new FrameLayout(context)).onExecutionScope(context, null, null, listener, 480);
    }

    @Test
    public void aHeaderWithThreeSectionsIsShownOnce() {
        // Only titles are set on the sections, which is all the row count depends on here.
        Header header = new Header();
        header.sections = new ArrayList<>();
        for (String title : new String[] {"Flights", "Hotels", "Cars"}) {
            Section section = new Section();
            section.title = title;
            header.sections.add(section);
        }

        // One header row, which lists the three sections.
        assertEquals(1, new HeaderAdapter(header, false).getItemCount());
    }

    @Test
    public void aDateFormOffersOnlyTheDaysBetweenItsLimits() {
        // Limits span from 5 March 2024 to 20 June 2025, and the starting value sits on the lower
        // limit.
        Form form = new Form();
        form.type = "viv.time.Date";
        form.includeYear = true;
        form.minDate = date(2024, Calendar.MARCH, 5);
        form.maxDate = date(2025, Calendar.JUNE, 20);
        form.value = new Value();
        // Value fields hold year, zero-based month and day here: 2024, March as 2, and 5, the same
        // day as minDate.
        form.value.hourYear = 2024;
        form.value.minuteMonth = Calendar.MARCH;
        form.value.secondDay = 5;

        // populate returns the form's view; the picker is found inside it by id.
        View view = NativeDatePicker.getInstance().populate(form, context, "viv.time.Date");

        DatePicker picker = view.findViewById(R.id.date_picker);
        // The year wheel runs from the minDate year to the maxDate year.
        assertEquals(2024, picker.mYearPicker.getMinValue());
        assertEquals(2025, picker.mYearPicker.getMaxValue());
        // The first day offered is the 5th (zero-based on the wheel), not a weekday.
        assertEquals(4, picker.mDayPicker.getMinValue());
        // Each wheel labels its value with that value's own month or day.
        NumberPicker month = picker.mMonthPicker;
        NumberPicker day = picker.mDayPicker;
        // getDisplayedValues is indexed from the wheel's minimum, so value minus minValue picks
        // the current value's label; for the month wheel it must be the month_array entry at index
        // 2, March.
        assertEquals(context.getResources().getStringArray(R.array.month_array)[Calendar.MARCH],
                month.getDisplayedValues()[month.getValue() - month.getMinValue()]);
        // The day wheel's minimum is 4, yet the current day's label reads 5.
        assertEquals("5", day.getDisplayedValues()[day.getValue() - day.getMinValue()]);
    }

    /**
     * Month is zero-based, as in Calendar.
     */
    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including time of day and milliseconds, so the Date is local
        // midnight with nothing left from the current time.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
