/*
 * Runs an update check each time the service is started. An AsyncTask compares the built-in
 * version "1.7" with Temp.VersionName in the background and, when the built-in one is older, sets
 * the static i_UpdateVersion flag. Back on the main thread, the flag triggers a notification that
 * opens Temp.AddressVersion, and that page is also opened at once. The service asks to be
 * recreated if killed, and schedules its own restart when its task is removed.
 */
package valderix.rozaneh.com.arzyab;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

public class Myservice extends Service {


    public static int i=0;
    public static int i_UpdateVersion=0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @SuppressLint("NewApi")
    @Override
    public void onTaskRemoved(Intent rootIntent) {

        Intent restartServiceIntent = new Intent(getApplicationContext(),
                this.getClass());
        restartServiceIntent.setPackage(getPackageName());

        // FLAG_ONE_SHOT lets this pending intent fire once; request code 1 targets this same
        // service class.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(),
                1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);

        // ELAPSED_REALTIME does not wake the device, so the restart, due about 1000 ms after
        // removal, may wait until the device is awake.
        alarmService.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000, restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);
    }


    private SharedPreferences spStatus;

    @Override
    public int onStartCommand(Intent intent, int falg, int startid) {


        try {
            new notiUpdate().execute();




        } catch (Exception e) {
        }


        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then get a null intent, which is not read here.
        return START_STICKY;
    }

    int result;
    private  Void chekUpdateVersion(){
        try {

            // Example: with Temp.VersionName "1.10", 7 is compared with 10, the result is -1 and
            // the flag is set. A null Temp.VersionName throws inside compareVersions, and the
            // catch leaves the flag unchanged.
            String versionName = "1.7";
            result= GetData.compareVersions(versionName, Temp.VersionName);
            if(result<0){
                i_UpdateVersion= 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private void NotifyUpdateVersion(String notificationTitle, String notificationMessage) {

        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Temp.AddressVersion));
            // A service has no task of its own for the page to open in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder b = new NotificationCompat.Builder(this);

            // The later setDefaults call replaces DEFAULT_ALL, so only the default sound and
            // lights apply.
            b.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(notificationTitle)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationMessage)
                    .setDefaults(Notification.DEFAULT_SOUND
                            | Notification.DEFAULT_LIGHTS)
                    .setContentIntent(contentIntent)
                    .setContentInfo(" اطلاعات بیشتر :");

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            // Id 0 means a new update notice replaces any earlier one.
            notificationManager.notify(0, b.build());

            // The page also opens right away, not only on tap; this needs the NEW_TASK flag set
            // above.
            startActivity(intent);
        }catch (Exception e){

        }


    }

    private class notiUpdate extends AsyncTask {
        @Override
        protected Void doInBackground(Object... arg0) {


            return chekUpdateVersion();
        }

        @Override
        protected void onPostExecute(Object result) {
            try {


                // Reads the flag set in doInBackground; onPostExecute runs on the main thread
                // after doInBackground finishes.
                if (i_UpdateVersion >= 1) {
                    NotifyUpdateVersion(getResources().getString(R.string.app_name), " نسخه جدید جهت بروزرسانی");
                }
            } catch (Exception e) {}
        }


    }
}
