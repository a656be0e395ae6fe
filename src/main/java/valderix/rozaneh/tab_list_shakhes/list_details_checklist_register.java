/*
 * Lists the checklist records kept in the local database for a Persian start and end date, and
 * uploads one chosen record to the server, one table at a time. The list task asks DatabaseHandler
 * for the current range and hands the shared static item list to the row adapter. Each row's send
 * button loads that record's control row into jObj and starts the upload task, which calls
 * sendData_Of_Mobile_Arzyab_InfoControlJ. From there the control row and the info shakhes, sample
 * parts, sample abzar and Entebagh tables go out as HTTP GET requests on urls, each carrying one
 * table as URL-encoded JSON. Per-table 0/1 flags in the send_Data_To_Server preferences let a
 * later attempt skip tables the server already accepted, and the Entebagh response clears them
 * all; the static progress dialog and jumpUpload counter are shared by every step.
 */
package valderix.rozaneh.tab_list_shakhes;

import valderix.rozaneh.ServiceLayer.VolleyUtils;
import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.Temp;
import valderix.rozaneh.message.CustomDialog_Message;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import toast.createToast;

import utils.DatabaseHandler;
import utils.DatabaseHandler_SendServcer;

/**
 * Acts as its own listener for the date and time picker dialogs, but only onDateSet does any work:
 * it stores the picked day in date for the dismiss handlers set up in onCreate.
 */
public class list_details_checklist_register extends ListActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, View.OnClickListener {

