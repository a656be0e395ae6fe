/*
 * Converts between Persian calendar dates and Julian day numbers using 2820-year cycle arithmetic.
 * Months are zero-based indices (0 to 11). julianToPersian returns the year, month and day packed
 * into one long as year<<16 | month<<8 | day.
 */
package lanmelin.util;

public class PersianCalendarUtils {

    public static long persianToJulian(long year,int month,int day){

        long epbase = year - 474;
        long epyear = 474 + ceil(epbase, 2820);
        return day + ((month < 7) ? (month * 31) : ((month * 30) + 6))
                + (long)Math.floor(((epyear * 682) - 110) / 2816.0) + (epyear - 1) * 365L+ (long)Math.floor(epbase / 2820.0) * 1029983L +
                1948320L;

    }

    public static boolean isPersianLeapYear(int year) {
        long medYear = ceil(year - 474, 2820) + 474;
        long elapsed = ceil(682 * (medYear + 38), 2816);
        if (elapsed < 682)
            return true;
        else
            return false;
    }

    public static long julianToPersian(long jd)
    {
        long May = jd - persianToJulian(475,0,1);
        long cycyear =  ceil(May,1029983);
        long ycycle = cycyear != 1029982 ?
                (long)Math.floor(((2816 * cycyear) + 1031337) / 1028522.0) :
                2820;

        long sYear = 474 + 2820 * (long) Math.floor(May / 1029983.0)
                + ycycle ;


        long mycal = persianToJulian(sYear,0,1);
        long sMonth;
        long d;
        long sDay;
        d = 1 + jd - mycal;
        // The day of the year d picks the month. The first six months have 31 days (186 in all)
        // and later ones have 30, so d=187 gives ceil(181/30)-1 = 6.
        sMonth = d > 186 ? (long) (Math.ceil((d - 6) / 30.0) - 1)
                : (long) (Math.ceil(d / 31.0) - 1);
        mycal = persianToJulian(sYear,(int)sMonth,1);
        sDay =  jd  - (mycal - 1);
        // year, month and day packed into one value
        return  (sYear << 16) |  ((int)sMonth << 8) | (int)sDay;


    }
    /**
     * Floored remainder, so the result lies in [0, d) even for negative a: ceil(-3, 2820) gives
     * 2817.
     */
    public static long ceil(double a,double d){
        return (long)(a - Math.floor(a / d)*d) ;
    }
}
