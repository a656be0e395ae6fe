/*
 * Pulls checklist view rows from a remote service and keeps them in the local database, mapping
 * each JSON object onto the public fields of Agc_CheckList_Vw_Item.
 * insertDataLocal_Agc_CheckList_Vw goes through Webservice_Handler and reports a string status
 * code. getAgc_CheckList_Vw instead makes its own SOAP call, using the endpoint settings held in
 * GetData, and returns a list. That second method fills the table only when DatabaseHandler's
 * search finds no rows; otherwise it returns the stored rows and drops the downloaded ones.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;
import valderix.rozaneh.com.arzyab.GetData;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Agc_CheckList_Vw_Item {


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
    public int SiTarh;

    /**
     * Returns "1" when the fetch status is 1 and no insert failed, "-3" for status 0, "-2" for
     * status -1, "-1" when the fetch or JSON parsing throws, and "0" otherwise.
     */
    public static String insertDataLocal_Agc_CheckList_Vw(Context c, String METHOD_NAME) {

        String statusInsertData = "0";

        JSONArray obj = null;
        try {

            ArrayList<Agc_CheckList_Vw_Item> CheckList_Vw_Item_List = new ArrayList<>();
            obj = new JSONArray();
            DatabaseHandler db = new DatabaseHandler(c);
            Webservice_Handler webService_Handler = new Webservice_Handler();
            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, c);


            int status = webService_Handler.ststus_Webservice_Handler;

            if (status == 1) { //با موفقیت دریافت شد
                statusInsertData = "1";


                for (int i = 0; i < obj.length(); i++) {

                    Agc_CheckList_Vw_Item InsertAgc_CheckList_Vw_Item_item = new Agc_CheckList_Vw_Item();

                    InsertAgc_CheckList_Vw_Item_item.SiChekList = obj.getJSONObject(i).getInt("SiChekList");
                    InsertAgc_CheckList_Vw_Item_item.TxCheckListName = obj.getJSONObject(i).getString("TxCheckListName");

                    InsertAgc_CheckList_Vw_Item_item.SiShift = obj.getJSONObject(i).getInt("SiShift");
                    InsertAgc_CheckList_Vw_Item_item.TXShiftName = obj.getJSONObject(i).getString("TXShiftName");

                    InsertAgc_CheckList_Vw_Item_item.SiNavgan = obj.getJSONObject(i).getInt("SiNavgan");
                    InsertAgc_CheckList_Vw_Item_item.SUBNAME = obj.getJSONObject(i).getString("SUBNAME");

                    InsertAgc_CheckList_Vw_Item_item.TXStartDate = obj.getJSONObject(i).getString("TXStartDate");
                    InsertAgc_CheckList_Vw_Item_item.TXEndDate = obj.getJSONObject(i).getString("TXEndDate");

                    InsertAgc_CheckList_Vw_Item_item.SHIFTStatus = obj.getJSONObject(i).getInt("SHIFTStatus");

                    InsertAgc_CheckList_Vw_Item_item.AgencyCode = obj.getJSONObject(i).getString("AgencyCode");
                    InsertAgc_CheckList_Vw_Item_item.SUBCODE = obj.getJSONObject(i).getString("SUBCODE");

                    InsertAgc_CheckList_Vw_Item_item.SiMahal = obj.getJSONObject(i).getInt("SiMahal");

                    // SiTarh is read only in this path; getAgc_CheckList_Vw leaves it at 0 on the
                    // items it builds.
                    InsertAgc_CheckList_Vw_Item_item.SiTarh = obj.getJSONObject(i).getInt("SiTarh");


                    CheckList_Vw_Item_List.add(InsertAgc_CheckList_Vw_Item_item);


                    try {

                        // No success code is set here, so after one failed insert the result stays
                        // "0" for the rest of the loop. For example, five rows with only the
                        // second failing still return "0".
                        db.insert_Agc_CheckList_Vw(InsertAgc_CheckList_Vw_Item_item);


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


    /**
     * Returns the rows already stored locally when there are any, otherwise the rows built from
     * the service response. On a network, SOAP or parse failure before the local search it returns
     * an empty list, even if the local table holds rows.
     */
    public static ArrayList<Agc_CheckList_Vw_Item> getAgc_CheckList_Vw(Context c) {

        DatabaseHandler db = new DatabaseHandler(c);
        JSONArray obj = null;
        ArrayList<Agc_CheckList_Vw_Item> Agc_CheckList_Vw_Item = new ArrayList<Agc_CheckList_Vw_Item>();

        String url = GetData.URL;
        // Writes the shared static GetData.METHOD_NAME, so later code reading that field sees this
        // method name until something else changes it. The SOAP action is that name appended to
        // GetData.SOAP_ACTION.
        GetData.METHOD_NAME = "getAgc_Plan_Full_Vw_ChekList";
        String soap_action = GetData.SOAP_ACTION + GetData.METHOD_NAME;
        SoapObject Request = new SoapObject(GetData.NAMESPACE, GetData.METHOD_NAME);
        SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet mode makes ksoap2 encode the request in the form that .NET web services expect.
        env.dotNet = true;
        env.setOutputSoapObject(Request);
        try {

            HttpTransportSE transp = new HttpTransportSE(url);
            transp.call(soap_action, env);
            // The reply is expected to be a primitive whose text is a JSON array; any other
            // response type makes this cast throw, and control lands in the outer catch.
            SoapPrimitive result = (SoapPrimitive) env.getResponse();
            String resultData = result.toString();
            obj = new JSONArray(resultData);
            try {
                // The local query runs only after the service call has succeeded, and its result
                // replaces the empty list created above.
                Agc_CheckList_Vw_Item = db.search_getAgc_CheckList_Vw();
                // only fill the local table from the service when it is still empty
                if (Agc_CheckList_Vw_Item.size() <= 0) {
                    // If an element lacks a key, the inner catch swallows the JSONException, and
                    // the returned list holds only the elements before it.
                    for (int i = 0; i < obj.length(); i++) {

                        Agc_CheckList_Vw_Item InsertAgc_CheckList_Vw_Item_item = new Agc_CheckList_Vw_Item();


                        InsertAgc_CheckList_Vw_Item_item.SiChekList = obj.getJSONObject(i).getInt("SiChekList");
                        InsertAgc_CheckList_Vw_Item_item.TxCheckListName = obj.getJSONObject(i).getString("TxCheckListName");

                        InsertAgc_CheckList_Vw_Item_item.SiShift = obj.getJSONObject(i).getInt("SiShift");
                        InsertAgc_CheckList_Vw_Item_item.TXShiftName = obj.getJSONObject(i).getString("TXShiftName");

                        InsertAgc_CheckList_Vw_Item_item.SiNavgan = obj.getJSONObject(i).getInt("SiNavgan");
                        InsertAgc_CheckList_Vw_Item_item.SUBNAME = obj.getJSONObject(i).getString("SUBNAME");

                        InsertAgc_CheckList_Vw_Item_item.TXStartDate = obj.getJSONObject(i).getString("TXStartDate");
                        InsertAgc_CheckList_Vw_Item_item.TXEndDate = obj.getJSONObject(i).getString("TXEndDate");

                        InsertAgc_CheckList_Vw_Item_item.SHIFTStatus = obj.getJSONObject(i).getInt("SHIFTStatus");

                        InsertAgc_CheckList_Vw_Item_item.AgencyCode = obj.getJSONObject(i).getString("AgencyCode");
                        InsertAgc_CheckList_Vw_Item_item.SUBCODE = obj.getJSONObject(i).getString("SUBCODE");

                        InsertAgc_CheckList_Vw_Item_item.SiMahal = obj.getJSONObject(i).getInt("SiMahal");


                        // Items go into the returned list before the insert, so a row is returned
                        // even when its insert fails.
                        Agc_CheckList_Vw_Item.add(InsertAgc_CheckList_Vw_Item_item);

                        try {

                            db.insert_Agc_CheckList_Vw(InsertAgc_CheckList_Vw_Item_item);

                        } catch (Exception ex) {
                            System.out.println("Cant Write Rahandaziha");
                        }

                        db.close();
                    }
                }
            } catch (JSONException e) {

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return Agc_CheckList_Vw_Item;
    }
}
