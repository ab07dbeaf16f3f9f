/*
 * Shows a translated chat message as two lines: the original text and its translation, both in the
 * sender-side color. bind reads the TranslateTextMsg from the message's custom content. For any
 * other content it returns early, leaving the recycled views unchanged.
 */
package app.chat.adapter2;

import com.poly.lite.R;
import com.poly.lite.module.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.poly.lite.module.chat.model.CustomMsgContent;
import com.poly.lite.module.chat.model.MessageInfo;
import com.poly.lite.module.chat.model.TranslateTextMsg;

import java.util.List;

import listener.MessageActionListener;
import app.binding.TwoTextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateTextAdapter extends BaseMessageViewHolder<TwoTextBinding> {

    public TranslateTextAdapter(List<? extends MessageInfo> listData, MessageActionListener listener) {
        super(listData, listener);
        Intrinsics.checkNotNullParameter(listData, "listData");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_translate_text;
    }

    @Override
    public void bind(TwoTextBinding binding, int position, MessageInfo msg) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(msg, "model");
        MessageInfo model = msg;
        CustomMsgContent content = model.getCustomMessage();
        TranslateTextMsg translateMsg = content instanceof TranslateTextMsg ? (TranslateTextMsg) content : null;
        if (translateMsg == null) {
            return;
        }
        binding.firstText.setText(translateMsg.getOriginalContent());
        binding.firstText.setTextColor(model.isSelf()
                ? ChatColors.getSelfTextColor()
                : ChatColors.getOtherTextColor());
        // If the message has no translation, TextView.setText receives null and shows an empty
        // line.
        binding.secondText.setText(translateMsg.getTranslateContent());
        binding.secondText.setTextColor(model.isSelf()
                ? ChatColors.getSelfTextColor()
                : ChatColors.getOtherTextColor());
    }
}
