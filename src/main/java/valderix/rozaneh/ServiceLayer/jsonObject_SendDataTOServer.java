/*
 * Uploads checklist data from the local database to one server endpoint as a chain of GET
 * requests, one per table, each carrying that table's JSON percent-encoded in its own query
 * parameter. sendData_Of_Mobile_Arzyab_InfoControlJ must be called first: it stores the Context
 * and opens the "send_Data_To_Server" preferences that the other static methods read, and before
 * that call spStatus_send_Data_To_Server is null, so any other entry point throws a
 * NullPointerException. Those preferences hold one int flag per stage, set to 1 when the server
 * acknowledges that stage. A later run therefore skips finished stages and hops forward through
 * each method's else branch: info control, info shakhes, sample parts, sample abzar, then
 * entebagh. An entebagh reply with a result ID resets every flag to 0, and the static jumpUpload
 * counter tracks progress.
 */
package valderix.rozaneh.ServiceLayer;

import valderix.rozaneh.com.arzyab.GetData;

import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.message.CustomDialog_Message;
import valderix.rozaneh.tab_list_shakhes.shakhes_ChekLisItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import toast.createToast;

import utils.DatabaseHandler;

public class jsonObject_SendDataTOServer {
    /**
     * Shared endpoint for every stage; the stages differ only in the parameter name they append
     * (infocontrolTbl, infoshkhesTbl, SamplePartsTbl, SampleAbzarTbl, SampleEntebaghTbl).
     */
    static final String urls = GetData.SourceSpace + "api/CheckList/reciveData_Of_Mobile_ArzyabNEW";
    static Typeface font;
    static Typeface fontTitrs;
    public static ArrayList<shakhes_ChekLisItem> shakhes_ChekLisItem_Items;
    static String[] CLASS;
    /**
     * Server-side id returned for the info-control record; it stays "0" until the first stage
     * succeeds in this process, while the persisted copy lives under SiInfoControl_Db_Server.
     */
    public static String SiInfoControler_Revice_Server_DB = "0";

    CustomDialog_Message Message;
    private int[] valueListdeteail_checklist;

    public static final JSONObject jObj = new JSONObject();
    /**
     * These holders are static and reused by every run, and each one only ever gets a single key,
     * so each put replaces it and the object sent holds the latest table written to it.
     */
    public static final JSONObject jObj_INFO_SHAKHES = new JSONObject();
    public static final JSONObject jObj_SampleParts = new JSONObject();
    public static final JSONObject jObj_SampleAbzar = new JSONObject();
    public static final JSONObject jObj_SampleEntebagh = new JSONObject();
    /**
     * Null until the entry method runs; every other send method dereferences it directly.
     */
    static SharedPreferences spStatus_send_Data_To_Server = null;
    int responseqty;
    /**
     * Held statically so the asynchronous listeners, which run after the caller has returned, can
     * still show toasts and open the database.
     */
    private static Context context;
    private SharedPreferences spStatus;
    /**
     * Progress counter with no clamp on its += steps. A first run where info control succeeds and
     * all four tables are found adds 5, then 10+10, 10+25, 10+25 and 10+25, reaching 130 before
     * any stage reply; later stages then set it to exactly 100.
     */
    static int jumpUpload = 0;

