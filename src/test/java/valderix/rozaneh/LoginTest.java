/*
 * Drives LoginActivity under Robolectric: typed fills in the user and password fields and clicks
 * the login button. Success is judged by the activity that starts and the LoginId saved in
 * preferences. Failure is judged by a message together with the absence of any started activity.
 * The covered cases are the launcher entry, good credentials, a wrong password, an empty field and
 * a missing network.
 */
package valderix.rozaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import valderix.rozaneh.Login.LoginActivity;
import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.R;

public class LoginTest extends AppTest {

    /**
     * setup runs create, start and resume on a new activity, so the fields start empty on every
     * call. The click returns at once, so callers must wait for any reply from the server.
     */
    private static LoginActivity typed(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_pass)).setText(password);
        login.findViewById(R.id.login_login).performClick();
        return login;
    }

    @Test
    public void theLauncherShowsTheLoginFields() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("valderix.rozaneh.com.arzyab");
        // The launch intent is resolved from the app's manifest, so this proves LoginActivity is
        // the launcher entry.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // visible() attaches the window; isShown is true only for a view that is attached and
        // visible all the way up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().visible().get();
        assertTrue(login.findViewById(R.id.login_user).isShown());
        assertTrue(login.findViewById(R.id.login_pass).isShown());
        // The version label must read 1.7, the same name the server's default data gives, which
        // MainScreenTest's version check depends on.
        assertEquals("1.7", ((TextView) login.findViewById(R.id.textview_versionName)).getText().toString());
    }

    @Test
    public void goodCredentialsOpenTheMainScreenAndAreRemembered() throws Exception {
        assertEquals(PageActive.class.getName(), logIn("inspector", "1234").getComponent().getClassName());
        // After a good login, the LoginId remembered in "userP" must be 7001.
        assertEquals("7001", RuntimeEnvironment.getApplication().getSharedPreferences("userP", Context.MODE_PRIVATE)
                .getString("LoginId", null));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = typed("inspector", "12345");
        // The password differs from the good one only by a trailing 5, so the toast must come from
        // the server's rejection and not from field checks.
        waitFor(() -> toast().equals("نام کاربری یا رمز عبور اشتباه است"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsRequired() {
        // An empty password sets the required-field error on the password field alone, and the
        // filled user field keeps no error.
        LoginActivity login = typed("inspector", "");
        assertEquals(login.getString(R.string.error_field_required),
                ((EditText) login.findViewById(R.id.login_pass)).getError().toString());
        assertNull(((EditText) login.findViewById(R.id.login_user)).getError());
    }

    @Test
    public void withoutANetworkNothingIsSent() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity check finds no network, and the message is
        // read right after the click without waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity login = typed("inspector", "1234");
        assertEquals(" کاربر گرامی\nارتباط شما با اینترنت قطع می باشد", message());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
