package valderix.rozaneh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.ServiceSendServer;

public class BackgroundTest extends AppTest {

    @Test
    public void theServiceSendsThePendingRecordAndNotifiesItsServerNumber() throws Exception {
        PageActive page = downloadedMainScreen();
        ChecklistTest.fillInEveryTab(ChecklistTest.savedRecord(page));
        ServiceController<ServiceSendServer> service = Robolectric.buildService(ServiceSendServer.class).create();
        service.startCommand(0, 1);
        waitFor(() -> server.received("infocontrolTbl").size() == 1);
        service.startCommand(0, 2);
        NotificationManager notifications = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getNotification(1) != null);
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("شماره ثبت :1000", shadowOf(notification).getContentText().toString());
    }
}
