package saman.zamani.persiandate;

import java.util.Calendar;

/**
 * Stand-in for the PersianDate library, which no registry serves: a moment in time with its
 * Persian (Solar Hijri) year, month and day, converted from the Gregorian calendar.
 */
public class PersianDate {

    private static final String[] DAY_NAMES =
            {"یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};
    static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Calendar calendar = Calendar.getInstance();
    private int shYear;
    private int shMonth;
    private int shDay;

    /** Now. */
    public PersianDate() {
        fromGregorian();
    }

    public PersianDate(long millis) {
        calendar.setTimeInMillis(millis);
        fromGregorian();
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public PersianDate setShYear(int year) {
        shYear = year;
        toGregorian();
        return this;
    }

    public PersianDate setShMonth(int month) {
        shMonth = month;
        toGregorian();
        return this;
    }

    public PersianDate setShDay(int day) {
        shDay = day;
        toGregorian();
        return this;
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public String dayName() {
        return DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public String monthName() {
        return MONTH_NAMES[shMonth - 1];
    }

    private void fromGregorian() {
        int[] persian = toPersian(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        shYear = persian[0];
        shMonth = persian[1];
        shDay = persian[2];
    }

    private void toGregorian() {
        int[] gregorian = toGregorian(shYear, shMonth, shDay);
        calendar.set(gregorian[0], gregorian[1] - 1, gregorian[2]);
    }

    /** Days from a fixed epoch to the Gregorian date (month 1 to 12). */
    private static long gregorianDays(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long m = month <= 2 ? month + 12 : month;
        return 365 * y + Math.floorDiv(y, 4) - Math.floorDiv(y, 100) + Math.floorDiv(y, 400)
                + (153 * (m - 3) + 2) / 5 + day;
    }

    /** The Persian year, month (1 to 12) and day of a Gregorian date. */
    public static int[] toPersian(int year, int month, int day) {
        long days = gregorianDays(year, month, day);
        int persianYear = year - 621;
        if (days < nowruz(persianYear)) {
            persianYear--;
        }
        long dayOfYear = days - nowruz(persianYear);
        int persianMonth = dayOfYear < 186 ? (int) (dayOfYear / 31) + 1 : (int) ((dayOfYear - 186) / 30) + 7;
        int persianDay = (int) (dayOfYear < 186 ? dayOfYear % 31 : (dayOfYear - 186) % 30) + 1;
        return new int[]{persianYear, persianMonth, persianDay};
    }

    /** The Gregorian year, month (1 to 12) and day of a Persian date. */
    public static int[] toGregorian(int year, int month, int day) {
        long days = nowruz(year) + (month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
        Calendar march = Calendar.getInstance();
        march.clear();
        march.set(year + 621, Calendar.MARCH, 1);
        march.add(Calendar.DAY_OF_MONTH, (int) (days - gregorianDays(year + 621, 3, 1)));
        return new int[]{march.get(Calendar.YEAR), march.get(Calendar.MONTH) + 1, march.get(Calendar.DAY_OF_MONTH)};
    }

    /** Day number of 1 Farvardin of the Persian year, counted from 1 Farvardin 1403 (20 March 2024). */
    private static long nowruz(int persianYear) {
        long days = gregorianDays(2024, 3, 20);
        for (int y = 1403; y < persianYear; y++) {
            days += leap(y) ? 366 : 365;
        }
        for (int y = 1402; y >= persianYear; y--) {
            days -= leap(y) ? 366 : 365;
        }
        return days;
    }

    /** The 33-year arithmetic rule of leap years. */
    static boolean leap(int persianYear) {
        return Math.floorMod(25 * persianYear + 11, 33) < 8;
    }
}
