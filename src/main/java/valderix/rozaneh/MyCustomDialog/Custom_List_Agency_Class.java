/*
 * Shows a title-less list activity of agencies for a checklist. onCreate loads two typefaces from
 * assets named by GetData fields, styles the search field and submit button, then starts
 * showAll_Agency_CheckList. That task's doInBackground fetches Id_Value_Class items from
 * GetData.getAgency_ChekList and stores them in the static Id_Value_Items. It also sizes CLASS to
 * match the item count. onPostExecute then runs on the UI thread and either installs
 * fillAdapter_Agency_CheckList_LocalDb or, when the count is zero, shows a no-data message dialog.
 * The adapter takes its row count from CLASS's length while row text comes from Id_Value_Items at
 * the same position, so the two must keep the same size.
 */
package valderix.rozaneh.MyCustomDialog;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.checkListArzyabi;
import valderix.rozaneh.message.CustomDialog_Message;

import android.app.ListActivity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public class Custom_List_Agency_Class extends ListActivity {

    /**
     * Count of fetched items, written by the background task and read in onPostExecute; it stays 0
     * if the fetch throws, which leads to the no-data message.
     */
    int responseqty;
    /**
     * Array of nulls whose length gives the adapter its row count; its elements are never read for
     * display.
     */
    static String[] CLASS;
    /**
     * Items loaded by the background task; list row N shows entry N.
     */
    public static ArrayList<Id_Value_Class> Id_Value_Items;
    public static Typeface font;
    public static Typeface fontTitrs;
    public EditText eT_SerchAgency;
    public Button btsubmit_agency_list;
    public static String choies_AgencyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lisr_agency_activity);
        // The try also covers font loading and view lookup; if either throws, the exception is
        // swallowed and the load task is not started.
        try {
            // The path is built as "font/" + name + ".ttf", so a name "x" loads assets/font/x.ttf.
            font = Typeface.createFromAsset(getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getAssets(), "font/" + GetData.Titrs + ".ttf");
             eT_SerchAgency = (EditText) findViewById(R.id.eT_SerchAgency_list);
             eT_SerchAgency.setTypeface(font);
            eT_SerchAgency.setTextSize(13);

            btsubmit_agency_list = (Button) findViewById(R.id.btsubmit_agency_list);
            btsubmit_agency_list.setTypeface(font);
            btsubmit_agency_list.setTextSize(13);
            // Starts the fetch; the list stays empty until onPostExecute sets an adapter.
            new showAll_Agency_CheckList().execute();
        } catch (Exception e) {

        }
    }



    /**
     * The String result is always null; only the fields written in doInBackground carry data to
     * onPostExecute.
     */
    public class showAll_Agency_CheckList extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... connection) {
            try {
                /**
                 *  inja az class GetData Estefadeh Shode
                 */
                Id_Value_Items = GetData.getAgency_ChekList(getApplicationContext(), checkListArzyabi.toDay, Items_SubMit_CheckList.siCheckList_ID);
                responseqty = Id_Value_Items.size();
                // If the fetch throws before this line, CLASS and responseqty keep their earlier
                // values.
                CLASS = new String[responseqty];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // With 5 items, an adapter of 5 rows is set; with 0, the message dialog is shown
                // instead.
                if (responseqty > 0) {
                    setListAdapter(new fillAdapter_Agency_CheckList_LocalDb());
                } else {
                    CustomDialog_Message Message = new CustomDialog_Message(Custom_List_Agency_Class.this);

                    StringBuilder sb = new StringBuilder();
                    sb.append(" کاربر گرامی");
                    sb.append("\n");
                    sb.append("در این بازه از تاریخ اطلاعاتی یافت نگردید");
                    // The caption colour, icon, text and button style are set after show(), on the
                    // dialog already on screen.
                    Message.show();
                    Message.LinearLayout_Message_Caption.setBackground(getResources().getDrawable(R.color.Info_Toast_Background));
                    Message.Img_Message_Logo.setBackgroundResource(R.drawable.toast_info_icon);

                    Message.TV_Message_Name.setText(sb.toString());
                    Message.yes.setBackgroundResource(R.drawable.buttom_style_info);
                    Message.yes.setText("متوجه شدم");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class fillAdapter_Agency_CheckList_LocalDb extends ArrayAdapter<String> {
        public fillAdapter_Agency_CheckList_LocalDb() {
            // Passing CLASS makes getCount return CLASS.length, while getView draws each row from
            // Id_Value_Items.
            super(Custom_List_Agency_Class.this, R.layout.row_list_agency_dialog, CLASS);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = null;
            try {

                // A fresh row is inflated on every call and convertView is ignored, so no recycled
                // row carries old text.
                row = getLayoutInflater().inflate(R.layout.row_list_agency_dialog, parent, false);
                TextView tv_NameAgency = (TextView) row.findViewById(R.id.tv_NameAgency);
                TextView tv_CuPersonCode = (TextView) row.findViewById(R.id.tv_IdAgency);
                TextView tv_IdAgency = (TextView) row.findViewById(R.id.tv_IdAgency);

                tv_NameAgency.setTypeface(font);
                tv_NameAgency.setTextSize(13);

                // The first TextView shows the item's value; the second shows its idEmdadGar from
                // the same position.
                tv_NameAgency.setText(Id_Value_Items.get(position).value);

                tv_CuPersonCode.setTypeface(font);
                tv_CuPersonCode.setTextSize(13);
                tv_CuPersonCode.setText(Id_Value_Items.get(position).idEmdadGar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns null if inflation or a view lookup throws.
            return row;
        }
    }


}
