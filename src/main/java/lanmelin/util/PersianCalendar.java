/*
 * Holds a Persian year, month and day, given directly or computed from epoch milliseconds. For the
 * milliseconds, the local day in the device's default time zone is turned into a Julian day
 * number, and the value PersianCalendarUtils.julianToPersian returns is unpacked.
 */
package lanmelin.util;

/**
 * A Persian date: year, month (1 to 12) and day, read from a moment by PersianCalendarUtils.
 */
public class PersianCalendar {

    private static final long MILLIS_PER_DAY = 86400000L;
    /** Julian day number of 1 January 1970. */
    private static final long JULIAN_DAY_1970 = 2440588L;

    private final int persianYear;
    private final int persianMonth;
    private final int persianDay;

    public PersianCalendar(long millis) {
        long offset = java.util.TimeZone.getDefault().getOffset(millis);
        // Adding the zone offset puts the day boundary at local midnight, and floorDiv keeps
        // instants before 1970 on the earlier day. Example: millis 0 in a zero-offset zone gives
        // day 0, which is Julian day 2440588.
        long packed = PersianCalendarUtils.julianToPersian(
                Math.floorDiv(millis + offset, MILLIS_PER_DAY) + JULIAN_DAY_1970);
        // The packed value keeps the year above bit 16, a zero-based month in bits 8 to 15 (hence
        // the +1) and the day in the low 8 bits.
        persianYear = (int) (packed >> 16);
        persianMonth = (int) ((packed >> 8) & 0xff) + 1;
        persianDay = (int) (packed & 0xff);
    }

    /**
     * The three values are stored as given, without any range check.
     */
    public PersianCalendar(int persianYear, int persianMonth, int persianDay) {
        this.persianYear = persianYear;
        this.persianMonth = persianMonth;
        this.persianDay = persianDay;
    }

    public int getPersianYear() {
        return persianYear;
    }

    public int getPersianMonth() {
        return persianMonth;
    }

    public int getPersianDay() {
        return persianDay;
    }
}
