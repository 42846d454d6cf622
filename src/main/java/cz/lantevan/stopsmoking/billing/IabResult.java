/*
 * Wraps one store response code: only BillingHelper.RESULT_OK counts as success, and every other
 * value counts as failure.
 */
package cz.lantevan.stopsmoking.billing;

/**
 * Result of a billing operation, from the store's response code.
 */
public class IabResult {

    final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == BillingHelper.RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
