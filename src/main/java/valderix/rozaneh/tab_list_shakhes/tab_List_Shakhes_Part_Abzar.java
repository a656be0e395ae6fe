/*
 * Lets an inspector score each checklist indicator in a list shown inside a three-tab host, and
 * saves the scores to the local database. valueList is shared state: the adapter's TextWatcher
 * writes each row's typed text into it by position, and getView writes it back into every newly
 * built row. Insert_AGC_INFO_SHAKHES_CheckList rebuilds every row through the adapter to read
 * those values. onCreate must size valueList before the adapter draws any row. A save writes rows
 * only when every indicator has a score that does not exceed its maximum.
 */
package valderix.rozaneh.tab_list_shakhes;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.checkListArzyabi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import utils.AGC_INFO_SHAKHES_CheckList_Item;
import utils.DatabaseHandler;

public class tab_List_Shakhes_Part_Abzar extends FragmentActivity implements LocationListener {

    DatabaseHandler handler;
    EditText et_NE_Bazresmtiaz;
    ListView list;
    FragmentManager fm = getSupportFragmentManager();
    Button Btn_Insert_CHEKLIST;
    int tmp_position;
    ProgressDialog pd;

    TabHost tabHost;
    /**
     * Holds the scores collected for a single save; it is cleared at the start of each save.
     */
    final ArrayList<shakhes_ChekLisItem> Shakhes_ChekList_Class_List = new ArrayList<>();

