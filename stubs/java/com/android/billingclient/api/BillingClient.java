/*
 * Stand-in for Google Play Billing's client (a billing service, not rebuilt here). There is no Play
 * Store: the connection comes up at once, product details are the stand-in server's store products
 * (GET /play/products, reached through the app's own stub.server setting, LocalServerInterceptor),
 * and the user is unpaid: no purchases are held and every purchase flow ends as cancelled with no
 * purchase. Only a test's own call to setTestPurchase gives the account a purchase; nothing else does.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import interceptor.LocalServerInterceptor;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;

/**
 * Posts each listener callback to the main looper and checks no connection state, so queries and
 * flows work even before startConnection or after endConnection, where Play Billing answers
 * SERVICE_DISCONNECTED.
 */
public final class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int NETWORK_ERROR = 12;
    }

    private static final String STORE = "https://play.googleapis.com/play/products";
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor()).build();
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "billing-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static Purchase testPurchase;
    private static String testPurchaseType;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int connectionState; // 0 disconnected, 2 connected, 3 closed

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the Play account holds a purchased [productId] of [productType] (null clears it). */
    public static synchronized void setTestPurchase(String productType, String productId) {
        testPurchaseType = productType;
        testPurchase = productId == null ? null : new Purchase(productId, "test-token-" + productId, System.currentTimeMillis());
    }

    private static synchronized List<Purchase> held(String productType) {
        return testPurchase != null && productType.equals(testPurchaseType) ? List.of(testPurchase) : Collections.emptyList();
    }

    /**
     * The context is ignored; Play Billing's builder needs a valid one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = 2;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connectionState = 3;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        IO.execute(() -> {
            String type = params.products.isEmpty() ? ProductType.SUBS : params.products.get(0).productType;
            List<String> ids = new ArrayList<>();
            for (QueryProductDetailsParams.Product p : params.products) ids.add(p.productId);
            List<ProductDetails> found = new ArrayList<>();
            BillingResult result = new BillingResult(BillingResponseCode.OK, "");
            HttpUrl url = HttpUrl.get(STORE).newBuilder().addQueryParameter("type", type).addQueryParameter("ids", String.join(",", ids)).build();
            try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new java.io.IOException("store answered " + response.code());
                JSONArray products = new JSONArray(response.body().string());
                for (int i = 0; i < products.length(); i++) found.add(new ProductDetails(type, products.getJSONObject(i)));
            } catch (Exception e) {
                result = new BillingResult(BillingResponseCode.NETWORK_ERROR, String.valueOf(e.getMessage()));
            }
            BillingResult answer = result;
            main.post(() -> responseListener.onProductDetailsResponse(answer, found));
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = held(params.productType);
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    /** The purchase sheet: it ends with the test's purchase of this product, else cancelled with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is unused and no purchase screen appears; Play Billing shows its sheet over
        // that activity.
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        List<Purchase> held = held(product.getProductType());
        if (!held.isEmpty() && held.get(0).getProducts().contains(product.getProductId())) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), held));
        } else {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "no purchase made"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        synchronized (BillingClient.class) {
            if (testPurchase != null && testPurchase.getPurchaseToken().equals(params.purchaseToken)) testPurchase = null;
        }
        main.post(() -> responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.purchaseToken));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The params are ignored and build insists on neither them nor a listener; Play Billing's
         * build throws when either is missing.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
