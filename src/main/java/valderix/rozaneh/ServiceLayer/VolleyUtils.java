/*
 * Queues a JSON request on one process-wide Volley queue and hands the caller's listener either
 * the response object or an error text. The queue is built on the first call from the application
 * context, and every later call reuses it.
 */
package valderix.rozaneh.ServiceLayer;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Sends one request through Volley and hands the JSON object the server answers, or the error's
 * message, to the listener on the main thread.
 */
public class VolleyUtils {

    private static RequestQueue requestQueue;

    public interface VolleyResponseListener {
        void onError(String message);

        void onResponse(JSONObject response);
    }

    public static void GET_METHOD(int method, Context context, String url, String tag,
                                  final VolleyResponseListener listener) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        // The null body means no JSON is sent; method is the Volley Request.Method code.
        JsonObjectRequest request = new JsonObjectRequest(method, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = error.getMessage();
                // When the server did answer, its raw body, decoded in the platform's default
                // charset, replaces Volley's message. For example, a 500 whose body is err yields
                // err. With neither a body nor a message, the error's toString is used, so onError
                // never receives null.
                if (error.networkResponse != null) {
                    message = new String(error.networkResponse.data);
                }
                listener.onError(message != null ? message : error.toString());
            }
        });
        // The tag lets Volley's cancelAll(tag) remove these requests from the shared queue.
        request.setTag(tag);
        requestQueue.add(request);
    }
}