    /**
     * Indexed by adapter position. Typed text lives here rather than in the views because rows are
     * inflated anew on every getView call.
     */
    private String[] valueList;
    static Typeface fontTitrs;
    static Typeface font;
    int responseqty;
    static int size;
    int index = -1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_list_shakhes_part_abzar_fragment);

        // entered inspector scores, one per row
        valueList = new String[checkListArzyabi.shakhes_ChekLisItem_Items.size()];
        handler = new DatabaseHandler(getApplicationContext());
        context = getApplicationContext();

        tabHost = (TabHost) findViewById(R.id.tabHost);
        tabHost.setup();

        TabHost.TabSpec spec1 = tabHost.newTabSpec("TAB 1");
        spec1.setContent(R.id.tab1);
        spec1.setIndicator("Appinapps");

        Btn_Insert_CHEKLIST = (Button) findViewById(R.id.Btn_Insert_CHEKLIST);

        list = (ListView) findViewById(R.id.listView_listShakhes);
        list.setAdapter(new ListViewAdapter());

        // The save runs synchronously inside this click. Insert_AGC_INFO_SHAKHES_CheckList
        // dismisses pd on both its success and exception paths, so pd must be assigned before the
        // call.
        Btn_Insert_CHEKLIST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                pd = new ProgressDialog(tab_List_Shakhes_Part_Abzar.this);


                try {
                    pd.setTitle("در حال ثبت اطلاعات...");
                    pd.setMessage("لطفا صبر کنید.");
                    pd.setCancelable(false);
                    pd.show();

                } catch (Exception e) {

                    e.printStackTrace();

                }

                showLoading = true;
                Insert_AGC_INFO_SHAKHES_CheckList();

            }
        });

        TabHost.TabSpec spec21 = tabHost.newTabSpec("TAB 2");
        spec21.setIndicator("Google");
        spec21.setContent(R.id.tab2);

        TabHost.TabSpec spec31 = tabHost.newTabSpec("TAB 3");
        spec31.setContent(R.id.tab3);
        spec31.setIndicator("Android");

        // Tabs are added only after each spec has both its content and indicator set.
        tabHost.addTab(spec1);
        tabHost.addTab(spec21);
        tabHost.addTab(spec31);

    }


    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    private Context context;

    private boolean showLoading = true;

    /**
     * Example with three rows whose maxima are all 10: scores 5, 7 and 3 write three rows; 5,
     * blank and 3 write none; 5, 12 and 3 clear the list at 12 and write none.
     */
    public void Insert_AGC_INFO_SHAKHES_CheckList() {

        try {

            // Each save collects the rows afresh.
            Shakhes_ChekList_Class_List.clear();
            int vg = list.getLastVisiblePosition()-list.getFirstVisiblePosition() + 1;
            // Read each row's entered score; stop if any exceeds its maximum

            for (int ff = 0; ff < list.getCount(); ff++) {

                shakhes_ChekLisItem SiShakhes_List = new shakhes_ChekLisItem();
                // Calling getView with a null convertView builds a fresh row filled from
                // valueList, so rows scrolled off screen are read as well. Each call also attaches
                // one more TextWatcher to that new view.
                View vs = list.getAdapter().getView(ff, null, list);
                 et_NE_Bazresmtiaz = (EditText) vs.findViewById(R.id.et_NE_Bazresmtiaz);
                TextView tv_NEmtiaz = (TextView) vs.findViewById(R.id.tv_NEmtiaz);
                TextView tv_Id = (TextView) vs.findViewById(R.id.tv_Id);

                String NE_Bazresmtiaz = et_NE_Bazresmtiaz.getText().toString();
                // tv_Id holds SiShakhes set by getView, not a display index, so this is the
                // indicator id.
                int Id = Integer.parseInt(tv_Id.getText().toString());
                int NEzresmtiaz;

                // A blank row adds nothing, which keeps the list below list.getCount() and blocks
                // the write below.
                if(NE_Bazresmtiaz.isEmpty()){

                }else{

                NEzresmtiaz = Integer.parseInt(tv_NEmtiaz.getText().toString());
                // A score above its maximum, such as 12 against 10, discards all collected rows
                // and ends the loop.
                if (NEzresmtiaz < Integer.parseInt(NE_Bazresmtiaz)) {
                    Shakhes_ChekList_Class_List.clear();
                    break;

                }else {

                    SiShakhes_List.SiShakhes = Id;
                    SiShakhes_List.NE_Bazresmtiaz =Integer.parseInt(NE_Bazresmtiaz);
                    Shakhes_ChekList_Class_List.add(SiShakhes_List);

                }
                }



                // This check sits inside the row loop, but the list reaches list.getCount() only
                // after the last row is added, so the writes happen at most once, at the end.
                if (Shakhes_ChekList_Class_List.size() >= list.getCount()) {


                    for (int g = 0; g < Shakhes_ChekList_Class_List.size(); g++) {


                        // The static fields of AGC_INFO_SHAKHES_CheckList_Item are overwritten for
                        // each row just before the insert. Every row is stored with the same
                        // Items_SubMit_CheckList.row_Last_Id.
                        AGC_INFO_SHAKHES_CheckList_Item.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                        AGC_INFO_SHAKHES_CheckList_Item.SiShakhes = Shakhes_ChekList_Class_List.get(g).SiShakhes;
                        AGC_INFO_SHAKHES_CheckList_Item.NEmtiaz = Shakhes_ChekList_Class_List.get(g).NE_Bazresmtiaz;
                        AGC_INFO_SHAKHES_CheckList_Item.Nstatus = 1;
                        // Only the hour and minute are stored, such as "14:05"; the date comes
                        // from checkListArzyabi.toDay.
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        String currentDateandTime = sdf.format(new Date());

                        handler.insert_agc_info_shakhes_checklist(
                                AGC_INFO_SHAKHES_CheckList_Item.SiInfoControler,
                                AGC_INFO_SHAKHES_CheckList_Item.SiShakhes,
                                AGC_INFO_SHAKHES_CheckList_Item.NEmtiaz,
                                AGC_INFO_SHAKHES_CheckList_Item.Nstatus,
                                "",checkListArzyabi.toDay,currentDateandTime
                        );

                    }


                }


            }
            // Reached both after a full write and when a blank or over-maximum row stopped the
            // save.
            pd.dismiss();


        } catch (Exception e) {
            // A non-numeric score makes parseInt throw and lands here. Rows already inserted
            // before the failure stay in the database.
            pd.dismiss();
            e.printStackTrace();
        }

    }

    public class ListViewAdapter extends BaseAdapter {

        private LayoutInflater mInflater;


        public ListViewAdapter() {
            // Rows are inflated with the application context rather than the activity.
            mInflater = LayoutInflater.from(getApplicationContext());


        }

        @Override
        public int getCount() {

            return checkListArzyabi.shakhes_ChekLisItem_Items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Records the most recently drawn position.
            tmp_position = position;

            // Both typefaces are loaded from assets again on each call and stored in static fields
            // shared by all rows.
            font = Typeface.createFromAsset(getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getAssets(), "font/" + GetData.Titrs + ".ttf");


            final View view = mInflater.inflate(R.layout.row_list_shakhesha_fragment, null);
            Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
            responseqty = checkListArzyabi.shakhes_ChekLisItem_Items.size();

            final TextView tv_NameShakhes = (TextView) view.findViewById(R.id.tv_NameShakhes);
            final TextView tv_NEmtiaz = (TextView) view.findViewById(R.id.tv_NEmtiaz);
            TextView tv_Id = (TextView) view.findViewById(R.id.tv_Id);
            et_NE_Bazresmtiaz = (EditText) view.findViewById(R.id.et_NE_Bazresmtiaz);

            tv_NameShakhes.setTypeface(font);
            tv_NameShakhes.setTextSize(13.0F);

            tv_NEmtiaz.setTypeface(font);
            tv_NEmtiaz.setTextSize(13.0F);

            et_NE_Bazresmtiaz.setTypeface(fontTitrs);
            et_NE_Bazresmtiaz.setTextSize(13.0F);

            index = 1;
            tv_Id.setText("" + index);
            tv_NameShakhes.setText(checkListArzyabi.shakhes_ChekLisItem_Items.get(position).TxShakhesName);


            // Find the shakhes for this position of the ListView.
            int id = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).SiShakhes;
            int NEmtiaz = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).NEmtiaz;


            // The saved text is set before the watcher is attached, so restoring it does not
            // trigger the listener.
            et_NE_Bazresmtiaz.setText(valueList[position]);



            tv_NEmtiaz.setText("" + NEmtiaz);
            // This replaces the index written earlier with SiShakhes, which the save later parses
            // back out of this view.
            tv_Id.setText("" + id);



            // Each new view gets its own watcher, tied to this row through the final position
            // parameter.
            et_NE_Bazresmtiaz.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Every edit is stored, including an empty string after the text is deleted.
                    valueList[position] = s.toString();


                }

                @Override
                public void afterTextChanged(Editable s) {

                    /// snakBar
                    if (!(valueList[position].isEmpty())) {

                        // With a maximum of 10, typing 8 clears the highlight, while typing 12
                        // turns the row cyan and shows the snackbar.
                        if(Integer.parseInt(tv_NEmtiaz.getText().toString())>=Integer.parseInt(valueList[position])){
                            view.setBackgroundColor(Color.TRANSPARENT);

                        }else {

                            view.setBackgroundColor(Color.CYAN);
                            // An indefinite snackbar stays until it is dismissed; tapping its
                            // close action dismisses it, and that action's handler itself does
                            // nothing.
                            Snackbar snackbar = Snackbar.make(view, R.string.emtiyaz_Bazres_Bozrgtar_Az_Emteyaz_Asli, Snackbar
                                    .LENGTH_INDEFINITE)
                                    .setAction(R.string.snakeBar_close, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {



                                        }
                                    });

// Changing action button text color
                            snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
                            snackbar.show();

                        }

                    }


                }
            });




            return view;
        }


    }



}
