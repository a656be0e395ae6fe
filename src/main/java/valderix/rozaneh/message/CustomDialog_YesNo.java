/*
 * Two-button yes/no dialog built the same way as the single-button one. onCreate loads asset
 * fonts, inflates the yes/no layout, styles the caption and body, and sets hard-coded Persian
 * labels on both buttons. Its views exist only after show() has triggered onCreate, so callers
 * such as AutoUpdate_Class set TV_Message_Name_YesNo afterwards. Either button only dismisses the
 * dialog.
 */
package valderix.rozaneh.message;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog_YesNo extends Dialog implements
        View.OnClickListener {


    public Activity c;
    public Dialog d;
    public LinearLayout LinearLayout_Message_Caption;
    /**
     * Static, so each instance's onCreate replaces the fonts for all instances.
     */
    public static Typeface font, fontTitrs;
    public TextView TV_MessageYesNo_Caption;
    public ImageView Img_Message_Logo;
    public TextView TV_Message_Name_YesNo;
    public TextView t;
    public Button no, yes;
    public int resualt_Message_YesNo;
    ImageView Img_MessageYesNo_Logo;


    /**
     * Only this constructor records the Activity in c.
     */
    public CustomDialog_YesNo(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception is swallowed, and views assigned after the failing step stay null.
        try {
            font = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.Titrs + ".ttf");
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.mycustom_dialog_yesno);

            LinearLayout_Message_Caption = (LinearLayout) findViewById(R.id.LinearLayout_Message_Caption_yesno);
            Img_Message_Logo = (ImageView) findViewById(R.id.Img_Message_Logo_yesno);
            TV_Message_Name_YesNo = (TextView) findViewById(R.id.TV_Message_Name_YesNo);

            TV_MessageYesNo_Caption = (TextView) findViewById(R.id.TV_Message_Caption_yesno);
            // getColor with a Theme argument needs API level 23 or higher.
            TV_MessageYesNo_Caption.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark, getContext().getResources().newTheme()));
            TV_MessageYesNo_Caption.setTypeface(fontTitrs);
            TV_Message_Name_YesNo.setTypeface(font);
            TV_MessageYesNo_Caption.setTextSize(20);
            TV_Message_Name_YesNo.setTextSize(18);
            TV_MessageYesNo_Caption.setText(saman.zamani.persiandate.R.string.app_name);

            yes = (Button) findViewById(R.id.btnMessaheyesno_yes_);
            yes.setOnClickListener(this);
            no = (Button) findViewById(R.id.btnMessaheyesno_no_);
            no.setOnClickListener(this);

            yes.setTypeface(fontTitrs);
            yes.setTextSize(15);
            no.setTypeface(fontTitrs);
            no.setTextSize(15);

            yes.setText("قبول");
            no.setText("فعلا نه");
        } catch (Exception ex) {

        }
    }

    @Override
    public void onClick(View v) {
        // Only a default case exists, so a click on either button, or on any view, simply
        // dismisses.
        switch (v.getId()) {

            default:
                dismiss();
                break;
        }
    }

    /**
     * Used with a plain Context, as AutoUpdate_Class does; c is left unset.
     */
    public CustomDialog_YesNo(Context context) {
        super(context);
    }
}
