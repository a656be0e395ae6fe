/*
 * Shows a title-less dialog holding a Persian date picker and one button that closes it. onCreate
 * loads two fonts from assets, inflates the layout and stores the picker in a static field.
 * getChangDate then attaches a listener to that picker, which writes the year, month and day into
 * a given TextView whenever the date changes. Because the picker and the fonts are static,
 * getChangDate works only after a dialog's onCreate has run, and each new dialog replaces the
 * views held from an earlier one.
 */
package valderix.rozaneh.MyCustomDialog;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import lanmelin.PersianDatePicker;

public class CustomDialog extends Dialog implements android.view.View.OnClickListener {


    public static String date1;

    public static PersianDatePicker pd;

    public Activity c;
    public Dialog d;
    public Button yes, no;
    public TextView t;

    public static Typeface font;
    public static Typeface fontTitrs;

    public CustomDialog(Activity a) {
        super(a);
        c = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            // Font files are named by GetData fields and read from the assets font folder; an
            // exception here is swallowed and skips the remaining setup, leaving pd and the button
            // unset.
            font = Typeface.createFromAsset(getContext().getAssets(), "font" + "/" + GetData.kodak + ".ttf");

            fontTitrs = Typeface.createFromAsset(getContext().getAssets(), "font" + "/" + GetData.Titrs + ".ttf");
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.mycustom_dialogpersiandate);
            yes = (Button) findViewById(R.id.btndate);

            yes.setOnClickListener(this);


            pd = (PersianDatePicker) findViewById(R.id.Pdcustom);

            yes.setTypeface(font);
            yes.setTextSize(13.0f);

        } catch (Exception e) {
        }


    }


    public static TextView getChangDate(final TextView tv) {
        // Any earlier listener on the picker is replaced, so only the most recently passed
        // TextView is updated.
        date1 = null;
        pd.setOnDateChangedListener(new PersianDatePicker.OnDateChangedListener() {

            public void onDateChanged(int newYear, int newMonth, int newDay) {
                try {
                    tv.setText(pd.getDisplayPersianDate().getPersianYear() + "/" + pd.getDisplayPersianDate().getPersianMonth() + "/" + pd.getDisplayPersianDate().getPersianDay());

                } catch (Exception e) {
                }

            }
        });

        return tv;

    }

    @Override
    public void onClick(View v) {

        // Every click, including one on the date button, dismisses the dialog.
        switch (v.getId()) {


            default:
                dismiss();
                break;
        }

    }

    public CustomDialog(Context context) {
        super(context);
    }


}
