/*
 * Dialog fragment that shows one of eight fixed status messages, picked by the integer varMessage.
 * onCreateView loads two typefaces from assets, with file names taken from GetData. It then
 * inflates the custom message layout and styles the caption, message and button. Finally it sets
 * the message text, header color, icon and button background for the chosen code. The one button
 * closes the dialog, and the static typeface pair is shared by and overwritten for every instance.
 */
package valderix.rozaneh.tab_list_shakhes;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.R;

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

public class DFragment extends DialogFragment {

    public String MessageDFragment = "";
    public String MessageTitle = "";
    /**
     * Read once in onCreateView, so it must be set before the dialog is shown. Values outside 1 to
     * 8 leave the layout's own text, colors and icon.
     */
    public int varMessage;
    public Button dismiss ;
    public static Typeface font;
    public static Typeface fontTitrs;
    public TextView TV_Message_Name ;
    public TextView TV_Message_Caption ;
    public LinearLayout LinearLayout_Message_Caption = null;
    public ImageView Img_Message_Logo ;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        try {

            // The asset path is built as font/<name>.ttf. If the file is missing, this throws, the
            // catch below prints the stack trace and all remaining styling is skipped.
            font = Typeface.createFromAsset(getContext().getAssets(),"font/"+ GetData.kodak+".ttf");
            fontTitrs = Typeface.createFromAsset(getContext().getAssets(),"font/"+GetData.Titrs+".ttf");
            v = inflater.inflate(R.layout.mycustom_dialog_message, container, false);
            TV_Message_Name = (TextView) v.findViewById(R.id.TV_Message_Name);
            TV_Message_Caption = (TextView) v.findViewById(R.id.TV_Message_Caption);
            dismiss = (Button) v.findViewById(R.id.btnMessahe_ok);
            LinearLayout_Message_Caption = (LinearLayout)v.findViewById(R.id.LinearLayout_Message_Caption);



            Img_Message_Logo = (ImageView) v.findViewById(R.id.Img_Message_Logo);

            TV_Message_Caption.setTypeface(fontTitrs);
            TV_Message_Caption.setTextSize(20);
            // The caption text comes from the persiandate library's app_name resource, while the
            // dialog title below uses this app's own app_name.
            TV_Message_Caption.setText(saman.zamani.persiandate.R.string.app_name);


            TV_Message_Name.setTypeface(font);
            TV_Message_Name.setTextSize(18);

            dismiss.setTypeface(fontTitrs);
            dismiss.setTextSize(15);

            MessageTitle = getString(R.string.app_name);
            getDialog().setTitle(MessageTitle);

            // Each branch sets the button label, message, header color, icon and button background
            // together. For example, code 4 gives the warning styling and the message that at
            // least 14 sample parts must be checked per vehicle or motorcycle.
            if(varMessage == 1){

                dismiss.setText("قبول");

                TV_Message_Name.setText("کاربر گرامی اطلاعات با موفقیت ثبت گردید");
                LinearLayout_Message_Caption.setBackgroundColor(Color.parseColor("#66BC6A"));
                Img_Message_Logo.setBackgroundResource(R.drawable.toast_success_icon);
                dismiss.setBackgroundResource(R.drawable.buttom_style_success);

            }else if(varMessage == 2){
                dismiss.setText("متوجه شدم");

                TV_Message_Name.setText("کاربر گرامی اطلاعات با موفقیت ثبت نگردید مجددا اقدام نمایید");
                LinearLayout_Message_Caption.setBackgroundColor(Color.parseColor("#EF524F"));
                Img_Message_Logo.setBackgroundResource(R.drawable.toast_background_error);
                dismiss.setBackgroundResource(R.drawable.buttom_style_error);

            }else if(varMessage == 3){
                dismiss.setText("متوجه شدم");

                TV_Message_Name.setText("کاربر گرامی اطلاعات با موفقیت ثبت نگردید مجددا اقدام نمایید");
                LinearLayout_Message_Caption.setBackgroundColor(Color.parseColor("#EF524F"));
                Img_Message_Logo.setBackgroundResource(R.drawable.toast_background_error);
                dismiss.setBackgroundResource(R.drawable.buttom_style_error);

            }else if(varMessage == 4){
                dismiss.setText("متوجه شدم");

                TV_Message_Name.setText("کاربر گرامی از هر خودرو/موتورسیکلت می بایست حداقل 14 نمونه قطعه کنترل گردد");
                LinearLayout_Message_Caption.setBackgroundColor(Color.parseColor("#FFA921"));
                Img_Message_Logo.setBackgroundResource(R.drawable.toast_warning_icon);
                dismiss.setBackgroundResource(R.drawable.buttom_style_warning);

            }else if(varMessage == 5){
                dismiss.setText("متوجه شدم");

                TV_Message_Name.setText("کاربر گرامی از هر خودرو/موتورسیکلت می بایست حداقل 14 نمونه ابزار کنترل گردد");
                LinearLayout_Message_Caption.setBackgroundColor(Color.parseColor("#FFA921"));
                Img_Message_Logo.setBackgroundResource(R.drawable.toast_warning_icon);
                dismiss.setBackgroundResource(R.drawable.buttom_style_warning);

            }else if(varMessage == 6){
                dismiss.setText("متوجه شدم");

                TV_Message_Name.setText("کاربر گرامی لطفا چک لیست را کامل پر نمایید");
                LinearLayout_Message_Caption.setBackgroundColor(Color.parseColor("#FFA921"));
                Img_Message_Logo.setBackgroundResource(R.drawable.toast_warning_icon);
                dismiss.setBackgroundResource(R.drawable.buttom_style_warning);

            }else if(varMessage == 7){
                dismiss.setText("متوجه شدم");

                TV_Message_Name.setText("کاربر گرامی چک لیست به طور کامل ثبت گردید");
                LinearLayout_Message_Caption.setBackgroundColor(Color.parseColor("#24B7F6"));
                Img_Message_Logo.setBackgroundResource(R.drawable.toast_warning_icon);
                dismiss.setBackgroundResource(R.drawable.buttom_style_info);

            }else if(varMessage == 8){
                dismiss.setText("متوجه شدم");

                TV_Message_Name.setText("کاربر گرامی لطفا مجددا اقدام نمایید");
                LinearLayout_Message_Caption.setBackgroundColor(Color.parseColor("#FFA921"));
                Img_Message_Logo.setBackgroundResource(R.drawable.toast_warning_icon);
                dismiss.setBackgroundResource(R.drawable.buttom_style_warning);

            }


        }catch (Exception e) {
            e.printStackTrace();
        }
        // Attached after the try block; dismiss() closes this dialog fragment.
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return v;
    }






}
