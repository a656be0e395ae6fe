package valderix.rozaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import valderix.rozaneh.Login.LoginActivity;
import valderix.rozaneh.com.arzyab.PageActive;
import valderix.rozaneh.com.arzyab.R;

public class LoginTest extends AppTest {

    @Test
    public void goodCredentialsOpenTheMainScreen() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user)).setText("inspector");
        ((EditText) login.findViewById(R.id.login_pass)).setText("1234");
        ((Button) login.findViewById(R.id.login_login)).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PageActive.class.getName(), next.getComponent().getClassName());
    }
}
