/*
 * Tests the main screen, PageActive. The covered paths are its version check against the server,
 * the drawer header, the map marker and the GPS warning notification. Started services are taken
 * in order from the application's queue, and each read removes one. One test restarts the server
 * on port 18010 with edited data, so that the server reports a newer version than the app.
 */
package valderix.rozaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;
import standin.StandInServer;
import valderix.rozaneh.com.arzyab.MapsActivity;
import valderix.rozaneh.com.arzyab.Myservice;
import valderix.rozaneh.com.arzyab.NotificationReceiverActivity;
import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.ServiceSendServer;
import valderix.rozaneh.com.arzyab.Temp;
import valderix.rozaneh.message.CustomDialog_YesNo;

public class MainScreenTest extends AppTest {

    /**
     * Temp.VersionName is cleared first so that the wait ends only when this screen's version
     * check has answered. Without that, a value left by an earlier test would end the wait at
     * once.
     */
    private static PageActive afterVersionCheck() throws Exception {
        Temp.VersionName = null;
        PageActive page = mainScreen();
        waitFor(() -> Temp.VersionName != null);
        return page;
    }

    @Test
    public void aNewerServerVersionOffersTheUpdate() throws Exception {
        server.stop();
        Path data = Files.createTempFile("server-data", ".json");
        // The version 1.7 becomes 1.10, which is newer only when compared by number parts, since
        // as text "1.10" sorts before "1.7".
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/standin/server-data.json")), StandardCharsets.UTF_8)
                .replace("\"name\": \"1.7\"", "\"name\": \"1.10\"").getBytes(StandardCharsets.UTF_8));
        server = StandInServer.start(18010, data);
        afterVersionCheck();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialog_YesNo && dialog.isShowing());
        assertTrue(((CustomDialog_YesNo) dialog).TV_Message_Name_YesNo.getText().toString().contains("نسخه جدید آماده دانلود می باشد"));
        Application app = RuntimeEnvironment.getApplication();
        // The first started service must be ServiceSendServer, and only after it is taken from the
        // queue can the next read return Myservice.
        assertEquals(ServiceSendServer.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Myservice.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service on its own, so Myservice is built from its
        // intent and given one start command.
        Robolectric.buildService(Myservice.class, started).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getNotification(0) != null);
        // The notification posted with id 0 must open an intent whose data is Temp.AddressVersion.
        assertEquals(Temp.AddressVersion, shadowOf(shadowOf(notifications).getNotification(0).contentIntent)
                .getSavedIntent().getData().toString());
    }

    @Test
    public void theSameVersionShowsNothing() throws Exception {
        afterVersionCheck();
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog_YesNo);
        // When the versions match, ServiceSendServer is the only service started, so the second
        // read of the queue returns null.
        assertEquals(ServiceSendServer.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void theDrawerHeaderShowsTheUserAndTodaysPersianDate() throws Exception {
        PageActive page = mainScreen();
        MenuItem settings = new RoboMenuItem(R.id.action_settings);
        page.onOptionsItemSelected(settings);
        assertEquals("بازرس نمونه", ((TextView) page.findViewById(R.id.tV_header_User)).getText().toString());
        // The expected header text is built from today's date, so the assertion holds whatever day
        // the test runs.
        PersianDate today = new PersianDate();
        assertEquals("امروز: " + today.dayName() + " " + new PersianDateFormat("j F Y").format(today),
                ((TextView) page.findViewById(R.id.tV_header_Dates)).getText().toString());
    }

    @Test
    public void theMapMarksThePositionTheDeviceReports() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and the fix simulated before the screen opens, so the position
        // is already there when the map asks for it.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(35.6892);
        here.setLongitude(51.389);
        shadowOf(locations).simulateLocation(here);
        PageActive page = mainScreen();
        drawer(page, R.id.Map);
        // The drawer's map item starts MapsActivity, and the test builds it from that intent.
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Here the map fragment's view is a TextView whose text lists one line per marker.
        TextView markers = (TextView) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The coordinates must appear just as the location gave them, each marker ending in a
        // newline.
        assertEquals("موقعیت شما: 35.6892, 51.389\n", markers.getText().toString());
    }

    @Test
    public void theGpsWarningOpensItsMessage() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS turned off, saving a checklist record must post the notification with id 1002.
        ChecklistTest.savedRecord(downloadedMainScreen());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification warning = shadowOf(notifications).getNotification(1002);
        Intent open = shadowOf(warning.contentIntent).getSavedIntent();
        // The intent held by the notification's pending intent is opened in
        // NotificationReceiverActivity, which must show the gps_not_connected text.
        NotificationReceiverActivity shown = Robolectric.buildActivity(NotificationReceiverActivity.class, open).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gps_not_connected),
                ((TextView) shown.findViewById(R.id.tv_notification_message)).getText().toString());
    }
}
