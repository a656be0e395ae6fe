/*
 * Holds one planning row that is downloaded from a web service and stored in a local database, and
 * provides three static ways to fill and read that table.
 * insertDataLocal_Checklist_Agc_Plan_Full_Vw fetches a JSON array through Webservice_Handler,
 * copies each object into a new item field by field, passes it to
 * DatabaseHandler.insert_AGC_Plan_Full, and reports the outcome as a short string code.
 * getAgc_Plan_Full_ChekList reads the local table first and, only when it is empty, calls that
 * method and turns its code into a single status item. getAgc_Plan_Full_Vw_ChekList makes its own
 * SOAP call through ksoap2 using the endpoint settings held in GetData, and parses and inserts the
 * rows only when the local table is empty. Both download paths replace the shared static
 * Temp.TxCheckListName array.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;
import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.Temp;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Plain public fields with no accessors; the parsing loops write them directly and hand the whole
 * item to the database handler.
 */
public class AGC_Plan_Full_Item {

    /**
     * Fields from TxStartDate through AidImage are each filled from the JSON key of the same name,
     * as strings except SiPlaning.
     */
    public String TxStartDate;
    public String TxEndDate;
    public String ShiftType;
    public int SiPlaning;
    public String SiImei;
    public String SiMehvarMahal;
    public String SiAIDPERCODE;
    public String siKhodroAgency;
    public String SiShift;
    public String SiTarh;
    public String NStatus;
    public String NVisible;
    public String NPlanType;
    public String TxTarhName;
    public String CUTarhCode;
    public String NIMEI;
    public String CuSHiftCode;
    public String TXShiftName;
    public String TXPlakKhodroType;
    public String NStatusDS;
    public String CuMahalCode;
    public String TxMahalName;
    public String AGENCYCODE;
    public String Tozih;
    public String AGENCY_AIDPERCODE2;
    public String AGENCY_AIDPERCODE3;
    public String AGENCY_AIDPERCODE4;
    public String SiAIDPERCODE2;
    public String SiAIDPERCODE3;
    public String SiAIDPERCODE4;
    public String AGENCYNAME;
    public String AIDPERCODE2;
    public String AIDPERCODE3;
    public String AIDPERCODE4;
    public String AIDPERCODE1;
    public String AIDPERNAME1;
    public String AIDPERNAME2;
    public String AIDPERNAME3;
    public String AIDPERNAME4;
    public String AGENCY_AIDPERCODE;
    public String TXPlak;
    public String TxKhodroType;
    public String NLat;
    public String NLong;
    public String IranCelMOBILE;
    public String MOBILE;
    public String SiMahal;

    public String OstanNamayandegi;
    public String OstanNamayandegi_Code;
    public String ShahrNamayandegi;
    public String ShahrNamayandegi_Code;
    public String SIKhodro;
    public String AidImage;

    /**
     * Neither parsing loop in this class sets these four, so items built here leave them null.
     */
    public String InactivateReasonCode;
    public String InactivateReasonName;
    public String ShabaneRuziEstCode;
    public String ShabaneRuziEstName;

    /**
     * id and value are not read from JSON; getAgc_Plan_Full_ChekList uses them for the status item
     * it appends, always with id 0.
     */
    public int id;
    public String value;
    Map<String, String> AIDPERSName = new HashMap<>();



