package valderix.rozaneh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandInServer;
import utils.DatabaseHandler;
import valderix.rozaneh.Login.LoginActivity;
import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.R;
import valderix.rozaneh.message.CustomDialog_Message;

/**
 * Runs each test against the stand-in server on the port the build points the app at, and
 * reaches the screens the way a user does, from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(18010);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run, with the app's background work, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The number the query's first row answers with, from the app's database. */
    protected static int count(Context context, String sql) {
        try (Cursor cursor = new DatabaseHandler(context).getReadableDatabase().rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Logs in on the launcher, remembering the user, and returns the screen it opens. */
    protected static Intent logIn(String user, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_pass)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        login.findViewById(R.id.login_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    protected static PageActive mainScreen() throws Exception {
        return Robolectric.buildActivity(PageActive.class, logIn("inspector", "1234")).setup().get();
    }

    protected static void drawer(PageActive page, int item) {
        ((NavigationView) page.findViewById(R.id.nv)).getMenu().performIdentifierAction(item, 0);
    }

    /** The text of the message dialog showing now, or null. */
    protected static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof CustomDialog_Message && dialog.isShowing()
                ? ((CustomDialog_Message) dialog).TV_Message_Name.getText().toString() : null;
    }

    /** The text of the app's latest toast, or "". */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text == null ? "" : text.getText().toString();
    }

    /** Downloads the base data from the drawer and waits for its success message. */
    protected static PageActive downloadedMainScreen() throws Exception {
        PageActive page = mainScreen();
        drawer(page, R.id.download);
        waitFor(() -> message() != null && message().contains("اطلاعات پایه با موفقیت دریافت گردید"));
        return page;
    }
}
