/*
 * Loads a list of aid workers in the background and shows each one as a checkbox row whose ticks
 * are recorded in a shared static array. onCreate starts ShowTaklif, which shows a progress dialog
 * and fetches id/value pairs for the esteghrar_ID and agency_ID held statically in
 * Items_SubMit_CheckList. It copies the pairs into the parallel EmdadGaran and EmdadGaran_ID
 * arrays and allocates Items_SubMit_CheckList.aidPerCode_ID with the same length. onPostExecute
 * attaches fillAdapterEmdadGaran only when items arrived and dismisses the dialog either way.
 * Ticking a row's checkbox writes that row's id into aidPerCode_ID at its position, and unticking
 * it clears the slot.
 */
package valderix.rozaneh.MyCustomDialog;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.R;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import toast.createToast;

import utils.DatabaseHandler;

public class Custm_ShowListEmdadGaran_Class extends ListActivity {

    /**
     * Parallel arrays in which index i holds the display text and the id of the same fetched item;
     * both stay null until the background load finds at least one item.
     */
    public String[] EmdadGaran_ID, EmdadGaran;
    /**
     * Item count set by the background task; onPostExecute reads it to decide whether to attach
     * the adapter, so zero items leave the list empty.
     */
    int responseqty = 0;
    ProgressDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_listview_emdadgaran);


        DatabaseHandler dbObj = new DatabaseHandler(getApplicationContext());
        ShowTaklif getShowTaklif = new ShowTaklif();
        // Loading runs off the main thread, and the adapter is attached only later, in
        // onPostExecute.
        getShowTaklif.execute();




    }


    public class ShowTaklif extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

            // Modal progress dialog, dismissed in onPostExecute on both the empty and the
            // non-empty path.
            dialog = ProgressDialog.show(Custm_ShowListEmdadGaran_Class.this, null, "لطفا کمی صبر نمایید...");
        }


        @Override
        protected String doInBackground(String... connection) {

            try {

                ArrayList<Id_Value_Class> result = new ArrayList<Id_Value_Class>();
                // The query keys come from static fields of Items_SubMit_CheckList, so they must
                // be set before this activity starts.
                result = GetData.getEmdadGaran_ChekList(getApplicationContext(), Items_SubMit_CheckList.esteghrar_ID, Items_SubMit_CheckList.agency_ID);
                if (result.size() > 0) {

                    responseqty = result.size();
                    EmdadGaran = new String[responseqty];
                    EmdadGaran_ID = new String[responseqty];
                    // A fresh selection array discards any earlier selection and gives one null
                    // slot per item, which getView shows as unchecked.
                    Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];


                    // Copies by index so text and id stay aligned; for example, result item 2
                    // fills both EmdadGaran[2] and EmdadGaran_ID[2].
                    for (int i = 0; i < result.size(); i++) {

                        EmdadGaran[i] = result.get(i).value;
                        EmdadGaran_ID[i] = result.get(i).id;

                    }


                }


            } catch (Exception e) {
                // A failed fetch on the first run leaves responseqty at 0, so onPostExecute only
                // dismisses the dialog.
                e.printStackTrace();
            }
            // The return value is unused, because results reach onPostExecute through the activity
            // fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                if (responseqty > 0) {

                    setListAdapter(new fillAdapterEmdadGaran());
                    dialog.dismiss();
                } else
                    dialog.dismiss();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public class fillAdapterEmdadGaran extends ArrayAdapter<String> {
        public fillAdapterEmdadGaran() {
            // The adapter is backed by EmdadGaran, so it may only be built after that array is
            // filled, which the responseqty check in onPostExecute ensures.
            super(Custm_ShowListEmdadGaran_Class.this, R.layout.custom_list_emdadgaran, EmdadGaran);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View row = null;
            try {
                // A new row is inflated on every call instead of reusing convertView, so each row
                // gets fresh listeners bound to its own position.
                row = getLayoutInflater().inflate(R.layout.custom_list_emdadgaran, parent, false);

                final CheckBox checkBox_emdadGaran = (CheckBox) row.findViewById(R.id.row_checkBox_emdadGaran);


                final TextView emdadGaranId = (TextView) row.findViewById(R.id.row_Tv_emdadGaranId);

                checkBox_emdadGaran.setText(EmdadGaran[position]);

                String id = EmdadGaran_ID[position];
                emdadGaranId.setText("" + id);
                // A row inflated again shows the choice recorded for its position.
                checkBox_emdadGaran.setChecked(Items_SubMit_CheckList.aidPerCode_ID[position] != null);

                if (checkBox_emdadGaran.isChecked()) {


                }

                row.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (checkBox_emdadGaran.isChecked()) {

                        }

                    }
                });

                // The listener is attached after setChecked, so restoring the saved state does not
                // fire it.
                checkBox_emdadGaran.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        Id_Value_Class value_class = new Id_Value_Class();

                        if (isChecked) {

                            createToast.info_Toast(getApplicationContext(), emdadGaranId.getText().toString(), Toast.LENGTH_SHORT);

                            // Records the row's id at its position; for example, ticking position
                            // 1 whose id text is "17" sets aidPerCode_ID[1] to "17".
                            Items_SubMit_CheckList.aidPerCode_ID[position] = emdadGaranId.getText().toString();
                        } else if (!isChecked &&
                                emdadGaranId.getText().toString().equals(Items_SubMit_CheckList.aidPerCode_ID[position])) {
                            // Clears the slot only while it still holds this row's id.
                            Items_SubMit_CheckList.aidPerCode_ID[position] = null;

                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            return (row);

        }

    }


}
