/*
 * Shows a login form whose user and password fields are sent in a GET request built from
 * GetData.SourceSpace. When the reply's Resualt_ExceptionID is 1, it copies the returned account
 * fields into Temp's static fields and opens PageActive. onCreate inflates the layout and wires
 * the listeners, and onStart reapplies fonts and sizes and empties both fields each time the
 * activity becomes visible. attemptLogin checks the input and connectivity before
 * jsonobjectrequest sends the request. When the remember checkbox cb is ticked, the returned
 * fields are also written to the userP preferences.
 */
package valderix.rozaneh.Login;

import valderix.rozaneh.ServiceLayer.VolleyUtils;
import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.com.arzyab.Temp;
import valderix.rozaneh.message.CustomDialog_Message;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import toast.createToast;

@SuppressLint("NewApi")
public class LoginActivity extends AppCompatActivity {

    CheckBox chbox_show_login;
    EditText login_User;
    EditText Pass_User;

    String ResulatLogin = null;
    StringBuilder sb = new StringBuilder();
    String displayText;
    ImageView img;

    /**
     * Public static, so they outlive this instance; both are reassigned in onCreate and again in
     * onStart from the font folder of the assets.
     */
    public static Typeface font;
    public static Typeface fontTitrs;


    public ProgressDialog progressDialog;
    private CheckBox cb;
    private Button login;
    private Button exit;
    private View mProgressView;
    private SharedPreferences sp;
    /**
     * Private preferences file userP, opened in onCreate; jsonobjectrequest writes the login reply
     * into it only when cb is checked.
     */
    private SharedPreferences spStatus;

