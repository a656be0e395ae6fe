/*
 * Single-button message dialog. onCreate loads two asset fonts, inflates the message layout and
 * styles the caption, body text and OK button. Callers construct it with an Activity, call show()
 * so that onCreate runs, and then set text on the public TV_Message_Name. The fonts and the
 * Activity are static, so each new instance overwrites values shared by all instances.
 */
package valderix.rozaneh.message;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.R;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog_Message extends Dialog implements
        View.OnClickListener {

    /**
     * Static, so it holds the Activity of the most recently constructed instance.
     */
    public static Activity c;
    public static Dialog d;
    public Button no, yes;
    public static Typeface font, fontTitrs;
    public LinearLayout LinearLayout_Message_Caption;
    public ImageView Img_Message_Logo;
    public TextView TV_Message_Name;
    public TextView TV_Message_Caption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception here is swallowed, leaving every view field after the failing step null.
        try {
            // Font files are looked up in assets as font/<name>.ttf, with the names taken from
            // GetData.
            font = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.Titrs + ".ttf");

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.mycustom_dialog_message);

            yes = (Button) findViewById(R.id.btnMessahe_ok);
            Img_Message_Logo = (ImageView) findViewById(R.id.Img_Message_Logo);
            LinearLayout_Message_Caption = (LinearLayout) findViewById(R.id.LinearLayout_Message_Caption);

            TV_Message_Caption = (TextView) findViewById(R.id.TV_Message_Caption);
            TV_Message_Name = (TextView) findViewById(R.id.TV_Message_Name);

            yes.setTypeface(fontTitrs);
            // setTextSize(float) uses scaled pixels (sp).
            yes.setTextSize(15);
            TV_Message_Caption.setTypeface(fontTitrs);
            TV_Message_Name.setTypeface(font);

            TV_Message_Caption.setTextSize(20);
            TV_Message_Name.setTextSize(18);

            // This getColor overload taking a Theme needs API level 23 or higher.
            TV_Message_Caption.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark, getContext().getResources().newTheme()));
            TV_Message_Caption.setText(saman.zamani.persiandate.R.string.app_name);
            yes.setOnClickListener(this);
        } catch (Exception ex) {

        }
    }

    public CustomDialog_Message(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMessahe_ok:
                this.dismiss();
                break;
            default:
                break;
        }
        // Runs after the switch as well, so a click on any view dismisses the dialog.
        this.dismiss();
    }
}
