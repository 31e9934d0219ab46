package support.chat;

import android.app.Activity;

import com.moor.imkf.ChatActivity;

/**
 * Opens the 7moor customer-service chat from a screen.
 */
public class CustomerServiceHelper {

    private final Activity activity;

    public CustomerServiceHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts a chat on the 7moor account accessId for the visitor with the given display name and
     * customer number.
     */
    public void start(String accessId, String name, String customerNo) {
        ChatActivity.start(activity, accessId, name, customerNo);
    }
}
