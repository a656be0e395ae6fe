/*
 * List adapter that shows the shared items in checkListArzyabi.shakhes_ChekLisItem_Items, one row
 * per item, with name, maximum score, id and an editable score field. Text typed into a row's
 * field is kept per position in valueList, so it comes back when the row is rebuilt. valueList
 * must hold at least getCount() entries before any row is drawn. After each edit, the row compares
 * the entered number with the item's score and flags the row when the entry is larger.
 */
package valderix.rozaneh.tab_list_shakhes;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.checkListArzyabi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

public class ListViewAdapter_For_Shakhes_Class extends BaseAdapter {
    private LayoutInflater mInflater;
    EditText et_NE_Bazresmtiaz;

    int index = -1;
    Typeface font;
    Typeface fontTitrs;

    int tmp_position;
    int responseqty;



    /**
     * Per-position text of the score fields, written by each row's watcher and read back whenever
     * that row is rebuilt.
     */
    String valueList[];

    public ListViewAdapter_For_Shakhes_Class(Context context){
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return checkListArzyabi.shakhes_ChekLisItem_Items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null, so callers read item data from checkListArzyabi's list by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        tmp_position= position;
        // Both typefaces are reloaded from assets on every row build.
        font = Typeface.createFromAsset(mInflater.getContext().getAssets(),"font/"+GetData.kodak+".ttf");
        fontTitrs = Typeface.createFromAsset(mInflater.getContext().getAssets(),"font/"+GetData.Titrs+".ttf");
        // A new row is inflated on every call and the passed-in view is ignored. Each EditText
        // therefore gets exactly one watcher, and no listener carries over from another position.
        view = mInflater.inflate(R.layout.row_list_shakhesha_fragment,null);
        Items_SubMit_CheckList.aidPerCode_ID = new String[responseqty];
        responseqty =  checkListArzyabi.shakhes_ChekLisItem_Items.size();
        TextView tv_NameShakhes = (TextView)view.findViewById((R.id.tv_NameShakhes)) ;
        final TextView tv_NEmtiaz = (TextView)view.findViewById((R.id.tv_NEmtiaz)) ;
        TextView tv_Id = (TextView)view.findViewById((R.id.tv_Id)) ;
        et_NE_Bazresmtiaz = (EditText)view.findViewById((R.id.et_NE_Bazresmtiaz)) ;

        tv_NameShakhes.setTypeface(font);
        tv_NameShakhes.setTextSize(13);

        tv_NEmtiaz.setTypeface(font);
        tv_NEmtiaz.setTextSize(13);

        et_NE_Bazresmtiaz.setTypeface(fontTitrs);
        et_NE_Bazresmtiaz.setTextSize(13);

        index =1;
        tv_Id.setText(""+index);
        tv_NameShakhes.setText(checkListArzyabi.shakhes_ChekLisItem_Items.get(position).TxShakhesName);

        final int id =  checkListArzyabi.shakhes_ChekLisItem_Items.get(position).SiShakhes;
        int NEmtiaz =  checkListArzyabi.shakhes_ChekLisItem_Items.get(position).NEmtiaz;
        // The saved text is set before the watcher is added, so restoring it does not rerun the
        // score check.
        et_NE_Bazresmtiaz.setText(valueList[position]);
        tv_NEmtiaz.setText(""+NEmtiaz);
        tv_Id.setText(""+id);


        final View myView = view;
        et_NE_Bazresmtiaz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the full current text on every change, so afterTextChanged and later
                // rebuilds see the latest value.
                valueList[position] = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Inspector's score may not exceed the item's maximum score
                if (!valueList[position].isEmpty()) {
                    // With item score 10, an entry of 7 clears the highlight, while an entry of 12
                    // paints the row cyan (0xff00ffff) and shows the warning. An empty entry skips
                    // the check.
                    if(Integer.parseInt(tv_NEmtiaz.getText().toString()) >= Integer.parseInt(valueList[position].toString())){
                        myView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    else
                    {
                        myView.setBackgroundColor(0xff00ffff);

                        // The indefinite Snackbar stays until its close action is tapped. The
                        // empty handler relies on Snackbar hiding itself when the action is
                        // clicked.
                        Snackbar Snackbar_NE_Tamadadneshan = Snackbar.make(myView, R.string.emtiyaz_Bazres_Bozrgtar_Az_Emteyaz_Asli, Snackbar.LENGTH_INDEFINITE)
                                .setAction(R.string.snakeBar_close, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        Snackbar_NE_Tamadadneshan.setActionTextColor(mInflater.getContext().getResources().getColor(android.R.color.holo_red_light)).show();
                    }

                }

            }
        });

        return view;
    }
}
