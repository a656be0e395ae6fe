/*
 * Uploads locally stored checklist records to a remote API in stages and keeps track of which
 * stage has finished in the "send_Data_To_Server" preferences. A start command runs a background
 * task that reads the top info-control record and, if there is one, sends it as encoded JSON in a
 * GET query. When the server accepts it, a numeric status field from the database handler decides
 * the next step. One group of values closes the record, and the value 1 sends the shakhes,
 * sample-parts, sample-abzar and entebagh tables, each through its own request. Each stage has a
 * "_SendDb" flag, so a later run skips stages already confirmed and moves on to the next table.
 */
package valderix.rozaneh.com.arzyab;

import valderix.rozaneh.ServiceLayer.VolleyUtils;
import valderix.rozaneh.tab_list_shakhes.list_details_checklist_register;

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

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import utils.DatabaseHandler;

/**
 * A started, sticky service with no binding; all upload state is held in static fields and
 * preferences so that it outlives the request callbacks and service restarts.
 */
public class ServiceSendServer extends Service {
    /**
     * Single endpoint for every stage; only the query parameter name (infocontrolTbl,
     * infoshkhesTbl, SamplePartsTbl, SampleAbzarTbl, SampleEntebaghTbl) tells the server which
     * table the JSON belongs to.
     */
    static final String urls = GetData.SourceSpace + "api/CheckList/reciveData_Of_Mobile_ArzyabNEW";
    /**
     * Static counter raised by each stage and set to 100 when a run ends or a table has nothing to
     * send; it is never reset to 0 in this class, so it keeps growing across runs until a 100
     * assignment.
     */
    static int jumpUpload = 0;
    /**
     * Reused wrapper for the info-control payload; put replaces the "agc_All_info_control" key on
     * every run, and the isNull("false") checks below test this object.
     */
    public static final JSONObject jObj = new JSONObject();
    /**
     * Wrapper for the shakhes rows, refilled under "agc_All_info_shakhes" before each send.
     */
    public static final JSONObject jObj_INFO_SHAKHES = new JSONObject();

