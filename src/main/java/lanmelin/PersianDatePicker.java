/*
 * Builds a row of three NumberPicker wheels in the order day, month, year, each set to today's
 * Persian date from PersianCalendar. All three wheels share one change handler. It first trims the
 * day wheel to the length of the shown month and year through limitDays, then reports the three
 * values to the listener, so the day it reports is already clamped. getDisplayPersianDate reads
 * the same three wheels back into a PersianCalendar.
 */
package lanmelin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import lanmelin.util.PersianCalendar;
import lanmelin.util.PersianCalendarUtils;

/**
 * Picks a Persian date on three wheels (day, month, year), starting at today. Every turn of a
 * wheel tells the OnDateChangedListener the date now shown.
 */
public class PersianDatePicker extends LinearLayout {

    /**
     * There are twelve names, one for each value of the month wheel's 1 to 12 range;
     * setDisplayedValues needs exactly as many entries as that range holds.
     */
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public interface OnDateChangedListener {
        void onDateChanged(int newYear, int newMonth, int newDay);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnDateChangedListener onDateChangedListener;

    public PersianDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        PersianCalendar today = new PersianCalendar(System.currentTimeMillis());
        dayPicker = wheel(context, 1, 31, today.getPersianDay());
        monthPicker = wheel(context, 1, 12, today.getPersianMonth());
        monthPicker.setDisplayedValues(MONTHS);
        // The year wheel covers a range of 101 years centred on today's year.
        yearPicker = wheel(context, today.getPersianYear() - 50, today.getPersianYear() + 50,
                today.getPersianYear());
        // This runs once all three wheels exist, so today's day is checked against the real length
        // of the current month and year.
        limitDays();
    }

    private NumberPicker wheel(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitDays();
                if (onDateChangedListener != null) {
                    onDateChangedListener.onDateChanged(yearPicker.getValue(),
                            monthPicker.getValue(), dayPicker.getValue());
                }
            }
        });
        addView(picker);
        return picker;
    }

    /** The first six months have 31 days, the next five 30, Esfand 29 or 30 in a leap year. */
    private void limitDays() {
        // Returns early while the year wheel is not yet assigned, because the day count depends on
        // the year.
        if (yearPicker == null) {
            return;
        }
        int month = monthPicker.getValue();
        // The || binds inside the second ?:, so the leap-year test only matters past month 11.
        // Example: month 7 gives 30; month 12 gives 30 in a leap year and 29 otherwise.
        int days = month <= 6 ? 31 : month <= 11
                || PersianCalendarUtils.isPersianLeapYear(yearPicker.getValue()) ? 30 : 29;
        // NumberPicker clamps its current value to the new maximum, so a shown day 31 becomes 30
        // when the month turns to 7.
        dayPicker.setMaxValue(days);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        onDateChangedListener = listener;
    }

    public PersianCalendar getDisplayPersianDate() {
        return new PersianCalendar(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }
}
