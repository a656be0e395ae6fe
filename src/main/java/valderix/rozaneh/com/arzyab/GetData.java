/*
 * Provides static helpers that the app calls for server and device work. Login and result upload
 * build ksoap2 requests against the .svc endpoint, and each sets the shared METHOD_NAME first.
 * Checklist readers query the local DatabaseHandler; for absenteeism items only, an empty table is
 * first filled from Webservice_Handler and then read again. Failures come back as string status
 * codes, or as a one-item list whose id is "0", so callers can show a message instead of catching
 * an exception. The remaining helpers compare version strings, check connectivity and GPS, and
 * manage the GPS notification with id 1002.
 */
package valderix.rozaneh.com.arzyab;

import valderix.rozaneh.MyCustomDialog.Id_Value_Class;
import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import utils.DatabaseHandler;

public class GetData {



    /**
     * Read once when the class loads, and every address below is built from it at that same
     * moment, so the "arzyab.server" system property must be set before GetData is first touched
     * to have any effect.
     */
    public static String SourceSpace = System.getProperty("arzyab.server", "http://203.0.113.10:8010/");//IP HA

    public static String SourceApp = SourceSpace + "arzyabi.asmx/";

    /**
     * The SOAP namespace equals the server base address, so requests are qualified with it.
     */
    public static String NAMESPACE = SourceSpace;
    /**
     * Set by each SOAP method just before it builds its request; it names the request element and,
     * in SentData_To_MainDB, the tail of the SOAPAction.
     */
    public static String METHOD_NAME = null;
    public static String SOAP_ACTION = SourceSpace + "IService1/";


    /**
     * Endpoint that both SOAP calls post to.
     */
    public static String URL = SourceSpace + "Service1.svc";


    public static String mode;


    /**
     * Asset font names; MyAdapter loads them as "font/<name>.ttf".
     */
    public static String kodak = "koodak";
    public static String Titrs = "titr";
    public static int size = 16;
    public static int sizeTitrs = 14;
    public static int space = 1;


    /**
     * Returns 1 when the LoginUsers reply carries at least one property and 0 otherwise, including
     * on any network, parse or cast failure, which is only printed.
     */
    public static int logins(String user, String pass, int status) {

        METHOD_NAME = "LoginUsers";
        int ResulatLogins = 0;

        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        // user is sent under NOINTERNATIONAL and pass under IDSTUDENT.
        Request.addProperty("NOINTERNATIONAL", user);
        Request.addProperty("IDSTUDENT", pass);

        // Makes ksoap2 serialize in the style .NET services read, with the namespace on the
        // request element.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transp = null;
        try {
            transp = new HttpTransportSE(URL);
            // Here the bare method name is passed as the SOAPAction, while SentData_To_MainDB
            // prefixes it with SOAP_ACTION.
            transp.call(METHOD_NAME, envelope);

            // The cast throws if the reply is a primitive rather than a complex object; the catch
            // then leaves the result at 0.
            SoapObject response = (SoapObject) envelope.getResponse();
            String[] denemeList = null;
            denemeList = new String[response.getPropertyCount()];
            for (int i = 0; i < response.getPropertyCount(); i++) {
                Object property = response.getProperty(i);
                denemeList[i] = property.toString();
            }
            if (response.getPropertyCount() > 0) {
                ResulatLogins = 1;
            } else {
                ResulatLogins = 0;
            }


        } catch (Exception e) {
            e.printStackTrace();

        }


        return ResulatLogins;
    }




