/*
 * Yes/no message shown as a support DialogFragment. onCreateView inflates its layout, loads two
 * asset fonts and styles the caption, body and buttons. When the caller has set varMessage to 1
 * before the view is created, it fills in a success message with success colours and an icon. Yes
 * only dismisses. No sets varbutoon to 1, disables the check-list view and insert button held
 * statically by tab_list_shakhes_part_abzar_fragment, switches that fragment's tab host to tab
 * index 4, and then dismisses.
 */
package valderix.rozaneh.message;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.tab_list_shakhes.tab_list_shakhes_part_abzar_fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class dfragment_Message_YesNo extends DialogFragment {

    public Activity c;
    public Dialog d;
    public static Typeface font, fontTitrs;
    public String MessageTitle = "";
    public Button yes;
    public Button no;
    public ImageView Img_Message_Logo;
    public TextView t;
    public TextView TV_Message_Name;
    public TextView TV_Message_Caption;
    /**
     * Read once in onCreateView; only the value 1 changes the content, and any other value keeps
     * the layout's defaults.
     */
    public int varMessage;
    public LinearLayout LinearLayout_Message_Caption = null;
    public StringBuilder sb;
    /**
     * Set to 1 when No is pressed; nothing in this class resets it.
     */
    public int varbutoon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.mycistom_yesno_dfragment, container, false);
        // Setup exceptions are printed and swallowed, so the view is still returned even if
        // styling stopped partway.
        try {
            font = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.Titrs + ".ttf");

            TV_Message_Name = (TextView) rootView.findViewById(R.id.TV_Message_Name_YesNo);
            TV_Message_Caption = (TextView) rootView.findViewById(R.id.TV_Message_Caption_yesno);
            no = (Button) rootView.findViewById(R.id.btnMessaheyesno_no);
            yes = (Button) rootView.findViewById(R.id.btnMessaheyesno_yes);
            LinearLayout_Message_Caption = (LinearLayout) rootView.findViewById(R.id.LinearLayout_Message_Caption);
            Img_Message_Logo = (ImageView) rootView.findViewById(R.id.Img_Message_Logo);


            TV_Message_Caption.setTypeface(fontTitrs);
            TV_Message_Caption.setTextSize(20);
            TV_Message_Caption.setText(saman.zamani.persiandate.R.string.app_name);
            TV_Message_Caption.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark, getContext().getResources().newTheme()));

            TV_Message_Name.setTypeface(font);
            TV_Message_Name.setTextSize(18);

            yes.setTypeface(fontTitrs);
            yes.setTextSize(15);
            no.setTypeface(fontTitrs);
            no.setTextSize(15);

            MessageTitle = getString(R.string.app_name);
            // getDialog() is non-null only when the fragment is shown as a dialog rather than
            // embedded as a plain fragment.
            getDialog().setTitle(MessageTitle);

            if (varMessage == 1) {
                yes.setText("قبول");

                sb = new StringBuilder();
                sb.append(" کاربر گرامی");
                sb.append("\n");
                sb.append("اطلاعات با موفقیت ثبت گردید");
                sb.append("\n");
                sb.append("آیا اطلاعات جدیدی نیاز به ثبت می باشد؟");

                TV_Message_Name.setText(sb.toString());
                // Color.parseColor takes #RRGGBB; here it is a fixed green for the caption bar.
                LinearLayout_Message_Caption.setBackgroundColor(Color.parseColor("#66BC6A"));
                Img_Message_Logo.setBackgroundResource(R.drawable.toast_success_icon);
                yes.setBackgroundResource(R.drawable.buttom_style_success);

            }

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // This listener runs at click time, outside the try block. The static fields of
            // tab_list_shakhes_part_abzar_fragment must already be set, or the click throws.
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    varbutoon = 1;
                    tab_list_shakhes_part_abzar_fragment.listView_Entebagh_CheckList.setEnabled(false);
                    tab_list_shakhes_part_abzar_fragment.Btn_Insert_Entebagh_CHEKLIST.setEnabled(false);
                    // Tab indices are zero-based, so 4 selects the fifth tab.
                    tab_list_shakhes_part_abzar_fragment.tabHost.setCurrentTab(4);
                    dismiss();

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }
}
