/*
 * Holds just the SKU; BillingHelper makes one for each owned or newly paid product.
 */
package cz.lantevan.stopsmoking.billing;

/**
 * One product that was bought.
 */
public class Purchase {

    final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
