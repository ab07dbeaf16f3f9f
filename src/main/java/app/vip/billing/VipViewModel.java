package app.vip.billing;

import androidx.annotation.NonNull;

import com.poly.lite.module.billing.model.SkuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ViewModel for VIP billing SKU list.
 */
public final class VipViewModel extends PaymentViewModel {

    /**
     * Merges every group into one list in the map's iteration order and discards the keys.
     */
    @Override
    public void onSkuListLoaded(@NonNull Map<Integer, ? extends List<? extends SkuItem>> skuList) {
        var skuListLiveData = getSkuListLiveData();
        List<SkuItem> list = new ArrayList<>();
        for (Map.Entry<Integer, ? extends List<? extends SkuItem>> entry : skuList.entrySet()) {
            for (SkuItem skuItem : entry.getValue()) {
                list.add(skuItem);
            }
        }
        skuListLiveData.setValue(list);
    }

    /**
     * Buys the first SKU whose productId matches, where null matches null. Does nothing if the
     * list is not loaded yet or has no match.
     */
    public void purchaseProduct(String productId) {
        var value = getSkuListLiveData().getValue();
        if (value != null) {
            for (var skuItem : value) {
                if (Objects.equals(skuItem.productId, productId)) {
                    purchase(skuItem);
                    return;
                }
            }
        }
    }

}
