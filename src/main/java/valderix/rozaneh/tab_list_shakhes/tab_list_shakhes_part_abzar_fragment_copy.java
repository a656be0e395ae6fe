/*
 * Builds a five-tab checklist screen in a TabHost and saves the entered data to the local database
 * through DatabaseHandler. Each of the first four tabs has a list fed from a static list on
 * checkListArzyabi and a button that starts an AsyncTask. The task shows the shared ProgressDialog
 * and runs an Insert_ method in the background; it then reads the Integer status that method set
 * to choose a DFragment message and the next tab. Adapters keep row input in per-position arrays
 * or collected entry lists, because each getView inflates a fresh row. The fifth tab marks the
 * record named by Items_SubMit_CheckList.row_Last_Id as ended and shows rounded totals.
 */
package valderix.rozaneh.tab_list_shakhes;

import valderix.rozaneh.Fragment.BaseFragment;
import valderix.rozaneh.MyCustomDialog.Id_Value_Class;
import valderix.rozaneh.abzar_CheckList_Package.abzar_Status_CheckList_Items;
import valderix.rozaneh.adame_Entebagh_CheckList_Package.entebagh_CheckList_Items;
import valderix.rozaneh.adame_Entebagh_CheckList_Package.entebagh_Type_CheckList_Items;
import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.NotificationReceiverActivity;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.checkListArzyabi;
import valderix.rozaneh.message.dfragment_Message_YesNo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import toast.createToast;

import utils.AGC_Entebagh_CHECKLIST_Item;
import utils.AGC_INFO_SHAKHES_CheckList_Item;
import utils.DatabaseHandler;

/**
 * Holds the state of all five tabs as instance fields. The adapters and AsyncTasks below are inner
 * classes, so they read and write these fields directly rather than receiving them as arguments.
 * The static fields set in onCreateView hold the values of whichever instance created its view
 * last.
 */
public class tab_list_shakhes_part_abzar_fragment_copy extends BaseFragment {

    Button Btn_Insert_CHEKLIST;
    Button Btn_Insert_Part_CHEKLIST;
    Button Btn_Insert_AbzarAlat_CHEKLIST;
    /**
     * Static so it can be reached without an instance. onCreateView assigns it, and the tab-four
     * task disables it after a confirmed save.
     */
    public static Button Btn_Insert_Entebagh_CHEKLIST;
    Button Btn_Insert_Etmam_CHEKLIST;
    /**
     * One dialog shared by all four insert tasks. Each onPreExecute reconfigures and shows it, and
     * each onPostExecute dismisses it. It is created against the inflated view's context in
     * onCreateView.
     */
    public static ProgressDialog dialog;
    ProgressDialog pd;
    private View localView;
    private SharedPreferences spStatus;
    DatabaseHandler handler;
    /**
     * Tabs are added in the order tab1 to tab5, so the indices passed to setCurrentTab run 0 to 4
     * in that order.
     */
    public static TabHost tabHost;
    LinearLayout LinearLayout_Tab1;
    LinearLayout LinearLayout_Tab2;
    LinearLayout LinearLayout_Tab3;
    LinearLayout LinearLayout_Tab4;
    LinearLayout LinearLayout_Tab5;
    ListView listView_Part_CheckList;
    ListView listView_AbzarAlat_CheckList;
    static int size;
    /**
     * Both typefaces are static. They are loaded from assets in onCreateView and loaded again in
     * every adapter getView call.
     */
    static Typeface font;
    static Typeface fontTitrs;
    CheckBox checkBox_Entebagh_ID;
    EditText et_NE_Bazresmtiaz;

    int responseqty, selectedId;
    private Context context;
    /**
     * Text typed into each shakhes row, indexed by adapter position. Elements start null, and
     * setText(null) on an EditText shows an empty field.
     */
    private String[] valueList;
    final ArrayList<Id_Value_Class> Id_Value_Class_ArrayList = null;
    /**
     * Rebuilt from scratch on every shakhes save, with one entry per filled row.
     */
    final ArrayList<shakhes_ChekLisItem> Shakhes_ChekList_Class_List = new ArrayList<shakhes_ChekLisItem>();
    /**
     * Filled by the part row radio listeners, with at most one entry per Part_Car_Id. The part
     * save writes the whole list in one call.
     */
    final ArrayList<Part_Status_ChekList_Items> Part_ChekList_Class_List = new ArrayList<Part_Status_ChekList_Items>();
    /**
     * Filled the same way as the part list, keyed by Abzar_Id.
     */
    final ArrayList<abzar_Status_CheckList_Items> Abzar_ChekList_Class_List = new ArrayList<abzar_Status_CheckList_Items>();
    /**
     * Gets one entry for each row that the tab-four save accepts.
     */
    final ArrayList<entebagh_CheckList_Items> Entebagh_ChekList_Class_List = new ArrayList<entebagh_CheckList_Items>();
    ArrayList<entebagh_Type_CheckList_Items> idValueListInput_entebagh_Type_CheckList;
    int index = -1;
    ListView list;
    /**
     * Replaced with rows from the local database each time the tab-four radio group changes
     * selection.
     */
    public static ArrayList<AGC_Entebagh_CHECKLIST_Item> Entebagh_CheckList_Items;
    public static ArrayList<entebagh_Type_CheckList_Items> Entebagh_Type_CheckList_Items;
    private boolean showLoading = true;
    Spinner spinner_Entebagh;
    public static ListView listView_Entebagh_CheckList;
    /**
     * Checked radio id per part row position, so a re-inflated row shows its earlier choice. It
     * holds -1 after a row is cleared and 0 before any choice.
     */
    private int[] valueListPrt;
    /**
     * Resized and zero-filled whenever Entebagh_CheckList_Items is reloaded, so its length follows
     * that list.
     */
    private int[] valueListEntebagh;
    /**
     * Checked radio id per abzar row position, using the same scheme as valueListPrt.
     */
    private int[] valueListAbzar;
    /**
     * Checked radio id of the single tab-four radio group, kept at index 0 because that adapter
     * has one row.
     */
    private int[] valueList_AdameEntebagh;
    RadioGroup radio_Abzar_Status_ChekList_Group, radio_Part_Status_ChekList_Group;
    ListView listView_RadioGroup_AdameEntebagh_CheckList;
    /**
     * Position of the row most recently built by any adapter in this class.
     */
    int tmp_position;
    /**
     * Outcome of each save, written by the Insert_ method on the background thread and read in the
     * task's onPostExecute. 1 means saved and 0 means failed; for shakhes only, -1 means not every
     * row was filled or a score was too high. Each flag starts at 0.
     */
    Integer Insert_Shakhesh_ISOK = 0;
    Integer Insert_Part_ISOK = 0;
    Integer Insert_Abzar_ISOK = 0;
    Integer Insert_Entebagh_ISOK = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the tab layout, wires one list and one save button per tab, then adds the five tabs
     * and colours their headers. Tab content and listeners are set up before addTab. A failure
     * inside the tab-four or tab-five block is caught and printed, so the remaining tabs are still
     * added.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Font files are read from assets at font/<name>.ttf, with the names taken from GetData. A
        // missing file makes createFromAsset throw here.
        font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
        fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");

        // get layout
        localView = getActivity().getLayoutInflater().inflate(R.layout.tab_list_shakhes_part_abzar_fragment, null);

