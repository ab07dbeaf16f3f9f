/*
 * Receives the outcome of one product selection and the loaded subscription products, grouped
 * under integer keys.
 */
package app.billing.callback;

import com.poly.lite.module.billing.model.SkuItem;

import java.util.List;
import java.util.Map;

public interface SkuSelectionListener {

    void onSkuSelected(boolean canceled, boolean isSubscription, String errorMsg, SkuItem skuItem);

    void onSkuListLoaded(Map<Integer, ? extends List<? extends SkuItem>> subsSkuList);
}
