/*
 * Runs a main screen whose right-side navigation drawer starts a download of base tables, opens
 * other screens, or clears the saved login status and closes, while an options item fills the
 * drawer header with the user, today's Persian date and the time of the last download. The
 * download runs in an AsyncTask that empties local tables through DatabaseHandler and then refills
 * them in a fixed order while a shared progress dialog advances to 100. Uploading is a chain of
 * GET requests to one endpoint, each carrying one table as URL-encoded JSON: info control, info
 * shakhes, sample parts, sample abzar, then Entebagh. Flags in the "send_Data_To_Server"
 * preferences record which stages the server has accepted, so a repeated upload moves past stages
 * already sent, and the last stage resets them all. The stages share static state: the progress
 * value jumpUpload, the dialog, reusable JSON holders and the result codes DatabaseHandler leaves
 * after each select.
 */
package valderix.rozaneh.com.arzyab;

import valderix.rozaneh.GPS.GPSTracker;
import valderix.rozaneh.ServiceLayer.VolleyUtils;
import valderix.rozaneh.message.CustomDialog_Message;
import valderix.rozaneh.message.CustomDialog_YesNo;
import valderix.rozaneh.tab_list_shakhes.list_details_checklist_register;
import valderix.rozaneh.tab_list_shakhes.shakhes_ChekLisItem;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import utils.AGC_ABZARALATE_CHEKLIST_Item;
import utils.AGC_ABZAR_CHEKLIST_Item;
import utils.AGC_CAR_CHEKLIST_Item;
import utils.AGC_CheckList_Shift_Khodro_Item;
import utils.AGC_Entebagh_CHECKLIST_Item;
import utils.AGC_Entebagh_Type_CHECKLIST_Item;
import utils.AGC_PART_CHEKLIST_Item;
import utils.AGC_Part_Car_CHEKLIST_Item;
import utils.AGC_Plan_Full_Item;
import utils.AGC_SAMPLEPARTS_STATUS_CHEKLIST_Item;
import utils.AGC_TARH_CHECKLIST_Item;
import utils.Agc_CheckList_Vw_Item;
import utils.Agc_Checklist_Shakhes_Item;
import utils.Checklist_With_AgencyCode_SiMahal_Vw;
import utils.ChekListItem;
import utils.DatabaseHandler;

