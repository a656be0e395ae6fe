/*
 * Checks the two SOAP helper classes, webService_Client and WebServiceClient. Each is run with an
 * operation name and an argument and hands the server's return text to an AsyncResponse delegate.
 * The returned JSON array must have the server's row count for that operation, and an unknown
 * operation must hand over null.
 */
package valderix.rozaneh;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import WebService.AsyncResponse;
import WebService.WebServiceClient;
import WebService.webService_Client;

public class SoapHelpersTest extends AppTest {

    /** Collects what a helper hands to its delegate. */
    private static class Result implements AsyncResponse {
        /**
         * Both fields are volatile because postExecute may run on another thread than the polling
         * wait. output is written before done, so once done reads true, output is visible.
         */
        volatile Object output;
        volatile boolean done;

        @Override
        public void postExecute(Object output) {
            this.output = output;
            done = true;
        }

        @Override
        public void preExecute() {
        }
    }

    @Test
    public void bothHelpersHandTheReturnTextToTheirDelegate() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Result first = new Result();
        new webService_Client(activity, first).execute("getAbsenteeism_ChekList", "1");
        waitFor(() -> first.done);
        // The text is parsed as a JSON array whose length must equal the server's row count for
        // the operation.
        assertEquals(server.tableSize("getAbsenteeism_ChekList"), new JSONArray((String) first.output).length());

        final Result second = new Result();
        new WebServiceClient(activity, second).execute("getAGC_VarBazres_CheckList", "1");
        waitFor(() -> second.done);
        assertEquals(server.tableSize("getAGC_VarBazres_CheckList"), new JSONArray((String) second.output).length());
    }

    @Test
    public void anOperationTheServerDoesNotKnowGivesNull() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Result result = new Result();
        new webService_Client(activity, result).execute("noSuchOperation", "1");
        waitFor(() -> result.done);
        // An unknown operation must hand over null itself, not an empty text.
        assertEquals(null, result.output);
    }
}