    /**
     * Entry point. It binds the context and preferences and adds 5 to progress. It then either
     * sends the info-control JSON (flag 0) or, when that stage was acknowledged on an earlier run,
     * goes straight to the info-shakhes stage.
     */
    public static void sendData_Of_Mobile_Arzyab_InfoControlJ(String resualt_info_control, Context _context) {
        SharedPreferences.Editor editor;
        context = _context;
        spStatus_send_Data_To_Server = context.getSharedPreferences("send_Data_To_Server", Context.MODE_PRIVATE);
        editor = spStatus_send_Data_To_Server.edit();

        jumpUpload += 5;

        // getInt defaults to 0, so a missing flag on a fresh install counts as not yet sent.
        if (spStatus_send_Data_To_Server.getInt("info_Control_SendDb", 0) == 0) {
            // Snapshot of the local info-control id, committed before the request so it is kept
            // even if no reply arrives.
            editor.putString("SiInfoControl_Db_Local", DatabaseHandler.SiInfoControler);
            editor.commit();
            // Uri.encode percent-encodes the JSON so braces, quotes and spaces survive as one
            // query value; the whole table travels inside the URL.
            String url = urls + "?infocontrolTbl=" + Uri.encode(resualt_info_control);
            VolleyUtils.GET_METHOD(Request.Method.GET, context, url, "infoControl", new VolleyUtils.VolleyResponseListener() {
                // Errors are ignored; the flag stays 0, so the next call to this method sends the
                // info-control data again.
                @Override
                public void onError(String message) {
                }

                @Override
                public void onResponse(JSONObject response) {
                    // isNull is true when the reply has no "false" key or maps it to JSON null, so
                    // a reply carrying a non-null "false" value is dropped without any message.
                    if (response.isNull("false")) {

                        SharedPreferences.Editor editor;
                        String Resualt_SiInfoControl_Server;

                        try {
                            // Result ID 1 means success and yields the server id. Any other ID
                            // shows the server message and stops. A reply lacking these keys makes
                            // getInt or getString throw, and the catch below stops silently.
                            if (response.getInt("Resualt_ExceptionID") == 1) {
                                Resualt_SiInfoControl_Server = response.getString("Resualt_SiInfoControl_Server");
                            } else {
                                if (response.getInt("Resualt_ExceptionID") != 1) {
                                    Toast.makeText(context, response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    return;
                                }

                            }
                        } catch (Exception e) {
                            return;
                        }
                        try {
                            DatabaseHandler db2 = new DatabaseHandler(context);


                            // Flag 1 and the server id are committed before the tables are read,
                            // so even if a later step here fails, the next run skips this stage.
                            editor = spStatus_send_Data_To_Server.edit();
                            editor.putString("SiInfoControl_Db_Server", Resualt_SiInfoControl_Server);
                            editor.putInt("info_Control_SendDb", 1);
                            editor.commit();

                            createToast.info_Toast(context, response.getString("Resualt_Message"), Toast.LENGTH_LONG);
                            SiInfoControler_Revice_Server_DB = Resualt_SiInfoControl_Server;

                            // All four selects run first; the branches below then read the static
                            // result codes on DatabaseHandler and the js_ fields on db2.
                            db2.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB().toString();
                            db2.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB();
                            db2.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB();
                            db2.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB();

                            // Code 1 sends the table. Code 401 ends the upload at 100, clears the
                            // info-shakhes flag, marks the rows through upDate_SendDb_SiShakhes
                            // and shows a not-found error. Any other code leaves this stage
                            // untouched.
                            if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 1) {

                                jObj_INFO_SHAKHES.put("agc_All_info_shakhes", db2.js_infoSHakhes);
                                // Each send call fires its own request at once, so the stages
                                // started here do not wait for one another's replies.
                                sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES.toString());
                                jumpUpload += 10;
                            }
                            else if(DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 401){
                                jumpUpload = 100;
                                editor.putInt("info_shakhes_SendDb", 0);
                                editor.commit();
                                db2.upDate_SendDb_SiShakhes("agc_info_shakhes",db2.SiInfoControler);
                                createToast.error_Toast(context, context.getString(R.string.Error_Not_Find_Info_ShakhesTBL), Toast.LENGTH_LONG);
                            }

                            // Same pattern for the sample-parts table, with 402 as its not-found
                            // code.
                            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 1) {

                                try {
                                    jObj_SampleParts.put("agc_All_sampleparts", db2.js_sampleparts);
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                }
                                sendData_Of_Mobile_Arzyab_SampleParts(jObj_SampleParts.toString());
                                jumpUpload += 25;
                            }
                            else if(DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 402){
                                jumpUpload = 100;
                                editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                editor.commit();
                                db2.upDate_SendDb("AGC_DETAILS_SAMPLEPARTS_CHEKLIST",db2.SiInfoControler);
                                Toast.makeText(context, R.string.Error_Not_Find_AbzarTBL, Toast.LENGTH_LONG).show();
                            }

                            // Sample-abzar table, with 403 as its not-found code.
                            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 1) {

                                try {
                                    jObj_SampleAbzar.put("agc_All_sampleabzar", db2.js_sampleabzar);
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                }
                                sendData_Of_Mobile_Arzyab_SampleAbzar(jObj_SampleAbzar.toString());
                                jumpUpload += 25;
                            }
                            else if(DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 403){
                                jumpUpload = 100;
                                editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                editor.commit();
                                db2.upDate_SendDb("AGC_DETAILS_SAMPLEABZAR_CHEKLIST",db2.SiInfoControler);
                                Toast.makeText(context, R.string.Error_Not_Find_AbzarTBL, Toast.LENGTH_LONG).show();
                            }

                            // Entebagh table, with 404 as its not-found code; its send method
                            // checks no flag, so code 1 always triggers a request.
                            if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 1) {

                                try {
                                    jObj_SampleEntebagh.put("agc_All_entebagh", db2.js_entebagh);
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                }
                                sendData_Of_Mobile_Arzyab_Entebagh(jObj_SampleEntebagh.toString());
                                jumpUpload += 25;
                            }
                            else if(DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 404){
                                jumpUpload = 100;
                                editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                editor.commit();
                                db2.upDate_SendDb("AGC_DETAILS_Entebagh_CHECKLIST",db2.SiInfoControler);
                                Toast.makeText(context, R.string.Error_Not_Find_AbzarTBL, Toast.LENGTH_LONG).show();
                            }
                            // Any exception in this block lands in the empty catch below, so the
                            // remaining stages stop without a message.
                            db2.close();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } else {
            // Info control was acknowledged earlier, so this rebuilds and sends only the
            // info-shakhes JSON, without checking its search result code; later stages follow from
            // that method's else branch on later runs.
            try {
                DatabaseHandler db2 = new DatabaseHandler(context);
                db2.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB().toString();
                jObj_INFO_SHAKHES.put("agc_All_info_shakhes", db2.js_infoSHakhes);
                sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES.toString());
                db2.close();
            } catch (Exception er) {
                er.printStackTrace();
            }

        }
    }

