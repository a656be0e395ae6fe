/*
 * Performs a single SOAP POST on a background thread and delivers the contents of the reply's
 * <return> element to an AsyncResponse delegate. Before the work, the delegate's preExecute runs
 * and the user sees either a loading dialog or, when no active network is reported, a warning
 * toast, though the request is sent regardless. doInBackground fills an envelope with the
 * operation and argument given to execute, posts it to GetData.SourceSpace plus "IService1", and
 * maps any exception to null. onPostExecute dismisses the dialog if one exists and forwards the
 * result.
 */
package WebService;

import valderix.rozaneh.com.arzyab.GetData;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import toast.createToast;

public class webService_Client extends AsyncTask<String, Void,Object> {
    /**
     * Holds the same namespace literal that doInBackground writes into the envelope.
     */
    public String NAMESPACE = "http://soap.service.example";
    /**
     * Must be non-null, since both lifecycle callbacks call it unchecked.
     */
    private AsyncResponse delegate = null;

    private String url = null;
    private boolean showLoading = true;
    /**
     * Non-null only after onPreExecute has shown the dialog.
     */
    private LoadingFragmentDialog loadingFragment = null;

    private String jsonParams;
    private String method;
    /**
     * Target of each request: GetData.SourceSpace with "IService1" appended.
     */
    String urlStr = GetData.SourceSpace + "IService1";

    String TAG = "ERROR";

    private Context context;

    /**
     * showLoading stays true, so a dialog is shown when a network is active.
     */
    public webService_Client(Context context, AsyncResponse delegate){
        this.context = context;

        this.delegate = delegate;

    }

    /**
     * Equivalent to the five-argument constructor with showLoading true.
     */
    public webService_Client(Context context, String methodName, String jsonParams, AsyncResponse delegate){
        this.delegate = delegate;
        this.jsonParams = jsonParams;
        this.context = context;
        this.showLoading = true;
        this.method = methodName;
    }

    /**
     * With showLoading false no dialog is created and the context is never cast.
     */
    public webService_Client(boolean showLoading, Context context, String methodName, String jsonParams, AsyncResponse delegate ) {
        this.delegate = delegate;
        this.context = context;
        this.showLoading = showLoading;
        this.jsonParams = jsonParams;
        this.method = methodName;
    }

    /**
     * Reports online whenever an active NetworkInfo exists, without checking whether it is
     * connected.
     */
    private boolean checkConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        return info != null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Called before the connectivity check, so it runs even offline.
        delegate.preExecute();
        if (checkConnectivity()) {
            if (showLoading){
                loadingFragment = new LoadingFragmentDialog();
                Bundle args = new Bundle();
                args.putString("message", "لطفا صبر کنید");
                // The context must be a FragmentActivity here, or the cast throws
                // ClassCastException.
                loadingFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "loading_dialog_fragment");
            }
        } else {
            // The task continues after this warning; a failed connection later reaches the
            // delegate as null.
            createToast.warning_Toast(context,"عدم دسترسی به اینترنت",Toast.LENGTH_LONG);
        }
    }
    /**
     * Call as execute(operationName, argument); a missing second argument throws outside the try
     * block and is not caught here.
     */
    @Override
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    protected Object doInBackground(String... params) {
        String me = params[0];
        String par = params[1];
        String soapEnvlop=
		"<soapenv:Envelope " +
                "   xmlns:ns0=\"http://soap.service.example" +
                "\"    xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"" +
                "    xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"" +
                "    xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
                "    <soapenv:Header>" +
                "    </soapenv:Header>" +
                "    <soapenv:Body>" +
                "    <ns0:%s xmlns:ns0=\"http://soap.service.example" +
                "\">" +
                "    <arg0>%s</arg0>" +
		        "   </ns0:%s>" +
                "    </soapenv:Body>" +
                "  </soapenv:Envelope> ";

        // The operation name fills both tag slots unescaped, so it must be a valid XML name. The
        // argument is HTML-encoded (a<b becomes a&lt;b). A null argument is formatted as the text
        // "null".
        soapEnvlop = String.format(soapEnvlop, me, par == null ? null : TextUtils.htmlEncode(par), me);
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            // Chunk length 0 selects the default chunk size, so the envelope is streamed as it is
            // written.
            urlConnection.setChunkedStreamingMode(0);
            urlConnection.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
            urlConnection.addRequestProperty("Content-Length", "" + soapEnvlop.length());
            // With setDoOutput(true), the envelope written below becomes the POST body.
            urlConnection.setRequestMethod("POST");
            OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
            out.write(soapEnvlop.getBytes());
            // Write data..
            out.flush();
            out.close();
            InputStream is;
            Log.d(TAG, "Response code:" + urlConnection.getResponseCode());
            // Codes above 400 read the error stream, so an error reply is still searched for
            // <return>.
            if (urlConnection.getResponseCode() > 400) {
                is = urlConnection.getErrorStream();
                System.out.println("Error Response occured");
            } else {
                is = urlConnection.getInputStream();
                System.out.println("Successfull Response code");
            }
            // Lines are re-joined with '\r' because readLine strips line terminators.
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();
            String line;
            while ((line = rd.readLine()) != null) {
                response.append(line);
                response.append('\r');
            }
            rd.close();
            Log.i(TAG, "Response message:" + response);
            // Only &amp; and &quot; are unescaped; other entities such as &lt; stay encoded.
            String tempStr = response.toString().replace("&amp;", "&");
            tempStr = tempStr.replace("&quot;", "\"");
            // Example: for "<return>ok</return>", firstIndex is 0 + 8 = 8 and endIndex is 10, so
            // "ok" is returned. Without </return>, endIndex is -1 and substring throws into the
            // catch.
            int firstIndex = tempStr.indexOf("<return>") + "<return>".length();
            int endIndex = tempStr.indexOf("</return>");
            return tempStr.substring(firstIndex, endIndex);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        // Only reached when the try block threw.
        return null;
    }
    @Override
    protected void onPostExecute(Object s) {
        super.onPostExecute(s);
        // Any exception from dismiss is ignored so the delegate still receives the result.
        try {
            if (loadingFragment != null)
                loadingFragment.dismiss();
        } catch (Exception ignored) {

        }
        // Gets a String or null typed as Object.
        delegate.postExecute(s);
    }
}
