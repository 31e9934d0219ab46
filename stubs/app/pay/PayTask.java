package app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment SDK's payment task (vendor unknown). There is no payment service
 * here, so every payment ends unpaid: the callback gets, on the main thread, a result whose
 * "SUCCESS" is "N", as when the user leaves the payment screen without paying.
 */
public class PayTask {

    private final PayParams params;

    public PayTask(PayParams params) {
        this.params = params;
    }

    public void pay() {
        final PayCallback callback = params.payCallback;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> result = new HashMap<>();
            result.put("SUCCESS", "N");
            callback.onSuccess(result);
        });
    }

    /** What to pay: the order string from the server, the screen paying, and who hears back. */
    public static class PayParams {
        public Activity activity;
        public String payInfo;
        public PayCallback payCallback;
    }
}