    /**
     * Fragment tag shared by both date pickers when they are shown.
     */
    private static final String DATEPICKER = "DatePickerDialog";
    //region Define_Variable
    static String[] CLASS;
    /**
     * Built once in onCreate and reused by the error callbacks of the info shakhes, sample parts,
     * sample abzar and Entebagh senders; the info-control sender builds a fresh one for each error
     * instead.
     */
    CustomDialog_Message Message;
    /**
     * Static and replaced by each task's onPreExecute, so every sender and callback dismisses,
     * cancels or advances whichever progress dialog was shown last.
     */
    public static ProgressDialog dialog;
    /**
     * One endpoint serves every upload. Each sender appends a single query parameter
     * (infocontrolTbl, infoshkhesTbl, SamplePartsTbl, SampleAbzarTbl or SampleEntebaghTbl) holding
     * the URL-encoded JSON text of one table.
     */
    static final String urls = GetData.SourceSpace + "api/CheckList/reciveData_Of_Mobile_ArzyabNEW";
    Button btnSercheList_RegisterCheckList;
    TextView tv_startDate, tv_endtDate;
    ListView listView_deteail_checklist;
    private int[] valueListdeteail_checklist;
    /**
     * Both typefaces are loaded in onCreate and read by the row adapter, so rows can only be
     * styled after onCreate has set them.
     */
    static Typeface font, fontTitrs;
    private Context context;
    /**
     * Rows from the latest list load, replaced on each load. The adapter reads it by position, and
     * CLASS is sized to it in the same load so the two counts match.
     */
    public static ArrayList<shakhes_ChekLisItem> shakhes_ChekLisItem_Items;
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Progress value passed to dialog.setProgress. Senders add to it when a request starts and
     * when the server accepts it; the no-new-data paths and the final Entebagh response set it to
     * 100. Being static, it keeps its value from one upload to the next within this class.
     */
    static int jumpUpload = 0;
    /**
     * Holds the selected record's control data under agc_All_info_control. The row button
     * overwrites that key before each upload, and the resumed branch of the info-control sender
     * reads Ghibat_Fiziki back out of it.
     */
    public static final JSONObject jObj = new JSONObject();
    /**
     * This payload and the three below are reused across uploads. Each put replaces the object's
     * single key, so a payload only ever carries the latest query result for its table.
     */
    public static final JSONObject jObj_INFO_SHAKHES = new JSONObject();
    public static final JSONObject jObj_SampleParts = new JSONObject();
    public static final JSONObject jObj_SampleAbzar = new JSONObject();
    public static final JSONObject jObj_SampleEntebagh = new JSONObject();
    /**
     * Last date chosen in either picker. onDateSet writes it, and the dismiss listener of
     * whichever picker closes copies it into that picker's field.
     */
    String date;
    /**
     * Keeps the per-table upload flags (0 pending, 1 accepted) and the saved local and server
     * control ids across runs of the app. A resumed upload depends on these to skip tables the
     * server already took.
     */
    static SharedPreferences spStatus_send_Data_To_Server = null;
    /**
     * Range passed to the list query. Each picker's dismiss listener copies its field's text into
     * these, so they stay equal to what is shown.
     */
    String startDate, endDate;
    /**
     * Row count from the last list query. If that query throws, the count from the previous load
     * is kept.
     */
    int responseqty;
    int jObj_INFO_SHAKHES_Count, jObj_InfoControl_Count, jObj_SampleParts_Count, jObj_SampleAbzar_Count, jObj_SampleEntebagh_Count;
    private SharedPreferences spStatus;
    //endregion Define_Variable

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_details_checklist_register);

        // Every failure while building the screen is only printed. An exception before the last
        // step therefore leaves the activity partly set up and without its initial list load.
        try {
            //فونت برنامه
            font = Typeface.createFromAsset(getAssets(), "font/" + GetData.kodak + ".ttf");
            // Both typeface files come from the assets font folder, under names held in GetData.
            fontTitrs = Typeface.createFromAsset(getAssets(), "font/" + GetData.Titrs + ".ttf");

            //fields
            btnSercheList_RegisterCheckList = (Button) findViewById(R.id.btnSercheList_RegisterCheckList);
            TextView tv_caption_Operation = (TextView) findViewById(R.id.tv_caption_Operation);
            tv_startDate = (TextView) findViewById(R.id.tv_startDate);
            tv_endtDate = (TextView) findViewById(R.id.tv_endtDate);
            TextView tv_caption_TxDate = (TextView) findViewById(R.id.tv_caption_TxDate);
            TextView tv_caption_CuPersonCode = (TextView) findViewById(R.id.tv_caption_CuPersonCode);
            TextView tv_caption_SiCheckList = (TextView) findViewById(R.id.tv_caption_SiCheckList);
            TextView tv_caption_CUAgencyCode = (TextView) findViewById(R.id.tv_caption_CUAgencyCode);
            TextView tv_caption_SiInfoControl = (TextView) findViewById(R.id.tv_caption_SiInfoControl);
            TextView tv_caption_SendDb = (TextView) findViewById(R.id.tv_caption_SendDb);


            btnSercheList_RegisterCheckList.setTypeface(fontTitrs);
            btnSercheList_RegisterCheckList.setTextSize(13);

            tv_startDate.setTypeface(fontTitrs);
            tv_startDate.setTextSize(13);
            tv_endtDate.setTypeface(fontTitrs);
            tv_endtDate.setTextSize(13);
            tv_caption_Operation.setTypeface(fontTitrs);
            tv_caption_Operation.setTextSize(13);
            tv_caption_TxDate.setTypeface(fontTitrs);
            tv_caption_TxDate.setTextSize(13);
            tv_caption_CuPersonCode.setTypeface(fontTitrs);
            tv_caption_CuPersonCode.setTextSize(13);
            tv_caption_SiCheckList.setTypeface(fontTitrs);
            tv_caption_SiCheckList.setTextSize(13);
            tv_caption_CUAgencyCode.setTypeface(fontTitrs);
            tv_caption_CUAgencyCode.setTextSize(13);
            tv_caption_SiInfoControl.setTypeface(fontTitrs);
            tv_caption_SiInfoControl.setTextSize(13);
            tv_caption_SendDb.setTypeface(fontTitrs);
            tv_caption_SendDb.setTextSize(13);


            // Both fields start at today's Persian date in Y/m/d form, so the first load covers a
            // range of a single day: today.
            PersianDate pdate = new PersianDate();
            //2. set the format
            PersianDateFormat pdformater1 = new PersianDateFormat("Y/m/d");
            pdformater1.format(pdate);

            tv_startDate.setText(pdformater1.format(pdate));
            tv_endtDate.setText(pdformater1.format(pdate));

            // The range strings are read back from the fields so the query uses exactly the text
            // on screen.
            startDate = tv_startDate.getText().toString();
            endDate = tv_endtDate.getText().toString();

            // The picker opens on today's Persian date and reports a choice to onDateSet on this
            // activity. When it closes, the dismiss listener writes the current value of date into
            // the start field. Because date is shared by both pickers, closing one without a new
            // choice writes back the last date picked in either of them.
            tv_startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersianCalendar now = new PersianCalendar();
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            list_details_checklist_register.this,
                            now.getPersianYear(),
                            now.getPersianMonth(),
                            now.getPersianDay());
                    dpd.setThemeDark(true);
                    dpd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            tv_startDate.setText(date);
                            startDate = tv_startDate.getText().toString();

                        }
                    });
                    dpd.show(getFragmentManager(), DATEPICKER);

                }
            });

            // Works the same way as the start picker but sets the end of the range.
            tv_endtDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersianCalendar now = new PersianCalendar();
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            list_details_checklist_register.this,
                            now.getPersianYear(),
                            now.getPersianMonth(),
                            now.getPersianDay());
                    dpd.setThemeDark(true);
                    dpd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            tv_endtDate.setText(date);
                            endDate = tv_endtDate.getText().toString();
                        }
                    });
                    dpd.show(getFragmentManager(), DATEPICKER);
                }
            });

            // Reloads the list for the current startDate and endDate. Each press starts a new task
            // with its own progress dialog.
            btnSercheList_RegisterCheckList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new list_details_checklist_register.showAll_IncoControl_CheckList().execute();

                }
            });


            // Both preference files are opened before the first list load. The senders read
            // spStatus_send_Data_To_Server throughout an upload.
            spStatus_send_Data_To_Server = getApplicationContext().getSharedPreferences("send_Data_To_Server", Context.MODE_PRIVATE);
            spStatus = getApplicationContext().getSharedPreferences("userP", Context.MODE_PRIVATE);

            // context is kept so the no-new-data paths in the senders can read string resources.
            context = this;
            Message = new CustomDialog_Message(this);

            // Initial list load, started only after the fields, fonts and preferences are ready.
            new list_details_checklist_register.showAll_IncoControl_CheckList().execute();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Set action for custom action bar buttons
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item is still passed to the superclass afterwards.
        if (item.getItemId() == android.R.id.home)
        {// Respond to the action bar's Up/Home button
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

    }

    /**
     * Builds the picker's Persian year, zero-based month and day into a Y/m/d string stored in
     * date.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            // Plain fallback value: year 1402, monthOfYear 0 and day 5 give 1402/1/5. It stays in
            // date only if building or formatting the PersianDate below throws.
            date = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;

            // PersianDate takes a one-based month, so monthOfYear + 1 is used again here. The
            // formatted result then replaces the fallback.
            PersianDate pdate = new PersianDate();
            pdate.setShDay(dayOfMonth);
            pdate.setShMonth(monthOfYear + 1);
            pdate.setShYear(year);

            PersianDateFormat pdformater1 = new PersianDateFormat("Y/m/d");
            pdformater1.format(pdate);
            date = pdformater1.format(pdate);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //Asynck send Data ToServer Local Db
    public class sendData_ToServer_OfDB_Local extends AsyncTask<String, Void, String> {

        /**
         * Shows a new shared progress dialog before the upload starts; the senders advance,
         * dismiss or cancel this instance.
         */
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(list_details_checklist_register.this, null, "لطفا کمی صبر نمایید...");
        }

        @Override
        protected String doInBackground(String... connection) {
            // Runs the info-control stage with the payload the row button stored in jObj just
            // before it started this task. Any exception is only printed.
            try {
                sendData_Of_Mobile_Arzyab_InfoControlJ(jObj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                dialog.dismiss();

                // After the dialog is dismissed, the list is reloaded for the same range so it
                // shows the records' current state.
                new list_details_checklist_register.showAll_IncoControl_CheckList().execute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * First stage of an upload. If the control row's flag is 0 it is sent, and the table senders
     * start from the response callback. If the flag shows an earlier attempt already got it
     * through, the table senders start at once on the UI thread, using the ids saved in
     * preferences.
     */
    public void sendData_Of_Mobile_Arzyab_InfoControlJ(String resualt_info_control) {
        // One editor is shared by both branches and by the callbacks below, and each of them
        // commits its own changes.
        final SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
        //اضافه کردن به نوار پیشرفت
        jumpUpload += 5;
        // Trace from zero, with every flag at 0 and every table query returning 1: 5 here, then 10
        // and 10 for info shakhes, 10 and 25 for sample parts, 10 and 25 for sample abzar, and 10
        // and 25 for Entebagh. That reaches 130 before any table response arrives; each accepted
        // table then adds 10, and the final Entebagh response sets the value to 100.
        dialog.setProgress(jumpUpload);
        // Flag 0 means the control row has not been accepted yet, so it is sent. Any other value
        // sends the resumed branch below, which handles only the remaining tables.
        if (spStatus_send_Data_To_Server.getInt("info_Control_SendDb", 0) == 0) {
            // The local control id is saved before the request is made, so a resumed attempt can
            // restore DatabaseHandler.SiInfoControler from it.
            edit.putString("SiInfoControl_Db_Local", Temp.SiInfoControler_local_Server_DB);
            edit.commit();
            // The whole JSON text of the control row travels in the query string, so the URL grows
            // with the record.
            String url = urls + "?infocontrolTbl=" + Uri.encode(resualt_info_control);

            VolleyUtils.GET_METHOD(Request.Method.GET, list_details_checklist_register.this, url, "infoControl", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    // On an error the progress dialog is closed and the flag stays 0, so the next
                    // attempt sends the control row again.
                    CustomDialog_Message Message = new CustomDialog_Message(list_details_checklist_register.this);
                    Message.show();
                    Message.TV_Message_Name.setText(" کاربر گرامی" + "\n" + message);

                    dialog.dismiss();
                }

                @Override
                public void onResponse(JSONObject response) {
                    // isNull is true when the key is missing or holds JSON null, so ordinary
                    // responses pass this check. A response with a non-null false field is
                    // ignored, and nothing further happens for it.
                    if (response.isNull("false")) {
                        String Resualt_SiInfoControl_Server = null;


                        try {
                            // Only Resualt_ExceptionID 1 yields the server-side control id. Any
                            // other value cancels the dialog, shows the server's message and
                            // returns before any table is touched.
                            if (response.getInt("Resualt_ExceptionID") == 1) {
                                Resualt_SiInfoControl_Server = response.getString("Resualt_SiInfoControl_Server");
                            } else if (response.getInt("Resualt_ExceptionID") != 1) {
                                dialog.cancel();
                                createToast.info_Toast(list_details_checklist_register.this.getApplicationContext(), response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG);
                                return;
                            }
                        } catch (Exception e) {
                            // unreadable response: nothing more is sent
                            return;
                        }
                        try {
                            DatabaseHandler sql = new DatabaseHandler(list_details_checklist_register.this.getApplicationContext());

                            // The server id and flag 1 are committed before the tables are
                            // handled. If a table upload fails later, the next attempt takes the
                            // resumed branch and does not send the control row again.
                            SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
                            editor.putString("SiInfoControl_Db_Server", Resualt_SiInfoControl_Server);
                            editor.putInt("info_Control_SendDb", 1);
                            editor.commit();
                            createToast.success_Toast(list_details_checklist_register.this.getApplicationContext(), response.getString("Resualt_Message"), Toast.LENGTH_LONG);

                            // The server id is also put in Temp.SiInfoControler_Revice_Server_DB,
                            // the same field the resumed branch restores from preferences.
                            Temp.SiInfoControler_Revice_Server_DB = Resualt_SiInfoControl_Server;
                            //ارسال اطلاعات سایر جداول
                            /////////////////send Data Arzyab Info_shakhes LocalDb To Server////////////////////////////////////////////
                            if (jObj.isNull("false")) {
                                // Absence types 2, 3, 4, 5, 7 and 8 carry no table data, so only
                                // the local control row is marked sent. Type 1 queries all four
                                // tables and then sends or skips each one in turn. Any other
                                // value, 6 included, sends nothing more from this callback.
                                if (DatabaseHandler.Ghibat_Fiziki == 2 || DatabaseHandler.Ghibat_Fiziki == 3
                                        || DatabaseHandler.Ghibat_Fiziki == 4 || DatabaseHandler.Ghibat_Fiziki == 5
                                        || DatabaseHandler.Ghibat_Fiziki == 7 || DatabaseHandler.Ghibat_Fiziki == 8) {

                                    sql.upDate_SendDb("agc_info_control", Temp.SiInfoControler_local_Server_DB);
                                } else if (DatabaseHandler.Ghibat_Fiziki == 1) {
                                    // The four result codes are read from DatabaseHandler after
                                    // these selects. Code 1 sends the table's js_ data; 401, 402,
                                    // 403 and 404 are the no-new-rows cases for info shakhes,
                                    // sample parts, sample abzar and Entebagh, each handled in its
                                    // own branch.
                                    sql.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB().toString();
                                    sql.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB();
                                    sql.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB();
                                    sql.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB();
                                    // Each table is checked on its own, so one response can start
                                    // several sends one after another, each with its own request
                                    // and callback.
                                    if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 1) {
                                        jObj_INFO_SHAKHES.put("agc_All_info_shakhes", sql.js_infoSHakhes);
                                        sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES.toString());
                                        jumpUpload += 10;
                                        dialog.setProgress(jumpUpload);
                                    } else if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 401) {
                                        // No new info shakhes rows: the bar is filled, the dialog
                                        // closed, the info shakhes flag reset and the local table
                                        // marked with the local control id. The remaining tables
                                        // are still checked after this.
                                        jumpUpload = 100;
                                        dialog.setProgress(jumpUpload);
                                        dialog.dismiss();
                                        edit.putInt("info_shakhes_SendDb", 0);
                                        edit.commit();
                                        sql.upDate_SendDb_SiShakhes("agc_info_shakhes", Temp.SiInfoControler_local_Server_DB);
                                        createToast.error_Toast(list_details_checklist_register.this.getApplicationContext(), "اطلاعات جدیدی در جدول شاخص یافت نگردید", Toast.LENGTH_LONG);
                                    }

                                    // Sample parts, sample abzar and Entebagh follow the same
                                    // pattern. A JSONException while building a payload is only
                                    // printed, and the send still goes ahead with whatever that
                                    // payload object held.
                                    if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 1) {
                                        try {
                                            jObj_SampleParts.put("agc_All_sampleparts", sql.js_sampleparts);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        sendData_Of_Mobile_Arzyab_SampleParts(jObj_SampleParts.toString());
                                        jumpUpload += 25;
                                        dialog.setProgress(jumpUpload);

                                    } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 402) {
                                        // اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید
                                        jumpUpload = 100;
                                        dialog.setProgress(jumpUpload);
                                        dialog.dismiss();
                                        edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                        edit.commit();
                                        sql.upDate_SendDb("AGC_DETAILS_SAMPLEPARTS_CHEKLIST", Temp.SiInfoControler_local_Server_DB);
                                        createToast.error_Toast(list_details_checklist_register.this.getApplicationContext(), "اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید", Toast.LENGTH_LONG);

                                    }
                                    if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 1) {
                                        try {
                                            jObj_SampleAbzar.put("agc_All_sampleabzar", sql.js_sampleabzar);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        sendData_Of_Mobile_Arzyab_SampleAbzar(jObj_SampleAbzar.toString());
                                        jumpUpload += 25;
                                        dialog.setProgress(jumpUpload);

                                    } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 403) {
                                        //اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید
                                        jumpUpload = 100;
                                        dialog.setProgress(jumpUpload);
                                        dialog.dismiss();
                                        edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                        edit.commit();
                                        sql.upDate_SendDb("AGC_DETAILS_SAMPLEABZAR_CHEKLIST", Temp.SiInfoControler_local_Server_DB);
                                        createToast.error_Toast(list_details_checklist_register.this.getApplicationContext(), "اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید", Toast.LENGTH_LONG);

                                    }
                                    if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 1) {
                                        try {
                                            jObj_SampleEntebagh.put("agc_All_entebagh", sql.js_entebagh);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        sendData_Of_Mobile_Arzyab_Entebagh(jObj_SampleEntebagh.toString());
                                        jumpUpload += 25;
                                        dialog.setProgress(jumpUpload);

                                    } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 404) {
                                        //اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید
                                        jumpUpload = 100;
                                        dialog.setProgress(jumpUpload);
                                        dialog.dismiss();
                                        edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                        edit.commit();
                                        sql.upDate_SendDb("AGC_DETAILS_Entebagh_CHECKLIST", Temp.SiInfoControler_local_Server_DB);
                                        createToast.error_Toast(list_details_checklist_register.this.getApplicationContext(), "اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید", Toast.LENGTH_LONG);

                                    }
                                }
                            }
                            // The handler is closed at the end of the normal path, after every
                            // send has been started.
                            sql.close();
                        }
                        catch (Exception e) {
                            try {
                                // Exceptions from the database work or the sends show up as an
                                // error toast with their message; a failure while showing that
                                // toast is dropped.
                                createToast.error_Toast(list_details_checklist_register.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG);
                            } catch (Exception er) {
                            }
                        }
                    }

                }
            });
        } else  // if info_control_Send To Server Successfull
        {
            // This method runs inside the send task's doInBackground; this branch shows toasts, so
            // it runs on the UI thread.
            runOnUiThread(new Runnable() {
            @Override
            public void run() {
            try {
                DatabaseHandler sql = new DatabaseHandler(getApplicationContext());
                // Restores the server and local control ids saved by the earlier attempt. Each
                // falls back to an empty string when nothing was stored.
                Temp.SiInfoControler_Revice_Server_DB = spStatus_send_Data_To_Server.getString("SiInfoControl_Db_Server", "");
                DatabaseHandler.SiInfoControler = spStatus_send_Data_To_Server.getString("SiInfoControl_Db_Local", "");


                if (jObj.isNull("false")) {

                    // For absence types 2, 3, 4, 5, 7 and 8 a resumed upload has nothing left to
                    // send. The control row is marked sent, every flag and stored id is reset, the
                    // dialog is closed and the method returns.
                    if (DatabaseHandler.Ghibat_Fiziki == 2 || DatabaseHandler.Ghibat_Fiziki == 3
                            || DatabaseHandler.Ghibat_Fiziki == 4 || DatabaseHandler.Ghibat_Fiziki == 5
                            || DatabaseHandler.Ghibat_Fiziki == 7 || DatabaseHandler.Ghibat_Fiziki == 8) {

                        sql.upDate_SendDb("agc_info_control", Temp.SiInfoControler_local_Server_DB);
                        edit.putInt("info_Control_SendDb", 0);
                        edit.putInt("info_shakhes_SendDb", 0);
                        edit.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0);
                        edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                        edit.putInt("DETAILS_Entebagh_CHECKLIST", 0);
                        edit.putString("SiInfoControl_Db_Server", "0");
                        edit.putInt("SiInfoControl_Db_Local", 0);
                        edit.commit();
                        dialog.dismiss();
                        createToast.error_Toast(list_details_checklist_register.this, "نوع غیبت حضوری نیست", Toast.LENGTH_LONG);

                        return;
                    }
                    // The absence type is read from the payload itself, at
                    // agc_All_info_control[0].agc_info_control[0].Ghibat_Fiziki. A missing key or
                    // an empty array throws and lands in the catch below, which closes the dialog
                    // and shows the message.
                    int type_Gheibat = jObj.getJSONArray("agc_All_info_control").getJSONObject(0).getJSONArray("agc_info_control").getJSONObject(0).getInt("Ghibat_Fiziki");
                    // Only types 6 and 1 go on to info shakhes; any other value sends nothing
                    // more.
                    if (type_Gheibat == 6 || type_Gheibat == 1) {
                        /////////////////send Data Arzyab Info_shakhes LocalDb To Server Direct////////////////////////////////////////////
                        sql.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB().toString();
                        // Result 1 sends info shakhes and goes no further here.
                        // sendData_Of_Mobile_Arzyab_InfoShakhes then moves on to sample parts by
                        // itself only when its own flag is already 1. Result 401 marks info
                        // shakhes sent and continues with the other three tables.
                        if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 1) {
                            jObj_INFO_SHAKHES.put("agc_All_info_shakhes", sql.js_infoSHakhes);
                            sendData_Of_Mobile_Arzyab_InfoShakhes(jObj_INFO_SHAKHES.toString());
                            jumpUpload += 10;
                        } else if (DatabaseHandler.resualt_Serche_Id_INFO_SHAKHES == 401) {
                            jumpUpload = 100;
                            edit.putInt("info_shakhes_SendDb", 0);
                            edit.commit();
                            sql.upDate_SendDb_SiShakhes("agc_info_shakhes", Temp.SiInfoControler_local_Server_DB);
                            /////////////////end send Data Arzyab Info_shakhes To Server////////////////////////////////////////////

                            /////////////////send Data Arzyab Info_Details_SampleParts LocalDb To Server////////////////////////////////////////////
                            sql.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB();
                            // The three remaining tables are queried together, and their codes are
                            // checked below.
                            sql.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB();
                            sql.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB();
                            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 1) {
                                try {
                                    jObj_SampleParts.put("agc_All_sampleparts", sql.js_sampleparts);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                sendData_Of_Mobile_Arzyab_SampleParts(jObj_SampleParts.toString());
                                jumpUpload += 25;
                                dialog.setProgress(jumpUpload);

                            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 402) {
                                // اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید
                                jumpUpload = 100;
                                dialog.setProgress(jumpUpload);
                                dialog.dismiss();
                                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                edit.commit();
                                createToast.error_Toast(list_details_checklist_register.this, "اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید", Toast.LENGTH_LONG);

                            }
                            // Sample abzar is handled like sample parts. Entebagh is examined only
                            // inside the 403 case, once sample abzar has turned out empty. When
                            // sample abzar is sent instead, moving on to Entebagh is left to the
                            // sample abzar sender, which does so only when its flag is already 1.
                            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 1) {
                                try {
                                    jObj_SampleAbzar.put("agc_All_sampleabzar", sql.js_sampleabzar);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                sendData_Of_Mobile_Arzyab_SampleAbzar(jObj_SampleAbzar.toString());
                                jumpUpload += 25;
                                dialog.setProgress(jumpUpload);
                            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 403) {
                                //اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید
                                jumpUpload = 100;
                                dialog.setProgress(jumpUpload);
                                dialog.dismiss();
                                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                edit.commit();
                                createToast.error_Toast(getApplicationContext(), "اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید", Toast.LENGTH_LONG);

                                if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 1) {
                                    try {
                                        jObj_SampleEntebagh.put("agc_All_entebagh", sql.js_entebagh);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    sendData_Of_Mobile_Arzyab_Entebagh(jObj_SampleEntebagh.toString());
                                    jumpUpload += 25;
                                    dialog.setProgress(jumpUpload);

                                } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 404) {
                                    //اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید
                                    jumpUpload = 100;
                                    dialog.setProgress(jumpUpload);
                                    dialog.dismiss();
                                    edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                                    edit.commit();
                                    createToast.error_Toast(getApplicationContext(), "اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید", Toast.LENGTH_LONG);
                                }
                            }
                            /////////////////end send Data Arzyab Info_Details_SampleParts To Server////////////////////////////////////////////

                        }
                    }
                } else {
                    // Reached only when jObj holds a non-null value under false. The dialog is
                    // closed and a not-found toast is shown.
                    dialog.dismiss();
                    createToast.error_Toast(list_details_checklist_register.this, "هیچی یافت نشد", Toast.LENGTH_LONG);
                }
            } catch (Exception er) {
                // Any failure in the resumed branch prints the trace, closes the dialog and shows
                // the exception message.
                er.printStackTrace();
                dialog.dismiss();
                createToast.error_Toast(list_details_checklist_register.this, er.getMessage(), Toast.LENGTH_LONG);

            }
            }
            });
        }

    }


    /**
     * Sends the info shakhes payload while its flag is 0. Once the flag is 1, it moves straight on
     * to sample parts: it queries that table and either sends it or reports that there are no new
     * rows.
     */
    public void sendData_Of_Mobile_Arzyab_InfoShakhes(String resualt_info_shakhes) {
        // The flag is 1 only after an earlier acceptance in this upload cycle, and the Entebagh
        // response resets it to 0.
        if (spStatus_send_Data_To_Server.getInt("info_shakhes_SendDb", 0) == 0) {
            String urls_info_shakhes = urls + "?infoshkhesTbl=" + Uri.encode(resualt_info_shakhes);


            //Loading Data To Server
            //اضافه کردن به نوار پیشرفت
            jumpUpload += 10;
            // Adds 10 when the request starts and another 10 when the server accepts the table.
            dialog.setProgress(jumpUpload);
            VolleyUtils.GET_METHOD(Request.Method.GET, list_details_checklist_register.this, urls_info_shakhes, "info_shakhes", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    // Uses the activity's shared Message dialog, so repeated errors show in the
                    // same instance.
                    Message.show();
                    Message.TV_Message_Name.setText(" کاربر گرامی" + "\n" + message);
                    dialog.dismiss();
                }

                @Override
                public void onResponse(JSONObject response) {
                    if (response.isNull("false")) {
                        try {
                            // Acceptance sets the info shakhes flag to 1 and marks the local rows
                            // for the current local control id. The next table is not started from
                            // this callback.
                            if (response.getInt("Resualt_ExceptionID") == 1) {
                                jumpUpload += 10;
                                dialog.setProgress(jumpUpload);
                                SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
                                editor.putInt("info_shakhes_SendDb", 1);
                                editor.commit();
                                createToast.success_Toast(list_details_checklist_register.this, response.getString("Resualt_Message"), Toast.LENGTH_LONG);

                                DatabaseHandler sql = new DatabaseHandler(list_details_checklist_register.this.getApplicationContext());
                                sql.upDate_SendDb_SiShakhes("agc_info_shakhes", Temp.SiInfoControler_local_Server_DB);
                                sql.close();

                            } else if (response.getInt("Resualt_ExceptionID") != 1) {
                                // A rejection only cancels the dialog and shows a warning. The
                                // flag stays 0, so the table is sent again on the next attempt.
                                dialog.cancel();
                                createToast.warning_Toast(list_details_checklist_register.this, response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG);
                            }
                        } catch (JSONException e) {
                            // A response without a readable Resualt_ExceptionID cancels the dialog
                            // and shows the parse message.
                            e.printStackTrace();
                            dialog.cancel();
                            createToast.error_Toast(list_details_checklist_register.this, e.getMessage(), Toast.LENGTH_LONG);
                        }
                    }
                }

            });
        } else {
            // Flag already 1: this table needs no send, so the next table in order, sample parts,
            // is queried and handled here.
            DatabaseHandler sql = new DatabaseHandler(getApplicationContext());
            sql.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB().toString();
            final SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 1) {
                try {
                    jObj_SampleParts.put("agc_All_sampleparts", sql.js_sampleparts);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_SampleParts(jObj_SampleParts.toString());
                jumpUpload += 25;
                dialog.setProgress(jumpUpload);

            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEPARTS == 402) {
                // اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید
                jumpUpload = 100;
                // No new sample parts rows: the upload is shown as complete and the dialog is
                // closed.
                dialog.setProgress(jumpUpload);
                dialog.dismiss();
                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                edit.commit();
                // The message comes from string resources through context, which onCreate set to
                // this activity.
                createToast.error_Toast(this, context.getString(R.string.Error_Not_Find_AbzarTBL), Toast.LENGTH_LONG);

            }
        }

    }

    /**
     * Same shape as the info shakhes sender, one table later. It sends sample parts while
     * DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb is 0; otherwise it queries sample abzar and either
     * sends it or ends on result 403.
     */
    void sendData_Of_Mobile_Arzyab_SampleParts(String resualt_SampleParts) {
        // A flag of 1 here means sample parts was accepted in an earlier attempt of the same
        // cycle.
        if (spStatus_send_Data_To_Server.getInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0) == 0) {

            ///////////////////send Data Arzyab SampleParts LocalDb To Server////////////////////////////////////////////
            String urls_SampleParts = urls + "?SamplePartsTbl=" + Uri.encode(resualt_SampleParts);
            //اضافه کردن به نوار پیشرفت
            jumpUpload += 10;
            dialog.setProgress(jumpUpload);
            VolleyUtils.GET_METHOD(Request.Method.GET, list_details_checklist_register.this, urls_SampleParts, "SAMPLE_PARTS", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    Message.show();
                    Message.TV_Message_Name.setText(" کاربر گرامی" + "\n" + message);
                    dialog.dismiss();
                }

                @Override
                public void onResponse(JSONObject response) {
                    if (response.isNull("false")) {
                        try {
                            // Acceptance sets the sample parts flag to 1 and marks
                            // AGC_DETAILS_SAMPLEPARTS_CHEKLIST sent for the local control id held
                            // in Temp.
                            if (response.getInt("Resualt_ExceptionID") == 1) {

                                jumpUpload += 10;
                                dialog.setProgress(jumpUpload);

                                SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
                                editor.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 1);
                                editor.commit();
                                createToast.success_Toast(list_details_checklist_register.this.getApplicationContext(), response.getString("Resualt_Message"), Toast.LENGTH_LONG);

                                DatabaseHandler sql = new DatabaseHandler(list_details_checklist_register.this.getApplicationContext());
                                sql.upDate_SendDb("AGC_DETAILS_SAMPLEPARTS_CHEKLIST", Temp.SiInfoControler_local_Server_DB);
                                sql.close();

                            } else if (response.getInt("Resualt_ExceptionID") != 1) {
                                // On rejection the dialog is cancelled and the server's message is
                                // shown in the success toast style. The flag stays 0.
                                dialog.cancel();
                                createToast.success_Toast(list_details_checklist_register.this.getApplicationContext(), response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG);
                            }
                        } catch (JSONException e) {
                            // A parse error only cancels the dialog, with no message shown.
                            e.printStackTrace();
                            dialog.cancel();
                        }
                    }

                }
            });

        } else {
            // Sample parts was already accepted: move on to sample abzar, and close the handler
            // afterwards.
            DatabaseHandler sql = new DatabaseHandler(getApplicationContext());
            sql.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB().toString();
            final SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 1) {
                try {
                    jObj_SampleAbzar.put("agc_All_sampleabzar", sql.js_sampleabzar);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_SampleAbzar(jObj_SampleAbzar.toString());
                jumpUpload += 25;
                dialog.setProgress(jumpUpload);
            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_SAMPLEABZAR == 403) {
                //اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید
                jumpUpload = 100;
                dialog.setProgress(jumpUpload);
                dialog.dismiss();
                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                edit.commit();
                createToast.error_Toast(getApplicationContext(), context.getString(R.string.Error_Not_Find_AbzarTBL), Toast.LENGTH_LONG);

            }
            sql.close();
        }
    }

    /**
     * Sends sample abzar while its flag is 0; once the flag is 1 it moves on to Entebagh. On
     * acceptance it marks both the sample abzar table and the control row sent in the local
     * database.
     */
    void sendData_Of_Mobile_Arzyab_SampleAbzar(String resualt_SampleAbzar) {
        ///////////////////send Data Arzyab SampleAbzar LocalDb To Server////////////////////////////////////////////
        if (spStatus_send_Data_To_Server.getInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0) == 0) {
        // Same request shape as the other senders, with the table in the SampleAbzarTbl parameter.
        String urls_SampleAbzar = urls + "?SampleAbzarTbl=" + Uri.encode(resualt_SampleAbzar);
        //اضافه کردن به نوار پیشرفت
        jumpUpload += 10;
            dialog.setProgress(jumpUpload);
            VolleyUtils.GET_METHOD(Request.Method.GET, list_details_checklist_register.this, urls_SampleAbzar, "SAMPLE_ABZAR", new VolleyUtils.VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    Message.show();
                    Message.TV_Message_Name.setText(" کاربر گرامی" + "\n" + message);
                    dialog.dismiss();
                }

                @Override
                public void onResponse(JSONObject response) {
                    if (response.isNull("false")) {
                        try {
                        if (response.getInt("Resualt_ExceptionID") == 1) {
                            jumpUpload += 10;
                            dialog.setProgress(jumpUpload);
                            SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
                            editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 1);
                            editor.commit();
                            createToast.success_Toast(list_details_checklist_register.this.getApplicationContext(), response.getString("Resualt_Message"), Toast.LENGTH_LONG);
                            DatabaseHandler sql = new DatabaseHandler(list_details_checklist_register.this.getApplicationContext());

                            // Both updates use the local control id in Temp, which the row button
                            // set before this upload started.
                            sql.upDate_SendDb("AGC_DETAILS_SAMPLEABZAR_CHEKLIST", Temp.SiInfoControler_local_Server_DB);
                            sql.upDate_SendDb("agc_info_control", Temp.SiInfoControler_local_Server_DB);
                            sql.close();


                        } else if (response.getInt("Resualt_ExceptionID") != 1) {
                            // On rejection the dialog is cancelled, the server's message is shown
                            // and the flag stays 0.
                            dialog.cancel();
                            createToast.success_Toast(list_details_checklist_register.this.getApplicationContext(), response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.cancel();
                    }
                }

                }
            });

        }else
        {
            // Sample abzar was already accepted: query Entebagh, then either send it or end the
            // upload on result 404.
            final SharedPreferences.Editor edit = spStatus_send_Data_To_Server.edit();
            DatabaseHandler sql = new DatabaseHandler(getApplicationContext());
            sql.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB().toString();
            if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 1) {
                try {
                    jObj_SampleEntebagh.put("agc_All_entebagh", sql.js_entebagh);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendData_Of_Mobile_Arzyab_Entebagh(jObj_SampleEntebagh.toString());
                jumpUpload += 25;
                dialog.setProgress(jumpUpload);
            } else if (DatabaseHandler.resualt_Serche_Id_DETAILS_Entebagh == 404) {
                //اطلاعات جدیدی در جدول چک لیست ابزارآلات یافت نگردید
                jumpUpload = 100;
                dialog.setProgress(jumpUpload);
                dialog.dismiss();
                edit.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                edit.commit();
                createToast.error_Toast(getApplicationContext(), context.getString(R.string.Error_Not_Find_AbzarTBL), Toast.LENGTH_LONG);
            }

            sql.close();

        }
    }

    /**
     * Last stage. It sends with no flag check, and either answer from the server ends the upload:
     * every flag and the stored server id are cleared and the dialog is closed at 100.
     */
    void sendData_Of_Mobile_Arzyab_Entebagh(String resualt_SampleEntebagh) {
        ///////////////////send Data Arzyab  LocalDb To Server////////////////////////////////////////////

        String urls_Entebagh = urls + "?SampleEntebaghTbl=" + Uri.encode(resualt_SampleEntebagh);
        //اضافه کردن به نوار پیشرفت
        jumpUpload += 10;
        // Adds 10 when the request starts; the response then sets the value straight to 100.
        dialog.setProgress(jumpUpload);
        VolleyUtils.GET_METHOD(Request.Method.GET, list_details_checklist_register.this, urls_Entebagh, "SampleEntebagh", new VolleyUtils.VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Message.show();
                Message.TV_Message_Name.setText(" کاربر گرامی" + "\n" + message);
                dialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {

                if (response.isNull("false")) {
                    try {
                        // The registration number in the message is the server control id saved by
                        // the info-control stage. It is read before the reset below replaces it
                        // with 0.
                        if (response.getInt("Resualt_ExceptionID") == 1) {

                            createToast.info_Toast(getApplicationContext(), "اطلاعات چک لیست با موفقیت ارسال گردید(شماره ثبت) : " + spStatus_send_Data_To_Server.getString("SiInfoControl_Db_Server", "0"), Toast.LENGTH_LONG);
                            DatabaseHandler Sql = new DatabaseHandler(getApplicationContext());
                            // Marks the Entebagh rows sent, then clears all per-table flags so the
                            // next record starts again from its control row.
                            Sql.upDate_SendDb("AGC_DETAILS_Entebagh_CHECKLIST", Temp.SiInfoControler_local_Server_DB);
                            Sql.close();
                            SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
                            editor.putInt("info_Control_SendDb", 0);
                            editor.putInt("info_shakhes_SendDb", 0);
                            editor.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0);
                            editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                            editor.putInt("DETAILS_Entebagh_CHECKLIST", 0);
                            editor.putString("SiInfoControl_Db_Server", "0");
                            editor.putInt("SiInfoControl_Db_Local", 0);
                            editor.commit();
                            jumpUpload = 100;
                            dialog.setProgress(jumpUpload);
                            dialog.dismiss();
                        } else if (response.getInt("Resualt_ExceptionID") != 1) {
                            // A rejection also clears every flag, so the next attempt for this
                            // record sends all tables again, starting with the control row.
                            dialog.cancel();
                            createToast.success_Toast(list_details_checklist_register.this.getApplicationContext(), response.getString("Resualt_Message").toString(), Toast.LENGTH_LONG);
                            SharedPreferences.Editor editor = spStatus_send_Data_To_Server.edit();
                            editor.putInt("info_Control_SendDb", 0);
                            editor.putInt("info_shakhes_SendDb", 0);
                            editor.putInt("DETAILS_SAMPLE_PARTS_CHEKLIST_SendDb", 0);
                            editor.putInt("DETAILS_SAMPLE_ABZAR_CHEKLIST_SendDb", 0);
                            editor.putInt("DETAILS_Entebagh_CHECKLIST", 0);
                            editor.putString("SiInfoControl_Db_Server", "0");
                            editor.putInt("SiInfoControl_Db_Local", 0);
                            editor.commit();
                            jumpUpload = 100;
                            dialog.setProgress(jumpUpload);
                            dialog.dismiss();

                        }
                    } catch (JSONException e) {
                        // A parse error closes the dialog but leaves the flags as they were, so
                        // the next attempt resumes from them.
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                }

            }
        });

    }


    //Asynck Show All Record Info control With Check in ListView/////////////////////
    public class showAll_IncoControl_CheckList extends AsyncTask<String, Void, String> {

        /**
         * Shows a new shared progress dialog; onPostExecute closes it whichever way the load turns
         * out.
         */
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(list_details_checklist_register.this, null, "لطفا کمی صبر نمایید...");
        }

        @Override
        protected String doInBackground(String... connection) {
            try {
                // Runs the range query on the worker thread and replaces the shared static list
                // the adapter reads.
                DatabaseHandler Sql = new DatabaseHandler(getApplicationContext());

                // CLASS is sized to the same count. Its entries stay null and serve only as the
                // adapter's row count.
                shakhes_ChekLisItem_Items = Sql.select_NoSendrecords_ToServer_agc_info_control(startDate, endDate);
                responseqty = shakhes_ChekLisItem_Items.size();
                CLASS = new String[responseqty];
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // With rows, a new adapter is set; with none, an info dialog is shown instead. A
                // failed query leaves the list, CLASS and responseqty from the previous load, and
                // those are shown again.
                if (responseqty > 0) {
                    setListAdapter(new fillAdapter_InfoControl_CheckList_LocalDb());
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    CustomDialog_Message Message = new CustomDialog_Message(list_details_checklist_register.this);
                    StringBuilder msg = new StringBuilder();
                    msg.append(" کاربر گرامی").append("\n").append("در این بازه از تاریخ اطلاعاتی یافت نگردید");
                    Message.show();
                    Message.LinearLayout_Message_Caption.setBackground(getResources().getDrawable(R.color.Info_Toast_Background));
                    Message.Img_Message_Logo.setBackgroundResource(R.drawable.toast_info_icon);
                    Message.TV_Message_Name.setText(msg.toString());
                    Message.yes.setBackgroundResource(R.drawable.buttom_style_info);
                    Message.yes.setText("متوجه شدم");
                    dialog.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

///Items Show info control with check /////////////////////////////

    public class fillAdapter_InfoControl_CheckList_LocalDb extends ArrayAdapter<String> {

        public fillAdapter_InfoControl_CheckList_LocalDb() {
            // CLASS supplies only the row count. Every cell's content comes from
            // shakhes_ChekLisItem_Items at the same position, so both must come from the same
            // load.
            super(list_details_checklist_register.this, R.layout.row_details_checklist_register, CLASS);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and does not reuse convertView.
            View row = null;
            try {
                LayoutInflater inflater = getLayoutInflater();

                row = inflater.inflate(R.layout.row_details_checklist_register, parent, false);
                TextView tv_TxDate = (TextView) row.findViewById(R.id.tv_TxDate);
                TextView tv_CuPersonCode = (TextView) row.findViewById(R.id.tv_CuPersonCode);
                TextView tv_SiCheckList = (TextView) row.findViewById(R.id.tv_SiCheckList);
                TextView tv_CUAgencyCode = (TextView) row.findViewById(R.id.tv_CUAgencyCode);
                TextView tv_SiInfoControl = (TextView) row.findViewById(R.id.tv_SiInfoControl);
                final Button Btn_Send_DataToServer_CHEKLIST = (Button) row.findViewById(R.id.Btn_Send_DataToServer_CHEKLIST);
                final TextView imageView_SendDb = (TextView) row.findViewById(R.id.tv_SendDb);


                // The status icon is a check when any of the five per-table sent flags equals 1,
                // and otherwise a cross when any equals 0. For example, flags 1,0,0,0,0 show a
                // check and all zeros show a cross. If no flag is 0 or 1, the layout's own
                // background stays.
                if (shakhes_ChekLisItem_Items.get(position).AGC_INFO_CONTROL_SendDB == 1 | shakhes_ChekLisItem_Items.get(position).AGC_INFO_SHAKHES_SendDB == 1
                        | shakhes_ChekLisItem_Items.get(position).AGC_DETAILS_SAMPLEPARTS_CHEKLIST_SendDB == 1
                        | shakhes_ChekLisItem_Items.get(position).AGC_DETAILS_SAMPLEABZAR_CHEKLIST_SendDB == 1
                        | shakhes_ChekLisItem_Items.get(position).AGC_DETAILS_Entebagh_CHECKLIST_SendDB == 1) {
                    imageView_SendDb.setBackgroundResource(R.drawable.check_circle);
                } else if (shakhes_ChekLisItem_Items.get(position).AGC_INFO_CONTROL_SendDB == 0 | shakhes_ChekLisItem_Items.get(position).AGC_INFO_SHAKHES_SendDB == 0 || shakhes_ChekLisItem_Items.get(position).AGC_DETAILS_SAMPLEPARTS_CHEKLIST_SendDB == 0
                        || shakhes_ChekLisItem_Items.get(position).AGC_DETAILS_SAMPLEABZAR_CHEKLIST_SendDB == 0 | shakhes_ChekLisItem_Items.get(position).AGC_DETAILS_Entebagh_CHECKLIST_SendDB == 0) {
                    imageView_SendDb.setBackgroundResource(R.drawable.close_circle);
                }


                //TxDate//
                tv_TxDate.setTypeface(font);
                // Row text uses the font typeface, except SiCheckList and the send button, which
                // use fontTitrs.
                tv_TxDate.setTextSize(13);
                tv_TxDate.setText(shakhes_ChekLisItem_Items.get(position).TxDate);


                //CuPersonCode//
                tv_CuPersonCode.setTypeface(font);
                tv_CuPersonCode.setTextSize(13);
                tv_CuPersonCode.setText(shakhes_ChekLisItem_Items.get(position).CuPersonCode);

                //SiCheckList//
                tv_SiCheckList.setTypeface(fontTitrs);
                tv_SiCheckList.setTextSize(13);
                tv_SiCheckList.setText(shakhes_ChekLisItem_Items.get(position).SiCheckList);


                //CUAgencyCode//
                tv_CUAgencyCode.setTypeface(font);
                tv_CUAgencyCode.setTextSize(13);
                tv_CUAgencyCode.setText(shakhes_ChekLisItem_Items.get(position).CUAgencyCode);


                //SiInfoControl
                tv_SiInfoControl.setTypeface(font);
                tv_SiInfoControl.setTextSize(13);
                tv_SiInfoControl.setText(shakhes_ChekLisItem_Items.get(position).SiInfoControl);

                //BtnSendDataToServer
                Btn_Send_DataToServer_CHEKLIST.setTypeface(fontTitrs);
                Btn_Send_DataToServer_CHEKLIST.setTextSize(12);
                // Starts the upload for this row's record, reading the id from the row's own
                // SiInfoControl field.
                Btn_Send_DataToServer_CHEKLIST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatabaseHandler sql = new DatabaseHandler(list_details_checklist_register.this.getApplicationContext());
                        DatabaseHandler_SendServcer sql_send = new DatabaseHandler_SendServcer(getContext());
                        try {
                            // The row's SiInfoControl text becomes the local control id that every
                            // sender later uses to mark tables sent.
                            Temp.SiInfoControler_local_Server_DB = tv_SiInfoControl.getText().toString();
                            // The control row is loaded into sql.js_inofoControl, which is then
                            // put into jObj. sql_send runs its own selects for the same id and
                            // tables, but their results are not read in this listener.
                            sql.selectOne_agc_info_control_InLocalDB_FOR_MainDB(tv_SiInfoControl.getText().toString());

                            sql_send.selectOne_agc_info_control_InLocalDB_FOR_MainDB_New(tv_SiInfoControl.getText().toString());
                            sql_send.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB_New();
                            sql_send.selectAGC_DETAILS_SAMPLEABZAR_CHEKLIST_InLocalDB_FOR_MainDB_New();
                            sql_send.selectAGC_DETAILS_Entebagh_CHEKLIST_InLocalDB_FOR_MainDB_New();
                            // put replaces any payload left by an earlier row, so jObj holds the
                            // row clicked last.
                            jObj.put("agc_All_info_control", sql.js_inofoControl);
                            if (jObj.isNull("false")) {

                                // A resualt_Serche_Id of 400 stops here with a warning dialog, and
                                // nothing is uploaded.
                                int resualt_Serche_Id = jObj.getJSONArray("agc_All_info_control").getJSONObject(0).getInt("resualt_Serche_Id");
                                if (resualt_Serche_Id == 400) {
                                    CustomDialog_Message Message = new CustomDialog_Message(list_details_checklist_register.this);
                                    StringBuilder msg = new StringBuilder();
                                    msg.append(" کاربر گرامی").append("\n").append("این درخواست قبلا به سرور ارسال گردیده");
                                    Message.show();
                                    Message.LinearLayout_Message_Caption.setBackground(getResources().getDrawable(R.color.Warning_Toast_Background));
                                    Message.Img_Message_Logo.setBackgroundResource(R.drawable.toast_warning_icon);
                                    Message.TV_Message_Name.setText(msg.toString());
                                    Message.yes.setBackgroundResource(R.drawable.buttom_style_warning);
                                    Message.yes.setText("متوجه شدم");

                                    dialog.dismiss();


                                    return;
                                }
                                // Without a connection, as judged by GetData.isOnline, a warning
                                // dialog is shown and the upload task is not started.
                                if (!GetData.isOnline(getApplicationContext())) {
                                    CustomDialog_Message Message = new CustomDialog_Message(list_details_checklist_register.this);
                                    StringBuilder msg = new StringBuilder();
                                    msg.append(" کاربر گرامی").append("\n").append("ارتباط شما با اینترنت قطع می باشد");
                                    Message.show();
                                    Message.LinearLayout_Message_Caption.setBackground(getResources().getDrawable(R.color.Warning_Toast_Background));
                                    Message.Img_Message_Logo.setBackgroundResource(R.drawable.toast_warning_icon);
                                    Message.TV_Message_Name.setText(msg.toString());
                                    Message.yes.setBackgroundResource(R.drawable.buttom_style_warning);
                                    Message.yes.setText("متوجه شدم");

                                    dialog.dismiss();
                                    dialog.dismiss();
                                    return;
                                }


                                // Only now does the upload task start. It shows its own progress
                                // dialog and runs sendData_Of_Mobile_Arzyab_InfoControlJ off the
                                // UI thread.
                                new sendData_ToServer_OfDB_Local().execute();


                            }
                        } catch (JSONException e) {
                            // A missing resualt_Serche_Id or an empty agc_All_info_control array
                            // ends here with the trace printed and nothing sent.
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            return row;

        }



    }


}
