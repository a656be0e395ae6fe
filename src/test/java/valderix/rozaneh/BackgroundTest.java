/*
 * Checks the upload service end to end against the local server on port 18010. A checklist record
 * is filled in through ChecklistTest, and the service the main screen started is built from its
 * intent. The tests then watch the SendDB flags in the app's database and what the server
 * received. One run must post every upload table once and mark all five record tables sent. When
 * the server is cut off after taking the record, the next run must send only the rest and post a
 * notification.
 */
package valderix.rozaneh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import standin.StandInServer;
import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.ServiceSendServer;
import valderix.rozaneh.com.arzyab.Temp;

public class BackgroundTest extends AppTest {

    /** Fills in a record of a present relief worker and returns the service the main screen started. */
    private static ServiceController<ServiceSendServer> startedService(PageActive page) throws Exception {
        ChecklistTest.fillInEveryTab(ChecklistTest.savedRecord(page));
        Intent started = shadowOf(page).getNextStartedService();
        assertEquals(ServiceSendServer.class.getName(), started.getComponent().getClassName());
        // Only create() is called here; each test calls startCommand itself so it controls when
        // runs happen.
        return Robolectric.buildService(ServiceSendServer.class, started).create();
    }

    /**
     * min(SendDB) is 1 only when every row of the table is flagged 1; an empty table gives null,
     * which the cursor reads as 0, so the wait goes on.
     */
    private static int sentFlag(Context context, String table) {
        return count(context, "select min(SendDB) from " + table);
    }

    @Test
    public void oneRunSendsTheWholeRecordAndMarksItSent() throws Exception {
        final PageActive page = downloadedMainScreen();
        // Set before the run so the position ends up in the uploaded record, which is checked
        // below as the texts 35.7 and 51.4.
        Temp.latitude = 35.7;
        Temp.longitude = 51.4;
        startedService(page).startCommand(0, 1);
        waitFor(() -> {
            for (String table : new String[]{"agc_info_control", "AGC_INFO_SHAKHES", "AGC_DETAILS_SAMPLEPARTS_CHEKLIST",
                    "AGC_DETAILS_SAMPLEABZAR_CHEKLIST", "AGC_DETAILS_Entebagh_CHECKLIST"}) {
                if (sentFlag(page, table) != 1) {
                    return false;
                }
            }
            return true;
        });
        // Each upload table must have been posted exactly once, with no repeat.
        for (String table : StandInServer.UPLOAD_TABLES) {
            assertEquals(table, 1, server.received(table).size());
        }
        JSONObject record = server.received("infocontrolTbl").get(0).getJSONArray("agc_All_info_control")
                .getJSONObject(0).getJSONArray("agc_info_control").getJSONObject(0);
        assertEquals("1001", record.getString("CUAgencyCode"));
        assertEquals("35.7", record.getString("Lat"));
        assertEquals("51.4", record.getString("Lang"));
        // Thirteen tool rows, one per tool sampled in fillInEveryTab.
        assertEquals(13, server.received("SampleAbzarTbl").get(0).getJSONArray("agc_All_sampleabzar")
                .getJSONObject(0).getJSONArray("agc_DETAILS_SAMPLEABZAR").length());
    }

    @Test
    public void aSendCutOffAfterTheRecordGoesOnAtTheNextStartAndNotifiesItsServerNumber() throws Exception {
        PageActive page = downloadedMainScreen();
        ServiceController<ServiceSendServer> service = startedService(page);
        service.startCommand(0, 1);
        // the server takes the record; the main looper is held so that its answer waits undelivered
        // until the connection is lost, and the other tables then find no server
        long end = System.currentTimeMillis() + 20000;
        // Waits without idling the main looper, so the server's answer to the record stays queued
        // and undelivered.
        while (server.received("infocontrolTbl").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        // The server stops, and two idle rounds with pauses let the failed sends report before a
        // fresh server takes the same port.
        server.stop();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        server = StandInServer.start(18010);

        service.startCommand(0, 2);
        NotificationManager notifications = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getNotification(1) != null && server.received("infoshkhesTbl").size() == 1);
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("شماره ثبت :1000", shadowOf(notification).getContentText().toString());
        // The new server received no record post, so the second run went on from the index table
        // without sending the record again.
        assertEquals(0, server.received("infocontrolTbl").size());
    }
}
