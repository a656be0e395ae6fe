package valderix.rozaneh.com.arzyab;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Opened from a notification: shows the message it carries (extras Type, Value, completeDetail).
 */
public class NotificationReceiverActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_receiver);
        TextView message = (TextView) findViewById(R.id.tv_notification_message);
        message.setText(getIntent().getStringExtra("completeDetail"));
    }
}
