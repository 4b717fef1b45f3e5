// Stand-in for the product-analytics SDK's revenue builder (the SDK is not served here): it holds
// one purchase's product, price, quantity and store receipt.
package analytics;

public class PurchaseBuilder {
    private String bundleId;
    private double price;
    private int quantity = 1;
    private String receipt;
    private String signature;

    public PurchaseBuilder setBundleId(String bundleId) {
        this.bundleId = bundleId;
        return this;
    }

    public PurchaseBuilder setPrice(double price) {
        this.price = price;
        return this;
    }

    public PurchaseBuilder setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public PurchaseBuilder setProductInfo(String receipt, String signature) {
        this.receipt = receipt;
        this.signature = signature;
        return this;
    }

    public double getRevenue() {
        return price * quantity;
    }
}
