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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.rey.material.widget.RadioButton;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import toast.createToast;

import utils.AGC_Entebagh_CHECKLIST_Item;
import utils.AGC_INFO_SHAKHES_CheckList_Item;
import utils.DatabaseHandler;

public class tab_list_shakhes_part_abzar_fragment extends BaseFragment
{
    /**
     * Shared by every row and tab title. Each adapter's getView reloads both typefaces from the
     * asset fonts named by GetData.kodak and GetData.Titrs, so whichever load ran last is the one
     * in use.
     */
    static Typeface font, fontTitrs;
    /**
     * Public and static. Tab indexes 0 to 4 follow the order of the addTab calls in onCreateView:
     * the index list, parts, tools, non-conformity, and final confirmation.
     */
    public static TabHost tabHost;
    ListView list;
    static int size;
    Button Btn_Insert_CHEKLIST;
    public static ArrayList<entebagh_Type_CheckList_Items>Entebagh_Type_CheckList_Items;
    Button Btn_Insert_Part_CHEKLIST;
    ListView listView_Part_CheckList;
    Button Btn_Insert_AbzarAlat_CHEKLIST;
    ListView listView_AbzarAlat_CheckList;
    CheckBox checkBox_Entebagh_ID;
    public static Button Btn_Insert_Entebagh_CHEKLIST;
    Button Btn_Insert_Etmam_CHEKLIST;
    /**
     * Looked up again from the layout each time a non-conformity type is chosen.
     * Insert_AGC_ENTEBAGH_CheckList walks its rows.
     */
    public static ListView listView_Entebagh_CheckList;
    ArrayList<entebagh_Type_CheckList_Items>idValueListInput_entebagh_Type_CheckList;

    /**
     * Non-conformity items for the type checked in tab 4. The type radio listener replaces this
     * list with a fresh database query, and ListViewAdapter_For_Entebagh.getCount reads its size,
     * so that adapter is only built after a type has been chosen.
     */
    public static ArrayList<AGC_Entebagh_CHECKLIST_Item> Entebagh_CheckList_Items;


    LinearLayout LinearLayout_Tab1;
    LinearLayout LinearLayout_Tab2;
    LinearLayout LinearLayout_Tab3;
    LinearLayout LinearLayout_Tab4;
    LinearLayout LinearLayout_Tab5;

    DatabaseHandler handler;
    public tab_list_shakhes_part_abzar_fragment() {}
    private View localView;
    /**
     * Holds whichever row EditText was reached last. Every ListViewAdapter_For_Shakhes.getView
     * call and every pass of the index save loop overwrite it, so it does not stay tied to one
     * row.
     */
    EditText et_NE_Bazresmtiaz;
    /**
     * Typed inspector score for each index row, indexed by adapter position and sized in
     * onCreateView to checkListArzyabi.shakhes_ChekLisItem_Items. An entry stays null until its
     * row is edited.
     */
    private String []valueList;
    /**
     * Checked radio id for each part row, which is the chosen status id because each option's view
     * id is its status id. Every entry starts at 0.
     */
    private int []valueListPrt;
    /**
     * Same per-row radio memory for the tool rows, read back when a tool row is rebuilt.
     */
    private int []valueListAbzar;
    /**
     * Resized to Entebagh_CheckList_Items.size() whenever a type selection reloads that list.
     */
    private int []valueListEntebagh;
    /**
     * Checked type id for the single row of ListViewAdapter_RadioGroup_AdameEntebagh. It is sized
     * to the number of non-conformity types, and only index 0 is used.
     */
    private int []valueList_AdameEntebagh;
    final ArrayList<Id_Value_Class> Id_Value_Class_ArrayList = null;
    /**
     * The index list is collected afresh on each save. The part, tool and non-conformity lists
     * hold one entry per row with a selection, so their size counts distinct rows.
     */
    final ArrayList<shakhes_ChekLisItem> Shakhes_ChekList_Class_List = new ArrayList<>();
    final ArrayList<Part_Status_ChekList_Items> Part_ChekList_Class_List = new ArrayList<>();
    final ArrayList<abzar_Status_CheckList_Items> Abzar_ChekList_Class_List = new ArrayList<>();
    final ArrayList<entebagh_CheckList_Items> Entebagh_ChekList_Class_List = new ArrayList<entebagh_CheckList_Items>();
    /**
     * Every adapter's getView assigns it the value 1 and shows it briefly in the row's id view.
     * The same call then overwrites that view with the item's real id.
     */
    int index=-1;
    int selectedId;
    /**
     * Each getView stores its list's current size here.
     */
    int responseqty;
    /**
     * Position of the row view built most recently by any adapter.
     */
    int tmp_position;
    private SharedPreferences spStatus ;
    Spinner spinner_Entebagh;
    private boolean showLoading  = true;
    /**
     * Outcome of the last index save. Insert_AGC_INFO_SHAKHES_CheckList writes it on the worker
     * thread and the task's onPostExecute reads it: 1 means saved, -1 means some row was empty or
     * over its base score, and 0 means an exception.
     */
    Integer Insert_Shakhesh_ISOK=0;
    /**
     * Part save outcome: 1 saved, 0 failed. A list shorter than the required count leaves the
     * value from the previous attempt, which starts as 0.
     */
    Integer Insert_Part_ISOK=0;
    /**
     * Tool save outcome, with the same codes and the same rule for a short list as the part save.
     */
    Integer Insert_Abzar_ISOK=0;
    /**
     * Non-conformity save outcome, with the same codes. An empty pending list leaves the previous
     * value in place.
     */
    Integer Insert_Entebagh_ISOK=0;
    ListView listView_RadioGroup_AdameEntebagh_CheckList;
    RadioGroup radio_Abzar_Status_ChekList_Group;
    RadioGroup radio_Part_Status_ChekList_Group;
    ProgressDialog pd;
    /**
     * One ProgressDialog shared by all four save tasks. Each onPreExecute restyles and shows it,
     * and each onPostExecute or onCancelled dismisses it, so two saves running together share one
     * dialog and the first to finish hides it.
     */
    public static ProgressDialog dialog;
    /**
     * Context of the inflated view, used for the toasts raised by the score watcher and the error
     * handlers.
     */
    private Context context;