    /**
     * Downloads the absenteeism checklist through Webservice_Handler and writes each row to the
     * local table. It returns "1" on full success, "0" if any single insert failed, "-3" when the
     * handler status is 0, "-2" when it is -1, and "-1" if anything throws. Any other handler
     * status leaves "0".
     */
    public static String insertDataLocal_Absenteeism_ChekList(Context context, String METHOD_NAME) {

        String statusInsertData = "-1";
        try {
            statusInsertData = "0";


            JSONArray obj = new JSONArray();
            DatabaseHandler db = new DatabaseHandler(context);


            Webservice_Handler get_Data = new Webservice_Handler();


            // Get Data from webservice
            obj = get_Data.getDataFrom_WebService(METHOD_NAME, context);
            // The status is a field set by the call above, so it must be read after
            // getDataFrom_WebService returns.
            int status = get_Data.ststus_Webservice_Handler;

            if (status == 1) {
                statusInsertData = "1";
                for (int i = 0; i < obj.length(); i++) {
                    // A non-numeric absenteeism_ID makes parseInt throw out to the outer catch,
                    // turning the whole result into "-1" even after earlier rows were written.
                    int absenteeism_ID = Integer.parseInt(obj.getJSONObject(i).getString("absenteeism_ID"));
                    String absenteeism_Type = obj.getJSONObject(i).getString("absenteeism_Type");

                    // Insert Data to Local Db
                    try {

                        db.insertabsenteeism_checklist(absenteeism_ID,absenteeism_Type);
                    } catch (Exception e) {
                        // A failed row downgrades the result to "0", but the loop goes on, so
                        // later rows are still attempted and the result cannot return to "1".
                        statusInsertData = "0";
                        System.out.println("Cant Write Rahandaziha");


                    }

                    db.close();
                }
            } else if (status == 0) {
                statusInsertData = "-3";


            } else if (status==-1)    {
                statusInsertData = "-2";
            }

        } catch (Exception e) {
            statusInsertData = "-1";
            System.out.println("Cant Write Rahandaziha"+e.getMessage());
        }

        return statusInsertData;
    }

    /**
     * Same flow and status codes as the absenteeism loader, for the Bazres checklist; each row
     * carries an id, a name, a numeric status and a creation text.
     */
    public static String insertDataLocal_Bazres_ChekList(Context context, String METHOD_NAME) {

        String statusInsertData = "-1";
        try {
            statusInsertData = "0";


            JSONArray obj = new JSONArray();
            DatabaseHandler db = new DatabaseHandler(context);


            Webservice_Handler get_Data = new Webservice_Handler();


            // Get Data from webservice
            obj = get_Data.getDataFrom_WebService(METHOD_NAME, context);
            int status = get_Data.ststus_Webservice_Handler;

            if (status == 1) {
                statusInsertData = "1";
                for (int i = 0; i < obj.length(); i++) {
                    int Bazres_id = Integer.parseInt(obj.getJSONObject(i).getString("Bazres_id"));
                    String Bazres_Var_Name = obj.getJSONObject(i).getString("Bazres_Var_Name");
                    // Both Bazres_id and Bazres_Status must parse as integers, or the outer catch
                    // returns "-1".
                    int Bazres_Status = Integer.parseInt(obj.getJSONObject(i).getString("Bazres_Status"));
                    String Bazres_Create = obj.getJSONObject(i).getString("Bazres_Create");

                    // Insert Data to Local Db
                    try {

                        db.insertBazres_checklist(Bazres_id, Bazres_Var_Name, Bazres_Status, Bazres_Create);
                    } catch (Exception e) {
                        statusInsertData = "0";
                        System.out.println("Cant Write Rahandaziha");


                    }

                    db.close();
                }
            } else if (status == 0) {
                statusInsertData = "-3";


            } else if (status==-1)    {
                statusInsertData = "-2";
            }

        } catch (Exception e) {
            statusInsertData = "-1";
            System.out.println("Cant Write Rahandaziha"+e.getMessage());
        }

        return statusInsertData;
    }



