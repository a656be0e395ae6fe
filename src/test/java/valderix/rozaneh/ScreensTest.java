package valderix.rozaneh;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import valderix.rozaneh.MyCustomDialog.Cusom_List_Agecny_local_Class;
import valderix.rozaneh.MyCustomDialog.Custm_ShowListEmdadGaran_Class;
import valderix.rozaneh.MyCustomDialog.Custom_List_Agency_Class;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.tab_list_shakhes.AboutActivity;
import valderix.rozaneh.tab_list_shakhes.list_shakhesha_checklist;
import valderix.rozaneh.tab_list_shakhes.tab_List_Shakhes_Part_Abzar;

/** The screens nothing in the app opens: each starts from its intent with the layout it sets. */
public class ScreensTest extends AppTest {

    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void eachRegisteredScreenOpensWithItsLayout() {
        assertNotNull(open(AboutActivity.class).getWindow().getDecorView());
        assertNotNull(open(list_shakhesha_checklist.class).findViewById(R.id.listView_listShakhes));
        assertNotNull(open(tab_List_Shakhes_Part_Abzar.class).findViewById(R.id.tabHost));
        assertNotNull(open(Custom_List_Agency_Class.class).findViewById(R.id.btsubmit_agency_list));
        assertNotNull(open(Custm_ShowListEmdadGaran_Class.class).findViewById(android.R.id.list));
        assertNotNull(open(Cusom_List_Agecny_local_Class.class).findViewById(R.id.eT_SerchAgency_list));
    }
}
