/*
 * Holds one CheckList_Shift_Khodro record. insertDataLocal_AGC_CheckList_Shift_Khodro pulls a
 * JSONArray from the web service method METHOD_NAME, maps each element's five integer keys into a
 * new item and inserts it through DatabaseHandler. The status is "1" after the loop and "-1" on a
 * JSON error or any other exception. Handler status 0 gives "-3" and -1 gives "-2"; any other
 * handler status stays "0".
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AGC_CheckList_Shift_Khodro_Item {



	public	int CheckList_Shift_Khodro_Id ;
	public	int SiShift ;
	public	int SiChekList ;
	public	int SiNavgan ;
	public	int state ;

public void   AGC_CheckList_Shift_Khodro_Item(){};

public static String insertDataLocal_AGC_CheckList_Shift_Khodro(Context context , String METHOD_NAME) {
    String statusInsertData = "0";


    try {
        ArrayList<AGC_CheckList_Shift_Khodro_Item> AGC_CheckList_Shift_Khodro_List;
        AGC_CheckList_Shift_Khodro_Item    InsertAGC_CheckList_Shift_Khodro_item;

        JSONArray obj = new JSONArray();


        AGC_CheckList_Shift_Khodro_List = new ArrayList<AGC_CheckList_Shift_Khodro_Item>();
        statusInsertData = "0";
        DatabaseHandler handler = new DatabaseHandler(context);
        Webservice_Handler webService_Handler = new Webservice_Handler();

        obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, context);

        int status = webService_Handler.ststus_Webservice_Handler;

        // obj.length() is only reached here; if obj were null, the NullPointerException would end
        // in the outer catch as "-1".
        if (status == 1) {
            statusInsertData = "1";
            // A JSONException stops the loop and gives "-1". Earlier rows stay stored.
            try {
                for (int i = 0; i < obj.length(); i++) {

                   InsertAGC_CheckList_Shift_Khodro_item = new AGC_CheckList_Shift_Khodro_Item();



                    InsertAGC_CheckList_Shift_Khodro_item.CheckList_Shift_Khodro_Id = obj.getJSONObject(i).getInt("CheckList_Shift_Khodro_Id");
                    InsertAGC_CheckList_Shift_Khodro_item.SiChekList = obj.getJSONObject(i).getInt("SiChekList");
                    InsertAGC_CheckList_Shift_Khodro_item.SiShift = obj.getJSONObject(i).getInt("SiShift");
                    InsertAGC_CheckList_Shift_Khodro_item.SiNavgan = obj.getJSONObject(i).getInt("SiNavgan");
                    InsertAGC_CheckList_Shift_Khodro_item.state = obj.getJSONObject(i).getInt("state");

                    AGC_CheckList_Shift_Khodro_List.add(InsertAGC_CheckList_Shift_Khodro_item);
                    try {
                        // Insert failures are only printed and leave the status unchanged, so the
                        // method can return "1" even when no row reached the database.
                        handler.insert_AGC_CheckList_Shift_Khodro(InsertAGC_CheckList_Shift_Khodro_item);

                    } catch (Exception e) {
                        System.out.println("Cant Write insert_AGC_CheckList_Shift_Khodro");
                    }
                    // The handler is closed after every row and reused for the next one.
                    handler.close();

                }
            }catch (JSONException e){
                statusInsertData = "-1";
            }
        } else if (status == 0) {
            statusInsertData = "-3";
        } else if (status == -1) {
            statusInsertData = "-2";
        }


    } catch (Exception e) {
        statusInsertData = "-1";

        System.out.println("Cant Write Rahandaziha" + e.getMessage());
    }
    return statusInsertData;
}
}