    /**
     * Reads the absenteeism checklist from the local database, and fetches from the web service
     * only when that read is empty, then reads again. If the fetch did not succeed, the returned
     * list holds one item with id "0" whose text belongs to the status code. An exception returns
     * whatever list was held at that point.
     */
    public static ArrayList<Id_Value_Class> getAbsenteeism_ChekList(Context context) {

        DatabaseHandler db = new DatabaseHandler(context);
        String METHOD_NAME_get_Absenteeism_ChekList = "getAbsenteeism_ChekList";

        ArrayList<Id_Value_Class> items = new ArrayList<Id_Value_Class>();
        try {

            items = db.get_AllAbsenteeism_Checklist_LocalDB();
            if (items.size() <= 0) {


                String statusInsert = insertDataLocal_Absenteeism_ChekList(context, METHOD_NAME_get_Absenteeism_ChekList);
                Id_Value_Class idErorr = new Id_Value_Class();
                // Each failure code gets its own text; for example, "-2" (from a handler status of
                // -1) gives a single id "0" row carrying the text set for "-2".
                if (statusInsert == "1") {


                    items = db.get_AllAbsenteeism_Checklist_LocalDB();
                } else if (statusInsert == "0") {

                    idErorr.id = "0";
                    idErorr.value = "خطا در درج اطلاعات در دیتابیس داخلی";
                    items.add(idErorr);
                } else if (statusInsert == "-1") {
                    idErorr.id = "0";
                    idErorr.value = "خطا غیر منتظره در درج اطلاعات";
                    items.add(idErorr);
                } else if (statusInsert == "-2") {
                    idErorr.id = "0";
                    idErorr.value = "خطا در برقراری با وب سرویس";
                    items.add(idErorr);
                } else if (statusInsert == "-3") {
                    idErorr.id = "0";
                    idErorr.value = "ارتباط شما با اینترنت قطع می باشد";
                    items.add(idErorr);
                }


            }

        } catch (Exception e) {
        }

        return items;
    }

    /**
     * Reads agency rows for the date and checklist id from the local database only, with no
     * network fallback. An empty result becomes a single id "0" placeholder row; the list comes
     * back empty only if an exception hits before that check.
     */
    public static ArrayList<Id_Value_Class> getAgency_ChekList(Context context, String todate,String SiCheckList_ID)  {

        DatabaseHandler db = new DatabaseHandler(context);

        ArrayList<Id_Value_Class> items = new ArrayList<Id_Value_Class>();
        try {

            items = db.get_Agency_ChekList_LocalDB(todate,SiCheckList_ID);

            if (items.size()<=0 ) {
                Id_Value_Class idErorr = new Id_Value_Class();
                idErorr.id = "0";
                idErorr.value = "خطا غیر منتظره در نمایش اطلاعات";
                items.add(idErorr);
            }

        } catch (Exception e) {
        }

        return items;
    }

    /**
     * Same local-only lookup, by date and AGENCYCODE, with the same id "0" placeholder when the
     * result is empty.
     */
    public static ArrayList<Id_Value_Class> getMahaleEsteghrar_ChekList(Context context, String todate,String AGENCYCODE)  {

        DatabaseHandler db = new DatabaseHandler(context);

        ArrayList<Id_Value_Class> items = new ArrayList<Id_Value_Class>();
        try {

            items = db.get_mahaleEsteghrar_ChekList_LocalDB(todate,AGENCYCODE);
            if (items.size()<=0 ) {
                Id_Value_Class idErorr = new Id_Value_Class();
                idErorr.id = "0";
                idErorr.value = "خطا غیر منتظره در نمایش اطلاعات";
                items.add(idErorr);
            }

        } catch (Exception e) {
        }

        return items;
    }

    public static ArrayList<Id_Value_Class> getEmdadGaran_ChekList(Context context, String CuMahalCode,String AGENCYCODE)  {
        // Reset first so that, if a query below throws, the shared field holds an empty list
        // rather than rows from an earlier call.
        checkListArzyabi.AGC_Plan_Full_Items = new ArrayList<>();

        DatabaseHandler db = new DatabaseHandler(context);

        ArrayList<Id_Value_Class> items = new ArrayList<Id_Value_Class>();
        try {

            // Two queries on the same keys: one gives the display list returned here, the other
            // gives the full rows stored in checkListArzyabi.AGC_Plan_Full_Items.
            items = db.searchAgc_Plan_Full_Vw_ChekList_LocalDB(CuMahalCode,AGENCYCODE);
            checkListArzyabi.AGC_Plan_Full_Items = db.getAgc_Plan_Full_Vw_ChekList_LocalDB(CuMahalCode,AGENCYCODE);

            if (items.size()<=0 ) {
                Id_Value_Class idErorr = new Id_Value_Class();
                idErorr.id = "0";
                idErorr.value = "خطا غیر منتظره در نمایش اطلاعات";
                items.add(idErorr);
            }

        } catch (Exception e) {
        }

        return items;
    }
    /**
     * Drops the named local table; a failure is only printed, and the handler is closed after the
     * catch, so it closes in both cases.
     */
    public static void DropDbLocal(Context context, String DropTabelName) {

        DatabaseHandler db = new DatabaseHandler(context);
        try {
            db.dropTable(DropTabelName);
        } catch (Exception e) {
            System.out.println("Cant Drop" + DropTabelName);
        }
        db.close();
    }


