package app.pay;

import java.util.Map;

/**
 * Stand-in for the payment SDK's result listener (vendor unknown). onSuccess means the payment
 * screen finished and gives its outcome: key "SUCCESS" is "Y" when paid and "N" when not.
 * onFailed means the payment could not be started.
 */
public interface PayCallback {

    void onSuccess(Map<String, String> result);

    void onFailed(String message);
}