    @Override
    @SuppressLint("NewApi")
    @TargetApi(9)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup sits in one try, so an exception from a missing font asset or view skips the
        // rest of the wiring and is only printed; the activity stays open.
        try {
            // Asks for the soft keyboard to be shown when the window takes focus, so the user can
            // type straight away.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            // The file name comes from GetData, e.g. a kodak value of X loads font/X.ttf; a
            // missing asset throws and lands in the outer catch.
            font = Typeface.createFromAsset(getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getAssets(), "font/" + GetData.Titrs + ".ttf");

           // Lifts every StrictMode thread check on API levels above 9, so disk or network work on
           // the main thread is not flagged.
           if (android.os.Build.VERSION.SDK_INT > 9) {
               StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            // The layout must be set before the findViewById calls below; otherwise they find no
            // views and the first setTypeface throws.
            setContentView(R.layout.activity_login);
            chbox_show_login = (CheckBox) findViewById(R.id.chbox_showpassword_login);
            login_User = (EditText) findViewById(R.id.login_user);
            Pass_User = (EditText) findViewById(R.id.login_pass);
           login = (Button) findViewById(R.id.login_login);
            exit = (Button) findViewById(R.id.login_cancel);
            cb = (CheckBox) findViewById(R.id.login_cb);

            spStatus = getApplicationContext().getSharedPreferences("userP", MODE_PRIVATE);


            login.setTypeface(font);
            login.setTextSize(22);


            exit.setTypeface(font);
            exit.setTextSize(22);



            chbox_show_login.setTypeface(font);
            chbox_show_login.setTextSize(GetData.size);


            // Only the user field has this listener: an editor action with id R.id.login, or Enter
            // reported as IME_NULL, starts the same login as the button, and returning true
            // consumes the event.
            login_User.setOnEditorActionListener(new EditText.OnEditorActionListener() {


                @Override
                public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                    if (id == R.id.login || id == EditorInfo.IME_NULL) {
                        attemptLogin();
                        return true;
                    }
                    return false;
                }
            });

            // Records the remember choice in Temp.status as 1 or 0 on each click; if the box is
            // never clicked, Temp.status keeps whatever value it already had.
            cb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (cb.isChecked()) {
                        Temp.status = 1;

                    } else {
                        Temp.status = 0;

                    }

                }
            });


            // Exceptions from attemptLogin are printed and swallowed, so a failing attempt leaves
            // the form usable.
            login.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        attemptLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            exit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    closeActivity();

                }
            });

            // Switches the password field between plain and masked text, reading the state from
            // the box itself rather than from the arg1 flag.
            chbox_show_login
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

                            if (chbox_show_login.isChecked()) {
                                Pass_User.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                                //show password
                            } else {
                                Pass_User.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                //hide password
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Assigned in onStart, not onCreate.
     */
    TextView versionCaption;

    TextView versionname;

    int resultlogin;

    /**
     * Runs every time the activity becomes visible, after onCreate and again e.g. when returning
     * from PageActive, so GetData sizes and spacing are reapplied and super.onStart is called only
     * after this work.
     */
    @Override
    protected void onStart() {

        try {

            font = Typeface.createFromAsset(getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(getAssets(), "font/" + GetData.Titrs + ".ttf");
            // These lookups return the same view objects found in onCreate, because the layout is
            // not set again.
            login_User = (EditText) findViewById(R.id.login_user);
            Pass_User = (EditText) findViewById(R.id.login_pass);
            login = (Button) findViewById(R.id.login_login);
            exit = (Button) findViewById(R.id.login_cancel);
            cb = (CheckBox) findViewById(R.id.login_cb);


            login_User.setTypeface(font);
            login_User.setTextSize(GetData.size);
            login_User.setLineSpacing(GetData.space, 1);


            Pass_User.setTypeface(font);
            Pass_User.setTextSize(GetData.size);
            Pass_User.setLineSpacing(GetData.space, 1);

            cb.setTypeface(font);
            cb.setTextSize(GetData.size);
            cb.setLineSpacing(GetData.space, 1);


            versionname = (TextView) findViewById(R.id.textview_versionName);
            versionCaption = (TextView) findViewById(R.id.textview_versionCaption);

            versionname.setTypeface(font);
            versionname.setTextSize(13);
            versionname.setLineSpacing(GetData.space, 1);

            versionCaption.setTypeface(font);
            versionCaption.setTextSize(13);
            versionCaption.setLineSpacing(GetData.space, 1);


            // getPackageInfo can throw NameNotFoundException, which falls into the catch below and
            // leaves the version text unset.
            versionname.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName.toString());

            // Clearing both fields here means every return to this screen shows an empty form.
            login_User.setText(null);
            Pass_User.setText(null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStart();


    }


    private void closeActivity() {

        finish();


    }


    @Override
    protected void onStop() {


        super.onStop();
    }

    CustomDialog_Message Message;

    /**
     * Marks each empty field with the required-field error and then takes one of three paths: it
     * focuses a failing field, shows the offline dialog, or hands off to jsonobjectrequest.
     */
    private void attemptLogin() {
       ProgressDialog progressDialog = new ProgressDialog(this);

        // Reset errors.
       login_User.setError(null);
       Pass_User.setError(null);

        // Store values at the time of the login attempt.
        String loginuser = login_User.getText().toString();
        // Values are read untrimmed for the checks, so a field holding only spaces passes here but
        // is sent empty after trim in jsonobjectrequest.
        String passuser = Pass_User.getText().toString();
        boolean cancel = false;

        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (TextUtils.isEmpty(passuser) || passuser == "") {
            Pass_User.setError(getString(R.string.error_field_required));
            focusView = Pass_User;
            cancel = true;
        }


        // Check for a valid loginuser.
        if (TextUtils.isEmpty(loginuser)) {
           login_User.setError(getString(R.string.error_field_required));
            focusView = login_User;
            cancel = true;
        }

        if (cancel) {

            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // When GetData.isOnline returns false, only a warning dialog appears and nothing is
            // sent.
            if (!GetData.isOnline(getApplicationContext())) {
                // error no network
                CustomDialog_Message Message = new CustomDialog_Message(
                        LoginActivity.this);

                // A local builder, separate from the sb field, puts the greeting and the offline
                // text on two lines.
                StringBuilder sb = new StringBuilder();
                sb.append(" کاربر گرامی");
                sb.append("\n");
                sb.append(
                        "ارتباط شما با اینترنت قطع می باشد");
                Message.show();


                    // setBackground needs API 16; the class-level NewApi suppression keeps lint
                    // from flagging it.
                    Message.LinearLayout_Message_Caption.setBackground(getResources().getDrawable(R.color.Warning_Toast_Background));
                    Message.Img_Message_Logo.setBackgroundResource(R.drawable.toast_warning_icon);

                Message.TV_Message_Name.setText(sb.toString());

                    Message.yes.setBackgroundResource(R.drawable.buttom_style_warning);


                Message.yes.setText("متوجه شدم");
              progressDialog.dismiss();
            } else {
                // check User and password
                jsonobjectrequest();
            }


        }


    }





    /**
     * Reads both fields at call time and trims them the same way the request URL does, alongside
     * two fixed entries.
     */
    public Map<String, String> getLoginParams() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("grant_type", "password");
        params.put("randomFieldFilledWithAwkwardCharacters", "{{%stuffToBe Escaped/");
        params.put("LoginId", login_User.getText().toString().trim());
        params.put("passWord", Pass_User.getText().toString().trim());

        return params;


    }


    /**
     * Shows a non-cancelable spinner and sends the credentials as a GET to api/CheckList/login. It
     * then turns the JSON reply into saved login state plus a move to PageActive, or into a
     * warning toast.
     */
    public void jsonobjectrequest() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        final String _url = GetData.SourceSpace + "api/CheckList/login",method = "login";
        // E.g. user "a b&c" and password "x#1" give ...login?User=a%20b%26c&passWord=x%231.
        String url;


        // query values are encoded so characters like '&' or '#' in the credentials stay intact
        url = _url +
                "?User=" + Uri.encode(login_User.getText().toString().trim())+
                "&passWord=" + Uri.encode(Pass_User.getText().toString().trim());

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("لطفاً کمی صبر نمایید ...");
        // Because it is not cancelable, only the listener callbacks below can close the spinner.
        progressDialog.setCancelable(false);
        progressDialog.setProgress(0);
        progressDialog.setIndeterminate(false);
        progressDialog.show();

        VolleyUtils.GET_METHOD(Request.Method.GET, this, url, method, new VolleyUtils.VolleyResponseListener() {

            @Override
            public void onError(String message) {


                System.out.println("Error" + message);


                CustomDialog_Message Message = new CustomDialog_Message(
                        LoginActivity.this);

                Message.show();
                // The message passed to onError is shown under the greeting line, and the dialog
                // stays on screen after the spinner closes.
                Message.TV_Message_Name.setText(" کاربر گرامی\n"+message);
                progressDialog.dismiss();

            }

            @Override
            public void onResponse(JSONObject response) {
                System.out.println("SUCCESS" + response);
                try {
                    // A reply with a non-null value under the key "false" only closes the spinner;
                    // any other reply goes on to the Resualt_ExceptionID check.
                    if (!response.isNull("false")) {
                        progressDialog.dismiss();

                    } else {

                        // Each pass reads the same top-level keys and both branches end in break,
                        // so the body runs at most once; an empty object skips it entirely.
                        for (int i = 0; i < response.length(); i++) {

                            // getInt throws JSONException when the key is missing or not numeric;
                            // the catch below prints it and the spinner is still dismissed.
                            if (response.getInt("Resualt_ExceptionID") == 1) {


                                // Temp's static fields carry the session to PageActive whether or
                                // not remember is ticked; the preferences copy below is extra.
                                Temp.LoginDs = response.getString("LoginDs").toString();
                                Temp.LoginValue = response.getString("LoginValue").toString();
                                Temp.LoginId = response.getString("LoginId").toString();
                                Temp.IsAdmin = response.getString("IsAdmin").toString();
                                Temp.GroupSecSn = response.getString("GroupSecSn").toString();
                                Temp.IsFree = response.getString("IsFree").toString();
                                Temp.loginMessage = response.getString("Resualt_Message").toString();
                                Temp.loginException = response.getString("Resualt_ExceptionID").toString();

                                // Reads the checkbox directly rather than Temp.status.
                                if (cb.isChecked()) {

                                    // save to sharedpreferences
                                    Temp.username = login_User.getText().toString();
                                    SharedPreferences.Editor ed = spStatus.edit();
                                    ed.putString("username", login_User.getText().toString());
                                    ed.putString("LoginDs", Temp.LoginDs.toString());
                                    ed.putString("LoginValue", Temp.LoginValue.toString());
                                    ed.putString("LoginId", Temp.LoginId).toString();
                                    ed.putString("IsAdmin", Temp.IsAdmin).toString();
                                    // GroupSecSn is stored under the key SURNAME, so a reader of
                                    // userP must use that key.
                                    ed.putString("SURNAME", Temp.GroupSecSn).toString();
                                    ed.putString("IsFree",Temp.IsFree).toString();
                                    ed.putString("loginMessage", Temp.loginMessage.toString());
                                    ed.putString("loginException", Temp.loginException);
                                    // status 1 marks a saved login in userP.
                                    ed.putInt("status", 1);
                                    // commit writes synchronously on this thread before the next
                                    // screen starts.
                                    ed.commit();
                                }


                                // LoginActivity is not finished, so pressing back on PageActive
                                // returns here and onStart empties the form.
                                Intent in = new Intent(LoginActivity.this, PageActive.class);
                                ResulatLogin = "";

                                startActivity(in);
                                break;

                            } else if (response.getInt("Resualt_ExceptionID") != 1) {
                                // اعلام خطا دربرنامه

                                createToast.warning_Toast(getApplicationContext(),
                                        response.getString("Resualt_Message").toString(),1);
                                // On failure the server's Resualt_Message is shown in a warning
                                // toast, and the user stays on the form.
                                break;
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the spinner closes on every path through onResponse,
                // including a JSONException.
                progressDialog.dismiss();
            }

        });
    }


}
