/*
 * Calls SOAP 1.1 web service operations over HTTP and parses each string reply as a JSON array.
 * Both getDataFrom_WebService overloads check connectivity with isOnline, post a request for the
 * given method to URL with SOAP_ACTION plus the method name, and store the parsed array in the obj
 * field. They record the outcome in ststus_Webservice_Handler and return obj, so offline or
 * failing calls return whatever obj last held, which starts as an empty array.
 */
package valderix.rozaneh.ServiceLayer;

import valderix.rozaneh.com.arzyab.GetData;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Webservice_Handler {

    public static String NAMESPACE = GetData.SourceSpace;
    /**
     * The endpoint values are built from GetData.SourceSpace when the class loads, and each call
     * appends its method name to SOAP_ACTION.
     */
    public static String SOAP_ACTION = GetData.SourceSpace + "IService1/";
    public static String URL = GetData.SourceSpace + "Service1.svc";
    public int ststus_Webservice_Handler = 0;//    -1= error   0=Offline     1=Online
    /**
     * Holds the last parsed reply across calls on this instance, so it is returned unchanged when
     * a later call is offline or fails.
     */
    JSONArray obj = new JSONArray();
    JSONObject jSonObject = new JSONObject ();

    public JSONArray getDataFrom_WebService(String METHOD_NAME, Context ctx) {
        try {
            if (isOnline(ctx)) {
                SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                // Turns on ksoap2's .NET-compatible encoding for the request.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(Request);

                HttpTransportSE transp = new HttpTransportSE(URL);
                transp.call(SOAP_ACTION + METHOD_NAME, envelope);
                // The cast expects a single primitive reply, and any other response type throws,
                // which the catch records as status -1.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String resultData = result.toString();

                obj = new JSONArray(resultData);

                // Replaces the shared TxCheckListName with an array of nulls sized to the reply,
                // so a five-item reply gives five slots.
                valderix.rozaneh.com.arzyab.Temp.TxCheckListName = new String[obj.length()] ;
                ststus_Webservice_Handler = 1;
            } else {
                ststus_Webservice_Handler = 0;
            }

        } catch (Exception e) {
            ststus_Webservice_Handler = -1;  //  -1= error   0=Offline     1=Online
            e.printStackTrace();
        }

        return obj;
    }

    public JSONArray getDataFrom_WebService(String METHOD_NAME, String jsonObject, Context ctx) {
        try {
            if (isOnline(ctx)) {
                SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                // Sends the caller's JSON text as the one request parameter named
                // resualtinfocontrol.
                Request.addProperty("resualtinfocontrol", jsonObject);

                envelope.dotNet = true;
                envelope.setOutputSoapObject(Request);

                HttpTransportSE transp = new HttpTransportSE(URL);
                transp.call(SOAP_ACTION + METHOD_NAME, envelope);
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                obj = new JSONArray(result.toString());

                valderix.rozaneh.com.arzyab.Temp.TxCheckListName = new String[obj.length()] ;
                    ststus_Webservice_Handler = 1;
            } else {
                ststus_Webservice_Handler = 0;
            }

        } catch (Exception e) {
            ststus_Webservice_Handler = -1;  //  -1= error   0=Offline     1=Online
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Returns true only for a non-null context whose active network is connected or connecting,
     * and any exception yields false.
     */
    public static boolean isOnline(Context ctx) {
        // get Connectivity Manager object to check connection
        boolean online = false;
        if (ctx != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) ctx
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // Check for network connections
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    // Network Available
                    online = true;
                } else {
                    // No Connection
                    online = false;
                }
            } catch (Exception e) {
            }
        }
        // return the result
        return online;
    }
}
