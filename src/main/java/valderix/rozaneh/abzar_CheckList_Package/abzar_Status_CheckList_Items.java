/*
 * Loads the status checklist entries from the local database through DatabaseHandler. When that
 * table comes back empty, it asks Part_Status_ChekList_Items.insertDataLocal_PartChecklist to fill
 * it. The same class is the row type the handler returns, so its public fields carry each status
 * item's id and value, linking keys and creation details. Callers get real rows, or after a failed
 * fill one placeholder row with id 0 whose value holds a Persian error message.
 */
package valderix.rozaneh.abzar_CheckList_Package;

import valderix.rozaneh.tab_list_shakhes.Part_Status_ChekList_Items;

import android.content.Context;

import java.util.ArrayList;

import utils.DatabaseHandler;

public class abzar_Status_CheckList_Items {

    public int SampleAbzar_Status;
    public int Abzar_Id;
    public int SiInfoControler;
    public int Status_ChekList_Item_id;
    public String Status_ChekList_Item_value;
    public  String CreateDate;
    public  String CreateTime;
    public  String CreateRegister;

    /**
     * Returns the status items; an empty local table triggers one fill attempt, and any exception
     * thrown along the way is caught so the list built so far comes back.
     */
    public static ArrayList<abzar_Status_CheckList_Items> getAbzar_Status_ChekList(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        ArrayList< abzar_Status_CheckList_Items > translate= new ArrayList<abzar_Status_CheckList_Items>();

        try {
            // Reading first lets a populated table skip the fill; the handler's list replaces the
            // empty one created above.
            translate = db.select_Abzar_Status_ChekList_Items_LocalDB();
            if (translate.size() <= 0) {


                // The string returned is an outcome code: the branch for "1" rereads the table,
                // while "0", "-1", "-2" and "-3" each append a row with a matching message.
                String result = Part_Status_ChekList_Items.insertDataLocal_PartChecklist(context, "getAGC_SAMPLEPARTS_STATUS_CHEKLIST");
                abzar_Status_CheckList_Items customNewLocal = new abzar_Status_CheckList_Items();

                if (result == "1") {
                    translate = db.select_Abzar_Status_ChekList_Items_LocalDB();
                }
                else if (result == "0") {
                    // Id 0 marks this row as an error placeholder, and the value field carries the
                    // message text.
                    customNewLocal.Status_ChekList_Item_id =0;
                    customNewLocal.Status_ChekList_Item_value = "خطا در درج اطلاعات در دیتابیس داخلی";
                    translate.add(customNewLocal);
                }
                else if (result == "-1") {
                    customNewLocal.Status_ChekList_Item_id =0;
                    customNewLocal.Status_ChekList_Item_value = "خطا غیر منتظره در درج اطلاعات";
                    translate.add(customNewLocal);
                }
                else if (result == "-2") {
                    customNewLocal.Status_ChekList_Item_id =0;
                    customNewLocal.Status_ChekList_Item_value = "خطا در برقراری با وب سرویس";
                    translate.add(customNewLocal);
                }
                else if (result == "-3") {
                    customNewLocal.Status_ChekList_Item_id =0;
                    customNewLocal.Status_ChekList_Item_value = "ارتباط شما با اینترنت قطع می باشد";
                    translate.add(customNewLocal);
                }
            }
        }
        catch (Exception ex){

        }

        // If no branch is taken, or an exception occurs after the first read, this is the empty
        // list from that read.
        return translate;
    }
}
