/*
 * Base ViewModel that bridges a PaymentFlow to LiveData. startPayment creates the flow with this
 * object as its SKU listener, purchase launches that flow for a chosen SKU, and selection
 * callbacks become PurchaseResult values. Subclasses fill the SKU list. purchase does nothing
 * until startPayment has run, and onCleared releases whichever flow was created last.
 */
package app.vip.billing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.billing.callback.SkuSelectionListener;

import com.poly.lite.module.billing.model.SkuItem;
import com.poly.lite.module.billing.payment.PaymentFlow;

import java.util.List;
import java.util.Map;

/**
 * Base ViewModel that wires payment flow callbacks to SKU list and purchase results.
 */
public abstract class PaymentViewModel extends ViewModel implements SkuSelectionListener {

    private final MutableLiveData<List<SkuItem>> skuListLiveData = new MutableLiveData<>();

    private final MutableLiveData<PurchaseResult> purchaseResultLiveData = new MutableLiveData<>();

    private PaymentFlow paymentFlow;

    @Override
    protected void onCleared() {
        super.onCleared();
        // Reads the field once, so the null check and the release act on the same reference.
        var flow = paymentFlow;
        if (flow != null) {
            flow.release();
        }
    }

    public MutableLiveData<List<SkuItem>> getSkuListLiveData() {
        return skuListLiveData;
    }

    public void purchase(@NonNull SkuItem skuItem) {
        var flow = paymentFlow;
        if (flow != null) {
            flow.launchFlow(skuItem);
        }
    }

    public MutableLiveData<PurchaseResult> getPurchaseResultLiveData() {
        return purchaseResultLiveData;
    }


    @Override
    public void onSkuSelected(boolean isBack, boolean isClose, @NonNull String type, @Nullable SkuItem skuItem) {
        // Close events produce no result. Otherwise the isBack flag becomes the result's success
        // value and the type becomes its channel.
        if (!isClose) {
            var value = new PurchaseResult(isBack, type);
            purchaseResultLiveData.setValue(value);
        }
    }

    public void startPayment(Context context, FragmentManager fragmentManager, String source, Map<String, String> params) {
        var builder = new PaymentFlow.Builder(context, fragmentManager, this);
        if (params != null) {
            builder.putExtras(params);
        }
        // Added after the caller's params, so the source entry is written last.
        builder.putExtra("source", source);
        var paymentFlow = new PaymentFlow(builder);
        this.paymentFlow = paymentFlow;

        paymentFlow.closeFlow(source);
    }
}
