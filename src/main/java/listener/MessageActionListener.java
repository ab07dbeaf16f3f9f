package listener;

import android.view.View;

import com.poly.lite.data.model.chat.VPBProp;
import com.poly.lite.module.billing.model.SkuItem;
import com.poly.lite.module.chat.model.MessageInfo;

/**
 * What the chat's message rows report to their screen: long presses, avatar and user taps, image
 * taps, a requested gift chosen and a recharge offer chosen.
 */
public interface MessageActionListener {

    void onMessageLongClick(View view, MessageInfo messageInfo);

    void onSelfAvatarClick();

    void onOtherAvatarClick();

    void onAvatarClick();

    void onUserClick(String userId);

    void onImageClick(boolean isSelf, String imageUrl);

    void onGiftDownload(VPBProp gift);

    void onRechargeSelected(SkuItem skuItem, String userId);
}
