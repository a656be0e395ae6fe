/*
 * Reads the checklist rows not yet sent (SendDB = 0) from a local SQLite database and turns them
 * into JSON for upload. The header query takes an id and returns a status code, while the three
 * detail queries read their id from Temp and report status only through static fields. Each method
 * wraps its rows in an object, appends it to its own instance array, and files that array under a
 * fixed key in js_All_SHakhes_CheckList. As a result, one instance gathers the whole payload
 * across calls. The Temp ids must be set before the detail methods run, since those methods take
 * no arguments.
 */
package utils;

import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.Temp;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate and onUpgrade do nothing, so the tables queried below must already exist in the
 * database file; this helper creates no schema.
 */
public class DatabaseHandler_SendServcer extends SQLiteOpenHelper {
    /**
     * Holds the SiInfoControl of the last header row read by the header query; it is static, so
     * every instance and caller sees the same value.
     */
    public static String SiInfoControler;
    /**
     * Status codes below are static and are overwritten on each call: 1 means at least one row was
     * read, and 400, 402, 403 or 404 means the matching query found no rows.
     */
    public static int resualt_Serche_Id_DETAILS_SAMPLEPARTS;
    public static int resualt_Serche_Id_DETAILS_SAMPLEABZAR;
    public static int resualt_Serche_Id_DETAILS_Entebagh;
    /**
     * Set from column 19 of the header row with getInt, so a text value in that column is read as
     * its numeric form rather than the string sent in the JSON.
     */
    public static int Ghibat_Fiziki;
    public static int resualt_Serche_Id_INFO_SHAKHES;
    public static int resualt_Serche_Id_selectTopOne_agc_info_control;
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "CheckList_Arzyabi_EmdadDB";
    private static final String USER_INFO_DB = "user_info";
    private static final String DB_INFO_DB = "db_info";
    private Context context;
/**
 * Reassigned by the header query on each call; the detail methods declare their own local array
 * and never touch this one.
 */
JSONArray jsonArray;

    /**
     * These arrays grow on every call of the same instance, because each method appends a new
     * wrapper object rather than replacing earlier ones.
     */
    public JSONArray js_inofoControl = new JSONArray();
    public final JSONArray js_infoSHakhes = new JSONArray();
    public final JSONArray js_sampleparts = new JSONArray();
    public final JSONArray js_sampleabzar = new JSONArray();
    public final JSONArray js_entebagh = new JSONArray();
    public final JSONArray js_Mohasebat = new JSONArray();
    /**
     * Collects the arrays under the keys js_inofoControl, js_sampleparts, js_sampleabzar and
     * js_entebagh; a key is set only when its query returns rows, except that the no-row header
     * case still appends to js_inofoControl without adding the key.
     */
    public final JSONObject js_All_SHakhes_CheckList = new JSONObject();

