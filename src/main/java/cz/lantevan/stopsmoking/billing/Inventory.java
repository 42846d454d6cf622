/*
 * BillingHelper.queryInventory fills the map with one Purchase per owned SKU; a repeated SKU keeps
 * a single entry.
 */
package cz.lantevan.stopsmoking.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The products that the user owns, by SKU.
 */
public class Inventory {

    final Map<String, Purchase> purchases = new HashMap<>();

    /**
     * @return the purchase of the given SKU, or null when it is not owned
     */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