    /**
     * These three wrappers carry the sample-parts, sample-abzar and entebagh rows, each under its
     * own fixed key.
     */
    public static final JSONObject jObj_SampleParts = new JSONObject();
    public static final JSONObject jObj_SampleAbzar = new JSONObject();
    public static final JSONObject jObj_SampleEntebagh = new JSONObject();
    /**
     * Holds the per-stage flags (1 = the server confirmed that stage, 0 = still to send) and the
     * local and server record ids; it is assigned in onStartCommand and again before each
     * info-control send.
     */
    static SharedPreferences spStatus_send_Data_To_Server = null;
    public static String SiInfoControler_Local_DB = "0";
    private SharedPreferences spStatus;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int falg, int startid) {
        // Any failure while opening the preferences or starting the task is swallowed, so a start
        // request can end without doing any work.
        try {
            spStatus_send_Data_To_Server = getApplicationContext().getSharedPreferences("send_Data_To_Server", MODE_PRIVATE);
            spStatus = getApplicationContext().getSharedPreferences("userP", MODE_PRIVATE);
            // The database read and the first request run off the main thread; notification logic
            // follows in onPostExecute.
            new noti().execute();
        } catch (Exception ex2) {

        }
        // START_STICKY asks the system to recreate the service after it is killed, so pending
        // stages are tried again.
        return START_STICKY;
    }

    @SuppressLint("NewApi")
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Explicit intent back to this same service class, scoped to this package.
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        // Request code 1 with FLAG_ONE_SHOT means the PendingIntent can fire only once.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME restarts the service about 1000 ms after the task is swiped away, but
        // it does not wake a sleeping device.
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);
    }


    /**
     * Loads the top info-control row through DatabaseHandler, which reports its outcome in a
     * static result field and leaves the row JSON in myDb.js. A result of 1 starts the upload
     * chain, and a result of 400 clears the info-control flag so that the next record starts from
     * a fresh stage.
     */
    public Void selectTopOneagc_info_control_InLocalDB_FOR_MainDB() {
        try {
            DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
            myDb.selectTopOneagc_info_control_InLocalDB_FOR_MainDB();
            // Only the codes 1 and 400 are handled here; any other result leaves the preferences
            // and jObj as they are.
            if (DatabaseHandler.resualt_Serche_Id_selectTopOne_agc_info_control == 1) {
                jObj.put("agc_All_info_control", myDb.js);
                sendData_Of_Mobile_Arzyab_InfoControlJ(jObj.toString());
            } else if (DatabaseHandler.resualt_Serche_Id_selectTopOne_agc_info_control == 400) {
                SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
                edit.putInt("info_Control_SendDb" , 0) ;
                // commit writes synchronously, so the flag is on disk before the task finishes.
                edit.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned as Void so that doInBackground can pass the result straight through.
        return null;
    }


    /**
     * Stage one of the chain. If info-control has not been confirmed, this method sends it and
     * moves on in the response callback. Otherwise it restores the saved ids and goes straight to
     * the child tables, so an interrupted run resumes where it stopped.
     */
    public void sendData_Of_Mobile_Arzyab_InfoControlJ(String resualt_info_control) {
        // Reopens the preferences because this method reads the flags directly; the static field
        // may still be null if this is reached before onStartCommand has run.
        spStatus_send_Data_To_Server = getApplicationContext().getSharedPreferences("send_Data_To_Server", MODE_PRIVATE);
        final SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
        // Each call adds 5 to the counter, whichever branch follows.
        jumpUpload = jumpUpload + 5;
        //send Info_Control
        if (spStatus_send_Data_To_Server.getInt("info_Control_SendDb", 0) == 0) {
            // The local id is saved before the request goes out, so the resume branch below can
            // reload it if the process dies before the response arrives.
            edit.putString("SiInfoControl_Db_Local", DatabaseHandler.SiInfoControler); ///local
            Temp.SiInfoControler_local_Server_DB = DatabaseHandler.SiInfoControler;
            edit.commit();

            // The whole JSON travels in the URL; Uri.encode percent-escapes it so braces, quotes
            // and spaces are valid in the query string.
            String url = urls + "?infocontrolTbl=" + Uri.encode(resualt_info_control);
            VolleyUtils.GET_METHOD(Request.Method.GET, getApplicationContext(), url, "infoControl", new VolleyUtils.VolleyResponseListener() {
                // Network errors are ignored; the flag stays 0, so the next run sends the record
                // again.
                @Override
                public void onError(String message) {
                }

                @Override
                public void onResponse(JSONObject response) {
                    // Processing goes ahead only when the response has no "false" key or that key
                    // holds null.
                    if (response.isNull("false")) {
                        try {
                            // Resualt_ExceptionID 1 is the only value that counts as success; any
                            // other value leaves every flag unchanged.
                            if (response.getInt("Resualt_ExceptionID")==1) {
                                String Resualt_SiInfoControl_Server = response.getString("Resualt_SiInfoControl_Server");
                                try {
                                    DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
                                    SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
                                    // The id returned by the server is stored first, and the
                                    // info-control flag is set to 1 so a restart will not send
                                    // this record again.
                                    edit.putString("SiInfoControl_Db_Server" , Resualt_SiInfoControl_Server); ///server
                                    edit.putInt("info_Control_SendDb" , 1) ;
                                    edit.commit();
                                    Temp.SiInfoControler_Revice_Server_DB = Resualt_SiInfoControl_Server;

                                    // This passes only while jObj has no "false" key or that key
                                    // maps to null.
                                    if (jObj.isNull("false")){
                                        // True for the Ghibat_Fiziki values 2, 3, 4, 5, 7 and 8;
                                        // for example 7 fails the first line but sets the second,
                                        // so _c becomes true. The values 0 and 6 match neither
                                        // this test nor the ==1 branch, so nothing more happens
                                        // for them.
                                        boolean Ghibat_Fiziki_a = DatabaseHandler.Ghibat_Fiziki == 2 | DatabaseHandler.Ghibat_Fiziki == 3 | DatabaseHandler.Ghibat_Fiziki == 4 | DatabaseHandler.Ghibat_Fiziki == 5;
                                        boolean Ghibat_Fiziki_b = Ghibat_Fiziki_a |  DatabaseHandler.Ghibat_Fiziki == 7;
                                        boolean Ghibat_Fiziki_c = Ghibat_Fiziki_b |  DatabaseHandler.Ghibat_Fiziki == 8;

                                        // For these values no child tables are sent. The record is
                                        // marked as sent locally, and every stage flag and id is
                                        // reset so the next run picks up the next record.
                                        if (Ghibat_Fiziki_c) {
                                            myDb.upDate_SendDb("agc_info_control" , DatabaseHandler.SiInfoControler);
                                            edit.putInt("info_Control_SendDb", 0);
                                            edit.putInt("info_shakhes_SendDb", 0);
                                            edit.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0);
                                            edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                            edit.putInt("DETAILS_Entebagh_CHECKLIST", 0);
                                            edit.putString("SiInfoControl_Db_Server", "0"); ///server
                                            edit.putInt("SiInfoControl_Db_Local", 0);
                                            edit.commit();
                                        } else {
                                            // A value of 1 means the record has child tables; each
                                            // select call below fills its js_* field and sets its
                                            // own static result code.
                                            if (DatabaseHandler.Ghibat_Fiziki == 1) {
                                                myDb.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB().toString();
                                                myDb.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB();
                                                myDb.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB();
                                                myDb.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB();
                                                // Code 1 means rows exist and are sent; 401 means
                                                // there are none, so the counter jumps to 100 and
                                                // the shakhes rows are marked as sent locally.
                                                if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 1) {
                                                    jObj_INFO_SHAKHES.put("agc_All_info_shakhes", myDb.js_infoSHakhes);
                                                    sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES.toString());
                                                    // Runs after the call returns, so with an
                                                    // asynchronous response the counter already includes
                                                    // the +10 from inside
                                                    // sendData_Of_Mobile_Arzyab_InfoShakhes. Counting
                                                    // from 0 with every flag at 0, this branch adds
                                                    // 5+10+10 = 25 before sample parts.
                                                    jumpUpload = jumpUpload + 10;
                                                }else if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 401){
                                                    jumpUpload = 100;
                                                    edit.putInt("info_shakhes_SendDb" , 0) ;
                                                    edit.commit();
                                                    myDb.upDate_SendDb_SiShakhes("agc_info_shakhes" , DatabaseHandler.SiInfoControler);
                                                }
                                                // The same pattern repeats for the tables below:
                                                // code 1 sends the rows and adds 25 after the
                                                // callee's own +10, while the empty-table codes 402,
                                                // 403 and 404 set the counter to 100 and mark that
                                                // table as sent.
                                                if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 1) {
                                                    try {
                                                        // A failed put only logs the error; the send below
                                                        // still goes ahead with whatever the wrapper held
                                                        // before.
                                                        jObj_SampleParts.put("agc_All_sampleparts", myDb.js_sampleparts);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    sendData_Of_Mobile_Arzyab_SampleParts(jObj_SampleParts.toString());
                                                    jumpUpload = jumpUpload + 25;
                                                } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 402) {
                                                    jumpUpload = 100;
                                                    edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                                    edit.commit();
                                                    myDb.upDate_SendDb("AGC_DETAILS_SAMPLEPARTS_CHEKLIST", DatabaseHandler.SiInfoControler);
                                                }
                                                if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 1) {
                                                    try {
                                                        jObj_SampleAbzar.put("agc_All_sampleabzar", myDb.js_sampleabzar);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    sendData_Of_Mobile_Arzyab_SampleAbzar(jObj_SampleAbzar.toString());
                                                    jumpUpload = jumpUpload + 25;
                                                } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 403) {
                                                    jumpUpload = 100;
                                                    edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                                    edit.commit();
                                                    myDb.upDate_SendDb("AGC_DETAILS_SAMPLEABZAR_CHEKLIST", DatabaseHandler.SiInfoControler);
                                                }
                                                if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 1) {
                                                    try {
                                                        jObj_SampleEntebagh.put("agc_All_entebagh", myDb.js_entebagh);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    sendData_Of_Mobile_Arzyab_Entebagh(jObj_SampleEntebagh.toString());
                                                    jumpUpload = jumpUpload + 25;
                                                } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 404) {
                                                    jumpUpload = 100;
                                                    edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                                    edit.commit();
                                                    myDb.upDate_SendDb("AGC_DETAILS_Entebagh_CHECKLIST", DatabaseHandler.SiInfoControler);
                                                }
                                            }
                                        }
                                    }
                                    // Closed only on this path. If an exception is thrown earlier,
                                    // the empty catch below skips it along with any remaining
                                    // stages.
                                    myDb.close();
                                } catch (final Exception e) {
                                }

                            } else if (response.getInt("Resualt_ExceptionID")!=1) {
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            });

        } else {
            // Resume path: info-control was confirmed in an earlier run. The saved ids are
            // restored into the statics that the later stages and the notification rely on.
            try {
                DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
                // The default "" here differs from the "0" default used in onPostExecute.
                Temp.SiInfoControler_Revice_Server_DB = spStatus_send_Data_To_Server.getString("SiInfoControl_Db_Server", "");
                // Child stages mark their rows using this static id, so it must be restored before
                // any of them runs.
                DatabaseHandler.SiInfoControler = spStatus_send_Data_To_Server.getString("SiInfoControl_Db_Local", "");
                Temp.SiInfoControler_local_Server_DB = DatabaseHandler.SiInfoControler;
                if (jObj.isNull("false")){
                    boolean Ghibat_Fiziki_a = DatabaseHandler.Ghibat_Fiziki == 2 | DatabaseHandler.Ghibat_Fiziki == 3 | DatabaseHandler.Ghibat_Fiziki == 4 | DatabaseHandler.Ghibat_Fiziki == 5;
                    boolean Ghibat_Fiziki_b = Ghibat_Fiziki_a |  DatabaseHandler.Ghibat_Fiziki == 7;
                    boolean Ghibat_Fiziki_c = Ghibat_Fiziki_b |  DatabaseHandler.Ghibat_Fiziki == 8;
                    // The same status test as in the response callback. For the closing values the
                    // record is finalised without sending anything more.
                    if (Ghibat_Fiziki_c) {
                        myDb.upDate_SendDb("agc_info_control" , DatabaseHandler.SiInfoControler);
                        edit.putInt("info_Control_SendDb", 0);
                        edit.putInt("info_shakhes_SendDb", 0);
                        edit.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0);
                        edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                        edit.putInt("DETAILS_Entebagh_CHECKLIST", 0);
                        edit.putString("SiInfoControl_Db_Server", "0"); ///server
                        edit.putInt("SiInfoControl_Db_Local", 0);
                        edit.commit();
                    } else if (DatabaseHandler.Ghibat_Fiziki == 1) {
                        myDb.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB().toString();
                        if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 1) {
                            jObj_INFO_SHAKHES.put("agc_All_info_shakhes", myDb.js_infoSHakhes);
                            sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES.toString());
                            jumpUpload = jumpUpload + 10;
                        }else if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 401){
                            jumpUpload = 100;
                            edit.putInt("info_shakhes_SendDb" , 0) ;
                            edit.commit();
                            myDb.upDate_SendDb_SiShakhes("agc_info_shakhes" , DatabaseHandler.SiInfoControler);
                        }
                    }}
            } catch (final Exception er) {
                er.printStackTrace();
            }
        }
    }

    /**
     * Stage two. If shakhes has not been confirmed, this method sends it and, on success, sets its
     * flag and marks the local rows. If it has already been confirmed, it selects and sends sample
     * parts instead, and that stage chains onward the same way.
     */
    public void sendData_Of_Mobile_Arzyab_InfoShakhes(String resualt_info_shakhes) {
        // Reads the static preferences without reloading them, so they must already have been set
        // by onStartCommand or by stage one.
        if (spStatus_send_Data_To_Server.getInt("info_shakhes_SendDb", 0) == 0) {
            String urls_info_shakhes = urls + "?infoshkhesTbl=" + Uri.encode(resualt_info_shakhes);
            // The counter goes up by 10 when the request is queued, and by another 10 on a
            // successful response.
            jumpUpload = jumpUpload + 10;

            VolleyUtils.GET_METHOD(Request.Method.GET, getApplicationContext(), urls_info_shakhes, "info_shakhes", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {
                }

                @Override
                public void onResponse(JSONObject response) {
                    if (response.isNull("false")) {
                        try {
                            if (response.getInt("Resualt_ExceptionID")==1) {
                                jumpUpload = jumpUpload + 10;
                                SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
                                // The flag is written before the local rows are updated, so a
                                // crash between the two leaves the rows unmarked while the stage
                                // counts as done.
                                edit.putInt("info_shakhes_SendDb", 1);
                                edit.commit();
                                DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
                                // Rows are matched by the static local id that stage one set or
                                // restored.
                                myDb.upDate_SendDb_SiShakhes("agc_info_shakhes", DatabaseHandler.SiInfoControler);
                                myDb.close();
                            } else if (response.getInt("Resualt_ExceptionID")!=1) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Shakhes is already confirmed, so the chain moves straight to sample parts.
            DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
            myDb.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB().toString();
            final SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 1) {
                try {
                    jObj_SampleParts.put("agc_All_sampleparts", myDb.js_sampleparts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_SampleParts(jObj_SampleParts.toString());
                jumpUpload = jumpUpload + 25;
            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 402) {
                jumpUpload = 100;
                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                edit.commit();
            }
        }
    }

    /**
     * Stage three follows the same scheme as stage two: send sample parts while the flag is 0,
     * otherwise select and send sample abzar.
     */
    void sendData_Of_Mobile_Arzyab_SampleParts(final String resualt_SampleParts) {
        if (spStatus_send_Data_To_Server.getInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0) == 0) {


            String urls_SampleParts = urls + "?SamplePartsTbl=" + Uri.encode(resualt_SampleParts);
            jumpUpload = jumpUpload + 10;
            VolleyUtils.GET_METHOD(Request.Method.GET, getApplicationContext(), urls_SampleParts, "SAMPLE_PARTS", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {
                }

                @Override
                public void onResponse(JSONObject response) {
                    // Only a response with no "false" key and with Resualt_ExceptionID 1 sets the
                    // sample-parts flag and marks its rows; errors leave the flag at 0 for a later
                    // retry.
                    if (response.isNull("false")) {
                        try {
                            if (response.getInt("Resualt_ExceptionID")==1) {
                                jumpUpload = jumpUpload + 10;
                                SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
                                edit.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 1);
                                edit.commit();
                                DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
                                myDb.upDate_SendDb("AGC_DETAILS_SAMPLEPARTS_CHEKLIST", DatabaseHandler.SiInfoControler);
                                myDb.close();
                            }else if (response.getInt("Resualt_ExceptionID")!=1) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Sample parts are already confirmed, so the abzar rows are loaded and sent instead.
            DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
            myDb.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB().toString();
            final SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 1) {
                try {
                    jObj_SampleAbzar.put("agc_All_sampleabzar", myDb.js_sampleabzar);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_SampleAbzar(jObj_SampleAbzar.toString());
                jumpUpload = jumpUpload + 25;
            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 403) {
                jumpUpload = 100;
                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                edit.commit();
            }
            // Unlike the else branch of stage two, this one closes its handler.
            myDb.close();
        }
    }

    /**
     * Stage four: sends sample abzar while its flag is 0, otherwise moves on to entebagh.
     */
    void sendData_Of_Mobile_Arzyab_SampleAbzar(final String resualt_SampleAbzar) {
        if (spStatus_send_Data_To_Server.getInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0) == 0) {
            String urls_SampleAbzar = urls + "?SampleAbzarTbl=" + Uri.encode(resualt_SampleAbzar);
            jumpUpload = jumpUpload + 10;
            VolleyUtils.GET_METHOD(Request.Method.GET, getApplicationContext(), urls_SampleAbzar, "SAMPLE_ABZAR", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {
                }

                @Override
                public void onResponse(JSONObject response) {
                    if (response.isNull("false")) {
                        try {
                            if (response.getInt("Resualt_ExceptionID")==1) {
                                jumpUpload = jumpUpload + 10;
                                SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
                                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 1);
                                edit.commit();
                                DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
                                myDb.upDate_SendDb("AGC_DETAILS_SAMPLEABZAR_CHEKLIST", DatabaseHandler.SiInfoControler);
                                // A successful abzar response also marks the parent info-control
                                // record as sent locally, before the entebagh stage has finished.
                                myDb.upDate_SendDb("agc_info_control", DatabaseHandler.SiInfoControler);
                                myDb.close();
                            } else if (response.getInt("Resualt_ExceptionID")!=1) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Abzar is already confirmed, so the chain goes on to the entebagh rows.
            final SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
            DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
            myDb.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB().toString();
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 1) {
                try {
                    jObj_SampleEntebagh.put("agc_All_entebagh", myDb.js_entebagh);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_Entebagh(jObj_SampleEntebagh.toString());
                jumpUpload = jumpUpload + 25;
            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 404) {
                jumpUpload = 100;
                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                edit.commit();
            }
            myDb.close();
        }
    }

    /**
     * Final stage. Unlike the others it has no flag check, so a call always sends a request. Any
     * parsed response that gets past the "false" check ends the run by resetting every flag and
     * id, whether the server reported success or not.
     */
    void sendData_Of_Mobile_Arzyab_Entebagh(final String resualt_SampleEntebagh) {
        String urls_Entebagh = urls + "?SampleEntebaghTbl=" + Uri.encode(resualt_SampleEntebagh);
        jumpUpload = jumpUpload + 10;
        VolleyUtils.GET_METHOD(Request.Method.GET, getApplicationContext(), urls_Entebagh, "SampleEntebagh", new VolleyUtils.VolleyResponseListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onResponse(JSONObject response) {
                if (response.isNull("false")) {
                    try {
                        // On success the entebagh rows are marked as sent before the shared state
                        // is reset.
                        if (response.getInt("Resualt_ExceptionID")==1) {
                            DatabaseHandler myDb = new DatabaseHandler(getApplicationContext());
                            myDb.upDate_SendDb("AGC_DETAILS_Entebagh_CHECKLIST", DatabaseHandler.SiInfoControler);
                            myDb.close();

                            SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
                            // This reset matches the one in stage one, so the next service start
                            // treats the next record as new and begins again at stage one.
                            edit.putInt("info_Control_SendDb", 0);
                            edit.putInt("info_shakhes_SendDb", 0);
                            edit.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0);
                            edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                            edit.putInt("DETAILS_Entebagh_CHECKLIST", 0);
                            edit.putString("SiInfoControl_Db_Server", "0"); ///server
                            edit.putInt("SiInfoControl_Db_Local", 0);
                            edit.commit();
                            jumpUpload = 100;

                        } else if (response.getInt("Resualt_ExceptionID")!=1) {
                            SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
                            edit.putInt("info_Control_SendDb", 0);
                            edit.putInt("info_shakhes_SendDb", 0);
                            edit.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0);
                            edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                            edit.putInt("DETAILS_Entebagh_CHECKLIST", 0);
                            edit.putString("SiInfoControl_Db_Server", "0"); ///server
                            edit.putInt("SiInfoControl_Db_Local", 0);
                            edit.commit();
                            jumpUpload = 100;

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Raw AsyncTask whose only job is to keep the database read and stage one off the main thread,
     * and then check for a notification on the main thread.
     */
    private class noti extends AsyncTask {
        @Override
        protected Void doInBackground(Object... objects) {
            // The result is always null; onPostExecute ignores it.
            return selectTopOneagc_info_control_InLocalDB_FOR_MainDB();
        }

        @Override
        protected void onPostExecute(Object wsId) {
            try {
                // The server id is read from preferences as they stand when the task ends. For
                // example, "0" gives 0 and no notification, "57" notifies with 57 in the text, and
                // a non-numeric value throws inside the parse and is swallowed.
                if (Integer.parseInt(spStatus_send_Data_To_Server.getString("SiInfoControl_Db_Server", "0")) > 0) {
                    Notify("ارسال اطلاعات به سرور", "شماره ثبت :" + spStatus_send_Data_To_Server.getString("SiInfoControl_Db_Server", "0"));
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Shows a notification that opens list_details_checklist_register when tapped and is dismissed
     * once it is tapped.
     */
    private void Notify(String notificationTitle, String notificationMessage) {
        try {

            Intent intent = new Intent(this, list_details_checklist_register.class);
            // FLAG_UPDATE_CURRENT keeps a single PendingIntent for request code 0 and refreshes
            // its extras each time it is built.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder b = new NotificationCompat.Builder(this);

            // setDefaults is called twice, and the second call replaces the first, so only sound
            // and lights are used, not vibration.
            b.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.arrow_up_bold_box_outline)
                    .setTicker(notificationTitle)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationMessage)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                    .setContentIntent(contentIntent)
                    .setContentInfo(" اطلاعات بیشتر :");

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 1 makes each new notification replace the previous one instead of
            // adding another.
            notificationManager.notify(1, b.build());
        } catch (Exception ex) {
        }
    }
}