    /**
     * Posts the five result strings to reciveData_Of_Mobile_Arzyab and returns the reply's text,
     * or null when the call or the response fails.
     */
    public static String SentData_To_MainDB(String resualt_info_control , String resualt_INFO_SHAKHES , String resualt_DETAILS_SAMPLEPARTS , String resualt_DETAILS_SAMPLEABZAR, String resualt_DETAILS_Entebagh  ) {

        String Res = null;
        METHOD_NAME = "reciveData_Of_Mobile_Arzyab";

        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        Request.addProperty("resualt_info_control", resualt_info_control);
        Request.addProperty("resualt_INFO_SHAKHES", resualt_INFO_SHAKHES);
        Request.addProperty("resualt_DETAILS_SAMPLEPARTS", resualt_DETAILS_SAMPLEPARTS);
        Request.addProperty("resualt_DETAILS_SAMPLEABZAR", resualt_DETAILS_SAMPLEABZAR);
        Request.addProperty("resualt_DETAILS_Entebagh", resualt_DETAILS_Entebagh);


        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            // The SOAPAction is SOAP_ACTION plus the method name, i.e. the base address followed
            // by "IService1/reciveData_Of_Mobile_Arzyab".
            androidHttpTransport.call(SOAP_ACTION + METHOD_NAME, envelope);
            // here retun result in Response.
            Res = envelope.getResponse().toString();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return Res;
    }




    /** Compares dotted version names part by part as numbers, so "1.10" is newer than "1.9". */
    public static int compareVersions(String a, String b) {
        // The dot is escaped because split takes a regex, where a bare "." would match every
        // character.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as 0, so "2" equals "2.0". Comparing "2" with "2.0.1" reaches
            // i = 2, compares 0 with 1 and returns -1. A non-numeric part throws
            // NumberFormatException to the caller.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * Returns true when there is an active network that is connected or still connecting; a null
     * context, no active network or any exception gives false.
     */
    public static boolean isOnline(Context ctx) {
        boolean result = false;

        if (ctx != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    result = true;
                }
            } catch (Exception e) {

            }
        }

        return result;
    }


    /**
     * Removes this app's posted notification with that id.
     */
    public static void cancelNotification(Context ctx, int notifyId) {

        String ns = Context.NOTIFICATION_SERVICE;

        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);

        nMgr.cancel(notifyId);
    }

    /**
     * Returns whether the GPS provider is enabled; when it is, the GPS warning with id 1002, the
     * id createGPSNotification posts, is cleared.
     */
    public static boolean checkGpsStatus(Context ctx){
        boolean gpsStatus = Settings.Secure.isLocationProviderEnabled( ctx.getContentResolver(), LocationManager.GPS_PROVIDER );

        if( gpsStatus ) {
            cancelNotification(ctx,1002);
            return true;
        }else {
            System.out.println("GPS not ON");

            return false;

        }

    }

    /**
     * Posts the GPS warning; tapping it opens NotificationReceiverActivity with the detail text
     * passed as extras.
     */
    private static void createGPSNotification(Context ctx) {
        String title = ctx.getResources().getString(R.string.gps_warning);
        String detail = ctx.getResources().getString(R.string.gps_not_connected);

        //here create intent of your apps which is open when you select notification
        Intent intent = new Intent(ctx, NotificationReceiverActivity.class);
        intent.putExtra("Type", "Message");
        intent.putExtra("Value", detail);
        intent.putExtra("completeDetail", detail);

        // Request code 1002 with FLAG_UPDATE_CURRENT means a repeat call reuses the same pending
        // intent and replaces its extras instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 1002, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        //Create Notification here
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(detail);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setSound(soundUri);
        // Tapping the notification dismisses it.
        builder.setAutoCancel(true);

        Bitmap icon = BitmapFactory.decodeResource(ctx.getResources(),
                R.drawable.ic_launcher);

        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1002 is reused, so reposting replaces the earlier warning, and
        // checkGpsStatus cancels it by that id.
        Notification notification = builder.build();

        //post the notification
        nm.notify(1002, notification);
    }

}
