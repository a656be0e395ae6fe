/*
 * Activity that only runs the base creation step and sets no layout or views of its own.
 */
package valderix.rozaneh.tab_list_shakhes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
