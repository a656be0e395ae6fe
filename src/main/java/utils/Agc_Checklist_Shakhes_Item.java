/*
 * Downloads CHECKLIST_SHAKHES rows from a web service and writes each one into the local database
 * via DatabaseHandler.insertChecklist_Shakhes. The static method fetches a JSON array through
 * Webservice_Handler and branches on the handler's status field. It maps four integer fields per
 * element and returns a string status code.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class Agc_Checklist_Shakhes_Item {

    public int CHECKLIST_SHAKHES_ID;
    public int SiCheckList;
    public int SiShakhes;
    public int status;



    /**
     * Returns "1" only when the status is 1 and no insert failed; an empty array with status 1
     * also returns "1".
     */
    public static String insertDataLocal_AGC_CHECKLIST_SHAKHES(Context c, String METHOD_NAME) {


        String statusInsertData = "0";

        JSONArray obj = null;
        try {

            ArrayList<Agc_Checklist_Shakhes_Item> Checklist_Shakhes_Item_List = new ArrayList<>();
            obj = new JSONArray();
            DatabaseHandler db = new DatabaseHandler(c);
            Webservice_Handler webService_Handler = new Webservice_Handler();
            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, c);

            int status = webService_Handler.ststus_Webservice_Handler;

            if (status == 1) { //با موفقیت دریافت شد
                statusInsertData = "1";


                for (int i = 0; i < obj.length(); i++) {

                    Agc_Checklist_Shakhes_Item Inserthecklist_Shakhes_Item = new Agc_Checklist_Shakhes_Item();

                    Inserthecklist_Shakhes_Item.CHECKLIST_SHAKHES_ID = obj.getJSONObject(i).getInt("CHECKLIST_SHAKHES_ID");
                    // SiCheckList is read as a string and then parsed, so text such as "12" works.
                    // A non-integer text like "12.0" throws NumberFormatException, which the outer
                    // handler catches, returning "-1".
                    Inserthecklist_Shakhes_Item.SiCheckList = Integer.parseInt(obj.getJSONObject(i).getString("SiCheckList"));
                    Inserthecklist_Shakhes_Item.SiShakhes = obj.getJSONObject(i).getInt("SiShakhes");
                    Inserthecklist_Shakhes_Item.status = obj.getJSONObject(i).getInt("status");


                    Checklist_Shakhes_Item_List.add(Inserthecklist_Shakhes_Item);


                    try {

                        // Success leaves the code untouched, so one failed insert makes the whole
                        // call return "0" even when every other row is written.
                        db.insertChecklist_Shakhes(Inserthecklist_Shakhes_Item);


                    } catch (Exception ex) {


                        statusInsertData = "0";
                        System.out.println("Cant Write Rahandaziha");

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
            System.out.println("Cant Write Rahandaziha" + ex.getMessage());
        }


        return statusInsertData;
    }

}
