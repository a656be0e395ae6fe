/*
 * Holds a Car_* record. insertDataLocal_AGC_CAR_CHEKLIST downloads a JSONArray through
 * Webservice_Handler, builds one item per element and inserts each into the local database. It
 * returns "1" when all inserts pass or the array is empty, "0" if any insert threw, "-1" when
 * another exception ends the run, and "-3" or "-2" when the handler status is 0 or -1. Any other
 * handler status returns "0".
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_CAR_CHEKLIST_Item {


	public	int Car_Id  ;
	public  String Car_Name ;
	public int	Car_State  ;





    public static String insertDataLocal_AGC_CAR_CHEKLIST(Context context, String METHOD_NAME) {
        String statusInsertData = "0";


        try {
            ArrayList<AGC_CAR_CHEKLIST_Item> Car_Checklist_Item_List;
            AGC_CAR_CHEKLIST_Item Insert_Car_CheckList_Item;

            JSONArray obj = new JSONArray();


            Car_Checklist_Item_List = new ArrayList<AGC_CAR_CHEKLIST_Item>();
            statusInsertData = "0";
            DatabaseHandler handler = new DatabaseHandler(context);
            Webservice_Handler webService_Handler = new Webservice_Handler();

            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, context);

            int status = webService_Handler.ststus_Webservice_Handler;

            if (status == 1) {
                statusInsertData = "1";
                // A failed insert sets "0", and a later successful one does not reset it.
                for (int i = 0; i < obj.length(); i++) {

                    Insert_Car_CheckList_Item = new AGC_CAR_CHEKLIST_Item();


                    // getJSONObject and getInt or getString throw JSONException on a missing key,
                    // which the outer catch turns into "-1".
                    Insert_Car_CheckList_Item.Car_Id = obj.getJSONObject(i).getInt("Car_Id");
                    Insert_Car_CheckList_Item.Car_Name = obj.getJSONObject(i).getString("Car_Name");
                    Insert_Car_CheckList_Item.Car_State = obj.getJSONObject(i).getInt("Car_State");

                    Car_Checklist_Item_List.add(Insert_Car_CheckList_Item);


                    try {
                        handler.insert_Car_ChekList_LocalDB(Insert_Car_CheckList_Item);

                    } catch (Exception e) {
                        statusInsertData = "0";
                        System.out.println("Cant Write Car_CheckList");
                    }
                    // Closed after each row while the same handler serves the next row's insert.
                    handler.close();
                }
            } else if (status == 0) {
                statusInsertData = "-3";
            } else if (status == -1) {
                statusInsertData = "-2";
            }


        } catch (Exception e) {
            // Rows inserted before the failing element stay in the database.
            statusInsertData = "-1";

            System.out.println("Cant Write Car_CheckList" + e.getMessage());
        }
        return statusInsertData;
    }

}
