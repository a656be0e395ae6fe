/*
 * Holds one record with Abzar_* fields. insertDataLocalAGC_ABZAR_CHEKLIST fetches a JSONArray from
 * the web service method METHOD_NAME, copies Abzar_Id, AbzaralatCheklist_Id, SiCheckList and
 * Abzar_State from each element into a new item, and inserts it into the local database through
 * DatabaseHandler. It returns a status string: "-3" and "-2" for handler status 0 and -1, "-1" for
 * an exception such as a missing JSON key, and otherwise "1" or "0" from the inserts.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_ABZAR_CHEKLIST_Item {

    public int Abzar_Id ;
    public int AbzaralatCheklist_Id;

  public    int SiCheckList  ;
  public    int Abzar_State  ;
   /**
    * Not set by the insert method, so items it builds leave the creator and date/time fields null.
    */
   public  String Abzar_Creator  ;
  public    String Abzar_CreateDate  ;
   public   String Abzar_CreateTime  ;






    public static String insertDataLocalAGC_ABZAR_CHEKLIST(Context context, String METHOD_NAME) {
        String statusInsertData = "0";


        try {
            ArrayList<AGC_ABZAR_CHEKLIST_Item> Abzar_Checklist_Item_List;
            AGC_ABZAR_CHEKLIST_Item Insert_Abzar_CheckList_Item;

            JSONArray obj = new JSONArray();


            Abzar_Checklist_Item_List = new ArrayList<AGC_ABZAR_CHEKLIST_Item>();
            statusInsertData = "0";
            DatabaseHandler handler = new DatabaseHandler(context);
            Webservice_Handler webService_Handler = new Webservice_Handler();

            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, context);

            int status = webService_Handler.ststus_Webservice_Handler;

            if (status == 1) {
                statusInsertData = "1";
                for (int i = 0; i < obj.length(); i++) {

                    Insert_Abzar_CheckList_Item = new AGC_ABZAR_CHEKLIST_Item();


                    Insert_Abzar_CheckList_Item.Abzar_Id = obj.getJSONObject(i).getInt("Abzar_Id");
                    Insert_Abzar_CheckList_Item.AbzaralatCheklist_Id = obj.getJSONObject(i).getInt("AbzaralatCheklist_Id");
                    Insert_Abzar_CheckList_Item.SiCheckList = obj.getJSONObject(i).getInt("SiCheckList");
                    Insert_Abzar_CheckList_Item.Abzar_State = obj.getJSONObject(i).getInt("Abzar_State");

                    Abzar_Checklist_Item_List.add(Insert_Abzar_CheckList_Item);


                    try {
                        handler.insert_agc_abzar_cheklist_LocalDB(Insert_Abzar_CheckList_Item);
                        // Set again after each successful insert, so the returned value reflects
                        // only the last row. A failure on row 2 of 3 followed by a successful row
                        // 3 still returns "1".
                        statusInsertData = "1";

                    } catch (Exception e) {
                        statusInsertData = "0";
                        System.out.println("Cant Write Abzar_CheckList");
                    }
                    // The handler is closed after each row and the same instance serves the next
                    // row's insert.
                    handler.close();
                }
            } else if (status == 0) {
                statusInsertData = "-3";
            } else if (status == -1) {
                statusInsertData = "-2";
            }


        } catch (Exception e) {
            statusInsertData = "-1";
            System.out.println("Cant Write Abzar_CheckList" + e.getMessage());
        }
        return statusInsertData;
    }

}
