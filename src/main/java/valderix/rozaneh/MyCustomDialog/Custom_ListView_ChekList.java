/*
 * Shows a dialog listing id/value rows and keeps what the user picks in public fields. onCreate
 * loads the fonts and layout, then switches on Temp.textViewId. Five of the cases show
 * ID_Value_List through MyAdapter and query the local database again on every keystroke in the
 * search box. The emdadGaran case instead uses the inner ListViewAdapter, whose check boxes add
 * ids to or remove them from two parallel lists. ID_Value_List must be assigned before the dialog
 * is shown, because onCreate reads it, and the confirm button only dismisses the dialog.
 */
package valderix.rozaneh.MyCustomDialog;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.MyAdapter;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.Temp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import utils.DatabaseHandler;

/**
 * Acts as its own click listener so that the confirm button can be wired with
 * setOnClickListener(this).
 */
public class Custom_ListView_ChekList extends Dialog implements View.OnClickListener {

    static String[] CLASS;
    TextView emdadGaranId;
    TextView emdadGaranId_Index;
    /**
     * Holds the size of ID_Value_List. It is set when the emdadGaran case is built and again each
     * time a row is bound.
     */
    int responseqty;
    CheckBox checkBox_emdadGaran;


    public Button yes;
    /**
     * These are the rows to show. The caller fills the list before showing the dialog, and each
     * search keystroke replaces it with the query result.
     */
    public ArrayList<Id_Value_Class> ID_Value_List;
    /**
     * Set in getView to the same list object as ID_Value_List, not to a copy.
     */
    public ArrayList<Id_Value_Class> ID_Value_Listemdadgaran;
    ListView listView;
    public EditText eT_SerchAgency;
    public RadioGroup RadioGroup_custom_listview;
    public RadioButton rdb;
    public RadioButton rdbid;

    public Activity c;
    /**
     * Both fonts are static, so the adapter rows can reach them through the class name once
     * onCreate has loaded them.
     */
    public static Typeface font;
    public static Typeface fontTitrs;
    LayoutInflater inflater;


    /**
     * This is the 1-based number of the row bound most recently, so position 0 is shown as 1.
     */
    int index = -1;

    /**
     * arr_aidPerCode_ID_Temp and arr_aidPerCode_ID_str grow and shrink together. The position of
     * an id in the string list is therefore also the position of its object in
     * arr_aidPerCode_ID_Temp.
     */
    public ArrayList<Id_Value_Class> arr_aidPerCode_ID_Temp = new ArrayList<>();
    public ArrayList<String> arr_aidPerCode_ID_str = new ArrayList<>();
    /**
     * Stays null until a row is clicked or a check box is ticked. After that it holds the latest
     * single selection.
     */
    public Id_Value_Class idVlaueClassOutPut_CustomListView = null;


    /**
     * Keeps the owning activity in c.
     */
    public Custom_ListView_ChekList(Activity a) {
        super(a);
        c = a;
    }

    /**
     * This constructor leaves c unassigned.
     */
    public Custom_ListView_ChekList(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything that follows sits in one try block, so a failure at any step ends setup and
        // leaves the remaining views unwired.
        super.onCreate(savedInstanceState);
        try {
            // Each font file is looked up in assets as "font/" plus the name held in GetData plus
            // ".ttf".
            font = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.Titrs + ".ttf");
            // Android requires window features to be requested before setContentView, otherwise it
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_listview_cheklist);
            yes = (Button) findViewById(R.id.btchklist_shakhes);

            listView = (ListView) findViewById(R.id.listView);
            eT_SerchAgency = (EditText) findViewById(R.id.eT_SerchAgency);
            eT_SerchAgency.setTypeface(Custom_ListView_ChekList.font);
            eT_SerchAgency.setTextSize(13);
            LinearLayout list_custom_listView_checklist_Layout = (LinearLayout) findViewById(R.id.list_custom_listView_checklist_Layout);
            ScrollView RadioGroup_custom_listview_Layout = (ScrollView) findViewById(R.id.RadioGroup_custom_listview_Layout);

