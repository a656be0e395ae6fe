package valderix.rozaneh.com.arzyab;

import valderix.rozaneh.MyCustomDialog.Id_Value_Class;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyAdapter extends ArrayAdapter<Id_Value_Class> {


    /* Here we must override the constructor for ArrayAdapter
     * the only variable we care about now is ArrayList<Id_Value_Class> objects,
     * because it is the list of objects we want to display.
     */
    ArrayList<Id_Value_Class> animalList = new ArrayList<Id_Value_Class>();
    public static Typeface fontTitrs;
    public static Typeface font;

    public MyAdapter(Context context, int textViewResourceId, ArrayList<Id_Value_Class> objects) {
        super(context, textViewResourceId, objects);

        animalList = objects;
    }

    @Override
    public int getCount() {        //pass size of arry(listdata)
        return super.getCount();
    }

    /*
     * we are overriding the getView method here - this is what defines how each
     * list item will look.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        font = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.kodak+ ".ttf");
        fontTitrs = Typeface.createFromAsset(getContext().getAssets(), "font/" + GetData.Titrs + ".ttf");

        // a new row view is inflated on every call
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.row_custom_listview_cheklist, null);

        TextView tv_id_row_custom_listview_cheklist = (TextView) v.findViewById(R.id.tv_id_row_custom_listview_cheklist);
        TextView tv_value_row_custom_listview_cheklist = (TextView) v.findViewById( R.id.tv_value_row_custom_listview_cheklist);


        tv_id_row_custom_listview_cheklist.setTypeface(fontTitrs);
        tv_id_row_custom_listview_cheklist.setTextSize(13);
        tv_value_row_custom_listview_cheklist.setTypeface(fontTitrs);
        tv_value_row_custom_listview_cheklist.setTextSize(13);

        tv_id_row_custom_listview_cheklist.setText("" + animalList.get(position).id);
        tv_value_row_custom_listview_cheklist.setText(animalList.get(position).value);


        return v;

    }


}
