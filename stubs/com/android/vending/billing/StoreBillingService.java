/*
 * Ownership and availability are static, so every instance sees the same values until setOwned or
 * setAvailable changes them.
 */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the store's in-app billing service, which is not rebuilt here. It holds the
 * products owned on this device, none at first, finds billing available, and answers every
 * purchase as not paid. Only a test's own call to setOwned or setAvailable changes that.
 */
public class StoreBillingService {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;

    private static final Set<String> owned = new HashSet<>();
    private static boolean available = true;

    /** For tests only: marks a product owned on this device, or not. */
    public static void setOwned(String sku, boolean isOwned) {
        if (isOwned) {
            owned.add(sku);
        } else {
            owned.remove(sku);
        }
    }

    /** For tests only: makes billing available on this device, or not. */
    public static void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public int isBillingSupported() {
        return available ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    public List<String> getPurchases() {
        return new ArrayList<>(owned);
    }

    /** Nobody pays here: every purchase ends as cancelled by the user. */
    public int buy(String sku, String payload) {
        return RESULT_USER_CANCELED;
    }
}
