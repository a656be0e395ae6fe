/*
 * Drives the inspection screen from the drawer through its tabs, using the data the local server
 * supplies, and checks both the dialogs the screen shows and the rows it writes. savedRecord picks
 * every field of the form and saves it, and fillInEveryTab then saves scores, parts, tools and one
 * non-conformity. Each step ends with a message fragment; shownMessage reads and dismisses it,
 * which lets waitFor wait for a given text. The tests cover a full confirmed record, refused
 * scores, relief workers keeping their checks, status changes in part and tool samples, and a
 * cleared non-conformity.
 */
package valderix.rozaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import valderix.rozaneh.MyCustomDialog.Custom_ListView_ChekList;
import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.checkListArzyabi;
import valderix.rozaneh.tab_list_shakhes.tab_list_shakhes_part_abzar_fragment;

public class ChecklistTest extends AppTest {

    /** From the drawer, picks every field of a record for checklist 1 and saves it. */
    static checkListArzyabi savedRecord(PageActive page) throws Exception {
        // The drawer item starts the screen by intent, and Robolectric does not launch it, so the
        // test builds the activity from that intent.
        drawer(page, R.id.checklist);
        checkListArzyabi screen = Robolectric.buildActivity(checkListArzyabi.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        pick(screen, R.id.tv_NoeBazresi_CheckList, "بازرسی عادی");
        pick(screen, R.id.tv_agencyvar_CheckList, "نمایندگی مرکزی _ 1001");
        pick(screen, R.id.tv_var_Esteghrar, "جایگاه آزادی");
        pick(screen, R.id.tv_var_CheckList, "چک لیست ارزیابی نمایندگی");
        screen.findViewById(R.id.tv_emdadGranvar_CheckList).performClick();
        // The dialog the click just opened is the latest one.
        Custom_ListView_ChekList workers = (Custom_ListView_ChekList) ShadowDialog.getLatestDialog();
        ListView list = workers.findViewById(R.id.listView);
        for (int i = 0; i < 2; i++) {
            // Rows are built straight from the adapter rather than found on screen. The tick
            // reaches the dialog's chosen lists through the row's own check listener, which is how
            // workers 501 and 502 end up saved.
            View row = list.getAdapter().getView(i, null, list);
            ((CheckBox) row.findViewById(R.id.row_checkBox_emdadGaran)).setChecked(true);
        }
        workers.yes.performClick();
        // Lets the dismiss handler run so the field and the worker IDs are set before the next
        // pick.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pick(screen, R.id.tv_var_Gheybat, "حضور دارد");
        // The idle runs whatever the save posted to the main looper before the tabs are used.
        screen.findViewById(R.id.btn_Save_CheckList).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    private static void pick(checkListArzyabi screen, int field, String choice) {
        screen.findViewById(field).performClick();
        Custom_ListView_ChekList dialog = (Custom_ListView_ChekList) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        // Searches every row for the exact text. The row click marks the choice and yes closes the
        // dialog; once the dismiss handler has run, the field must show that text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (choice.equals(((TextView) row.findViewById(R.id.tv_value_row_custom_listview_cheklist)).getText().toString())) {
                list.performItemClick(row, i, i);
                dialog.yes.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertEquals(choice, ((TextView) screen.findViewById(field)).getText().toString());
                return;
            }
        }
        // Fails at once when the list does not offer the text, for example because an earlier pick
        // narrowed it out.
        throw new AssertionError(choice + " is not offered");
    }

    /**
     * Types one score per row from the top; passing fewer scores than rows leaves the rest empty,
     * as anEmptyScoreIsRefused does with two of three.
     */
    private static void typeScores(checkListArzyabi screen, int... scores) {
        ListView list = screen.findViewById(R.id.listView_listShakhes);
        for (int i = 0; i < scores.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            ((EditText) row.findViewById(R.id.et_NE_Bazresmtiaz)).setText(String.valueOf(scores[i]));
        }
        screen.findViewById(R.id.Btn_Insert_CHEKLIST).performClick();
    }

