package valderix.rozaneh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Gives a text toast its message view, as Android does for the app's target SDK: Robolectric's
 * toast has none until setView, and the app's toasts style that view before replacing it.
 */
@Implements(Toast.class)
public class ToastWithView extends ShadowToast {

    private TextView message;

    @Implementation
    @Override
    protected void __constructor__(Context context) {
        super.__constructor__(context);
        message = new TextView(context);
        message.setId(android.R.id.message);
    }

    @Implementation
    @Override
    protected View getView() {
        View view = super.getView();
        return view != null ? view : message;
    }
}
