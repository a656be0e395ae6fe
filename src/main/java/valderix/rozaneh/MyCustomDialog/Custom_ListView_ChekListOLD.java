/*
 * A dialog that lets the user pick from a list of named items, either one at a time with radio
 * buttons or several at once with a checkbox list. Temp.textViewId, read once in onCreate, picks
 * the mode: four values show the radio list, which a local-database query rebuilds on each
 * keystroke in the search field, and one value shows the checkbox ListView. ID_Value_List must be
 * assigned before the dialog is shown, because onCreate draws the first radio buttons from it.
 * Choices land in public fields: idVlaueClassOutPut_CustomListView for the last pick, and two
 * parallel lists for the checked ids. The caller reads them after the yes button dismisses the
 * dialog.
 */
package valderix.rozaneh.MyCustomDialog;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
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

public class Custom_ListView_ChekListOLD extends Dialog implements
        View.OnClickListener {
    /**
     * Typefaces are loaded in onCreate from assets as font/<name>.ttf, with names taken from
     * GetData. They are static, so each new dialog replaces the ones every instance sees.
     */
    public static Typeface font;
    public static Typeface fontTitrs;
    public Activity c;
    /**
     * Checked items as id/value pairs. Entry i here and entry i of arr_aidPerCode_ID_str always
     * describe the same item.
     */
    public ArrayList<Id_Value_Class> arr_aidPerCode_ID_Temp = new ArrayList<>();
    /**
     * Checked ids as strings. indexOf on this list gives the position to remove when a box is
     * unchecked.
     */
    public ArrayList<String> arr_aidPerCode_ID_str = new ArrayList<>();
    TextView emdadGaranId, emdadGaranId_Index;
    /**
     * Row count used to size Items_SubMit_CheckList.aidPerCode_ID. It is set from ID_Value_List in
     * checkbox mode and refreshed on each row bind.
     */
    int responseqty;
    CheckBox checkBox_emdadGaran;
    LayoutInflater inflater;
    /**
     * 1-based number of the last row bound, shown beside that row.
     */
    int index = -1;
    /**
     * Last pick made. The radio listener fills only value; the checkbox listener fills id and
     * value. It stays null until the user picks something.
     */
    public Id_Value_Class idVlaueClassOutPut_CustomListView = null;
    public Button yes;
    public ArrayList<Id_Value_Class> ID_Value_Listemdadgaran;
    /**
     * Items on show. Each search query replaces it, and ListViewAdapter.getCount reads it live.
     */
    public ArrayList<Id_Value_Class> ID_Value_List;
    public RadioGroup RadioGroup_custom_listview;
    public RadioButton rdb;
    public RadioButton rdbid;
    public EditText eT_SerchAgency;



    /**
     * Keeps the activity in c. The Context constructor below leaves c null.
     */
    public Custom_ListView_ChekListOLD(Activity a) {
        super(a);
        this.c = a;
    }
    public Custom_ListView_ChekListOLD(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {

            // Both fonts load before the layout is set. A missing asset throws, and the outer
            // catch skips all later setup.
            font = Typeface.createFromAsset(getContext().getAssets(), "font/"
                    + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getContext().getAssets(),
                    "font/" + GetData.Titrs + ".ttf");

            // Android requires the no-title feature to be requested before setContentView,
            // otherwise it throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_listview_cheklist);

            eT_SerchAgency = (EditText) findViewById(R.id.eT_SerchAgency);

            RadioGroup_custom_listview = (RadioGroup) findViewById(R.id.RadioGroup_custom_listview);

            LinearLayout listEmdadGaran_Layout = (LinearLayout) findViewById(R.id.listEmdadGaran_Layout);
            ScrollView RadioGroup_custom_listview_Layout = (ScrollView) findViewById(R.id.RadioGroup_custom_listview_Layout);

            // First fill of the radio group from the list the caller supplied. A null list throws
            // here and ends setup in the outer catch.
            if (ID_Value_List.size() > 0) {

                for (int i = 0; i < ID_Value_List.size(); i++) {

                    rdb = new RadioButton(getContext());
                    // Concatenating with an empty string makes the text a String; a null value
                    // shows as the word null.
                    rdb.setText("" + ID_Value_List.get(i).value);
                    RadioGroup_custom_listview.addView(rdb);

                }
            }

            yes = (Button) findViewById(R.id.btchklist_shakhes);
            yes.setOnClickListener(this);

            eT_SerchAgency.setOnClickListener(this);

            RadioGroup_custom_listview
                    .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                            // the checked button is the one with the id the group reports
                            rdbid = (RadioButton) group.findViewById(checkedId);
                            // When the group reports no button, for example checkedId -1 after a
                            // clear, findViewById returns null and the previous pick is kept.
                            if (rdbid == null) {
                                return;
                            }

                            // A fresh object is made for each pick, so an object the caller
                            // already holds keeps its old data. Only value is set; id stays unset.
                            idVlaueClassOutPut_CustomListView = new Id_Value_Class();
                            idVlaueClassOutPut_CustomListView.value = rdbid
                                    .getText().toString();

                        }

                    });

            // Temp.textViewId picks the mode. Only these five values set up a search or a list;
            // any other value leaves the layout as inflated, and a null value throws into the
            // catch below.
            switch (Temp.textViewId) {

                case "tv_var_CheckList":

                    listEmdadGaran_Layout.setVisibility(View.GONE);
                    RadioGroup_custom_listview_Layout.setVisibility(View.VISIBLE);

                    eT_SerchAgency
                            .setHint("برای جستجو عنوان چک لیست را وارد نمایید");

                    RadioGroup_custom_listview_Layout
                            .setVisibility(View.VISIBLE);

                    listEmdadGaran_Layout.setVisibility(View.INVISIBLE);

                    // Each keystroke clears the radio buttons, runs the query with the whole
                    // current text and rebuilds the group from the result. For example, typing a
                    // then b queries a, then ab. Errors are swallowed, leaving the group empty or
                    // partly built.
                    eT_SerchAgency.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence onvan, int start,
                                                  int before, int count) {

                            try {

                                RadioGroup_custom_listview.removeAllViews();

                                // A new database handler is created for every keystroke.
                                DatabaseHandler db = new DatabaseHandler(getContext());

                                // The query result replaces ID_Value_List, so the list the caller
                                // passed in is no longer used for the buttons.
                                ID_Value_List = db.select_ChekList_LocalDB(onvan.toString());

                                for (int i = 0; i < ID_Value_List.size(); i++) {

                                    rdb = new RadioButton(getContext());
                                    rdb.setText("" + ID_Value_List.get(i).value);
                                    RadioGroup_custom_listview.addView(rdb);

                                }

                            } catch (Exception e) {
                            }

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    break;
                case "tv_var_Gheybat":

                    listEmdadGaran_Layout.setVisibility(View.GONE);
                    RadioGroup_custom_listview_Layout.setVisibility(View.VISIBLE);

                    eT_SerchAgency
                            .setHint("برای جستجو عنوان غیبت را وارد نمایید");

                    RadioGroup_custom_listview_Layout
                            .setVisibility(View.VISIBLE);

                    listEmdadGaran_Layout.setVisibility(View.INVISIBLE);

                    // Same rebuild on each keystroke as the first case, but the query is
                    // select_Absenteeism_Checklist_LocalDB.
                    eT_SerchAgency.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence onvan, int start,
                                                  int before, int count) {

                            try {

                                RadioGroup_custom_listview.removeAllViews();

                                DatabaseHandler db = new DatabaseHandler(getContext());

                                ID_Value_List = db.select_Absenteeism_Checklist_LocalDB(onvan.toString());

                                for (int i = 0; i < ID_Value_List.size(); i++) {

                                    rdb = new RadioButton(getContext());
                                    rdb.setText("" + ID_Value_List.get(i).value);
                                    RadioGroup_custom_listview.addView(rdb);

                                }

                            } catch (Exception e) {
                            }

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    break;
                case "tv_agencyvar_CheckList":

                    listEmdadGaran_Layout.setVisibility(View.GONE);
                    RadioGroup_custom_listview_Layout.setVisibility(View.VISIBLE);

                    eT_SerchAgency
                            .setHint("برای جستجو کد نمایندگی را وارد نمایید");

                    RadioGroup_custom_listview_Layout
                            .setVisibility(View.VISIBLE);

                    listEmdadGaran_Layout.setVisibility(View.INVISIBLE);

                    // Same rebuild on each keystroke, with the text passed to
                    // select_Agency_ChekList_LocalDB.
                    eT_SerchAgency.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence onvan, int start,
                                                  int before, int count) {

                            try {

                                RadioGroup_custom_listview.removeAllViews();

                                DatabaseHandler db = new DatabaseHandler(getContext());

                                ID_Value_List = db.select_Agency_ChekList_LocalDB(onvan.toString());

                                for (int i = 0; i < ID_Value_List.size(); i++) {

                                    rdb = new RadioButton(getContext());
                                    rdb.setText("" + ID_Value_List.get(i).value);
                                    RadioGroup_custom_listview.addView(rdb);

                                }

                            } catch (Exception e) {
                            }

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    break;
                case "tv_var_Esteghrar":

                    listEmdadGaran_Layout.setVisibility(View.GONE);
                    RadioGroup_custom_listview_Layout.setVisibility(View.VISIBLE);

                    eT_SerchAgency
                            .setHint("برای جستجو محل استقرار را وارد نمایید");

                    eT_SerchAgency.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence onvan, int start,
                                                  int before, int count) {

                            try {

                                RadioGroup_custom_listview.removeAllViews();

                                DatabaseHandler db = new DatabaseHandler(getContext());

                                // The query also takes the agency id already stored in
                                // Items_SubMit_CheckList, so that id must be set before the user
                                // types here. Concatenation turns it into text.
                                ID_Value_List = db.select_mahaleEsteghrar_ChekList_LocalDB(onvan.toString(), "" + Items_SubMit_CheckList.agency_ID);

                                for (int i = 0; i < ID_Value_List.size(); i++) {

                                    rdb = new RadioButton(getContext());
                                    rdb.setText("" + ID_Value_List.get(i).value);
                                    RadioGroup_custom_listview.addView(rdb);

                                }

                            } catch (Exception e) {
                            }

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    break;

                case "tv_emdadGranvar_CheckList":

                    listEmdadGaran_Layout.setVisibility(View.VISIBLE);
                    RadioGroup_custom_listview_Layout.setVisibility(View.GONE);
                    // Captured before the adapter is built, so the first row bind can size the
                    // shared id array.
                    responseqty = ID_Value_List.size();

                    ListView listView = (ListView) findViewById(R.id.listView);
                    // The adapter is an inner class and reads ID_Value_List through the dialog, so
                    // getCount and getView use the field as it stands at each call.
                    Custom_ListView_ChekListOLD.ListViewAdapter listViewAdapter = new Custom_ListView_ChekListOLD.ListViewAdapter(
                            getContext());
                    listView.setAdapter(listViewAdapter);

                    break;

                default:
                    break;
            }

        } catch (Exception e) {

            // Setup errors are only printed. The dialog still shows whatever views were wired
            // before the failure.
            e.printStackTrace();

        }

    }

    /**
     * The yes button closes the dialog; a tap on the search field leaves it open. The choice is
     * then read from the public fields.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btchklist_shakhes) {
            dismiss();
        }
    }

    /**
     * Returns the first position of the id in the checked-id list, or -1 when it is not there, as
     * List.indexOf does.
     */
    private int getIndexEmdadGranID(String idIndex) {
        return arr_aidPerCode_ID_str.indexOf(idIndex);
    }

    //region ListViewAdapter Class

    public class ListViewAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ListViewAdapter(Context context) {

            mInflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {

            // Counts the dialog's current ID_Value_List, not a copy taken when the adapter was
            // built.
            return ID_Value_List.size();
        }

        @Override
        public Object getItem(int index) {

            // No item object is offered; callers get null for every index.
            return null;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each bind gets
            // its own checkbox and listener; the check is restored from the selected ids.
            final View v = mInflater.inflate(R.layout.row_custom_list_emdadgaran,
                    null);

            // Every bind puts a new array in the shared static field. Its size is responseqty as
            // it stood before the next line refreshes it.
            Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];

            responseqty = ID_Value_List.size();

            // Points at the same list object, not a copy.
            ID_Value_Listemdadgaran = ID_Value_List;

            ID_Value_List.isEmpty();

            final CheckBox checkBox_emdadGaran = (CheckBox) v
                    .findViewById(R.id.row_checkBox_emdadGaran);
            TextView emdadGaranId = (TextView) v.findViewById(R.id.row_Tv_emdadGaranId);
            TextView emdadGaranId_Index = (TextView) v.findViewById(R.id.row_Tv_emdadGaranId_Index);

            // Shown 1-based: position 0 is labelled 1.
            index = position + 1;
            emdadGaranId_Index.setText(""
                    + index);

            checkBox_emdadGaran
                    .setText(ID_Value_Listemdadgaran.get(position).value);

            // Captured as final, so the listener below adds or removes this row's id.
            final String id = ID_Value_Listemdadgaran.get(position).id;

            emdadGaranId.setText("" + id);
            // A row inflated again shows whether its id is already selected.
            checkBox_emdadGaran.setChecked(arr_aidPerCode_ID_str.contains("" + id));

            checkBox_emdadGaran
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {

                            // Checking appends to the end of both lists. With ids 5 then 9
                            // checked, the string list is [5, 9].
                            if (isChecked) {
                                idVlaueClassOutPut_CustomListView = new Id_Value_Class();

                                idVlaueClassOutPut_CustomListView.id = id;
                                idVlaueClassOutPut_CustomListView.value = checkBox_emdadGaran.getText().toString();

                                arr_aidPerCode_ID_Temp.add(idVlaueClassOutPut_CustomListView);
                                arr_aidPerCode_ID_str.add("" + id);

                            } else if (isChecked == false) {

                                // Unchecking looks up the id and removes that index from both
                                // lists. Unchecking 5 in [5, 9] finds index 0 and leaves [9].
                                String idIndex_Str = "" + ID_Value_Listemdadgaran.get(position).id;
                                // idIndex is an int, so the remove calls below resolve to
                                // List.remove(int) and delete by position rather than by value.
                                int idIndex = getIndexEmdadGranID(idIndex_Str);

                                // the two selection lists are kept in step by index
                                arr_aidPerCode_ID_str.remove(idIndex);
                                arr_aidPerCode_ID_Temp.remove(idIndex);
                            }

                        }
                    });

            return v;
        }
    }
    //endregion
}
