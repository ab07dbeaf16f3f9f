package recharge

import app.vip.billing.PaymentViewModel
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.model.SkuPlacement

/** The coin packs of the coin store and the recharge dialogs: the first-recharge offer while its countdown runs, then the store's packs. */
class RechargeViewModel : PaymentViewModel() {
    override fun onSkuListLoaded(subsSkuList: Map<Int, List<SkuItem>>) {
        val firstRecharge = if (CountDownHelper.getInstance().isRunning) subsSkuList[SkuPlacement.FIRST_RECHARGE.value].orEmpty() else emptyList()
        skuListLiveData.value = firstRecharge + subsSkuList[SkuPlacement.COINS_STORE.value].orEmpty()
    }
}
