/*
 * Shows a one-line caption whose text depends only on who sent the message. The user's own
 * messages get the self timeout warning, and every other message gets the peer warning. The
 * message content itself is not read.
 */
package app.chat.adapter2;

import com.poly.lite.R;
import com.poly.lite.module.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.poly.lite.module.chat.model.MessageInfo;

import java.util.List;

import listener.MessageActionListener;
import app.binding.CaptionBinding;
import kotlin.jvm.internal.Intrinsics;
import app.anim.ResourceUtils;

public final class SelfStatusAdapter extends BaseMessageViewHolder<CaptionBinding> {

	public SelfStatusAdapter(List<? extends MessageInfo> listData, MessageActionListener listener) {
		super(listData, listener);
		Intrinsics.checkNotNullParameter(listData, "listData");
	}

	@Override
	public int getLayoutResId() {
		// The caption is written into the captionText view of this layout.
		return R.layout.item_message_recall;
	}

	@Override
	public void bind(CaptionBinding binding, int position, MessageInfo msg) {
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(msg, "model");
		MessageInfo model = msg;
		binding.captionText.setText(ResourceUtils.getString(model.isSelf()
				? R.string.self_timeout_warning
				: R.string.peer_timeout_warning));
	}
}
