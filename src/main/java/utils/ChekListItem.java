package utils;

import valderix.rozaneh.MyCustomDialog.Id_Value_Class;
import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Checklist row stored locally. The loader fills only the fields from CuCheckLIstCode to
 * Score_Tools; id, value and SiTarh keep their defaults of 0 and null.
 */
public class ChekListItem {
    public int id;
    public String value;
    public String CuCheckLIstCode;
    public int SiCheckList;
    public String TxCheckListName;
    public String TxFromDat;
    public String TxToDate;
    public int Score_Part;
    public int Score_Tools;
    public int SiTarh;

    /**
     * Same contract as the other loader. It returns "1" on success, "0" when any insert fails
     * or the status is unknown, "-1" on an exception, "-2" for service status -1 and "-3" for
     * status 0.
     */
    public static String insertDataLocal_Checklist(Context context, String METHOD_NAME) {
        String statusInsertData = "0";
        try {
            ArrayList<ChekListItem> ChekListItem_List = new ArrayList<>();
            JSONArray obj = new JSONArray();
            DatabaseHandler handler = new DatabaseHandler(context);
            Webservice_Handler webService_Handler = new Webservice_Handler();
            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, context);
            int status = webService_Handler.ststus_Webservice_Handler;
            if (status == 1) { //ارتباط با اینترنت و وب سرویس برقرار خواهد بود و ذخیره بصورت کامل انجام می شود
                statusInsertData = "1";
                for (int i = 0; i < obj.length(); i++) {
                    ChekListItem InsertChekListItem = new ChekListItem();
                            InsertChekListItem.CuCheckLIstCode = obj.getJSONObject(i).getString("CuCheckLIstCode");
                            // Non-numeric or missing values throw out of the loop; rows inserted
                            // before that stay stored and the result is "-1".
                            InsertChekListItem.SiCheckList = Integer.parseInt(obj.getJSONObject(i).getString("SiCheckList"));
                            InsertChekListItem.TxCheckListName = obj.getJSONObject(i).getString("TxCheckListName");
                            // The JSON key is TxFromDate while the field is TxFromDat.
                            InsertChekListItem.TxFromDat = obj.getJSONObject(i).getString("TxFromDate");
                            InsertChekListItem.TxToDate = obj.getJSONObject(i).getString("TxToDate");
                            InsertChekListItem.Score_Part = Integer.parseInt(obj.getJSONObject(i).getString("Score_Part"));
                            InsertChekListItem.Score_Tools = Integer.parseInt(obj.getJSONObject(i).getString("Score_Tools"));
                    ChekListItem_List.add(InsertChekListItem);
                    try {
                        handler.insertCheckList(InsertChekListItem);
                    } catch (Exception dbe) {
                        statusInsertData = "0";
                        System.out.println("Cant Write Rahandaziha");
                    }
                    handler.close();
                }
            } else if (status == 0) // ارتباط با اینترنت و وب سرویس برقرار نمی باشد
            {
                statusInsertData = "-3";
            } else if (status == -1) //وب سرویس برقرار نمی باشد ولی ارتباط اینترنت برقرار خواهد بود
            {
                statusInsertData = "-2";
            }

        } catch (Exception e) {
            statusInsertData = "-1";
            System.out.println("Cant Write Rahandaziha" + e.getMessage());
        }
        return statusInsertData;
    }

    //گرفتن چک لیست ها؛ در صورت خالی بودن دیتابیس داخلی از وب سرویس دریافت می شود
    public static ArrayList<Id_Value_Class> getChecklist(Context context, String AGENCYCODE, String SiMahal, String todate) {
        // Reads the local table filtered by AGENCYCODE, SiMahal and todate, and falls back to the
        // service only when that read is empty.
        DatabaseHandler handler = new DatabaseHandler(context);
        ArrayList<Id_Value_Class> items = new ArrayList<Id_Value_Class>();
        try {
            items = handler.get_AllCheckList_LocalDB(AGENCYCODE,SiMahal,todate);
            if (items.size() <= 0) {
                // The response must contain the keys CuCheckLIstCode through Score_Tools, or
                // parsing throws and the status is "-1".
                String statusInsert = insertDataLocal_Checklist(context, "Mobile_get_Checklist_With_AgencyCode_SiMahal_Vw");
                Id_Value_Class idErorr = new Id_Value_Class();
                // Reference comparison, which matches only because insertDataLocal_Checklist
                // returns string literals.
                if (statusInsert == "1") //ارتباط با اینترنت و وب سرویس برقرار خواهد بود و ذخیره بصورت کامل انجام می شود
                {
                    // Can still be empty when no downloaded row matches all three filters.
                    items = handler.get_AllCheckList_LocalDB(AGENCYCODE,SiMahal,todate);                    //رکوردهای مربوطه را خواندیم و در آبجکت لیست ذخیره کردیم
                } else if (statusInsert == "0") //خطا در درج اطلاعات در دیتابیس داخلی
                {
                    idErorr.id = "0";
                    idErorr.value = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u062c \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062f\u0631 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u062f\u0627\u062e\u0644\u06cc";
                    items.add(idErorr);
                } else if (statusInsert == "-1")//"-1" خطای غیر منتظره
                {
                    idErorr.id = "0";
                    idErorr.value = "\u062e\u0637\u0627 \u063a\u06cc\u0631 \u0645\u0646\u062a\u0638\u0631\u0647 \u062f\u0631 \u062f\u0631\u062c \u0627\u0637\u0644\u0627\u0639\u0627\u062a";
                    items.add(idErorr);
                } else if (statusInsert == "-2")//"-2" ارتباط اینترنت برقرار ولی ارتباط وبوسرویس برقرار نیست
                {
                    idErorr.id = "0";
                    idErorr.value = "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0628\u0627 \u0648\u0628 \u0633\u0631\u0648\u06cc\u0633";
                    items.add(idErorr);
                } else if (statusInsert == "-3")//"-3" ارتباط با اینترنت برقرار نمیباشد
                {
                    idErorr.id = "0";
                    idErorr.value = "\u0627\u0631\u062a\u0628\u0627\u0637 \u0634\u0645\u0627 \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0642\u0637\u0639 \u0645\u06cc \u0628\u0627\u0634\u062f";
                    items.add(idErorr);
                }
            }

        } catch (Exception dbE) {

        }
        // Exceptions from the reads are swallowed, leaving whatever list was last assigned.
        return items;
    }
}
