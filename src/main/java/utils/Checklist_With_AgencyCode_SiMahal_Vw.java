package utils;

import valderix.rozaneh.MyCustomDialog.Id_Value_Class;
import valderix.rozaneh.ServiceLayer.Webservice_Handler;
import valderix.rozaneh.com.arzyab.GetData;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Row of the checklist view keyed by agency code and SiMahal. It is filled from the web service
 * and stored in the local database, and the field names match the JSON keys the loader reads.
 */
public class Checklist_With_AgencyCode_SiMahal_Vw {
    public int SiChekList;
    public String TxCheckListName;
    public int SiShift;
    public String TXShiftName;
    public int SiNavgan;
    public String SUBNAME;
    public String TXStartDate;
    public String TXEndDate;
    public int SHIFTStatus;
    public String AgencyCode;
    public String SUBCODE;
    public int SiMahal;

    /**
     * Downloads all rows for METHOD_NAME and inserts each one locally. Returns "1" when the
     * service answered and every insert succeeded, and "0" when any insert failed.
     * Returns "-1" on any exception outside the per-row insert, "-2" for service status -1, "-3"
     * for status 0, and "0" for any other status.
     */
    public static String insertDataLocal_Checklist_With_AgencyCode_SiMahal_Vw(Context context, String METHOD_NAME) {
        String statusInsertData = "0";
        try {
            ArrayList<Checklist_With_AgencyCode_SiMahal_Vw> hecklist_With_AgencyCode_SiMahal_Vw_List = new ArrayList<>();
            JSONArray obj = new JSONArray();
            DatabaseHandler handler = new DatabaseHandler(context);
            Webservice_Handler webService_Handler = new Webservice_Handler();
            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, context);
            int status = webService_Handler.ststus_Webservice_Handler;
            // An empty array still yields "1", so callers then see an empty local read rather than
            // an error entry.
            if (status == 1) { //ارتباط با اینترنت و وب سرویس برقرار خواهد بود و ذخیره بصورت کامل انجام می شود
                statusInsertData = "1";
                // Each row is inserted as soon as it is parsed, so an exception midway leaves the
                // earlier rows stored and returns "-1".
                for (int i = 0; i < obj.length(); i++) {
                    Checklist_With_AgencyCode_SiMahal_Vw InsertChecklist_With_AgencyCode_SiMahal_Vw_Item = new Checklist_With_AgencyCode_SiMahal_Vw();
                    // The integer fields arrive as strings; a missing key or non-numeric text
                    // throws and ends the whole loop through the outer catch.
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.SiChekList = Integer.parseInt(obj.getJSONObject(i).getString("SiChekList"));
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.TxCheckListName = obj.getJSONObject(i).getString("TxCheckListName");
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.SiShift = Integer.parseInt(obj.getJSONObject(i).getString("SiShift"));
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.TXShiftName = obj.getJSONObject(i).getString("TXShiftName");
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.SiNavgan = Integer.parseInt(obj.getJSONObject(i).getString("SiNavgan"));
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.SUBNAME = obj.getJSONObject(i).getString("SUBNAME");
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.TXStartDate = obj.getJSONObject(i).getString("TXStartDate");
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.TXEndDate = obj.getJSONObject(i).getString("TXEndDate");
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.SHIFTStatus = Integer.parseInt(obj.getJSONObject(i).getString("SHIFTStatus"));
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.AgencyCode = obj.getJSONObject(i).getString("AgencyCode");
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.SUBCODE = obj.getJSONObject(i).getString("SUBCODE");
                    InsertChecklist_With_AgencyCode_SiMahal_Vw_Item.SiMahal = Integer.parseInt(obj.getJSONObject(i).getString("SiMahal"));
                    hecklist_With_AgencyCode_SiMahal_Vw_List.add(InsertChecklist_With_AgencyCode_SiMahal_Vw_Item);
                    try {
                        handler.insertChecklist_With_AgencyCode_SiMahal_Vw(InsertChecklist_With_AgencyCode_SiMahal_Vw_Item);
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

    //گرفتن چک لیست های نمایندگی و محل؛ در صورت خالی بودن دیتابیس داخلی از وب سرویس دریافت می شود
    public static ArrayList<Id_Value_Class> getChecklist_With_AgencyCode_SiMahal_Vw(Context context, String AGENCYCODE, String SiMahal) {
        // The local database is read first, and the web service is called only when the filtered
        // read is empty. Once any matching row is stored, later calls never refresh from the
        // service.
        DatabaseHandler handler = new DatabaseHandler(context);
        ArrayList<Id_Value_Class> items = new ArrayList<Id_Value_Class>();
        try {
            items = handler.get_AllCheckList_With_AgencyCode_SiMahal_Vw_LocalDB(AGENCYCODE,SiMahal);
            if (items.size() <= 0) {
                // The request carries no agency or SiMahal filter, so the full set is stored and
                // the filter is applied by the second local read.
                String statusInsert = insertDataLocal_Checklist_With_AgencyCode_SiMahal_Vw(context, "Mobile_get_Checklist_With_AgencyCode_SiMahal_Vw");
                Id_Value_Class idErorr = new Id_Value_Class();
                // Comparison is by reference. It matches because insertDataLocal returns string
                // literals, which Java interns; a status built at runtime would fall through every
                // branch and leave the list empty.
                if (statusInsert == "1") //ارتباط با اینترنت و وب سرویس برقرار خواهد بود و ذخیره بصورت کامل انجام می شود
                {
                    // After a successful download this read can still be empty when no downloaded
                    // row matches AGENCYCODE and SiMahal.
                    items = handler.get_AllCheckList_With_AgencyCode_SiMahal_Vw_LocalDB(AGENCYCODE,SiMahal);                    //رکوردهای مربوطه را خواندیم و در آبجکت لیست ذخیره کردیم
                } else if (statusInsert == "0") //خطا در درج اطلاعات در دیتابیس داخلی
                {
                    // Errors come back as a single entry with id "0" and the message as value, in
                    // the same list type as real rows.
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
        // Exceptions from either read are swallowed, so the caller gets an empty list with no
        // error entry.
        return items;
    }

    //گرفتن  چک لیست بازرسی
    public static ArrayList<Id_Value_Class> getChecklist_Bazresi(Context context) {
        // Same read-then-download flow as above, without filters and using the loader in GetData.
        DatabaseHandler handler = new DatabaseHandler(context);
        ArrayList<Id_Value_Class> items = new ArrayList<Id_Value_Class>();
        try {
            items = handler.get_All_Bazres_CheckList_LocalDB();
            if (items.size() <= 0) {
                String statusInsert = GetData.insertDataLocal_Bazres_ChekList(context, "getAGC_VarBazres_CheckList");
                Id_Value_Class idErorr = new Id_Value_Class();
                // GetData's result is compared by reference, so these branches match only when it
                // returns the same interned literals.
                if (statusInsert == "1") //ارتباط با اینترنت و وب سرویس برقرار خواهد بود و ذخیره بصورت کامل انجام می شود
                {
                    items = handler.get_All_Bazres_CheckList_LocalDB();                    //رکوردهای مربوطه را خواندیم و در آبجکت لیست ذخیره کردیم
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
        return items;
    }
}
