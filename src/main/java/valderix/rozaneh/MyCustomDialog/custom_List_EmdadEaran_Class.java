/*
 * Dialog that lists the items of ID_Value_Listemdadgaran, each with a checkbox, and records which
 * ones the user checks. Checking a row appends an Id_Value_Class copy to arr_aidPerCode_ID_Temp
 * and its id string to arr_aidPerCode_ID_str. Unchecking finds the id's index in the string list
 * and removes that index from both lists, so the two stay parallel. Pressing the button makes
 * ID_Value_Listemdadgaran refer to the checked-item list; every click then closes the dialog.
 * ID_Value_Listemdadgaran must be set before the list asks for its size, since getCount reads it
 * directly.
 */
package valderix.rozaneh.MyCustomDialog;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.R;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import toast.createToast;

public class custom_List_EmdadEaran_Class extends Dialog implements View.OnClickListener {

    public Activity c;
    public Button yes;
    ProgressDialog dialog;
    int responseqty;
    /**
     * The 1-based row number last written by getView; each call overwrites it.
     */
    int index = -1;
    private View localView;
    public static Typeface font;
    public static  Typeface fontTitrs;
    /**
     * After the button press this refers to the checked items instead of the shown rows.
     */
    public ArrayList<Id_Value_Class> ID_Value_Listemdadgaran;           //  BARAYE AFEZODAN BE LISTVIEW EMDADGAR
    public String[] EmdadGaran;
    public int[] EmdadGaran_ID;
    /**
     * Checked items in check order; entry i matches entry i of arr_aidPerCode_ID_str.
     */
    public ArrayList<Id_Value_Class> arr_aidPerCode_ID_Temp = new ArrayList<>();
    /**
     * Ids of checked items as strings, used by indexOf for removal and by contains to restore
     * checkbox state.
     */
    public ArrayList<String> arr_aidPerCode_ID_str = new ArrayList<>();


    public custom_List_EmdadEaran_Class(Context context) {
        super(context);
    }


    protected void onCreate(Bundle savedInstanceState) {
        // The try also wraps super.onCreate and setContentView; on any failure the trace is
        // printed and the dialog may lack an adapter or click listener.
        try{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_list_emdadgaran);




            font = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.Titrs + ".ttf");




            ListView list=(ListView) findViewById(R.id.list);
            list.setAdapter(new ListViewAdapter(getContext()));
            yes = (Button) findViewById(R.id.btchklist_emdadgaran);

            yes.setOnClickListener(this);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.btchklist_emdadgaran:

                /**
                 *      ID  a  AN KA ENTEKHAB SHODE ANHA DAR LIST PAZERESH MIZARAD
                 *
                 */
                ID_Value_Listemdadgaran = new ArrayList<>();
                // From here both fields refer to one list object, so a change made through either
                // is seen by the other.
                ID_Value_Listemdadgaran = arr_aidPerCode_ID_Temp;

                break;