    /**
     * Called to do initial creation of a fragment. This is called after
     * onAttach(Activity) and before onCreateView(LayoutInflater, ViewGroup,
     * Bundle).
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This will be called between onCreate(Bundle) and onActivityCreated(Bundle).
     * <p><p>
     * If you return a View from here, you will later be called in
     * onDestroyView() when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The fonts are loaded before any view is styled, because the tab listener and the tab
        // styling loop below use font.
        font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
        fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");
        // Inflated without a parent. Every widget lookup below goes through localView, which is
        // returned at the end.
        localView = getActivity().getLayoutInflater().inflate(R.layout.tab_list_shakhes_part_abzar_fragment, null);
        // The per-row arrays are sized to the static lists as they are now, so those lists must
        // already be filled when the view is created. If a list grew later, getView would index
        // past its array for the new positions.
        valueList = new String[checkListArzyabi.shakhes_ChekLisItem_Items.size()];
        valueListPrt = new int[checkListArzyabi.part_CheckList_Items.size()];
        valueListAbzar = new int[checkListArzyabi.Abzar_CheckList_Items.size()];
        valueList_AdameEntebagh = new int[checkListArzyabi.Entebagh_type_CheckList_Items.size()];
        // Created here, so the save tasks, which all use this static dialog, depend on
        // onCreateView having run first.
        dialog = new ProgressDialog(localView.getContext());
        context = localView.getContext();
        // One DatabaseHandler serves every save, the tab 4 type lookup and the final close.
        // loadSpinnerData builds its own.
        handler = new DatabaseHandler(localView.getContext());
        // Private preferences file userP. Its LoginId entry is stamped as the creator on every
        // saved row, with a fixed fallback string when it is absent.
        spStatus = localView.getContext().getSharedPreferences("userP", Context.MODE_PRIVATE);

        tabHost = (TabHost) localView.findViewById(R.id.tabHost);
        tabHost.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        // setup() must come before any tab is added, because this TabHost is found in an inflated
        // layout rather than hosted by a TabActivity.
        tabHost.setup();
        LinearLayout_Tab1 = (LinearLayout) localView.findViewById(R.id.tab1);
        LinearLayout_Tab2 = (LinearLayout) localView.findViewById(R.id.tab2);
        LinearLayout_Tab3 = (LinearLayout) localView.findViewById(R.id.tab3);
        LinearLayout_Tab4 = (LinearLayout) localView.findViewById(R.id.tab4);
        LinearLayout_Tab5 = (LinearLayout) localView.findViewById(R.id.tab5);
        //Look Please : custom tabhost
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
        {
            @Override
            public void onTabChanged(String tabId)
            {
                // On every tab switch, all titles first get the unselected colour and white text.
                // The current tab is then recoloured, so exactly one tab is highlighted.
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
                {
                    tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#FFA921")); //Unselected tabs color
                    TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
                    tv.setTextColor(Color.parseColor("#ffffff"));
                    tv.setTypeface(font);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                //Requires import android.graphics.Color;
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#24B7F6")); //Selected tab color
                // getCurrentTabView returns the same indicator as getChildAt(getCurrentTab())
                // above, so the black text goes on the highlighted tab.
                TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTypeface(font);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        });
        // Tab 1 holds the index list. Its list and save button are locked only after the save task
        // reports success.
        TabHost.TabSpec spec1 = tabHost.newTabSpec("TAB 1");
        spec1.setContent(R.id.tab1);
        spec1.setIndicator("چک لیست شاخص");
        Btn_Insert_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_CHEKLIST);
        Btn_Insert_CHEKLIST.setTypeface(fontTitrs);
        list = (ListView) localView.findViewById(R.id.listView_listShakhes);


        // The second setAdapter replaces the first, so the rows come from
        // ListViewAdapter_For_Shakhes.
        list.setAdapter(new ListViewAdapter_For_Shakhes_Class(getContext()));
        list.setAdapter(new ListViewAdapter_For_Shakhes(getContext()));

        // For Insert Shakhes_List_ID To SQlite
        Btn_Insert_CHEKLIST.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new task is built on every click, because an AsyncTask instance can execute
                // only once.
                Insert_AGC_INFO_SHAKHES_CheckList_AsyncTask insert_agc_info_shakhes_checkList_asyncTask = new Insert_AGC_INFO_SHAKHES_CheckList_AsyncTask();
                insert_agc_info_shakhes_checkList_asyncTask.execute();
            }
        });
        // Tab 2 lists parts. Its radio rows fill Part_ChekList_Class_List, which the part save
        // writes in a single database call.
        TabHost.TabSpec spec2 = tabHost.newTabSpec("TAB 2");
        spec2.setIndicator("چک لیست نمونه برداری قطعات");
        Btn_Insert_Part_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_Part_CHEKLIST);
        Btn_Insert_Part_CHEKLIST.setTypeface(fontTitrs);

        listView_Part_CheckList = (ListView) localView.findViewById(R.id.listView_Part_CheckList);
        listView_Part_CheckList.setAdapter(new ListViewAdapter_For_Part(getContext()));

        //For Insert Part_CheckList_Items To SQlite
        Btn_Insert_Part_CHEKLIST.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Insert_AGC_PART_CheckList_AsyncTask insert_agc_part_CheckList_asyncTask = new Insert_AGC_PART_CheckList_AsyncTask();
                insert_agc_part_CheckList_asyncTask.execute();


            }
        });
        spec2.setContent(R.id.tab2);

        // Tab 3 mirrors tab 2 for tools and feeds Abzar_ChekList_Class_List.
        TabHost.TabSpec spec3 = tabHost.newTabSpec("TAB 3");
        spec3.setContent(R.id.tab3);
        spec3.setIndicator("چک لیست نمونه برداری از ابزار آلات ");
        Btn_Insert_AbzarAlat_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_AbzarAlat_CHEKLIST);
        Btn_Insert_AbzarAlat_CHEKLIST.setTypeface(fontTitrs);
        listView_AbzarAlat_CheckList = (ListView) localView.findViewById(R.id.listView_AbzarAlat_CheckList);
        listView_AbzarAlat_CheckList.setAdapter(new ListViewAdapter_For_Abzar(getContext()));

        //For Insert Abzar_CheckList_Items To SQlite
        Btn_Insert_AbzarAlat_CHEKLIST.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Insert_AGC_ABZAR_CheckList_AsyncTask insert_agc_abzar_CheckList_asyncTask = new Insert_AGC_ABZAR_CheckList_AsyncTask();
                insert_agc_abzar_CheckList_asyncTask.execute();
            }
        });
        // Tab 4 holds one row of non-conformity types and, below it, the item list for the chosen
        // type.
        TabHost.TabSpec spec4 = tabHost.newTabSpec("TAB 4");
        spec4.setContent(R.id.tab4);
        spec4.setIndicator("چک لیست عدم انطباق");

        //For Insert Entebagh_CheckList_Items To SQlite
        try
        {
            // Failures in this setup are only printed, so the remaining tabs are still built and
            // added.
            Btn_Insert_Entebagh_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_Entebagh_CHEKLIST);
            Btn_Insert_Entebagh_CHEKLIST.setTypeface(fontTitrs);
            listView_RadioGroup_AdameEntebagh_CheckList = (ListView) localView.findViewById(R.id.listView_RadioGroup_AdameEntebagh_CheckList);
            // listView_Entebagh_CheckList gets its adapter later, from the type row's listener.
            // Until a type is checked there is no item list.
            listView_RadioGroup_AdameEntebagh_CheckList.setAdapter(new ListViewAdapter_RadioGroup_AdameEntebagh(getContext()));

            Btn_Insert_Entebagh_CHEKLIST.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Insert_AGC_ENTEBAGH_CheckList_AsyncTask insert_agc_entebagh_CheckList_asyncTask = new Insert_AGC_ENTEBAGH_CheckList_AsyncTask();
                    insert_agc_entebagh_CheckList_asyncTask.execute();
                }
            });

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Tab 5 closes the record and shows its three score totals.
        TabHost.TabSpec spec5 = tabHost.newTabSpec("TAB 5");
        spec5.setContent(R.id.tab5);
        spec5.setIndicator("تایید نهایی");
        try
        {

            final TextView tv_Sum_Score_ChekList = (TextView) localView.findViewById(R.id.tv_Sum_Score_ChekList);
            final TextView tv_Total_ScorePart = (TextView) localView.findViewById(R.id.tv_Total_ScorePart);
            final TextView tv_Total_ScoreTool = (TextView) localView.findViewById(R.id.tv_Total_ScoreTool);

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


            Btn_Insert_Etmam_CHEKLIST = (Button) localView.findViewById(R.id.Btn_Insert_Etmam_CHEKLIST);
            Btn_Insert_Etmam_CHEKLIST.setTypeface(fontTitrs);

            // Closes the record whose id is Items_SubMit_CheckList.row_Last_Id. This runs directly
            // on the UI thread rather than in a task.
            Btn_Insert_Etmam_CHEKLIST.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // A result of 1 leads to the totals and message 7, and 0 leads to message
                        // 8. Any other value changes nothing on screen.
                        int resualt = handler.upDate_EndCheklist("agc_info_control",Items_SubMit_CheckList.row_Last_Id+"");
                        if (resualt == 1)
                        {
                            // SumScore_ChekList_method fills handler's TotalScorePart,
                            // TotalScoreTool and SumScore_ChekList fields, so those fields are
                            // read only after this call.
                            handler.SumScore_ChekList_method( Items_SubMit_CheckList.row_Last_Id+"");
                            // Math.round rounds halves up before the cast to int, e.g. 12.5 shows
                            // as 13 and 12.4 as 12.
                            int TotalScorePart = (int) Math.round(handler.TotalScorePart);
                            int TotalScoreTool = (int) Math.round(handler.TotalScoreTool);
                            int SumScore_ChekList = (int) Math.round(handler.SumScore_ChekList);


                            tv_Sum_Score_ChekList.setText(SumScore_ChekList + "");
                            tv_Total_ScorePart.setText(TotalScorePart + "");
                            tv_Total_ScoreTool.setText(TotalScoreTool + "");
                            FragmentManager fm = getFragmentManager();
                            DFragment dFragment = new DFragment();
                            dFragment.varMessage=7;
                            dFragment.show(fm, "تایید ثبت اطلاعات");
                        }
                        else if (resualt==0)
                        {
                            FragmentManager fm = getFragmentManager();
                            DFragment dFragment = new DFragment();
                            dFragment.varMessage=8;
                            dFragment.show(fm, "تایید ثبت اطلاعات");
                        }
                    }
                    catch (Exception ex){ex.printStackTrace();}



                }
            });


        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Tabs are added only once every spec and listener is ready. The first addTab makes tab 0
        // current.
        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);
        tabHost.addTab(spec4);
        tabHost.addTab(spec5);

        //Look Please : custom tabhost
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
        {
            // This runs after all tabs exist and gives every tab, the current one included, the
            // unselected background and black title text. The change listener takes over the
            // styling from the first tab switch.
            tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#FFA921")); //Unselected tabs color
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setTypeface(font);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // Parsed outside any try block, so a value that is not a whole number throws
        // NumberFormatException and the view is never returned.
        int tmpEntebagh_Id = Integer.parseInt(Items_SubMit_CheckList.absenteeism_ID);
        return localView;
    }

    /**
     * Reads the typed score of every index row and saves them only when every row has a score no
     * higher than its base score. Each row is rebuilt through the adapter's getView, which refills
     * the EditText from valueList, so rows scrolled off screen still give their values. The result
     * goes into Insert_Shakhesh_ISOK and is also returned: 1 when all rows were inserted, -1 when
     * a row was empty or over its base, 0 on any exception such as a non-numeric entry. With an
     * empty index list the loop is skipped, and 0 >= 0 gives 1 with nothing inserted.
     */
    public int Insert_AGC_INFO_SHAKHES_CheckList()
    {
        String SiShakhes = "";
        String NE_Bazresmtiaz = "";
        try
        {
            // Start each submit from an empty list so rows from an earlier, incomplete attempt are not inserted twice
            Shakhes_ChekList_Class_List.clear();
            int VisibleRowCount = (list.getLastVisiblePosition() - list.getFirstVisiblePosition()) + 1;
            for (int i = 0; i < list.getCount(); i++)
            {
                final shakhes_ChekLisItem SiShakhes_List = new shakhes_ChekLisItem();
                // getView with a null convertView builds a detached row whose views show the
                // stored id, the base score and the valueList entry for position i.
                View vs = list.getAdapter().getView(i, null, list);
                et_NE_Bazresmtiaz = (EditText) vs.findViewById(R.id.et_NE_Bazresmtiaz);
                TextView tv_NEmtiaz = (TextView) vs.findViewById(R.id.tv_NEmtiaz);
                TextView tv_Id = (TextView) vs.findViewById(R.id.tv_Id);
                NE_Bazresmtiaz = et_NE_Bazresmtiaz.getText().toString();
                SiShakhes = tv_Id.getText().toString();
                // tv_Id holds SiShakhes, which getView writes into it at the end.
                int Id = Integer.parseInt(SiShakhes);
                // An empty entry is skipped here. That later makes the list shorter than the row
                // count and produces -1.
                if (!NE_Bazresmtiaz.isEmpty())
                {
                    int NEmtiaz_ = Integer.parseInt(tv_NEmtiaz.getText().toString());
                    if (NEmtiaz_ < Integer.parseInt(NE_Bazresmtiaz))
                    {
                        // Over the base, e.g. base 10 with 12 entered, empties the list and stops
                        // the loop, so nothing from this attempt is saved even if earlier rows
                        // were valid. An entry of 10 or less is accepted.
                        Shakhes_ChekList_Class_List.clear();
                        break;
                    } else
                    {
                        SiShakhes_List.SiShakhes = Id;
                        SiShakhes_List.NE_Bazresmtiaz = Integer.parseInt(NE_Bazresmtiaz);
                        Shakhes_ChekList_Class_List.add(SiShakhes_List);
                    }
                }
            }
            // Fewer entries than rows means at least one row was empty or over its base. For
            // example, 8 filled rows out of 9 give -1 and no inserts.
            if (Shakhes_ChekList_Class_List.size() < list.getCount())
            {
                Insert_Shakhesh_ISOK = -1;
            } else if (Shakhes_ChekList_Class_List.size() >= list.getCount())
            {
                for (int g = 0; g < Shakhes_ChekList_Class_List.size(); g++)
                {

                    // Each value passes through the static fields of
                    // AGC_INFO_SHAKHES_CheckList_Item before the insert call, so that class is
                    // left holding the last row written.
                    AGC_INFO_SHAKHES_CheckList_Item.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                    AGC_INFO_SHAKHES_CheckList_Item.SiShakhes = Shakhes_ChekList_Class_List.get(g).SiShakhes;
                    AGC_INFO_SHAKHES_CheckList_Item.NEmtiaz = Shakhes_ChekList_Class_List.get(g).NE_Bazresmtiaz;
                    AGC_INFO_SHAKHES_CheckList_Item.Nstatus = 1;
                    // The time is taken per row in hours:minutes form. The date comes from
                    // checkListArzyabi.toDay and the creator from the LoginId preference.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String currentDateandTime = sdf.format(new Date());
                    handler.insert_agc_info_shakhes_checklist(
                            AGC_INFO_SHAKHES_CheckList_Item.SiInfoControler,
                            AGC_INFO_SHAKHES_CheckList_Item.SiShakhes,
                            AGC_INFO_SHAKHES_CheckList_Item.NEmtiaz,
                            AGC_INFO_SHAKHES_CheckList_Item.Nstatus,
                            spStatus.getString("LoginId", "خالی"),
                            checkListArzyabi.toDay,
                            currentDateandTime);

                }
                // Reached only after every insert has returned. An exception in a later insert
                // jumps to the catch with code 0, while the rows inserted before it stay written.
                Insert_Shakhesh_ISOK = 1;

            }

            return Insert_Shakhesh_ISOK;

        } catch (Exception ex)
        {
            Insert_Shakhesh_ISOK = 0;
            ex.printStackTrace();
        }

        return Insert_Shakhesh_ISOK;

    }