        //create array for number of shakhes, edit view & score
        valueList = new String[checkListArzyabi.shakhes_ChekLisItem_Items.size()];
        // The arrays are sized once from the current static list sizes and indexed by row
        // position. Those lists are therefore expected to keep their sizes while this view lives;
        // a longer list would make an adapter index past the end.
        valueListPrt = new int[checkListArzyabi.part_CheckList_Items.size()];
        valueListAbzar = new int[checkListArzyabi.Abzar_CheckList_Items.size()];
        valueList_AdameEntebagh = new int[checkListArzyabi.Entebagh_type_CheckList_Items.size()];

        // dialog for sending checklist
        dialog = new ProgressDialog(localView.getContext());
        // Kept for the toasts raised by row listeners and by the shakhes task.
        context = localView.getContext();

        //get database
        handler = new DatabaseHandler(localView.getContext());

        //get shared preferences for login status
        spStatus = localView.getContext().getSharedPreferences("userP", Context.MODE_PRIVATE);

        // tabs
        tabHost = (TabHost) localView.findViewById(R.id.tabHost);
        tabHost.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        // setup() is required before addTab when the TabHost comes from findViewById rather than
        // from a TabActivity. Without it, adding tabs fails.
        tabHost.setup();
        LinearLayout_Tab1 = (LinearLayout) localView.findViewById(R.id.tab1);
        LinearLayout_Tab2 = (LinearLayout) localView.findViewById(R.id.tab2);
        LinearLayout_Tab3 = (LinearLayout) localView.findViewById(R.id.tab3);
        LinearLayout_Tab4 = (LinearLayout) localView.findViewById(R.id.tab4);
        LinearLayout_Tab5 = (LinearLayout) localView.findViewById(R.id.tab5);
        // Runs on every tab switch. It first resets every header to the base colour with white
        // text, then paints the current header blue with black text, so only the selected tab
        // stands out.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#FFA921"));
                    TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
                    tv.setTextColor(Color.parseColor("#ffffff"));
                    tv.setTypeface(font);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                // getCurrentTab gives the index of the selected tab. That index matches the child
                // position in the tab widget because the tabs were added in order.
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#24B7F6"));
                TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTypeface(font);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        });
        // Tab index 0: the shakhes list and its save button.
        TabHost.TabSpec spec = tabHost.newTabSpec("TAB 1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("چک لیست شاخص");

        // insert shakhes
        Btn_Insert_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_CHEKLIST);
        Btn_Insert_CHEKLIST.setTypeface(fontTitrs);

        // The ListView that Insert_AGC_INFO_SHAKHES_CheckList reads back row by row, and that the
        // task results enable or disable.
        list = (ListView) localView.findViewById(R.id.listView_listShakhes);
        list.setAdapter(new ListViewAdapter_For_Shakhes_Class(getContext()));
        list.setAdapter(new ListViewAdapter_For_Shakhes(getContext()));
        // Each click creates a new task because an AsyncTask instance can be executed only once.
        // Calling execute twice on the same instance throws IllegalStateException.
        Btn_Insert_CHEKLIST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Insert_AGC_INFO_SHAKHES_CheckList_AsyncTask insert_agc_info_shakhes_checkList_asyncTask = new Insert_AGC_INFO_SHAKHES_CheckList_AsyncTask();
                insert_agc_info_shakhes_checkList_asyncTask.execute();
            }
        });

        // tab 2 for parts
        TabHost.TabSpec spec2 = tabHost.newTabSpec("TAB 2");
        // Tab index 1: part rows, each with its own radio group.
        spec2.setIndicator("چک لیست نمونه برداری قطعات");

        //insert samle part
        Btn_Insert_Part_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_Part_CHEKLIST);
        Btn_Insert_Part_CHEKLIST.setTypeface(fontTitrs);

        listView_Part_CheckList = (ListView) localView.findViewById(R.id.listView_Part_CheckList);
        listView_Part_CheckList.setAdapter(new ListViewAdapter_For_Part(getContext()));
        // As on tab 0, each click gets a fresh task. The part entries were already collected by
        // the row listeners, so the task only writes them.
        Btn_Insert_Part_CHEKLIST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Insert_AGC_PART_CheckList_AsyncTask insert_agc_part_checkList_asyncTask = new Insert_AGC_PART_CheckList_AsyncTask();
                insert_agc_part_checkList_asyncTask.execute();
            }
        });
        spec2.setContent(R.id.tab2);
        // Tab index 2: abzar rows, built the same way as the part rows.
        TabHost.TabSpec spec3 = tabHost.newTabSpec("TAB 3");
        spec3.setContent(R.id.tab3);
        spec3.setIndicator("چک لیست نمونه برداری از ابزار آلات ");

        // insert sample tool
        Btn_Insert_AbzarAlat_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_AbzarAlat_CHEKLIST);
        Btn_Insert_AbzarAlat_CHEKLIST.setTypeface(fontTitrs);
        listView_AbzarAlat_CheckList = (ListView) localView.findViewById(R.id.listView_AbzarAlat_CheckList);
        listView_AbzarAlat_CheckList.setAdapter(new ListViewAdapter_For_Abzar(getContext()));
        Btn_Insert_AbzarAlat_CHEKLIST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Insert_AGC_ABZAR_CheckList_AsyncTask insert_agc_abzar_checkList_asyncTask = new Insert_AGC_ABZAR_CheckList_AsyncTask();
                insert_agc_abzar_checkList_asyncTask.execute();
            }
        });

        // define tab 4
        TabHost.TabSpec spec4 = tabHost.newTabSpec("TAB 4");
        // Tab index 3: a single radio group of Entebagh types.
        spec4.setContent(R.id.tab4);
        spec4.setIndicator("چک لیست عدم انطباق");
        // A failure while looking up or wiring these views is printed and skipped, and the tab is
        // still added below.
        try {
            //define button insert
            Btn_Insert_Entebagh_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_Entebagh_CHEKLIST);
            Btn_Insert_Entebagh_CHEKLIST.setTypeface(fontTitrs);

            //get array list for check list data
            listView_RadioGroup_AdameEntebagh_CheckList = (ListView) localView.findViewById(R.id.listView_RadioGroup_AdameEntebagh_CheckList);
            listView_RadioGroup_AdameEntebagh_CheckList.setAdapter(new ListViewAdapter_RadioGroup_AdameEntebagh(getContext()));

            Btn_Insert_Entebagh_CHEKLIST.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Insert_AGC_ENTEBAGH_CheckList_AsyncTask insert_agc_entebagh_checkList_asyncTask = new Insert_AGC_ENTEBAGH_CheckList_AsyncTask();
                    insert_agc_entebagh_checkList_asyncTask.execute();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // define tab 5
        TabHost.TabSpec spec5 = tabHost.newTabSpec("TAB 5");
        // Tab index 4: final confirmation showing the three score totals.
        spec5.setContent(R.id.tab5);
        spec5.setIndicator("تایید نهایی");
        try {
            //initialize
            TextView tv_Sum_Score_ChekList = (TextView) localView.findViewById(R.id.tv_Sum_Score_ChekList);
            TextView tv_Total_ScorePart = (TextView) localView.findViewById(R.id.tv_Total_ScorePart);
            TextView tv_Total_ScoreTool = (TextView) localView.findViewById(R.id.tv_Total_ScoreTool);

            tv_Sum_Score_ChekList.setTypeface(fontTitrs);
            tv_Sum_Score_ChekList.setTextSize(13);

            tv_Total_ScorePart.setTypeface(fontTitrs);
            tv_Total_ScorePart.setTextSize(13);

            tv_Total_ScoreTool.setTypeface(fontTitrs);
            tv_Total_ScoreTool.setTextSize(13);

            TextView tv_Caption_Sum_Score_ChekList = (TextView) localView.findViewById(R.id.tv_Caption_Sum_Score_ChekList);
            TextView tv_Caption_Total_ScorePart = (TextView) localView.findViewById(R.id.tv_Caption_Total_ScorePart);
            TextView tv_Caption_Total_ScoreTool = (TextView) localView.findViewById(R.id.tv_Caption_Total_ScoreTool);

            tv_Caption_Sum_Score_ChekList.setTypeface(fontTitrs);
            tv_Caption_Sum_Score_ChekList.setTextSize(13);

            tv_Caption_Total_ScorePart.setTypeface(fontTitrs);
            tv_Caption_Total_ScorePart.setTextSize(13);

            tv_Caption_Total_ScoreTool.setTypeface(fontTitrs);
            tv_Caption_Total_ScoreTool.setTextSize(13);

            //end check list and insert data
            Btn_Insert_Etmam_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_Etmam_CHEKLIST);
            Btn_Insert_Etmam_CHEKLIST.setTypeface(fontTitrs );

            Btn_Insert_Etmam_CHEKLIST.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Marks the record as ended in table agc_info_control, passing row_Last_Id
                        // as a string. A result of 1 is treated as success and 0 as no change; any
                        // other value shows nothing.
                        int resualt = handler.upDate_EndCheklist("agc_info_control", "" + Items_SubMit_CheckList.row_Last_Id);
                        if (resualt == 1) {
                            // The three totals are read from handler fields right after
                            // SumScore_ChekList_method runs for the same row id. Math.round turns
                            // each into an int, so 12.5 becomes 13 and 12.4 becomes 12.
                            handler.SumScore_ChekList_method("" + Items_SubMit_CheckList.row_Last_Id);
                            int TotalScorePart = Math.round(handler.TotalScorePart);
                            int TotalScoreTool = Math.round(handler.TotalScoreTool);
                            int SumScore_ChekList = Math.round(handler.SumScore_ChekList);

                            tv_Sum_Score_ChekList.setText(SumScore_ChekList + "");
                            tv_Total_ScorePart.setText(TotalScorePart + "");
                            tv_Total_ScoreTool.setText(TotalScoreTool + "");

                            FragmentManager fm=getFragmentManager();
                            DFragment dFragment=  new DFragment();
                            // varMessage is set to 7 after a successful end and to 8 when the
                            // update returned 0.
                            dFragment.varMessage=7;
                            dFragment.show(fm,"تایید ثبت اطلاعات");

                        } else if (resualt == 0) {
                            FragmentManager fm=getFragmentManager();
                            DFragment dFragment=  new DFragment();
                            dFragment.varMessage=8;
                            dFragment.show(fm,"تایید ثبت اطلاعات");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The addTab order fixes the indices 0 to 4 used by every setCurrentTab call in this
        // class.
        tabHost.addTab(spec);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);
        tabHost.addTab(spec4);
        tabHost.addTab(spec5);
        // The change listener fires only on a switch, so this loop sets the first look: every
        // header in the base colour with black title text.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#FFA921"));
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setTypeface(font);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // parseInt throws NumberFormatException when absenteeism_ID is null or not a whole number,
        // and that exception is not caught in this method.
        int absenteeism_ID = Integer.parseInt(Items_SubMit_CheckList.absenteeism_ID);

        return localView;
    }

    /**
     * Collects one score per shakhes row and writes them only if every row has a score no higher
     * than its base score. It runs on the task's background thread and returns the value it stores
     * in Insert_Shakhesh_ISOK. Rows are rebuilt through the adapter instead of read from on-screen
     * views, so rows scrolled out of sight are included.
     */
    public int Insert_AGC_INFO_SHAKHES_CheckList() {
        try {
            //*****************define for insert checkList data to localdb*****************
            // Each save collects the rows afresh.
            Shakhes_ChekList_Class_List.clear();
            int W = list.getLastVisiblePosition() - list.getFirstVisiblePosition() + 1;
            for (int i = 0; i < list.getCount(); i++) {
                shakhes_ChekLisItem SiShakhes_List = new shakhes_ChekLisItem();
                // Passing null as convertView makes the adapter inflate a new row, and getView
                // restores the typed text from valueList[i]. Reading this fresh row's EditText
                // therefore yields what the user entered, whether or not the row is visible.
                View vs = list.getAdapter().getView(i, null, list);
                et_NE_Bazresmtiaz = (EditText) vs.findViewById(R.id.et_NE_Bazresmtiaz);
                TextView tv_NEmtiaz = (TextView) vs.findViewById(R.id.tv_NEmtiaz);
                TextView tv_Id = (TextView) vs.findViewById(R.id.tv_Id);
                String NE_Bazresmtiaz = et_NE_Bazresmtiaz.getText().toString();
                // tv_Id holds the row's SiShakhes, because getView ends by writing Id into it.
                int Id = Integer.parseInt(tv_Id.getText().toString());

                // Blank rows are skipped. This leaves the collected list shorter than the row
                // count, which leads to the -1 result below.
                if (!NE_Bazresmtiaz.isEmpty()) {
                    // A typed score may equal the base score but not exceed it. With base 10, a
                    // typed 10 is kept; a typed 12 clears the list and stops the loop, so nothing
                    // is saved. Non-numeric text throws NumberFormatException and ends in the
                    // catch with result 0.
                    if (Integer.parseInt(tv_NEmtiaz.getText().toString()) < Integer.parseInt(NE_Bazresmtiaz)) {
                        // inspector score above the base score: drop everything collected so far
                        Shakhes_ChekList_Class_List.clear();
                        break;
                    } else {
                        // Only SiShakhes and the typed score are kept; the base score serves only
                        // for the check above.
                        SiShakhes_List.SiShakhes = Id;
                        SiShakhes_List.NE_Bazresmtiaz = Integer.parseInt(NE_Bazresmtiaz);
                        Shakhes_ChekList_Class_List.add(SiShakhes_List);
                    }
                }
            }
            // At most one entry is added per row, so the size can reach the row count only when
            // every row holds an allowed score. For example, 5 rows with 4 filled gives 4 < 5, so
            // the result is -1 and nothing is written.
            if(Shakhes_ChekList_Class_List.size() < list.getCount()){
               Insert_Shakhesh_ISOK = -1;
            }
            else if (Shakhes_ChekList_Class_List.size() >= list.getCount()) {
                for (int g = 0; g < Shakhes_ChekList_Class_List.size(); g++) {
                    // The static fields of AGC_INFO_SHAKHES_CheckList_Item serve as scratch
                    // values. They are overwritten for each entry just before its insert call.
                    AGC_INFO_SHAKHES_CheckList_Item.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                    AGC_INFO_SHAKHES_CheckList_Item.SiShakhes = Shakhes_ChekList_Class_List.get(g).SiShakhes;
                    AGC_INFO_SHAKHES_CheckList_Item.NEmtiaz = Shakhes_ChekList_Class_List.get(g).NE_Bazresmtiaz;
                    // Every row written here gets Nstatus 1.
                    AGC_INFO_SHAKHES_CheckList_Item.Nstatus = 1;

                    // Each entry's time is stamped as hours and minutes, for example 14:05, while
                    // the date comes from checkListArzyabi.toDay.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String currentDateandTime = sdf.format(new Date());
                    // The creator is the LoginId saved in the userP preferences, or the given
                    // default string when that key is absent.
                    handler.insert_agc_info_shakhes_checklist(AGC_INFO_SHAKHES_CheckList_Item.SiInfoControler, AGC_INFO_SHAKHES_CheckList_Item.SiShakhes, AGC_INFO_SHAKHES_CheckList_Item.NEmtiaz, AGC_INFO_SHAKHES_CheckList_Item.Nstatus, spStatus.getString("LoginId", "خالی"), checkListArzyabi.toDay, currentDateandTime);
                }
                // Set only after every insert call has returned. An exception in one of them skips
                // this line and ends with 0, even though earlier rows may already be written.
                Insert_Shakhesh_ISOK = 1;
            }
        } catch (Exception ex) {
            Insert_Shakhesh_ISOK = 0;
            dialog.dismiss();
            ex.printStackTrace();
        }
        return Insert_Shakhesh_ISOK;
    }

    /**
     * Runs Insert_AGC_INFO_SHAKHES_CheckList off the main thread. doInBackground returns null, so
     * the outcome reaches onPostExecute only through Insert_Shakhesh_ISOK.
     */
    private class Insert_AGC_INFO_SHAKHES_CheckList_AsyncTask extends AsyncTask<URL, Integer, Long> {
        @Override
        protected void onPreExecute() {
            try {
                // Reconfigures the shared dialog on every run, because the other three tasks set
                // it up as well. setCancelable(false) stops the user from dismissing it with back
                // while the save runs.
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("در حال بارگزاری اطلاعات...");
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected Long doInBackground(URL... url) {
            Insert_AGC_INFO_SHAKHES_CheckList();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Long result) {
            try {
                dialog.dismiss();
                // On success the shakhes list and button are disabled so the scores are not saved
                // again, and the next tab depends on the checklist id.
                if (Insert_Shakhesh_ISOK == 1) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage = 1;
                        dFragment.show(fm, "تایید ثبت اطلاعات");

                        list.setEnabled(false);
                        Btn_Insert_CHEKLIST.setEnabled(false);

                       int siCheckList_ID= Integer.parseInt(Items_SubMit_CheckList.siCheckList_ID);
                       // With the non-short-circuit | all three comparisons run, but the result
                       // equals that of ||. For siCheckList_ID 19 the result is true and the view
                       // jumps to index 3, passing over the part and abzar tabs; for 20 it goes to
                       // index 1.
                       boolean result_boolean=  siCheckList_ID==21 | siCheckList_ID==19 | siCheckList_ID==15;

                        if (result_boolean) {
                            tabHost.setCurrentTab(3);
                        } else {
                            tabHost.setCurrentTab(1);
                        }
                    } catch (Exception ex) {
                        // Any exception in this branch, such as a non-numeric siCheckList_ID, is
                        // shown as an error toast.
                        createToast.error_Toast(context, ex.getMessage(), Toast.LENGTH_LONG);
                        ex.printStackTrace();
                    }
                } else if (Insert_Shakhesh_ISOK == 0) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage = 2;
                        dFragment.show(fm, "اخطار عدم ثبت اطلاعات");

                        list.setEnabled(true);
                        Btn_Insert_CHEKLIST.setEnabled(true);
                        tabHost.setCurrentTab(0);
                    } catch (Exception ex) {
                        createToast.error_Toast(context, ex.getMessage(), Toast.LENGTH_LONG);
                        ex.printStackTrace();
                    }
                } else if (Insert_Shakhesh_ISOK == -1) {
                    FragmentManager fm = getFragmentManager();
                    DFragment dFragment = new DFragment();
                    dFragment.varMessage = 6;
                    dFragment.show(fm, "تایید ثبت اطلاعات");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * One row per entry in checkListArzyabi.shakhes_ChekLisItem_Items. getView always inflates a
     * new row and ignores convertView, so each row gets its own TextWatcher. Typed text survives
     * only through valueList.
     */
    public class ListViewAdapter_For_Shakhes extends BaseAdapter {
        private LayoutInflater mInflater;

        public ListViewAdapter_For_Shakhes(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return checkListArzyabi.shakhes_ChekLisItem_Items.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows read their data from the static list by position; nothing in this class uses
            // getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            tmp_position = position;

            //set font for row item
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");

            View view = mInflater.inflate(R.layout.row_list_shakhesha_fragment, null);

            Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
            responseqty = checkListArzyabi.shakhes_ChekLisItem_Items.size();

            //set data to fields
            TextView tv_NameShakhes = (TextView) view.findViewById(R.id.tv_NameShakhes);
            TextView tv_NEmtiaz = (TextView) view.findViewById(R.id.tv_NEmtiaz);
            TextView tv_Id = (TextView) view.findViewById(R.id.tv_Id);
            et_NE_Bazresmtiaz = (EditText) view.findViewById(R.id.et_NE_Bazresmtiaz);

            //set font size
            tv_NameShakhes.setTypeface(font);
            tv_NameShakhes.setTextSize(13);

            tv_NEmtiaz.setTypeface(font);
            tv_NEmtiaz.setTextSize(13);

            et_NE_Bazresmtiaz.setTypeface(fontTitrs);
            et_NE_Bazresmtiaz.setTextSize(13);

            index = 1;
            //set value for each field
            tv_Id.setText("" + index);
            // The name, SiShakhes and base score NEmtiaz come from the static item at this
            // position.
            tv_NameShakhes.setText(checkListArzyabi.shakhes_ChekLisItem_Items.get(position).TxShakhesName);
            final int Id = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).SiShakhes;
            int NEmtiaz = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).NEmtiaz;

            // The text is restored before the watcher is attached, so this setText neither runs
            // the watcher nor overwrites valueList.
            et_NE_Bazresmtiaz.setText(valueList[position]);
            tv_NEmtiaz.setText(NEmtiaz + "");
            // tv_Id ends up holding the SiShakhes, which the save reads back with parseInt.
            tv_Id.setText(Id + "");

            et_NE_Bazresmtiaz.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Stores every edit by position. This is what lets
                    // Insert_AGC_INFO_SHAKHES_CheckList see the text in the rows it rebuilds.
                    valueList[position] = charSequence.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Empty text changes nothing, so clearing a field leaves whatever
                        // background it had. A score within the base clears the background, since
                        // colour 0 is transparent. A score above it, such as 9 against base 8,
                        // gets the warning colour and a warning toast. Non-numeric text makes
                        // parseInt throw, and the exception message is shown as a toast instead.
                        if (!valueList[position].isEmpty()) {
                            if (Integer.parseInt(tv_NEmtiaz.getText().toString()) >= Integer.parseInt(valueList[position].toString())) {
                                view.setBackgroundColor(0);
                            } else {
                                view.setBackground(getResources().getDrawable(R.color.Warning_Toast_Background));
                                createToast.warning_Toast(context, "کاربر گرامی امتیاز بازرس از امتیاز پایه نمی تواند بیشتر باشد", Toast.LENGTH_LONG);
                            }
                        }
                    } catch (Exception ex) {
                        createToast.warning_Toast(context, ex.getMessage(), Toast.LENGTH_LONG);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Saves the part selections collected by the row listeners once there are at least 13 entries.
     * The list holds one entry per part with a status, so a row changed twice counts once. Below 13 a
     * message is shown and Insert_Part_ISOK keeps its earlier value.
     */
    public int Insert_AGC_PART_CheckList() {
        try {
            //*****************define for insert checkList data to localdb*****************
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());

            int x = listView_Part_CheckList.getLastVisiblePosition() - listView_Part_CheckList.getFirstVisiblePosition() + 1;
            if (Part_ChekList_Class_List.size() >= 13) {
                try {
                    // Writes the whole collected list in one handler call. If that call throws,
                    // the flag becomes 0 and a line is printed; nothing is rethrown.
                    handler.insertDETAILS_SAMPLEPARTS_CHEKLIST_INLOCALDB(Part_ChekList_Class_List);
                    Insert_Part_ISOK = 1;
                } catch (Exception e) {
                    Insert_Part_ISOK = 0;
                    System.out.println("Cant Write DETAILS_SAMPLEPARTS_CheckList");
                }
            } else {
                // Below 13 entries, message 4 is shown and nothing is written.
                FragmentManager fm = getFragmentManager();
                DFragment dFragment = new DFragment();
                dFragment.varMessage = 4;
                dFragment.show(fm, "تایید ثبت اطلاعات");
            }
        } catch (Exception ex) {
            Insert_Part_ISOK = 0;
            dialog.dismiss();
            ex.printStackTrace();
        }
        return Insert_Part_ISOK;
    }

    /**
     * Uses the same dialog handling as the shakhes task; the outcome comes from Insert_Part_ISOK.
     */
    private class Insert_AGC_PART_CheckList_AsyncTask extends AsyncTask<URL, Integer, Long> {
        @Override
        protected void onPreExecute() {
            try {
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("در حال بارگزاری اطلاعات...");
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected Long doInBackground(URL... url) {
            Insert_AGC_PART_CheckList();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Long result) {
            try {
                dialog.dismiss();
                // Success moves to tab index 2, while 0 re-enables the part button and stays on
                // index 1. Insert_Part_ISOK keeps its earlier value when fewer than 13 entries
                // were collected, so a first attempt below 13 also takes the 0 branch.
                if (Insert_Part_ISOK == 1) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage = 1;
                        dFragment.show(fm, "تایید ثبت اطلاعات");
                        list.setEnabled(false);
                        Btn_Insert_Part_CHEKLIST.setEnabled(false);
                        tabHost.setCurrentTab(2);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (Insert_Part_ISOK == 0) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage = 2;
                        dFragment.show(fm, "اخطار عدم ثبت اطلاعات");
                        list.setEnabled(true);
                        Btn_Insert_Part_CHEKLIST.setEnabled(true);
                        tabHost.setCurrentTab(1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * One row per entry in checkListArzyabi.part_CheckList_Items, each with a radio group whose
     * buttons come from Part_Status_ChekList_Items.getPart_Status_ChekList. Selections are not
     * read back at save time; the radio listener turns each change into an entry in
     * Part_ChekList_Class_List at once.
     */
    public class ListViewAdapter_For_Part extends BaseAdapter {
        private LayoutInflater mInflater;

        public ListViewAdapter_For_Part(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return checkListArzyabi.part_CheckList_Items.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            tmp_position = position;

            //set font for row item
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");

            View view = mInflater.inflate(R.layout.row_list_parts_fragment, null);
            try {
                Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
                responseqty = checkListArzyabi.part_CheckList_Items.size();

                //set data to fields
                TextView tv_Part_Car_Id = (TextView) view.findViewById(R.id.tv_Part_Car_Id);
                TextView tv_Car_Name = (TextView) view.findViewById(R.id.tv_Car_Name);
                TextView tv_Part_Name = (TextView) view.findViewById(R.id.tv_Part_Name);
                TextView tv_Id = (TextView) view.findViewById(R.id.tv_Id);
                TextView tv_RadioGroup_SamplePart_Status_Update = (TextView) view.findViewById(R.id.tv_RadioGroup_SamplePart_Status_Update);
                RadioGroup row_radio_Part_Status_ChekList_Group = (RadioGroup) view.findViewById(R.id.RadioGroup_SamplePart_Status_Name);

                //set style to fields
                tv_RadioGroup_SamplePart_Status_Update.setTypeface(fontTitrs);
                tv_RadioGroup_SamplePart_Status_Update.setTextSize(12);
                tv_RadioGroup_SamplePart_Status_Update.setTextColor(getResources().getColor(R.color.Info_Toast_Background));
                tv_Car_Name.setTypeface(fontTitrs);
                tv_Car_Name.setTextSize(12);
                tv_Part_Name.setTypeface(fontTitrs);
                tv_Part_Name.setTextSize(12);

                index = 1;
                //set value for each field
                tv_Part_Car_Id.setText("" + index);
                tv_Car_Name.setText(checkListArzyabi.part_CheckList_Items.get(position).Car_Name);
                tv_Part_Name.setText(checkListArzyabi.part_CheckList_Items.get(position).Part_Name);
                final int Id = checkListArzyabi.part_CheckList_Items.get(position).Part_Car_Id;
                // The status options are fetched again for every row built.
                ArrayList<Part_Status_ChekList_Items> idValueListInput = Part_Status_ChekList_Items.getPart_Status_ChekList(view.getContext());
                if (checkListArzyabi.shakhes_ChekLisItem_Items.size() > 0) {
                    for (int i = 0; i < idValueListInput.size(); i++) {
                        final RadioButton rdb = new RadioButton(tab_list_shakhes_part_abzar_fragment_copy.this.getContext());
                        rdb.setTypeface(font);
                        rdb.setTextSize(12);
                        rdb.setText(idValueListInput.get(i).Status_ChekList_Item_value + "");
                        // Each button takes its status id as its view id, so checkedId in the
                        // listener and getCheckedRadioButtonId both give the status id directly.
                        // Two options sharing an id could not be told apart by the group.
                        rdb.setId(idValueListInput.get(i).Status_ChekList_Item_id);
                        row_radio_Part_Status_ChekList_Group.addView(rdb);
                    }
                }
                // Restores the earlier choice before the listener is attached, so rebuilding a
                // scrolled row does not add an entry.
                row_radio_Part_Status_ChekList_Group.check(valueListPrt[position]);
                row_radio_Part_Status_ChekList_Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                        // Records the choice by position, so a re-inflated row shows it again.
                        valueListPrt[position] = checkedId;
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        String currentDateandTime = sdf.format(new Date());
                        Part_Status_ChekList_Items SiPart_List = new Part_Status_ChekList_Items();
                        SiPart_List.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                        // tv_Part_Car_Id already holds the Part_Car_Id here, because getView
                        // writes it at the end, before any click. For example, choosing status 3
                        // and then status 5 for part 42 removes the status-3 entry and adds a
                        // status-5 one. The list still holds one entry for 42.
                        SiPart_List.Part_Car_Id = Integer.parseInt(tv_Part_Car_Id.getText().toString());
                        // This equals checkedId here; both are -1 after clearCheck.
                        SiPart_List.Status_ChekList_Item_id = row_radio_Part_Status_ChekList_Group.getCheckedRadioButtonId();
                        // Every part entry gets Sampleparts_Status 1.
                        SiPart_List.Sampleparts_Status = 1;
                        SiPart_List.CreateRegister = spStatus.getString("LoginId", "خالی");
                        SiPart_List.CreateTime = currentDateandTime;
                        SiPart_List.CreateDate = checkListArzyabi.toDate;
                        // One entry per part: its earlier status is dropped, and a cleared row
                        // (checkedId -1) keeps none.
                        for (int i = Part_ChekList_Class_List.size() - 1; i >= 0; i--) {
                            if (Part_ChekList_Class_List.get(i).Part_Car_Id == SiPart_List.Part_Car_Id) {
                                Part_ChekList_Class_List.remove(i);
                            }
                        }
                        if (checkedId != -1) {
                            Part_ChekList_Class_List.add(SiPart_List);
                        }
                        // After each change, the clear label shows the part's Part_Car_Id.
                        tv_RadioGroup_SamplePart_Status_Update.setText("" + Integer.parseInt(tv_Part_Car_Id.getText().toString()));
                    }
                });
                // clearCheck reports -1 to the check listener above. That stores -1 in
                // valueListPrt for this row and drops the row's entry.
                tv_RadioGroup_SamplePart_Status_Update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Part_Status_ChekList_Items SiPart_List = new Part_Status_ChekList_Items();
                        row_radio_Part_Status_ChekList_Group.clearCheck();
                    }
                });
                //set value for each field
                tv_Part_Car_Id.setText(Id + "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return view;
        }
    }

    /**
     * Same rule as the parts save: at least 13 collected tool entries, one per tool with a status.
     * Below that, message 2 is shown and Insert_Abzar_ISOK keeps its earlier value.
     */
    public int Insert_AGC_ABZAR_CheckList() {
        try {
            //*****************define for insert checkList data to localdb*****************
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());

            int y = listView_AbzarAlat_CheckList.getLastVisiblePosition() - listView_AbzarAlat_CheckList.getFirstVisiblePosition() + 1;
            if (Abzar_ChekList_Class_List.size() >= 13) {
                try {
                    // If the handler throws, the flag becomes 0 and a line is printed. The entries
                    // stay collected, so a retry writes the same list.
                    handler.insertDETAILS_SAMPLEABZAR_CHEKLIST_INLOCALDB(Abzar_ChekList_Class_List);
                    Insert_Abzar_ISOK = 1;
                } catch (Exception e) {
                    Insert_Abzar_ISOK = 0;
                    System.out.println("Cant Write Entebagh_CheckList");
                }
            } else {
                FragmentManager fm = getFragmentManager();
                DFragment dFragment = new DFragment();
                dFragment.varMessage = 2;
                dFragment.show(fm, "تایید ثبت اطلاعات");
            }
        } catch (Exception ex) {
            Insert_Abzar_ISOK = 0;
            dialog.dismiss();
            ex.printStackTrace();
        }
        return Insert_Abzar_ISOK;
    }

    private class Insert_AGC_ABZAR_CheckList_AsyncTask extends AsyncTask<URL, Integer, Long> {
        @Override
        protected void onPreExecute() {
            try {
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("در حال بارگزاری اطلاعات...");
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected Long doInBackground(URL... url) {
            Insert_AGC_ABZAR_CheckList();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Long result) {
            try {
                dialog.dismiss();
                // Success moves to index 3, the Entebagh tab. A 0 result shows message 2,
                // re-enables the button and stays on index 2.
                if (Insert_Abzar_ISOK == 1) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage = 1;
                        dFragment.show(fm, "تایید ثبت اطلاعات");

                        list.setEnabled(false);
                        Btn_Insert_AbzarAlat_CHEKLIST.setEnabled(false);
                        tabHost.setCurrentTab(3);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (Insert_Abzar_ISOK == 0) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage = 2;
                        dFragment.show(fm, "تایید ثبت اطلاعات");

                        list.setEnabled(true);
                        Btn_Insert_AbzarAlat_CHEKLIST.setEnabled(true);
                        tabHost.setCurrentTab(2);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Follows the same design as the part adapter, over checkListArzyabi.Abzar_CheckList_Items,
     * with options from abzar_Status_CheckList_Items.getAbzar_Status_ChekList. Choices go into
     * Abzar_ChekList_Class_List keyed by Abzar_Id, and into valueListAbzar by position.
     */
    public class ListViewAdapter_For_Abzar extends BaseAdapter {
        private LayoutInflater mInflater;

        public ListViewAdapter_For_Abzar(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return checkListArzyabi.Abzar_CheckList_Items.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            tmp_position = position;

            //set font for row item
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");

            View view = mInflater.inflate(R.layout.row_list_abzar_fragment, null);
            try {
                Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
                responseqty = checkListArzyabi.Abzar_CheckList_Items.size();

                //set data to fields
                TextView tv_Abzar_Id = (TextView) view.findViewById(R.id.tv_Abzar_Id);
                TextView tv_Abzar_Name = (TextView) view.findViewById(R.id.tv_Abzar_Name);
                TextView tv_RadioGroup_SampleAbzar_Status_Update = (TextView) view.findViewById(R.id.tv_RadioGroup_SampleAbzar_Status_Update);
                RadioGroup row_radio_Part_Status_ChekList_Group = (RadioGroup) view.findViewById(R.id.RadioGroup_SampleAbzar_Status_Name);

                //set style to fields
                tv_RadioGroup_SampleAbzar_Status_Update.setTypeface(fontTitrs);
                tv_RadioGroup_SampleAbzar_Status_Update.setTextSize(12);
                tv_RadioGroup_SampleAbzar_Status_Update.setTextColor(getResources().getColor(R.color.Info_Toast_Background));
                tv_Abzar_Name.setTypeface(fontTitrs);
                tv_Abzar_Name.setTextSize(12);

                index = 1;
                //set value for each field
                tv_Abzar_Id.setText("" + index);
                tv_Abzar_Name.setText(checkListArzyabi.Abzar_CheckList_Items.get(position).AbzaralatCheklist_Name);
                final int Id = checkListArzyabi.Abzar_CheckList_Items.get(position).Abzar_Id;
                ArrayList<abzar_Status_CheckList_Items> idValueListInput = new ArrayList<abzar_Status_CheckList_Items>();
                //set data to radio group
                idValueListInput = abzar_Status_CheckList_Items.getAbzar_Status_ChekList(view.getContext());
                // With no options the group stays empty, and the row cannot produce an entry.
                if (idValueListInput.size() > 0) {
                    for (int i = 0; i < idValueListInput.size(); i++) {
                        final RadioButton rdbAbzar = new RadioButton(tab_list_shakhes_part_abzar_fragment_copy.this.getContext());
                        rdbAbzar.setTypeface(font);
                        rdbAbzar.setTextSize(12);
                        rdbAbzar.setText(idValueListInput.get(i).Status_ChekList_Item_value + "");
                        rdbAbzar.setId(idValueListInput.get(i).Status_ChekList_Item_id);
                        row_radio_Part_Status_ChekList_Group.addView(rdbAbzar);
                    }
                }
                // Restores the earlier choice before the listener is attached, so rebuilding a row
                // adds no entry.
                row_radio_Part_Status_ChekList_Group.check(valueListAbzar[position]);
                row_radio_Part_Status_ChekList_Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                        valueListAbzar[position] = checkedId;
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        String currentDateandTime = sdf.format(new Date());
                        abzar_Status_CheckList_Items SiAbzar_List = new abzar_Status_CheckList_Items();
                        SiAbzar_List.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                        // Reads the Abzar_Id that getView writes into tv_Abzar_Id at its end,
                        // before any user action.
                        SiAbzar_List.Abzar_Id = Integer.parseInt(tv_Abzar_Id.getText().toString());
                        SiAbzar_List.Status_ChekList_Item_id = row_radio_Part_Status_ChekList_Group.getCheckedRadioButtonId();
                        SiAbzar_List.CreateRegister = spStatus.getString("LoginId", "خالی");
                        SiAbzar_List.CreateTime = currentDateandTime;
                        SiAbzar_List.CreateDate = checkListArzyabi.toDate;
                        // One entry per tool, as for the parts.
                        for (int i = Abzar_ChekList_Class_List.size() - 1; i >= 0; i--) {
                            if (Abzar_ChekList_Class_List.get(i).Abzar_Id == SiAbzar_List.Abzar_Id) {
                                Abzar_ChekList_Class_List.remove(i);
                            }
                        }
                        if (checkedId != -1) {
                            Abzar_ChekList_Class_List.add(SiAbzar_List);
                        }
                    }
                });
                // clearCheck reports -1 to the check listener above. That drops the row's entry
                // and stores -1 in valueListAbzar for this row.
                tv_RadioGroup_SampleAbzar_Status_Update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        row_radio_Part_Status_ChekList_Group.clearCheck();
                    }
                });
                //set value for each field
                tv_Abzar_Id.setText(Id + "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return view;
        }
    }

    /**
     * Fills spinner_Entebagh with the strings from getAllSpinnerContent, using the checked
     * list-item layout for both the closed and dropped-down views. spinner_Entebagh and
     * Entebagh_CheckList_Items must be set before this runs and before an item is picked;
     * otherwise the calls on them throw NullPointerException.
     */
    private void loadSpinnerData(Context ctx) {
        //*************define spinner entebagh type************
        DatabaseHandler db = new DatabaseHandler(ctx);
        String[] spinnerLists = db.getAllSpinnerContent();
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(localView.getContext(), android.R.layout.simple_list_item_checked, spinnerLists);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinner_Entebagh.setAdapter(spinnerAdapter);
        spinner_Entebagh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                // Each selection resizes valueListEntebagh to the current size of
                // Entebagh_CheckList_Items, zero-filled, discarding earlier values.
                valueListEntebagh = new int[Entebagh_CheckList_Items.size()];
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void endCheklist_Click() {
    }

    /**
     * Lists checkListArzyabi.Entebagh_type_CheckList_Items with one inflated row per type, showing
     * its Entebagh_Type_ID and name. It keeps no selection state.
     */
    public class SpinnerAdapter_For_Type_Entebagh extends BaseAdapter {
        private LayoutInflater mInflater;

        public SpinnerAdapter_For_Type_Entebagh(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return checkListArzyabi.Entebagh_type_CheckList_Items.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            tmp_position = position;

            //set font for row item
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");
            View view = mInflater.inflate(R.layout.row_entebagh_type_checklist_fragment, null);
            try {
                responseqty = checkListArzyabi.Entebagh_type_CheckList_Items.size();

                //set data to fields
                TextView tv_Entebagh_Type_ID = (TextView) view.findViewById(R.id.tv_Entebagh_Type_ID);
                TextView tv_Entebagh_Type_Name = (TextView) view.findViewById(R.id.tv_Entebagh_Type_Name);

                //set style to fields
                tv_Entebagh_Type_Name.setTypeface(fontTitrs);
                tv_Entebagh_Type_Name.setTextSize(13);

                index = 1;
                //set value for each field
                tv_Entebagh_Type_ID.setText("" + index);
                tv_Entebagh_Type_Name.setText(checkListArzyabi.Entebagh_type_CheckList_Items.get(position).Entebagh_Type_Name);
                int Id = checkListArzyabi.Entebagh_type_CheckList_Items.get(position).Entebagh_Type_ID;

                tv_Entebagh_Type_ID.setText(Id + "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return view;
        }
    }

    /**
     * Walks every row of listView_Entebagh_CheckList, rebuilding each through its adapter. For
     * each row where checkBox_Entebagh_ID is checked, it adds an entry and writes it with its own
     * handler call. The status ends as the outcome of the last insert tried: with three accepted
     * rows where the second write throws and the third succeeds, the result is 1. If no row is
     * accepted, the field keeps its earlier value.
     */
    public int Insert_AGC_ENTEBAGH_CheckList() {
        try {
            //*****************define for insert checkList data to localdb*****************
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());

            int z = listView_Entebagh_CheckList.getLastVisiblePosition() - listView_Entebagh_CheckList.getFirstVisiblePosition() + 1;

            for (int i = 0; i < listView_Entebagh_CheckList.getCount(); i++) {
                entebagh_CheckList_Items SiEntebagh_List = new entebagh_CheckList_Items();
                View vs = listView_Entebagh_CheckList.getAdapter().getView(i, null, listView_Entebagh_CheckList);
                TextView tv_entebagh_Id = (TextView) vs.findViewById(R.id.tv_Entebagh_ID);

                int chechBox_Entebagh_Status_ChekList_ID = 0;
                // The state is 1 when the box is checked and 0 otherwise; only rows with 1 are
                // saved.
                chechBox_Entebagh_Status_ChekList_ID = checkBox_Entebagh_ID.isChecked() ? 1 : 0;

                // parseInt on the row's id text throws for non-numeric text, ending in the outer
                // catch with 0.
                int Entebagh_Id = Integer.parseInt(tv_entebagh_Id.getText().toString());

                if (chechBox_Entebagh_Status_ChekList_ID > 0) {
                    SiEntebagh_List.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                    SiEntebagh_List.Entebagh_ID = Entebagh_Id;
                    SiEntebagh_List.Status_ChekList_Item_id = Entebagh_Id;
                    SiEntebagh_List.Entebagh_State = chechBox_Entebagh_Status_ChekList_ID;
                    SiEntebagh_List.Entebagh_Creator = spStatus.getString("LoginId", "خالی");
                    SiEntebagh_List.Entebagh_CreateTime = currentDateandTime;
                    // Uses checkListArzyabi.toDate like the part and abzar entries, while the
                    // shakhes save uses toDay.
                    SiEntebagh_List.Entebagh_CreateDate = checkListArzyabi.toDate;
                    // The entry is appended before the write, so it stays in the list even if the
                    // write throws.
                    Entebagh_ChekList_Class_List.add(SiEntebagh_List);
                    try {
                        handler.insert_agc_details_entebagh_cheklist_LocalDB(SiEntebagh_List);
                        Insert_Entebagh_ISOK = 1;
                    } catch (Exception e) {
                        Insert_Entebagh_ISOK = 0;
                        System.out.println("Cant Write Entebagh_CheckList");
                    }
                }
            }
        } catch (Exception ex) {
            Insert_Entebagh_ISOK = 0;
            dialog.dismiss();
            ex.printStackTrace();
        }
        return Insert_Entebagh_ISOK;
    }

    private class Insert_AGC_ENTEBAGH_CheckList_AsyncTask extends AsyncTask<URL, Integer, Long> {
        @Override
        protected void onPreExecute() {
            try {
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("در حال بارگزاری اطلاعات...");
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected Long doInBackground(URL... url) {
            Insert_AGC_ENTEBAGH_CheckList();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Long result) {
            try {
                dialog.dismiss();
                // On 1 a dfragment_Message_YesNo is shown, and varbutoon is read right after show
                // returns. Only a value of 1 at that point disables this tab's controls and
                // selects index 4.
                if (Insert_Entebagh_ISOK == 1) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        dfragment_Message_YesNo dFragment = new dfragment_Message_YesNo();
                        dFragment.varMessage = 1;
                        dFragment.show(fm, "تایید ثبت اطلاعات");
                        if (dFragment.varbutoon == 1) {
                            listView_Entebagh_CheckList.setEnabled(false);
                            Btn_Insert_Entebagh_CHEKLIST.setEnabled(false);
                            tabHost.setCurrentTab(4);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (Insert_Entebagh_ISOK == 0) {
                    try {
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage = 2;
                        dFragment.show(fm, "تایید ثبت اطلاعات");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Always reports one row, which holds a single radio group with one button per Entebagh type.
     * Its state lives at index 0 of valueList_AdameEntebagh.
     */
    public class ListViewAdapter_RadioGroup_AdameEntebagh extends BaseAdapter {
        private LayoutInflater mInflater;

        public ListViewAdapter_RadioGroup_AdameEntebagh(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return 1;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            tmp_position = position;

            //set font for row item
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");

            View view = mInflater.inflate(R.layout.row_list_radiogroup_adameentebagh, null);
            try {
                Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
                responseqty = checkListArzyabi.Entebagh_type_CheckList_Items.size();

                //set data to fields
                RadioGroup radio_RadioGroup_adameEntebagh_Status_ChekList = (RadioGroup) view.findViewById(R.id.RadioGroup_adameEntebagh_Status_Name);

                //set value for each field
                int Id = checkListArzyabi.Entebagh_type_CheckList_Items.get(position).Entebagh_Type_ID;

                if (checkListArzyabi.Entebagh_type_CheckList_Items.size() > 0) {
                    for (int i = 0; i < checkListArzyabi.Entebagh_type_CheckList_Items.size(); i++) {
                        final RadioButton rdbAdameEntebagh = new RadioButton(tab_list_shakhes_part_abzar_fragment_copy.this.getContext());
                        rdbAdameEntebagh.setTypeface(fontTitrs);
                        rdbAdameEntebagh.setTextSize(12);
                        rdbAdameEntebagh.setText(checkListArzyabi.Entebagh_type_CheckList_Items.get(i).Entebagh_Type_Name);
                        // The button ids are the Entebagh_Type_ID values, so the checked id is the
                        // selected type id.
                        rdbAdameEntebagh.setId(checkListArzyabi.Entebagh_type_CheckList_Items.get(i).Entebagh_Type_ID);
                        radio_RadioGroup_adameEntebagh_Status_ChekList.addView(rdbAdameEntebagh);
                    }
                }
                // Restores the earlier choice before the listener is attached, so rebuilding the
                // row triggers no database load.
                radio_RadioGroup_adameEntebagh_Status_ChekList.check(valueList_AdameEntebagh[position]);
                radio_RadioGroup_adameEntebagh_Status_ChekList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                        valueList_AdameEntebagh[position] = checkedId;
                        int Entebagh_statusId = radio_RadioGroup_adameEntebagh_Status_ChekList.getCheckedRadioButtonId();
                        // Loads the rows matching the current record row_Last_Id and the chosen
                        // type from the local database into the static Entebagh_CheckList_Items.
                        // It then resizes valueListEntebagh to match.
                        Entebagh_CheckList_Items = handler.select_Entebagh_CHECKLIST_Items_LocalDB(Items_SubMit_CheckList.row_Last_Id, Entebagh_statusId);
                        valueListEntebagh = new int[Entebagh_CheckList_Items.size()];
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return view;
        }
    }

    /**
     * Returns whether the GPS provider is on and keeps notification 1002 in step with it: the
     * notification is cancelled when GPS is on and posted when it is off. Calling this repeatedly
     * while GPS stays off posts the same id again, which replaces the notification rather than
     * stacking it.
     */
    @Override
    public boolean checkGpsStatus() {
        boolean posFlag = false;
        // Checks only the GPS provider flag in secure settings; other location providers are not
        // considered.
        boolean isGpsProviderEnabled = Settings.Secure.isLocationProviderEnabled(
                getActivity().getContentResolver(),
                LocationManager.GPS_PROVIDER);

        if (isGpsProviderEnabled) {
            cancelNotification(getActivity(), 1002);
            posFlag = true;
        } else {
            System.out.println("GPS not ON");
            createGPSNotification();
            posFlag = false;
        }
        return posFlag;
    }

    /**
     * Posts notification 1002 with the gps_warning title and gps_not_connected text; tapping it
     * opens NotificationReceiverActivity.
     */
    private void createGPSNotification() {

        String titleText = getActivity().getResources()
                .getString(R.string.gps_warning);
        String detailText = getActivity().getResources()
                .getString(R.string.gps_not_connected);

        Intent settingPageIntent = new Intent(getActivity(),
                NotificationReceiverActivity.class);
        // The detail text is sent twice, as Value and as completeDetail, alongside Type set to
        // Message, for the receiving activity.
        settingPageIntent.putExtra("Type", "Message");
        settingPageIntent.putExtra("Value", detailText);
        settingPageIntent.putExtra("completeDetail", detailText);

        // Request code 1002 with FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this
        // intent and refreshes its extras instead of keeping old ones.
        PendingIntent appIntent = PendingIntent.getActivity(getActivity(), 1002,
                settingPageIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri soundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(
                getActivity());
        mNotifyBuilder.setTicker(titleText);
        mNotifyBuilder.setContentTitle(titleText);
        mNotifyBuilder.setContentText(detailText);
        mNotifyBuilder.setSmallIcon(R.drawable.ic_launcher);
        // Plays the default notification sound, and with setAutoCancel the notification removes
        // itself once tapped.
        mNotifyBuilder.setSound(soundUri);
        mNotifyBuilder.setAutoCancel(true);
        Bitmap largeIcon = BitmapFactory.decodeResource(getActivity()
                .getResources(), R.drawable.ic_launcher);

        NotificationManager mNotificationManager = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification myNotification = mNotifyBuilder.build();

        // Uses the same id 1002 that checkGpsStatus cancels, so turning GPS on clears this
        // notification at the next check.
        mNotificationManager.notify(1002, myNotification);

    }

    public static void ss() {
        Object shakhes_Class_List = checkListArzyabi.object;
    }
}
