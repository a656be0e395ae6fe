/*
 * Shows the checklist indicators as a list in which each row holds an indicator's name, its
 * maximum score and its id. Rows are read by position straight from the shared static list
 * checkListArzyabi.shakhes_ChekLisItem_Items, so that list must be filled before this fragment
 * builds its view. The inner adapter holds no data of its own.
 */
package valderix.rozaneh.tab_list_shakhes;

import valderix.rozaneh.Fragment.BaseFragment;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.checkListArzyabi;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class list_shakhesha_fragment extends BaseFragment {

    private View localView;
    public static Typeface fontTitrs;
    public static Typeface font;
    public ArrayList<Id_Name_Emtiaz_Shakhes> ID_Name_Emiaz_Shakhes;
    int responseqty;
    int index = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout_ attributes on the layout's root view are not applied when
        // it is inflated.
        localView = getActivity().getLayoutInflater().inflate(R.layout.list_shakhesha_fragment, null);

        ListView list = (ListView) localView.findViewById(R.id.listView_listShakhes);
        // The adapter takes the fragment's context, so the fragment must already be attached when
        // this runs.
        list.setAdapter(new ListViewAdapter(getContext()));
        return localView;
    }

    public class ListViewAdapter extends BaseAdapter {
        private LayoutInflater mInflater;


        public ListViewAdapter(Context context) {
            mInflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {

            // The row count follows the static list, so rows exist only for entries already loaded
            // into it.
            return checkListArzyabi.shakhes_ChekLisItem_Items.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object is returned; callers must use the position to look up
            // checkListArzyabi.shakhes_ChekLisItem_Items themselves.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {



            // A new row is inflated on every call and convertView is never reused.
            convertView = mInflater.inflate(R.layout.row_list_shakhesha_fragment, null);
            Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
            responseqty = checkListArzyabi.shakhes_ChekLisItem_Items.size();

            TextView tv_NameShakhes = (TextView) convertView.findViewById(R.id.tv_NameShakhes);
            TextView tv_NEmtiaz = (TextView) convertView.findViewById(R.id.tv_NEmtiaz);
            TextView tv_Id = (TextView) convertView.findViewById(R.id.tv_Id);
            EditText et_NE_Bazresmtiaz = (EditText) convertView.findViewById(R.id.et_NE_Bazresmtiaz);

                index = 1;
                tv_Id.setText("" + index);
                tv_NameShakhes.setText(checkListArzyabi.shakhes_ChekLisItem_Items.get(position).TxShakhesName);
               int  id = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).SiShakhes;
                int fg = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).NEmtiaz;
                tv_NEmtiaz.setText("" + fg);
                // This overwrites the index written just above, so the row's id field ends up
                // holding SiShakhes, the value that the activity in this package parses back from
                // the same row layout.
                tv_Id.setText("" + id);




            return convertView;
        }


    }




}
