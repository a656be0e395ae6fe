/*
 * A list adapter that shows one checkbox row per id/value pair and records each row's choice in
 * the static Items_SubMit_CheckList.aidPerCode_ID array, one slot per list position. Checking a
 * row writes its id into that slot and shows the id in a toast. Unchecking clears the slot only
 * while it still holds the same id. The array must have at least getCount() slots before rows are
 * bound. The inner Adapter class repeats the same row binding over the outer list and inflater,
 * but its getItem returns null.
 */
package valderix.rozaneh.MyCustomDialog;

import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import toast.createToast;

public class Custom_ListView_EmdadGaran_Class extends BaseAdapter {

    ArrayList<Id_Value_Class> listData = new ArrayList<Id_Value_Class>();

    private LayoutInflater layoutInflater;

    public Custom_ListView_EmdadGaran_Class(Context aContext,
                                            ArrayList<Id_Value_Class> ID_Value_ListEmdadGaran) {
        // Keeps the caller's list itself, so the caller's later changes show on the next getCount
        // and bind. The empty list from the field initializer is discarded.
        listData = ID_Value_ListEmdadGaran;
        layoutInflater = LayoutInflater.from(aContext);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the inner Adapter, returns the actual pair at that position.
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Rows are recycled. The listener is set again on each bind, after the row's check is set.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.custom_list_emdadgaran, null);
        }

        final CheckBox checkBox_emdadGaran = (CheckBox) convertView
                .findViewById(R.id.row_checkBox_emdadGaran);
        final TextView emdadGaranId = (TextView) convertView
                .findViewById(R.id.row_Tv_emdadGaranId);

        // Text and id come from the list on every bind, overwriting whatever a recycled row
        // showed.
        checkBox_emdadGaran.setText(this.listData.get(position).value);
        String id = this.listData.get(position).id;
        emdadGaranId.setText("" + id);
        // A recycled row still has the previous row's listener and check: drop the listener, then
        // show the choice recorded for this position (aidPerCode_ID must be allocated, as below).
        checkBox_emdadGaran.setOnCheckedChangeListener(null);
        checkBox_emdadGaran.setChecked(Items_SubMit_CheckList.aidPerCode_ID[position] != null);

        checkBox_emdadGaran
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {


                        Id_Value_Class idVlaueClassOutPut_CustomListView = new Id_Value_Class();

                        // Example: checking position 2 with id 14 stores "14" in slot 2.
                        // Unchecking it compares against slot 2 and sets the slot back to null.
                        if (isChecked) {

                            createToast.info_Toast(layoutInflater.getContext(), emdadGaranId.getText().toString(), 0);

                            // The id is read from the row's TextView, so it is the text set during
                            // this bind.
                            Items_SubMit_CheckList.aidPerCode_ID[position] = emdadGaranId.getText().toString();

                        } else if (isChecked == false) {
                            // The slot is cleared only when it holds this row's id, so a slot
                            // written with a different id is left alone.
                            if (emdadGaranId.getText().toString().equals(Items_SubMit_CheckList.aidPerCode_ID[position])) {

                                Items_SubMit_CheckList.aidPerCode_ID[position] = null;

                            }
                        }

                    }
                });
        return convertView;
    }

    //region Adapter
    class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position, unlike the outer getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.custom_list_emdadgaran, null);
            }

            final CheckBox checkBox_emdadGaran = (CheckBox) convertView
                    .findViewById(R.id.row_checkBox_emdadGaran);
            final TextView emdadGaranId = (TextView) convertView
                    .findViewById(R.id.row_Tv_emdadGaranId);

            checkBox_emdadGaran.setText(listData.get(position).value);
            String id = listData.get(position).id;
            emdadGaranId.setText("" + id);
            checkBox_emdadGaran.setOnCheckedChangeListener(null);
            // As in the outer getView, the listener is cleared before setChecked, so restoring the
            // check cannot rewrite the slot.
            checkBox_emdadGaran.setChecked(Items_SubMit_CheckList.aidPerCode_ID[position] != null);

            checkBox_emdadGaran
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {


                            Id_Value_Class idVlaueClassOutPut_CustomListView = new Id_Value_Class();

                            if (isChecked) {

                                createToast.info_Toast(layoutInflater.getContext(), emdadGaranId.getText().toString(), 0);

                                Items_SubMit_CheckList.aidPerCode_ID[position] = emdadGaranId.getText().toString();

                            } else if (isChecked == false) {
                                if (emdadGaranId.getText().toString().equals(Items_SubMit_CheckList.aidPerCode_ID[position])) {

                                    Items_SubMit_CheckList.aidPerCode_ID[position] = null;

                                }
                            }

                        }
                    });
            return convertView;
        }
    }
    //endregion
}
