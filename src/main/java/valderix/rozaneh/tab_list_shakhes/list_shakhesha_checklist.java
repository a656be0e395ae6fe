/*
 * Activity that shows the shared checklist items from checkListArzyabi.shakhes_ChekLisItem_Items
 * in a list, one row per item with its name, score and id. Its inner adapter uses the same row
 * layout as ListViewAdapter_For_Shakhes_Class. However, it sets no typefaces, stores no entries
 * and runs no score check, so text typed into a row's field is lost once that row is rebuilt.
 */
package valderix.rozaneh.tab_list_shakhes;

import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.checkListArzyabi;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class list_shakhesha_checklist extends AppCompatActivity {
    int index = -1;
    public static Typeface font;
    public static Typeface fontTitrs;
    int responseqty;
    public ArrayList<Id_Name_Emtiaz_Shakhes> ID_Name_Emiaz_Shakhes;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_shakhesha_fragment);

        ListView listview = (ListView) this.findViewById(R.id.listView_listShakhes);

        // Rows are inflated with the application context rather than the activity.
        listview.setAdapter(new ListViewAdapter(getApplicationContext()));
    }

    public class ListViewAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ListViewAdapter(Context context) {
            mInflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            // The row count follows the shared static list, which must be filled before this
            // activity is created.
            return checkListArzyabi.shakhes_ChekLisItem_Items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // Every call inflates a new row and ignores the recycled view, so nothing from another
            // position carries over.
            view = mInflater.inflate(R.layout.row_list_shakhesha_fragment, null);
            Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
            responseqty = checkListArzyabi.shakhes_ChekLisItem_Items.size();
            TextView tv_NameShakhes = (TextView) view.findViewById((R.id.tv_NameShakhes));
            TextView tv_NEmtiaz = (TextView) view.findViewById((R.id.tv_NEmtiaz));
            TextView tv_Id = (TextView) view.findViewById((R.id.tv_Id));
            EditText et_NE_Bazresmtiaz = (EditText) view.findViewById((R.id.et_NE_Bazresmtiaz));


            index = 1;
            tv_Id.setText("" + index);
            tv_NameShakhes.setText(checkListArzyabi.shakhes_ChekLisItem_Items.get(position).TxShakhesName);

            // Row values are read straight from the shared list by position, because getItem
            // returns null.
            int id = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).SiShakhes;
            int NEmtiaz = checkListArzyabi.shakhes_ChekLisItem_Items.get(position).NEmtiaz;
            tv_NEmtiaz.setText("" + NEmtiaz);
            tv_Id.setText("" + id);

            return view;
        }

    }
}
