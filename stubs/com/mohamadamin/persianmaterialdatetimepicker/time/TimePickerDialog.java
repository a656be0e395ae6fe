package com.mohamadamin.persianmaterialdatetimepicker.time;

/**
 * Stand-in for the Persian date picker library's time dialog: only its listener is used here.
 */
public class TimePickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }
}