    /**
     * Returns "1" when the service status is 1 and every row parsed, "-1" when parsing or anything
     * else threw, "-3" for service status 0, "-2" for status -1, and "0" for any other status. A
     * failed database insert does not change the code.
     */
    public static String insertDataLocal_Checklist_Agc_Plan_Full_Vw(Context myContext ,String METHOD_NAME) {
        String statusInsertData;
        try{
            // "0" survives to the return only when the status matches none of the three branches
            // below.
            statusInsertData = "0";
            ArrayList<AGC_Plan_Full_Item> AGC_Plan_Full_List = new ArrayList<>();
            JSONArray obj = new JSONArray();
            DatabaseHandler handler = new DatabaseHandler(myContext);

            Webservice_Handler webService_Handler = new Webservice_Handler();
            // The outcome code comes from the handler's ststus_Webservice_Handler field, read
            // after this call, not from the contents of the returned array.
            obj = webService_Handler.getDataFrom_WebService(METHOD_NAME, myContext);

            // Example: status 0 maps to "-3" and status -1 to "-2"; a status of 2 matches no
            // branch and leaves "0".
            int status = webService_Handler.ststus_Webservice_Handler;

            if(status == 1) {
                // "1" is set before any row is parsed. A JSONException partway through the array
                // stops the loop and gives "-1"; the earlier rows stay stored.
                statusInsertData = "1";
                try {
                    // Replaces the shared array with one of nulls sized to the downloaded row
                    // count; no element of it is set in this method.
                    Temp.TxCheckListName = new String[obj.length()];

                    // Every field lookup fetches element i again; a missing key or an element that
                    // is not an object throws JSONException, which ends the whole loop rather than
                    // skipping the row.
                    for (int i = 0; i < obj.length(); i++) {
                        AGC_Plan_Full_Item InsertAGC_Plan_Full_item = new AGC_Plan_Full_Item();


                        InsertAGC_Plan_Full_item.TxStartDate = obj.getJSONObject(i).getString("TxStartDate");
                        InsertAGC_Plan_Full_item.TxEndDate = obj.getJSONObject(i).getString("TxEndDate");
                        InsertAGC_Plan_Full_item.ShiftType = obj.getJSONObject(i).getString("ShiftType");
                        // getInt accepts a number or a numeric string; any other value throws
                        // JSONException and the method returns "-1".
                        InsertAGC_Plan_Full_item.SiPlaning = obj.getJSONObject(i).getInt("SiPlaning");
                        InsertAGC_Plan_Full_item.SiImei = obj.getJSONObject(i).getString("SiImei");
                        InsertAGC_Plan_Full_item.SiMehvarMahal = obj.getJSONObject(i).getString("SiMehvarMahal");
                        InsertAGC_Plan_Full_item.SiAIDPERCODE = obj.getJSONObject(i).getString("SiAIDPERCODE");

                        InsertAGC_Plan_Full_item.siKhodroAgency = obj.getJSONObject(i).getString("siKhodroAgency");
                        InsertAGC_Plan_Full_item.SiShift = obj.getJSONObject(i).getString("SiShift");
                        InsertAGC_Plan_Full_item.SiTarh = obj.getJSONObject(i).getString("SiTarh");
                        InsertAGC_Plan_Full_item.NStatus = obj.getJSONObject(i).getString("NStatus");
                        InsertAGC_Plan_Full_item.NVisible = obj.getJSONObject(i).getString("NVisible");
                        InsertAGC_Plan_Full_item.NPlanType = obj.getJSONObject(i).getString("NPlanType");
                        InsertAGC_Plan_Full_item.TxTarhName = obj.getJSONObject(i).getString("TxTarhName");
                        InsertAGC_Plan_Full_item.CUTarhCode = obj.getJSONObject(i).getString("CUTarhCode");
                        InsertAGC_Plan_Full_item.NIMEI = obj.getJSONObject(i).getString("NIMEI");
                        InsertAGC_Plan_Full_item.CuSHiftCode = obj.getJSONObject(i).getString("CuSHiftCode");
                        InsertAGC_Plan_Full_item.TXShiftName = obj.getJSONObject(i).getString("TXShiftName");
                        InsertAGC_Plan_Full_item.TXPlakKhodroType = obj.getJSONObject(i).getString("TXPlakKhodroType");
                        InsertAGC_Plan_Full_item.NStatusDS = obj.getJSONObject(i).getString("NStatusDS");
                        InsertAGC_Plan_Full_item.CuMahalCode = obj.getJSONObject(i).getString("CuMahalCode");
                        InsertAGC_Plan_Full_item.TxMahalName = obj.getJSONObject(i).getString("TxMahalName");
                        InsertAGC_Plan_Full_item.AGENCYCODE = obj.getJSONObject(i).getString("AGENCYCODE");
                        InsertAGC_Plan_Full_item.Tozih = obj.getJSONObject(i).getString("Tozih");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE2 = obj.getJSONObject(i).getString("AGENCY_AIDPERCODE2");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE3 = obj.getJSONObject(i).getString("AGENCY_AIDPERCODE3");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE4 = obj.getJSONObject(i).getString("AGENCY_AIDPERCODE4");
                        InsertAGC_Plan_Full_item.SiAIDPERCODE2 = obj.getJSONObject(i).getString("SiAIDPERCODE2");
                        InsertAGC_Plan_Full_item.SiAIDPERCODE3 = obj.getJSONObject(i).getString("SiAIDPERCODE3");
                        InsertAGC_Plan_Full_item.SiAIDPERCODE4 = obj.getJSONObject(i).getString("SiAIDPERCODE4");
                        InsertAGC_Plan_Full_item.AGENCYNAME = obj.getJSONObject(i).getString("AGENCYNAME");
                        InsertAGC_Plan_Full_item.AIDPERCODE2 = obj.getJSONObject(i).getString("AIDPERCODE2");
                        InsertAGC_Plan_Full_item.AIDPERCODE3 = obj.getJSONObject(i).getString("AIDPERCODE3");
                        InsertAGC_Plan_Full_item.AIDPERCODE4 = obj.getJSONObject(i).getString("AIDPERCODE4");

                        InsertAGC_Plan_Full_item.AIDPERCODE1 = obj.getJSONObject(i).getString("AIDPERCODE1");
                        InsertAGC_Plan_Full_item.AIDPERNAME1 = obj.getJSONObject(i).getString("AIDPERNAME1");
                        InsertAGC_Plan_Full_item.AIDPERNAME2 = obj.getJSONObject(i).getString("AIDPERNAME2");
                        InsertAGC_Plan_Full_item.AIDPERNAME3 = obj.getJSONObject(i).getString("AIDPERNAME3");
                        InsertAGC_Plan_Full_item.AIDPERNAME4 = obj.getJSONObject(i).getString("AIDPERNAME4");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE = obj.getJSONObject(i).getString("AGENCY_AIDPERCODE");
                        InsertAGC_Plan_Full_item.TXPlak = obj.getJSONObject(i).getString("TXPlak");
                        InsertAGC_Plan_Full_item.TxKhodroType = obj.getJSONObject(i).getString("TxKhodroType");
                        InsertAGC_Plan_Full_item.NLat = obj.getJSONObject(i).getString("NLat");
                        InsertAGC_Plan_Full_item.NLong = obj.getJSONObject(i).getString("NLong");
                        InsertAGC_Plan_Full_item.IranCelMOBILE = obj.getJSONObject(i).getString("IranCelMOBILE");
                        InsertAGC_Plan_Full_item.MOBILE = obj.getJSONObject(i).getString("MOBILE");
                        InsertAGC_Plan_Full_item.SiMahal = obj.getJSONObject(i).getString("SiMahal");

                        InsertAGC_Plan_Full_item.OstanNamayandegi= obj.getJSONObject(i).getString("OstanNamayandegi");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE=obj.getJSONObject(i).getString("AGENCY_AIDPERCODE");
                        InsertAGC_Plan_Full_item.OstanNamayandegi_Code=obj.getJSONObject(i).getString("OstanNamayandegi_Code");
                        InsertAGC_Plan_Full_item.ShahrNamayandegi=obj.getJSONObject(i).getString("ShahrNamayandegi");
                        InsertAGC_Plan_Full_item.ShahrNamayandegi_Code=obj.getJSONObject(i).getString("ShahrNamayandegi_Code");
                        InsertAGC_Plan_Full_item.SIKhodro=obj.getJSONObject(i).getString("SIKhodro");
                        InsertAGC_Plan_Full_item.AidImage=obj.getJSONObject(i).getString("AidImage");


                        AGC_Plan_Full_List.add(InsertAGC_Plan_Full_item);
                        // Insert errors are caught per row, so one failing row does not stop later
                        // rows and the returned code stays "1".
                        try {
                            handler.insert_AGC_Plan_Full(InsertAGC_Plan_Full_item);
                        } catch (Exception e) {
                            System.out.println("Cant Write Rahandaziha");
                        }
                        // The close runs inside the loop, once per row, on the same handler object
                        // that the next row's insert uses.
                        handler.close();

                    }
                } catch (JSONException e) {
                    statusInsertData = "-1";
                }
            } else if(status == 0){
                statusInsertData = "-3";
            } else if(status == -1) {
                statusInsertData = "-2";
            }
        }catch (Exception e) {
            // Catches any exception outside the inner JSON catch, including one thrown by the web
            // service call, and reports it with the same "-1" code as a parse error.
            statusInsertData = "-1";
            System.out.println("Cant Write Rahandaziha"+e.getMessage());
        }
        return statusInsertData;
    }