    /**
     * Writes the pending part statuses in one handler call, but only when at least 13 parts have a
     * status. With fewer, it shows DFragment with varMessage 4, writes nothing and leaves
     * Insert_Part_ISOK as it was. The task then acts on that earlier code, which is 0 until a save
     * succeeds. An exception from the insert sets 0. The pending list is left as it is after
     * saving.
     */
    public int Insert_AGC_PART_CheckList()
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());

            int VisibleRowCount = (listView_Part_CheckList.getLastVisiblePosition() - listView_Part_CheckList.getFirstVisiblePosition()) + 1;
            // Counts entries in Part_ChekList_Class_List, which holds one per part with a status.
            if (Part_ChekList_Class_List.size() >= 13)
            {

                try
                {


                    // All entries go in together, e.g. 14 parts with a status are written in this
                    // single call. Changing a part's status before saving replaces its one entry,
                    // so the count does not grow.
                    handler.insertDETAILS_SAMPLEPARTS_CHEKLIST_INLOCALDB(Part_ChekList_Class_List);
                    Insert_Part_ISOK = 1;


                } catch (Exception e)
                {
                    Insert_Part_ISOK = 0;
                    System.out.println("Cant Write DETAILS_SAMPLEPARTS_CheckList");
                }
            } else
            {

                // Too few statuses: only the message is shown, with varMessage 4, and the database
                // is untouched.
                FragmentManager fm = getFragmentManager();
                DFragment dFragment = new DFragment();
                dFragment.varMessage=4;
                dFragment.show(fm, "تایید ثبت اطلاعات");

            }


            return Insert_Part_ISOK;
        } catch (Exception ex)
        {
            Insert_Part_ISOK = 0;
            dialog.dismiss();
            ex.printStackTrace();
        }
        return Insert_Part_ISOK;
    }

    //For Spinner Value.
    private void loadSpinnerData(Context ctx)
    {
        // Fills spinner_Entebagh with the strings from getAllSpinnerContent. On each selection it
        // rebuilds listView_Entebagh_CheckList from the current Entebagh_CheckList_Items, and the
        // selected text does not filter the list. It opens its own DatabaseHandler on ctx instead
        // of using handler.
        DatabaseHandler db = new DatabaseHandler(ctx);
        String[] spinnerLists = db.getAllSpinnerContent();
        final ArrayAdapter adapter;
        adapter = new ArrayAdapter<String>(localView.getContext(), android.R.layout.simple_list_item_checked, spinnerLists);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinner_Entebagh.setAdapter(adapter);
        spinner_Entebagh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                String text = parent.getItemAtPosition(position).toString();
                valueListEntebagh = new int[Entebagh_CheckList_Items.size()];
                listView_Entebagh_CheckList = (ListView) localView.findViewById(R.id.listView_Entebagh_CheckList);
                listView_Entebagh_CheckList.setAdapter(new ListViewAdapter_For_Entebagh(getContext()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }
    /**
     * Tool version of the part save. At least 13 pending tool statuses are written in one handler
     * call. With fewer, DFragment is shown with varMessage 2, which is the code onPostExecute also
     * uses when Insert_Abzar_ISOK is 0, and the code is left unchanged.
     */
    public int Insert_AGC_ABZAR_CheckList()
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());
            int VisibleRowCount = (listView_AbzarAlat_CheckList.getLastVisiblePosition() - listView_AbzarAlat_CheckList.getFirstVisiblePosition()) + 1;
            if (Abzar_ChekList_Class_List.size() >= 13)
            {
                try
                {

                    handler.insertDETAILS_SAMPLEABZAR_CHEKLIST_INLOCALDB(Abzar_ChekList_Class_List);
                    Insert_Abzar_ISOK = 1;
                } catch (Exception e)
                {
                    Insert_Abzar_ISOK = 0;
                    System.out.println("Cant Write Entebagh_CheckList");

                }
            } else
            {

                FragmentManager fm = getFragmentManager();
                DFragment dFragment = new DFragment();
                dFragment.varMessage=2;
                dFragment.show(fm, "تایید ثبت اطلاعات");

            }

            return Insert_Abzar_ISOK;
        } catch (Exception ex)
        {
            Insert_Abzar_ISOK = 0;
            dialog.dismiss();
            ex.printStackTrace();
        }
        return Insert_Abzar_ISOK;
    }
    /**
     * Walks every row of listView_Entebagh_CheckList. While checkBox_Entebagh_ID is checked, it
     * builds an entry from each row's tv_Entebagh_ID, appends it to Entebagh_ChekList_Class_List
     * and inserts it at once, so there is one database call per row. Insert_Entebagh_ISOK ends
     * with the outcome of the last insert attempted. If the box is unchecked, no row qualifies and
     * the code keeps its old value. The save task calls Insert_AGC_ENTEBAGH_CheckListss instead.
     */
    public int Insert_AGC_ENTEBAGH_CheckList()
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());
            int VisibleRowCount = (listView_Entebagh_CheckList.getLastVisiblePosition() - listView_Entebagh_CheckList.getFirstVisiblePosition()) + 1;

            for (int i = 0; i < listView_Entebagh_CheckList.getCount(); i++)
            {
                final entebagh_CheckList_Items SiEntebagh_List = new entebagh_CheckList_Items();

                View vs = listView_Entebagh_CheckList.getAdapter().getView(i, null, listView_Entebagh_CheckList);
                TextView tv_entebagh_Id=(TextView)vs.findViewById(R.id.tv_Entebagh_ID);

                int chechBox_Entebagh_Status_ChekList_ID = 0;

                if (checkBox_Entebagh_ID.isChecked())
                {
                    chechBox_Entebagh_Status_ChekList_ID = 1;
                } else
                {
                    chechBox_Entebagh_Status_ChekList_ID = 0;
                }
                int Entebagh_Id = Integer.parseInt(tv_entebagh_Id.getText().toString());
                if (chechBox_Entebagh_Status_ChekList_ID > 0)
                {
                    SiEntebagh_List.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                    SiEntebagh_List.Entebagh_ID = Entebagh_Id;
                    // Here Status_ChekList_Item_id gets the item id, whereas the row check
                    // listener in ListViewAdapter_For_Entebagh sets it to 1.
                    SiEntebagh_List.Status_ChekList_Item_id = Entebagh_Id;
                    SiEntebagh_List.Entebagh_State = chechBox_Entebagh_Status_ChekList_ID;
                    SiEntebagh_List.Entebagh_Creator = spStatus.getString("LoginId", "خالی");
                    SiEntebagh_List.Entebagh_CreateTime = currentDateandTime;
                    SiEntebagh_List.Entebagh_CreateDate = checkListArzyabi.toDate;
                    Entebagh_ChekList_Class_List.add(SiEntebagh_List);

                    try
                    {
                        handler.insert_agc_details_entebagh_cheklist_LocalDB(SiEntebagh_List);
                        Insert_Entebagh_ISOK = 1;

                    } catch (Exception e)
                    {
                        Insert_Entebagh_ISOK = 0;
                        System.out.println("Cant Write Entebagh_CheckList");
                    }
                }

            }

            return Insert_Entebagh_ISOK;
        } catch (Exception ex)
        {
            Insert_Entebagh_ISOK = 0;
            dialog.dismiss();
            ex.printStackTrace();
        }
        return Insert_Entebagh_ISOK;
    }
    /**
     * Bulk save used by the non-conformity task. When at least one entry is pending, all of them
     * are written in one handler call. With none, nothing is written and Insert_Entebagh_ISOK
     * keeps its previous value, so onPostExecute repeats the outcome of the last attempt, which is
     * 0 on the first attempt.
     */
    public int Insert_AGC_ENTEBAGH_CheckListss()
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());
            int VisibleRowCount = (listView_Entebagh_CheckList.getLastVisiblePosition() - listView_Entebagh_CheckList.getFirstVisiblePosition()) + 1;
            if (Entebagh_ChekList_Class_List.size() >= 1)
            {
                try
                {

                    handler.insert_agc_details_entebagh_cheklist_LocalDB(Entebagh_ChekList_Class_List);
                    Insert_Entebagh_ISOK = 1;
                } catch (Exception e)
                {
                    Insert_Entebagh_ISOK = 0;
                    System.out.println("Cant Write Entebagh_CheckList");

                }
            }
            return Insert_Entebagh_ISOK;
        } catch (Exception ex)
        {
            Insert_Entebagh_ISOK = 0;
            dialog.dismiss();
            ex.printStackTrace();
        }
        return Insert_Entebagh_ISOK;
    }
    /**
     * Reports whether the GPS provider is on. When it is, cancelNotification removes notification
     * 1002, the one createGPSNotification posts. When it is off, that notification is posted again
     * and false is returned.
     */
    @Override
    public boolean checkGpsStatus()
    {
        boolean enabled = Settings.Secure.isLocationProviderEnabled(getActivity().getContentResolver(), LocationManager.GPS_PROVIDER);
        if (enabled)
        {
            cancelNotification(getActivity(), 1002);
            return true;
        } else
        {
            System.out.println("GPS not ON");
            createGPSNotification();
            return false;
        }
    }

    /**
     * Posts a GPS warning under id 1002, so repeated calls replace one notification instead of
     * stacking new ones. Tapping it opens NotificationReceiverActivity with Type "Message" and the
     * warning text in both Value and completeDetail. FLAG_UPDATE_CURRENT makes an existing pending
     * intent with request code 1002 take these extras, and setAutoCancel removes the notification
     * when it is tapped.
     */
    private void createGPSNotification()
    {
        String mTitle = getActivity().getResources().getString(R.string.gps_warning);
        String mText = getActivity().getResources().getString(R.string.gps_not_connected);
        Intent intent = new Intent(getActivity(), NotificationReceiverActivity.class);
        intent.putExtra("Type", "Message");
        intent.putExtra("Value", mText);
        intent.putExtra("completeDetail", mText);
        PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), 1002, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //sound
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity());
        mBuilder.setTicker(mTitle);
        mBuilder.setContentTitle(mTitle);
        mBuilder.setContentText(mText);
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setSound(notificationSound);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);
        BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_launcher);
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = mBuilder.build();
        notificationManager.notify(1002, notification);
    }
    public static void ss()
    {
        Object o = checkListArzyabi.object;
    }

    public void endCheklist_Click()
    {
    }

    /**
     * Runs the index save off the UI thread. onPreExecute shows the shared dialog, doInBackground
     * calls Insert_AGC_INFO_SHAKHES_CheckList, and onPostExecute reads Insert_Shakhesh_ISOK, not
     * the null Long result, to choose the message and the next tab.
     */
    private class Insert_AGC_INFO_SHAKHES_CheckList_AsyncTask extends AsyncTask<URL, Integer, Long>
    {
        @Override
        protected void onPreExecute()
        {
            try
            {

                // The dialog is non-cancelable, so it cannot be dismissed by the user while rows
                // are being written. onCancelled still dismisses it if the task itself is
                // cancelled.
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("در حال بارگزاری اطلاعات...");
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();
            } catch (Exception ex)
            {
                ex.printStackTrace();
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            dialog.dismiss();
        }

        /**
         * Returns null. The outcome travels through the Insert_Shakhesh_ISOK field instead.
         */
        @Override
        protected Long doInBackground(final URL... URL)
        {
            Insert_AGC_INFO_SHAKHES_CheckList();
            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... i)
        {
            dialog.setProgress(i[0]);
        }

        /**
         * Runs on the UI thread after doInBackground. Each branch has its own try, so a failure
         * while showing a dialog or switching tabs is reported rather than thrown.
         */
        @Override
        protected void onPostExecute(Long aLong)
        {
            try
            {
                // Dismissed first, so every branch below starts with the progress dialog hidden.
                dialog.dismiss();
                if (Insert_Shakhesh_ISOK == 1)
                {

                    try
                    {
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage=1;
                        dFragment.show(fm, "تایید ثبت اطلاعات");

                        // After success the index list and its button are locked, so the same
                        // scores cannot be submitted a second time.
                        list.setEnabled(false);
                        Btn_Insert_CHEKLIST.setEnabled(false);
                        // siCheckList_ID must be a numeric string. Any other value throws here,
                        // and the catch below shows the exception message as an error toast.
                        int CheckListId = Integer.parseInt(Items_SubMit_CheckList.siCheckList_ID);
                        // Checklist ids 21, 19 and 15 jump to tab index 3, the non-conformity tab.
                        // Any other id goes to tab 1, the parts tab. For example, id 19 gives tab
                        // 3 and id 20 gives tab 1.
                        boolean threeTabPassed=
                        (CheckListId == 21 ? true : false) |
                        (CheckListId == 19 ? true : false) |
                        (CheckListId == 15 ? true : false);
                        if (threeTabPassed)
                        {
                            tabHost.setCurrentTab(3);
                        }
                        else
                        {tabHost.setCurrentTab(1);}

                    } catch (Exception ex)
                    {
                        createToast.error_Toast(context, ex.getMessage(), Toast.LENGTH_LONG);
                        ex.printStackTrace();
                    }

                } else if (Insert_Shakhesh_ISOK == 0)
                {
                    try{
                        // After an exception during the save, the list and button are re-enabled
                        // and tab 0 is shown again, so the scores can be corrected and
                        // resubmitted.
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage=2;
                        dFragment.show(fm, "اخطار عدم ثبت اطلاعات");

                        list.setEnabled(true);
                        Btn_Insert_CHEKLIST.setEnabled(true);

                        // Move Tab1 Page
                        //call Shakhes
                        tabHost.setCurrentTab(0);
                    } catch (Exception ex)
                    {
                        createToast.error_Toast(context, ex.getMessage(), Toast.LENGTH_LONG);
                        ex.printStackTrace();
                    }

                } else if (Insert_Shakhesh_ISOK == -1) {
                    // Code -1 means some score was missing or above its base. Message 6 is shown,
                    // the list stays editable and the current tab does not change.
                    FragmentManager fm = getFragmentManager();
                    DFragment dFragment = new DFragment();
                    dFragment.varMessage = 6;
                    dFragment.show(fm, "تایید ثبت اطلاعات");
                }
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same structure for the part save. Its onPostExecute handles only codes 1 and 0, because
     * Insert_AGC_PART_CheckList never sets -1.
     */
    private class Insert_AGC_PART_CheckList_AsyncTask extends AsyncTask<URL, Integer, Long>
    {
        @Override
        protected void onPreExecute()
        {
            try
            {

                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("در حال بارگزاری اطلاعات...");
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();
            } catch (Exception ex)
            {
                ex.printStackTrace();
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected Long doInBackground(final URL... URL)
        {
            Insert_AGC_PART_CheckList();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... i)
        {
            dialog.setProgress(i[0]);
        }

        @Override
        protected void onPostExecute(Long aLong)
        {
            try
            {
                dialog.dismiss();
                if (Insert_Part_ISOK == 1)
                {

                    try
                    {

                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage=1;
                        dFragment.show(fm, "تایید ثبت اطلاعات");

                        // list is the index ListView. It is disabled together with the part save
                        // button, and the part rows themselves keep their enabled state.
                        list.setEnabled(false);
                        Btn_Insert_Part_CHEKLIST.setEnabled(false);

                        // Move Tab3 Page
                        tabHost.setCurrentTab(2);


                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                } else if (Insert_Part_ISOK == 0)
                {
                    try{
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage=2;
                        dFragment.show(fm, "اخطار عدم ثبت اطلاعات");
                        // On failure the part save button is enabled again and tab 1, the parts
                        // tab, is made current.
                        list.setEnabled(true);
                        Btn_Insert_Part_CHEKLIST.setEnabled(true);
                        tabHost.setCurrentTab(1);
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Tool save task. Success locks the tool button and moves to tab 3. A code of 0 re-enables the
     * button and stays on tab 2.
     */
    private class Insert_AGC_ABZAR_CheckList_AsyncTask extends AsyncTask<URL, Integer, Long>
    {
        @Override
        protected void onPreExecute()
        {
            try
            {

                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("در حال بارگزاری اطلاعات...");
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();
            } catch (Exception ex)
            {
                ex.printStackTrace();
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected Long doInBackground(final URL... URL)
        {
            Insert_AGC_ABZAR_CheckList();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... i)
        {
            dialog.setProgress(i[0]);
        }

        @Override
        protected void onPostExecute(Long aLong)
        {
            try
            {
                dialog.dismiss();
                if (Insert_Abzar_ISOK == 1)
                {

                    try
                    {

                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage=1;
                        dFragment.show(fm, "تایید ثبت اطلاعات");

                        list.setEnabled(false);
                        Btn_Insert_AbzarAlat_CHEKLIST.setEnabled(false);
                        // Move Tab4 Page
                        tabHost.setCurrentTab(3);

                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                } else if (Insert_Abzar_ISOK == 0)
                {
                    try
                    {
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage=2;
                        dFragment.show(fm, "تایید ثبت اطلاعات");
                        list.setEnabled(true);
                        Btn_Insert_AbzarAlat_CHEKLIST.setEnabled(true);
                        tabHost.setCurrentTab(2);
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Non-conformity save task. Its doInBackground uses the bulk method
     * Insert_AGC_ENTEBAGH_CheckListss.
     */
    private class Insert_AGC_ENTEBAGH_CheckList_AsyncTask extends AsyncTask<URL, Integer, Long>
    {
        @Override
        protected void onPreExecute()
        {
            try
            {

                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("در حال بارگزاری اطلاعات...");
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();
            } catch (Exception ex)
            {
                ex.printStackTrace();
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected Long doInBackground(final URL... URL)
        {
            Insert_AGC_ENTEBAGH_CheckListss();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... i)
        {
            dialog.setProgress(i[0]);
        }

        @Override
        protected void onPostExecute(Long aLong)
        {

            try
            {
                dialog.dismiss();
                if (Insert_Entebagh_ISOK == 1)
                {

                    try
                    {

                        FragmentManager fm = getFragmentManager();
                        // On success a dfragment_Message_YesNo is shown. The item list and save
                        // button are locked, and tab 4 is shown, only when its varbutoon field
                        // reads 1 at this point, directly after show.
                        dfragment_Message_YesNo dFragment = new dfragment_Message_YesNo();
                        dFragment.varMessage=1;
                        dFragment.show(fm, "تایید ثبت اطلاعات");
                        if(dFragment.varbutoon==1)
                        {
                            listView_Entebagh_CheckList.setEnabled(false);
                            Btn_Insert_Entebagh_CHEKLIST.setEnabled(false);
                            tabHost.setCurrentTab(4);
                        }

                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                } else if (Insert_Entebagh_ISOK == 0)
                {
                    try
                    {
                        // On failure, message 2 is shown, the list and button stay enabled and the
                        // current tab stays the same.
                        FragmentManager fm = getFragmentManager();
                        DFragment dFragment = new DFragment();
                        dFragment.varMessage=2;
                        dFragment.show(fm, "تایید ثبت اطلاعات");
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }


        }
    }


    /**
     * Index rows, one per checkListArzyabi.shakhes_ChekLisItem_Items entry, each showing the name,
     * the base score and an EditText for the inspector's score. getView ignores convertView and
     * inflates a new row every time. Each call, including the calls made by the save loop,
     * therefore attaches a fresh TextWatcher to a fresh EditText.
     */
    public class ListViewAdapter_For_Shakhes extends BaseAdapter
    {
        private LayoutInflater mInflater;


        public ListViewAdapter_For_Shakhes(Context context)
        {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return checkListArzyabi.shakhes_ChekLisItem_Items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(final int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent)
        {
            tmp_position = position;
            // Fonts are reloaded from assets on every row build and stored in the shared static
            // fields.
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");
            final View view = mInflater.inflate(R.layout.row_list_shakhesha_fragment, null);
            Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
            responseqty = checkListArzyabi.shakhes_ChekLisItem_Items.size();
            final TextView tv_NameShakhes = (TextView) view.findViewById(R.id.tv_NameShakhes);
            final TextView tv_NEmtiaz = (TextView) view.findViewById(R.id.tv_NEmtiaz);
            final TextView tv_Id = (TextView) view.findViewById(R.id.tv_Id);
            et_NE_Bazresmtiaz = (EditText) view.findViewById(R.id.et_NE_Bazresmtiaz);

            tv_NameShakhes.setTypeface(font);
            tv_NameShakhes.setTextSize(13);
            tv_NEmtiaz.setTypeface(font);
            tv_NEmtiaz.setTextSize(13);
            et_NE_Bazresmtiaz.setTypeface(fontTitrs);
            et_NE_Bazresmtiaz.setTextSize(13);

            index = +1;
            tv_Id.setText(index + "");
            tv_NameShakhes.setText(checkListArzyabi.shakhes_ChekLisItem_Items.get(position).TxShakhesName);
            int id = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).SiShakhes;
            final int NEmtiaz = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).NEmtiaz;

            // The saved entry is restored before the watcher is attached, so refilling the field
            // neither writes back into valueList nor triggers the score check. A null entry shows
            // as empty text.
            et_NE_Bazresmtiaz.setText(valueList[position]);
            tv_NEmtiaz.setText(NEmtiaz + "");
            // tv_Id ends up holding SiShakhes, the value the save loop parses.
            tv_Id.setText(id + "");

            et_NE_Bazresmtiaz.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // keep the typed value per row so it survives view recycling
                    valueList[position] = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    try
                    {
                        // Emptying the field skips the check, so a row that was marked keeps its
                        // warning background.
                        if (!valueList[position].isEmpty())
                        {
                            // The entered score must not exceed the base score. With a base of 10,
                            // an entry of 10 or less clears the background, while 11 or more marks
                            // the row and shows a warning toast. The save step applies the same
                            // limit.
                            if (Integer.parseInt(tv_NEmtiaz.getText().toString()) >= Integer.parseInt(valueList[position].toString()))
                            {
                                view.setBackgroundColor(Color.TRANSPARENT);
                            } else
                            {
                                view.setBackground(getResources().getDrawable(R.color.Warning_Toast_Background));
                                createToast.warning_Toast(context, "کاربر گرامی امتیاز بازرس از امتیاز پایه نمی تواند بیشتر باشد", Toast.LENGTH_LONG);
                            }
                        }
                    } catch (Exception ex)
                    {
                        // Non-numeric text such as "-" makes parseInt throw, and the exception
                        // message is shown as a toast.
                        createToast.warning_Toast(context, ex.getMessage(), Toast.LENGTH_LONG);
                    }
                }
            });

            return view;
        }
    }

    /**
     * Row views for the non-conformity types in checkListArzyabi.Entebagh_type_CheckList_Items,
     * each showing the type name with its Entebagh_Type_ID in tv_Entebagh_Type_ID. A failure while
     * filling a row is printed, and the partly filled row is still returned.
     */
    public class SpinnerAdapter_For_Type_Entebagh extends BaseAdapter
    {
        private LayoutInflater mInflater;


        public SpinnerAdapter_For_Type_Entebagh(Context context)
        {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return checkListArzyabi.Entebagh_type_CheckList_Items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(final int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent)
        {
            tmp_position = position;
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");
            View view = mInflater.inflate(R.layout.row_entebagh_type_checklist_fragment, null);
            try
            {
                responseqty = checkListArzyabi.Entebagh_type_CheckList_Items.size();

                final TextView tv_Entebagh_Type_ID = (TextView) view.findViewById(R.id.tv_Entebagh_Type_ID);
                final TextView tv_Entebagh_Type_Name = (TextView) view.findViewById(R.id.tv_Entebagh_Type_Name);

                tv_Entebagh_Type_Name.setTypeface(fontTitrs);
                tv_Entebagh_Type_Name.setTextSize(13);
                index = +1;
                tv_Entebagh_Type_ID.setText(index + "");
                tv_Entebagh_Type_Name.setText(checkListArzyabi.Entebagh_type_CheckList_Items.get(position).Entebagh_Type_Name);
                int id = checkListArzyabi.Entebagh_type_CheckList_Items.get(position).Entebagh_Type_ID;


                tv_Entebagh_Type_ID.setText(id + "");
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return view;
        }

    }

    /**
     * Non-conformity items for the current type, with one radio button per entry of
     * Entebagh_CheckList_Items. Checking or unchecking a row updates Entebagh_ChekList_Class_List
     * directly. Nothing is written until the tab's save button runs
     * Insert_AGC_ENTEBAGH_CheckListss.
     */
    public class ListViewAdapter_For_Entebagh extends BaseAdapter
    {
        private LayoutInflater mInflater;

        public ListViewAdapter_For_Entebagh(Context context)
        {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return Entebagh_CheckList_Items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(final int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent)
        {
            tmp_position = position;
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");
            View view = mInflater.inflate(R.layout.row_list_entebagh_fragment, null);
            try
            {
                Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
                responseqty = Entebagh_CheckList_Items.size();

                final TextView tv_Entebagh_ID = (TextView) view.findViewById(R.id.tv_Entebagh_ID);
                // Each row is inflated on its own with its own button, so several items can be
                // checked at the same time.
                final RadioButton row_RadioButton_Entebagh_ID = (RadioButton) view.findViewById(R.id.row_RadioButton_Entebagh_ID);
                //Update
                final TextView tv_RadioGroup_Entebagh_ID_Update = (TextView) view.findViewById(R.id.tv_RadioGroup_Entebagh_ID_Update);
                tv_RadioGroup_Entebagh_ID_Update.setTypeface(fontTitrs);
                tv_RadioGroup_Entebagh_ID_Update.setTextSize(12);
                tv_RadioGroup_Entebagh_ID_Update.setTextColor(getResources().getColor(R.color.Info_Toast_Background));
                tv_Entebagh_ID.setTypeface(fontTitrs);
                tv_Entebagh_ID.setTextSize(13);

                row_RadioButton_Entebagh_ID.setTypeface(fontTitrs);
                row_RadioButton_Entebagh_ID.setTextSize(13);
                index = +1;
                tv_Entebagh_ID.setText(index + "");
                row_RadioButton_Entebagh_ID.setText(Entebagh_CheckList_Items.get(position).Entebagh_Name);
                int id = Entebagh_CheckList_Items.get(position).Entebagh_ID;
                tv_Entebagh_ID.setText(id + "");


                //Checked Active
                row_RadioButton_Entebagh_ID.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        String currentDateandTime = sdf.format(new Date());
                        final entebagh_CheckList_Items SiEntebagh_List = new entebagh_CheckList_Items();

                        SiEntebagh_List.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                        // tv_Entebagh_ID holds the item's Entebagh_ID by the time the row can be
                        // tapped, because getView overwrites the temporary index text before
                        // returning.
                        SiEntebagh_List.Entebagh_ID = Integer.parseInt(tv_Entebagh_ID.getText().toString());
                        // Status id and state are fixed at 1 for every item checked through this
                        // listener.
                        SiEntebagh_List.Status_ChekList_Item_id = 1;
                        SiEntebagh_List.Entebagh_State = 1;

                        SiEntebagh_List.Entebagh_Creator = spStatus.getString("LoginId", "خالی");
                        SiEntebagh_List.Entebagh_CreateTime = currentDateandTime;
                        SiEntebagh_List.Entebagh_CreateDate = checkListArzyabi.toDate;
                        // One entry per item: an earlier one for this item is dropped, and an
                        // unchecked item keeps none.
                        for (int i = Entebagh_ChekList_Class_List.size() - 1; i >= 0; i--)
                        {
                            if (Entebagh_ChekList_Class_List.get(i).Entebagh_ID == SiEntebagh_List.Entebagh_ID)
                            {
                                Entebagh_ChekList_Class_List.remove(i);
                            }
                        }
                        if (isChecked)
                        {
                            Entebagh_ChekList_Class_List.add(SiEntebagh_List);
                        }

                    }
                });

                tv_RadioGroup_Entebagh_ID_Update.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Unchecks the row; the check listener then drops the row's entry.
                        row_RadioButton_Entebagh_ID.setChecked(false);

                    }
                });

                tv_Entebagh_ID.setText(id + "");
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return view;
        }

    }

    /**
     * Part rows showing the car name, the part name and a RadioGroup of status options from
     * Part_Status_ChekList_Items.getPart_Status_ChekList, fetched again for every row build. Each
     * option's id is set to its Status_ChekList_Item_id, so getCheckedRadioButtonId yields the
     * status id itself. The choice is kept in valueListPrt, to restore the row when it is rebuilt,
     * and in Part_ChekList_Class_List, which the part save writes.
     */
    public class ListViewAdapter_For_Part extends BaseAdapter
    {
        private LayoutInflater mInflater;

        public ListViewAdapter_For_Part(Context context)
        {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return checkListArzyabi.part_CheckList_Items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(final int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent)
        {
            tmp_position = position;
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");
            View view = mInflater.inflate(R.layout.row_list_parts_fragment, null);
            try
            {
                Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
                responseqty = checkListArzyabi.part_CheckList_Items.size();

                final TextView tv_Part_Car_Id = (TextView) view.findViewById(R.id.tv_Part_Car_Id);
                TextView tv_Car_Name = (TextView) view.findViewById(R.id.tv_Car_Name);
                TextView tv_Part_Name = (TextView) view.findViewById(R.id.tv_Part_Name);
                TextView tv_Id = (TextView) view.findViewById(R.id.tv_Id);
                //Update
                final TextView tv_RadioGroup_SamplePart_Status_Update = (TextView) view.findViewById(R.id.tv_RadioGroup_SamplePart_Status_Update);
                final RadioGroup row_radio_Part_Status_ChekList_Group = (RadioGroup) view.findViewById(R.id.RadioGroup_SamplePart_Status_Name);

                tv_RadioGroup_SamplePart_Status_Update.setTypeface(fontTitrs);
                tv_RadioGroup_SamplePart_Status_Update.setTextSize(12);
                tv_RadioGroup_SamplePart_Status_Update.setTextColor(getResources().getColor(R.color.Info_Toast_Background));
                tv_Car_Name.setTypeface(fontTitrs);
                tv_Car_Name.setTextSize(12);

                tv_Part_Name.setTypeface(fontTitrs);
                tv_Part_Name.setTextSize(12);
                index = +1;
                tv_Part_Car_Id.setText(index + "");
                tv_Car_Name.setText(checkListArzyabi.part_CheckList_Items.get(position).Car_Name);
                tv_Part_Name.setText(checkListArzyabi.part_CheckList_Items.get(position).Part_Name);
                int id = checkListArzyabi.part_CheckList_Items.get(position).Part_Car_Id;

                ArrayList<Part_Status_ChekList_Items> idValueListInput = new ArrayList<>();
                idValueListInput = Part_Status_ChekList_Items.getPart_Status_ChekList(view.getContext());


                // Options are added only while the index list has entries. With an empty index
                // list the group has no buttons.
                if (checkListArzyabi.shakhes_ChekLisItem_Items.size() > 0)
                {
                    for (int i = 0; i < idValueListInput.size(); i++)
                    {
                        // Each option is a plain android.widget.RadioButton created in code and
                        // added to this row's group, so choices in one row do not affect other
                        // rows.
                        android.widget.RadioButton rdb = new android.widget.RadioButton(getContext());
                        rdb.setTypeface(font);
                        rdb.setTextSize(12);
                        rdb.setText(idValueListInput.get(i).Status_ChekList_Item_value + "");
                        rdb.setId(idValueListInput.get(i).Status_ChekList_Item_id);
                        row_radio_Part_Status_ChekList_Group.addView(rdb);
                    }

                }
                // Restored before the listener is attached, so rebuilding a row neither adds nor
                // replaces its pending entry.
                row_radio_Part_Status_ChekList_Group.check(valueListPrt[position]);

                row_radio_Part_Status_ChekList_Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId)
                    {
                        // Stored first so that a rebuilt row shows this choice. The -1 produced by
                        // clearCheck is stored too, and check(-1) on rebuild leaves the row blank.
                        valueListPrt[position] = checkedId;
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        String currentDateandTime = sdf.format(new Date());
                        Part_Status_ChekList_Items SiPart_List = new Part_Status_ChekList_Items();
                        SiPart_List.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                        // tv_Part_Car_Id holds Part_Car_Id by now, since getView overwrites its
                        // temporary index text before returning.
                        SiPart_List.Part_Car_Id = Integer.parseInt(tv_Part_Car_Id.getText().toString());
                        SiPart_List.Status_ChekList_Item_id = row_radio_Part_Status_ChekList_Group.getCheckedRadioButtonId();
                        // Sampleparts_Status is 1 for every entry. The chosen status lives in
                        // Status_ChekList_Item_id.
                        SiPart_List.Sampleparts_Status = 1;
                        SiPart_List.CreateRegister = spStatus.getString("LoginId", "خالی");
                        SiPart_List.CreateTime = currentDateandTime;
                        SiPart_List.CreateDate = checkListArzyabi.toDate;
                        // One entry per part: its earlier status is dropped, and a cleared row
                        // (checkedId -1) keeps none.
                        for (int i = Part_ChekList_Class_List.size() - 1; i >= 0; i--)
                        {
                            if (Part_ChekList_Class_List.get(i).Part_Car_Id == SiPart_List.Part_Car_Id)
                            {
                                Part_ChekList_Class_List.remove(i);
                            }
                        }
                        if (checkedId != -1)
                        {
                            Part_ChekList_Class_List.add(SiPart_List);
                        }
                    }
                });

                tv_RadioGroup_SamplePart_Status_Update.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // clearCheck fires the change listener with -1, which drops the row's
                        // entry.
                        row_radio_Part_Status_ChekList_Group.clearCheck();


                    }
                });

                tv_Part_Car_Id.setText(id + "");
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return view;
        }

    }

    /**
     * Tool rows built like the part rows. The options come from
     * abzar_Status_CheckList_Items.getAbzar_Status_ChekList, and choices are kept in
     * valueListAbzar and in Abzar_ChekList_Class_List, matched by Abzar_Id. Unlike the part rows,
     * options are added whenever this option list is non-empty, and no Sampleparts_Status value is
     * set.
     */
    public class ListViewAdapter_For_Abzar extends BaseAdapter
    {
        private LayoutInflater mInflater;

        public ListViewAdapter_For_Abzar(Context context)
        {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return checkListArzyabi.Abzar_CheckList_Items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(final int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent)
        {
            tmp_position = position;
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");
            View view = mInflater.inflate(R.layout.row_list_abzar_fragment, null);
            try
            {
                Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
                responseqty = checkListArzyabi.Abzar_CheckList_Items.size();

                final TextView tv_Abzar_Id = (TextView) view.findViewById(R.id.tv_Abzar_Id);
                TextView tv_Abzar_Name = (TextView) view.findViewById(R.id.tv_Abzar_Name);
                //Update
                final TextView tv_RadioGroup_SampleAbzar_Status_Update = (TextView) view.findViewById(R.id.tv_RadioGroup_SampleAbzar_Status_Update);
                final RadioGroup row_radio_Part_Status_ChekList_Group = (RadioGroup) view.findViewById(R.id.RadioGroup_SampleAbzar_Status_Name);
                tv_RadioGroup_SampleAbzar_Status_Update.setTypeface(fontTitrs);
                tv_RadioGroup_SampleAbzar_Status_Update.setTextSize(12);
                tv_RadioGroup_SampleAbzar_Status_Update.setTextColor(getResources().getColor(R.color.Info_Toast_Background));

                tv_Abzar_Name.setTypeface(fontTitrs);
                tv_Abzar_Name.setTextSize(12);
                index = +1;
                tv_Abzar_Id.setText(index + "");
                tv_Abzar_Name.setText(checkListArzyabi.Abzar_CheckList_Items.get(position).AbzaralatCheklist_Name);
                int id = checkListArzyabi.Abzar_CheckList_Items.get(position).Abzar_Id;


                ArrayList<abzar_Status_CheckList_Items> idValueListInput = new ArrayList<>();
                idValueListInput = abzar_Status_CheckList_Items.getAbzar_Status_ChekList(view.getContext());

                if (idValueListInput.size() > 0)
                {
                    for (int i = 0; i < idValueListInput.size(); i++)
                    {
                        android.widget.RadioButton rbAbzar = new android.widget.RadioButton(getContext());
                        rbAbzar.setTypeface(font);
                        rbAbzar.setTextSize(12);
                        rbAbzar.setText(idValueListInput.get(i).Status_ChekList_Item_value + "");
                        rbAbzar.setId(idValueListInput.get(i).Status_ChekList_Item_id);
                        row_radio_Part_Status_ChekList_Group.addView(rbAbzar);
                    }

                }
                // The saved status is restored before the listener exists, as for parts, so
                // rebuilding adds no entry.
                row_radio_Part_Status_ChekList_Group.check(valueListAbzar[position]);

                row_radio_Part_Status_ChekList_Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId)
                    {
                        valueListAbzar[position] = checkedId;
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        String currentDateandTime = sdf.format(new Date());
                        abzar_Status_CheckList_Items SiAbzar_List = new abzar_Status_CheckList_Items();
                        SiAbzar_List.SiInfoControler = Items_SubMit_CheckList.row_Last_Id;
                        // Abzar_Id comes from tv_Abzar_Id, whose temporary index text is replaced
                        // with the id at the end of getView.
                        SiAbzar_List.Abzar_Id = Integer.parseInt(tv_Abzar_Id.getText().toString());
                        SiAbzar_List.Status_ChekList_Item_id = row_radio_Part_Status_ChekList_Group.getCheckedRadioButtonId();
                        SiAbzar_List.CreateRegister = spStatus.getString("LoginId", "خالی");
                        SiAbzar_List.CreateTime = currentDateandTime;
                        SiAbzar_List.CreateDate = checkListArzyabi.toDate;
                        // One entry per tool, as for the parts.
                        for (int i = Abzar_ChekList_Class_List.size() - 1; i >= 0; i--)
                        {
                            if (Abzar_ChekList_Class_List.get(i).Abzar_Id == SiAbzar_List.Abzar_Id)
                            {
                                Abzar_ChekList_Class_List.remove(i);
                            }
                        }
                        if (checkedId != -1)
                        {
                            Abzar_ChekList_Class_List.add(SiAbzar_List);
                        }
                    }
                });

                tv_RadioGroup_SampleAbzar_Status_Update.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The change listener drops the row's entry.
                        row_radio_Part_Status_ChekList_Group.clearCheck();
                    }
                });

                tv_Abzar_Id.setText(id + "");
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return view;
        }

    }

    /**
     * A single row, since getCount is 1, holding one RadioGroup with a button per non-conformity
     * type, where each button's id is its Entebagh_Type_ID. Checking a type queries the database
     * for that type's items under row_Last_Id, stores them in the static Entebagh_CheckList_Items
     * and attaches a new ListViewAdapter_For_Entebagh. Entebagh_ChekList_Class_List is not cleared
     * on a type change, so items checked under an earlier type stay pending and are saved with the
     * rest.
     */
    public class ListViewAdapter_RadioGroup_AdameEntebagh extends BaseAdapter
    {
        private LayoutInflater mInflater;

        public ListViewAdapter_RadioGroup_AdameEntebagh(Context context)
        {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return 1;
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(final int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent)
        {
            tmp_position = position;
            font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.Titrs + ".ttf");
            View view = mInflater.inflate(R.layout.row_list_radiogroup_adameentebagh, null);
            try
            {
                Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
                responseqty = checkListArzyabi.Entebagh_type_CheckList_Items.size();


                final RadioGroup row_radio_AdameEntebagh_Status_ChekList_Group = (RadioGroup) view.findViewById(R.id.RadioGroup_adameEntebagh_Status_Name);

                // get(position) with position 0 throws when there are no types. The catch then
                // returns the row with an empty group.
                int id = checkListArzyabi.Entebagh_type_CheckList_Items.get(position).Entebagh_Type_ID;


                if (checkListArzyabi.Entebagh_type_CheckList_Items.size() > 0)
                {
                    for (int i = 0; i < checkListArzyabi.Entebagh_type_CheckList_Items.size(); i++)
                    {
                        android.widget.RadioButton rdbAdameEntebagh = new android.widget.RadioButton(getContext());
                        rdbAdameEntebagh.setTypeface(fontTitrs);
                        rdbAdameEntebagh.setTextSize(12);
                        rdbAdameEntebagh.setText(checkListArzyabi.Entebagh_type_CheckList_Items.get(i).Entebagh_Type_Name);
                        rdbAdameEntebagh.setId(checkListArzyabi.Entebagh_type_CheckList_Items.get(i).Entebagh_Type_ID);
                        row_radio_AdameEntebagh_Status_ChekList_Group.addView(rdbAdameEntebagh);
                    }
                }

                // Restores the checked type from valueList_AdameEntebagh before the listener is
                // attached, so rebuilding this row does not query the database again.
                row_radio_AdameEntebagh_Status_ChekList_Group.check(valueList_AdameEntebagh[position]);

                // Selecting a type reloads the non-conformity list for that type
                row_radio_AdameEntebagh_Status_ChekList_Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId)
                    {
                        valueList_AdameEntebagh[position] = checkedId;
                        // Equals checkedId, since each button's id is its type id.
                        int id = row_radio_AdameEntebagh_Status_ChekList_Group.getCheckedRadioButtonId();
                        // Replaces the static item list that ListViewAdapter_For_Entebagh.getCount
                        // reads. The new adapter attached just below then shows only this type's
                        // items.
                        Entebagh_CheckList_Items = handler.select_Entebagh_CHECKLIST_Items_LocalDB(Items_SubMit_CheckList.row_Last_Id, id);


                        valueListEntebagh = new int[Entebagh_CheckList_Items.size()];
                        listView_Entebagh_CheckList = (ListView) localView.findViewById(R.id.listView_Entebagh_CheckList);
                        listView_Entebagh_CheckList.setAdapter(new ListViewAdapter_For_Entebagh(getContext()));


                    }
                });

            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return view;
        }

    }


}
