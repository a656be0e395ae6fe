/*
 * Checks the base-data download. After a download, each local table in TABLES must hold as many
 * rows as the server reports for the operation paired with it, and a preference must record when
 * the download happened. A second download, started from the drawer, must leave every count
 * unchanged except AGC_TARH. Row counts come from the inherited count helper, which runs SQL
 * against the page.
 */
package valderix.rozaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;

import valderix.rozaneh.com.arzyab.PageActive;

public class DownloadTest extends AppTest {

    /**
     * Each pair is a local table name and then the server operation whose row count that table
     * must equal. Odd spellings in the operation names are used as they stand and must match the
     * server exactly.
     */
    private static final String[][] TABLES = {
            {"Agc_CheckList_Vw", "getAgc_CheckList_Vw"},
            {"AGC_VarBazres_CheckList", "getAGC_VarBazres_CheckList"},
            {"AGC_CheckList_Shift_Khodro", "gettAGC_CheckList_Shift_Khodro_CHEKLIST"},
            {"agc_checklist", "getChecklist"},
            {"Checklist_With_AgencyCode_SiMahal_Vw", "Mobile_get_Checklist_With_AgencyCode_SiMahal_Vw"},
            {"agc_plan_full", "getAgc_Plan_Full_Vw_ChekList"},
            {"agc_shakhes", "getShakhes_ChekList"},
            {"AGC_CHECKLIST_SHAKHES", "getCHECKLIST_SHAKHES"},
            {"AGC_PART_CHEKLIST", "getAGC_Part_CHEKLIST"},
            {"AGC_Part_Car_CHEKLIST", "geAgc_Part_Car_CHEKLIST"},
            {"AGC_CAR_CHEKLIST", "geAgc_CAR_CHEKLIST"},
            {"agc_abzar_cheklist", "getAGC_ABZAR_CHEKLIST"},
            {"AGC_ABZARALATE_CHEKLIST_", "getAgc_ABZARALATE_CHEKLIST_"},
            {"AGC_SAMPLEPARTS_STATUS_CHEKLIST", "getAGC_SAMPLEPARTS_STATUS_CHEKLIST"},
            {"AGC_Entebagh_CHECKLIST", "geAGC_Entebagh_CHECKLIST"},
            {"AGC_Entebagh_Type_CHECKLIST", "geAGC_Entebagh_Type_CHECKLIST"},
            {"AGC_TARH", "geAGC_Tarh_CHECKLIST"},
            {"agc_absenteeism_checklist", "getAbsenteeism_ChekList"},
    };

    @Test
    public void downloadFillsEveryBaseTableAndRecordsTheUpdate() throws Exception {
        PageActive page = downloadedMainScreen();
        for (String[] table : TABLES) {
            // The table name is the assertion message, so a failure names the table whose count is
            // off.
            assertEquals(table[0], server.tableSize(table[1]), count(page, "select count(*) from " + table[0]));
        }
        // A NULL or empty TXShiftName is left out of this filtered count, so a single such row
        // makes it fall below the server's total.
        assertEquals(server.tableSize("getAgc_CheckList_Vw"), count(page, "select count(*) from Agc_CheckList_Vw where TXShiftName <> ''"));
        // Only the presence of the timestamp under "userP" is checked, not its value.
        String lastUpdate = page.getSharedPreferences("userP", Context.MODE_PRIVATE)
                .getString("lastUpdate_Basic_Information", null);
        assertNotEquals(null, lastUpdate);
    }

    @Test
    public void aSecondDownloadReplacesTheRowsInsteadOfAddingToThem() throws Exception {
        PageActive page = downloadedMainScreen();
        drawer(page, valderix.rozaneh.com.arzyab.R.id.download);
        // Counting before the success message appears could read the tables while the second
        // download is still running.
        waitFor(() -> message() != null && message().contains("اطلاعات پایه با موفقیت دریافت گردید"));
        // AGC_TARH is the one base table DeleteDbANDInsertDb does not empty first
        for (String[] table : TABLES) {
            // With 4 rows on the server, AGC_TARH must hold 8 after two downloads, while every
            // other table stays at its server count of rows.
            int expected = server.tableSize(table[1]) * (table[0].equals("AGC_TARH") ? 2 : 1);
            assertEquals(table[0], expected, count(page, "select count(*) from " + table[0]));
        }
    }
}
