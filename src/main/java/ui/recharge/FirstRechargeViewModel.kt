package ui.recharge

import app.vip.billing.PaymentViewModel
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.model.SkuPlacement

/** The first-recharge offer's packs (the countdown screen buys the first one). */
class FirstRechargeViewModel : PaymentViewModel() {
    override fun onSkuListLoaded(subsSkuList: Map<Int, List<SkuItem>>) {
        skuListLiveData.value = subsSkuList[SkuPlacement.FIRST_RECHARGE.value].orEmpty()
    }
}