            default:
                break;
        }
        // Runs for every click, whichever view was pressed.
        dismiss();
    }

    /**
     * Returns the first position of the id in arr_aidPerCode_ID_str, or -1 if absent; with ids
     * ["7","12"], "12" gives 1.
     */
    private int getIndexEmdadGranID(String emdadGaranId) {

        int index = arr_aidPerCode_ID_str.indexOf(emdadGaranId);

        return index;
    }


    public class ListViewAdapter extends BaseAdapter
    {
        private LayoutInflater    mInflater;

        public ListViewAdapter(Context context)
        {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return ID_Value_Listemdadgaran.size();
        }

        @Override
        public Object getItem(int arg0)
        {
            // Rows read ID_Value_Listemdadgaran directly, so getItem is not used by this adapter.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // Inflates a new row on every call with no parent and ignores convertView.
            convertView = mInflater.inflate(R.layout.row_custom_list_emdadgaran, null);

            // Sized from responseqty before the next line updates it: with 4 items the first call
            // makes a zero-length array and later calls make one of length 4.
            Items_SubMit_CheckList.aidPerCode_ID =new String[responseqty];
            responseqty = ID_Value_Listemdadgaran.size();

          final   CheckBox checkBox_emdadGaran = (CheckBox)convertView.findViewById(R.id.row_checkBox_emdadGaran);
          final   TextView TV_emdadGaranId =(TextView)convertView.findViewById(R.id.row_Tv_emdadGaranId);
            TextView TV_emdadGaranId_Index =(TextView)convertView.findViewById(R.id.row_Tv_emdadGaranId_Index);

            // Each row shows its number, 1 for the first.
            index = position + 1;
            TV_emdadGaranId_Index.setText(index+"");

            checkBox_emdadGaran.setTypeface(font);
            checkBox_emdadGaran.setTextSize(13);

            TV_emdadGaranId.setTypeface(font);
            TV_emdadGaranId.setTextSize(13);

            TV_emdadGaranId_Index.setTypeface(font);
            TV_emdadGaranId_Index.setTextSize(13);


            checkBox_emdadGaran.setText(ID_Value_Listemdadgaran.get(position).value);
            // Declared final so the checkbox listener can capture it.
            final String   id = ID_Value_Listemdadgaran.get(position).id;

            TV_emdadGaranId.setText(id + "");
            // A row inflated again shows whether its id is already checked.
            checkBox_emdadGaran.setChecked(arr_aidPerCode_ID_str.contains(id + ""));


            // The listener is attached after setChecked, so restoring the state of a new row does
            // not fire it and add a duplicate entry.
            checkBox_emdadGaran.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged( CompoundButton buttonView,  boolean isChecked) {
                     if(isChecked==true) {
                        Id_Value_Class id_value_EmdadGaran = new Id_Value_Class();

                         // Shows the row's id as a short toast.
                         createToast.info_Toast(getContext(), TV_emdadGaranId.getText().toString(), Toast.LENGTH_SHORT);

                        id_value_EmdadGaran.id = id;
                        id_value_EmdadGaran.value = checkBox_emdadGaran.getText().toString();

                        // Appending to both lists together keeps index i aligned across them,
                        // which removal by a shared index depends on.
                        arr_aidPerCode_ID_Temp.add(id_value_EmdadGaran);
                        arr_aidPerCode_ID_str.add(id + "");
                    } else if (isChecked == false) {


                        // Re-reads the id by position; it matches the captured id while
                        // ID_Value_Listemdadgaran is unchanged.
                        String idIndex_Str = ID_Value_Listemdadgaran.get(position).id+"";

                         int index = getIndexEmdadGranID(idIndex_Str);

                        // keep both lists aligned so later lookups point at the right entry
                        if (index >= 0) {
                            arr_aidPerCode_ID_Temp.remove(index);
                            arr_aidPerCode_ID_str.remove(index);
                        }

                    }


                }
            });
            return convertView;
        }

    }


    /**
     * ArrayAdapter over the given list that shows each item's name and id and toasts the id when
     * checked; it does not record any selection.
     */
    public class UsersAdapter extends ArrayAdapter<Id_Value_Class> {
        public UsersAdapter(Context context, ArrayList<Id_Value_Class> users) {
            super(context, 0, users);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            try {
                // ArrayAdapter.getItem returns the list entry at this position.
                Id_Value_Class PazereshItems = getItem(position);

                // A recycled row is reused when supplied; a new one is inflated only when
                // convertView is null.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_custom_list_emdadgaran, parent, false);
                }
                final CheckBox checkBox_emdadGaran = (CheckBox) convertView.findViewById(R.id.row_checkBox_emdadGaran);
                final TextView emdadGaranId = (TextView) convertView.findViewById(R.id.row_Tv_emdadGaranId);


                checkBox_emdadGaran.setTypeface(font);
                checkBox_emdadGaran.setTextSize(13);

                checkBox_emdadGaran.setText(PazereshItems.value);
                String id = PazereshItems.id;

                emdadGaranId.setText(id + "");


                // Replacing the listener on each call leaves only the current item's listener on a
                // recycled row.
                checkBox_emdadGaran.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        new Id_Value_Class();
                       if(isChecked==true) {

                           createToast.info_Toast(getContext(), emdadGaranId.getText().toString(), Toast.LENGTH_SHORT);
                        }

                    }

                });
                view = convertView;

            }
            catch (Exception ex){
            }
            // Returns null if any step above throws.
            return view;
        }
    }


}
