/*
 * Keeps the app's local SQLite store for checklist visits. It builds the schema from a raw SQL
 * script, loads reference rows through many small insert methods, and answers lookups that mostly
 * return id–value pairs for pickers. It records visit results with SendDB set to 0 and packages
 * unsent rows as JSON. A row in agc_info_control is the hub: its SiInfoControl keys the detail
 * rows, SumScore_ChekList_method writes its scores, and the select…_FOR_MainDB readers turn it and
 * its details into JSON, after which upDate_SendDb and upDate_SendDb_SiShakhes set SendDB to 1.
 * The upload readers share state through static result codes, the static SiInfoControler, public
 * JSONArray fields that grow on each call, and values read from Temp, so Temp must be set before
 * they run.
 */
package utils;

import valderix.rozaneh.MyCustomDialog.Id_Value_Class;
import valderix.rozaneh.abzar_CheckList_Package.abzar_CheckListItem;
import valderix.rozaneh.abzar_CheckList_Package.abzar_Status_CheckList_Items;
import valderix.rozaneh.adame_Entebagh_CheckList_Package.entebagh_CheckList_Items;
import valderix.rozaneh.adame_Entebagh_CheckList_Package.entebagh_Type_CheckList_Items;
import valderix.rozaneh.agc_info_control_Packgae.agc_info_control_Items;
import valderix.rozaneh.com.arzyab.Items_SubMit_CheckList;
import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.Temp;
import valderix.rozaneh.tab_list_shakhes.Part_Status_ChekList_Items;
import valderix.rozaneh.tab_list_shakhes.part_CheckListItem;
import valderix.rozaneh.tab_list_shakhes.shakhes_ChekLisItem;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatatypeMismatchException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method gets its connection through getWritableDatabase, even when it only reads.
 * SQLiteOpenHelper caches the opened database, so repeated calls reuse one connection. The first
 * call on a device is the one that runs onCreate or onUpgrade, so the first query a screen makes
 * may also build or rebuild the schema.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // database version
    private static final int DATABASE_VERSION = 2;
    private static final String USER_INFO_DB = "user_info";
    private static final String DB_INFO_DB = "db_info";
    // database name
    private static final String DATABASE_NAME = "CheckList_Arzyabi_EmdadDB";

    /**
     * Kept because executeSQLScript needs getResources() to open the raw script. That happens
     * later, inside onCreate or onUpgrade, not in the constructor.
     */
    private Context context;

    public DatabaseHandler(Context context) {
        // Passing null selects the default cursor factory. The constructor does not open the file;
        // opening waits for the first getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when no database file exists yet. The whole schema, and any rows the script
        // inserts, come from this single raw resource, so the script must hold every table the
        // other methods name.
        executeSQLScript(db, R.raw.database_dump);
    }

    /**
     * Executes a raw resource as SQL, one physical line per execSQL call. Every statement in the
     * script must therefore fit on a single line, because a statement split across lines reaches
     * SQLite in fragments. Statements run in file order, so a table has to be created before any
     * line that refers to it.
     */
    private void executeSQLScript(SQLiteDatabase db, int rawID) {
        try {
            // A bad resource id raises Resources.NotFoundException here. The first catch below
            // only prints it, so onCreate then returns without having created any table.
            InputStream inputStream = context.getResources().openRawResource(rawID);
            // InputStreamReader is built without a charset, so the platform default decodes the
            // script. On Android that default is UTF-8, which matters for any non-ASCII text the
            // script inserts.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            // The first line is read before the loop, so an empty resource passes null to execSQL.
            // The generic catch below then throws that on.
            String line = reader.readLine();
            do {
                // A failing line stops the script and is thrown on, so SQLiteOpenHelper rolls the
                // create or upgrade back instead of opening a partial schema.
                db.execSQL(line);
                // The next line is read only after the current one has run. The loop therefore
                // ends right after the last line, when readLine returns null at end of file.
                line = reader.readLine();
            } while (line != null);

        } catch (Resources.NotFoundException e) {
            // A missing resource is only printed and not thrown on, so the caller carries on with
            // whatever schema exists.
            e.printStackTrace();
        } catch (IOException e) {
            // A read error is also only printed. Statements that ran before the error stay
            // applied, and the rest of the script is skipped.
            e.printStackTrace();
        } catch (Exception c) {
            // Every other exception, including an SQLException from a bad line, is wrapped in a
            // RuntimeException and thrown on.
            throw new RuntimeException(c);
        }
    }


    // on upgrading
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // SQLiteOpenHelper calls onUpgrade only when the stored version is below DATABASE_VERSION,
        // so this check holds on each call it actually receives.
        if (newVersion > oldVersion) {

            // Each drop uses IF EXISTS, so a table that is already absent does not stop the
            // upgrade. Only the tables named in this list are dropped. Others, such as
            // agc_plan_full and agc_info_control, keep their rows across the upgrade.
            db.execSQL("drop Table IF EXISTS AGC_Plan_Full_Vw");
            db.execSQL("drop Table IF EXISTS agc_checklist");
            db.execSQL("drop Table IF EXISTS Agc_CheckList_Vw");
            db.execSQL("drop Table IF EXISTS agc_shakhes");
            db.execSQL("drop Table IF EXISTS AGC_CHECKLIST_SHAKHES");
            db.execSQL("drop Table IF EXISTS AGC_PART_CHEKLIST");
            db.execSQL("drop Table IF EXISTS AGC_Part_Car_CHEKLIST");
            db.execSQL("drop Table IF EXISTS AGC_CAR_CHEKLIST");
            db.execSQL("drop Table IF EXISTS agc_abzar_cheklist");
            db.execSQL("drop Table IF EXISTS agc_abzaralate_cheklist_");
            db.execSQL("drop Table IF EXISTS AGC_SAMPLEPARTS_STATUS_CHEKLIST");
            db.execSQL("drop Table IF EXISTS agc_absenteeism_checklist");
            db.execSQL("drop Table IF EXISTS AGC_Entebagh_CHECKLIST");
            db.execSQL("drop Table IF EXISTS AGC_Entebagh_Type_CHECKLIST");
            db.execSQL("drop Table IF EXISTS AGC_TARH");
            db.execSQL("drop Table IF EXISTS agc_shakhes");

            // Replays the same script onCreate uses, to recreate the dropped tables. Any failure
            // in it is thrown on through executeSQLScript.
            executeSQLScript(db, R.raw.database_dump);

        }

    }

    //agc_info_control
    public void insert_Agc_Info_Control_checklist(String CUAgencyCode, String CuAidCode,
                                                  String TxDate, String TxTime,
                                                  String TxComment, String CuPersonCode,
                                                  String SiCheckList, int NStatus,
                                                  String SiMahalAgency, String CuAidCode2, int NBazdid,
                                                  String TXVirtualName1, String TXVirtualName2, String SiAIDPERCODE1,
                                                  String SiAIDPERCODE2, String SiAIDPERCODE3, String SiAIDPERCODE4,
                                                  String DsStatus, String Ghibat_Fiziki, int siplaning, String Description, double latitude, double longitude) {

        // Stores one visit row built from the arguments. No SiInfoControl value is put, so the
        // database assigns it. Afterwards last_insert_rowid reads the largest SiInfoControl, which
        // is how a caller can learn the new row's key. db.insert reports a failed insert by
        // returning -1 rather than throwing, and that return value is dropped here.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("CUAgencyCode", CUAgencyCode);
        data.put("CuAidCode", CuAidCode);
        data.put("TxDate", TxDate);
        data.put("TxTime", TxTime);
        data.put("TxComment", TxComment);
        data.put("CuPersonCode", CuPersonCode);
        data.put("SiCheckList", SiCheckList);
        data.put("NStatus", NStatus);
        data.put("SiMahalAgency", SiMahalAgency);
        data.put("CuAidCode2", CuAidCode2);
        data.put("NBazdid", NBazdid);
        data.put("TXVirtualName1", TXVirtualName1);
        data.put("TXVirtualName2", TXVirtualName2);
        data.put("SiAIDPERCODE1", SiAIDPERCODE1);
        data.put("SiAIDPERCODE2", SiAIDPERCODE2);
        data.put("SiAIDPERCODE3", SiAIDPERCODE3);
        data.put("SiAIDPERCODE4", SiAIDPERCODE4);
        data.put("DsStatus", DsStatus);
        data.put("Ghibat_Fiziki", Ghibat_Fiziki);
        data.put("siplaning", siplaning);
        data.put("Description", Description);
        // SendDB 0 marks the row as not yet uploaded. count_CheckList_NoSend_Server and the upload
        // readers select on that value, and upDate_SendDb later sets it to 1.
        data.put("SendDB", 0);
        // The latitude and longitude go into columns named Lat and Lang. The upload readers read
        // them back under those same names.
        data.put("Lat", latitude);
        data.put("Lang", longitude);
        db.insert("agc_info_control", null, data);


    }
    /**
     * The scores the last call of SumScore_ChekList_method computed. The two partial scores are 0
     * when their counts are zero.
     */
    public  float TotalScorePart =0;
    public  float TotalScoreTool =0;
    public  float SumScore_ChekList = 0;
    /**
     * Receives one wrapper object on every call of
     * selectOne_agc_info_control_InLocalDB_FOR_MainDB, whether or not a row was found. No method
     * in this class clears it, so it grows for as long as this handler instance lives.
     */
    public  JSONArray js_inofoControl =  new JSONArray();
    /**
     * Receives a wrapper object only when selectTopOneagc_info_control_InLocalDB_FOR_MainDB finds
     * a row. It grows across calls in the same way, because no method here clears it.
     */
    public JSONArray js = new JSONArray();
    /**
     * The final JSONArray fields below are appended to by the shakhes, sample-parts, sample-abzar,
     * entebagh and score methods respectively. Being final, they cannot be replaced, only appended
     * to, and no method here empties them.
     */
    public final JSONArray js_infoSHakhes = new JSONArray();
    public final JSONArray js_sampleparts = new JSONArray();
    public final JSONArray js_sampleabzar = new JSONArray();
    public final JSONArray js_entebagh = new JSONArray();
    public final JSONArray js_Mohasebat = new JSONArray();
    public agc_info_control_Items items_agc_info_control = new agc_info_control_Items();
    /**
     * A shared array that several query methods reset at the start of each call. The per-table
     * upload readers declare a local of the same name, which shadows this field, so they never
     * touch it.
     */
    JSONArray jsonArray;
    // agc_plan_full
    public ArrayList<AGC_Plan_Full_Item> searchAgc_Plan_Full_Vw_ChekList() {

        // Reads every agc_plan_full row and maps only the first nine columns by position. Those
        // positions come from the table layout the raw script defines, so reordering columns there
        // changes which field receives what. An empty table gives an empty list.
        ArrayList<AGC_Plan_Full_Item> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM agc_plan_full";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AGC_Plan_Full_Item item = new AGC_Plan_Full_Item();
                item.TxStartDate = cursor.getString(0);
                item.TxEndDate = cursor.getString(1);
                item.ShiftType = cursor.getString(2);
                item.SiPlaning = cursor.getInt(3);
                item.SiImei = cursor.getString(4);
                item.SiMehvarMahal = cursor.getString(5);
                item.SiAIDPERCODE = cursor.getString(6);
                item.siKhodroAgency = cursor.getString(7);
                item.SiShift = cursor.getString(8);
                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }

    // only the first matching row is read; its aid codes and names become the returned list
    public ArrayList<Id_Value_Class> searchAgc_Plan_Full_Vw_ChekList_LocalDB(String CuMahalCode, String AGENCYCODE) {

        // Only the first row matching the place and agency is mapped, so the intermediate list
        // holds at most one plan item.
        ArrayList<AGC_Plan_Full_Item> items = new ArrayList<>();
        ArrayList<Id_Value_Class> itemsEmdadGarHa = new ArrayList<>();


        String selectQuery = "SELECT * FROM agc_plan_full where SiMahal = ? and AGENCYCODE = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{CuMahalCode, AGENCYCODE});
        // When no row matches, nothing is added and the returned list is empty.
        if (cursor.moveToFirst()) {
            AGC_Plan_Full_Item item = new AGC_Plan_Full_Item();
            item.TxStartDate = cursor.getString(0);
            item.TxEndDate = cursor.getString(1);
            item.ShiftType = cursor.getString(1);
            item.SiPlaning = cursor.getInt(2);
            item.SiImei = cursor.getString(3);
            item.SiMehvarMahal = cursor.getString(4);
            item.SiAIDPERCODE = cursor.getString(5);
            item.siKhodroAgency = cursor.getString(6);
            item.SiShift = cursor.getString(7);
            item.SiTarh = cursor.getString(8);
            item.NStatus = cursor.getString(9);
            item.NVisible = cursor.getString(10);
            item.TxStartDate = cursor.getString(11);
            item.NPlanType = cursor.getString(12);
            item.TxTarhName = cursor.getString(13);
            item.CUTarhCode = cursor.getString(14);
            item.NIMEI = cursor.getString(15);
            item.CuSHiftCode = cursor.getString(16);
            item.TXShiftName = cursor.getString(17);
            item.TXPlakKhodroType = cursor.getString(18);
            item.NStatusDS = cursor.getString(19);
            item.CuMahalCode = cursor.getString(20);
            item.TxMahalName = cursor.getString(21);
            item.AGENCYCODE = cursor.getString(22);
            item.Tozih = cursor.getString(23);
            item.AGENCY_AIDPERCODE2 = cursor.getString(24);
            item.AGENCY_AIDPERCODE3 = cursor.getString(25);
            item.AGENCY_AIDPERCODE4 = cursor.getString(26);
            item.SiAIDPERCODE2 = cursor.getString(27);
            item.SiAIDPERCODE3 = cursor.getString(28);
            item.SiAIDPERCODE4 = cursor.getString(29);
            item.AGENCYNAME = cursor.getString(30);
            item.AIDPERCODE2 = cursor.getString(31);
            item.AIDPERCODE3 = cursor.getString(32);
            item.AIDPERCODE4 = cursor.getString(33);
            item.AIDPERCODE1 = cursor.getString(34);
            item.AIDPERNAME1 = cursor.getString(35);
            item.AIDPERNAME2 = cursor.getString(36);
            item.AIDPERNAME3 = cursor.getString(37);
            item.AIDPERNAME4 = cursor.getString(38);
            item.AGENCY_AIDPERCODE = cursor.getString(39);
            item.TXPlak = cursor.getString(40);
            item.TxKhodroType = cursor.getString(41);
            item.NLat = cursor.getString(42);
            item.NLong = cursor.getString(43);
            item.IranCelMOBILE = cursor.getString(44);
            item.MOBILE = cursor.getString(45);
            item.SiMahal = cursor.getString(46);
            item.OstanNamayandegi = cursor.getString(47);
            item.OstanNamayandegi_Code = cursor.getString(48);
            item.ShahrNamayandegi = cursor.getString(48);
            item.ShahrNamayandegi_Code = cursor.getString(49);
            item.SIKhodro = cursor.getString(50);


            items.add(item);

            // This loop turns the aid code/name pairs 1 to 4 into list entries, in that order, and
            // skips any pair whose code is an empty string. For example, codes "", "A", "B", ""
            // yield two entries: A with name 2 and B with name 3. isEmpty is called on every code,
            // so each of the four code columns must be non-null.
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).AIDPERCODE1.isEmpty()) {
                    Id_Value_Class itemEmdadgraHa = new Id_Value_Class();
                    itemEmdadgraHa.id = items.get(i).AIDPERCODE1.toString();
                    itemEmdadgraHa.value = items.get(i).AIDPERNAME1.toString();
                    itemsEmdadGarHa.add(itemEmdadgraHa);
                }
                if (!items.get(i).AIDPERCODE2.isEmpty()) {
                    Id_Value_Class itemEmdadgraHa = new Id_Value_Class();
                    itemEmdadgraHa.id = items.get(i).AIDPERCODE2.toString();
                    itemEmdadgraHa.value = items.get(i).AIDPERNAME2.toString();
                    itemsEmdadGarHa.add(itemEmdadgraHa);
                }
                if (!items.get(i).AIDPERCODE3.isEmpty()) {
                    Id_Value_Class itemEmdadgraHa = new Id_Value_Class();
                    itemEmdadgraHa.id = items.get(i).AIDPERCODE3.toString();
                    itemEmdadgraHa.value = items.get(i).AIDPERNAME3.toString();
                    itemsEmdadGarHa.add(itemEmdadgraHa);
                }
                if (!items.get(i).AIDPERCODE4.isEmpty()) {
                    Id_Value_Class itemEmdadgraHa = new Id_Value_Class();
                    itemEmdadgraHa.id = items.get(i).AIDPERCODE4.toString();
                    itemEmdadgraHa.value = items.get(i).AIDPERNAME4.toString();
                    itemsEmdadGarHa.add(itemEmdadgraHa);
                }
            }
        }
        return itemsEmdadGarHa;
    }

    /**
     * Returns a list holding at most one plan item: the first row matching SiMahal and AGENCYCODE,
     * or nothing. Columns 0 to 51 are mapped by position onto fields, so the table must have at
     * least 52 columns in the order the raw script creates them. A shorter row makes getString
     * throw.
     */
    public ArrayList<AGC_Plan_Full_Item> getAgc_Plan_Full_Vw_ChekList_LocalDB(String CuMahalCode, String AGENCYCODE) {

        ArrayList<AGC_Plan_Full_Item> items = new ArrayList<>();
        ArrayList<Id_Value_Class> itemsEmdadGarHa = new ArrayList<>();


        String selectQuery = "SELECT * FROM agc_plan_full where SiMahal = ? and AGENCYCODE = ?";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{CuMahalCode, AGENCYCODE});
        if (cursor.moveToFirst()) {
            AGC_Plan_Full_Item item = new AGC_Plan_Full_Item();
            item.TxStartDate = cursor.getString(0);
            item.TxEndDate = cursor.getString(1);
            item.ShiftType = cursor.getString(2);
            item.SiPlaning = cursor.getInt(3);
            item.SiImei = cursor.getString(4);
            item.SiMehvarMahal = cursor.getString(5);
            item.SiAIDPERCODE = cursor.getString(6);
            item.siKhodroAgency = cursor.getString(7);
            item.SiShift = cursor.getString(8);
            item.SiTarh = cursor.getString(9);
            item.NStatus = cursor.getString(10);
            item.NVisible = cursor.getString(11);
            item.NPlanType = cursor.getString(12);
            item.TxTarhName = cursor.getString(13);
            item.CUTarhCode = cursor.getString(14);
            item.NIMEI = cursor.getString(15);
            item.CuSHiftCode = cursor.getString(16);
            item.TXShiftName = cursor.getString(17);
            item.TXPlakKhodroType = cursor.getString(18);
            item.NStatusDS = cursor.getString(19);
            item.CuMahalCode = cursor.getString(20);
            item.TxMahalName = cursor.getString(21);
            item.AGENCYCODE = cursor.getString(22);
            item.Tozih = cursor.getString(23);
            item.AGENCY_AIDPERCODE2 = cursor.getString(24);
            item.AGENCY_AIDPERCODE3 = cursor.getString(25);
            item.AGENCY_AIDPERCODE4 = cursor.getString(26);
            item.SiAIDPERCODE2 = cursor.getString(27);
            item.SiAIDPERCODE3 = cursor.getString(28);
            item.SiAIDPERCODE4 = cursor.getString(29);
            item.AGENCYNAME = cursor.getString(30);
            item.AIDPERCODE2 = cursor.getString(31);
            item.AIDPERCODE3 = cursor.getString(32);
            item.AIDPERCODE4 = cursor.getString(33);
            item.AIDPERCODE1 = cursor.getString(34);
            item.AIDPERNAME1 = cursor.getString(35);
            item.AIDPERNAME2 = cursor.getString(36);
            item.AIDPERNAME3 = cursor.getString(37);
            item.AIDPERNAME4 = cursor.getString(38);
            item.AGENCY_AIDPERCODE = cursor.getString(39);
            item.TXPlak = cursor.getString(40);
            item.TxKhodroType = cursor.getString(41);
            item.NLat = cursor.getString(42);
            item.NLong = cursor.getString(43);
            item.IranCelMOBILE = cursor.getString(44);
            item.MOBILE = cursor.getString(45);
            item.SiMahal = cursor.getString(46);
            item.OstanNamayandegi = cursor.getString(47);
            item.OstanNamayandegi_Code = cursor.getString(48);
            item.ShahrNamayandegi = cursor.getString(49);
            item.ShahrNamayandegi_Code = cursor.getString(50);
            item.SIKhodro = cursor.getString(51);


            items.add(item);
        }
        return items;
    }


    // insert agc_plan_full db
    public void insert_AGC_Plan_Full(AGC_Plan_Full_Item InsertAGC_Plan_Full_item) {
        // Fields are written by column name, so the order of the put calls does not matter. When
        // the same key is put twice, the later put replaces the earlier value. The row goes in
        // with db.insert, which returns -1 on failure instead of throwing.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("TxStartDate", InsertAGC_Plan_Full_item.TxStartDate);
        data.put("TxEndDate", InsertAGC_Plan_Full_item.TxEndDate);
        data.put("ShiftType", InsertAGC_Plan_Full_item.ShiftType);
        data.put("SiPlaning", InsertAGC_Plan_Full_item.SiPlaning);
        data.put("SiImei", InsertAGC_Plan_Full_item.SiImei);
        data.put("SiMehvarMahal", InsertAGC_Plan_Full_item.SiMehvarMahal);
        data.put("SiAIDPERCODE", InsertAGC_Plan_Full_item.SiAIDPERCODE);
        data.put("siKhodroAgency", InsertAGC_Plan_Full_item.siKhodroAgency);
        data.put("SiShift", InsertAGC_Plan_Full_item.SiShift);
        data.put("SiTarh", InsertAGC_Plan_Full_item.SiTarh);
        data.put("NStatus", InsertAGC_Plan_Full_item.NStatus);
        data.put("NVisible", InsertAGC_Plan_Full_item.NVisible);
        data.put("TxStartDate", InsertAGC_Plan_Full_item.TxStartDate);
        data.put("NPlanType", InsertAGC_Plan_Full_item.NPlanType);
        data.put("TxTarhName", InsertAGC_Plan_Full_item.TxTarhName);
        data.put("CUTarhCode", InsertAGC_Plan_Full_item.CUTarhCode);
        data.put("NIMEI", InsertAGC_Plan_Full_item.NIMEI);
        data.put("CuSHiftCode", InsertAGC_Plan_Full_item.CuSHiftCode);
        data.put("TXShiftName", InsertAGC_Plan_Full_item.TXShiftName);
        data.put("TXPlakKhodroType", InsertAGC_Plan_Full_item.TXPlakKhodroType);
        data.put("NStatusDS", InsertAGC_Plan_Full_item.NStatusDS);
        data.put("CuMahalCode", InsertAGC_Plan_Full_item.CuMahalCode);
        data.put("TxMahalName", InsertAGC_Plan_Full_item.TxMahalName);
        data.put("AGENCYCODE", InsertAGC_Plan_Full_item.AGENCYCODE);
        data.put("Tozih", InsertAGC_Plan_Full_item.Tozih);
        data.put("AGENCY_AIDPERCODE2", InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE2);
        data.put("AGENCY_AIDPERCODE3", InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE3);
        data.put("AGENCY_AIDPERCODE4", InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE4);
        data.put("SiAIDPERCODE2", InsertAGC_Plan_Full_item.SiAIDPERCODE2);
        data.put("SiAIDPERCODE3", InsertAGC_Plan_Full_item.SiAIDPERCODE3);
        data.put("SiAIDPERCODE4", InsertAGC_Plan_Full_item.SiAIDPERCODE4);
        data.put("AGENCYNAME", InsertAGC_Plan_Full_item.AGENCYNAME);
        data.put("AIDPERCODE2", InsertAGC_Plan_Full_item.AIDPERCODE2);
        data.put("AIDPERCODE3", InsertAGC_Plan_Full_item.AIDPERCODE3);
        data.put("AIDPERCODE4", InsertAGC_Plan_Full_item.AIDPERCODE4);
        data.put("AIDPERCODE1", InsertAGC_Plan_Full_item.AIDPERCODE1);
        data.put("AIDPERNAME1", InsertAGC_Plan_Full_item.AIDPERNAME1);
        data.put("AIDPERNAME2", InsertAGC_Plan_Full_item.AIDPERNAME2);
        data.put("AIDPERNAME3", InsertAGC_Plan_Full_item.AIDPERNAME3);
        data.put("AIDPERNAME4", InsertAGC_Plan_Full_item.AIDPERNAME4);
        data.put("AGENCY_AIDPERCODE", InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE);
        data.put("TXPlak", InsertAGC_Plan_Full_item.TXPlak);
        data.put("TxKhodroType", InsertAGC_Plan_Full_item.TxKhodroType);
        data.put("NLat", InsertAGC_Plan_Full_item.NLat);
        data.put("NLong", InsertAGC_Plan_Full_item.NLong);
        data.put("IranCelMOBILE", InsertAGC_Plan_Full_item.IranCelMOBILE);
        data.put("MOBILE", InsertAGC_Plan_Full_item.MOBILE);
        data.put("SiMahal", InsertAGC_Plan_Full_item.SiMahal);
        data.put("OstanNamayandegi", InsertAGC_Plan_Full_item.OstanNamayandegi);
        data.put("OstanNamayandegi_Code", InsertAGC_Plan_Full_item.OstanNamayandegi_Code);
        data.put("ShahrNamayandegi", InsertAGC_Plan_Full_item.ShahrNamayandegi);
        data.put("ShahrNamayandegi_Code", InsertAGC_Plan_Full_item.ShahrNamayandegi_Code);
        data.put("SIKhodro", InsertAGC_Plan_Full_item.SIKhodro);
        data.put("AidImage", InsertAGC_Plan_Full_item.AidImage);


        db.insert("agc_plan_full", null, data);


    }

    /**
     * Returns the SiTarh of the last agc_checklist row whose SiCheckList equals the argument. It
     * returns 0 when no row matches, and also when any exception occurs, because the catch is
     * empty.
     */
    private int SetsiTarh(String SiCheckList_ID) {
        String selectQuery;
        int siTarh = 0;
        try {
            selectQuery = "select SiTarh from agc_checklist where SiCheckList = ? ";

            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SiCheckList_ID});

            if (cursor.moveToFirst()) {
                do {
                    siTarh = cursor.getInt(0);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception c) {
        }
        return siTarh;
    }

    public ArrayList<AGC_Plan_Full_Item>
    searchAgc_Plan_Full_Vw_ChekList_LocalDB_For_EmdadGar_Map(String NIMEI) {

        // The list holds at most one plan item, because only the first row with the given NIMEI is
        // read.
        ArrayList<AGC_Plan_Full_Item> items = new ArrayList<>();


        // The columns are listed explicitly, so the positions read below are fixed by this query
        // rather than by the table layout. The last column is read as an int into SiPlaning.
        String selectQuery = "select txTarhName,agencyname,agencycode,TxKhodroType, NIMEI, txMahalName,AidperName1,AidperName2,AidperName3,AidperName4,irancelMobile,TxPlak,txStartDate,TxEnddate,SiPlaning " +
                " from agc_plan_full where NIMEI = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{NIMEI});
        if (cursor.moveToFirst()) {


            AGC_Plan_Full_Item item = new AGC_Plan_Full_Item();
            item.TxTarhName = cursor.getString(0);
            item.AGENCYNAME = cursor.getString(1);
            item.AGENCYCODE = cursor.getString(2);
            item.TxKhodroType = cursor.getString(3);
            item.NIMEI = cursor.getString(4);
            item.TxMahalName = cursor.getString(5);
            item.AIDPERNAME1 = cursor.getString(6);
            item.AIDPERNAME2 = cursor.getString(7);
            item.AIDPERNAME3 = cursor.getString(8);
            item.AIDPERNAME4 = cursor.getString(9);
            item.IranCelMOBILE = cursor.getString(10);
            item.TXPlak = cursor.getString(11);
            item.TxStartDate = cursor.getString(12);
            item.TxEndDate = cursor.getString(13);
            item.SiPlaning = cursor.getInt(14);
            items.add(item);


        }

        return items;
    }

    /**
     * Finds the places of one agency whose TxMahalName contains onvan anywhere, and returns them
     * as SiMahal/name pairs. An empty onvan matches every place of that agency, and a % or _
     * inside onvan acts as a wildcard. On an exception the rows read so far are still returned.
     */
    public ArrayList<Id_Value_Class> select_mahaleEsteghrar_ChekList_LocalDB(String onvan,String AGENCYCODE) {


        ArrayList<Id_Value_Class> items = new ArrayList<>();
        String selectQuery ;


        try {
           selectQuery = "select  agc_plan_full.SiMahal, agc_plan_full.TxMahalName FROM agc_plan_full Where (AGENCYCODE = ?  and  TxMahalName LIKE ?)";

            SQLiteDatabase db = getWritableDatabase();
            // String.valueOf turns a null agency code into the text "null", so a null argument
            // matches no agency row instead of failing.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AGENCYCODE), "%" + onvan + "%"});

            if (cursor.moveToFirst()) {
                do {
                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    item.value = cursor.getString(1);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch(Exception e){
            e.printStackTrace();
        }



        return items;
    }

    //AGC_TARH
    public void insert_AGC_TARH_cheklist_LocalDB(AGC_TARH_CHECKLIST_Item Insert_tarh_ChekLisItem) {


        // Writes one AGC_TARH row. Its TxfromDate and TxToDate bound the date range that
        // get_AllCheckList_LocalDB tests against.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        data.put("SiTarh", Insert_tarh_ChekLisItem.SiTarh);
        data.put("CUTarhCode", Insert_tarh_ChekLisItem.CUTarhCode);
        data.put("TxTarhName", Insert_tarh_ChekLisItem.TxTarhName);
        data.put("TxfromDate", Insert_tarh_ChekLisItem.TxfromDate);
        data.put("TxToDate", Insert_tarh_ChekLisItem.TxToDate);
        data.put("TxEditName", Insert_tarh_ChekLisItem.TxEditName);
        data.put("NStatus", Insert_tarh_ChekLisItem.NStatus);
        data.put("NVisible", Insert_tarh_ChekLisItem.NVisible);

        db.insert("AGC_TARH", null, data);


    }

    //Agc_CheckList_Vw
    public ArrayList<Agc_CheckList_Vw_Item> search_getAgc_CheckList_Vw() {

        // Reads every Agc_CheckList_Vw row and maps columns by position, so the field values
        // follow the column order the raw script gives the table.
        ArrayList<Agc_CheckList_Vw_Item> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM Agc_CheckList_Vw";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Agc_CheckList_Vw_Item item = new Agc_CheckList_Vw_Item();
                item.SiChekList = cursor.getInt(0);
                item.TxCheckListName = cursor.getString(1);
                item.SiShift = cursor.getInt(2);
                item.TXShiftName = cursor.getString(3);
                item.SiNavgan = cursor.getInt(4);
                item.SUBNAME = cursor.getString(5);
                item.TXStartDate = cursor.getString(6);
                item.TXEndDate = cursor.getString(7);
                item.SiNavgan = cursor.getInt(8);
                item.SHIFTStatus = cursor.getInt(9);
                item.AgencyCode = cursor.getString(10);
                item.SUBCODE = cursor.getString(11);
                item.SiMahal = cursor.getInt(12);

                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }


    // Agc_CheckList_Vw
    public void insert_Agc_CheckList_Vw(Agc_CheckList_Vw_Item InsertAgc_CheckList_Vw_Item) {


        // The SiTarh stored here is the key get_AllCheckList_LocalDB uses to join this table to
        // AGC_TARH.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        data.put("SiChekList", InsertAgc_CheckList_Vw_Item.SiChekList);
        data.put("TxCheckListName", InsertAgc_CheckList_Vw_Item.TxCheckListName);
        data.put("SiShift", InsertAgc_CheckList_Vw_Item.SiShift);
        data.put("SiNavgan", InsertAgc_CheckList_Vw_Item.SiNavgan);
        data.put("SUBNAME", InsertAgc_CheckList_Vw_Item.SUBNAME);
        data.put("TXShiftName", InsertAgc_CheckList_Vw_Item.TXShiftName);
        data.put("TXStartDate", InsertAgc_CheckList_Vw_Item.TXStartDate);
        data.put("TXEndDate", InsertAgc_CheckList_Vw_Item.TXEndDate);
        data.put("SHIFTStatus", InsertAgc_CheckList_Vw_Item.SHIFTStatus);
        data.put("AgencyCode", InsertAgc_CheckList_Vw_Item.AgencyCode);
        data.put("SUBCODE", InsertAgc_CheckList_Vw_Item.SUBCODE);
        data.put("SiMahal", InsertAgc_CheckList_Vw_Item.SiMahal);
        data.put("SiTarh", InsertAgc_CheckList_Vw_Item.SiTarh);

        db.insert("Agc_CheckList_Vw", null, data);


    }

    //agc_checklist
    public void insertCheckList(ChekListItem InsertChekListItem) {


        // Score_Part and score_Tools are the weights SumScore_ChekList_method later reads back
        // through AGC_INFO_CONTROL.SiCheckList, to scale the parts and tools scores.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        data.put("cuCheckListCode", InsertChekListItem.CuCheckLIstCode);
        data.put("txchecklistname", InsertChekListItem.TxCheckListName);
        data.put("sichecklist", InsertChekListItem.SiCheckList);
        data.put("txFromDate", InsertChekListItem.TxFromDat);
        data.put("txToDate", InsertChekListItem.TxToDate);
        data.put("siTarh", InsertChekListItem.SiTarh);
        data.put("Score_Part", InsertChekListItem.Score_Part);
        data.put("score_Tools", InsertChekListItem.Score_Tools);
        db.insert("agc_checklist", null, data);


    }



    //Checklist_With_AgencyCode_SiMahal_Vw
    public void insertChecklist_With_AgencyCode_SiMahal_Vw(Checklist_With_AgencyCode_SiMahal_Vw InsertChekListItem) {


        // Rows written here are the source that
        // get_AllCheckList_With_AgencyCode_SiMahal_Vw_LocalDB filters by place and agency.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();

        data.put("SiChekList", InsertChekListItem.SiChekList);
        data.put("TxCheckListName", InsertChekListItem.TxCheckListName);
        data.put("SiShift", InsertChekListItem.SiShift);
        data.put("TXShiftName", InsertChekListItem.TXShiftName);
        data.put("SiNavgan", InsertChekListItem.SiNavgan);
        data.put("SUBNAME", InsertChekListItem.SUBNAME);
        data.put("TXStartDate", InsertChekListItem.TXStartDate);
        data.put("TXEndDate", InsertChekListItem.TXEndDate);
        data.put("SHIFTStatus", InsertChekListItem.SHIFTStatus);
        data.put("AgencyCode", InsertChekListItem.AgencyCode);
        data.put("SUBCODE", InsertChekListItem.SUBCODE);
        data.put("SiMahal", InsertChekListItem.SiMahal);
        db.insert("Checklist_With_AgencyCode_SiMahal_Vw", null, data);


    }

    //delete checklist
    public void deleteCheckList() {

        // A null where clause deletes every row of the table. The catch prints the same fixed text
        // whatever the cause was, including a missing table.
        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("CheckList",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("CheckList table is empty");
        }


    }


    //CheckList get one checklist name
    public String
    getCheckList(int sichecklist) {

        // The id is joined into the SQL text directly. The method returns the txchecklistname of
        // the first matching row, or null when none matches.
        String selectQuery = "SELECT * FROM CheckList WHERE id=" + (sichecklist);
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            // The column is looked up by name, so this read does not depend on where
            // txchecklistname sits in the table.
            String txChecklistName = cursor.getString(cursor.getColumnIndex("txchecklistname"));
            return txChecklistName;
        }
        return null;
    }

    // All Bazres CheckList get
    public ArrayList<Id_Value_Class> get_All_Bazres_CheckList_LocalDB() {
        // DISTINCT collapses repeated id/name pairs. If the table is missing, SQLException is
        // printed and an empty list comes back.
        ArrayList<Id_Value_Class> items = new ArrayList<>();
        try {
            String selectQuery = "SELECT distinct " +
                    "Bazres_id,Bazres_Var_Name FROM AGC_VarBazres_CheckList";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {

                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    item.value = cursor.getString(1);
                    items.add(item);

                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {
            e.printStackTrace();

        }
        return items;
    }
    //  All CheckList get
    public ArrayList<Id_Value_Class> get_AllCheckList_LocalDB(String AGENCYCODE, String SiMahal, String todate) {
        String siMahal = "" + SiMahal;
        ArrayList<Id_Value_Class> items = new ArrayList<>();
        // Returns checklists whose plan range contains todate and whose SiMahal matches. BETWEEN
        // here compares text, so dates must be stored in one fixed-width form in which character
        // order follows time order. Both bounds are inclusive.
        String selectQuery = "SELECT distinct SiChekList,TxCheckListName FROM Agc_CheckList_Vw INNER JOIN AGC_TARH ON Agc_CheckList_Vw.SiTarh = AGC_TARH.SiTarh WHERE ? BETWEEN AGC_TARH.TxFromDate AND AGC_TARH.TxToDate and Agc_CheckList_Vw.SiMahal = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // The parameters bind in order of appearance, so todate fills the BETWEEN test and SiMahal
        // fills the place filter.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{todate, SiMahal});
        if (cursor.moveToFirst()) {
            do {
                Id_Value_Class item = new Id_Value_Class();
                item.id = cursor.getString(0);
                item.value = cursor.getString(1);
                items.add(item);
            } while (cursor.moveToNext());
        }

        return items;
    }
    public ArrayList<Id_Value_Class> get_AllCheckList_With_AgencyCode_SiMahal_Vw_LocalDB
            (String AGENCYCODE,String SiMahal) {
        String siMahal = "" + SiMahal;


        ArrayList<Id_Value_Class>
        items = new ArrayList<>();
        // Both filters are bound parameters. DISTINCT keeps one entry per checklist id and name
        // pair.
        String selectQuery = "SELECT distinct SiChekList,TxCheckListName FROM Checklist_With_AgencyCode_SiMahal_Vw  WHERE SiMahal = ? and AGENCYCODE = ?";



        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{SiMahal, AGENCYCODE});


        if (cursor.moveToFirst()) {
            do {
                Id_Value_Class item = new Id_Value_Class();
                item.id = cursor.getString(0);
                item.value = cursor.getString(1);
                items.add(item);


            } while (cursor.moveToNext());
        }


        return items;
    }
    // جست و جوی نام چک لیست ارزیابی ایمنی
    public ArrayList<Id_Value_Class> select_ChekList_LocalDB(String onvan) {


        ArrayList<Id_Value_Class> items = new ArrayList<>();

        try {
            // SQLite matches table names without regard to case, so AGC_CHECKLIST here reaches the
            // agc_checklist table that insertCheckList writes.
            String selectQuery = "select  SiCheckList, TxCheckListName  FROM AGC_CHECKLIST Where TxCheckListName LIKE ?";

            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + onvan + "%"});

            if (cursor.moveToFirst()) {
                do {
                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    item.value = cursor.getString(1);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return items;
    }
    // جست و جوی نام چک لیست بازرسها
    public ArrayList<Id_Value_Class> select_VarBazres_CheckList_LocalDB(String onvan) {


        ArrayList<Id_Value_Class> items = new ArrayList<>();

        try {
            // Only rows with Bazres_Status 1 are returned, in the order SQLite yields them.
            String selectQuery = "select  Bazres_id, Bazres_Var_Name FROM AGC_VarBazres_CheckList Where Bazres_Status = 1 ";

            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    item.value = cursor.getString(1);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return items;
    }

    //AGC_CheckList_Shift_Khodro
    public void insert_AGC_CheckList_Shift_Khodro(AGC_CheckList_Shift_Khodro_Item InsertAGC_CheckList_Shift_Khodro_item) {
        // SiShift stored here is what search_Moshakhatate_Emdadgar_Map_ChekList joins to
        // agc_plan_full.SiShift, to find the checklists for a plan.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("CheckList_Shift_Khodro_Id", InsertAGC_CheckList_Shift_Khodro_item.CheckList_Shift_Khodro_Id);
        data.put("SiChekList", InsertAGC_CheckList_Shift_Khodro_item.SiChekList);
        data.put("SiShift", InsertAGC_CheckList_Shift_Khodro_item.SiShift);
        data.put("SiNavgan", InsertAGC_CheckList_Shift_Khodro_item.SiNavgan);
        data.put("state", InsertAGC_CheckList_Shift_Khodro_item.state);
        db.insert("AGC_CheckList_Shift_Khodro", null, data);
    }


    public ArrayList<Id_Value_Class> get_AllAbsenteeism_Checklist_LocalDB() {
        ArrayList<Id_Value_Class> items = new ArrayList<>();
        try {
            // SELECT * is read by position, so the first two columns of agc_absenteeism_checklist
            // must be the id and the text.
            String selectQuery = "SELECT * " +
                    "FROM agc_absenteeism_checklist";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {

                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    item.value = cursor.getString(1);
                    items.add(item);

                } while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();

        }
        return items;

    }


    // جست و جوی نام چک علت  های  غیببت حضور
    public ArrayList<Id_Value_Class> select_Absenteeism_Checklist_LocalDB(String onvan) {


        ArrayList<Id_Value_Class> items = new ArrayList<>();

        try {
            // Matches onvan as a substring of absenteeism_Type. An empty onvan returns every row.
            String selectQuery = "select  absenteeism_ID, absenteeism_Type  FROM agc_absenteeism_checklist Where absenteeism_Type LIKE ?";

            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + onvan + "%"});

            if (cursor.moveToFirst()) {
                do {
                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    item.value = cursor.getString(1);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return items;
    }



    //agc_absenteeism_checklist
    public void insertabsenteeism_checklist(int absenteeism_ID, String absenteeism_Type) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        // Both values are written by name. A clash with an existing row shows only as a -1 return
        // from insert, which is dropped.
        data.put("absenteeism_ID", absenteeism_ID);
        data.put("absenteeism_Type", absenteeism_Type);
        db.insert("agc_absenteeism_checklist", null, data);


    }
    //AGC_VarBazres_CheckList
    public void insertBazres_checklist(int Bazres_id, String Bazres_Var_Name, int Bazres_Status, String Bazres_Create) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        // Bazres_Status is the flag select_VarBazres_CheckList_LocalDB filters on, so rows stored
        // with any value other than 1 are hidden from that search.
        data.put("Bazres_id", Bazres_id);
        data.put("Bazres_Var_Name", Bazres_Var_Name);
        data.put("Bazres_Status", Bazres_Status);
        data.put("Bazres_Create", Bazres_Create);
        db.insert("AGC_VarBazres_CheckList", null, data);
    }

    //AGC_SHAKHES
    public void insert_shakhes_ChekList_LocalDB(shakhes_ChekLisItem Insert_shakhes_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        // NActive is the flag serche_Shakhes_CheckList_LocalDB filters on; only rows stored with 1
        // are shown there.
        data.put("SiShakhes", Insert_shakhes_ChekLisItem.SiShakhes);
        data.put("TxShakhesName", Insert_shakhes_ChekLisItem.TxShakhesName);
        data.put("NEmtiaz", Insert_shakhes_ChekLisItem.NEmtiaz);
        data.put("NActive", Insert_shakhes_ChekLisItem.NActive);

        db.insert("agc_shakhes", null, data);


    }

    public void insert_Info_shakhes_ChekList_LocalDB(AGC_INFO_SHAKHES_CheckList_Item Insert_Info_shakhes_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        data.put("SiInfoControler", AGC_INFO_SHAKHES_CheckList_Item.SiInfoControler);
        data.put("SiShakhes", AGC_INFO_SHAKHES_CheckList_Item.SiShakhes);
        data.put("NEmtiaz", AGC_INFO_SHAKHES_CheckList_Item.NEmtiaz);
        data.put("Nstatus", AGC_INFO_SHAKHES_CheckList_Item.Nstatus);
        data.put("LoginId", AGC_INFO_SHAKHES_CheckList_Item.LoginId);
        data.put("DateRegister", AGC_INFO_SHAKHES_CheckList_Item.DateRegister);
        data.put("TimeRegister", AGC_INFO_SHAKHES_CheckList_Item.TimeRegister);
        data.put("SendDB", 0);

        db.insert("agc_info_shakhes", null, data);


    }


    //agc_info_shakhes
    public void insert_agc_info_shakhes_checklist(int SiInfoControler, int SiShakhes,
                                                  int NEmtiaz, int Nstatus, String LoginId,
                                                  String DateRegister, String TimeRegister) {

        // Stores one score line for a visit, with SendDB 0 so the upload and the score sum can
        // find it. Only rows with Nstatus 1 count in SumScore_ChekList_method and in
        // serche_Shakhes_CheckList_LocalDB. db.insert does not throw on a failed insert, so this
        // catch mainly covers a failure to open the database.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues data = new ContentValues();


            data.put("SiInfoControler", SiInfoControler);
            data.put("SiShakhes", SiShakhes);
            data.put("NEmtiaz", NEmtiaz);
            data.put("Nstatus", Nstatus);
            data.put("LoginId", LoginId);
            data.put("DateRegister", DateRegister);
            data.put("TimeRegister", TimeRegister);
            data.put("SendDB", 0);
            db.insert("agc_info_shakhes", null, data);
        } catch (SQLException mSQLException) {
            mSQLException.toString();
        }


    }

    public void insertChecklist_Shakhes(Agc_Checklist_Shakhes_Item InsertChecklist_Shakhes_Item) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        // The status column written here is filtered on in serche_Shakhes_CheckList_LocalDB, where
        // only rows with status 1 link a checklist to a shakhes row.
        data.put("CHECKLIST_SHAKHES_ID", InsertChecklist_Shakhes_Item.CHECKLIST_SHAKHES_ID);
        data.put("SiCheckList", InsertChecklist_Shakhes_Item.SiCheckList);
        data.put("SiShakhes", InsertChecklist_Shakhes_Item.SiShakhes);
        data.put("status", InsertChecklist_Shakhes_Item.status);

        db.insert("AGC_CHECKLIST_SHAKHES", null, data);


    }


    //agc_shakhes
    public ArrayList<Agc_Checklist_Shakhes_Item> searchagc_Shakhes_cheklist() {

        ArrayList<Agc_Checklist_Shakhes_Item> items = new ArrayList<>();
        // Columns are mapped by position onto a checklist–indicator item, so the order of
        // AGC_CHECKLIST_SHAKHES columns decides which field gets what.
        String selectQuery = "SELECT * FROM AGC_CHECKLIST_SHAKHES";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Agc_Checklist_Shakhes_Item item = new Agc_Checklist_Shakhes_Item();
                item.CHECKLIST_SHAKHES_ID = cursor.getInt(0);
                item.SiCheckList = cursor.getInt(1);
                item.SiShakhes = cursor.getInt(2);
                item.status = cursor.getInt(3);

                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }

    //AGC_PART_CHEKLIST
    public void insert_Part_ChekList_LocalDB(AGC_PART_CHEKLIST_Item Insert_Part_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        // Part_Id is the key that AGC_Part_Car_CHEKLIST.PartID points to in
        // serche_Part_CheckList_LocalDB.
        data.put("Part_Id", Insert_Part_ChekLisItem.Part_Id);
        data.put("Part_CarID", Insert_Part_ChekLisItem.Part_CarID);
        data.put("CuCheckLIstCode", Insert_Part_ChekLisItem.CuCheckLIstCode);
        data.put("Part_Name", Insert_Part_ChekLisItem.Part_Name);
        data.put("Part_State", Insert_Part_ChekLisItem.Part_State);
        data.put("Creator", Insert_Part_ChekLisItem.Creator);
        data.put("CreateDate", Insert_Part_ChekLisItem.CreateDate);
        data.put("CreateTime", Insert_Part_ChekLisItem.CreateTime);

        db.insert("AGC_PART_CHEKLIST", null, data);


    }

    public ArrayList<AGC_PART_CHEKLIST_Item> searchagc_Part_cheklist() {

        // Reads every row and maps it by position, eight columns in the order the raw script
        // creates them.
        ArrayList<AGC_PART_CHEKLIST_Item> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM AGC_PART_CHEKLIST";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AGC_PART_CHEKLIST_Item item = new AGC_PART_CHEKLIST_Item();
                item.Part_Id = cursor.getInt(0);
                item.Part_CarID = cursor.getInt(1);
                item.CuCheckLIstCode = cursor.getInt(2);
                item.Part_Name = cursor.getString(3);
                item.Part_State = cursor.getInt(4);
                item.Creator = cursor.getString(5);
                item.CreateDate = cursor.getString(6);
                item.CreateTime = cursor.getString(7);


                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }

    //AGC_Part_Car_CHEKLIST
    public void insert_Part_Car_Cheklist_LocalDB(AGC_Part_Car_CHEKLIST_Item Insert_Part_Car_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();

        // SiCheckList and Part_Car_State decide visibility: serche_Part_CheckList_LocalDB lists
        // only rows whose SiCheckList matches the visit's checklist and whose Part_Car_State is 1.
        data.put("Part_Car_Id", Insert_Part_Car_ChekLisItem.Part_Car_Id);
        data.put("PartID", Insert_Part_Car_ChekLisItem.PartID);
        data.put("CarID", Insert_Part_Car_ChekLisItem.CarID);
        data.put("SiCheckList", Insert_Part_Car_ChekLisItem.SiCheckList);
        data.put("Part_Car_State", Insert_Part_Car_ChekLisItem.Part_Car_State);
        data.put("Creater", Insert_Part_Car_ChekLisItem.Creater);
        data.put("CreateDate", Insert_Part_Car_ChekLisItem.CreateDate);
        data.put("CreateTime", Insert_Part_Car_ChekLisItem.CreateTime);

        db.insert("AGC_Part_Car_CHEKLIST", null, data);


    }

    public ArrayList<AGC_Part_Car_CHEKLIST_Item> searchagc_Part_Car_cheklist() {

        // Reads every row by position, in the same eight-column layout the insert above writes.
        ArrayList<AGC_Part_Car_CHEKLIST_Item> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM AGC_Part_Car_CHEKLIST";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AGC_Part_Car_CHEKLIST_Item item = new AGC_Part_Car_CHEKLIST_Item();
                item.Part_Car_Id = cursor.getInt(0);
                item.PartID = cursor.getInt(1);
                item.CarID = cursor.getInt(2);
                item.SiCheckList = cursor.getInt(3);
                item.Part_Car_State = cursor.getInt(4);
                item.Creater = cursor.getString(5);
                item.CreateDate = cursor.getString(6);
                item.CreateTime = cursor.getString(7);


                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }


    //AGC_SAMPLEPARTS_STATUS_CHEKLIST
    public void insert_AGC_Sampleparts_Status_cheklist_LocalDB(AGC_SAMPLEPARTS_STATUS_CHEKLIST_Item Insert_Sampleparts_Status_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        // One status table serves both parts and tools. select_Part_Status_ChekList_Items_LocalDB
        // and select_Abzar_Status_ChekList_Items_LocalDB both read it, and status id 1 is the
        // value the score queries count as sound.
        data.put("Sampleparts_Status_id", Insert_Sampleparts_Status_ChekLisItem.Sampleparts_Status_id);
        data.put("Sampleparts_Status_Name", Insert_Sampleparts_Status_ChekLisItem.Sampleparts_Status_Name);
        data.put("Sampleparts_Status", Insert_Sampleparts_Status_ChekLisItem.Sampleparts_Status);
        data.put("CreateDate", Insert_Sampleparts_Status_ChekLisItem.CreateDate);
        data.put("CreateTime", Insert_Sampleparts_Status_ChekLisItem.CreateTime);
        data.put("CreateRegister", Insert_Sampleparts_Status_ChekLisItem.CreateRegister);

        db.insert("AGC_SAMPLEPARTS_STATUS_CHEKLIST", null, data);


    }

    //AGC_CAR_CHEKLIST
    public void insert_Car_ChekList_LocalDB(AGC_CAR_CHEKLIST_Item Insert_CAR_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        // Car_Id is the key AGC_Part_Car_CHEKLIST.CarID joins to when parts are listed with their
        // car name.
        data.put("Car_Id", Insert_CAR_ChekLisItem.Car_Id);
        data.put("Car_Name", Insert_CAR_ChekLisItem.Car_Name);
        data.put("Car_State", Insert_CAR_ChekLisItem.Car_State);

        db.insert("AGC_CAR_CHEKLIST", null, data);


    }

    public ArrayList<AGC_CAR_CHEKLIST_Item> searchagc_car_cheklist() {

        ArrayList<AGC_CAR_CHEKLIST_Item> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM AGC_CAR_CHEKLIST";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AGC_CAR_CHEKLIST_Item item = new AGC_CAR_CHEKLIST_Item();
                item.Car_Id = cursor.getInt(0);
                item.Car_Name = cursor.getString(1);
                item.Car_State = cursor.getInt(2);

                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }


    //AGC_DETAILS_SAMPLEPARTS_CHEKLIST
    public void insert_DETAILS_SAMPLEPARTS_ChekList_LocalDB(AGC_DETAILS_SAMPLEPARTS_CHEKLIST_Item Insert_DETAILS_SAMPLEPARTS_ChekLisItem) {


        // Unlike the list overload insertDETAILS_SAMPLEPARTS_CHEKLIST_INLOCALDB, this one also
        // writes SamplepartsDetail_ID and Score. Both set SendDB to 0.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        data.put("SamplepartsDetail_ID", Insert_DETAILS_SAMPLEPARTS_ChekLisItem.SamplepartsDetail_ID);
        data.put("SiInfoControl", Insert_DETAILS_SAMPLEPARTS_ChekLisItem.SiInfoControl);
        data.put("Part_Car_Id", Insert_DETAILS_SAMPLEPARTS_ChekLisItem.Part_Car_Id);
        data.put("Score", Insert_DETAILS_SAMPLEPARTS_ChekLisItem.Score);
        data.put("Sampleparts_Status_id", Insert_DETAILS_SAMPLEPARTS_ChekLisItem.Sampleparts_Status_id);
        data.put("Sampleparts_Status", Insert_DETAILS_SAMPLEPARTS_ChekLisItem.Sampleparts_Status);
        data.put("CreateDate", Insert_DETAILS_SAMPLEPARTS_ChekLisItem.CreateDate);
        data.put("CreateTime", Insert_DETAILS_SAMPLEPARTS_ChekLisItem.CreateTime);
        data.put("CreateRegister", Insert_DETAILS_SAMPLEPARTS_ChekLisItem.CreateRegister);
        data.put("SendDB", 0);

        db.insert("AGC_DETAILS_SAMPLEPARTS_CHEKLIST", null, data);


    }

    //AGC_ABZAR_CHEKLIST
    public void insert_agc_abzar_cheklist_LocalDB(AGC_ABZAR_CHEKLIST_Item Insert_abzar_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        // AbzaralatCheklist_Id links this row to the abzaralate table, whose names
        // serche_ABZAR_CheckList_LocalDB shows.
        data.put("Abzar_Id", Insert_abzar_ChekLisItem.Abzar_Id);
        data.put("AbzaralatCheklist_Id", Insert_abzar_ChekLisItem.AbzaralatCheklist_Id);
        data.put("SiCheckList", Insert_abzar_ChekLisItem.SiCheckList);
        data.put("Abzar_State", Insert_abzar_ChekLisItem.Abzar_State);
        data.put("Abzar_Creator", Insert_abzar_ChekLisItem.Abzar_Creator);
        data.put("Abzar_CreateDate", Insert_abzar_ChekLisItem.Abzar_CreateDate);
        data.put("Abzar_CreateTime", Insert_abzar_ChekLisItem.Abzar_CreateTime);

        db.insert("agc_abzar_cheklist", null, data);


    }

    public ArrayList<AGC_ABZAR_CHEKLIST_Item> searchagc_abzar_cheklist() {

        // Reads every row by position, seven columns in the order the insert above writes them.
        ArrayList<AGC_ABZAR_CHEKLIST_Item> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM agc_abzar_cheklist";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AGC_ABZAR_CHEKLIST_Item item = new AGC_ABZAR_CHEKLIST_Item();
                item.Abzar_Id = cursor.getInt(0);
                item.AbzaralatCheklist_Id = cursor.getInt(1);
                item.SiCheckList = cursor.getInt(2);
                item.Abzar_State = cursor.getInt(3);
                item.Abzar_Creator = cursor.getString(4);
                item.Abzar_CreateDate = cursor.getString(5);
                item.Abzar_CreateTime = cursor.getString(6);
                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }

    //AGC_ABZARALATE_CHEKLIST_
    public void insert_agc_abzaralat_cheklist_LocalDB(AGC_ABZARALATE_CHEKLIST_Item Insert_abzaralat_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        data.put("AbzaralatCheklist_Id", Insert_abzaralat_ChekLisItem.AbzaralatCheklist_Id);
        data.put("AbzaralatCheklist_Name", Insert_abzaralat_ChekLisItem.AbzaralatCheklist_Name);
        data.put("AbzaralatCheklist_State", Insert_abzaralat_ChekLisItem.AbzaralatCheklist_State);
        data.put("AbzaralatCheklist_Creator", Insert_abzaralat_ChekLisItem.AbzaralatCheklist_Creator);
        data.put("AbzaralatCheklist_CreateDate", Insert_abzaralat_ChekLisItem.AbzaralatCheklist_CreateDate);
        data.put("AbzaralatCheklist_CreateTime", Insert_abzaralat_ChekLisItem.AbzaralatCheklist_CreateTime);

        db.insert("agc_abzaralate_cheklist_", null, data);


    }

    public ArrayList<AGC_ABZARALATE_CHEKLIST_Item> searchagc_abzaralat_cheklist() {

        // Reads every row by position, six columns.
        ArrayList<AGC_ABZARALATE_CHEKLIST_Item> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM agc_abzaralate_cheklist_";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AGC_ABZARALATE_CHEKLIST_Item item = new AGC_ABZARALATE_CHEKLIST_Item();
                item.AbzaralatCheklist_Id = cursor.getInt(0);
                item.AbzaralatCheklist_Name = cursor.getString(1);
                item.AbzaralatCheklist_State = cursor.getInt(2);
                item.AbzaralatCheklist_Creator = cursor.getString(3);
                item.AbzaralatCheklist_CreateDate = cursor.getString(4);
                item.AbzaralatCheklist_CreateTime = cursor.getString(5);
                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }

    //AGC_DETAILS_SAMPLEABZAR_CHEKLIST
    public void insert_agc_details_sample_abzar_cheklist_LocalDB(AGC_DETAILS_SAMPLEABZAR_CHEKLIST_Item Insert_details_sample_abzar_ChekLisItem) {

        // SendDB is not put here, so the column takes whatever default the schema gives it. The
        // upload reader only picks rows whose SendDB is 0.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();

        data.put("SiInfoControl", Insert_details_sample_abzar_ChekLisItem.SiInfoControl);
        data.put("Abzar_Id", Insert_details_sample_abzar_ChekLisItem.Abzar_Id);
        data.put("SAMPLEABZAR_Status_id", Insert_details_sample_abzar_ChekLisItem.SAMPLEABZAR_Status_id);
        data.put("SAMPLEABZAR_Status", Insert_details_sample_abzar_ChekLisItem.SAMPLEABZAR_Status);
        data.put("CreateDate", Insert_details_sample_abzar_ChekLisItem.CreateDate);
        data.put("CreateTime", Insert_details_sample_abzar_ChekLisItem.CreateTime);
        data.put("CreateRegister", Insert_details_sample_abzar_ChekLisItem.CreateRegister);

        db.insert("AGC_DETAILS_SAMPLEABZAR_CHEKLIST", null, data);


    }

    //AGC_Entebagh_CHECKLIST
    public void insert_agc_entebagh_cheklist_LocalDB(AGC_Entebagh_CHECKLIST_Item Insert_entebagh_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();

        // Entebagh_type is matched against AGC_Entebagh_Type_CHECKLIST.Entebagh_Type_ID, and
        // Entebagh_State must be 1 for select_Entebagh_CHECKLIST_Items_LocalDB to list the row.
        data.put("Entebagh_ID", Insert_entebagh_ChekLisItem.Entebagh_ID);
        data.put("Entebagh_Name", Insert_entebagh_ChekLisItem.Entebagh_Name);
        data.put("Entebagh_type", Insert_entebagh_ChekLisItem.Entebagh_type);
        data.put("Entebagh_State", Insert_entebagh_ChekLisItem.Entebagh_State);
        data.put("Entebagh_Creator", Insert_entebagh_ChekLisItem.Entebagh_Creator);
        data.put("Entebagh_CreateDate", Insert_entebagh_ChekLisItem.Entebagh_CreateDate);
        data.put("Entebagh_CreateTime", Insert_entebagh_ChekLisItem.Entebagh_CreateTime);

        db.insert("AGC_Entebagh_CHECKLIST", null, data);


    }

    public ArrayList<entebagh_CheckList_Items> searchagc_entebagh_cheklist() {

        // Reads every row by position, seven columns.
        ArrayList<entebagh_CheckList_Items> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM AGC_Entebagh_CHECKLIST";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                entebagh_CheckList_Items item = new entebagh_CheckList_Items();
                item.Entebagh_ID = cursor.getInt(0);
                item.Entebagh_Name = cursor.getString(1);
                item.Entebagh_type = cursor.getInt(2);
                item.Entebagh_State = cursor.getInt(3);
                item.Entebagh_Creator = cursor.getString(4);
                item.Entebagh_CreateDate = cursor.getString(5);
                item.Entebagh_CreateTime = cursor.getString(6);
                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }

    //AGC_Entebagh_Type_CHECKLIST
    public void insert_agc_entebagh_type_cheklist_LocalDB(AGC_Entebagh_Type_CHECKLIST_Item Insert_entebagh_type_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        // Entebagh_Type_ID is the key that entebagh rows refer to through their Entebagh_type
        // column.
        data.put("Entebagh_Type_ID", Insert_entebagh_type_ChekLisItem.Entebagh_Type_ID);
        data.put("Entebagh_Type_Name", Insert_entebagh_type_ChekLisItem.Entebagh_Type_Name);
        data.put("Entebagh_Type_State", Insert_entebagh_type_ChekLisItem.Entebagh_Type_State);
        data.put("Entebagh_Type_Creator", Insert_entebagh_type_ChekLisItem.Entebagh_Type_Creator);
        data.put("Entebagh_Type_CreateDate", Insert_entebagh_type_ChekLisItem.Entebagh_Type_CreateDate);
        data.put("Entebagh_Type_CreateTime", Insert_entebagh_type_ChekLisItem.Entebagh_Type_CreateTime);

        db.insert("AGC_Entebagh_Type_CHECKLIST", null, data);


    }

    public ArrayList<AGC_Entebagh_Type_CHECKLIST_Item> searchagc_entebagh_type_cheklist() {

        ArrayList<AGC_Entebagh_Type_CHECKLIST_Item> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM AGC_Entebagh_Type_CHECKLIST";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AGC_Entebagh_Type_CHECKLIST_Item item = new AGC_Entebagh_Type_CHECKLIST_Item();
                item.Entebagh_Type_ID = cursor.getInt(0);
                item.Entebagh_Type_Name = cursor.getString(1);
                item.Entebagh_Type_State = cursor.getInt(2);
                item.Entebagh_Type_Creator = cursor.getString(3);
                item.Entebagh_Type_CreateDate = cursor.getString(4);
                item.Entebagh_Type_CreateTime = cursor.getString(5);
                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;
    }

    //AGC_DETAILS_Entebagh_CHECKLIST
    public void insert_agc_details_entebagh_cheklist_LocalDB(List<entebagh_CheckList_Items> Insert_details_entebagh_ChekLisItem) {


        // One ContentValues object is reused across the loop. Each iteration puts the same eight
        // keys again, so no value carries over from the previous item. Each insert is its own
        // implicit transaction, so a failure part way through leaves the earlier rows stored.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();

        for (int i = 0; i < Insert_details_entebagh_ChekLisItem.size(); i++) {
            data.put("SiInfoControl", Insert_details_entebagh_ChekLisItem.get(i).SiInfoControler);
            data.put("Entebagh_ID", Insert_details_entebagh_ChekLisItem.get(i).Entebagh_ID);
            // Here the state column takes each item's Status_ChekList_Item_id. The single-item
            // overload below takes Entebagh_State instead.
            data.put("Entebagh_CHECKLIST_DeteailState", Insert_details_entebagh_ChekLisItem.get(i).Status_ChekList_Item_id);
            data.put("Entebagh_CHECKLIST_Deteail_Creator", Insert_details_entebagh_ChekLisItem.get(i).Entebagh_Creator);
            data.put("Entebagh_CHECKLIST_Deteail_CreateDate", Insert_details_entebagh_ChekLisItem.get(i).Entebagh_CreateDate);
            data.put("Entebagh_CHECKLIST_Deteail_CreatTime", Insert_details_entebagh_ChekLisItem.get(i).Entebagh_CreateTime);
            data.put("Entebagh_CHECKLIST_Comment", Insert_details_entebagh_ChekLisItem.get(i).Entebagh_CHECKLIST_Comment);
            // SendDB 0 makes each row visible to
            // selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB until upDate_SendDb marks
            // it sent.
            data.put("SendDB", 0);

            db.insert("AGC_DETAILS_Entebagh_CHECKLIST", null, data);
        }

    }

    public void insert_agc_details_entebagh_cheklist_LocalDB(entebagh_CheckList_Items Insert_details_entebagh_ChekLisItem) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();


        // Writes one detail row for one item, taking the state from Entebagh_State. SendDB is set
        // to 0 as in the list overload.
        data.put("SiInfoControl", Insert_details_entebagh_ChekLisItem.SiInfoControler);
        data.put("Entebagh_ID", Insert_details_entebagh_ChekLisItem.Entebagh_ID);
        data.put("Entebagh_CHECKLIST_DeteailState", Insert_details_entebagh_ChekLisItem.Entebagh_State);
        data.put("Entebagh_CHECKLIST_Deteail_Creator", Insert_details_entebagh_ChekLisItem.Entebagh_Creator);
        data.put("Entebagh_CHECKLIST_Deteail_CreateDate", Insert_details_entebagh_ChekLisItem.Entebagh_CreateDate);
        data.put("Entebagh_CHECKLIST_Deteail_CreatTime", Insert_details_entebagh_ChekLisItem.Entebagh_CreateTime);
        data.put("Entebagh_CHECKLIST_Comment", Insert_details_entebagh_ChekLisItem.Entebagh_CHECKLIST_Comment);
        data.put("SendDB", 0);

        db.insert("AGC_DETAILS_Entebagh_CHECKLIST", null, data);


    }

    public ArrayList<entebagh_CheckList_Items> Entebagh_Type_IDMethod(int Entebagh_Type_ID) {
        String selectQueryEntebagh;

        ArrayList<entebagh_CheckList_Items> items = new ArrayList<>();
        try {

            // The query has no filter, so every AGC_Entebagh_CHECKLIST row is returned with only
            // its id and name mapped.
            selectQueryEntebagh = "select * FROM AGC_Entebagh_CHECKLIST  ";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQueryEntebagh, null);

            Cursor cursorEntebagh = db.rawQuery(selectQueryEntebagh, null);
            if (cursorEntebagh.moveToFirst()) {
                do {
                    entebagh_CheckList_Items item = new entebagh_CheckList_Items();
                    item.Entebagh_ID = cursorEntebagh.getInt(0);
                    item.Entebagh_Name = cursorEntebagh.getString(1);
                    items.add(item);
                }
                while (cursorEntebagh.moveToNext());
            }
        } catch (SQLException mSQLException) {
            // Constraint and datatype errors are swallowed and the rows read so far are returned.
            // Any other SQLException is thrown on to the caller.
            if (mSQLException
                    instanceof SQLiteConstraintException || mSQLException instanceof SQLiteDatatypeMismatchException) {

            } else {

                throw mSQLException;
            }
        }
        return items;
    }

    /**
     * Returns the first column of the last row whose Entebagh_Type_ID equals the argument. That is
     * the argument itself when a row exists and 0 otherwise: for example, 3 with a matching row
     * returns 3, and 3 with no row returns 0.
     */
    public int select_Entebagh_CHECKLIST_Items_LocalDB_WithEntebaghTypeID(int Entebagh_Type_ID) {
        int Entebagh_type_ID = 0;
        String selectQuery;


        try {
            selectQuery = "select * FROM AGC_Entebagh_Type_CHECKLIST where Entebagh_Type_ID = '" + Entebagh_Type_ID + "' ";

            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    Entebagh_type_ID = (cursor.getInt(0));
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {
            if (mSQLException
                    instanceof SQLiteConstraintException || mSQLException instanceof SQLiteDatatypeMismatchException) {

            } else {

                throw mSQLException;
            }
        }


        return Entebagh_type_ID;
    }

    public ArrayList<AGC_Entebagh_CHECKLIST_Item> select_Entebagh_CHECKLIST_Items_LocalDB(int SiInfoControl, int Entebagh_type) {


        ArrayList<AGC_Entebagh_CHECKLIST_Item> items = new ArrayList<>();
        // Every active entebagh item of the given type is paired with the visit by the cross join.
        // The LEFT OUTER JOIN then attaches that visit's detail row if one exists, so items not
        // yet answered still appear, with NULL in the detail columns. The lines starting with --
        // are SQL comments that end at the newline, which is why each following condition starts
        // on a new line.
        String selectQuery = "SELECT        AGC_Entebagh_CHECKLIST.Entebagh_Name, AGC_Entebagh_Type_CHECKLIST.Entebagh_Type_ID, AGC_Entebagh_Type_CHECKLIST.Entebagh_Type_Name, \n" +
                " AGC_DETAILS_Entebagh_CHECKLIST.Entebagh_CHECKLIST_DeteailID, AGC_DETAILS_Entebagh_CHECKLIST.Entebagh_CHECKLIST_DeteailState, \n" +
                " AGC_INFO_CONTROL.SiInfoControl, AGC_Entebagh_CHECKLIST.Entebagh_ID, AGC_Entebagh_CHECKLIST.Entebagh_type\n" +
                "FROM            AGC_INFO_CONTROL CROSS JOIN\n" +
                " AGC_Entebagh_CHECKLIST INNER JOIN\n" +
                " AGC_Entebagh_Type_CHECKLIST ON AGC_Entebagh_CHECKLIST.Entebagh_type = AGC_Entebagh_Type_CHECKLIST.Entebagh_Type_ID LEFT OUTER JOIN\n" +
                " AGC_DETAILS_Entebagh_CHECKLIST ON AGC_INFO_CONTROL.SiInfoControl = AGC_DETAILS_Entebagh_CHECKLIST.SiInfoControl AND \n" +
                " AGC_DETAILS_Entebagh_CHECKLIST.Entebagh_ID = AGC_Entebagh_CHECKLIST.Entebagh_ID\n" +
                "WHERE        (AGC_INFO_CONTROL.SiInfoControl = '" + SiInfoControl + "')\n" +
                "--AND  AGC_INFO_CONTROL.CUAgencyCode = @AGENCYCODE\n" +
                "--and AGC_INFO_CONTROL.CuAidCode = @AIDPERCODE\n" +
                "and AGC_Entebagh_CHECKLIST.Entebagh_type = '" + Entebagh_type + "'\n" +
                "and AGC_Entebagh_CHECKLIST.Entebagh_State =1\n" +
                "ORDER BY AGC_Entebagh_CHECKLIST.Entebagh_Name, AGC_DETAILS_Entebagh_CHECKLIST.SiInfoControl DESC";


        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    AGC_Entebagh_CHECKLIST_Item item = new AGC_Entebagh_CHECKLIST_Item();
                    item.Entebagh_Name = cursor.getString(0);
                    // Column 4 is the detail state. For an item with no detail row for this visit
                    // it is NULL.
                    item.Entebagh_State = cursor.getInt(4);
                    item.Entebagh_ID = cursor.getInt(6);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {
        }
        return items;
    }


    //AGC_Entebagh_Type_CHECKLIST
    public ArrayList<entebagh_Type_CheckList_Items> select_Entebagh_Type_CHECKLIST_Items_LocalDB() {
        String selectQuery;

        ArrayList<entebagh_Type_CheckList_Items> items =
                new ArrayList<>();
        try {

            // Returns every type row as id and name, read by position from the first two columns.
            selectQuery = "select * FROM AGC_Entebagh_Type_CHECKLIST";


            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {


                    entebagh_Type_CheckList_Items item = new entebagh_Type_CheckList_Items();
                    item.Entebagh_Type_ID = cursor.getInt(0);
                    item.Entebagh_Type_Name = cursor.getString(1);


                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {
            if (mSQLException
                    instanceof SQLiteConstraintException || mSQLException instanceof SQLiteDatatypeMismatchException) {

            } else {

                throw mSQLException;
            }
        }
        return items;
    }


    /**
     * Builds the array of Entebagh_Type_Name values in cursor order, with the column found by
     * name. The array is sized exactly to the list, so an empty table gives a zero-length array.
     * getColumnIndexOrThrow throws when the column is absent.
     */
    public String[] getAllSpinnerContent() {
        String selectQuery = "select * FROM AGC_Entebagh_Type_CHECKLIST";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<String> spinnerContent = new ArrayList<String>();
        if (cursor.moveToFirst()) {
            do
            {
                String word = cursor.getString(cursor.getColumnIndexOrThrow("Entebagh_Type_Name"));
                spinnerContent.add(word);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        String allSpinner[] = new String[spinnerContent.size()];
        allSpinner = spinnerContent.toArray(allSpinner);
        return allSpinner;
    }

    public int
    last_insert_rowid() {
        int ID = 0;
        String rowID;
        try {
            // Takes MAX(SiInfoControl) rather than SQLite's own last-insert id. It equals the key
            // of the newest visit only when keys grow with each insert. For an empty table MAX
            // gives NULL.
            rowID = "SELECT MAX(SiInfoControl) from agc_info_control";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(rowID, null);
            cursor.moveToFirst();
            // moveToFirst is not checked because an aggregate query always yields exactly one row.
            ID = cursor.getInt(0);
            cursor.close();
        } catch (SQLException mSQLException) {
            mSQLException.toString();
        }
        return ID;
    }

    //نام کارگاه ها
    public ArrayList<Id_Value_Class>
    get_Agency_ChekList_LocalDB(String today, String SiCheckList_ID) {
        ArrayList<Id_Value_Class> items = new ArrayList<>();
        SetsiTarh(SiCheckList_ID);
        // Lists each distinct agency whose plan range contains today, both bounds inclusive, using
        // text comparison of the stored dates.
        String selectQuery = " select distinct agc_plan_full.AGENCYCODE, agc_plan_full.AGENCYNAME  FROM agc_plan_full where  (? BETWEEN TxStartDate and TxEndDate)";

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{today});

            if (cursor.moveToFirst()) {
                do {
                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    // The display text is the name, " _ ", then the code. For example, name X and
                    // code 12 give "X _ 12", while id stays "12".
                    item.value = cursor.getString(1) + " _ " + cursor.getString(0);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }

        } catch (SQLException mSQLException) {
        }
        return items;

    }

    // جست و جوی نام کارگاه
    public ArrayList<Id_Value_Class> select_Agency_ChekList_LocalDB(String onvan) {


        ArrayList<Id_Value_Class> items = new ArrayList<>();

        try {
            // The search text is matched against AGENCYCODE, not AGENCYNAME. Typing part of a code
            // finds the agency; typing part of a name does not.
            String selectQuery = "select distinct agc_plan_full.AGENCYCODE, agc_plan_full.AGENCYNAME  FROM agc_plan_full Where AGENCYCODE LIKE ?";

            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + onvan + "%"});

            if (cursor.moveToFirst()) {
                do {
                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    item.value = cursor.getString(1) + " _ " + cursor.getString(0);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return items;
    }


    public ArrayList<Id_Value_Class> get_mahaleEsteghrar_ChekList_LocalDB(String today, String AGENCYCODE) {
        ArrayList<Id_Value_Class> items = new ArrayList<>();
        // Without DISTINCT, a place that appears in several plan rows within the range is returned
        // once per row.
        String selectQuery = "select  SiMahal, TxMahalName FROM agc_plan_full where AGENCYCODE = ? and  (? BETWEEN TxStartDate and TxEndDate) ";


        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{AGENCYCODE, today});

            if (cursor.moveToFirst()) {
                do {
                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    item.value = cursor.getString(1);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {
        }

        return items;
    }


    public ArrayList<Id_Value_Class>
    get_emdadgaran_ChekList_LocalDB(int CuMahalCode, String AGENCYCODE) {
        ArrayList<Id_Value_Class> items = new ArrayList<>();

        // The place code is an int joined into the SQL text, and the agency code is bound. Only
        // the first aid code/name pair of each matching plan row is returned.
        String selectQuery = "select AIDPERCODE1, AIDPERNAME1 FROM agc_plan_full where (SiMahal = " + CuMahalCode + " and agc_plan_full.AGENCYCODE = ?)";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{AGENCYCODE});

            if (cursor.moveToFirst()) {
                do {
                    Id_Value_Class item = new Id_Value_Class();
                    item.id = cursor.getString(0);
                    item.value = cursor.getString(1);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {
        }
        return items;
    }

    public ArrayList<shakhes_ChekLisItem>
    serche_Shakhes_CheckList_LocalDB(int SiInfoControl) {

        ArrayList<shakhes_ChekLisItem> items = new ArrayList<>();

        // Lists the active shakhes rows linked with status 1 to the visit's checklist. The LEFT
        // OUTER JOIN adds the visit's own score, aliased NE_Bazresmtiaz, where an AGC_INFO_SHAKHES
        // row with Nstatus 1 exists, so unscored rows still appear with NULL there. SiInfoControl
        // is joined into the text in quotes.
        String selectQuery = "SELECT distinct AGC_CHECKLIST_SHAKHES.SiShakhes, Agc_CheckList_Vw.TxCheckListName, AGC_SHAKHES.TxShakhesName," +
                " AGC_SHAKHES.NEmtiaz,AGC_INFO_SHAKHES.NEmtiaz AS NE_Bazresmtiaz FROM Agc_CheckList_Vw INNER JOIN AGC_INFO_CONTROL ON Agc_CheckList_Vw.SiChekList = AGC_INFO_CONTROL.SiCheckList INNER JOIN AGC_CHECKLIST_SHAKHES ON Agc_CheckList_Vw.SiChekList = AGC_CHECKLIST_SHAKHES.SiCheckList INNER JOIN AGC_SHAKHES ON AGC_CHECKLIST_SHAKHES.SiShakhes = AGC_SHAKHES.SiShakhes AND AGC_CHECKLIST_SHAKHES.status = 1 LEFT OUTER JOIN AGC_INFO_SHAKHES ON AGC_SHAKHES.SiShakhes = AGC_INFO_SHAKHES.SiShakhes AND AGC_INFO_CONTROL.SiInfoControl = AGC_INFO_SHAKHES.SiInfoControler AND AGC_INFO_SHAKHES.Nstatus = 1 where (AGC_INFO_CONTROL.SiInfoControl = '" + SiInfoControl + "') and AGC_SHAKHES.NActive = 1";

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    shakhes_ChekLisItem item = new shakhes_ChekLisItem();
                    // Column 1, the checklist name, is selected but not copied. The fields come
                    // from columns 0, 2, 3 and 4.
                    item.SiShakhes = cursor.getInt(0);
                    item.TxShakhesName = cursor.getString(2);
                    item.NEmtiaz = cursor.getInt(3);
                    item.NE_Bazresmtiaz = cursor.getInt(4);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {

        }
        return items;
    }

    public ArrayList<part_CheckListItem>
    serche_Part_CheckList_LocalDB(int SiInfoControl) {

        ArrayList<part_CheckListItem> items = new ArrayList<>();

        // Lists the parts linked to the visit's checklist whose Part_Car_State is 1, ordered by
        // car and then part name. Both LEFT JOINs keep only detail rows whose status id is 1, so a
        // part gets a status name only when this visit marked it with id 1. All other parts carry
        // NULL in columns 7 and 8.
        String selectQuery = "SELECT AGC_Part_Car_CHEKLIST.Part_Car_Id ,AGC_PART_CHEKLIST.Part_Name, " +
                "AGC_Part_Car_CHEKLIST.CarID as Car_Id, AGC_CAR_CHEKLIST.Car_Name," +
                " AGC_INFO_CONTROL.CUAgencyCode, AGC_INFO_CONTROL.SiAIDPERCODE1," +
                "AGC_INFO_CONTROL.TxDate, AGC_SAMPLEPARTS_STATUS_CHEKLIST.Sampleparts_Status_Name," +
                "AGC_SAMPLEPARTS_STATUS_CHEKLIST.Sampleparts_Status_id," +
                "AGC_PART_CHEKLIST.Part_State,AGC_Part_Car_CHEKLIST.Part_Car_State " +
                "FROM AGC_INFO_CONTROL INNER JOIN " +
                "AGC_Part_Car_CHEKLIST ON AGC_INFO_CONTROL.SiCheckList = AGC_Part_Car_CHEKLIST.SiCheckList INNER JOIN " +
                "AGC_CAR_CHEKLIST ON AGC_Part_Car_CHEKLIST.CarID = AGC_CAR_CHEKLIST.Car_Id INNER JOIN " +
                "AGC_PART_CHEKLIST ON AGC_Part_Car_CHEKLIST.PartID = AGC_PART_CHEKLIST.Part_Id left join AGC_DETAILS_SAMPLEPARTS_CHEKLIST on AGC_INFO_CONTROL.SiInfoControl = AGC_DETAILS_SAMPLEPARTS_CHEKLIST.SiInfoControl AND " +
                "AGC_Part_Car_CHEKLIST.Part_Car_Id = AGC_DETAILS_SAMPLEPARTS_CHEKLIST.Part_Car_Id and " +
                "AGC_DETAILS_SAMPLEPARTS_CHEKLIST.Sampleparts_Status_id  = 1 " +
                "left join " +
                "AGC_SAMPLEPARTS_STATUS_CHEKLIST on AGC_DETAILS_SAMPLEPARTS_CHEKLIST.Sampleparts_Status_id = AGC_SAMPLEPARTS_STATUS_CHEKLIST.Sampleparts_Status_id where " +
                "AGC_INFO_CONTROL.SiInfoControl = '" + SiInfoControl + "'" +
                "  AND " +
                "AGC_Part_Car_CHEKLIST.Part_Car_State = 1 " +
                "order by AGC_Part_Car_CHEKLIST.CarID ,AGC_PART_CHEKLIST.Part_Name ";


        try {
            SQLiteDatabase db = this.getWritableDatabase();

            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    part_CheckListItem item = new part_CheckListItem();

                    item.Part_Car_Id = cursor.getInt(0);
                    item.Part_Name = cursor.getString(1);
                    item.Car_Id = cursor.getInt(2);
                    item.Car_Name = cursor.getString(3);
                    item.CUAgencyCode = cursor.getInt(4);
                    item.Sampleparts_Status_Name = cursor.getString(7);
                    item.Sampleparts_Status_id = cursor.getInt(8);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {

        }
        return items;
    }


    //AGC_Status_ChekList

    public ArrayList<Part_Status_ChekList_Items> select_Part_Status_ChekList_Items_LocalDB() {
        String selectQuery;

        ArrayList<Part_Status_ChekList_Items> items =
                new ArrayList<>();
        try {

            // Reads every status row as id and name by position. The same table backs the tools
            // status list below.
            selectQuery = "select * FROM AGC_SAMPLEPARTS_STATUS_CHEKLIST";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Part_Status_ChekList_Items item = new Part_Status_ChekList_Items();
                    item.Status_ChekList_Item_id = cursor.getInt(0);
                    item.Status_ChekList_Item_value = cursor.getString(1);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {

            // Constraint and datatype errors are swallowed and the partial list is returned. Other
            // SQL errors are thrown on.
            if (mSQLException
                    instanceof SQLiteConstraintException || mSQLException instanceof SQLiteDatatypeMismatchException) {

            } else {

                throw mSQLException;
            }
        }
        return items;
    }

    public void insertDETAILS_SAMPLEPARTS_CHEKLIST_INLOCALDB(List<Part_Status_ChekList_Items> InsertPartChekListItem) {

        // Writes one detail row per item, reusing one ContentValues object. All seven keys are put
        // again on each pass, so nothing leaks between items. Each insert runs on its own; a -1
        // return for a failed row is not checked.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        for (int i = 0; i < InsertPartChekListItem.size(); i++) {

            data.put("SiInfoControl", InsertPartChekListItem.get(i).SiInfoControler);
            data.put("Part_Car_Id", InsertPartChekListItem.get(i).Part_Car_Id);
            // The chosen status id goes into Sampleparts_Status_id. SumScore_ChekList_method
            // counts rows with id 1 as sound parts.
            data.put("Sampleparts_Status_id", InsertPartChekListItem.get(i).Status_ChekList_Item_id);
            data.put("Sampleparts_Status", InsertPartChekListItem.get(i).Sampleparts_Status);
            data.put("CreateDate", InsertPartChekListItem.get(i).CreateDate);
            data.put("CreateTime", InsertPartChekListItem.get(i).CreateTime);
            data.put("CreateRegister", InsertPartChekListItem.get(i).CreateRegister);
            data.put("SendDB", 0);
            db.insert("AGC_DETAILS_SAMPLEPARTS_CHEKLIST", null, data);
        }

    }

    public ArrayList<abzar_CheckListItem>
    serche_ABZAR_CheckList_LocalDB(int SiInfoControl) {

        ArrayList<abzar_CheckListItem> items = new ArrayList<>();

        // Lists every tool linked to the visit's checklist, ordered by tool name. The LEFT JOINs
        // attach a status only where this visit stored a detail row with SAMPLEABZAR_Status_id 1,
        // so the other tools carry NULL in columns 9 and 10.
        String selectQuery = "SELECT AGC_ABZARALATE_CHEKLIST_.AbzaralatCheklist_Id as Abzar_Id, AGC_ABZARALATE_CHEKLIST_.AbzaralatCheklist_Name Abzar_Name," +
                " AGC_INFO_CONTROL.SiInfoControl ,AGC_INFO_CONTROL.CUAgencyCode,AGC_INFO_CONTROL.CuAidCode, AGC_ABZARALATE_CHEKLIST_.AbzaralatCheklist_State," +
                " AGC_ABZARALATE_CHEKLIST_.AbzaralatCheklist_Creator, AGC_ABZARALATE_CHEKLIST_.AbzaralatCheklist_CreateDate CreateDate," +
                " AGC_ABZARALATE_CHEKLIST_.AbzaralatCheklist_CreateTime CreateTime," +
                " AGC_SAMPLEPARTS_STATUS_CHEKLIST.Sampleparts_Status_Name as SampleAbzar_Status_Name" +
                ",AGC_SAMPLEPARTS_STATUS_CHEKLIST.Sampleparts_Status_id FROM " +
                "AGC_INFO_CONTROL INNER JOIN" +
                " AGC_ABZAR_CHEKLIST ON AGC_INFO_CONTROL.SiCheckList = AGC_ABZAR_CHEKLIST.SiCheckList INNER JOIN " +
                "AGC_ABZARALATE_CHEKLIST_ ON AGC_ABZAR_CHEKLIST.AbzaralatCheklist_Id = AGC_ABZARALATE_CHEKLIST_.AbzaralatCheklist_Id LEFT" +
                "  JOIN AGC_DETAILS_SAMPLEABZAR_CHEKLIST ON AGC_INFO_CONTROL.SiInfoControl = AGC_DETAILS_SAMPLEABZAR_CHEKLIST.SiInfoControl and " +
                "AGC_DETAILS_SAMPLEABZAR_CHEKLIST.SAMPLEABZAR_Status_id = 1  AND AGC_ABZARALATE_CHEKLIST_.AbzaralatCheklist_Id = AGC_DETAILS_SAMPLEABZAR_CHEKLIST.Abzar_Id LEFT OUTER JOIN " +
                "AGC_SAMPLEPARTS_STATUS_CHEKLIST ON AGC_DETAILS_SAMPLEABZAR_CHEKLIST.SAMPLEABZAR_Status_id = AGC_SAMPLEPARTS_STATUS_CHEKLIST.Sampleparts_Status_id " +
                "where AGC_INFO_CONTROL.SiInfoControl = '" + SiInfoControl + "' order by " +
                " AGC_ABZARALATE_CHEKLIST_.AbzaralatCheklist_Name";

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    abzar_CheckListItem item = new abzar_CheckListItem();

                    item.Abzar_Id = cursor.getInt(0);
                    item.AbzaralatCheklist_Name = cursor.getString(1);
                    item.CUAgencyCode = cursor.getInt(3);
                    item.SampleAbzar_Status_Name = cursor.getString(9);
                    item.SampleAbzar_Status_id = cursor.getInt(10);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();

        }
        return items;
    }


    //AGC_Status_ChekList_Items_abzar

    public ArrayList<abzar_Status_CheckList_Items> select_Abzar_Status_ChekList_Items_LocalDB() {
        String selectQuery;

        ArrayList<abzar_Status_CheckList_Items> items =
                new ArrayList<>();
        try {

            // Reads the shared status table, the same one the parts status list uses, so parts and
            // tools offer the same choices.
            selectQuery = "select * FROM AGC_SAMPLEPARTS_STATUS_CHEKLIST";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    abzar_Status_CheckList_Items item = new abzar_Status_CheckList_Items();
                    item.Status_ChekList_Item_id = cursor.getInt(0);
                    item.Status_ChekList_Item_value = cursor.getString(1);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {

            if (mSQLException
                    instanceof SQLiteConstraintException || mSQLException instanceof SQLiteDatatypeMismatchException) {

            } else {

                throw mSQLException;
            }
        }
        return items;
    }

    public void insertDETAILS_SAMPLEABZAR_CHEKLIST_INLOCALDB(List<abzar_Status_CheckList_Items> InsertAbzarChekListItem) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        // One ContentValues is reused per item, with every key put again each pass.
        for (int i = 0; i < InsertAbzarChekListItem.size(); i++) {

            data.put("SiInfoControl", InsertAbzarChekListItem.get(i).SiInfoControler);
            data.put("Abzar_Id", InsertAbzarChekListItem.get(i).Abzar_Id);
            data.put("SAMPLEABZAR_Status_id", InsertAbzarChekListItem.get(i).Status_ChekList_Item_id);
            // SAMPLEABZAR_Status is always written as 1 here. SumScore_ChekList_method counts
            // every tool detail row regardless of this column.
            data.put("SAMPLEABZAR_Status", 1);
            data.put("CreateDate", InsertAbzarChekListItem.get(i).CreateDate);
            data.put("CreateTime", InsertAbzarChekListItem.get(i).CreateTime);
            data.put("CreateRegister", InsertAbzarChekListItem.get(i).CreateRegister);
            data.put("SendDB", 0);
            db.insert("AGC_DETAILS_SAMPLEABZAR_CHEKLIST", null, data);
        }

    }

    //delete agc_plan_full
    public void deleteagc_plan_full() {

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            // Empties agc_plan_full completely. Plan data is reloaded by calling this before
            // insert_AGC_Plan_Full, otherwise rows would pile up.
            db.delete("agc_plan_full",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("agc_plan_full table is empty");
        }
    }

    //delete checklist
    public void deleteagc_checklist() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            // Deletes every row. The printed text is fixed and does not reflect the actual cause
            // of an error.
            db.delete("agc_checklist",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("agc_checklist table is empty");
        }


    }

    //delete Agc_CheckList_Vw
    public void deleteAgc_CheckList_Vw() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("Agc_CheckList_Vw",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("Agc_CheckList_Vw table is empty");
        }


    }

    //delete agc_shakhes
    public void deleteagc_shakhes() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("agc_shakhes",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("agc_shakhes table is empty");
        }


    }
    // delete AGC_VarBazres_CheckList
    public void deleteAGC_VarBazres_CheckList() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            // Removes every row, which leaves select_VarBazres_CheckList_LocalDB with nothing to
            // return until the rows are inserted again.
            db.delete("AGC_VarBazres_CheckList",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("AGC_VarBazres_CheckList table is empty");
        }


    }

    //delete Checklist_With_AgencyCode_SiMahal_Vw
    public void deleteChecklist_With_AgencyCode_SiMahal_Vw() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("Checklist_With_AgencyCode_SiMahal_Vw",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("Checklist_With_AgencyCode_SiMahal_Vw table is empty");
        }


    }

    // delete AGC_CHECKLIST_SHAKHES
    public void deleteAGC_CHECKLIST_SHAKHES() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("AGC_CHECKLIST_SHAKHES",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("AGC_CHECKLIST_SHAKHES table is empty");
        }


    }

    // delete AGC_PART_CHEKLIST
    public void deleteAGC_PART_CHEKLIST() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("AGC_PART_CHEKLIST",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("AGC_PART_CHEKLIST table is empty");
        }


    }

    // delete AGC_CheckList_Shift_Khodro
    public void deleteAGC_CheckList_Shift_Khodro() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            // Removes every link between checklists and shifts, which empties
            // search_Moshakhatate_Emdadgar_Map_ChekList until the rows are reloaded.
            db.delete("AGC_CheckList_Shift_Khodro",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("AGC_CheckList_Shift_Khodro table is empty");
        }


    }


    //delete
    public void deleteAGC_Part_Car_CHEKLIST() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("AGC_Part_Car_CHEKLIST",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("AGC_Part_Car_CHEKLIST table is empty");
        }


    }

    //delete
    public void deleteAGC_CAR_CHEKLIST() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("AGC_CAR_CHEKLIST",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("AGC_CAR_CHEKLIST table is empty");
        }


    }

    //delete
    public void deleteagc_abzar_cheklist() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("agc_abzar_cheklist",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("agc_abzar_cheklist table is empty");
        }


    }

    //delete
    public void deleteagc_abzaralate_cheklist_() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("agc_abzaralate_cheklist_",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("agc_abzaralate_cheklist_ table is empty");
        }


    }

    //delete
    public void deleteAGC_SAMPLEPARTS_STATUS_CHEKLIST() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            // Clears the status table shared by parts and tools, so both status lists come back
            // empty until it is reloaded.
            db.delete("AGC_SAMPLEPARTS_STATUS_CHEKLIST",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("AGC_SAMPLEPARTS_STATUS_CHEKLIST table is empty");
        }


    }


    //delete
    public void deleteagc_absenteeism_checklist() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("agc_absenteeism_checklist",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("agc_absenteeism_checklist table is empty");
        }


    }

    //delete
    public void deleteAGC_Entebagh_CHECKLIST() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            db.delete("AGC_Entebagh_CHECKLIST",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("AGC_Entebagh_CHECKLIST table is empty");
        }


    }

    //delete
    public void deleteAGC_Entebagh_Type_CHECKLIST() {

        SQLiteDatabase db = getWritableDatabase();


        try {

            // Deletes every row with a null where clause. The catch only prints a fixed message.
            db.delete("AGC_Entebagh_Type_CHECKLIST",
                    null,
                    null);


        } catch (Exception e) {
            System.out.println("AGC_Entebagh_Type_CHECKLIST table is empty");
        }


    }


    //count
    public JSONObject count_CheckList_NoSend_Server() {
        // Returns a JSON object with "count" and "count_Message". When unsent visit rows exist,
        // count is their number: three unsent rows give 3 with the first message. Otherwise, and
        // on any error, count is -1 with the second message.
        String Selectcount;
        JSONObject jsonObject_Resulat_Count_And_TopOneagc_info_control =
                new JSONObject();

        new JSONObject();
// agc_info_control
        Selectcount = "select count(SiInfoControl) from agc_info_control where SendDB = 0";


        try {

            // Only agc_info_control is counted. Unsent detail rows whose visit row is already
            // marked sent are not reflected here.
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(Selectcount, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            jsonObject_Resulat_Count_And_TopOneagc_info_control.put("count", count);
            if (count > 0) {
                jsonObject_Resulat_Count_And_TopOneagc_info_control.put("count_Message", "یک رکورد جدیدی وجود دارد");
                jsonObject_Resulat_Count_And_TopOneagc_info_control.put("count", count);
            } else {
                jsonObject_Resulat_Count_And_TopOneagc_info_control.put("count_Message", "هیچ رکورد جدیدی وجود ندارد");
                jsonObject_Resulat_Count_And_TopOneagc_info_control.put("count", -1);
            }


        } catch (Exception er) {
            try {
                jsonObject_Resulat_Count_And_TopOneagc_info_control.put("count_Message", "هیچ رکورد جدیدی وجود ندارد");
                jsonObject_Resulat_Count_And_TopOneagc_info_control.put("count", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            er.printStackTrace();

        }
        return jsonObject_Resulat_Count_And_TopOneagc_info_control;

    }


    //getagc_info_control_No_send_for_Server
    public ArrayList<shakhes_ChekLisItem> select_NoSendrecords_ToServer_agc_info_control
    (String startDate, String endDate) {


        ArrayList<shakhes_ChekLisItem> items = new ArrayList<shakhes_ChekLisItem>();

        // Lists visits whose txdate lies inclusively between the two bounds, with the SendDB flag
        // of the visit and of each kind of detail. The LEFT OUTER JOINs multiply rows per detail
        // row, and DISTINCT keeps one row per distinct combination of selected values. A visit can
        // therefore appear more than once when its details differ in SendDB.
        String selectQuery = "SELECT distinct AGC_INFO_CONTROL.SiInfoControl, AGC_INFO_CONTROL.CUAgencyCode, AGC_INFO_CONTROL.CuAidCode, AGC_INFO_CONTROL.TxDate, \n" +
                "AGC_INFO_CONTROL.TxTime, AGC_INFO_CONTROL.TxComment, AGC_INFO_CONTROL.CuPersonCode AS SiCheckList, AGC_INFO_CONTROL.NStatus, \n" +
                "AGC_INFO_CONTROL.SiMahalAgency, AGC_INFO_CONTROL.CuAidCode2, AGC_INFO_CONTROL.NBazdid, AGC_INFO_CONTROL.TXVirtualName1, \n" +
                "AGC_INFO_CONTROL.TXVirtualName2, AGC_INFO_CONTROL.SiAIDPERCODE1, AGC_INFO_CONTROL.SiAIDPERCODE2, AGC_INFO_CONTROL.SiAIDPERCODE3, \n" +
                "AGC_INFO_CONTROL.SiAIDPERCODE4, AGC_INFO_CONTROL.DsStatus, AGC_INFO_CONTROL.Ghibat_Fiziki, AGC_INFO_CONTROL.siplaning, \n" +
                "AGC_INFO_CONTROL.Description, AGC_INFO_CONTROL.Score_ChekList, AGC_INFO_CONTROL.Score_ChekListPart, AGC_INFO_CONTROL.Score_Abzar, \n" +
                "AGC_INFO_CONTROL.Final_Approval, AGC_CHECKLIST.TxCheckListName\n" +
                ",AGC_INFO_CONTROL.SendDB as AGC_INFO_CONTROL_SendDB\n" +
                ",AGC_INFO_SHAKHES.SendDB as AGC_INFO_SHAKHES_SendDB\n" +
                ",AGC_DETAILS_SAMPLEPARTS_CHEKLIST.SendDB as AGC_DETAILS_SAMPLEPARTS_CHEKLIST_SendDB\n" +
                ",AGC_DETAILS_SAMPLEABZAR_CHEKLIST.SendDB as AGC_DETAILS_SAMPLEABZAR_CHEKLIST_SendDB\n" +
                ",AGC_DETAILS_Entebagh_CHECKLIST.SendDB as AGC_DETAILS_Entebagh_CHECKLIST_SendDB\n" +
                "FROM  AGC_INFO_CONTROL AS AGC_INFO_CONTROL INNER JOIN\n" +
                "AGC_CHECKLIST ON AGC_INFO_CONTROL.SiCheckList = AGC_CHECKLIST.SiCheckList LEFT OUTER JOIN\n" +
                "AGC_INFO_SHAKHES ON AGC_INFO_CONTROL.SiInfoControl = AGC_INFO_SHAKHES.SiInfoControler LEFT OUTER JOIN\n" +
                "AGC_DETAILS_Entebagh_CHECKLIST ON AGC_INFO_CONTROL.SiInfoControl = AGC_DETAILS_Entebagh_CHECKLIST.SiInfoControl LEFT OUTER JOIN\n" +
                "AGC_DETAILS_SAMPLEABZAR_CHEKLIST ON AGC_INFO_CONTROL.SiInfoControl = AGC_DETAILS_SAMPLEABZAR_CHEKLIST.SiInfoControl LEFT OUTER JOIN\n" +
                "AGC_DETAILS_SAMPLEPARTS_CHEKLIST ON AGC_INFO_CONTROL.SiInfoControl = AGC_DETAILS_SAMPLEPARTS_CHEKLIST.SiInfoControl " +
                "where AGC_INFO_CONTROL.txdate between ? and  ?";
        jsonArray = new JSONArray();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{startDate, endDate});

            if (cursor.moveToFirst()) {
                do {

                    try {

                        shakhes_ChekLisItem item = new shakhes_ChekLisItem();
                        item.SiInfoControl = cursor.getString(0);
                        item.CUAgencyCode = cursor.getString(1);
                        // Column 6 is CuPersonCode under the alias SiCheckList, and column 25 is
                        // TxCheckListName, which lands in the item's SiCheckList field.
                        item.TxDate = cursor.getString(3);
                        item.CuPersonCode = cursor.getString(6);
                        item.SiCheckList = cursor.getString(25);
                        // Columns 26 to 30 hold the five SendDB flags. A NULL flag, for a visit
                        // with no rows of that detail kind, is read as an int.
                        item.AGC_INFO_CONTROL_SendDB = cursor.getInt(26);
                        item.AGC_INFO_SHAKHES_SendDB = cursor.getInt(27);
                        item.AGC_DETAILS_SAMPLEPARTS_CHEKLIST_SendDB = cursor.getInt(28);
                        item.AGC_DETAILS_SAMPLEABZAR_CHEKLIST_SendDB = cursor.getInt(29);
                        item.AGC_DETAILS_Entebagh_CHECKLIST_SendDB = cursor.getInt(30);

                        // An exception while mapping a row drops just that row; the loop goes on
                        // with the next one.
                        items.add(item);

                    } catch (Exception d) {

                    }
                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }


    //selectTopOneagc_info_control For Main DB InLocalDB

    public static int  resualt_Serche_Id_selectTopOne_agc_info_control = 0;
    /**
     * These codes are static, so every handler instance shares them and they keep their last value
     * between calls. Each reader sets its code to 1 once a row is mapped, or to its own code when
     * nothing is found: 400 for the visit row, 401 for shakhes, 402 for parts, 403 for tools and
     * 404 for entebagh.
     */
    public static int  resualt_Serche_Id_INFO_SHAKHES = 0;
    public static int  resualt_Serche_Id_DETAILS_SAMPLEPARTS = 0;
    /**
     * Set by both visit readers to the SiInfoControl of the row they last read. Later steps can
     * read it from here without a handler instance.
     */
    public static String SiInfoControler;
    public static int  resualt_Serche_Id_DETAILS_SAMPLEABZAR = 0;
    public static int  resualt_Serche_Id_DETAILS_Entebagh = 0;
    /**
     * Copied from column 19 of the visit row each time a visit reader maps a row.
     */
    public static int Ghibat_Fiziki = 0;

    public int
    selectOne_agc_info_control_InLocalDB_FOR_MainDB(String SiInfoControl) {

        // Selects the listed columns of the single visit with the given key, and only if its
        // SendDB is still 0. A visit already marked sent gives the 400 result.
        String selectQuery =
                "select " +
                        "SiInfoControl,CUAgencyCode,CuAidCode,TxDate,TxTime,TxComment,CuPersonCode,SiCheckList,NStatus,SiMahalAgency,CuAidCode2,NBazdid," +
                        "TXVirtualName1,TXVirtualName2,SiAIDPERCODE1,SiAIDPERCODE2,SiAIDPERCODE3,SiAIDPERCODE4,DsStatus,Ghibat_Fiziki,siplaning,Description," +
                        "Score_ChekList,Score_ChekListPart,Score_Abzar,Final_Approval,Lat,Lang from agc_info_control where SendDB = 0  and SiInfoControl = ? ";


        jsonArray = new JSONArray();
        JSONObject info_controlObj = new JSONObject();

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SiInfoControl});

            JSONObject objJson = new JSONObject();
            if (cursor.moveToFirst()) {
                do {

                    try {
                        // Slashes become dashes in TxDate and DsStatus before upload. For example
                        // "a/b/c" becomes "a-b-c". Both columns must be non-null for replace to
                        // run.
                        String TxDate = cursor.getString(3).replace("/", "-");
                        String DsStatus = cursor.getString(18).replace("/", "-");
                        SiInfoControler = cursor.getString(0);
                        objJson.put("SiInfoControl", cursor.getString(0));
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

                        // Setting 1 here, inside the row loop, means the result code reflects
                        // success only once a row has been mapped without a JSONException.
                        info_controlObj.put("resualt_Serche_Id", 1);
                        resualt_Serche_Id_selectTopOne_agc_info_control = 1;
                        Ghibat_Fiziki = cursor.getInt(19);

                        jsonArray.put(objJson);
                    } catch (JSONException e) {

                    }
                } while (cursor.moveToNext());
                // The wrapper looks like {"resualt_Serche_Id":1,"agc_info_control":[row]} and is
                // appended to js_inofoControl. In the else branch a wrapper with only the code 400
                // is appended.
                info_controlObj.put("agc_info_control", jsonArray);
                js_inofoControl.put(info_controlObj);
                String jsonQuizObj = info_controlObj.toString();
            } else {
                info_controlObj.put("resualt_Serche_Id", 400);
                js_inofoControl.put(info_controlObj);
                resualt_Serche_Id_selectTopOne_agc_info_control = 400;
            }
        } catch (SQLException mSQLException) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resualt_Serche_Id_selectTopOne_agc_info_control;
    }


    //selectTopOneagc_info_control For Main DB InLocalDB

    public int
    selectTopOneagc_info_control_InLocalDB_FOR_MainDB() {

        // The inner joins mean a visit qualifies only if it has at least one row in each of
        // AGC_INFO_SHAKHES and the three detail tables. It is then chosen when any of those five
        // tables still has SendDB 0. There is no ORDER BY, so which qualifying visit LIMIT 1
        // returns is not fixed by the query.
        String selectQuery = "select distinct AGC_INFO_CONTROL.SiInfoControl,AGC_INFO_CONTROL.CUAgencyCode,AGC_INFO_CONTROL.CuAidCode,TxDate,AGC_INFO_CONTROL.TxTime,\n" +
                "AGC_INFO_CONTROL.TxComment,AGC_INFO_CONTROL.CuPersonCode, \n" +
                "AGC_INFO_CONTROL.SiCheckList,AGC_INFO_CONTROL.NStatus,AGC_INFO_CONTROL.SiMahalAgency,AGC_INFO_CONTROL.CuAidCode2,AGC_INFO_CONTROL.NBazdid,\n" +
                "AGC_INFO_CONTROL.TXVirtualName1,AGC_INFO_CONTROL.TXVirtualName2,AGC_INFO_CONTROL.SiAIDPERCODE1, \n" +
                "AGC_INFO_CONTROL.SiAIDPERCODE2,AGC_INFO_CONTROL.SiAIDPERCODE3,AGC_INFO_CONTROL.SiAIDPERCODE4,AGC_INFO_CONTROL.DsStatus,AGC_INFO_CONTROL.Ghibat_Fiziki,\n" +
                "AGC_INFO_CONTROL.siplaning,AGC_INFO_CONTROL.Description,Score_ChekList, \n" +
                "AGC_INFO_CONTROL.Score_ChekListPart,AGC_INFO_CONTROL.Score_Abzar,AGC_INFO_CONTROL.Final_Approval,AGC_INFO_SHAKHES.SendDB,AGC_INFO_CONTROL.Lat,AGC_INFO_CONTROL.Lang\n" +
                "from AGC_INFO_CONTROL inner JOIN\n" +
                "AGC_INFO_SHAKHES ON AGC_INFO_CONTROL.SiInfoControl = AGC_INFO_SHAKHES.SiInfoControler inner JOIN\n" +
                "AGC_DETAILS_Entebagh_CHECKLIST ON AGC_INFO_CONTROL.SiInfoControl = AGC_DETAILS_Entebagh_CHECKLIST.SiInfoControl inner JOIN\n" +
                "AGC_DETAILS_SAMPLEABZAR_CHEKLIST ON AGC_INFO_CONTROL.SiInfoControl = AGC_DETAILS_SAMPLEABZAR_CHEKLIST.SiInfoControl inner JOIN\n" +
                "AGC_DETAILS_SAMPLEPARTS_CHEKLIST ON AGC_INFO_CONTROL.SiInfoControl = AGC_DETAILS_SAMPLEPARTS_CHEKLIST.SiInfoControl  \n" +
                "where (AGC_INFO_CONTROL.SendDB = 0 \n" +
                "OR  AGC_INFO_SHAKHES.SendDB = 0  \n" +
                "OR  AGC_DETAILS_SAMPLEPARTS_CHEKLIST.SendDB = 0  \n" +
                "OR  AGC_DETAILS_SAMPLEABZAR_CHEKLIST.SendDB = 0 \n" +
                "OR  AGC_DETAILS_Entebagh_CHECKLIST.SendDB = 0 )\n" +
                "LIMIT 1  ";

        jsonArray = new JSONArray();
        JSONObject info_controlObj = new JSONObject();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            JSONObject objJson = new JSONObject();
            if (cursor.moveToFirst()) {
                do {

                    try {
                        String TxDate = cursor.getString(3).replace("/", "-");
                        String DsStatus = cursor.getString(18).replace("/", "-");

                        SiInfoControler = cursor.getString(0);
                        objJson.put("SiInfoControl", cursor.getString(0));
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
                        // Column 26 is AGC_INFO_SHAKHES.SendDB; the position follows it.
                        objJson.put("Lat", cursor.getString(27));
                        objJson.put("Lang", cursor.getString(28));

                        info_controlObj.put("resualt_Serche_Id", 1);
                        resualt_Serche_Id_selectTopOne_agc_info_control = 1;
                        Ghibat_Fiziki = cursor.getInt(19);

                        jsonArray.put(objJson);
                    } catch (JSONException e) {

                    }
                } while (cursor.moveToNext());
                info_controlObj.put("agc_info_control", jsonArray);
                // Unlike selectOne_agc_info_control_InLocalDB_FOR_MainDB, only a found row adds a
                // wrapper to js. The 400 wrapper built in the else branch is not appended
                // anywhere.
                js.put(info_controlObj);
                String jsonQuizObj = info_controlObj.toString();
            } else {
                info_controlObj.put("resualt_Serche_Id", 400);
                resualt_Serche_Id_selectTopOne_agc_info_control = 400;
            }
        } catch (SQLException mSQLException) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resualt_Serche_Id_selectTopOne_agc_info_control;
    }




    //AFTER SEND MainDB success DB local sendDB to 1
    //update checklist
    public void upDate_SendDb(String tabel, String SiInfoControler_LocalDb) {

        // Marks as sent the rows of the named table that belong to one visit and still have SendDB
        // 0. Rows already at 1 are left as they are. The table name is a parameter, so the table
        // must have SiInfoControl and SendDB columns.
        SQLiteDatabase db = getWritableDatabase();


        try {
            String f = "SiInfoControl = ? and SendDB = 0";

            ContentValues cv = new ContentValues();

            cv.put("SendDB", 1);
            db.update(
                    tabel,
                    cv,
                    f,
                    new String[]{SiInfoControler_LocalDb});


        } catch (Exception e) {
            System.out.println("CheckList table is empty");

        }


    }
    //AFTER SEND MainDB success DB local sendDB to 1
    //update checklist
    public void upDate_SendDb_SiShakhes(String tabel, String SiInfoControler_LocalDb) {

        SQLiteDatabase db = getWritableDatabase();


        try {
            // Same as upDate_SendDb, but for tables whose visit key column is SiInfoControler,
            // such as AGC_INFO_SHAKHES.
            String f = "SiInfoControler = ? and SendDB = 0";

            ContentValues cv = new ContentValues();

            cv.put("SendDB", 1);
            db.update(tabel,
                    cv,
                    f,
                    new String[]{SiInfoControler_LocalDb});


        } catch (Exception e) {
            System.out.println("CheckList table is empty");

        }


    }

    //agc_info_shakhes
    public JSONObject selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB() {

        // Reads the score rows of the visit whose local key is in
        // Temp.SiInfoControler_local_Server_DB. The query has no SendDB filter, so every row of
        // that visit is selected. Each JSON row carries Temp.SiInfoControler_Revice_Server_DB in
        // place of the local key, so Temp must hold both values before the call.
        String selectQuery = "SELECT  SiInfoControler,SiShakhes,SiOption,CuOPtionCode,NEmtiaz,Nstatus,\n" +
                "LoginId,DateRegister,TimeRegister FROM  AGC_INFO_SHAKHES where SiInfoControler = ?  ";

        JSONArray jsonArray = new JSONArray();
        JSONObject iNFO_SHAKHESObj = new JSONObject();

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Temp.SiInfoControler_local_Server_DB)});

            if (cursor.moveToFirst()) {
                do {

                    try {
                        // Column 7 is DateRegister. Its slashes become dashes, and it is sent
                        // under the key DateRegister_Shakhes.
                        String DateRegister_Shakhes = cursor.getString(7).replace("/", "-");

                        JSONObject objJson = new JSONObject();
                        objJson.put("SiInfoControler", Temp.SiInfoControler_Revice_Server_DB);
                        objJson.put("SiShakhes", cursor.getString(1));
                        objJson.put("SiOption", cursor.getString(2));
                        objJson.put("CuOPtionCode", cursor.getString(3));
                        objJson.put("NEmtiaz", cursor.getString(4));
                        objJson.put("Nstatus", cursor.getString(5));
                        objJson.put("LoginId", cursor.getString(6));
                        objJson.put("DateRegister_Shakhes", DateRegister_Shakhes);
                        objJson.put("TimeRegister_Shakhes", cursor.getString(8));

                        jsonArray.put(objJson);
                        resualt_Serche_Id_INFO_SHAKHES = 1;
                    } catch (JSONException e) {

                    }
                } while (cursor.moveToNext());
                // Only when rows exist is the array wrapped under "agc_iNFO_SHAKHES" and appended
                // to js_infoSHakhes. With no rows the returned object is empty and the static code
                // becomes 401.
                iNFO_SHAKHESObj.put("agc_iNFO_SHAKHES", jsonArray);
                js_infoSHakhes.put(iNFO_SHAKHESObj);
                String jsonQuizObj = iNFO_SHAKHESObj.toString();

            }else resualt_Serche_Id_INFO_SHAKHES = 401;

        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return iNFO_SHAKHESObj;
    }

    //AGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB

    public JSONObject selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB() {

        // Only parts detail rows of the local visit that are still unsent are read. Each is
        // re-keyed to the server-side id from Temp before it goes into the JSON.
        String selectQuery = " SELECT  SiInfoControl,Part_Car_Id,Score,Sampleparts_Status_id\n" +
                ",Sampleparts_Status,CreateDate,CreateTime,CreateRegister FROM  AGC_DETAILS_SAMPLEPARTS_CHEKLIST where SiInfoControl= ? and SendDB = 0 ";

        JSONArray jsonArray = new JSONArray();
        JSONObject DETAILS_SAMPLEPARTSObj = new JSONObject();

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Temp.SiInfoControler_local_Server_DB)});

            if (cursor.moveToFirst()) {
                do {

                    try {

                        String CreateDate_PARTS = cursor.getString(5).replace("/", "-");
                        JSONObject objJson = new JSONObject();
                        objJson.put("SiInfoControl", Temp.SiInfoControler_Revice_Server_DB);
                        // Has a side effect on another class: PageActive.SiInfoControler_Local_DB
                        // is set to the server-side id for every row mapped.
                        PageActive.SiInfoControler_Local_DB = Temp.SiInfoControler_Revice_Server_DB;
                        objJson.put("Part_Car_Id", cursor.getString(1));
                        objJson.put("Score", cursor.getString(2));
                        objJson.put("Sampleparts_Status_id", cursor.getString(3));
                        objJson.put("Sampleparts_Status", cursor.getString(4));
                        objJson.put("CreateDate_PARTS", CreateDate_PARTS);
                        objJson.put("CreateTime_PARTS", cursor.getString(6));
                        objJson.put("CreateRegister_PARTS", cursor.getString(7));

                        resualt_Serche_Id_DETAILS_SAMPLEPARTS = 1;
                        jsonArray.put(objJson);
                    } catch (JSONException e) {

                    }
                } while (cursor.moveToNext());
                // The array is wrapped under "agc_DETAILS_SAMPLEPARTS" and appended to
                // js_sampleparts. With no unsent rows the code becomes 402 and an empty object is
                // returned.
                DETAILS_SAMPLEPARTSObj.put("agc_DETAILS_SAMPLEPARTS", jsonArray);
                js_sampleparts.put(DETAILS_SAMPLEPARTSObj);
                String jsonQuizObj = DETAILS_SAMPLEPARTSObj.toString();

            }else resualt_Serche_Id_DETAILS_SAMPLEPARTS = 402;

        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DETAILS_SAMPLEPARTSObj;
    }
    //AGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB
    public JSONObject selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB() {

        // Reads the unsent tool detail rows of the local visit. It uses the same Temp keys and
        // slash-to-dash date handling as the parts reader.
        String selectQuery = " SELECT SiInfoControl ,Abzar_Id,SAMPLEABZAR_Status_id,SAMPLEABZAR_Status\n" +
                "      ,CreateDate,CreateTime,CreateRegister FROM  AGC_DETAILS_SAMPLEABZAR_CHEKLIST where SiInfoControl= ? and SendDB = 0";

        JSONArray jsonArray = new JSONArray();
        JSONObject DETAILS_SAMPLEABZARObj = new JSONObject();

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Temp.SiInfoControler_local_Server_DB)});

            if (cursor.moveToFirst()) {
                do {

                    try {

                        String CreateDate_ABZAR = cursor.getString(4).replace("/", "-");


                        JSONObject objJson = new JSONObject();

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
                // Wrapped under "agc_DETAILS_SAMPLEABZAR" and appended to js_sampleabzar when rows
                // exist; otherwise the code becomes 403.
                DETAILS_SAMPLEABZARObj.put("agc_DETAILS_SAMPLEABZAR", jsonArray);
                js_sampleabzar.put(DETAILS_SAMPLEABZARObj);
                String jsonQuizObj = DETAILS_SAMPLEABZARObj.toString();

            }else resualt_Serche_Id_DETAILS_SAMPLEABZAR = 403;
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DETAILS_SAMPLEABZARObj;
    }
    //AGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB
    public JSONObject selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB() {

        // Reads the unsent entebagh detail rows of the local visit, with the same re-keying to
        // Temp.SiInfoControler_Revice_Server_DB as the other detail readers.
        String selectQuery = "SELECT SiInfoControl ,Entebagh_ID,Entebagh_CHECKLIST_DeteailState,Entebagh_CHECKLIST_Deteail_Creator\n" +
                ",Entebagh_CHECKLIST_Deteail_CreateDate,Entebagh_CHECKLIST_Deteail_CreatTime,Entebagh_CHECKLIST_Comment\n" +
                "FROM AGC_DETAILS_Entebagh_CHECKLIST where SiInfoControl= ? and SendDB = 0";

        JSONArray jsonArray = new JSONArray();
        JSONObject DETAILS_EntebaghObj = new JSONObject();

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Temp.SiInfoControler_local_Server_DB)});

            if (cursor.moveToFirst()) {
                do {

                    try {
                        String Entebagh_CHECKLIST_Deteail_CreateDate = cursor.getString(4).replace("/", "-");

                        JSONObject objJson = new JSONObject();
                        objJson.put("SiInfoControl", Temp.SiInfoControler_Revice_Server_DB);
                        objJson.put("Entebagh_ID", cursor.getString(1));
                        objJson.put("Entebagh_CHECKLIST_DeteailState", cursor.getString(2));
                        objJson.put("Entebagh_CHECKLIST_Deteail_Creator", cursor.getString(3));
                        objJson.put("Entebagh_CHECKLIST_Deteail_CreateDate", Entebagh_CHECKLIST_Deteail_CreateDate);
                        objJson.put("Entebagh_CHECKLIST_Deteail_CreatTime", cursor.getString(5));
                        // a missing or empty comment is sent as "0"
                        if (cursor.getString(6) == null || cursor.getString(6).isEmpty())
                            objJson.put("Entebagh_CHECKLIST_Comment", "0");
                        else
                            objJson.put("Entebagh_CHECKLIST_Comment", cursor.getString(6));
                        resualt_Serche_Id_DETAILS_Entebagh = 1;
                        jsonArray.put(objJson);
                    } catch (JSONException e) {

                    }
                } while (cursor.moveToNext());
                // Wrapped under "agc_DETAILS_Entebagh" and appended to js_entebagh when rows
                // exist; otherwise the code becomes 404.
                DETAILS_EntebaghObj.put("agc_DETAILS_Entebagh", jsonArray);
                js_entebagh.put(DETAILS_EntebaghObj);
                String jsonQuizObj = DETAILS_EntebaghObj.toString();

            }
            else resualt_Serche_Id_DETAILS_Entebagh = 404;

        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DETAILS_EntebaghObj;
    }





    //AFTER SEND MainDB success DB Final_Approval = 1
    //update endChecklist
    public int upDate_EndCheklist(String tabel, String SiInfoControler_LocalDb) {

        // Sets Final_Approval to 1 on every row of the named table with the given key, whatever
        // its SendDB. The result is 1 whenever update returns without an exception, even if no row
        // matched, and 0 only when an exception is caught.
        SQLiteDatabase db = getWritableDatabase();
        int resualtEndCheckList = 0;

        try {
            String f = "SiInfoControl = ?" ;
            ContentValues cv = new ContentValues();

            cv.put("Final_Approval",1);
            db.update(
                    tabel,
                    cv,
                    f,
                    new String[]{SiInfoControler_LocalDb});
            resualtEndCheckList = 1;

        } catch (Exception e) {
            resualtEndCheckList = 0;
            System.out.println("CheckList table is empty");

        }

        return resualtEndCheckList;
    }

    //dropTable
    public void dropTable(String TabelName) {

        SQLiteDatabase db = getWritableDatabase();


        try {
            // The table name is joined into the SQL text. IF EXISTS lets the call pass quietly
            // when the table is already gone.
            db.execSQL("drop table if exists " + TabelName);


        } catch (Exception e) {
            System.out.println(TabelName + "table is Not Exists");

        }


    }

    //محاسبات نمره چک لیست
    public JSONObject SumScore_ChekList_method(String SiInfoControl) {

        // Computes a visit's score from three sources and stores it on the visit. The three
        // sources are the summed NEmtiaz of its rows with Nstatus 1, a parts score and a tools
        // score. Each query runs in its own try block, so a failing query leaves its value at 0,
        // or at the value the field kept from the previous call. The three results are also kept
        // in the public float fields and returned as JSON.
        String selectQuery;
        JSONObject DETAILS_SumScore_ChekList_Obj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        float CountPart = 0;
        float CountPartOk = 0;
        float ScorePart = 0;
        float CountTool = 0;
        float CountToolOk = 0;
        float ScoreTools = 0;
        try {
            // Only rows with Nstatus 1 count. With no such row SUM yields NULL.
            selectQuery = "select sum(NEmtiaz) from AGC_INFO_SHAKHES where SiInfoControler = ? and Nstatus = 1";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SiInfoControl});
            cursor.moveToFirst();
            SumScore_ChekList = cursor.getInt(0);
            cursor.close();
        } catch (SQLException mSQLException) {
            mSQLException.toString();
        }

        try {//چند مورد از قطعات انجام شده و چند مورد تعریف شده

            // CountPart counts the visit's part detail rows whose Sampleparts_Status is 1,
            // whatever status id they carry. It is the denominator of the parts share.
            selectQuery = "select count(Sampleparts_Status_id)  from AGC_DETAILS_SAMPLEPARTS_CHEKLIST where  SiInfoControl = ? and Sampleparts_Status = 1";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SiInfoControl});
            cursor.moveToFirst();
            CountPart = cursor.getInt(0);
            cursor.close();
        } catch (SQLException mSQLException) {
            mSQLException.toString();
        }
        try {
            // چند مورد از قطعات سالم و ایمن بودند
            selectQuery = "select count(Sampleparts_Status_id)  from AGC_DETAILS_SAMPLEPARTS_CHEKLIST where Sampleparts_Status_id =1\n" +
                    "and  Sampleparts_Status =1 and SiInfoControl = ? ";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SiInfoControl});
            cursor.moveToFirst();
            CountPartOk = cursor.getInt(0);
            cursor.close();
        } catch (SQLException mSQLException) {
            mSQLException.toString();
        }
        try {//امتیازات قطعات در جدول چک لیست
            // Reaches the checklist's Score_Part through the visit. GROUP BY collapses the many
            // AGC_INFO_SHAKHES rows to one row per weight pair, and the first row is taken.
            selectQuery = "SELECT  AGC_CHECKLIST.Score_Part " +
                    " FROM AGC_INFO_SHAKHES INNER JOIN\n" +
                    " AGC_INFO_CONTROL ON AGC_INFO_SHAKHES.SiInfoControler = AGC_INFO_CONTROL.SiInfoControl INNER JOIN\n" +
                    " AGC_CHECKLIST ON AGC_INFO_CONTROL.SiCheckList = AGC_CHECKLIST.SiCheckList " +
                    "WHERE (AGC_INFO_SHAKHES.SiInfoControler = ? and AGC_INFO_SHAKHES.Nstatus = 1)\n" +
                    "GROUP BY AGC_CHECKLIST.Score_Part, AGC_CHECKLIST.Score_Tools";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SiInfoControl});
            // No row when the control has no indicator with Nstatus 1; the weight then stays 0.
            if (cursor.moveToFirst()) {
                ScorePart = cursor.getInt(0);
            }
            cursor.close();
        } catch (SQLException mSQLException) {
            mSQLException.toString();
        }



        try {//تعداد ابزار ها
            // Every tool detail row of the visit is counted here, with no filter on
            // SAMPLEABZAR_Status, unlike the parts count above.
            selectQuery = "select count(SAMPLEABZAR_Status_id)  from AGC_DETAILS_SAMPLEABZAR_CHEKLIST where  SiInfoControl = ?";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SiInfoControl});
            cursor.moveToFirst();
            CountTool = cursor.getInt(0);
            cursor.close();
        } catch (SQLException mSQLException) {
            mSQLException.toString();
        }

        try {//ابزار های ایمن و سالم بودند
            // Rows with SAMPLEABZAR_Status_id 1 count as sound tools, the numerator of the tools
            // share.
            selectQuery = "select count(SAMPLEABZAR_Status_id) from AGC_DETAILS_SAMPLEABZAR_CHEKLIST where SAMPLEABZAR_Status_id =1 and SiInfoControl = ?";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SiInfoControl});
            cursor.moveToFirst();
            CountToolOk = cursor.getInt(0);
            cursor.close();
        } catch (SQLException mSQLException) {
            mSQLException.toString();
        }
        try {//امتیاز تجهیزات در جدول چک لیست
            // Fetches the checklist's Score_Tools through the same joins and grouping as the parts
            // weight.
            selectQuery = "SELECT AGC_CHECKLIST.Score_Tools " +
                    " FROM AGC_INFO_SHAKHES INNER JOIN\n" +
                    " AGC_INFO_CONTROL ON AGC_INFO_SHAKHES.SiInfoControler = AGC_INFO_CONTROL.SiInfoControl INNER JOIN\n" +
                    " AGC_CHECKLIST ON AGC_INFO_CONTROL.SiCheckList = AGC_CHECKLIST.SiCheckList " +
                    "WHERE (AGC_INFO_SHAKHES.SiInfoControler = ? and AGC_INFO_SHAKHES.Nstatus = 1)\n" +
                    "GROUP BY AGC_CHECKLIST.Score_Part, AGC_CHECKLIST.Score_Tools";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SiInfoControl});
            // No row when the control has no indicator with Nstatus 1; the weight then stays 0.
            if (cursor.moveToFirst()) {
                ScoreTools = cursor.getInt(0);
            }
            cursor.close();
        } catch (SQLException mSQLException) {
            mSQLException.toString();
        }
        try {//محاسبه ی نمره قطعات سالم در شیفت
            // Parts score, in floating point: the share of checked parts found sound times the
            // checklist's part weight. For example 8 sound of 10 counted with Score_Part 20 gives
            // 0.8 × 20 = 16. When no parts are counted, the parts score is 0.
            TotalScorePart = CountPart > 0 ? Math.round((CountPartOk / CountPart) * ScorePart) : 0;

        } catch (Exception e) {

        }

        try {//محاسبه ی نمره ی تجهیزات ایمن در شیفت
            // Tools score, worked the same way: 3 sound of 4 tools with Score_Tools 12 gives 0.75
            // × 12 = 9. With no tool rows, the tools score is 0.
            TotalScoreTool = CountTool > 0 ? Math.round((CountToolOk / CountTool) * ScoreTools) : 0;

        } catch (Exception e) {

        }
        try {//محاسبه ی نمره ی چک لیست در شیفت
            // The total is the NEmtiaz sum plus both partial scores, rounded. For example 50 + 16
            // + 9 gives 75. All three values are then written onto the visit row in
            // AGC_INFO_CONTROL.
            SumScore_ChekList = Math.round(SumScore_ChekList + TotalScorePart + TotalScoreTool);
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                String f = "SiInfoControl = ?";
                ContentValues cv = new ContentValues();

                cv.put("Score_ChekList", SumScore_ChekList);
                cv.put("Score_ChekListPart", TotalScorePart);
                cv.put("Score_Abzar", TotalScoreTool);
                // Only the score columns are updated, so the visit's SendDB is left unchanged by
                // this write.
                db.update(
                        "AGC_INFO_CONTROL",
                        cv,
                        f,
                        new String[]{SiInfoControl});

            } catch (Exception e) {
                System.out.println("CheckList table is empty");

            }
        } catch (Exception e) {
            e.toString();
        }
        JSONObject objJson = new JSONObject();
        try {
            // The same object is put into the local array and into js_Mohasebat, which therefore
            // grows by one entry per call.
            objJson.put("TotalScorePart", TotalScorePart);
            objJson.put("TotalScoreTool", TotalScoreTool);
            objJson.put("SumScore_ChekList", SumScore_ChekList);
            jsonArray.put(objJson);
            js_Mohasebat.put(objJson);

            // The result object holds a one-element array under the key "agc_DETAILS_Entebagh".
            DETAILS_SumScore_ChekList_Obj.put("agc_DETAILS_Entebagh", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DETAILS_SumScore_ChekList_Obj;
    }

    //Moshakhatate_Emdadgar_Map_ChekList
    public ArrayList<Items_SubMit_CheckList>
    search_Moshakhatate_Emdadgar_Map_ChekList(String AGENCYCODE, String today, int SiPlaning) {
        ArrayList<Items_SubMit_CheckList> items = new ArrayList<>();
        String selectQuery;


        // Finds the checklists for an agency's plan rows that are active today (NStatus 1) and
        // have the given SiPlaning, linking plan to checklist through the shift. DISTINCT removes
        // repeated combinations. SiPlaning is joined into the text in quotes, while the agency
        // code and date are bound.
        selectQuery = "SELECT DISTINCT\n        agc_plan_full.AGENCYCODE, agc_plan_full.AGENCYNAME, agc_plan_full.SiMahal, agc_plan_full.TxMahalName, agc_plan_full.SiPlaning,\n" +
                "                AGC_CheckList_Shift_Khodro.SiChekList, AGC_CHECKLIST.TxCheckListName, agc_plan_full.AIDPERCODE1, agc_plan_full.AIDPERCODE4,\n" +
                "                agc_plan_full.AIDPERCODE3, agc_plan_full.AIDPERCODE2, agc_plan_full.AIDPERNAME1, agc_plan_full.AIDPERNAME2,\n" +
                "                agc_plan_full.AIDPERNAME3, agc_plan_full.AIDPERNAME4\n" +
                "        FROM            agc_plan_full INNER JOIN\n" +
                "        AGC_CheckList_Shift_Khodro ON agc_plan_full.SiShift = AGC_CheckList_Shift_Khodro.SiShift INNER JOIN\n" +
                "        AGC_CHECKLIST ON AGC_CheckList_Shift_Khodro.SiChekList = AGC_CHECKLIST.SiCheckList\n" +
                "        WHERE        (agc_plan_full.AGENCYCODE = ?) AND (? BETWEEN agc_plan_full.TxStartDate AND agc_plan_full.TxEndDate) AND\n" +
                " (agc_plan_full.NStatus = 1) and (agc_plan_full.SiPlaning = '" + SiPlaning + "')";


        SQLiteDatabase db = this.getWritableDatabase();
        // Bound in order: AGENCYCODE fills the agency filter, today fills the BETWEEN test.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{AGENCYCODE, today});
        if (cursor.moveToFirst()) {
            do {
                Items_SubMit_CheckList item = new Items_SubMit_CheckList();
                // Each item starts with fixed ids "1" and fixed display texts. Only agency, place
                // and checklist come from the row.
                item.NoeBazresi_ID = "1";
                item.absenteeism_ID="1";
                item.agency_ID =(cursor.getString(0));
                // The agency text is the name, "_", then the code: name X with code 12 gives
                // "X_12".
                item.tv_agencyvar_CheckList =(cursor.getString(1))+"_"+(cursor.getString(0));
                item.esteghrar_ID=(cursor.getString(2));
                item.tv_var_Esteghrar =(cursor.getString(3));
                item.siCheckList_ID =(cursor.getString(5));
                item.tv_var_CheckList =(cursor.getString(6));
                item.tv_NoeBazresi_CheckList ="حضوری";
                item.tv_var_Gheybat ="حضور";

                items.add(item);
            }
            while (cursor.moveToNext());
        }
        return items;    }

}
