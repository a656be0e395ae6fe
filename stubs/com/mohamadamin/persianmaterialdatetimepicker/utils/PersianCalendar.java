package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import saman.zamani.persiandate.PersianDate;

/**
 * Stand-in for the Persian date picker library's calendar, which no registry serves: now, with
 * its Persian year, month (0 to 11, as the picker takes it) and day.
 */
public class PersianCalendar extends GregorianCalendar {

    public int getPersianYear() {
        return persian()[0];
    }

    public int getPersianMonth() {
        return persian()[1] - 1;
    }

    public int getPersianDay() {
        return persian()[2];
    }

    private int[] persian() {
        return PersianDate.toPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }
}
