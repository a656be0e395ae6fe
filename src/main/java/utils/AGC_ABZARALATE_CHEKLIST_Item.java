/*
 * Holds one record with AbzaralatCheklist_* fields and offers two static helpers around the local
 * database. insertDataLocalAGC_ABZARALAT_CHEKLIST fetches a JSONArray from the web service method
 * named by METHOD_NAME, turns each element into an item, inserts it through DatabaseHandler and
 * reports the outcome as a status string. getAbzar_Status_ChekList reads status checklist items
 * from the local store. When the store is empty, it fills it through Part_Status_ChekList_Items
 * and reads again, and a failed fill becomes a one-item error list.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;
import valderix.rozaneh.abzar_CheckList_Package.abzar_Status_CheckList_Items;
import valderix.rozaneh.tab_list_shakhes.Part_Status_ChekList_Items;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_ABZARALATE_CHEKLIST_Item {



   public int AbzaralatCheklist_Id;
   public String AbzaralatCheklist_Name;
   public int AbzaralatCheklist_State;
   /**
    * Creator and the create date/time fields are not set by the insert method, so items it builds
    * carry null in them.
    */
   public String AbzaralatCheklist_Creator;
   public String AbzaralatCheklist_CreateDate;
   public String AbzaralatCheklist_CreateTime;





    /**
     * Returns "1" when every row was inserted (also for an empty array), "0" when any insert
     * threw, and "-1" on any other exception. Handler status 0 gives "-3", -1 gives "-2", and any
     * other handler value leaves "0".
     */
    public static String insertDataLocalAGC_ABZARALAT_CHEKLIST(Context context, String METHOD_NAME) {
        String statusInsertData = "0";


        try {
            ArrayList<AGC_ABZARALATE_CHEKLIST_Item> AbzarAlat_Checklist_Item_List;
            AGC_ABZARALATE_CHEKLIST_Item Insert_AbzarAlat_CheckList_Item;

            JSONArray obj = new JSONArray();


            AbzarAlat_Checklist_Item_List = new ArrayList<AGC_ABZARALATE_CHEKLIST_Item>();
            statusInsertData = "0";
            DatabaseHandler handler = new DatabaseHandler(context);
            Webservice_Handler webService_Handler = new Webservice_Handler();

            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, context);

            // The fetch outcome is read from this field after the call; only 1, 0 and -1 are
            // mapped below.
            int status = webService_Handler.ststus_Webservice_Handler;

            if (status == 1) {
                statusInsertData = "1";
                // A failed insert sets "0", and a later row does not reset it. A missing JSON key
                // jumps to the outer catch ("-1"), and rows already inserted stay in place.
                for (int i = 0; i < obj.length(); i++) {

                    Insert_AbzarAlat_CheckList_Item = new AGC_ABZARALATE_CHEKLIST_Item();


                    Insert_AbzarAlat_CheckList_Item.AbzaralatCheklist_Id = obj.getJSONObject(i).getInt("AbzaralatCheklist_Id");
                    Insert_AbzarAlat_CheckList_Item.AbzaralatCheklist_Name = obj.getJSONObject(i).getString("AbzaralatCheklist_Name");
                    Insert_AbzarAlat_CheckList_Item.AbzaralatCheklist_State = obj.getJSONObject(i).getInt("AbzaralatCheklist_State");

                    AbzarAlat_Checklist_Item_List.add(Insert_AbzarAlat_CheckList_Item);


                    try {
                        handler.insert_agc_abzaralat_cheklist_LocalDB(Insert_AbzarAlat_CheckList_Item);

                    } catch (Exception e) {
                        statusInsertData = "0";
                        System.out.println("Cant Write AbzarAlat_CheckList");
                    }
                    // The same handler is closed after every row and used again for the next row's
                    // insert.
                    handler.close();
                }
            } else if (status == 0) {
                statusInsertData = "-3";
            } else if (status == -1) {
                statusInsertData = "-2";
            }


        } catch (Exception e) {
            statusInsertData = "-1";
            System.out.println("Cant Write AbzarAlat_CheckList" + e.getMessage());
        }
        return statusInsertData;
    }



    public static ArrayList<abzar_Status_CheckList_Items> getAbzar_Status_ChekList(Context context) {
        DatabaseHandler handler = new DatabaseHandler(context);
        ArrayList<abzar_Status_CheckList_Items> items = new ArrayList<>();
        try {
            items = handler.select_Abzar_Status_ChekList_Items_LocalDB();


            if (items.size() <= 0) {

                String statusInsert =  Part_Status_ChekList_Items.insertDataLocal_PartChecklist(context, "getAGC_SAMPLEPARTS_STATUS_CHEKLIST");

                // When the fill fails, a single item with id 0 is appended, carrying a message
                // text chosen by the status code. A code that matches no branch leaves the list
                // empty.
                abzar_Status_CheckList_Items idErorr = new abzar_Status_CheckList_Items();
                if (statusInsert == "1") {
                    items = handler.select_Abzar_Status_ChekList_Items_LocalDB();
                } else if (statusInsert == "0") {
                    idErorr.Status_ChekList_Item_id = 0;
                    idErorr.Status_ChekList_Item_value = "خطا در درج اطلاعات در دیتابیس داخلی";
                    items.add(idErorr);
                } else if (statusInsert == "-1") {
                    idErorr.Status_ChekList_Item_id = 0;
                    idErorr.Status_ChekList_Item_value = "خطا غیر منتظره در درج اطلاعات";
                    items.add(idErorr);
                } else if (statusInsert == "-2") {
                    idErorr.Status_ChekList_Item_id = 0;
                    idErorr.Status_ChekList_Item_value = "خطا در برقراری با وب سرویس";
                    items.add(idErorr);
                } else if (statusInsert == "-3") {
                    idErorr.Status_ChekList_Item_id = 0;
                    idErorr.Status_ChekList_Item_value = "ارتباط شما با اینترنت قطع می باشد";
                    items.add(idErorr);
                }

            }

        } catch (Exception e) {

        }


        // The empty catch above swallows any exception, so this returns the list as last assigned.
        return items;
    }





}
