package valderix.rozaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import standin.StandInServer;
import utils.DatabaseHandler;
import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.checkListArzyabi;
import valderix.rozaneh.tab_list_shakhes.list_details_checklist_register;

public class UploadTest extends AppTest {

    /**
     * Opens the list through the drawer's upload item and builds the activity from the intent the
     * page started. It waits until the adapter is set or a message appears, so a list that finds
     * no records still returns instead of timing out.
     */
    private static list_details_checklist_register records(PageActive page) throws Exception {
        drawer(page, R.id.uplaod);
        final list_details_checklist_register list = Robolectric.buildActivity(list_details_checklist_register.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitFor(() -> list.getListAdapter() != null || message() != null);
        return list;
    }

    /** The first row as the list shows it on the screen, once laid out. */
    private static View row(list_details_checklist_register list) {
        // Idling the main looper runs pending layout and posted work, so getChildAt(0) sees the
        // adapter's current first row; with no rows it is null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.getListView().getChildAt(0);
    }

    private static boolean shownSent(list_details_checklist_register list) {
        View row = row(list);
        // Sent is read from the tv_SendDb view's background, true only when that was created from
        // R.drawable.check_circle; a missing row counts as not sent.
        return row != null && shadowOf(row.findViewById(R.id.tv_SendDb).getBackground())
                .getCreatedFromResId() == R.drawable.check_circle;
    }

    @Test
    public void aSavedRecordIsSentTableByTableAndShownSent() throws Exception {
        PageActive page = downloadedMainScreen();
        // fillInEveryTab on savedRecord yields one record with data in each tab, so every upload
        // table has something to post.
        ChecklistTest.fillInEveryTab(ChecklistTest.savedRecord(page));
        final list_details_checklist_register list = records(page);
        assertEquals(1, list.getListAdapter().getCount());
        assertTrue(!shownSent(list));
        View send = row(list).findViewById(R.id.Btn_Send_DataToServer_CHEKLIST);
        int[] button = new int[2];
        int[] screen = new int[2];
        send.getLocationOnScreen(button);
        list.getListView().getLocationOnScreen(screen);
        // The send button must lie wholly within the list's width on screen, so a row layout wider
        // than the list fails here before any click.
        assertTrue(button[0] >= screen[0] && button[0] + send.getWidth() <= screen[0] + list.getListView().getWidth());
        send.performClick();
        // Once SampleEntebaghTbl has its post, the loop asserts each table in UPLOAD_TABLES got
        // exactly one, so no table may be posted twice.
        waitFor(() -> server.received("SampleEntebaghTbl").size() == 1);
        for (String table : StandInServer.UPLOAD_TABLES) {
            assertEquals(table, 1, server.received(table).size());
        }
        JSONObject record = server.received("infocontrolTbl").get(0);
        assertTrue(record.toString(), record.toString().contains("\"CUAgencyCode\":\"1001\""));
        // 13 is the number of agc_DETAILS_SAMPLEPARTS entries this test expects in the first
        // agc_All_sampleparts item of the record fillInEveryTab filled.
        assertEquals(13, server.received("SamplePartsTbl").get(0).getJSONArray("agc_All_sampleparts")
                .getJSONObject(0).getJSONArray("agc_DETAILS_SAMPLEPARTS").length());
        // The local flag is set after the posts; the search button then reloads the list so the
        // row's icon can change to sent.
        waitFor(() -> sentFlag(list, "AGC_DETAILS_Entebagh_CHECKLIST") == 1);
        list.findViewById(R.id.btnSercheList_RegisterCheckList).performClick();
        waitFor(() -> shownSent(list));

        // A second press on a sent row must raise the message checked below and post nothing, so
        // infocontrolTbl still holds one record.
        row(list).findViewById(R.id.Btn_Send_DataToServer_CHEKLIST).performClick();
        waitFor(() -> String.valueOf(message()).contains("این درخواست قبلا به سرور ارسال گردیده"));
        assertEquals(1, server.received("infocontrolTbl").size());
    }

    /** A record written the way checkListArzyabi writes it, for checklist 1, today. */
    private static void record(PageActive page, String inspector) {
        // Only the inspector varies between callers: 7001 is accepted by the server, while 9999 is
        // refused in aRecordTheServerRefusesStaysUnsent.
        new DatabaseHandler(page).insert_Agc_Info_Control_checklist("1001", "501", checkListArzyabi.toDay,
                "10:00", "", inspector, "1", 1, "11", "502", 1, "", "", "501", "502", "", "", "", "1", 1, "", 35.7, 51.4);
    }

    @Test
    public void aPickedStartDateAfterTheRecordsFindsNothing() throws Exception {
        PageActive page = downloadedMainScreen();
        // Today's Persian date in Y/m/d form, so the record's date matches the list's default
        // start and end dates.
        checkListArzyabi.toDay = new PersianDateFormat("Y/m/d").format(new PersianDate());
        record(page, "7001");
        list_details_checklist_register list = records(page);
        TextView start = list.findViewById(R.id.tv_startDate);
        assertEquals(checkListArzyabi.toDay, start.getText().toString());
        assertEquals(checkListArzyabi.toDay, ((TextView) list.findViewById(R.id.tv_endtDate)).getText().toString());
        assertEquals(1, list.getListAdapter().getCount());

        start.performClick();
        // The picker is shown as a fragment transaction; executing pending transactions lets
        // findFragmentByTag find it and its dialog.
        list.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) list.getFragmentManager().findFragmentByTag("DatePickerDialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        int nextYear = new PersianDate().getShYear() + 1;
        // Month 0 is the first month, since the picker's months run 0 to 11. If the current
        // Persian year were 1403, this picks 1404, month 0, day 1, and the start field must read
        // "1404/01/01".
        setWheels(dialog, nextYear, 0, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(nextYear + "/01/01", start.getText().toString());

        list.findViewById(R.id.btnSercheList_RegisterCheckList).performClick();
        // With the start date a year after the record's date, the search must report the message
        // below rather than list the record.
        waitFor(() -> String.valueOf(message()).contains("در این بازه از تاریخ اطلاعاتی یافت نگردید"));
    }

    /** Turns the picker's wheels (day, month, year, in the order they stand) to a date. */
    private static void setWheels(AlertDialog dialog, int year, int month, int day) {
        List<NumberPicker> wheels = new ArrayList<>();
        // collect walks the views depth first in child order, so the wheels come out in layout
        // order; the picker lays out day, month, then year, which fixes indexes 0, 1 and 2.
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(day);
        wheels.get(1).setValue(month);
        // Setting values directly fires no change listener, which is enough because the picker
        // reads getValue only when the positive button is pressed.
        wheels.get(2).setValue(year);
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // NumberPicker is itself a ViewGroup, so it is tested first; otherwise its inner children
        // would be searched and the wheel itself never added.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void aRecordTheServerRefusesStaysUnsent() throws Exception {
        PageActive page = downloadedMainScreen();
        checkListArzyabi.toDay = new PersianDateFormat("Y/m/d").format(new PersianDate());
        record(page, "9999");
        final list_details_checklist_register list = records(page);
        row(list).findViewById(R.id.Btn_Send_DataToServer_CHEKLIST).performClick();
        // The server refuses inspector 9999, so the toast must name it, nothing reaches
        // infocontrolTbl and agc_info_control keeps SendDB at 0.
        waitFor(() -> toast().contains("بازرس 9999 در سرور تعریف نشده است"));
        assertEquals(0, server.received("infocontrolTbl").size());
        assertEquals(0, sentFlag(list, "agc_info_control"));
    }

    @Test
    public void aRecordWithoutIndexScoresSendsEachOtherTableOnce() throws Exception {
        PageActive page = downloadedMainScreen();
        ChecklistTest.fillInEveryTab(ChecklistTest.savedRecord(page));
        // Deleting every index score leaves infoshkhesTbl nothing to send, while the other tables
        // keep their rows.
        new DatabaseHandler(page).getWritableDatabase().execSQL("delete from AGC_INFO_SHAKHES");
        final list_details_checklist_register list = records(page);
        row(list).findViewById(R.id.Btn_Send_DataToServer_CHEKLIST).performClick();
        waitFor(() -> sentFlag(list, "AGC_DETAILS_Entebagh_CHECKLIST") == 1 && sentFlag(list, "AGC_DETAILS_SAMPLEABZAR_CHEKLIST") == 1);
        // The half-second pause lets any late post arrive, so a stray infoshkhesTbl upload or a
        // repeated table post would still be counted.
        Thread.sleep(500);
        assertEquals(0, server.received("infoshkhesTbl").size());
        for (String table : new String[]{"SamplePartsTbl", "SampleAbzarTbl", "SampleEntebaghTbl"}) {
            assertEquals(table, 1, server.received(table).size());
        }
    }

    @Test
    public void sendingAgainAfterTheRecordWentShowsWhatWasNotFound() throws Exception {
        PageActive page = downloadedMainScreen();
        checkListArzyabi.toDay = new PersianDateFormat("Y/m/d").format(new PersianDate());
        record(page, "7001");
        final list_details_checklist_register list = records(page);
        row(list).findViewById(R.id.Btn_Send_DataToServer_CHEKLIST).performClick();
        waitFor(() -> server.received("infocontrolTbl").size() == 1 && toast().contains("ابزارآلات یافت نگردید"));
        // The toast count is taken first so the wait below ends only on a new toast, not on the
        // one already shown.
        final int shown = ShadowToast.shownToastCount();
        row(list).findViewById(R.id.Btn_Send_DataToServer_CHEKLIST).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        // The second send must show exactly this toast again and not post the control record a
        // second time.
        assertEquals("اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید", toast());
        assertEquals(1, server.received("infocontrolTbl").size());
    }

    private static int sentFlag(list_details_checklist_register list, String table) {
        // Highest SendDB in the table: 1 once any of its rows is marked sent.
        return count(list, "select max(SendDB) from " + table);
    }
}