    /**
     * Sends the info-shakhes JSON while its flag is 0. Once that stage is done, it instead reads
     * the sample-parts table and forwards it. Relies on the context and preferences set by the
     * entry method.
     */
    public static void sendData_Of_Mobile_Arzyab_InfoShakhes(String resualt_info_shakhes) {

        if (spStatus_send_Data_To_Server.getInt("info_shakhes_SendDb", 0) == 0) {

            String urls_info_shakhes = urls + "?infoshkhesTbl=" + Uri.encode(resualt_info_shakhes);
            // Adds 10 on dispatch and another 10 on a successful reply, so a fully successful
            // stage contributes 20.
            jumpUpload += 10;
            VolleyUtils.GET_METHOD(Request.Method.GET, context, urls_info_shakhes, "info_shakhes", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {

                }

                @Override
                public void onResponse(JSONObject response) {

                    if (response.isNull("false")) {
                        try {

                            // On success the flag goes to 1 and the local rows are marked under
                            // the static SiInfoControler; the next stage is started not from this
                            // reply but from the entry method or a later run.
                            if (response.getInt("Resualt_ExceptionID") == 1) {
                                SharedPreferences.Editor editor;
                                jumpUpload += 10;
                                editor = spStatus_send_Data_To_Server.edit();
                                editor.putInt("info_shakhes_SendDb", 1);
                                editor.commit();
                                Toast.makeText(context, response.getString("Resualt_Message"), Toast.LENGTH_LONG).show();
                                DatabaseHandler db = new DatabaseHandler(context);
                                db.upDate_SendDb_SiShakhes("agc_info_shakhes", DatabaseHandler.SiInfoControler);
                                db.close();
                            } else if (response.getInt("Resualt_ExceptionID") != 1) {

                                Toast.makeText(context, response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } else {
            // Skip-forward branch: code 1 sends the sample-parts JSON, and 402 jumps progress to
            // 100 and clears a flag. Unlike the entry method's 402 branch, this one does not mark
            // the rows.
            DatabaseHandler db = new DatabaseHandler(context);
            db.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB().toString();
            SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 1) {

                try {
                    jObj_SampleParts.put("agc_All_sampleparts", db.js_sampleparts);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_SampleParts(jObj_SampleParts.toString());
                jumpUpload += 25;
            }else if(DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 402){
                jumpUpload = 100;
                editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                editor.commit();
                Toast.makeText(context, R.string.Error_Not_Find_AbzarTBL, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Sample-parts stage with the same shape: DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb decides between
     * sending and skipping forward to sample abzar.
     */
    public static void sendData_Of_Mobile_Arzyab_SampleParts(String resualt_SampleParts) {

        if (spStatus_send_Data_To_Server.getInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0) == 0) {
            String urls_SampleParts = urls + "?SamplePartsTbl=" + Uri.encode(resualt_SampleParts);

            jumpUpload += 10;


            VolleyUtils.GET_METHOD(Request.Method.GET, context, urls_SampleParts, "SAMPLE_PARTS", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {

                }

                @Override
                public void onResponse(JSONObject response) {

                    if (response.isNull("false")) {
                        try {

                            // Success marks the sample-parts rows through upDate_SendDb under the
                            // current SiInfoControler.
                            if (response.getInt("Resualt_ExceptionID") == 1) {
                                SharedPreferences.Editor editor;
                                jumpUpload += 10;
                                editor = spStatus_send_Data_To_Server.edit();
                                editor.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 1);
                                editor.commit();
                                Toast.makeText(context, response.getString("Resualt_Message"), Toast.LENGTH_LONG).show();
                                DatabaseHandler db = new DatabaseHandler(context);
                                db.upDate_SendDb("AGC_DETAILS_SAMPLEPARTS_CHEKLIST", db.SiInfoControler);
                                db.close();
                            } else if (response.getInt("Resualt_ExceptionID") != 1) {

                                Toast.makeText(context, response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Skip forward: reads the sample-abzar table, sends it on code 1, or ends at 100 on
            // code 403.
            DatabaseHandler db = new DatabaseHandler(context);
            db.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB().toString();
            SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 1) {

                try {
                    jObj_SampleAbzar.put("agc_All_sampleabzar", db.js_sampleabzar);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_SampleAbzar(jObj_SampleAbzar.toString());
                jumpUpload += 25;
            }else if(DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 403){
                jumpUpload = 100;
                editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                editor.commit();
                Toast.makeText(context, R.string.Error_Not_Find_AbzarTBL, Toast.LENGTH_LONG).show();
            }
            db.close();
        }

    }

    /**
     * Sample-abzar stage; skipping forward from here leads to entebagh.
     */
    public static void sendData_Of_Mobile_Arzyab_SampleAbzar(String resualt_SampleAbzar) {

        if (spStatus_send_Data_To_Server.getInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0) == 0) {
            String urls_SampleAbzar = urls + "?SampleAbzarTbl=" + Uri.encode(resualt_SampleAbzar);

            jumpUpload += 10;
            VolleyUtils.GET_METHOD(Request.Method.GET, context, urls_SampleAbzar, "SAMPLE_ABZAR", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {

                }

                @Override
                public void onResponse(JSONObject response) {

                    if (response.isNull("false")) {
                        try {

                            if (response.getInt("Resualt_ExceptionID") == 1) {
                                SharedPreferences.Editor editor;
                                jumpUpload += 10;
                                editor = spStatus_send_Data_To_Server.edit();
                                editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 1);
                                editor.commit();
                                Toast.makeText(context, response.getString("Resualt_Message"), Toast.LENGTH_LONG).show();
                                DatabaseHandler db = new DatabaseHandler(context);
                                // Success also marks agc_info_control; this is the only place in
                                // the class that marks the info-control rows.
                                db.upDate_SendDb("AGC_DETAILS_SAMPLEABZAR_CHEKLIST", db.SiInfoControler);
                                db.upDate_SendDb("agc_info_control", db.SiInfoControler);
                                db.close();

                            } else if (response.getInt("Resualt_ExceptionID") != 1) {

                                Toast.makeText(context, response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Skip forward to entebagh: code 1 sends it, and code 404 ends at 100.
            SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
            DatabaseHandler db = new DatabaseHandler(context);
            db.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB().toString();
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 1) {
                try {
                    jObj_SampleEntebagh.put("agc_All_entebagh", db.js_entebagh);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_Entebagh(jObj_SampleEntebagh.toString());
                jumpUpload += 25;
            }else if(DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 404){
                jumpUpload = 100;
                editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                editor.commit();
                Toast.makeText(context, R.string.Error_Not_Find_AbzarTBL, Toast.LENGTH_LONG).show();
            }
            db.close();
        }
    }

    /**
     * Final stage, sent on every call. Whether the server reports success or failure, the reply
     * clears every stage flag and the stored server id, so the next upload starts again from info
     * control.
     */
    public static void sendData_Of_Mobile_Arzyab_Entebagh(String resualt_SampleEntebagh) {

        String urls_Entebagh = urls + "?SampleEntebaghTbl=" + Uri.encode(resualt_SampleEntebagh);


        jumpUpload += 10;
        VolleyUtils.GET_METHOD(Request.Method.GET, context, urls_Entebagh, "SampleEntebagh", new VolleyUtils.VolleyResponseListener() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onResponse(JSONObject response) {
                if (response.isNull("false")) {
                    try {

                        if (response.getInt("Resualt_ExceptionID") == 1) {
                            Toast.makeText(context, response.getString("Resualt_Message"), Toast.LENGTH_LONG).show();
                            // The second toast appends the stored server id to a fixed prefix.
                            Toast.makeText(context, "2131755025" + spStatus_send_Data_To_Server.getString("SiInfoControl_Db_Server", "0"), Toast.LENGTH_LONG).show();
                            DatabaseHandler db = new DatabaseHandler((context));
                            // Only success marks the entebagh rows; the failure branch below
                            // resets the flags without marking anything.
                            db.upDate_SendDb("AGC_DETAILS_Entebagh_CHECKLIST", db.SiInfoControler);
                            db.close();

                            // The same seven keys are reset in the failure branch below.
                            SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
                            editor.putInt("info_Control_SendDb", 0);
                            editor.putInt("info_shakhes_SendDb", 0);
                            editor.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0);
                            editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                            editor.putInt("DETAILS_Entebagh_CHECKLIST", 0);
                            editor.putString("SiInfoControl_Db_Server", "0");
                            editor.putInt("SiInfoControl_Db_Local", 0);
                            editor.commit();
                            // 100 marks the end of the run regardless of the earlier increments.
                            jumpUpload = 100;
                        } else if (response.getInt("Resualt_ExceptionID") != 1) {
                            Toast.makeText(context, response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG).show();
                            SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
                            editor.putInt("info_Control_SendDb", 0);
                            editor.putInt("info_shakhes_SendDb", 0);
                            editor.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0);
                            editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                            editor.putInt("DETAILS_Entebagh_CHECKLIST", 0);
                            editor.putString("SiInfoControl_Db_Server", "0");
                            editor.putInt("SiInfoControl_Db_Local", 0);
                            editor.commit();
                            jumpUpload = 100;
                        }
                    } catch (JSONException e) {
                        // A reply without the expected keys leaves the earlier flags at 1, so the
                        // next run skips forward through every stage and resends entebagh.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
