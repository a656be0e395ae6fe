/*
 * Checks Persian calendar conversion by the PersianDate library at fixed Gregorian dates. It also
 * checks that turning the month wheel in CustomDialog's date picker writes the chosen date into a
 * bound TextView.
 */
package valderix.rozaneh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;
import valderix.rozaneh.MyCustomDialog.CustomDialog;

public class PersianDateTest extends AppTest {

    private static PersianDate on(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        // The month is turned to Calendar's zero-based form, so 3 becomes 2 for March. Noon keeps
        // a time zone offset from moving the date to another day.
        date.set(year, month - 1, day, 12, 0);
        return new PersianDate(date.getTimeInMillis());
    }

    @Test
    public void knownGregorianDatesHaveTheirPersianDates() {
        PersianDateFormat format = new PersianDateFormat("Y/m/d");
        assertEquals("1403/01/01", format.format(on(2024, 3, 20)));
        // 20 March 2025 falls on the thirtieth of the last month of 1403, and the year changes
        // only on the next day.
        assertEquals("1403/12/30", format.format(on(2025, 3, 20)));
        assertEquals("1404/01/01", format.format(on(2025, 3, 21)));
        assertEquals("1405/09/26", format.format(on(2026, 12, 17)));
        assertEquals("26 آذر 1405", new PersianDateFormat("j F Y").format(on(2026, 12, 17)));
        assertEquals("پنجشنبه", on(2026, 12, 17).dayName());
    }

    @Test
    public void thePickerInTheDateDialogWritesTheChosenDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomDialog dialog = new CustomDialog(activity);
        dialog.show();
        TextView field = new TextView(activity);
        CustomDialog.getChangDate(field);
        // The picker's wheels sit in the static CustomDialog.pd, and child 1 is the month wheel.
        LinearLayout wheels = CustomDialog.pd;
        NumberPicker month = (NumberPicker) wheels.getChildAt(1);
        month.setValue(7);
        // NumberPicker tells its listener only of a user's turn; this is that call
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(month, "notifyChange",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 6),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 7));
        PersianDate today = new PersianDate();
        // The day is capped at 30 because month 7 has only 30 days, so a today of day 31 is
        // written as 30. The month is written unpadded as 7.
        assertEquals(today.getShYear() + "/7/" + Math.min(today.getShDay(), 30), field.getText().toString());
    }
}
