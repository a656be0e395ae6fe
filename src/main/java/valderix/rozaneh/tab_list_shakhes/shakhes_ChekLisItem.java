/*
 * Fetches checklist indicators from a web service method and copies each one into the local
 * database. Each JSON object becomes a shakhes_ChekLisItem in which only SiShakhes, TxShakhesName,
 * NActive and NEmtiaz are filled. The result is a status string rather than the items.
 */
package valderix.rozaneh.tab_list_shakhes;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

import utils.DatabaseHandler;

public class shakhes_ChekLisItem {

    public String CUAgencyCode;
    public String SiInfoControl;
    public String SiCheckList;
    public String CuPersonCode;
    public String TxDate;
    public String TxShakhesName;
    public int SiShakhes;
    public int NActive;
    /**
     * The loader leaves this unset; the activity uses it to carry the score the inspector entered.
     */
    public int NE_Bazresmtiaz;
    public int AGC_INFO_SHAKHES_SendDB;
    public int AGC_DETAILS_SAMPLEABZAR_CHEKLIST_SendDB;
    public int AGC_DETAILS_SAMPLEPARTS_CHEKLIST_SendDB;
    public int AGC_DETAILS_Entebagh_CHECKLIST_SendDB;
    public int AGC_INFO_CONTROL_SendDB;
    public int NEmtiaz;

    /**
     * Return codes: "1" when the service status is 1 and the last row's insert succeeded, "0" when
     * that last insert failed or the service status is some other value, "-3" for service status
     * 0, "-2" for -1, and "-1" when an exception escapes.
     */
    public static String insertDataLocal_shakhes_ChekList(Context context, String METHOD_NAME) {

        String statusInsertData = "0";
        try {
            ArrayList<shakhes_ChekLisItem> shakhes_ChekLisItem_List = new ArrayList<>();
            JSONArray obj= new JSONArray();
            final DatabaseHandler handler;
            handler = new DatabaseHandler(context);

            int status;
            Webservice_Handler webService_Handler = new Webservice_Handler();
            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, context);

            // The status is read from the handler after the call, so this check must follow
            // getDataFrom_WebService.
            status = webService_Handler.ststus_Webservice_Handler;
            if (status == 1) {

                statusInsertData="1";
                // An empty array still returns "1", because the status was already set before the
                // loop.
                for (int i = 0; i < obj.length(); i++) {
                    shakhes_ChekLisItem Insertshakhes_ChekLisItem = new shakhes_ChekLisItem();
                    Insertshakhes_ChekLisItem.SiShakhes = obj.getJSONObject(i).getInt("SiShakhes");
                    Insertshakhes_ChekLisItem.TxShakhesName = obj.getJSONObject(i).getString("TxShakhesName");
                    Insertshakhes_ChekLisItem.NActive = obj.getJSONObject(i).getInt("NActive");
                    Insertshakhes_ChekLisItem.NEmtiaz = obj.getJSONObject(i).getInt("NEmtiaz");

                    shakhes_ChekLisItem_List.add(Insertshakhes_ChekLisItem);

                    try {
                        handler.insert_shakhes_ChekList_LocalDB(Insertshakhes_ChekLisItem);
                        // Each row overwrites the status, so the result reflects only the last
                        // row: if row 1 fails and row 2 succeeds, the method returns "1".
                        statusInsertData = "1";
                    } catch (Exception e) {
                        statusInsertData = "0";
                        System.out.println("Cant Write Rahandaziha");
                    }

                    handler.close();
                }


            } else if (status == 0) {
                statusInsertData = "-3";
            } else if (status == -1) {
                statusInsertData = "-2";
            }

        } catch (Exception e) {
            // For example, a missing key such as "NEmtiaz" ends the loop here, and rows inserted
            // before it stay in the database.
            statusInsertData = "-1";
            System.out.println("Cant Write Rahandaziha" + e.getMessage());
        }

        return statusInsertData;
    }
}