    /**
     * Passing a null CursorFactory makes SQLiteOpenHelper use the default cursor implementation.
     */
    public DatabaseHandler_SendServcer(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        //1st argument to be passed is CONTEXT
        //2nd argument is DATABASE NAME
        //3rd argument to be passed is CursorFactory instance
        //4th argument is an int for DATABASE VERSION
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /**
     * Returns 1 when an unsent header row exists for the given id and 400 when none does. On a
     * caught SQLException or JSONException, it returns whatever the static status held from an
     * earlier call.
     */
    public int selectOne_agc_info_control_InLocalDB_FOR_MainDB_New(String SiInfoControl) {


        // Column order in this list fixes the cursor indexes used below, so adding or moving a
        // column means renumbering every getString index.
        String selectQuery = "select SiInfoControl,CUAgencyCode,CuAidCode,TxDate,TxTime,TxComment,CuPersonCode,SiCheckList,NStatus," +
                "SiMahalAgency,CuAidCode2,NBazdid,TXVirtualName1,TXVirtualName2,SiAIDPERCODE1,SiAIDPERCODE2,SiAIDPERCODE3," +
                "SiAIDPERCODE4,DsStatus,Ghibat_Fiziki,siplaning,Description,Score_ChekList,Score_ChekListPart,Score_Abzar," +
                "Final_Approval,Lat,Lang from agc_info_control where SendDB = 0  and SiInfoControl = ? ";
        jsonArray = new JSONArray();

        JSONObject info_controlObj = new JSONObject();
        try {
            // The id is bound as a query argument rather than concatenated, so quotes in it cannot
            // change the SQL.
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(SiInfoControl)});


            JSONObject objJson = new JSONObject();

            // moveToFirst is false on an empty result, which sends control to the not-found branch
            // with code 400.
            if (cursor.moveToFirst()) {
                do {
                    try {


                        String TxDate = "";
                        TxDate = cursor.getString(3);
                        // Slashes become dashes before sending, e.g. "x/y/z" is sent as "x-y-z"; a
                        // null column would fail here with an exception the JSONException catch
                        // does not handle.
                        TxDate = TxDate.replace("/", "-");

                        String DsStatus = "";
                        DsStatus = cursor.getString(18);
                        DsStatus = DsStatus.replace("/", "-");

                        String SiInfoControl1 = cursor.getString(0);
                        // Publishes the row's id in the static field so later code can reuse it
                        // without querying again.
                        SiInfoControler = cursor.getString(0);
                        objJson.put("SiInfoControl", SiInfoControl1);
                        objJson.put("CUAgencyCode", cursor.getString(1));
                        objJson.put("CuAidCode", cursor.getString(2));
                        objJson.put("TxDate", TxDate);
                        objJson.put("TxTime", cursor.getString(4));
                        objJson.put("TxComment", cursor.getString(5));
                        objJson.put("CuPersonCode", cursor.getString(6));
                        objJson.put("SiCheckList", cursor.getString(7));
                        objJson.put("NStatus", cursor.getString(8));
                        objJson.put("SiMahalAgency", cursor.getString(9));
                        objJson.put("CuAidCode2", cursor.getString(10));
                        objJson.put("NBazdid", cursor.getString(11));
                        objJson.put("TXVirtualName1", cursor.getString(12));
                        objJson.put("TXVirtualName2", cursor.getString(13));
                        objJson.put("SiAIDPERCODE1", cursor.getString(14));
                        objJson.put("SiAIDPERCODE2", cursor.getString(15));
                        objJson.put("SiAIDPERCODE3", cursor.getString(16));
                        objJson.put("SiAIDPERCODE4", cursor.getString(17));
                        objJson.put("DsStatus", DsStatus);
                        objJson.put("Ghibat_Fiziki", cursor.getString(19));
                        objJson.put("siplaning", cursor.getString(20));
                        objJson.put("Description", cursor.getString(21));
                        objJson.put("Score_ChekList", cursor.getString(22));
                        objJson.put("Score_ChekListPart", cursor.getString(23));
                        objJson.put("Score_Abzar", cursor.getString(24));
                        objJson.put("Final_Approval", cursor.getString(25));
                        objJson.put("Lat", cursor.getString(26));
                        objJson.put("Lang", cursor.getString(27));

                        // The wrapper carries the same status code as the static field, so a
                        // receiver of the JSON can tell found from not found.
                        info_controlObj.put("resualt_Serche_Id", 1);
                        resualt_Serche_Id_selectTopOne_agc_info_control = 1;
                        Ghibat_Fiziki = cursor.getInt(19);

                        jsonArray.put(objJson);






                    } catch (JSONException e) {

                    }
                } while (cursor.moveToNext());
                // The wrapper gets the row array only after the loop, so a JSONException on one
                // row skips that row but keeps the rest.
                info_controlObj.put("agc_info_control", jsonArray);

                js_inofoControl.put(info_controlObj);
                js_All_SHakhes_CheckList.put("js_inofoControl", js_inofoControl);


                String Json = info_controlObj.toString();


            } else {
                // When nothing is found, the wrapper still goes into js_inofoControl with code
                // 400, but js_All_SHakhes_CheckList is not updated.
                info_controlObj.put("resualt_Serche_Id", 400);
                js_inofoControl.put(info_controlObj);
                resualt_Serche_Id_selectTopOne_agc_info_control=400;
            }
            cursor.close();

        } catch (android.database.SQLException mSQLException) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resualt_Serche_Id_selectTopOne_agc_info_control;
    }

    /**
     * Returns a wrapper holding the unsent sample-parts rows, or an empty object when none exist;
     * the outcome is read from resualt_Serche_Id_DETAILS_SAMPLEPARTS (1 or 402).
     */
    public JSONObject selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB_New() {

        String selectQuery = " SELECT  SiInfoControl,Part_Car_Id,Score,Sampleparts_Status_id\n,Sampleparts_Status,CreateDate,CreateTime,CreateRegister FROM  AGC_DETAILS_SAMPLEPARTS_CHEKLIST where SiInfoControl= ? and SendDB = 0 ";


        JSONArray jsonArray = new JSONArray();

        JSONObject DETAILS_SAMPLEPARTSObj = new JSONObject();
        try {
            // Rows are looked up by Temp.SiInfoControler_local_Server_DB, but each JSON row gets
            // Temp.SiInfoControler_Revice_Server_DB as its SiInfoControl. Local rows are thus sent
            // under the other id, and both Temp fields must be set before the call.
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(Temp.SiInfoControler_local_Server_DB)});


            if (cursor.moveToFirst()) {
                do {
                    try {

                        String CreateDate_PARTS = "";
                        CreateDate_PARTS = cursor.getString(5);
                        CreateDate_PARTS = CreateDate_PARTS.replace("/", "-");

                        JSONObject objJson = new JSONObject();
                        objJson.put("SiInfoControl", Temp.SiInfoControler_Revice_Server_DB);
                        // This method also copies that id into PageActive, where other screens can
                        // read it.
                        PageActive.SiInfoControler_Local_DB = Temp.SiInfoControler_Revice_Server_DB;
                        objJson.put("Part_Car_Id", cursor.getString(1));
                        objJson.put("Score", cursor.getString(2));
                        objJson.put("Sampleparts_Status_id", cursor.getString(3));
                        objJson.put("Sampleparts_Status", cursor.getString(4));
                        objJson.put("CreateDate_PARTS", CreateDate_PARTS);
                        objJson.put("CreateTime_PARTS",cursor.getString(6));
                        objJson.put("CreateRegister_PARTS", cursor.getString(7));
                        // Set inside the loop, so the code stays 1 even if later rows fail with
                        // JSONException.
                        resualt_Serche_Id_DETAILS_SAMPLEPARTS =1 ;



                        jsonArray.put(objJson);

                    } catch (JSONException e) {

                    }
                } while (cursor.moveToNext());
                DETAILS_SAMPLEPARTSObj.put("agc_DETAILS_SAMPLEPARTS", jsonArray);

                // Appended only when rows exist, so an empty result leaves js_sampleparts and its
                // key in the aggregate as they were.
                js_sampleparts.put(DETAILS_SAMPLEPARTSObj);
                js_All_SHakhes_CheckList.put("js_sampleparts", js_sampleparts);


                String Json = DETAILS_SAMPLEPARTSObj.toString();

            } else {
                resualt_Serche_Id_DETAILS_SAMPLEPARTS = 402;
            }
            cursor.close();

        } catch (android.database.SQLException mSQLException) {
            mSQLException.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DETAILS_SAMPLEPARTSObj;
    }

    /**
     * Works the same way as the sample-parts query, but on the tools table. It returns an empty
     * object and sets code 403 when no unsent rows match Temp.SiInfoControler_local_Server_DB.
     */
    public JSONObject selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB_New() {

        // CreateDate sits at index 4 here, not 5, because this table has no Score column; the
        // getString indexes below follow this list.
        String selectQuery = " SELECT SiInfoControl ,Abzar_Id,SAMPLEABZAR_Status_id,SAMPLEABZAR_Status\n      ,CreateDate,CreateTime,CreateRegister FROM  AGC_DETAILS_SAMPLEABZAR_CHEKLIST where SiInfoControl= ? and SendDB = 0";
        JSONArray jsonArray = new JSONArray();

        JSONObject DETAILS_SAMPLEABZARObj = new JSONObject();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(Temp.SiInfoControler_local_Server_DB)});


            if (cursor.moveToFirst()) {
                do {
                    try {

                        String CreateDate_ABZAR = "";
                        CreateDate_ABZAR = cursor.getString(4);
                        CreateDate_ABZAR = CreateDate_ABZAR.replace("/", "-");

                        JSONObject objJson = new JSONObject();
                        // Same id swap as above: rows are found by the local id and sent under
                        // Temp.SiInfoControler_Revice_Server_DB.
                        objJson.put("SiInfoControl", Temp.SiInfoControler_Revice_Server_DB);
                        objJson.put("Abzar_Id", cursor.getString(1));
                        objJson.put("SAMPLEABZAR_Status_id", cursor.getString(2));
                        objJson.put("SAMPLEABZAR_Status", cursor.getString(3));
                        objJson.put("CreateDate_ABZAR", CreateDate_ABZAR);
                        objJson.put("CreateTime_ABZAR", cursor.getString(5));
                        objJson.put("CreateRegister_ABZAR", cursor.getString(6));
                        resualt_Serche_Id_DETAILS_SAMPLEABZAR = 1;



                        jsonArray.put(objJson);

                    } catch (JSONException e) {

                    }
                } while (cursor.moveToNext());
                DETAILS_SAMPLEABZARObj.put("agc_DETAILS_SAMPLEABZAR", jsonArray);

                // Each call appends one more wrapper to js_sampleabzar, so calling twice on one
                // instance sends the rows twice.
                js_sampleabzar.put(DETAILS_SAMPLEABZARObj);
                js_All_SHakhes_CheckList.put("js_sampleabzar", js_sampleabzar);


                String Json = DETAILS_SAMPLEABZARObj.toString();


            } else {
                resualt_Serche_Id_DETAILS_SAMPLEABZAR = 403;
            }

        } catch (android.database.SQLException mSQLException) {
            mSQLException.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DETAILS_SAMPLEABZARObj;
    }

    /**
     * Builds the wrapper of unsent Entebagh rows for the id in
     * Temp.SiInfoControler_local_Server_DB, or returns an empty object with status 404.
     */
    public JSONObject selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB_New() {

        String selectQuery = "SELECT SiInfoControl ,Entebagh_ID,Entebagh_CHECKLIST_DeteailState,Entebagh_CHECKLIST_Deteail_Creator\n,Entebagh_CHECKLIST_Deteail_CreateDate,Entebagh_CHECKLIST_Deteail_CreatTime,Entebagh_CHECKLIST_Comment\nFROM AGC_DETAILS_Entebagh_CHECKLIST where SiInfoControl= ? and SendDB = 0";
        JSONArray jsonArray = new JSONArray();

        JSONObject DETAILS_EntebaghObj = new JSONObject();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(Temp.SiInfoControler_local_Server_DB)});


            if (cursor.moveToFirst()) {
                do {
                    try {

                        String Entebagh_CHECKLIST_Deteail_CreateDate = "";
                        Entebagh_CHECKLIST_Deteail_CreateDate = cursor.getString(4);
                        // A null create date throws here before any key is added for that row, and
                        // only JSONException is caught around the row.
                        Entebagh_CHECKLIST_Deteail_CreateDate = Entebagh_CHECKLIST_Deteail_CreateDate.replace("/", "-");

                        JSONObject objJson = new JSONObject();
                        objJson.put("SiInfoControl", Temp.SiInfoControler_Revice_Server_DB);
                        objJson.put("Entebagh_ID", cursor.getString(1));
                        objJson.put("Entebagh_CHECKLIST_DeteailState", cursor.getString(2));
                        objJson.put("Entebagh_CHECKLIST_Deteail_Creator", cursor.getString(3));
                        objJson.put("Entebagh_CHECKLIST_Deteail_CreateDate", Entebagh_CHECKLIST_Deteail_CreateDate);
                        objJson.put("Entebagh_CHECKLIST_Deteail_CreatTime", cursor.getString(5));
                        // a missing or empty comment is sent as "0"
                        if (cursor.getString(6)==null | "".equals(cursor.getString(6))) {
                            objJson.put("Entebagh_CHECKLIST_Comment", "0");
                        } else
                            objJson.put("Entebagh_CHECKLIST_Comment", cursor.getString(6));
                        // Status 1 is set per row, so the field reports success as soon as one row
                        // is processed.
                        resualt_Serche_Id_DETAILS_Entebagh=1;



                        jsonArray.put(objJson);

                    } catch (JSONException e) {

                    }
                } while (cursor.moveToNext());
                DETAILS_EntebaghObj.put("agc_DETAILS_Entebagh", jsonArray);

                // js_entebagh and the js_entebagh key in the aggregate change only on the
                // rows-found path, matching the other detail methods.
                js_entebagh.put(DETAILS_EntebaghObj);
                js_All_SHakhes_CheckList.put("js_entebagh", js_entebagh);


                String Json = DETAILS_EntebaghObj.toString();


            } else {
                // Code 404 is stored only in the static field; the returned object stays empty, so
                // callers must check the field to tell "no rows" from a caught error.
                resualt_Serche_Id_DETAILS_Entebagh = 404;
            }

        } catch (android.database.SQLException mSQLException) {
            mSQLException.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DETAILS_EntebaghObj;
    }

}
