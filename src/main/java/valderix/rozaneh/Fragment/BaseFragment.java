/*
 * Base fragment offering font helpers and a GPS check that posts or clears a warning notification.
 * checkGpsStatus reads the GPS provider setting; when it is on it cancels notification 1002, and
 * when it is off it posts one under that same id, so the two paths share one slot and repeated
 * checks replace rather than stack warnings. Every instance method uses getActivity(), so the
 * fragment must be attached when they are called.
 */
package valderix.rozaneh.Fragment;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.NotificationReceiverActivity;
import valderix.rozaneh.com.arzyab.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.widget.Button;
import android.widget.TextView;

public class BaseFragment extends Fragment {

    /**
     * Loads the typeface named by GetData.kodak from the assets' font folder on each call; a
     * Button held in a TextView variable lands here, not in the Button overload.
     */
    public void changeFontToYekan(TextView textView) {
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "font/" + GetData.kodak +".ttf");
        textView.setTypeface(font);
    }

    /**
     * Chosen at compile time for Button-typed arguments; loads BYekan.ttf from the assets root
     * rather than the font folder.
     */
    public void changeFontToYekan(Button textView) {
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "BYekan.ttf");
        textView.setTypeface(font);
    }

    /**
     * Static and driven only by the given context, so it works without an attached fragment.
     */
    public static void cancelNotification(Context ctx, int notifyId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
        nMgr.cancel(notifyId);
    }
    public boolean checkGpsStatus() {
        // Starts true and becomes false only in the GPS-off branch.
        boolean enabled = true;
        // check if GPS is enabled; if not, show a warning notification
        boolean GpsStatus = Settings.Secure.isLocationProviderEnabled(getActivity().getContentResolver(), LocationManager.GPS_PROVIDER);
        if (GpsStatus == true) {
            cancelNotification(getActivity(), 1002);
        } else {

            enabled = false;
            System.out.println("GPS not ON");
            createGPSNotification();

        }
        return enabled;
    }

    private void createGPSNotification() {
        String title = getActivity().getResources().getString(R.string.gps_warning); //Setting title of message
        String detail = getActivity().getResources().getString(R.string.gps_not_connected); //Setting description part of message

        // Paired with request code 1002 and FLAG_UPDATE_CURRENT below, so one PendingIntent is
        // reused and its extras are refreshed on each warning.
        Intent notifyIntent = new Intent(getActivity(), NotificationReceiverActivity.class);
        notifyIntent.putExtra("Type", "Message"); //fixing message type, just a string
        notifyIntent.putExtra("Value", detail);
        notifyIntent.putExtra("completeDetail", detail);

        //set pending intent
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 1002/* Request code */, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //use the default notification sound
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity());

        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(detail);
        builder.setSmallIcon(R.drawable.ic_launcher); //set icon of our application
        builder.setSound(notificationSound);
        // Tapping opens NotificationReceiverActivity through the content intent and removes the
        // notification.
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);


        Bitmap notificationLargeIconBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_launcher);


        FragmentActivity activity = getActivity();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notify = builder.build();
        // Reusing id 1002 replaces any earlier GPS warning instead of adding another.
        nm.notify(1002, notify);

    }

}
