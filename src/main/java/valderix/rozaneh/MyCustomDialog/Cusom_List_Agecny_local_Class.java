/*
 * A list screen that only sets the agency list layout as its content; it builds no adapter and
 * handles no rows itself.
 */
package valderix.rozaneh.MyCustomDialog;

import valderix.rozaneh.com.arzyab.R;

import android.app.ListActivity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class Cusom_List_Agecny_local_Class extends ListActivity {



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lisr_agency_activity);



    }
}
