/*
 * Fetches the Entebagh checklist entries from the local database via
 * DatabaseHandler.searchagc_entebagh_cheklist. When none are stored, it calls
 * AGC_Entebagh_CHECKLIST_Item.insertDataLocalAGC_Entebagh_CHECKLIST to populate the table and then
 * reads again. The class is also the row type, holding checklist fields, a status item id and
 * value, and type fields that mirror entebagh_Type_CheckList_Items. A failed fill is reported
 * in-band as one row whose Status_ChekList_Item_id is 0 and whose Status_ChekList_Item_value is a
 * Persian message.
 */
package valderix.rozaneh.adame_Entebagh_CheckList_Package;

import android.content.Context;

import java.util.ArrayList;

import utils.AGC_Entebagh_CHECKLIST_Item;
import utils.DatabaseHandler;

public class entebagh_CheckList_Items {

    public int Entebagh_ID ;
    public String Entebagh_Name ;
    public int Entebagh_type ;
    public int Entebagh_State ;
    public String Entebagh_Creator ;
    public String Entebagh_CHECKLIST_Comment ;
    public String Entebagh_CreateDate ;
    public String Entebagh_CreateTime ;


    /**
     * These two fields are the ones the error rows built in getEntebagh_ChekList fill in.
     */
    public int Status_ChekList_Item_id;
    public String Status_ChekList_Item_value;


    public int SiInfoControler ;
    public int Entebagh_Type_ID ;
    public String Entebagh_Type_Name ;
    public int Entebagh_Type_State ;

    /**
     * Follows the same read, fill-on-empty, reread flow as the status checklist loader; any
     * exception is caught and the current list is returned.
     */
    public static ArrayList<entebagh_CheckList_Items> getEntebagh_ChekList(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        ArrayList<entebagh_CheckList_Items> translate= new ArrayList<entebagh_CheckList_Items>();

        try {
            translate = db.searchagc_entebagh_cheklist();
            if (translate.size() <= 0) {


                // The string argument is passed to the fill helper unchanged; what it selects is
                // decided inside that helper.
                String result = AGC_Entebagh_CHECKLIST_Item.insertDataLocalAGC_Entebagh_CHECKLIST(context, "getAGC_SAMPLEPARTS_STATUS_CHEKLIST");

                // Created before the outcome is known so each error branch can fill and append it;
                // on the reread branch it is left unused.
                entebagh_CheckList_Items customNewLocal = new entebagh_CheckList_Items();


                if (result == "1") {
                    translate = db.searchagc_entebagh_cheklist();
                }
                else if (result == "0") {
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

        // An exception after the first read or an unmatched code can leave this empty, so callers
        // must handle zero rows.
        return translate;
    }

}
