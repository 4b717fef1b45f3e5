/*
 * Holds one purchasable offer: its quality label, date text, price in cents with a US-dollar
 * display string, plan name, ids and container count. Offers sort by price, lowest first, and at
 * equal price those whose sku contains "sd" come first. equals and hashCode cover quality, date,
 * price, sku, skuId and costplanId but not numContainers or producedFromProduct.
 */
package app.offers;

import androidx.annotation.NonNull;

import java.text.NumberFormat;
import java.util.Locale;

public class OfferData implements Comparable<OfferData> {

    public final String quality;
    public final String date;
    public final String priceText;
    public final String sku;
    public final String skuId;
    public final String costplanId;
    public final int numContainers;
    /** Whether the offer was produced from a product rather than from a bundle. */
    public final boolean producedFromProduct;
    private Integer price;

    /**
     * Package-private, so offers are built by code in app.offers such as OfferFactory; priceText
     * is fixed here from the int price and never changes.
     */
    OfferData(String qualityString, String dateString, int price, String sku, String skuID,
            String costplanID, int numContainers, boolean isProducedFromProduct) {
        this.quality = qualityString;
        this.date = dateString;
        this.price = price;
        this.priceText = formatPrice(price);
        this.sku = sku;
        this.skuId = skuID;
        this.costplanId = costplanID;
        this.numContainers = numContainers;
        this.producedFromProduct = isProducedFromProduct;
    }

    /**
     * Treats price as cents: 1999 becomes 19.99 and is formatted as US currency, giving "$19.99".
     */
    static String formatPrice(int price) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        return formatter.format(price / 100.0);
    }

    /**
     * Both skus must be non-null, and the "sd" test is case-sensitive. Example: two offers at 499
     * with skus "x_sd" and "x_hd" give -1, so the sd one sorts first. If both or neither contain
     * "sd", the result is 0 even when equals says they differ.
     */
    @Override
    public int compareTo(@NonNull OfferData o) {
        if (!this.price.equals(o.price)) {
            return this.price.compareTo(o.price);
        }
        if (this.sku.contains("sd")) {
            return o.sku.contains("sd") ? 0 : -1;
        } else if (o.sku.contains("sd")) {
            return 1;
        }
        return 0;
    }

    public Integer getPrice() {
        return price;
    }

    /**
     * Case-insensitive substring test, so "LIVE HD VIDEO" counts as HD; quality must be non-null.
     */
    public boolean isHd() {
        return quality.toLowerCase()
                .contains("hd");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OfferData that = (OfferData) o;

        if (quality != null ? !quality.equals(that.quality) : that.quality != null) {
            return false;
        }
        if (date != null ? !date.equals(that.date) : that.date != null) {
            return false;
        }
        if (price != null ? !price.equals(that.price) : that.price != null) {
            return false;
        }
        if (sku != null ? !sku.equals(that.sku) : that.sku != null) {
            return false;
        }
        if (skuId != null ? !skuId.equals(that.skuId) : that.skuId != null) {
            return false;
        }
        return costplanId != null ? costplanId.equals(that.costplanId) : that.costplanId == null;

    }

    /**
     * Folds the same six fields as equals with the usual 31 multiplier, so equal offers hash
     * alike; a null field adds 0.
     */
    @Override
    public int hashCode() {
        int result = quality != null ? quality.hashCode() : 0;
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (sku != null ? sku.hashCode() : 0);
        result = 31 * result + (skuId != null ? skuId.hashCode() : 0);
        result = 31 * result + (costplanId != null ? costplanId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field except producedFromProduct, each on its own line.
        return "OfferData{" + "\n qualityString='" + quality + '\'' + ",\n dateString='" + date + '\''
                + ",\n price=" + price + ",\n sku='" + sku + '\'' + ",\n skuID='" + skuId + '\'' + ",\n costplanID='"
                + costplanId + '\'' + ",\n numContainers='" + numContainers + '\'' + '}';
    }
}