@SuppressLint("NewApi")
public class PageActive extends AppCompatActivity {
    /**
     * Volley queue rebuilt from the application context in both onCreate and onStart. Only
     * sendData_Of_Mobile_Arzyab_InfoControl adds a request to it directly; every other request in
     * this class goes through VolleyUtils.GET_METHOD.
     */
    static RequestQueue requestQueue;
    /**
     * The single upload endpoint. Each stage appends its own query parameter (infocontrolTbl,
     * infoshkhesTbl, SamplePartsTbl, SampleAbzarTbl or SampleEntebaghTbl) holding the URL-encoded
     * JSON of one table, so the server tells the stages apart by parameter name.
     */
    static final String urls = GetData.SourceSpace + "api/CheckList/reciveData_Of_Mobile_ArzyabNEW";
    /**
     * Upload progress shared by every stage and its response callbacks: stages add 5, 10 or 25 to
     * it, and a stage that finds nothing to send, or the last stage, sets it to 100. Being static,
     * it is one value for all instances of this activity.
     */
    static int jumpUpload = 0;
    /**
     * Handle on the "send_Data_To_Server" preferences, which hold the per-stage flags
     * (info_Control_SendDb, info_shakhes_SendDb, DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb,
     * DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb) and the server id under SiInfoControl_Db_Server. It is
     * assigned only inside the drawer listeners, so the upload methods depend on a drawer item
     * having been chosen before they run.
     */
    static SharedPreferences spStatus_send_Data_To_Server = null;
    /**
     * Server-side id of the last accepted info-control record, taken from the stored
     * SiInfoControl_Db_Server by the upload menu item or from a success reply. The string "0" is
     * the value the code treats as not set.
     */
    public static String SiInfoControler_Revice_Server_DB = "0";
    /**
     * Local id copied from DatabaseHandler.SiInfoControler when the upload menu item finds no
     * stored server id.
     */
    public static String SiInfoControler_Local_DB = "0";
    /**
     * Reusable payload holders, one per upload stage. Each holds a single key
     * (agc_All_info_control, agc_All_info_shakhes, agc_All_sampleparts, agc_All_sampleabzar,
     * agc_All_entebagh) that every put replaces, and callers serialise with toString before
     * passing the text on, so each request carries the content present at that moment.
     */
    public static final JSONObject jObj = new JSONObject();
    public static final JSONObject jObj_INFO_SHAKHES = new JSONObject();
    public static final JSONObject jObj_SampleParts = new JSONObject();
    public static final JSONObject jObj_SampleAbzar = new JSONObject();
    public static final JSONObject jObj_SampleEntebagh = new JSONObject();
    /**
     * Last fragment passed to switchBottomContent.
     */
    public Fragment bottomContent;
    DrawerLayout drawerLayout;
    NavigationView navigationViewu;
    String resualt_info_control = "";
    String resualt_INFO_SHAKHES = "";
    String resualt_DETAILS_SAMPLEPARTS = "";
    String resualt_DETAILS_SAMPLEABZAR = "";
    String resualt_DETAILS_Entebagh = "";
    int count_Checlist_No_Send_Server = 0;
    TextView tV_header_User;
    TextView tV_header_Date;
    TextView tV_header_LastUpDate;
    TextView tV_Caption_header_LastUpDate;
    /**
     * Application context kept statically. It is set in onCreate and onStart and read by
     * downLoadDB and by the DatabaseHandler instances built in the upload callbacks, so those must
     * run after the activity has been created at least once.
     */
    private static Context context;
    StringBuilder sb;
    MenuItem menuItemitem;
    Menu menu;
    /**
     * Typefaces loaded from the assets font folder, named by GetData.kodak and GetData.Titrs. They
     * are public and static, and are reloaded in both onCreate and onStart.
     */
    public static Typeface font;
    public static Typeface fontTitrs;
    /**
     * The "userP" preferences: "status" (1 makes the drawer header show the saved LoginDs),
     * "LoginDs" and "lastUpdate_Basic_Information". Like the send-flag handle, it is assigned
     * inside the drawer listener, and also when the header is filled.
     */
    private SharedPreferences spStatus;
    CustomDialog_Message Message;
    /**
     * One progress dialog shared by the download task, the upload task and all upload callbacks.
     * It is recreated in onCreate and onStart, so a callback uses whichever instance is current
     * when it runs.
     */
    public static ProgressDialog dialog;

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Fonts, queue, dialogs and views are set up here and again in onStart. onStart calls
        // setContentView once more, which replaces the views found here.
        font = Typeface.createFromAsset(getAssets(), "font/" + GetData.kodak
                + ".ttf");
        fontTitrs = Typeface.createFromAsset(getAssets(), "font/"
                + GetData.Titrs + ".ttf");

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        Message = new CustomDialog_Message(PageActive.this);
        dialog = new ProgressDialog(PageActive.this);
        Message = new CustomDialog_Message(PageActive.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = getApplicationContext();
        drawerLayout = (DrawerLayout) findViewById(R.id.dl);
        navigationViewu = (NavigationView) findViewById(R.id.nv);
        // The background sending service is started from onCreate only; onStart does not start it
        // again.
        startService(new Intent(getBaseContext(), ServiceSendServer.class));

        // The handler reloads both preference handles on each selection before the switch. That is
        // what gives the download task's onPostExecute a non-null spStatus and the upload methods
        // a non-null spStatus_send_Data_To_Server.
        navigationViewu
                .setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(
                            @NonNull MenuItem item) {
                        spStatus_send_Data_To_Server = getApplicationContext()
                                .getSharedPreferences("send_Data_To_Server",
                                        Context.MODE_PRIVATE);
                        spStatus = getApplicationContext().getSharedPreferences(
                                "userP", Context.MODE_PRIVATE);


                        switch (item.getItemId()) {

                            case R.id.download:

                                // With no connection only a dialog is shown and the shared
                                // progress dialog is dismissed. Otherwise the base tables are
                                // rebuilt by Recive_Base_Data_Of_Server on a worker thread, with
                                // progress shown in the shared dialog.
                                if (!GetData.isOnline(getApplicationContext())) {
                                    CustomDialog_Message Message;
                                    Message = new CustomDialog_Message(PageActive.this);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(" کاربر گرامی");
                                    sb.append("\n");

                                    sb.append("اطلاعات با موفقیت ثبت گردید");
                                    Message.show();
                                    Message.Img_Message_Logo
                                            .setBackgroundResource(R.drawable.toast_warning_icon);
                                    Message.TV_Message_Name.setText(sb.toString());
                                    Message.yes.setBackgroundResource(R.drawable.buttom_style_warning);
                                    Message.yes.setText("قبول");
                                    dialog.dismiss();
                                } else {

                                    Recive_Base_Data_Of_Server progressRunner = new Recive_Base_Data_Of_Server();

                                    progressRunner.execute();


                                }


                                break;
                            case R.id.uplaod:

                                if (!GetData.isOnline(getApplicationContext())) {
                                    CustomDialog_Message Message;
                                    Message = new CustomDialog_Message(PageActive.this);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(" کاربر گرامی");
                                    sb.append("\n");

                                    sb.append("اطلاعات با موفقیت ثبت گردید");
                                    Message.show();
                                    Message.Img_Message_Logo
                                            .setBackgroundResource(R.drawable.toast_warning_icon);
                                    Message.TV_Message_Name.setText(sb.toString());
                                    Message.yes.setBackgroundResource(R.drawable.buttom_style_warning);
                                    Message.yes.setText("قبول");
                                    dialog.dismiss();

                                } else {

                                    // A stored server id other than "0" is copied both into the
                                    // static field here and into DatabaseHandler.SiInfoControler,
                                    // the id the upload stages pass to upDate_SendDb. With "0" the
                                    // current local id is remembered instead. Either way the
                                    // register list screen opens next; no request is sent from
                                    // this item.
                                    if (!"0".equals(spStatus_send_Data_To_Server.getString(
                                            "SiInfoControl_Db_Server", "0"))) {

                                        SiInfoControler_Revice_Server_DB = spStatus_send_Data_To_Server
                                                .getString("SiInfoControl_Db_Server",
                                                        "0");
                                        DatabaseHandler.SiInfoControler = spStatus_send_Data_To_Server
                                                .getString("SiInfoControl_Db_Server",
                                                        "0");


                                    } else {
                                        SiInfoControler_Local_DB = DatabaseHandler.SiInfoControler;
                                    }
                                    Intent in = new Intent(PageActive.this,
                                            list_details_checklist_register.class);
                                    startActivity(in);
                                }


                                break;
                            case R.id.checklist:
                                Intent in_checklist = new Intent(
                                        PageActive.this,
                                        checkListArzyabi.class);
                                startActivity(in_checklist);
                                break;
                            case R.id.Map:
                                Intent in_PB = new Intent(
                                        PageActive.this,
                                        MapsActivity.class);
                                startActivity(in_PB);
                                break;
                            // Setting status to 0 makes the drawer header fall back to
                            // Temp.LoginDs the next time it is filled. commit writes
                            // synchronously, so the value is on disk before finish closes the
                            // activity.
                            case R.id.exit:

                                SharedPreferences.Editor edit = spStatus.edit();
                                edit.putInt("status", 0);
                                edit.commit();
                                finish();

                                break;

                        }
                        // Closed from the right edge, matching where onOptionsItemSelected opens
                        // it. Returning true marks the item as handled.
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        return true;
                    }
                });

    }


    /**
     * Swaps the fragment shown in frame_bottom and keeps a reference in bottomContent. commit only
     * schedules the replacement, which runs on a later main-thread pass rather than before this
     * method returns.
     */
    public void switchBottomContent(Fragment fragment) {
        bottomContent = fragment;

        double random = Math.random() * 100;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_bottom, fragment).commit();

    }

    /**
     * Takes one position reading from GPSTracker into the static Temp.latitude and Temp.longitude,
     * then stops tracking. It runs on every onStart, so the stored position is refreshed each time
     * the screen comes back into view.
     */
    private void getLatLong() {
        GPSTracker gpsTracker = new GPSTracker(PageActive.this);
        Temp.latitude = gpsTracker.getLatitude();
        Temp.longitude = gpsTracker.getLongitude();
        gpsTracker.stopUsingGPS();
    }

    @Override
    protected void onStart() {
        // onStart runs after onCreate on launch and again each time the activity becomes visible.
        // setContentView here inflates a fresh layout, so the toolbar, drawer and listener below
        // must be looked up and set again, and the listener set here is the one left active.
        super.onStart();
        setContentView(R.layout.main);
        getLatLong();

        // The version check runs only when online. VolleyUtils.GET_METHOD passes the JSON reply to
        // onResponse or an error text to onError, which shows it and dismisses the shared dialog.
        if (GetData.isOnline(getApplicationContext())

                ) {
            String url = GetData.SourceSpace + "api/CheckList/updateVersion";
            VolleyUtils.GET_METHOD(Request.Method.GET, getApplicationContext(), url,
                    "updateVersion", new VolleyUtils.VolleyResponseListener() {
                        @Override
                        public void onError(String message) {
                            CustomDialog_Message Message = new CustomDialog_Message(PageActive.this);
                            Message.show();
                            Message.TV_Message_Name.setText(" کاربر گرامی\n" + message);
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            // isNull is true when the reply has no "false" key or holds JSON null
                            // under it, so a reply carrying a real "false" value is ignored.
                            // Inside, a Resualt_ExceptionID of 1 is the only case acted on.
                            if (response.isNull("false")) {
                                try {
                                    if (response.getInt("Resualt_ExceptionID") == 1) {
                                        try {
                                            // The download address and server version name are
                                            // kept in the static Temp fields, where Myservice and
                                            // other code can read them.
                                            Temp.AddressVersion = response
                                                    .getString("update_Version_App_Mobile_AddressVersion");
                                            Temp.VersionName = response
                                                    .getString("update_Version_App_Mobile_VersionName");
                                            int i_UpdateVersion;
                                            i_UpdateVersion = 0;
                                            // The installed version is compared as this literal,
                                            // not read from the package info.
                                            String MyVersion = "1.7";
                                            String Veb = Temp.VersionName;
                                            // a newer server version offers the update
                                            int result = GetData.compareVersions(MyVersion, Veb);
                                            // Versions are compared part by part as numbers. "1.7"
                                            // against "1.8" or "1.10" gives a negative result and
                                            // offers the update; equal versions give 0 and nothing
                                            // is shown.
                                            if (result < 0) {
                                                i_UpdateVersion = 1;

                                            }
                                            // The dialog only informs the user; Myservice is
                                            // started right away, without waiting for the button.
                                            if (i_UpdateVersion >= 1) {
                                                CustomDialog_YesNo Message;
                                                Message = new CustomDialog_YesNo(PageActive.this);
                                                StringBuilder sb = new StringBuilder();
                                                sb.append(" کاربر گرامی");
                                                sb.append("\n");

                                                sb
                                                        .append("نسخه جدید آماده دانلود می باشد");
                                                Message.show();
                                                Message.LinearLayout_Message_Caption
                                                        .setBackground(getResources()
                                                                .getDrawable(
                                                                        R.color.success_Toast_Background));
                                                Message.Img_Message_Logo
                                                        .setBackgroundResource(R.drawable.toast_success_icon);
                                                Message.TV_Message_Name_YesNo
                                                        .setText(sb.toString());
                                                Message.yes.setBackgroundResource(R.drawable.buttom_style_success);
                                                Message.yes.setText("قبول");
                                                startService(new Intent(
                                                        getBaseContext(),
                                                        Myservice.class));

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });

        }
        // Same setup as in onCreate, repeated because setContentView above replaced the views.
        font = Typeface.createFromAsset(getAssets(), "font/" + GetData.kodak
                + ".ttf");
        fontTitrs = Typeface.createFromAsset(getAssets(), "font/"
                + GetData.Titrs + ".ttf");

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        Message = new CustomDialog_Message(PageActive.this);

        dialog = new ProgressDialog(PageActive.this);
        Message = new CustomDialog_Message(PageActive.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = getApplicationContext();
        drawerLayout = (DrawerLayout) findViewById(R.id.dl);
        navigationViewu = (NavigationView) findViewById(R.id.nv);

        navigationViewu
                .setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(
                            @NonNull MenuItem item) {
                        spStatus_send_Data_To_Server = getApplicationContext()
                                .getSharedPreferences("send_Data_To_Server",
                                        Context.MODE_PRIVATE);
                        spStatus = getApplicationContext().getSharedPreferences(
                                "userP", Context.MODE_PRIVATE);

                        switch (item.getItemId()) {

                            case R.id.download:
                                // Same branches as the onCreate handler. Here the offline warning
                                // gets a warning-coloured caption and its own button text.
                                if (!GetData.isOnline(getApplicationContext())) {
                                    CustomDialog_Message Message;
                                    Message = new CustomDialog_Message(PageActive.this);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(" کاربر گرامی");
                                    sb.append("\n");

                                    sb.append("ارتباط شما با اینترنت قطع می باشد");
                                    Message.show();
                                    Message.LinearLayout_Message_Caption
                                            .setBackground(getResources()
                                                    .getDrawable(
                                                            R.color.Warning_Toast_Background));
                                    Message.Img_Message_Logo
                                            .setBackgroundResource(R.drawable.toast_warning_icon);
                                    Message.TV_Message_Name.setText(sb.toString());
                                    Message.yes.setBackgroundResource(R.drawable.buttom_style_warning);
                                    Message.yes.setText("متوجه شدم");

                                    dialog.dismiss();

                                } else {
                                    // A new task object is made per selection; an AsyncTask
                                    // instance can be executed only once.
                                    Recive_Base_Data_Of_Server progressRunner = new Recive_Base_Data_Of_Server();

                                    progressRunner.execute();

                                }
                                break;
                            case R.id.uplaod:

                                if (!GetData.isOnline(getApplicationContext())) {
                                    CustomDialog_Message Message;
                                    Message = new CustomDialog_Message(PageActive.this);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(" کاربر گرامی");
                                    sb.append("\n");

                                    sb.append("ارتباط شما با اینترنت قطع می باشد");
                                    Message.show();
                                    Message.LinearLayout_Message_Caption
                                            .setBackground(getResources()
                                                    .getDrawable(
                                                            R.color.Warning_Toast_Background));
                                    Message.Img_Message_Logo
                                            .setBackgroundResource(R.drawable.toast_warning_icon);
                                    Message.TV_Message_Name.setText(sb.toString());
                                    Message.yes.setBackgroundResource(R.drawable.buttom_style_warning);
                                    Message.yes.setText("متوجه شدم");

                                    dialog.dismiss();

                                } else {
                                    // Same server-id hand-over as in the onCreate handler before
                                    // the register list opens.
                                    if (!"0".equals(spStatus_send_Data_To_Server.getString(
                                            "SiInfoControl_Db_Server", "0"))) {

                                        SiInfoControler_Revice_Server_DB = spStatus_send_Data_To_Server
                                                .getString("SiInfoControl_Db_Server",
                                                        "0");
                                        DatabaseHandler.SiInfoControler = spStatus_send_Data_To_Server
                                                .getString("SiInfoControl_Db_Server",
                                                        "0");


                                    } else {
                                        SiInfoControler_Local_DB = DatabaseHandler.SiInfoControler;
                                    }
                                    Intent in = new Intent(PageActive.this,
                                            list_details_checklist_register.class);
                                    startActivity(in);
                                }


                                break;
                            case R.id.checklist:
                                Intent in_checklist = new Intent(
                                        PageActive.this,
                                        checkListArzyabi.class);
                                startActivity(in_checklist);
                                break;
                            case R.id.Map:
                                Intent in_PB = new Intent(
                                        PageActive.this,
                                        MapsActivity.class);
                                startActivity(in_PB);
                                break;
                            // Same logout as in the onCreate handler: status 0 in "userP", then
                            // finish.
                            case R.id.exit:

                                SharedPreferences.Editor edit = spStatus.edit();
                                edit.putInt("status", 0);
                                edit.commit();
                                finish();

                                break;

                        }
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        return true;
                    }
                });
    }


    /**
     * Copies the app's SQLite file from its fixed path under /data/data to a fixed file on
     * /mnt/sdcard and reports the outcome with a toast on the static context. Any failure, such as
     * a missing source file or no write access, is caught and shown as an error toast. The finally
     * block closes both streams, output first, and ignores errors while closing.
     */
    public static void downLoadDB() {
        final String inFileName = "/data/data/valderix.rozaneh.com.arzyab/databases/CheckList_Arzyabi_EmdadDB";
        File dbFile = new File(inFileName);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(dbFile);
            // The target name is fixed, so each dump overwrites the previous one.
            String outFileName = "/mnt/sdcard/" + "db_dump" + 20000 + ".db";
            fos = new FileOutputStream(outFileName);
            // Transfer bytes from the input file to the output file
            int b;
            // read returns -1 only at end of file; every other value is one byte from 0 to 255,
            // written back unchanged one at a time.
            while ((b = fis.read()) != -1) {
                fos.write(b);
            }
            fos.flush();
            Toast.makeText(context, "DB dump OK", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "DB dump ERROR", Toast.LENGTH_LONG).show();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ioe) {
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id;
        id = item.getItemId();

        // The settings item opens the drawer and fills its header each time. The header TextViews
        // are looked up and styled on every opening rather than kept from an earlier one.
        if (id == R.id.action_settings) {

            drawerLayout.openDrawer(Gravity.RIGHT);
            tV_header_User = (TextView) findViewById(R.id.tV_header_User);
            tV_header_Date = (TextView) findViewById(R.id.tV_header_Dates);
            tV_header_LastUpDate = (TextView) findViewById(R.id.tV_header_LastUpDate);
            tV_Caption_header_LastUpDate = (TextView) findViewById(R.id.tV_Caption_header_LastUpDate);

            tV_header_User.setTypeface(font);
            tV_header_User.setTextSize(22);

            tV_header_Date.setTypeface(font);
            tV_header_Date.setTextSize(16);

            tV_header_LastUpDate.setTypeface(font);
            tV_header_LastUpDate.setTextSize(14);

            tV_Caption_header_LastUpDate.setTypeface(font);
            tV_Caption_header_LastUpDate.setTextSize(14);

            // PersianDate is the current moment in the Persian calendar. "j F Y" gives day number,
            // month name and year, and the day name is put in front, after the "امروز: " prefix.
            PersianDate pdate = new PersianDate();
            PersianDateFormat pdformater1 = new PersianDateFormat("j F Y");
            pdformater1.format(pdate);

            tV_header_Date.setText("امروز: " + pdate.dayName() + " "
                    + pdformater1.format(pdate));

            spStatus = getApplicationContext().getSharedPreferences("userP",
                    Context.MODE_PRIVATE);
            // Status 1 shows the name saved in "userP"; any other value, including the 0 written
            // by the exit item, shows Temp.LoginDs.
            if (spStatus.getInt("status", 0) != 1) {
                tV_header_User.setText(Temp.LoginDs);

            } else {
                tV_header_User.setText(spStatus.getString("LoginDs", "خالی"));
            }


            // The value comes from the timestamp written by
            // Recive_Base_Data_Of_Server.onPostExecute. If that key was never written, getString
            // returns its given default.
            if (spStatus.getString("lastUpdate_Basic_Information", "0") == null) {
                tV_header_LastUpDate
                        .setText("به روز رسانی صورت نگرفته است");
            } else {
                tV_header_LastUpDate.setText(spStatus.getString(
                        "lastUpdate_Basic_Information", "خالی"));
            }


            // Returning true stops the item from reaching the superclass.
            return true;
        }

        // The toolbar's up arrow, enabled in onCreate and onStart, closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override

    public void onBackPressed() {

        // Back first closes an open drawer; only with the drawer closed does it leave the screen.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {

            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else {

            super.onBackPressed();
        }
    }

    /**
     * Rebuilds the local base tables on a worker thread while the shared dialog shows a horizontal
     * bar from 0 to 100. The work is in CreateAndInsetDB_Local_BaseTabels; onPostExecute records
     * when the download finished.
     */
    private class Recive_Base_Data_Of_Server extends AsyncTask<URL, Integer, Long> {
        @Override
        protected void onPreExecute() {

            try {
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setTitle("در حال بارگذاری اطلاعات ...");
                dialog.getWindow().setGravity(Gravity.RIGHT);
                // Not cancelable, so back presses and outside touches leave the dialog up until
                // the refill or onPostExecute closes it.
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();


            } catch (Exception er) {
                er.printStackTrace();
                dialog.dismiss();
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }


        @Override
        protected Long doInBackground(URL... urls) {

            // The refill drives the dialog's bar and its message text itself, and closes the
            // dialog when it reaches 100.
            CreateAndInsetDB_Local_BaseTabels();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }


            });


            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.setProgress(progress[0]);

        }


        /**
         * Runs on the main thread after the refill returns. It closes the dialog, stores the time
         * of this download for the drawer header and shows a success message.
         */
        @Override
        protected void onPostExecute(Long result) {

            try {
                dialog.dismiss();
                PersianDate pdate = new PersianDate();
                PersianDateFormat pdformater1 = new PersianDateFormat("j F Y");
                pdformater1.format(pdate);
                // Example: at 14:05 the stored text ends in "14:5", because getHour and getMinute
                // are appended as plain ints without padding.
                String lastUpdate_Basic_Information = pdate != null ? pdate.dayName()
                        + " " + pdformater1.format(pdate) + " " + pdate.getHour()
                        + ":" + pdate.getMinute() : null;

                // spStatus is set by the drawer listener before this task is started, so it is
                // available here.
                SharedPreferences.Editor edit = spStatus.edit();
                edit.putString("lastUpdate_Basic_Information",
                        lastUpdate_Basic_Information);
                edit.commit();

                CustomDialog_Message Message = new CustomDialog_Message(PageActive.this);
                StringBuilder sb = new StringBuilder();
                sb.append(" کاربر گرامی");
                sb.append("\n");

                sb.append("اطلاعات پایه با موفقیت دریافت گردید");
                Message.show();
                Message.TV_Message_Name.setText(sb.toString());

            } catch (Exception er) {
                er.printStackTrace();
                // If any step here throws, the activity closes.
                finish();
            }

        }

    }

    /** The refill runs on the task's worker thread; the dialog's text is set on the UI thread. */
    private void showMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.setMessage(message);
            }
        });
    }

    /**
     * Clears the local base tables, then refills them one after another. Each insert method is
     * given this activity and a name string as its second argument. The order is fixed, and the
     * dialog's bar and message advance between groups.
     */
    public void CreateAndInsetDB_Local_BaseTabels() {
        int jump = 0;


        int deleted = DeleteDbANDInsertDb();
        // The refill runs only if every delete succeeded (result 1). On 0 nothing is inserted, and
        // the dialog stays open until onPostExecute dismisses it.
        if (deleted == 1) {

            dialog.onContentChanged();
            showMessage("در حال بارگذاری اطلاعات چک لیست");
            // The steps add 5, 5, 15, 10, 5, 10, 5, 5, 5, 10, 5, 5, 5, 5 and 5, giving 5, 10, 25,
            // 35, 40, 50, 55, 60, 65, 75, 80, 85, 90, 95 and 100. The final setProgress(100)
            // repeats that value before the dialog closes.
            jump += 5;
            dialog.setProgress(jump);

            // Checklist view data is loaded first, before the inspector, shift and checklist
            // tables, and the plan data comes after them.
            Agc_CheckList_Vw_Item.insertDataLocal_Agc_CheckList_Vw(PageActive.this, "getAgc_CheckList_Vw");
            showMessage("در حال بارگذاری اطلاعات شاخص");
            GetData.insertDataLocal_Bazres_ChekList(PageActive.this, "getAGC_VarBazres_CheckList");
            AGC_CheckList_Shift_Khodro_Item.insertDataLocal_AGC_CheckList_Shift_Khodro(PageActive.this, "gettAGC_CheckList_Shift_Khodro_CHEKLIST");
            ChekListItem.insertDataLocal_Checklist(PageActive.this, "getChecklist");
            Checklist_With_AgencyCode_SiMahal_Vw.insertDataLocal_Checklist_With_AgencyCode_SiMahal_Vw(PageActive.this, "Mobile_get_Checklist_With_AgencyCode_SiMahal_Vw");
            jump += 5;
            dialog.setProgress(jump);

            showMessage("در حال بارگذاری اطلاعات برنامه ریزی");
            AGC_Plan_Full_Item.insertDataLocal_Checklist_Agc_Plan_Full_Vw(PageActive.this, "getAgc_Plan_Full_Vw_ChekList");
            showMessage("در حال بارگذاری اطلاعات برنامه ریزی");

            jump += 15;
            dialog.setProgress(jump);

            jump += 10;
            dialog.setProgress(jump);
            // The shakhes list is loaded before the checklist-to-shakhes links that follow.
            shakhes_ChekLisItem.insertDataLocal_shakhes_ChekList(PageActive.this, "getShakhes_ChekList");
            showMessage("در حال بارگذاری اطلاعات چک لیست شاخص");
            jump += 5;
            dialog.setProgress(jump);
            Agc_Checklist_Shakhes_Item.insertDataLocal_AGC_CHECKLIST_SHAKHES(PageActive.this, "getCHECKLIST_SHAKHES");


            showMessage("در حال بارگذاری اطلاعات چک لیست قطعات");
            jump += 10;
            dialog.setProgress(jump);

            // Parts, then part-to-car links, then cars, each under its own progress step.
            AGC_PART_CHEKLIST_Item.insertDataLocal_AGC_PART_CHEKLIST(PageActive.this, "getAGC_Part_CHEKLIST");


            showMessage("در حال بارگذاری اطلاعات چک لیست قطعات - خودرو");
            jump += 5;
            dialog.setProgress(jump);

            AGC_Part_Car_CHEKLIST_Item.insertDataLocal_AGC_PART_CAR_CHEKLIST(PageActive.this, "geAgc_Part_Car_CHEKLIST");

            showMessage("در حال بارگذاری اطلاعات خودرو");
            jump += 5;
            dialog.setProgress(jump);

            AGC_CAR_CHEKLIST_Item.insertDataLocal_AGC_CAR_CHEKLIST(PageActive.this, "geAgc_CAR_CHEKLIST");

            showMessage("در حال بارگذاری اطلاعات چک لیست ابزار");
            jump += 5;
            dialog.setProgress(jump);
            AGC_ABZAR_CHEKLIST_Item.insertDataLocalAGC_ABZAR_CHEKLIST(PageActive.this, "getAGC_ABZAR_CHEKLIST");

            showMessage("در حال بارگذاری اطلاعات چک لیست ابزارآلات");
            jump += 10;
            dialog.setProgress(jump);
            AGC_ABZARALATE_CHEKLIST_Item.insertDataLocalAGC_ABZARALAT_CHEKLIST(PageActive.this, "getAgc_ABZARALATE_CHEKLIST_");

            showMessage("در حال بارگذاری اطلاعات چک نمونه قطعات");
            jump += 5;
            dialog.setProgress(jump);
            AGC_SAMPLEPARTS_STATUS_CHEKLIST_Item.insertDataLocal_AGC_PARTS_STATUS_CHEKLIST(PageActive.this, "getAGC_SAMPLEPARTS_STATUS_CHEKLIST");


            showMessage("در حال بارگذاری اطلاعات عدم انطباق");
            jump += 5;
            dialog.setProgress(jump);
            AGC_Entebagh_CHECKLIST_Item.insertDataLocalAGC_Entebagh_CHECKLIST(PageActive.this, "geAGC_Entebagh_CHECKLIST");

            showMessage("در حال بارگذاری اطلاعات نوع عدم انطباق");
            jump += 5;
            dialog.setProgress(jump);
            AGC_Entebagh_Type_CHECKLIST_Item.insertDataLocalAGC_Entebagh_Type_CHECKLIST(PageActive.this, "geAGC_Entebagh_Type_CHECKLIST");

            showMessage("در حال بارگذاری اطلاعات طرح");
            jump += 5;
            dialog.setProgress(jump);
            AGC_TARH_CHECKLIST_Item.insertDataLocalAGC_TARH_CHECKLIST(PageActive.this, "geAGC_Tarh_CHECKLIST");

            showMessage("در حال بارگذاری اطلاعات چک لیست غیبت");
            jump += 5;
            dialog.setProgress(jump);
            // Last insert; after it the bar is at 100 from the added steps alone.
            GetData.insertDataLocal_Absenteeism_ChekList(PageActive.this, "getAbsenteeism_ChekList");

            dialog.setProgress(100);
            dialog.dismiss();
        }
    }

    /**
     * Empties seventeen local tables through one DatabaseHandler. An exception stops the sequence,
     * leaving the tables after the failing one untouched, and the method then returns 0 instead of
     * 1. It inserts nothing itself; CreateAndInsetDB_Local_BaseTabels does the refill.
     */
    public int DeleteDbANDInsertDb() {
        int result = 0;
        try {
            DatabaseHandler handler = new DatabaseHandler(PageActive.context);

            handler.deleteagc_absenteeism_checklist();
            handler.deleteagc_abzar_cheklist();
            handler.deleteagc_abzaralate_cheklist_();
            handler.deleteAGC_CAR_CHEKLIST();
            handler.deleteagc_checklist();
            handler.deleteAGC_CHECKLIST_SHAKHES();
            handler.deleteAgc_CheckList_Vw();
            handler.deleteAGC_Entebagh_CHECKLIST();
            handler.deleteAGC_Entebagh_Type_CHECKLIST();

            handler.deleteAGC_Part_Car_CHEKLIST();
            handler.deleteAGC_PART_CHEKLIST();
            handler.deleteAGC_SAMPLEPARTS_STATUS_CHEKLIST();
            handler.deleteagc_plan_full();
            handler.deleteagc_shakhes();
            handler.deleteAGC_VarBazres_CheckList();
            handler.deleteChecklist_With_AgencyCode_SiMahal_Vw();
            handler.deleteAGC_CheckList_Shift_Khodro();

            result = 1;

        } catch (Exception er) {
        }
        return result;
    }

    void serche_Data_In_info_control_LocalDb_For_Send_To_Server() {
        int count = 0;

        DatabaseHandler handler = new DatabaseHandler(
                getApplicationContext());
        if (count > 0) {
            try {
                for (int i = 0; i < count; i++) {
                    jObj.put("agc_All_info_control", handler.js);
                    handler.close();
                    if (DatabaseHandler.resualt_Serche_Id_selectTopOne_agc_info_control == 1) {
                        sendData_Of_Mobile_Arzyab_InfoControlJ(jObj
                                .toString());
                    } else {
                        SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                                .edit();
                        edit.putInt("info_Control_SendDb", 0);
                        edit.commit();
                        Toast.makeText(getApplicationContext(),
                                R.string.Error_Not_Find_InfoControlTBL,
                                Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception er) {
                er.printStackTrace();
            }
        } else {
            try {

                Toast.makeText(getApplicationContext(),
                        R.string.Not_Find_New_Record_InfoControlTBL,
                        Toast.LENGTH_LONG).show();
            } catch (Exception er) {
                er.printStackTrace();
            }

        }

    }

    void sendData_Of_DBMobile_To_Server() {

    }

    /**
     * First stage of the upload chain. With info_Control_SendDb at 0 it records the local id,
     * sends the info-control JSON and, on a success reply, saves the server's id, sets the flag to
     * 1 and starts each following stage whose data was found. With the flag already 1, the control
     * record counts as sent and it goes straight to the info-shakhes stage.
     */
    void sendData_Of_Mobile_Arzyab_InfoControlJ(String resualt_info_control) {

        final SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                .edit();
        // Adds 5 to the shared progress before anything is sent; starting from 0 the bar shows 5.
        jumpUpload += 5;
        dialog.setProgress(jumpUpload);

        if (spStatus_send_Data_To_Server.getInt("info_Control_SendDb", 0) == 0) {
            // The local id is saved before the request, so it is on disk even if no reply ever
            // comes.
            edit.putString("SiInfoControl_Db_Local",
                    DatabaseHandler.SiInfoControler);
            edit.commit();
            // The whole JSON travels in the query string. Uri.encode percent-escapes braces,
            // quotes and colons; for example {"a":1} becomes %7B%22a%22%3A1%7D.
            String url = urls + "?infocontrolTbl=" + Uri.encode(resualt_info_control);
            VolleyUtils.GET_METHOD(Request.Method.GET, PageActive.this, url,
                    "infoControl", new VolleyUtils.VolleyResponseListener() {
                        @Override
                        public void onError(String message) {
                            CustomDialog_Message Message = new CustomDialog_Message(PageActive.this);
                            Message.show();
                            Message.TV_Message_Name.setText(" کاربر گرامی\n" + message);
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            if (response.isNull("false")) {
                                String Resualt_SiInfoControl_Server = "";
                                try {
                                    if (response.getInt("Resualt_ExceptionID") == 1) {
                                        // Without Resualt_SiInfoControl_Server the reply is
                                        // dropped: no flag changes and no later stage starts.
                                        try {
                                            Resualt_SiInfoControl_Server = response
                                                    .getString("Resualt_SiInfoControl_Server");

                                        } catch (Exception er) {
                                            return;
                                        }
                                        try {
                                            DatabaseHandler handler = new DatabaseHandler(
                                                    PageActive.context);

                                            // This editor shadows the outer one; both write to the
                                            // same preferences file.
                                            SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                                                    .edit();
                                            edit.putString(
                                                    "SiInfoControl_Db_Server",
                                                    Resualt_SiInfoControl_Server);
                                            // Flag 1 marks the control record as sent, so a
                                            // repeated upload skips this request and continues at
                                            // the info-shakhes stage.
                                            edit.putInt("info_Control_SendDb",
                                                    1);
                                            edit.commit();
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    response.getString("Resualt_Message"),
                                                    Toast.LENGTH_LONG
                                            ).show();

                                            SiInfoControler_Revice_Server_DB =
                                                    Resualt_SiInfoControl_Server;

                                            // Each select call fills a handler field
                                            // (js_infoSHakhes, js_sampleparts, js_sampleabzar,
                                            // js_entebagh) and a static result code in
                                            // DatabaseHandler. The checks below read those codes:
                                            // 1 sends, and 401, 402, 403 or 404 take the closing
                                            // path.
                                            handler.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB()
                                                    .toString();
                                            handler.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB();
                                            handler.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB();
                                            handler.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB();

                                            // The shakhes stage adds its own 10 before sending;
                                            // the 10 added here comes after the call returns. The
                                            // request is asynchronous, so this value marks a
                                            // request started, not answered.
                                            if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 1) {
                                                jObj_INFO_SHAKHES.put(
                                                        "agc_All_info_shakhes",
                                                        handler.js_infoSHakhes);
                                                sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES
                                                        .toString());

                                                jumpUpload += 10;
                                                dialog.setProgress(jumpUpload);
                                            } else if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 401) {
                                                jumpUpload = 100;
                                                dialog.setProgress(jumpUpload);
                                                dialog.dismiss();
                                                edit.putInt(
                                                        "info_shakhes_SendDb",
                                                        0);
                                                edit.commit();
                                                handler.upDate_SendDb_SiShakhes(
                                                        "agc_info_shakhes",
                                                        DatabaseHandler.SiInfoControler);
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        R.string.Error_Not_Find_Info_ShakhesTBL,
                                                        Toast.LENGTH_LONG)
                                                        .show();
                                            }

                                            // The three detail tables are checked independently of
                                            // each other and of the shakhes result, so several
                                            // stage requests can be in flight at once and their
                                            // replies can arrive in any order.
                                            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 1) {
                                                try {
                                                    jObj_SampleParts
                                                            .put("agc_All_sampleparts",
                                                                    handler.js_sampleparts);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                sendData_Of_Mobile_Arzyab_SampleParts(jObj_SampleParts
                                                        .toString());
                                                jumpUpload += 25;
                                                dialog.setProgress(jumpUpload);
                                            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 402) {
                                                jumpUpload = 100;
                                                dialog.setProgress(jumpUpload);
                                                dialog.dismiss();
                                                edit.putInt(
                                                        "DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb",
                                                        0);
                                                edit.commit();

                                                handler.upDate_SendDb(
                                                        "AGC_DETAILS_SAMPLEPARTS_CHEKLIST",
                                                        DatabaseHandler.SiInfoControler);
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        R.string.Error_Not_Find_AbzarTBL,
                                                        Toast.LENGTH_LONG)
                                                        .show();
                                            }
                                            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 1) {
                                                try {
                                                    jObj_SampleAbzar
                                                            .put("agc_All_sampleabzar",
                                                                    handler.js_sampleabzar);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                sendData_Of_Mobile_Arzyab_SampleAbzar(jObj_SampleAbzar
                                                        .toString());
                                                jumpUpload += 25;
                                                dialog.setProgress(jumpUpload);
                                            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 403) {
                                                jumpUpload = 100;
                                                dialog.setProgress(jumpUpload);
                                                dialog.dismiss();
                                                edit.putInt(
                                                        "DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb",
                                                        0);
                                                edit.commit();

                                                handler.upDate_SendDb(
                                                        "AGC_DETAILS_SAMPLEABZAR_CHEKLIST",
                                                        DatabaseHandler.SiInfoControler);
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        R.string.Error_Not_Find_AbzarTBL,
                                                        Toast.LENGTH_LONG)
                                                        .show();
                                            }

                                            if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 1) {
                                                try {
                                                    jObj_SampleEntebagh
                                                            .put("agc_All_entebagh",
                                                                    handler.js_entebagh);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                sendData_Of_Mobile_Arzyab_Entebagh(jObj_SampleEntebagh
                                                        .toString());
                                                jumpUpload += 25;
                                                dialog.setProgress(jumpUpload);
                                            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 404) {
                                                jumpUpload = 100;
                                                dialog.setProgress(jumpUpload);
                                                dialog.dismiss();
                                                edit.putInt(
                                                        "DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb",
                                                        0);
                                                edit.commit();

                                                handler.upDate_SendDb(
                                                        "AGC_DETAILS_Entebagh_CHECKLIST",
                                                        DatabaseHandler.SiInfoControler);
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        R.string.Error_Not_Find_AbzarTBL,
                                                        Toast.LENGTH_LONG)
                                                        .show();
                                            }

                                            // An exception anywhere in this block is swallowed, so
                                            // flags already written and requests already started
                                            // stay as they are.
                                            handler.close();
                                        } catch (Exception er) {
                                        }


                                    } else if (response.getInt("Resualt_ExceptionID") != 1) {

                                        if (response.getInt("Resualt_ExceptionID") != 1) {
                                            dialog.cancel();
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    response.getString("Resualt_Message").toString(),
                                                    Toast.LENGTH_LONG
                                            ).show();

                                        }
                                    }
                                } catch (JSONException e) {
                                }

                            }
                        }
                    });

        } else {
            // Control record already sent: the shakhes rows are read and passed to the next stage,
            // whose own flag decides whether to send them or move on.
            try {
                DatabaseHandler handler = new DatabaseHandler(
                        PageActive.context);
                handler.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB()
                        .toString();
                jObj_INFO_SHAKHES.put("agc_All_info_shakhes",
                        handler.js_infoSHakhes);
                sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES
                        .toString());
                handler.close();
            } catch (Exception er) {
                er.printStackTrace();
            }
        }

    }

    /**
     * A version of the first stage built on a raw StringRequest. The reply is plain text: "0",
     * with or without one trailing space, counts as failure, and any other text is taken as the
     * server id. On success it marks agc_info_control as sent locally and continues with the
     * shakhes stage only.
     */
    void sendData_Of_Mobile_Arzyab_InfoControl(String resualt_info_control) {

        final SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                .edit();

        if (spStatus_send_Data_To_Server.getInt("info_Control_SendDb", 0) == 0) {
            edit.putString("SiInfoControl_Db_Local",
                    DatabaseHandler.SiInfoControler);
            edit.commit();
            String url = urls + "?infocontrolTbl=" + Uri.encode(resualt_info_control);
            StringRequest ExampleStringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The single | evaluates both equals calls; the outcome is the same as
                            // with ||.
                            if ("0 ".equals(response) | "0".equals(response)) {
                                Toast.makeText(getApplicationContext(),
                                        R.string.Error_SendToServer_InfoControlTBL,
                                        Toast.LENGTH_LONG).show();
                            } else {
                                try {
                                    DatabaseHandler handler = new DatabaseHandler(
                                            PageActive.context);

                                    SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                                            .edit();
                                    edit.putString(
                                            "SiInfoControl_Db_Server",
                                            response);
                                    edit.putInt("info_Control_SendDb", 1);
                                    edit.commit();
                                    // Unlike the JSON variant, this one marks the local
                                    // info-control rows as sent as soon as the server returns an
                                    // id.
                                    handler.upDate_SendDb(
                                            "agc_info_control",
                                            DatabaseHandler.SiInfoControler);
                                    SiInfoControler_Revice_Server_DB = response;

                                    handler.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB()
                                            .toString();
                                    jObj_INFO_SHAKHES
                                            .put("agc_All_info_shakhes",
                                                    handler.js_infoSHakhes);

                                    // The shakhes payload is placed in its holder before the code
                                    // is checked, so with 401 the holder still gets the handler's
                                    // current js_infoSHakhes.
                                    if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 1) {
                                        sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES
                                                .toString());
                                    } else if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 401) {
                                        edit.putInt("info_shakhes_SendDb", 0);
                                        edit.commit();
                                        Toast.makeText(
                                                getApplicationContext(),
                                                R.string.Error_Not_Find_Info_ShakhesTBL,
                                                Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception er) {
                                }

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    String body;
                    // Volley leaves networkResponse null when no HTTP reply arrived, such as on a
                    // timeout or no connection, so there is no body to read and the handler
                    // returns.
                    if (volleyError.networkResponse == null) {
                        return;
                    }
                    try {
                        // The error body is decoded as UTF-8 and parsed as JSON; both failure
                        // kinds are caught and ignored.
                        body = new String(volleyError.networkResponse.data, "utf-8");
                        new JSONObject(body);
                    } catch (JSONException e) {
                    } catch (UnsupportedEncodingException errorr) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    return headers;
                }

                // The body is the shared jObj as it stands when Volley asks for it, encoded with
                // the platform default charset.
                @Override
                public byte[] getBody() throws AuthFailureError {
                    String httpPostBody = jObj.toString();

                    return httpPostBody.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

            };
            // A 60 000 ms socket timeout with Volley's default retry count and backoff multiplier.
            // With the defaults of one retry and multiplier 1, the retry waits up to 60 000 + 60
            // 000 × 1 = 120 000 ms.
            int socketTimeout = 60000;// 60 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            ExampleStringRequest.setRetryPolicy(policy);
            requestQueue.add(ExampleStringRequest);

        } else {
            try {
                DatabaseHandler handler = new DatabaseHandler(
                        PageActive.context);
                handler.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB()
                        .toString();
                jObj_INFO_SHAKHES.put("agc_All_info_shakhes",
                        handler.js_infoSHakhes);
                sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES
                        .toString());
            } catch (Exception er) {
                er.printStackTrace();
            }
        }

    }

    /**
     * Second stage. With info_shakhes_SendDb at 0 it sends the shakhes JSON and, on success, sets
     * the flag to 1 and marks the rows through upDate_SendDb_SiShakhes; it does not start the next
     * stage itself. With the flag already 1, it reads the sample-parts rows and hands them to that
     * stage, or takes the closing path on code 402.
     */
    public void sendData_Of_Mobile_Arzyab_InfoShakhes(String resualt_info_shakhes) {
        if (spStatus_send_Data_To_Server.getInt("info_shakhes_SendDb", 0) == 0) {
            final String urls_info_shakhes = urls + "?infoshkhesTbl=" + Uri.encode(resualt_info_shakhes);
            // 10 is added before the request and 10 more on success; from 5 the bar shows 15, then
            // 25.
            jumpUpload += 10;
            dialog.setProgress(jumpUpload);
            VolleyUtils.GET_METHOD(Request.Method.GET, PageActive.this,
                    urls_info_shakhes,
                    "info_shakhes", new VolleyUtils.VolleyResponseListener() {
                        @Override
                        public void onError(String message) {
                            // Uses the activity's Message dialog from onCreate or onStart, where
                            // the first stage builds a new dialog for each error.
                            Message.show();
                            Message.TV_Message_Name.setText(" کاربر گرامی\n" + message);
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            if (response.isNull("false")) {
                                try {
                                    if (response.getInt("Resualt_ExceptionID") == 1) {
                                        jumpUpload += 10;
                                        dialog.setProgress(jumpUpload);
                                        SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                                                .edit();
                                        edit.putInt("info_shakhes_SendDb", 1);
                                        edit.commit();
                                        Toast.makeText(
                                                PageActive.context,
                                                response.getString("Resualt_Message"),
                                                Toast.LENGTH_LONG).show();
                                        DatabaseHandler handler = new DatabaseHandler(
                                                PageActive.context);
                                        handler.upDate_SendDb_SiShakhes(
                                                "agc_info_shakhes",
                                                DatabaseHandler.SiInfoControler);
                                        handler.close();

                                    } else if (response.getInt("Resualt_ExceptionID") != 1) {
                                        // A refusal or an unreadable reply cancels the dialog,
                                        // leaving info_shakhes_SendDb at 0 so the next attempt
                                        // sends again.
                                        dialog.cancel();
                                        Toast.makeText(
                                                PageActive.context,
                                                response.getString(
                                                        "Resualt_Message")
                                                        .toString(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialog.cancel();
                                }

                            }
                        }
                    });


        } else {
            // The handler made here is not closed in this branch, unlike the matching branches of
            // the next two stages.
            DatabaseHandler handler = new DatabaseHandler(
                    PageActive.context);
            handler.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB()
                    .toString();
            final SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                    .edit();

            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 1) {
                try {
                    jObj_SampleParts.put("agc_All_sampleparts",
                            handler.js_sampleparts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_SampleParts(jObj_SampleParts
                        .toString());

                jumpUpload += 25;
                dialog.setProgress(jumpUpload);
            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 402) {
                jumpUpload = 100;
                dialog.setProgress(jumpUpload);
                dialog.dismiss();
                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                edit.commit();

                Toast.makeText(getApplicationContext(),
                        R.string.Error_Not_Find_AbzarTBL, Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Third stage, built like the second. With DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb at 0 it sends
     * the sample-parts JSON and marks AGC_DETAILS_SAMPLEPARTS_CHEKLIST on success. With the flag
     * already 1, it reads the sample-abzar rows and hands them on, or takes the closing path on
     * code 403.
     */
    void sendData_Of_Mobile_Arzyab_SampleParts(String resualt_SampleParts) {
        if (spStatus_send_Data_To_Server.getInt(
                "DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0) == 0) {
            final String urls_SampleParts = urls
                    + "?SamplePartsTbl=" + Uri.encode(resualt_SampleParts);
            // 10 before the request, 10 more on success; the caller has usually already added 25
            // of its own after starting this call.
            jumpUpload += 10;
            dialog.setProgress(jumpUpload);
            VolleyUtils.GET_METHOD(Request.Method.GET, PageActive.this,
                    urls_SampleParts,
                    "SAMPLE_PARTS", new VolleyUtils.VolleyResponseListener() {
                        @Override
                        public void onError(String message) {
                            Message.show();
                            Message.TV_Message_Name.setText(" کاربر گرامی\n" + message);
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            if (response.isNull("false")) {
                                try {
                                    if (response.getInt("Resualt_ExceptionID") == 1) {
                                        jumpUpload += 10;
                                        dialog.setProgress(jumpUpload);
                                        SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                                                .edit();
                                        // Flag 1 lets a later upload skip straight from this stage
                                        // to sample abzar.
                                        edit.putInt(
                                                "DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb",
                                                1);
                                        edit.commit();
                                        Toast.makeText(
                                                getApplicationContext(),
                                                response.getString("Resualt_Message"),
                                                Toast.LENGTH_LONG).show();
                                        DatabaseHandler handler = new DatabaseHandler(
                                                PageActive.context);
                                        handler.upDate_SendDb(
                                                "AGC_DETAILS_SAMPLEPARTS_CHEKLIST",
                                                DatabaseHandler.SiInfoControler);
                                        handler.close();


                                    } else if (response.getInt("Resualt_ExceptionID") != 1) {
                                        dialog.cancel();
                                        Toast.makeText(
                                                getApplicationContext(),
                                                response.getString("Resualt_Message")
                                                        .toString(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialog.cancel();
                                }

                            }
                        }
                    });


        } else {
            DatabaseHandler handler = new DatabaseHandler(
                    PageActive.context);
            handler.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB()
                    .toString();
            final SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                    .edit();

            // Code 1 forwards the sample-abzar payload and adds 25 once the call returns.
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 1) {
                try {
                    jObj_SampleAbzar.put("agc_All_sampleabzar",
                            handler.js_sampleabzar);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_SampleAbzar(jObj_SampleAbzar
                        .toString());
                jumpUpload += 25;
                dialog.setProgress(jumpUpload);
            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 403) {
                jumpUpload = 100;
                dialog.setProgress(jumpUpload);
                dialog.dismiss();
                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                edit.commit();

                Toast.makeText(getApplicationContext(),
                        R.string.Error_Not_Find_AbzarTBL, Toast.LENGTH_LONG)
                        .show();
            }
            handler.close();
        }

    }

    /**
     * Fourth stage. With DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb at 0 it sends the sample-abzar JSON;
     * on success it sets the flag and marks both AGC_DETAILS_SAMPLEABZAR_CHEKLIST and
     * agc_info_control as sent locally. With the flag already 1, it reads the Entebagh rows and
     * hands them to the last stage, or takes the closing path on code 404.
     */
    void sendData_Of_Mobile_Arzyab_SampleAbzar(String resualt_SampleAbzar) {
        if (spStatus_send_Data_To_Server.getInt(
                "DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0) == 0) {
            final String urls_SampleAbzar = urls
                    + "?SampleAbzarTbl=" + Uri.encode(resualt_SampleAbzar);
            jumpUpload += 10;
            dialog.setProgress(jumpUpload);
            VolleyUtils.GET_METHOD(Request.Method.GET, PageActive.this,
                    urls_SampleAbzar,
                    "SAMPLE_ABZAR", new VolleyUtils.VolleyResponseListener() {
                        @Override
                        public void onError(String message) {
                            Message.show();
                            Message.TV_Message_Name.setText(" کاربر گرامی\n" + message);
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            if (response.isNull("false")) {
                                try {
                                    if (response.getInt("Resualt_ExceptionID") == 1) {
                                        jumpUpload += 10;
                                        dialog.setProgress(jumpUpload);
                                        SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                                                .edit();
                                        edit.putInt(
                                                "DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb",
                                                1);
                                        edit.commit();
                                        Toast.makeText(
                                                getApplicationContext(),
                                                response.getString("Resualt_Message"),
                                                Toast.LENGTH_LONG).show();
                                        DatabaseHandler handler = new DatabaseHandler(
                                                PageActive.context);
                                        // Two tables are marked here with the same current id: the
                                        // sample-abzar details and the info-control rows.
                                        handler.upDate_SendDb(
                                                "AGC_DETAILS_SAMPLEABZAR_CHEKLIST",
                                                DatabaseHandler.SiInfoControler);
                                        handler.upDate_SendDb(
                                                "agc_info_control",
                                                DatabaseHandler.SiInfoControler);
                                        handler.close();

                                    } else if (response.getInt("Resualt_ExceptionID") != 1) {
                                        dialog.cancel();
                                        Toast.makeText(
                                                getApplicationContext(),
                                                response.getString("Resualt_Message")
                                                        .toString(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialog.cancel();
                                }

                            }
                        }
                    });


        } else {

            final SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                    .edit();

            DatabaseHandler handler = new DatabaseHandler(
                    PageActive.context);
            // The result code checked next is the static one this select call leaves in
            // DatabaseHandler, so it must run first.
            handler.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB()
                    .toString();

            if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 1) {
                try {
                    jObj_SampleEntebagh.put("agc_All_entebagh",
                            handler.js_entebagh);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_Entebagh(jObj_SampleEntebagh
                        .toString());
                jumpUpload += 25;
                dialog.setProgress(jumpUpload);
            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 404) {
                jumpUpload = 100;
                dialog.setProgress(jumpUpload);
                dialog.dismiss();
                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                edit.commit();

                Toast.makeText(getApplicationContext(),
                        R.string.Error_Not_Find_AbzarTBL, Toast.LENGTH_LONG)
                        .show();
            }
            handler.close();
        }

    }

    /**
     * Last stage, with no send flag of its own, so it always sends. Any reply whose
     * Resualt_ExceptionID can be read resets every stage flag and the stored server id, so the
     * next upload starts again at info control; only the success branch also marks the Entebagh
     * rows as sent.
     */
    void sendData_Of_Mobile_Arzyab_Entebagh(String resualt_SampleEntebagh) {
        final String urls_Entebagh = urls
                + "?SampleEntebaghTbl=" + Uri.encode(resualt_SampleEntebagh);
        // 10 is added before the request; both reply branches then set the value to 100.
        jumpUpload += 10;
        dialog.setProgress(jumpUpload);
        VolleyUtils.GET_METHOD(Request.Method.GET, PageActive.this,
                urls_Entebagh,
                "SampleEntebagh", new VolleyUtils.VolleyResponseListener() {
                    @Override
                    public void onError(String message) {
                        Message.show();
                        Message.TV_Message_Name.setText(" کاربر گرامی\n" + message);
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.isNull("false")) {
                            try {
                                if (response.getInt("Resualt_ExceptionID") == 1) {
                                    Toast.makeText(
                                            getApplicationContext(),
                                            response.getString("Resualt_Message"),
                                            Toast.LENGTH_LONG).show();
                                    Toast.makeText(
                                            getApplicationContext(),
                                            "2131755025"
                                                    + spStatus_send_Data_To_Server
                                                    .getString(
                                                            "SiInfoControl_Db_Server",
                                                            "0"),
                                            Toast.LENGTH_LONG).show();
                                    // The current id passed here is
                                    // DatabaseHandler.SiInfoControler, which the upload menu item
                                    // may have set from the stored server id.
                                    DatabaseHandler handler = new DatabaseHandler(
                                            PageActive.context);
                                    handler.upDate_SendDb(
                                            "AGC_DETAILS_Entebagh_CHECKLIST",
                                            DatabaseHandler.SiInfoControler);
                                    handler.close();

                                    // Reset after success: all stage flags to 0, the server id
                                    // back to "0", progress to 100 and the dialog closed.
                                    SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                                            .edit();
                                    edit.putInt("info_Control_SendDb", 0);
                                    edit.putInt("info_shakhes_SendDb", 0);
                                    edit.putInt(
                                            "DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb",
                                            0);
                                    edit.putInt(
                                            "DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb",
                                            0);
                                    edit.putInt("DETAILS_Entebagh_CHECKLIST",
                                            0);
                                    edit.putString("SiInfoControl_Db_Server",
                                            "0");
                                    edit.putInt("SiInfoControl_Db_Local", 0);
                                    edit.commit();
                                    jumpUpload = 100;
                                    dialog.setProgress(jumpUpload);
                                    dialog.dismiss();

                                } else if (response.getInt("Resualt_ExceptionID") != 1) {
                                    dialog.cancel();
                                    Toast.makeText(
                                            getApplicationContext(),
                                            response.getString("Resualt_Message")
                                                    .toString(),
                                            Toast.LENGTH_LONG).show();
                                    // Same reset after a refusal. The local Entebagh rows keep
                                    // their unsent state because upDate_SendDb is not called in
                                    // this branch.
                                    SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                                            .edit();
                                    edit.putInt("info_Control_SendDb", 0);
                                    edit.putInt("info_shakhes_SendDb", 0);
                                    edit.putInt(
                                            "DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb",
                                            0);
                                    edit.putInt(
                                            "DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb",
                                            0);
                                    edit.putInt("DETAILS_Entebagh_CHECKLIST",
                                            0);
                                    edit.putString("SiInfoControl_Db_Server",
                                            "0");
                                    edit.putInt("SiInfoControl_Db_Local", 0);
                                    edit.commit();
                                    jumpUpload = 100;
                                    dialog.setProgress(jumpUpload);
                                    dialog.dismiss();
                                }
                            } catch (JSONException e) {
                                // An unreadable reply only closes the dialog; flags and the stored
                                // server id stay as they were, so a retry resumes at the first
                                // unsent stage.
                                e.printStackTrace();
                                dialog.dismiss();
                            }

                        }
                    }
                });

    }

    /**
     * Background task that sends the locally stored checklist data to the server.
     */
    private class send_Base_Data_Of_LocalDb extends
            AsyncTask<URL, Integer, Long> {
        @Override
        protected void onPreExecute() {

            try {
                // Same dialog setup as the download task, with an upload title; the bar starts at
                // 0 and is advanced by the stage methods through jumpUpload.
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setTitle("در حال ارسال اطلاعات به سرور ...");
                dialog.getWindow().setGravity(Gravity.RIGHT);
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setIndeterminate(false);
                dialog.show();

            } catch (Exception er) {
                er.printStackTrace();
                dialog.dismiss();
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected Long doInBackground(URL... arg0) {
            JSONObject json = new JSONObject();
            DatabaseHandler handler = new DatabaseHandler(
                    getApplicationContext());
            try {
                // count_CheckList_NoSend_Server returns a JSON object. When it has no "false" key,
                // "count" gives the number of info-control records still to send, and 0 leads to
                // the no-new-record toast.
                json = handler.count_CheckList_NoSend_Server();
                if (json.isNull("false")) {
                    count_Checlist_No_Send_Server = json
                            .getInt("count");
                    if (count_Checlist_No_Send_Server > 0) {
                        // One pass per unsent record. Each pass selects the top info-control row
                        // into handler.js and starts the first upload stage with it; code 400 from
                        // the select clears info_Control_SendDb, closes the dialog and shows a
                        // toast.
                        for (int i = 0; i < count_Checlist_No_Send_Server; i++) {

                            JSONObject json1 = new JSONObject();
                            handler.selectTopOneagc_info_control_InLocalDB_FOR_MainDB();

                            if (DatabaseHandler.resualt_Serche_Id_selectTopOne_agc_info_control == 1) {
                                // jObj is serialised at call time, so each stage request carries
                                // the row selected in its own pass even though the holder is
                                // reused.
                                jObj
                                        .put("agc_All_info_control", handler.js);
                                sendData_Of_Mobile_Arzyab_InfoControlJ(jObj
                                        .toString());

                            } else if (DatabaseHandler.resualt_Serche_Id_selectTopOne_agc_info_control == 400) {
                                SharedPreferences.Editor edit = spStatus_send_Data_To_Server
                                        .edit();
                                edit.putInt("info_Control_SendDb", 0);
                                edit.commit();
                                dialog.dismiss();
                                Toast.makeText(
                                        getApplicationContext(),
                                        R.string.Error_Not_Find_InfoControlTBL,
                                        Toast.LENGTH_LONG).show();
                            }

                        }
                        // The handler is closed after the loop and once more below; both calls
                        // come after the last select.
                        handler.close();
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                R.string.Not_Find_New_Record_InfoControlTBL,
                                Toast.LENGTH_LONG).show();
                    }
                }

                handler.close();
            } catch (Exception er) {
                er.printStackTrace();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }

            });

            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.setProgress(progress[0]);

        }

        @Override
        protected void onPostExecute(Long result) {

            try {
                // Closes the shared dialog once doInBackground returns; if that throws, the
                // activity closes.
                dialog.dismiss();

            } catch (Exception er) {
                er.printStackTrace();
                finish();
            }
        }


    }
}