    /**
     * Returns the locally stored rows when there are any; otherwise it triggers a download and
     * returns a list holding one status item that describes how the download went.
     */
    public static ArrayList<AGC_Plan_Full_Item> getAgc_Plan_Full_ChekList(Context myContext) {

        AGC_Plan_Full_Item idErorr;
        DatabaseHandler handler = new DatabaseHandler(myContext);
        ArrayList<AGC_Plan_Full_Item> AGC_Plan_Full_List = new ArrayList<>();

        try {
            // read local data first; download and store it when the local table is empty
            AGC_Plan_Full_List = handler.searchAgc_Plan_Full_Vw_ChekList();

            // When local rows exist they are returned as they are and no download happens.
            if(AGC_Plan_Full_List.size() <= 0) {
                // After this call the freshly stored rows are not read back, so the returned list
                // holds only the status item built below.
                String statusInsert = insertDataLocal_Checklist_Agc_Plan_Full_Vw(myContext, "getAgc_Plan_Full_Vw_ChekList");
                    idErorr = new AGC_Plan_Full_Item();
                // Comparing with == works here because the insert method only returns string
                // literals, and equal literals are the same interned object; a code built at
                // runtime would match no branch.
                if(statusInsert == "1") {
                    idErorr.id = 0;
                    idErorr.value = "اطلاعات جدول برنامه ریزی نمایندگی ها با موفقیت درج گردید";
                    AGC_Plan_Full_List.add(idErorr);
                } else if(statusInsert == "0") {
                    idErorr.id = 0;
                    idErorr.value = "خطا در درج اطلاعات در دیتابیس داخلی";
                    AGC_Plan_Full_List.add(idErorr);
                } else if(statusInsert == "-1") {
                    idErorr.id = 0;
                    idErorr.value = "خطا غیر منتظره در درج اطلاعات";
                    AGC_Plan_Full_List.add(idErorr);
                } else if(statusInsert == "-2") {
                    idErorr.id = 0;
                    idErorr.value = "خطا در برقراری با وب سرویس";
                    AGC_Plan_Full_List.add(idErorr);
                } else if(statusInsert == "-3") {
                    idErorr.id = 0;
                    idErorr.value = "ارتباط شما با اینترنت قطع می باشد";
                    AGC_Plan_Full_List.add(idErorr);
                }
            }

        } catch (Exception e) {
        }

        // The empty catch above swallows any exception, so the caller receives whatever list had
        // been assigned before it was thrown, such as the result of the local search.
        return AGC_Plan_Full_List;

    }

