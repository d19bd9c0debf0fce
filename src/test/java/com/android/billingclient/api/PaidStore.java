package com.android.billingclient.api;

import java.io.IOException;

/** Test-only switches of the billing stand-in, for the paid paths; the stand-in itself stays unpaid. */
public final class PaidStore {
    /** The user owns a subscription to sku before the app starts. */
    public static void own(String sku) {
        BillingClient.owned.add(new Purchase(sku, "owned-" + sku));
    }

    /** The next billing flow ends in a purchase. */
    public static void buyInFlow() {
        BillingClient.flowBuys = true;
    }

    /** The store lists no price for sku. */
    public static void unlist(String sku) {
        BillingClient.catalogue.remove(sku);
    }

    /** Back to the stand-in's own state: unpaid, owning nothing, the full catalogue. */
    public static void reset() throws IOException {
        BillingClient.owned.clear();
        BillingClient.flowBuys = false;
        BillingClient.catalogue.load(BillingClient.class.getResourceAsStream("catalogue.properties"));
    }
}
