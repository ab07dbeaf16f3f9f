/*
 * Shows a chat bubble asking the reader to recharge, with a price, a count and a title naming the
 * sender. bind reads the AskRechargeMsg from the message's custom content, skipping other types,
 * and looks the product up through BillingRestore. The price from the store is shown when present,
 * and the message's own price string is the fallback. A tap passes the looked-up SKU, which may be
 * null, and the sender's user ID to the listener.
 */
package app.chat.adapter2;

import android.view.View;

import com.poly.lite.R;
import com.poly.lite.module.billing.BillingRestore;
import com.poly.lite.module.billing.model.SkuItem;
import com.poly.lite.module.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.poly.lite.module.chat.model.AskRechargeMsg;
import com.poly.lite.module.chat.model.CustomMsgContent;
import com.poly.lite.module.chat.model.MessageInfo;

import java.util.List;

import listener.MessageActionListener;
import app.binding.ListPanelLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import app.anim.ResourceUtils;

public final class AskRechargeAdapter extends BaseMessageViewHolder<ListPanelLayoutBinding> {

    public AskRechargeAdapter(List<? extends MessageInfo> listData, MessageActionListener listener) {
        super(listData, listener);
        Intrinsics.checkNotNullParameter(listData, "listData");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_ask_recharge;
    }

    @Override
    public void bind(ListPanelLayoutBinding binding, int position, MessageInfo msg) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(msg, "model");
        MessageInfo model = msg;
        CustomMsgContent content = model.getCustomMessage();
        AskRechargeMsg rechargeMsg = content instanceof AskRechargeMsg ? (AskRechargeMsg) content : null;
        if (rechargeMsg == null) {
            return;
        }
        // Second argument left at its default value
        SkuItem skuItem = BillingRestore.INSTANCE.findSkuItem(rechargeMsg.getProductId(), true);
        CharSequence price = skuItem != null ? skuItem.price : null;
        // For example, a SKU found with price "" counts as missing, so the message's price text is
        // shown instead.
        boolean priceIsNullOrEmpty = price == null || price.length() == 0;
        binding.textQuaternary.setText(priceIsNullOrEmpty ? rechargeMsg.getPrice() : price);
        binding.textTertiary.setText(rechargeMsg.getCount());
        binding.textPrimary.setText(ResourceUtils.getFormattedString(R.string.chat_ask_recharge_title, model.getNickName()));
        // skuItem is captured as it was found during this bind, and a null result is still
        // forwarded on click.
        binding.getRoot().setOnClickListener(view -> onRechargeClick(AskRechargeAdapter.this, skuItem, model, view));
        binding.textSecondary.setTextColor(model.isSelf() ? ChatColors.getSelfTextColor() : ChatColors.getOtherTextColor());
    }

    /**
     * Does nothing when the adapter has no listener.
     */
    private static final void onRechargeClick(AskRechargeAdapter adapter, SkuItem skuItem, MessageInfo model, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        MessageActionListener listener = adapter.getListener();
        if (listener != null) {
            listener.onRechargeSelected(skuItem, model.getUserID());
        }
    }
}
