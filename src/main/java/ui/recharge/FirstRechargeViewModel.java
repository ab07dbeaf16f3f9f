package ui.recharge;

import androidx.annotation.NonNull;

import app.vip.billing.PaymentViewModel;

import com.poly.lite.module.billing.model.SkuItem;
import com.poly.lite.module.billing.model.SkuPlacement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ViewModel of the first-recharge offer page: its SKU list is the first-recharge placement alone.
 */
public final class FirstRechargeViewModel extends PaymentViewModel {

    @Override
    public void onSkuListLoaded(@NonNull Map<Integer, ? extends List<? extends SkuItem>> skuList) {
        List<? extends SkuItem> items = skuList.get(SkuPlacement.FIRST_RECHARGE.getValue());
        getSkuListLiveData().setValue(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }
}
