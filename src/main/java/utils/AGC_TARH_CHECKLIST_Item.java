/*
 * Downloads TARH checklist rows from a web service and stores each one in the local database
 * through DatabaseHandler. The one static method fetches a JSON array via Webservice_Handler and
 * checks the handler's status field. It then maps the eight fields of each element onto a new
 * item, inserts it, and returns a string status code.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_TARH_CHECKLIST_Item {


    public int SiTarh;
    public int CUTarhCode;
    public String TxTarhName;
    public String TxfromDate;
    public String TxToDate;
    public String TxEditName;
    public int NStatus;
    public int NVisible;


    /**
     * A missing key or a wrong-typed value in any element makes getInt or getString throw outside
     * the inner try. The method then returns "-1", while rows inserted before that element stay in
     * the database.
     */
    public static String insertDataLocalAGC_TARH_CHECKLIST(Context c, String METHOD_NAME) {


        String statusInsertData = "0";

        JSONArray obj = null;
        try {

            ArrayList<AGC_TARH_CHECKLIST_Item> tarh_Checklist_Item_List = new ArrayList<>();
            obj = new JSONArray();
            DatabaseHandler db = new DatabaseHandler(c);
            Webservice_Handler webService_Handler = new Webservice_Handler();
            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, c);

            // Any status other than 1, 0 or -1 matches no branch, which leaves the initial "0" as
            // the result.
            int status = webService_Handler.ststus_Webservice_Handler;

            if (status == 1) { //با موفقیت دریافت شد
                statusInsertData = "1";


                // With status 1 and an empty array the loop never runs and the result stays "1".
                for (int i = 0; i < obj.length(); i++) {

                    AGC_TARH_CHECKLIST_Item Insert_Tarh_CheckList_Item = new AGC_TARH_CHECKLIST_Item();

                    Insert_Tarh_CheckList_Item.SiTarh = obj.getJSONObject(i).getInt("SiTarh");
                    Insert_Tarh_CheckList_Item.CUTarhCode = obj.getJSONObject(i).getInt("CUTarhCode");
                    Insert_Tarh_CheckList_Item.TxTarhName = obj.getJSONObject(i).getString("TxTarhName");

                    Insert_Tarh_CheckList_Item.TxfromDate = obj.getJSONObject(i).getString("TxfromDate");
                    Insert_Tarh_CheckList_Item.TxToDate = obj.getJSONObject(i).getString("TxToDate");
                    Insert_Tarh_CheckList_Item.TxEditName = obj.getJSONObject(i).getString("TxEditName");

                    Insert_Tarh_CheckList_Item.NStatus = obj.getJSONObject(i).getInt("NStatus");
                    Insert_Tarh_CheckList_Item.NVisible = obj.getJSONObject(i).getInt("NVisible");


                    tarh_Checklist_Item_List.add(Insert_Tarh_CheckList_Item);


                    try {

                        db.insert_AGC_TARH_cheklist_LocalDB(Insert_Tarh_CheckList_Item);
                        // The code reflects the last insert only: an earlier failure is
                        // overwritten by a later success, and a failure on the final row yields
                        // "0".
                        statusInsertData = "1";  //با موفقیت انجام شد


                    } catch (Exception ex) {


                        statusInsertData = "0";
                        System.out.println("Cant Write Entebagh_CheckList");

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
            System.out.println("Cant Write TARH_CHECKLIST" + ex.getMessage());
        }


        return statusInsertData;
    }


}