    /** Checks the first status of every row of a part or tool list, then saves the tab. */
    private static void sampleAll(checkListArzyabi screen, int listId, int groupId, int button) throws Exception {
        ListView list = screen.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RadioGroup group = list.getAdapter().getView(i, null, list).findViewById(groupId);
            // Index 0 is each row's first status, the one the full-record test counts as sound.
            group.getChildAt(0).performClick();
        }
        screen.findViewById(button).performClick();
        waitFor(() -> "کاربر گرامی اطلاعات با موفقیت ثبت گردید".equals(shownMessage(screen)));
    }

    /** The text of the DFragment message showing now, or null. */
    static String shownMessage(checkListArzyabi screen) {
        // fragment.getFragmentManager() is the manager that holds the fragment, so dialog
        // fragments added beside the tabs are found.
        for (android.support.v4.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment child : fragment.getFragmentManager().getFragments()) {
                if (child instanceof DialogFragment && child.isAdded() && child.getView() != null) {
                    // Plain and yes/no messages use different text ids, so the second is tried
                    // when the first is absent.
                    TextView message = child.getView().findViewById(R.id.TV_Message_Name);
                    if (message == null) {
                        message = child.getView().findViewById(R.id.TV_Message_Name_YesNo);
                    }
                    // Each call dismisses the dialog it reads. A waitFor that meets a different
                    // text has therefore used up that message and keeps waiting until it times
                    // out.
                    String text = message.getText().toString();
                    ((DialogFragment) child).dismissAllowingStateLoss();
                    return text;
                }
            }
        }
        return null;
    }

    /** Scores 8, 10 and 15, every part and tool sound, and one non-conformity, each tab saved. */
    static void fillInEveryTab(final checkListArzyabi screen) throws Exception {
        // The scores sum to 8 + 10 + 15 = 33, and each stays within its row's maximum.
        typeScores(screen, 8, 10, 15);
        waitFor(() -> "کاربر گرامی اطلاعات با موفقیت ثبت گردید".equals(shownMessage(screen)));

        sampleAll(screen, R.id.listView_Part_CheckList, R.id.RadioGroup_SamplePart_Status_Name, R.id.Btn_Insert_Part_CHEKLIST);
        sampleAll(screen, R.id.listView_AbzarAlat_CheckList, R.id.RadioGroup_SampleAbzar_Status_Name, R.id.Btn_Insert_AbzarAlat_CHEKLIST);

        // The first type is picked, then the first item of the item list, and then the tab is
        // saved.
        ListView types = screen.findViewById(R.id.listView_RadioGroup_AdameEntebagh_CheckList);
        RadioGroup type = types.getAdapter().getView(0, null, types).findViewById(R.id.RadioGroup_adameEntebagh_Status_Name);
        type.getChildAt(0).performClick();
        ListView items = screen.findViewById(R.id.listView_Entebagh_CheckList);
        items.getAdapter().getView(0, null, items).findViewById(R.id.row_RadioButton_Entebagh_ID).performClick();
        screen.findViewById(R.id.Btn_Insert_Entebagh_CHEKLIST).performClick();
        // This step ends in a yes/no message, so only part of its text is matched.
        waitFor(() -> String.valueOf(shownMessage(screen)).contains("اطلاعات با موفقیت ثبت گردید"));

    }

    @Test
    public void aRecordIsFilledInThroughEveryTabAndConfirmed() throws Exception {
        final checkListArzyabi screen = savedRecord(downloadedMainScreen());
        // Agency 1001, place 11, workers 501 and 502 in the first two slots, absence 1 and person
        // 7001 are what the picks and the login produce from the downloaded data.
        assertEquals(1, count(screen, "select count(*) from agc_info_control where SiCheckList = 1 and CUAgencyCode = '1001'"
                + " and SiMahalAgency = '11' and SiAIDPERCODE1 = '501' and SiAIDPERCODE2 = '502' and Ghibat_Fiziki = '1' and CuPersonCode = '7001'"));

        fillInEveryTab(screen);
        // the yes/no message after the non-conformity tab has the app's name as its title
        assertEquals(screen.getString(R.string.app_name), shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        // 33 = 8 + 10 + 15.
        assertEquals(33, count(screen, "select sum(NEmtiaz) from AGC_INFO_SHAKHES"));
        // There is one row per sampled part and one per sampled tool, thirteen of each.
        assertEquals(13, count(screen, "select count(*) from AGC_DETAILS_SAMPLEPARTS_CHEKLIST"));
        assertEquals(13, count(screen, "select count(*) from AGC_DETAILS_SAMPLEABZAR_CHEKLIST"));
        assertEquals(1, count(screen, "select count(*) from AGC_DETAILS_Entebagh_CHECKLIST"));

        screen.findViewById(R.id.Btn_Insert_Etmam_CHEKLIST).performClick();
        waitFor(() -> "کاربر گرامی چک لیست به طور کامل ثبت گردید".equals(shownMessage(screen)));
        // every sampled part and tool was sound: each adds its checklist's full 20
        assertEquals("20", ((TextView) screen.findViewById(R.id.tv_Total_ScorePart)).getText().toString());
        assertEquals("20", ((TextView) screen.findViewById(R.id.tv_Total_ScoreTool)).getText().toString());
        // 73 = 33 from the index scores + 20 for parts + 20 for tools.
        assertEquals("73", ((TextView) screen.findViewById(R.id.tv_Sum_Score_ChekList)).getText().toString());
        // Confirming sets Final_Approval to 1 on the single record.
        assertEquals(1, count(screen, "select Final_Approval from agc_info_control"));
    }

    @Test
    public void aScoreAboveItsMaximumIsRefused() throws Exception {
        final checkListArzyabi screen = savedRecord(downloadedMainScreen());
        // The second row accepted 10 in fillInEveryTab but refuses 11, and nothing is written when
        // any score is refused.
        typeScores(screen, 8, 11, 15);
        waitFor(() -> "کاربر گرامی لطفا چک لیست را کامل پر نمایید".equals(shownMessage(screen)));
        assertEquals(0, count(screen, "select count(*) from AGC_INFO_SHAKHES"));
    }

    @Test
    public void anEmptyScoreIsRefused() throws Exception {
        final checkListArzyabi screen = savedRecord(downloadedMainScreen());
        // Only two of the three rows get a score, and the empty third refuses the whole save.
        typeScores(screen, 8, 10);
        waitFor(() -> "کاربر گرامی لطفا چک لیست را کامل پر نمایید".equals(shownMessage(screen)));
        assertEquals(0, count(screen, "select count(*) from AGC_INFO_SHAKHES"));
    }

    @Test
    public void aReliefWorkerShownAgainKeepsItsCheckAndIsChosenOnce() throws Exception {
        PageActive page = downloadedMainScreen();
        drawer(page, R.id.checklist);
        checkListArzyabi screen = Robolectric.buildActivity(checkListArzyabi.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // Only agency and place are picked, since the relief-worker list is narrowed by them.
        pick(screen, R.id.tv_agencyvar_CheckList, "نمایندگی مرکزی _ 1001");
        pick(screen, R.id.tv_var_Esteghrar, "جایگاه آزادی");
        screen.findViewById(R.id.tv_emdadGranvar_CheckList).performClick();
        Custom_ListView_ChekList workers = (Custom_ListView_ChekList) ShadowDialog.getLatestDialog();
        ListView list = workers.findViewById(R.id.listView);
        ((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.row_checkBox_emdadGaran)).setChecked(true);
        // A second view of the same row shows the tick, so the adapter keeps the checked state,
        // and ticking it again adds no second ID.
        CheckBox again = list.getAdapter().getView(0, null, list).findViewById(R.id.row_checkBox_emdadGaran);
        assertTrue(again.isChecked());
        again.setChecked(true);
        assertEquals(1, workers.arr_aidPerCode_ID_str.size());
    }

    /**
     * Gives every row of a part or tool list a status, changes the first row's status and clears
     * the last row's: that save is refused; the last row is then given its status again and saved.
     */
    private static int changeAndClear(checkListArzyabi screen, int listId, int groupId, int updateId, int button) throws Exception {
        ListView list = screen.findViewById(listId);
        // last is the final row's index, for example 12 for thirteen rows.
        int last = list.getAdapter().getCount() - 1;
        for (int i = 0; i <= last; i++) {
            ((RadioGroup) list.getAdapter().getView(i, null, list).findViewById(groupId)).getChildAt(0).performClick();
        }
        RadioGroup first = list.getAdapter().getView(0, null, list).findViewById(groupId);
        // After every row got the first status, the first row is switched to its second one.
        first.getChildAt(1).performClick();
        // The update view clears the last row's status, so the save must be refused as incomplete.
        list.getAdapter().getView(last, null, list).findViewById(updateId).performClick();
        screen.findViewById(button).performClick();
        waitFor(() -> String.valueOf(shownMessage(screen)).contains("ثبت نگردید"));
        ((RadioGroup) list.getAdapter().getView(last, null, list).findViewById(groupId)).getChildAt(0).performClick();
        // Once the last row has its status again, the same save succeeds.
        screen.findViewById(button).performClick();
        waitFor(() -> "کاربر گرامی اطلاعات با موفقیت ثبت گردید".equals(shownMessage(screen)));
        // The callers compare this view id with the stored status id, so the test relies on the
        // radio buttons carrying the status ids as their view ids.
        return first.getChildAt(1).getId();
    }

    @Test
    public void aSampleWhoseStatusChangedOrWasClearedIsStoredOnceWithItsLastStatus() throws Exception {
        final checkListArzyabi screen = savedRecord(downloadedMainScreen());
        int part = changeAndClear(screen, R.id.listView_Part_CheckList, R.id.RadioGroup_SamplePart_Status_Name,
                R.id.tv_RadioGroup_SamplePart_Status_Update, R.id.Btn_Insert_Part_CHEKLIST);
        // There are still thirteen rows after two saves of the list, and only the first row holds
        // the changed status.
        assertEquals(13, count(screen, "select count(*) from AGC_DETAILS_SAMPLEPARTS_CHEKLIST"));
        assertEquals(1, count(screen, "select count(*) from AGC_DETAILS_SAMPLEPARTS_CHEKLIST where Sampleparts_Status_id = " + part));
        int tool = changeAndClear(screen, R.id.listView_AbzarAlat_CheckList, R.id.RadioGroup_SampleAbzar_Status_Name,
                R.id.tv_RadioGroup_SampleAbzar_Status_Update, R.id.Btn_Insert_AbzarAlat_CHEKLIST);
        assertEquals(13, count(screen, "select count(*) from AGC_DETAILS_SAMPLEABZAR_CHEKLIST"));
        assertEquals(1, count(screen, "select count(*) from AGC_DETAILS_SAMPLEABZAR_CHEKLIST where SAMPLEABZAR_Status_id = " + tool));
    }

    @Test
    public void aNonConformityCheckedThenClearedIsNotSavedAndTheFailureIsShown() throws Exception {
        final checkListArzyabi screen = savedRecord(downloadedMainScreen());
        // as at the app's start, before any non-conformity type has been picked
        tab_list_shakhes_part_abzar_fragment.listView_Entebagh_CheckList = null;
        // With no type picked, the save is refused and the dialog carries the app's name as its
        // title.
        screen.findViewById(R.id.Btn_Insert_Entebagh_CHEKLIST).performClick();
        waitFor(() -> String.valueOf(shownMessage(screen)).contains("ثبت نگردید"));
        assertEquals(screen.getString(R.string.app_name), shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());

        ListView types = screen.findViewById(R.id.listView_RadioGroup_AdameEntebagh_CheckList);
        ((RadioGroup) types.getAdapter().getView(0, null, types).findViewById(R.id.RadioGroup_adameEntebagh_Status_Name)).getChildAt(0).performClick();
        ListView items = screen.findViewById(R.id.listView_Entebagh_CheckList);
        View item = items.getAdapter().getView(0, null, items);
        item.findViewById(R.id.row_RadioButton_Entebagh_ID).performClick();
        // The item is checked and then cleared through its update view, so nothing is left to
        // save.
        item.findViewById(R.id.tv_RadioGroup_Entebagh_ID_Update).performClick();
        screen.findViewById(R.id.Btn_Insert_Entebagh_CHEKLIST).performClick();
        waitFor(() -> String.valueOf(shownMessage(screen)).contains("ثبت نگردید"));
        // Neither refused save writes a non-conformity row.
        assertEquals(0, count(screen, "select count(*) from AGC_DETAILS_Entebagh_CHECKLIST"));
    }

    @Test
    public void aRecordWithoutIndexScoresIsConfirmedWithZeroTotals() throws Exception {
        final checkListArzyabi screen = savedRecord(downloadedMainScreen());
        // Confirming straight after saving the record, before any tab is saved, gives a total of
        // 0.
        screen.findViewById(R.id.Btn_Insert_Etmam_CHEKLIST).performClick();
        waitFor(() -> "کاربر گرامی چک لیست به طور کامل ثبت گردید".equals(shownMessage(screen)));
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_Sum_Score_ChekList)).getText().toString());
    }
}