    /**
     * Unlike the method above, this always calls the service first and returns real rows: the
     * local ones if the table has any, otherwise the downloaded ones that were parsed.
     */
    public static ArrayList<AGC_Plan_Full_Item> getAgc_Plan_Full_Vw_ChekList(Context myContext) {
        DatabaseHandler handler = new DatabaseHandler(myContext);
        ArrayList<AGC_Plan_Full_Item> AGC_Plan_Full_List = new ArrayList<AGC_Plan_Full_Item>();

        // METHOD_NAME is a static shared field, so this value stays visible to any other code that
        // reads it afterwards.
        GetData.METHOD_NAME = "getAgc_Plan_Full_Vw_ChekList";
        // The request carries no parameters; only the namespace and method name identify the call.
        SoapObject Request = new SoapObject(GetData.NAMESPACE, GetData.METHOD_NAME);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // Makes ksoap2 serialize the request in the form ASP.NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);

        try {
            HttpTransportSE transp = new HttpTransportSE(GetData.URL);
            // The SOAP action header is the plain concatenation of GetData.SOAP_ACTION and the
            // method name.
            transp.call(GetData.SOAP_ACTION + GetData.METHOD_NAME, envelope);
            // If the response is not a primitive, this cast throws; the outer catch then returns
            // the still-empty list.
            SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            String resultData = result.toString();
            // A response that is not a JSON array throws here, outside the inner try, so it also
            // ends in the outer catch with an empty list.
            JSONArray obj = new JSONArray(resultData);
            try {

                // The download above has already happened even when local rows exist; in that case
                // the array is used only to size Temp.TxCheckListName, and the local rows are
                // returned.
                AGC_Plan_Full_List = handler.searchAgc_Plan_Full_Vw_ChekList();
                Temp.TxCheckListName = new String[obj.length()];

                // Rows are parsed and stored only when the local table is empty, so an existing
                // table is never refreshed by this method.
                if(AGC_Plan_Full_List.size() <= 0) {

                    for (int i = 0; i < obj.length(); i++) {
                        AGC_Plan_Full_Item InsertAGC_Plan_Full_item = new AGC_Plan_Full_Item();


                        InsertAGC_Plan_Full_item.TxStartDate = obj.getJSONObject(i).getString("TxStartDate");
                        InsertAGC_Plan_Full_item.TxEndDate = obj.getJSONObject(i).getString("TxEndDate");
                        InsertAGC_Plan_Full_item.ShiftType = obj.getJSONObject(i).getString("ShiftType");
                        // getInt accepts a number or a numeric string; any other value throws
                        // JSONException, which the inner catch handles.
                        InsertAGC_Plan_Full_item.SiPlaning = obj.getJSONObject(i).getInt("SiPlaning");
                        InsertAGC_Plan_Full_item.SiImei = obj.getJSONObject(i).getString("SiImei");
                        InsertAGC_Plan_Full_item.SiMehvarMahal = obj.getJSONObject(i).getString("SiMehvarMahal");
                        InsertAGC_Plan_Full_item.SiAIDPERCODE = obj.getJSONObject(i).getString("SiAIDPERCODE");

                        InsertAGC_Plan_Full_item.siKhodroAgency = obj.getJSONObject(i).getString("siKhodroAgency");
                        InsertAGC_Plan_Full_item.SiShift = obj.getJSONObject(i).getString("SiShift");
                        InsertAGC_Plan_Full_item.SiTarh = obj.getJSONObject(i).getString("SiTarh");
                        InsertAGC_Plan_Full_item.NStatus = obj.getJSONObject(i).getString("NStatus");
                        InsertAGC_Plan_Full_item.NVisible = obj.getJSONObject(i).getString("NVisible");
                        InsertAGC_Plan_Full_item.NPlanType = obj.getJSONObject(i).getString("NPlanType");
                        InsertAGC_Plan_Full_item.TxTarhName = obj.getJSONObject(i).getString("TxTarhName");
                        InsertAGC_Plan_Full_item.CUTarhCode = obj.getJSONObject(i).getString("CUTarhCode");
                        InsertAGC_Plan_Full_item.NIMEI = obj.getJSONObject(i).getString("NIMEI");
                        InsertAGC_Plan_Full_item.CuSHiftCode = obj.getJSONObject(i).getString("CuSHiftCode");
                        InsertAGC_Plan_Full_item.TXShiftName = obj.getJSONObject(i).getString("TXShiftName");
                        InsertAGC_Plan_Full_item.TXPlakKhodroType = obj.getJSONObject(i).getString("TXPlakKhodroType");
                        InsertAGC_Plan_Full_item.NStatusDS = obj.getJSONObject(i).getString("NStatusDS");
                        InsertAGC_Plan_Full_item.CuMahalCode = obj.getJSONObject(i).getString("CuMahalCode");
                        InsertAGC_Plan_Full_item.TxMahalName = obj.getJSONObject(i).getString("TxMahalName");
                        InsertAGC_Plan_Full_item.AGENCYCODE = obj.getJSONObject(i).getString("AGENCYCODE");
                        InsertAGC_Plan_Full_item.Tozih = obj.getJSONObject(i).getString("Tozih");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE2 = obj.getJSONObject(i).getString("AGENCY_AIDPERCODE2");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE3 = obj.getJSONObject(i).getString("AGENCY_AIDPERCODE3");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE4 = obj.getJSONObject(i).getString("AGENCY_AIDPERCODE4");
                        InsertAGC_Plan_Full_item.SiAIDPERCODE2 = obj.getJSONObject(i).getString("SiAIDPERCODE2");
                        InsertAGC_Plan_Full_item.SiAIDPERCODE3 = obj.getJSONObject(i).getString("SiAIDPERCODE3");
                        InsertAGC_Plan_Full_item.SiAIDPERCODE4 = obj.getJSONObject(i).getString("SiAIDPERCODE4");
                        InsertAGC_Plan_Full_item.AGENCYNAME = obj.getJSONObject(i).getString("AGENCYNAME");
                        InsertAGC_Plan_Full_item.AIDPERCODE2 = obj.getJSONObject(i).getString("AIDPERCODE2");
                        InsertAGC_Plan_Full_item.AIDPERCODE3 = obj.getJSONObject(i).getString("AIDPERCODE3");
                        InsertAGC_Plan_Full_item.AIDPERCODE4 = obj.getJSONObject(i).getString("AIDPERCODE4");

                        InsertAGC_Plan_Full_item.AIDPERCODE1 = obj.getJSONObject(i).getString("AIDPERCODE1");
                        InsertAGC_Plan_Full_item.AIDPERNAME1 = obj.getJSONObject(i).getString("AIDPERNAME1");
                        InsertAGC_Plan_Full_item.AIDPERNAME2 = obj.getJSONObject(i).getString("AIDPERNAME2");
                        InsertAGC_Plan_Full_item.AIDPERNAME3 = obj.getJSONObject(i).getString("AIDPERNAME3");
                        InsertAGC_Plan_Full_item.AIDPERNAME4 = obj.getJSONObject(i).getString("AIDPERNAME4");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE = obj.getJSONObject(i).getString("AGENCY_AIDPERCODE");
                        InsertAGC_Plan_Full_item.TXPlak = obj.getJSONObject(i).getString("TXPlak");
                        InsertAGC_Plan_Full_item.TxKhodroType = obj.getJSONObject(i).getString("TxKhodroType");
                        InsertAGC_Plan_Full_item.NLat = obj.getJSONObject(i).getString("NLat");
                        InsertAGC_Plan_Full_item.NLong = obj.getJSONObject(i).getString("NLong");
                        InsertAGC_Plan_Full_item.IranCelMOBILE = obj.getJSONObject(i).getString("IranCelMOBILE");
                        InsertAGC_Plan_Full_item.MOBILE = obj.getJSONObject(i).getString("MOBILE");
                        InsertAGC_Plan_Full_item.SiMahal = obj.getJSONObject(i).getString("SiMahal");

                        InsertAGC_Plan_Full_item.OstanNamayandegi= obj.getJSONObject(i).getString("OstanNamayandegi");
                        InsertAGC_Plan_Full_item.AGENCY_AIDPERCODE=obj.getJSONObject(i).getString("AGENCY_AIDPERCODE");
                        InsertAGC_Plan_Full_item.OstanNamayandegi_Code=obj.getJSONObject(i).getString("OstanNamayandegi_Code");
                        InsertAGC_Plan_Full_item.ShahrNamayandegi=obj.getJSONObject(i).getString("ShahrNamayandegi");
                        InsertAGC_Plan_Full_item.ShahrNamayandegi_Code=obj.getJSONObject(i).getString("ShahrNamayandegi_Code");
                        InsertAGC_Plan_Full_item.SIKhodro=obj.getJSONObject(i).getString("SIKhodro");
                        InsertAGC_Plan_Full_item.AidImage=obj.getJSONObject(i).getString("AidImage");


                        // The row joins the returned list before its insert runs, so a row whose
                        // insert fails is still returned although it was not stored.
                        AGC_Plan_Full_List.add(InsertAGC_Plan_Full_item);
                        try {
                            handler.insert_AGC_Plan_Full(InsertAGC_Plan_Full_item);
                        } catch (Exception e) {
                            System.out.println("Cant Write Rahandaziha");
                        }
                        // As in the insert method, the handler is closed once per row and then
                        // reused for the next row's insert.
                        handler.close();

                    }
                }
            } catch (JSONException e) {
            }

        } catch (Exception e) {
            // Only the trace is printed; the caller cannot tell a failed download from an empty
            // result, since both give an empty list.
            e.printStackTrace();
        }
        // After a JSONException in the loop, the inner catch leaves the rows parsed before the
        // failing one both in this list and in the database.
        return AGC_Plan_Full_List;
    }


}
