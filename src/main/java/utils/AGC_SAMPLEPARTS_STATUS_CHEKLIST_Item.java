/*
 * Downloads sample-part status checklist rows from a web service as a JSON array and copies them
 * into the local database, one row per JSON object. The single static method reads the handler's
 * status after the fetch, then builds an item for each element, inserts it through DatabaseHandler
 * and reports the outcome as a string code: "1", "0", "-1", "-2" or "-3".
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_SAMPLEPARTS_STATUS_CHEKLIST_Item {

    public int Sampleparts_Status_id;
    public String Sampleparts_Status_Name;
    public int Sampleparts_Status;
    /**
     * CreateDate, CreateTime and CreateRegister are not read from the JSON here, so items built by
     * the insert method leave them null.
     */
    public String CreateDate;
    public String CreateTime;
    public String CreateRegister;


    /**
     * Returns "1" when data arrived and the last row's insert succeeded. It returns "0" when that
     * insert threw or when the status is none of 1, 0 or -1, "-3" for status 0, "-2" for status
     * -1, and "-1" when fetching or parsing throws.
     */
    public static String insertDataLocal_AGC_PARTS_STATUS_CHEKLIST(Context c, String METHOD_NAME) {


        String statusInsertData = "0";

        JSONArray obj = null;
        try {

            ArrayList<AGC_SAMPLEPARTS_STATUS_CHEKLIST_Item> Part_STATUS_Checklist_Item_List = new ArrayList<>();
            obj = new JSONArray();
            DatabaseHandler db = new DatabaseHandler(c);
            Webservice_Handler webService_Handler = new Webservice_Handler();
            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, c);

            // Read after the fetch call; the branches below depend only on this value, not on what
            // the array holds.
            int status = webService_Handler.ststus_Webservice_Handler;

            if (status == 1) { //با موفقیت دریافت شد
                statusInsertData = "1";


                for (int i = 0; i < obj.length(); i++) {

                    AGC_SAMPLEPARTS_STATUS_CHEKLIST_Item InsertPart_CheckList_Item = new AGC_SAMPLEPARTS_STATUS_CHEKLIST_Item();

                    InsertPart_CheckList_Item.Sampleparts_Status_id = obj.getJSONObject(i).getInt("Sampleparts_Status_id");
                    InsertPart_CheckList_Item.Sampleparts_Status_Name = obj.getJSONObject(i).getString("Sampleparts_Status_Name");
                    InsertPart_CheckList_Item.Sampleparts_Status = obj.getJSONObject(i).getInt("Sampleparts_Status");
                    

                    Part_STATUS_Checklist_Item_List.add(InsertPart_CheckList_Item);


                    try {

                        db.insert_AGC_Sampleparts_Status_cheklist_LocalDB(InsertPart_CheckList_Item);
                        // Each success resets the code. With three rows where the second insert
                        // fails and the third succeeds, the method still returns "1".
                        statusInsertData = "1";  //با موفقیت انجام شد


                    } catch (Exception ex) {


                        statusInsertData = "0";
                        System.out.println("Cant Write Sampleparts_Status_CheckList");

                    }

                    db.close();

                }


            } else if (status == 0) {
                statusInsertData = "-3";      //هیج اطلاعاتی برای دریافت وجود ندارد


            } else if (status == -1) {
                statusInsertData = "-2";       // عدم ارتباط با سرور

            }


        } catch (Exception ex) {
            statusInsertData = "-1";
            System.out.println("Cant Write Sampleparts_Status_CheckList" + ex.getMessage());
        }


        return statusInsertData;
    }
}