            // The string that Temp.textViewId holds decides which database query feeds the search.
            // A value that matches no case leaves the list without an adapter, but the button and
            // the row click are still wired.
            switch (Temp.textViewId) {
                case "tv_NoeBazresi_CheckList":
                    try {
                        eT_SerchAgency.setHint("برای جستجو عنوان نوع بازرسی را وارد نمایید");

                        // The first adapter shows the list exactly as the caller supplied it,
                        // before any search text is typed.
                        final MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                        listView.setAdapter(myAdapter);
                        eT_SerchAgency.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence onvan, int start, int before, int count) {

                                try {
                                    // Each keystroke opens a new DatabaseHandler and queries with
                                    // the whole current text, not just the changed characters.
                                    DatabaseHandler db = new DatabaseHandler(getContext());

                                    ID_Value_List = db.select_VarBazres_CheckList_LocalDB(onvan.toString());

                                    // When the query returns no rows the old adapter stays in
                                    // place. For example, if "ab" shows 3 rows and "abx" matches
                                    // none, the 3 rows remain visible while ID_Value_List now
                                    // holds 0.
                                    if (ID_Value_List.size() > 0) {
                                        MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                                        listView.setAdapter(myAdapter);
                                    }

                                } catch (Exception x) {

                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case "tv_var_CheckList":
                    try {
                        eT_SerchAgency.setHint("برای جستجو عنوان چک لیست را وارد نمایید");

                        final MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                        listView.setAdapter(myAdapter);
                        eT_SerchAgency.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence onvan, int start, int before, int count) {

                                try {
                                    DatabaseHandler db = new DatabaseHandler(getContext());

                                    // Same flow as the case above, but reading from the check-list
                                    // query.
                                    ID_Value_List = db.select_ChekList_LocalDB(onvan.toString());

                                    if (ID_Value_List.size() > 0) {
                                        MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                                        listView.setAdapter(myAdapter);
                                    }

                                } catch (Exception x) {

                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case "tv_var_Gheybat":

                    try {
                        eT_SerchAgency.setHint("برای جستجو عنوان غیبت را وارد نمایید");
                        // Asks for the soft keyboard to be visible when the dialog opens, so
                        // typing can start at once.
                        getWindow()
                                .setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        final MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                        listView.setAdapter(myAdapter);
                        eT_SerchAgency.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence onvan, int start, int before, int count) {

                                try {
                                    DatabaseHandler db = new DatabaseHandler(getContext());

                                    // Same flow, reading from the absence query.
                                    ID_Value_List = db.select_Absenteeism_Checklist_LocalDB(onvan.toString());

                                    if (ID_Value_List.size() > 0) {
                                        MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                                        listView.setAdapter(myAdapter);
                                    }

                                } catch (Exception x) {

                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case "tv_agencyvar_CheckList":

                    try {
                        eT_SerchAgency.setHint("برای جستجو کد نمایندگی را وارد نمایید");
                        getWindow()
                                .setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        final MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                        listView.setAdapter(myAdapter);
                        eT_SerchAgency.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence onvan, int start, int before, int count) {

                                try {
                                    DatabaseHandler db = new DatabaseHandler(getContext());

                                    // Same flow, reading from the agency query.
                                    ID_Value_List = db.select_Agency_ChekList_LocalDB(onvan.toString());

                                    if (ID_Value_List.size() > 0) {
                                        MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                                        listView.setAdapter(myAdapter);
                                    }

                                } catch (Exception x) {

                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case "tv_var_Esteghrar":
                    try {
                        // Here the adapter is attached before the hint is set; the order has no
                        // effect on what is shown.
                        final MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                        listView.setAdapter(myAdapter);
                        eT_SerchAgency.setHint("برای جستجو محل استقرار را وارد نمایید");
                        eT_SerchAgency.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence onvan, int start, int before, int count) {

                                try {
                                    DatabaseHandler db = new DatabaseHandler(getContext());
                                    // The query is also filtered by
                                    // Items_SubMit_CheckList.agency_ID, which is turned into a
                                    // string by appending "".
                                    ID_Value_List = db.select_mahaleEsteghrar_ChekList_LocalDB(onvan.toString(), Items_SubMit_CheckList.agency_ID + "");
                                    if (ID_Value_List.size() > 0) {
                                        MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.row_custom_listview_cheklist, ID_Value_List);
                                        listView.setAdapter(myAdapter);
                                    }
                                } catch (Exception x) {
                                }
                            }
                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


                case "tv_emdadGranvar_CheckList":

                    try {
                        // Set before the adapter exists because getView reads responseqty when it
                        // sizes the shared array.
                        responseqty = ID_Value_List.size();

                        // This is the same ListView as listView, so the row-click listener set
                        // below applies here too.
                        ListView list = (ListView) findViewById(R.id.listView);
                        ListViewAdapter adapter = new ListViewAdapter(getContext());
                        list.setAdapter(adapter);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }

            // The button's only effect is onClick, which closes the dialog.
            yes.setOnClickListener(this);

            listView.setOnItemClickListener(new ListView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the tapped row as selected so the choice shows.
                    view.setSelected(true);
                    try {
                        idVlaueClassOutPut_CustomListView = new Id_Value_Class();
                        // The item is read from the adapter currently attached, not from
                        // ID_Value_List. The choice therefore matches the visible row even after a
                        // search that returned nothing.
                        Id_Value_Class iv = (Id_Value_Class) parent.getAdapter().getItem(position);
                        // The fields are copied into a new object, so replacing or changing the
                        // list later does not alter the stored selection.
                        idVlaueClassOutPut_CustomListView.value = iv.value;
                        idVlaueClassOutPut_CustomListView.id = iv.id;
                        idVlaueClassOutPut_CustomListView.idEmdadGar = iv.idEmdadGar;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Every click dismisses, whatever the view id. The selections stay in the public fields
        // for code that runs afterwards.
        switch (v.getId()) {
            default:
                dismiss();
                break;
        }


    }

    /**
     * This is an inner, non-static adapter, so it reads and writes the dialog's fields directly.
     */
    public class ListViewAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ListViewAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {

            // The row count always follows the current ID_Value_List.
            return ID_Value_List.size();

        }

        @Override
        public Object getItem(int i) {
            // Returns no item; getView reads rows directly from ID_Value_Listemdadgaran by
            // position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply its position.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            // A new row view is inflated on every call, so each row gets fresh views and a fresh
            // listener.
            view = mInflater.inflate(R.layout.row_custom_list_emdadgaran, null);

            // If binding fails, the catch sets view to null and that null is returned.
            try {

                // Each bound row replaces the shared array with a new empty one. Its length is
                // responseqty as it stood before the next line refreshes it.
                Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
                responseqty = ID_Value_List.size();

                ID_Value_Listemdadgaran = ID_Value_List;
                ID_Value_List.isEmpty();

                // Locate the views of the row layout
                final CheckBox checkBox_emdadGaran = (CheckBox) view.findViewById(R.id.row_checkBox_emdadGaran);
                TextView emdadGaranId = (TextView) view.findViewById(R.id.row_Tv_emdadGaranId);
                TextView emdadGaranId_Index = (TextView) view.findViewById(R.id.row_Tv_emdadGaranId_Index);

                // Position is 0-based and the shown number is 1-based, so position 4 displays "5".
                index = position + 1;
                // The check box, the id and the index text all use the title font at size 13.
                checkBox_emdadGaran.setTypeface(Custom_ListView_ChekList.fontTitrs);
                checkBox_emdadGaran.setTextSize(13);

                emdadGaranId.setTypeface(Custom_ListView_ChekList.fontTitrs);
                emdadGaranId.setTextSize(13);

                emdadGaranId_Index.setTypeface(Custom_ListView_ChekList.fontTitrs);
                emdadGaranId_Index.setTextSize(13);

                // Capture position and set to the TextViews


                emdadGaranId_Index.setText(index + "");
                // The check box label is the row's value, and its id text is the row's id.
                checkBox_emdadGaran.setText(ID_Value_Listemdadgaran.get(position).value);
                // Kept final so the check listener can use it after getView returns.
                final String id = ID_Value_Listemdadgaran.get(position).id;
                emdadGaranId.setText(id + "");
                // A row bound again shows whether its id is already selected.
                checkBox_emdadGaran.setChecked(arr_aidPerCode_ID_str.contains(id + ""));


                // Track which rows are checked
                checkBox_emdadGaran.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    // The listener is attached after setChecked restores the state. Restoring a
                    // checked row therefore does not add its id a second time.
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            if (isChecked) {

                                // Ticking creates a new id/label pair, stores it as the single
                                // output and appends it to both lists at the same position.
                                // Ticking "7" and then "9" gives ["7","9"].
                                idVlaueClassOutPut_CustomListView = new Id_Value_Class();
                                idVlaueClassOutPut_CustomListView.id = id;
                                idVlaueClassOutPut_CustomListView.value = checkBox_emdadGaran.getText().toString();
                                arr_aidPerCode_ID_Temp.add(idVlaueClassOutPut_CustomListView);
                                arr_aidPerCode_ID_str.add(id + "");

                            } else if (!isChecked) {

                                // Unticking finds the id's position in the string list and removes
                                // that index from both lists. Unticking "7" from ["7","9"] finds
                                // index 0 and leaves ["9"].
                                String idIndex_Str = ID_Value_Listemdadgaran.get(position).id + "";
                                // If the id is absent, this yields -1. The first remove then
                                // throws, the catch absorbs it, and both lists stay unchanged.
                                int idIndex = getIndexEmdadGranID(idIndex_Str);
                                arr_aidPerCode_ID_str.remove(idIndex);
                                arr_aidPerCode_ID_Temp.remove(idIndex);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            } catch (Exception ex) {
                view = null;
            }

            return view;
        }

    }

    /**
     * Returns the position of the id string in arr_aidPerCode_ID_str, or -1 when it is not there.
     * The result is used as an index into both parallel lists.
     */
    private int getIndexEmdadGranID(String sIndexID) {
        return arr_aidPerCode_ID_str.indexOf(sIndexID);
    }
}
