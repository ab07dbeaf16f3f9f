/*
 * Keeps an in-memory list of chat messages and shows it in a RecyclerView with two row kinds.
 * getItemViewType gives 0 for system messages and 1 for all others. onCreateViewHolder inflates
 * the matching layout for that number, and onBindViewHolder picks the holder by its class and
 * copies the message text into it. Messages enter only through addMessage, which appends one
 * message and reports one new row.
 */
package chat;

import com.poly.lite.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractSingleTextBinding;
import app.binding.SingleTextBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list and it only grows, so position i always shows the i-th message
     * added.
     */
    private final List<ChatMsg> messages = new ArrayList();

    public int getItemCount() {
        return this.messages.size();
    }
    public int getItemViewType(int i) {
        // The number must match the branches in onCreateViewHolder: 0 picks the system layout and
        // any other value picks the regular one.
        return !this.messages.get(i).isSystem() ? 1 : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatch goes by holder class, not view type, so a holder of neither class stays
        // unbound.
        if(holder instanceof SelectedHolder) {
            ((SelectedHolder) holder).bind(i, this.messages.get(i));
        } else if(holder instanceof TextHolder) {
            ((TextHolder) holder).bind(i, this.messages.get(i));
        }
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if(i == 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_system_chat_msg, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026_chat_msg, parent, false)");
            // The cast assumes the system layout's generated binding is an
            // AbstractSingleTextBinding.
            viewHolder = new TextHolder(
                    (AbstractSingleTextBinding) binding);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_chat_msg, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026_chat_msg, parent, false)");
            viewHolder = new SelectedHolder((SingleTextBinding) binding);
        }
        return viewHolder;
    }

    public final void addMessage(ChatMsg chatMsg) {
        Intrinsics.checkNotNullParameter(chatMsg, "msg");
        this.messages.add(chatMsg);
        // Notifying only the last position animates a single insertion instead of redrawing every
        // row. With one message the index is 0.
        notifyItemInserted(getItemCount() - 1);
    }

    public final class TextHolder extends RecyclerView.ViewHolder {
        private final AbstractSingleTextBinding binding;
        public TextHolder(AbstractSingleTextBinding abstractSingleTextBinding) {
            super(abstractSingleTextBinding.getRoot());
            Intrinsics.checkNotNullParameter(abstractSingleTextBinding, "binding");
            this.binding = abstractSingleTextBinding;
        }
        public final void bind(int i, ChatMsg chatMsg) {
            Intrinsics.checkNotNullParameter(chatMsg, "model");
            this.binding.textView.setText(chatMsg.getContent());
        }
    }

    public final class SelectedHolder extends RecyclerView.ViewHolder {
        private final SingleTextBinding binding;

        public SelectedHolder(SingleTextBinding singleTextBinding) {
            super(singleTextBinding.getRoot());
            Intrinsics.checkNotNullParameter(singleTextBinding, "binding");
            this.binding = singleTextBinding;
        }

        public final void bind(int i, ChatMsg chatMsg) {
            Intrinsics.checkNotNullParameter(chatMsg, "model");
            this.binding.label.setText(chatMsg.getContent());
            // The selected state follows isSender, so the label's selected-state styling marks
            // rows whose message has isSender true.
            this.binding.label.setSelected(chatMsg.isSender());
        }
    }
}
