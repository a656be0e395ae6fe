package saman.zamani.persiandate;

/**
 * Stand-in for the PersianDate library's formatter. Pattern letters: Y year, y two-digit year,
 * m month and d day zero-padded, n and j month and day without padding, F month name, l day name,
 * H hour and i minute zero-padded; other characters are copied.
 */
public class PersianDateFormat {

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        StringBuilder text = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'Y': text.append(date.getShYear()); break;
                case 'y': text.append(two(date.getShYear() % 100)); break;
                case 'm': text.append(two(date.getShMonth())); break;
                case 'n': text.append(date.getShMonth()); break;
                case 'd': text.append(two(date.getShDay())); break;
                case 'j': text.append(date.getShDay()); break;
                case 'F': text.append(date.monthName()); break;
                case 'l': text.append(date.dayName()); break;
                case 'H': text.append(two(date.getHour())); break;
                case 'i': text.append(two(date.getMinute())); break;
                default: text.append(c);
            }
        }
        return text.toString();
    }

    private static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
