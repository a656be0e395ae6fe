/*
 * Opens activities directly with explicit intents and checks that each one builds its layout. It
 * also exercises the relief-worker list, whose check state is kept outside the row views. Finally
 * it checks that two saves on the score screen store exactly six rows.
 */
package valderix.rozaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import valderix.rozaneh.MyCustomDialog.Cusom_List_Agecny_local_Class;
import valderix.rozaneh.MyCustomDialog.Custm_ShowListEmdadGaran_Class;
import valderix.rozaneh.MyCustomDialog.Custom_List_Agency_Class;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.tab_list_shakhes.AboutActivity;
import valderix.rozaneh.tab_list_shakhes.list_shakhesha_checklist;
import valderix.rozaneh.tab_list_shakhes.tab_List_Shakhes_Part_Abzar;

/** The screens nothing in the app opens: each starts from its intent with the layout it sets. */
public class ScreensTest extends AppTest {

    private static Activity open(Class<? extends Activity> screen) {
        // The explicit intent names the class itself, and setup runs create, start and resume, so
        // a screen that throws while building its layout fails here.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void eachRegisteredScreenOpensWithItsLayout() {
        // AboutActivity is checked only to have a decor view, which shows that it started without
        // throwing.
        assertNotNull(open(AboutActivity.class).getWindow().getDecorView());
        assertNotNull(open(list_shakhesha_checklist.class).findViewById(R.id.listView_listShakhes));
        assertNotNull(open(tab_List_Shakhes_Part_Abzar.class).findViewById(R.id.tabHost));
        assertNotNull(open(Custom_List_Agency_Class.class).findViewById(R.id.btsubmit_agency_list));
        assertNotNull(open(Custm_ShowListEmdadGaran_Class.class).findViewById(android.R.id.list));
        assertNotNull(open(Cusom_List_Agecny_local_Class.class).findViewById(R.id.eT_SerchAgency_list));
    }

    @Test
    public void aReliefWorkerCheckedShowsCheckedAgainAndIsDroppedWhenUnchecked() throws Exception {
        downloadedMainScreen();
        // These static ids are set before the screen is built, so its list is loaded for agency
        // 1001 at location 11.
        Items_SubMit_CheckList.esteghrar_ID = "11";
        Items_SubMit_CheckList.agency_ID = "1001";
        final Custm_ShowListEmdadGaran_Class screen = (Custm_ShowListEmdadGaran_Class) open(Custm_ShowListEmdadGaran_Class.class);
        // The adapter arrives only after the list has loaded, so it is polled for.
        waitFor(() -> screen.getListAdapter() != null);
        ListView list = screen.getListView();
        CheckBox worker = list.getAdapter().getView(0, null, list).findViewById(R.id.row_checkBox_emdadGaran);
        worker.setChecked(true);
        // Asking for row 0 again with no view to reuse builds a new checkbox, so the check
        // survives only if it is kept in state outside the row.
        assertTrue(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.row_checkBox_emdadGaran)).isChecked());
        worker.setChecked(false);
        // Unchecking must clear slot 0 of the static aidPerCode_ID array.
        assertNull(Items_SubMit_CheckList.aidPerCode_ID[0]);
    }

    @Test
    public void theScoreScreenStoresEachSaveOnce() throws Exception {
        ChecklistTest.savedRecord(downloadedMainScreen());
        tab_List_Shakhes_Part_Abzar screen = (tab_List_Shakhes_Part_Abzar) open(tab_List_Shakhes_Part_Abzar.class);
        ListView list = screen.findViewById(R.id.listView_listShakhes);
        String[] scores = {"8", "10", "15"};
        for (int i = 0; i < scores.length; i++) {
            ((EditText) list.getAdapter().getView(i, null, list).findViewById(R.id.et_NE_Bazresmtiaz)).setText(scores[i]);
        }
        // The save button is clicked twice with three scores entered.
        screen.findViewById(R.id.Btn_Insert_CHEKLIST).performClick();
        screen.findViewById(R.id.Btn_Insert_CHEKLIST).performClick();
        // Two saves of three scores must leave exactly six rows, so any other count means a save
        // wrote more or fewer rows than once.
        assertEquals(6, count(screen, "select count(*) from AGC_INFO_SHAKHES"));
    }
}
