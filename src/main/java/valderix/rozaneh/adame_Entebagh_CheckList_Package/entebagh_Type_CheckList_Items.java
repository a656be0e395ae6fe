/*
 * Provides the list of Entebagh types, each an id, a name and a state, read from the local
 * database through DatabaseHandler.select_Entebagh_Type_CHECKLIST_Items_LocalDB. When the table is
 * empty, it calls AGC_Entebagh_Type_CHECKLIST_Item.insertDataLocalAGC_Entebagh_Type_CHECKLIST once
 * and, on the "1" code, reads the table again. The other codes produce one row whose
 * Entebagh_Type_ID is 0 and whose Entebagh_Type_Name holds a Persian error text.
 */
package valderix.rozaneh.adame_Entebagh_CheckList_Package;

import android.content.Context;

import java.util.ArrayList;

import utils.AGC_Entebagh_Type_CHECKLIST_Item;
import utils.DatabaseHandler;

public class entebagh_Type_CheckList_Items {

    public int Entebagh_Type_ID ;
    public String Entebagh_Type_Name ;
    public int Entebagh_Type_State ;

    /**
     * Each call makes at most one fill attempt; a later call repeats the empty check and tries to
     * fill again if the table is still empty.
     */
    public static ArrayList<entebagh_Type_CheckList_Items> getAdameEntebagh_Type_ChekList(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        ArrayList<entebagh_Type_CheckList_Items> translate= new ArrayList<entebagh_Type_CheckList_Items>();

        try {
            translate = db.select_Entebagh_Type_CHECKLIST_Items_LocalDB();
            if (translate.size() <= 0) {

                String result = AGC_Entebagh_Type_CHECKLIST_Item.insertDataLocalAGC_Entebagh_Type_CHECKLIST(context, "geAGC_Entebagh_Type_CHECKLIST");

                entebagh_Type_CheckList_Items customNewLocal = new entebagh_Type_CheckList_Items();


                if (result == "1") {
                    translate = db.select_Entebagh_Type_CHECKLIST_Items_LocalDB();
                }
                else if (result == "0") {
                    // Here the error text goes into the name field, since this type has no
                    // separate value field; id 0 sets it apart from real types.
                    customNewLocal.Entebagh_Type_ID =0;
                    customNewLocal.Entebagh_Type_Name = "خطا در درج اطلاعات در دیتابیس داخلی";
                    translate.add(customNewLocal);
                }
                else if (result == "-1") {
                    customNewLocal.Entebagh_Type_ID =0;
                    customNewLocal.Entebagh_Type_Name = "خطا غیر منتظره در درج اطلاعات";
                    translate.add(customNewLocal);
                }
                else if (result == "-2") {
                    customNewLocal.Entebagh_Type_ID =0;
                    customNewLocal.Entebagh_Type_Name = "خطا در برقراری با وب سرویس";
                    translate.add(customNewLocal);
                }
                else if (result == "-3") {
                    customNewLocal.Entebagh_Type_ID =0;
                    customNewLocal.Entebagh_Type_Name = "ارتباط شما با اینترنت قطع می باشد";
                    translate.add(customNewLocal);
                }

            }
        }
        catch (Exception ex){

        }

        // Returns the database rows, a one-element error list, or an empty list when an exception
        // or an unmatched code leaves nothing else.
        return translate;
    }




}
