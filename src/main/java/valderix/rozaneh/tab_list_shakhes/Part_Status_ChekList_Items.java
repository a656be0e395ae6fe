/*
 * Record for one sample-part checklist status, plus two static helpers that keep a local database
 * copy of the status list. getPart_Status_ChekList reads the local table through DatabaseHandler.
 * Only when that comes back empty does it call insertDataLocal_PartChecklist, which fetches rows
 * from the web service, stores them and returns a string status code. On success the table is read
 * again; on failure one placeholder item with id 0 and an error message is added, so the list
 * shows the reason rather than staying empty.
 */
package valderix.rozaneh.tab_list_shakhes;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

import utils.DatabaseHandler;

public class Part_Status_ChekList_Items {
    public int Status_ChekList_Item_id;
    public String Status_ChekList_Item_value;


    public int Part_Car_Id;
    public int Sampleparts_Status;

    public String CreateDate;
    public  String CreateTime;
    public String  CreateRegister;
    public int SiInfoControler;




    /**
     * Returns "1" after a successful fetch and store and "0" if the database insert throws. It
     * returns "-3" when the service handler reports status 0 (no internet), "-2" for status -1
     * (web service error) and "-1" for any other exception. Any other handler status leaves "0".
     */
    public static String insertDataLocal_PartChecklist(Context context , String METHOD_NAME){
        String statusInsertData ="0";
        try {

            ArrayList<Part_Status_ChekList_Items> ChekList_Part_Item_List = new ArrayList<>();
            JSONArray obj = new JSONArray();
            DatabaseHandler db = new DatabaseHandler(context);
            Webservice_Handler webService_Handler = new Webservice_Handler();
            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME ,context);
            // Read after getDataFrom_WebService returns, since the handler sets it while fetching.
            final int status = webService_Handler.ststus_Webservice_Handler;
            if (status == 1) {
                statusInsertData ="1";
                // Each JSON object must carry all six keys read below, or the call returns "-1".
                // Part_Car_Id and SiInfoControler are not in the response and stay 0.
                for (int i = 0; i < obj.length(); i++) {
                    Part_Status_ChekList_Items InsertPartChekListItem = new Part_Status_ChekList_Items();/* Declare a New ListItem  for Store Responsed Data from WebService*/
                     InsertPartChekListItem.Status_ChekList_Item_id    = obj.getJSONObject(i).getInt("Sampleparts_Status_id");
                     InsertPartChekListItem.Status_ChekList_Item_value = obj.getJSONObject(i).getString("Sampleparts_Status_Name");
                     InsertPartChekListItem.Sampleparts_Status = obj.getJSONObject(i).getInt("Sampleparts_Status");
                     InsertPartChekListItem.CreateDate = obj.getJSONObject(i).getString("CreateDate");
                     InsertPartChekListItem.CreateTime = obj.getJSONObject(i).getString("CreateTime");
                     InsertPartChekListItem.CreateRegister = obj.getJSONObject(i).getString("CreateRegister");


                    ChekList_Part_Item_List.add(InsertPartChekListItem);

                    try{
                        db.insertDETAILS_SAMPLEPARTS_CHEKLIST_INLOCALDB(ChekList_Part_Item_List);//Insert Response data to DB
                        statusInsertData ="1";
                    }catch(Exception e){
                        statusInsertData ="0";
                        System.out.println("Cant Write Rahandaziha");
                    }
                    db.close();
                }
            } else {
                if(status == 0) {
                    statusInsertData ="-3"; //خطا در برقراری ارتباط با اینترنت

                }else if(status == -1){
                    statusInsertData ="-2"; //خطا در برقراری ارتباط با وب سرویس
                }
            }

        }catch(Exception e){
            statusInsertData ="-1";
            System.out.println("Cant Write Rahandaziha"+e.getMessage());
        }

        return statusInsertData;
    }

    /**
     * Exceptions are swallowed, and the method returns whatever list had been assigned when one
     * occurred.
     */
    public static ArrayList<Part_Status_ChekList_Items>  getPart_Status_ChekList (Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        ArrayList<Part_Status_ChekList_Items> shakhes_ChekLisItem_Items =  new ArrayList<>();
        try {

            shakhes_ChekLisItem_Items = db.select_Part_Status_ChekList_Items_LocalDB();

            if (shakhes_ChekLisItem_Items.size() <= 0) {


                // The method name string selects which web service operation supplies the status
                // list.
                String statusInsert = insertDataLocal_PartChecklist(context, "getAGC_SAMPLEPARTS_STATUS_CHEKLIST");


                // Filled only on failure: id 0 plus the error text, so a list bound to the result
                // shows the reason as its single row.
                Part_Status_ChekList_Items idErorr = new Part_Status_ChekList_Items();


                if (statusInsert == "1") {

                    // Reads the table again, so the returned rows are the stored copies rather
                    // than the parsed objects.
                    shakhes_ChekLisItem_Items = db.select_Part_Status_ChekList_Items_LocalDB();

                } else {
                    if (statusInsert == "0") {

                        idErorr.Status_ChekList_Item_id = 0;
                        idErorr.Status_ChekList_Item_value = "خطا در درج اطلاعات در دیتابیس داخلی";
                        shakhes_ChekLisItem_Items.add(idErorr);

                    } else {
                        if (statusInsert == "-1") {
                            idErorr.Status_ChekList_Item_id = 0;
                            idErorr.Status_ChekList_Item_value = "خطا غیر منتظره در درج اطلاعات";
                            shakhes_ChekLisItem_Items.add(idErorr);

                        } else {
                            if (statusInsert == "-2") {

                                idErorr.Status_ChekList_Item_id = 0;
                                idErorr.Status_ChekList_Item_value = "خطا در برقراری با وب سرویس";
                                shakhes_ChekLisItem_Items.add(idErorr);


                            } else {
                                if (statusInsert == "-3") {

                                    idErorr.Status_ChekList_Item_id = 0;
                                    idErorr.Status_ChekList_Item_value = "ارتباط شما با اینترنت قطع می باشد";
                                    shakhes_ChekLisItem_Items.add(idErorr);
                                }

                            }


                        }

                    }

                }

            }

        } catch( Exception e){
        }
        return shakhes_ChekLisItem_Items;

    }

}
