/*
 * Specializes PaymentViewModel for the VIP page. When the payment flow reports SKUs, it flattens
 * them into the shared SKU list and derives the VIP plan cards from SUBSCRIBE and VIP_IN_APP_TYPE
 * placements. purchaseProduct then looks up a SKU in that stored list by product id and hands it
 * to the inherited purchase.
 */
package app.vip.billing;

import androidx.annotation.NonNull;

import androidx.lifecycle.MutableLiveData;

import com.poly.lite.module.billing.model.SkuItem;
import com.poly.lite.module.billing.model.SkuPlacement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ui.vip.MenuItem;
import ui.vip.MenuItems;
import vip.SkuDisplayItem;

/**
 * ViewModel for VIP billing SKU list.
 */
public final class VipViewModel extends PaymentViewModel {

    private final MutableLiveData<List<SkuDisplayItem>> vipItems = new MutableLiveData<>();

    /** The VIP plans (subscriptions and VIP in-app items) as the VIP page's cards. */
    public MutableLiveData<List<SkuDisplayItem>> getVipItems() {
        return vipItems;
    }

    public List<MenuItem> getMenuItems() {
        return MenuItems.getMenuItems();
    }

    @Override
    public void onSkuListLoaded(@NonNull Map<Integer, ? extends List<? extends SkuItem>> skuList) {
        var skuListLiveData = getSkuListLiveData();
        List<SkuItem> list = new ArrayList<>();
        // Lists are concatenated in the map's iteration order, so the result order depends on the
        // map the flow supplies.
        for (Map.Entry<Integer, ? extends List<? extends SkuItem>> entry : skuList.entrySet()) {
            for (SkuItem skuItem : entry.getValue()) {
                list.add(skuItem);
            }
        }
        // LiveData.setValue must run on the main thread, so this callback is expected there.
        skuListLiveData.setValue(list);
        List<SkuDisplayItem> plans = new ArrayList<>();
        for (SkuItem skuItem : list) {
            if (skuItem.skuPlacement == SkuPlacement.SUBSCRIBE.getValue() || skuItem.skuPlacement == SkuPlacement.VIP_IN_APP_TYPE.getValue()) {
                // Each card keeps the SKU's own isSelected flag as its initial selection.
                plans.add(new SkuDisplayItem(skuItem, skuItem.isSelected));
            }
        }
        vipItems.setValue(plans);
    }

    /**
     * Purchases the first SKU with a matching id from the last loaded list. If nothing is loaded
     * or no id matches, nothing happens. Objects.equals lets a null id match a SKU whose productId
     * is null.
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
