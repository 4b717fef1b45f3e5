/*
 * Turns the products of a RecordDetails into a price-sorted list of OfferData. Only live products
 * count: those whose format is "LIVE VIDEO" or "LIVE HD VIDEO" and whose bundle list is non-null.
 * A first pass makes one offer per such product that has a plan name and non-zero cost. A second
 * pass adds one offer per live bundle with non-zero cost, and the list is then sorted.
 */
package app.offers;

import app.catalog.RecordDetails;

import app.catalog2.Product;

import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import logging.Logger;

public class OfferFactory {

    public static final String TAG = "c";
    private RecordDetails container;

    public OfferFactory(RecordDetails container) {
        this.container = container;
    }

    /**
     * packageFormat must be non-null here, since equals is called on it; the bundle also needs a
     * non-empty plan name.
     */
    private boolean isLiveBundle(Product.ProductBundle bundle) {
        return !TextUtils.isEmpty(bundle.googlePlanName) &&
                (bundle.packageFormat.equals("LIVE VIDEO") ||
                        bundle.packageFormat.equals("LIVE HD VIDEO"));
    }

    private void logOffers(List<OfferData> offers) {
        StringBuilder sb = new StringBuilder();
        for (OfferData offer : offers) {
            sb.append("\n")
                    .append(offer.toString());
        }
        Logger.e(sb.toString());
    }

    /**
     * Requiring non-null bundles lets buildOffers iterate product.bundles without a further check.
     */
    private boolean isLiveProduct(Product product) {
        return product.format != null && (product.format.equals("LIVE VIDEO")
                || product.format.equals("LIVE HD VIDEO")) &&
                product.bundles != null;
    }

    /**
     * Sorts in place and returns the same list. Collections.sort is stable, so offers that compare
     * as 0 keep their insertion order, which keeps product offers ahead of bundle offers when they
     * tie.
     */
    public static List<OfferData> sortOffers(List<OfferData> offers) {
        Collections.sort(offers);
        return offers;
    }

    public List<OfferData> buildOffers() {
        LinkedList<OfferData> offers = new LinkedList<>();
        // A null container, or a null or empty product list, gives an empty list rather than null.
        if (container == null || container.getProducts() == null || container.getProducts()
                .isEmpty()) {
            return offers;
        }
        // offers produced from products come first
        for (Product product : container.getProducts()) {
            if (isLiveProduct(product)) {
                if (TextUtils.isEmpty(product.googlePlanName) || product.googleCost==0) {continue;
                }
                // liveEventInfo must be non-null for live products; the plan name becomes the
                // offer's sku, and the container count is 1.
                offers.add(new OfferData(product.format,
                        product.liveEventInfo.eventStartDate,
                        product.googleCost,
                        product.googlePlanName,
                        product.skuId,
                        product.costPlanId,
                        1,
                        true));
            }
        }
        for (Product product : container.getProducts()) {
            if (isLiveProduct(product)) {
                for (Product.ProductBundle b : product.bundles) {
                    String packageFormat = b.packageFormat;
                    if (isLiveBundle(b)) {
                        if (b.googleCost==0) { continue; }
                        // Bundle offers use the package title as their date text and the parent
                        // product's skuId.
                        offers.add(new OfferData(packageFormat, b.packageTitle,
                                b.googleCost, b.googlePlanName,
                                product.skuId, b.costPlanId, b.numContainers, false));
                    }
                }
            }
        }

        // sort by price, SD before HD at equal price
        sortOffers(offers);

        return offers;
    }
}
